/*
 * Base class for the app's Robolectric tests. @Before gives each test its own backend and a clean
 * static state, and @After clears purchases and stops the backend. The helpers launch screens,
 * read the shared preferences, and poll the main looper. Network answers come in on other threads,
 * so the polling helpers let real time pass instead of only idling the looper.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import backend.StandInBackend;

import com.android.billingclient.api.StubBillingClient;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

import config.AdConfig;
import core.AppContainer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up of the app's tests: the backend stand-in on this machine (a free port), the app's
 * static state cleared between tests (Robolectric keeps statics across tests), and a main-looper pump
 * that lets real network answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StandInBackend backend;

    @Before
    public void startBackend() throws IOException {
        // Port 0 lets the system pick a free port, and port() reports the one it chose.
        backend = StandInBackend.start(0);
        // The chosen port is passed on through this property, which stopBackend clears again.
        System.setProperty("standin.backend.port", String.valueOf(backend.port()));
        AppContainer.database = null;
        AppContainer.chatCount = 0;
        LabelActivity.adManager = null;
        // Null ids make every ad loader skip its request, so a test gets ads only where it sets an
        // id itself.
        AdConfig.splashAdId = AdConfig.bannerAdId = AdConfig.interstitialAdId = AdConfig.nativeAdId = AdConfig.appOpenAdId = null;
    }

    /** A test's purchases are cleared after it: the next test's app start queries billing before @Before. */
    @After
    public void stopBackend() {
        StubBillingClient.setPurchasesForTest();
        backend.stop();
        System.clearProperty("standin.backend.port");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The splash screen's preferences file ("ads"), which every screen reads. */
    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    /** Runs the main looper, letting real time pass, until the condition holds or 10 s have gone. */
    protected static boolean pumpUntil(BooleanSupplier condition) {
        // A deadline of 10 000 ms of wall-clock time, because answers from other threads need real
        // time to arrive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 50 ms and runs whatever fell due, including
            // delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short sleep gives background threads real time to post their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up, reporting false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The next activity the app (or the given activity) started, or null. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The application's record is asked first. Only when it has nothing and an activity is
        // given is the activity's own record asked. Each call consumes the intent it returns.
        return intent != null || activity == null ? intent : shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the app starts the given screen and returns its intent. */
    protected static Intent awaitStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        // Intents for other screens are consumed and dropped while waiting. The result is null if
        // the screen does not start within 10 s.
        pumpUntil(() -> {
            Intent next = nextStarted(from);
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        // The default intent names the screen itself and carries no extras.
        return launch(screen, new Intent(app(), screen));
    }
}
