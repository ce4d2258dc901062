/*
 * Keeps a stack of Robolectric activity controllers that mirrors the app's back stack. open pushes
 * and sets up the next screen after pausing the one below, and a finishing top is popped and the
 * one under it resumed. settle alternates short runs of the main looper with real sleeps, printing
 * each new toast, ad log line and dialog, and follows every started intent until the app has been
 * quiet for a while. run replays each tap against the top of the stack and settles again.
 * lastToast, lastDialog and adLines remember what was already printed, so each event appears once.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StandInBackend;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README): Robolectric stands in for the device. It starts the backend
 * stand-in, lets Robolectric create MainApplication, launches the manifest's launcher activity and then
 * follows the app's own navigation, printing each screen it reaches with the texts it shows and each
 * full-screen ad shown (the ad stand-ins' "FullScreenAd" log lines). Before the launcher activity it
 * creates the providers that the manifest declares, as Android does. Taps are given as -Dtaps=id,id,...
 * (view id names, "back", or "home": the app goes to the background and comes back; id=text types the
 * text); each is made on the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /**
     * The head is the screen in front; tap, print and settle all act on peek().
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Latest toast text already printed; the same text shown twice in a row therefore prints only
     * once.
     */
    private String lastToast;
    private Dialog lastDialog;
    /**
     * Number of FullScreenAd log lines already printed, used as the index of the next new one.
     */
    private int adLines;

    @Test
    public void run() throws Exception {
        // The backend runs for the whole session and is stopped in finally even if a tap or a
        // navigation throws.
        StandInBackend backend = StandInBackend.start(8765);
        try {
            Application app = RuntimeEnvironment.getApplication();
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers != null ? providers : new ProviderInfo[0]) {
                // A declared class that is not a ContentProvider makes asSubclass throw
                // ClassCastException.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            // The default empty string splits into one blank entry, which the loop skips;
            // -Dtaps=ll_yearly_plan,back gives two taps.
            String taps = System.getProperty("taps", "");
            for (String tap : taps.split(",")) {
                // Once the app has closed the stack is empty, and any remaining taps are skipped.
                if (tap.isBlank() || stack.isEmpty()) {
                    continue;
                }
                System.out.println("> tap " + tap);
                Activity before = stack.peek().get();
                tap(tap.trim());
                settle();
                // Print only when the same activity is still in front; if the tap led elsewhere,
                // open or the pop in settle has already printed the new screen.
                if (!stack.isEmpty() && stack.peek().get() == before) {
                    print();
                }
            }
        } finally {
            backend.stop();
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed to the controller so the activity sees its extras through
        // getIntent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) {
            // The screen below is paused and stopped before the new one is set up, so only the top
            // stays resumed.
            stack.peek().pause().stop();
        }
        // setup creates, starts and resumes the activity and makes its window visible, so print
        // can read the drawn texts right after.
        stack.push(controller.setup());
        print();
    }

    private void tap(String name) {
        Activity activity = stack.peek().get();
        if (name.equals("back")) {
            // A showing dialog takes the back press first, as on a device.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                activity.onBackPressed();
            }
            return;
        }
        if (name.equals("home")) {
            // in the background long enough for the process lifecycle to notice (it waits 700 ms)
            stack.peek().pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("  (the app was in the background)");
            // restart then resume brings the same activity instance back, not a new one.
            stack.peek().restart().resume();
            return;
        }
        // Split limit 2 keeps any further '=' in the text, so note=a=b types a=b into the view
        // note.
        String[] typed = name.split("=", 2);
        int id = activity.getResources().getIdentifier(typed[0], "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched before the activity, so a tap reaches the dialog's view
        // even when the screen behind has the same id.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            System.out.println("  (no view '" + name + "' on this screen)");
            return;
        }
        if (typed.length == 2) {
            ((TextView) view).setText(typed[1]);
        } else {
            view.performClick();
        }
    }

    /** Runs the main looper while time passes, answering the app's network calls, and follows navigation. */
    private void settle() throws Exception {
        // Six seconds of wall time, reset whenever a new screen opens, so each navigation gets its
        // own window.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            // idleFor advances the looper's clock by 100 ms and runs what falls due; the real 20
            // ms sleep lets work on other threads progress meanwhile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                System.out.println("  toast: " + toast);
            }
            List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("FullScreenAd");
            // adLines continues from the last printed index, so only lines logged since the
            // previous pass are printed.
            for (; adLines < ads.size(); adLines++) {
                System.out.println("  ad: " + ads.get(adLines).msg);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Comparing with lastDialog prints each dialog once while it stays open.
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            // Starts made through the application context are checked before those of the top
            // activity; each getNextStartedActivity call consumes the intent it returns.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity top = stack.peek().get();
            if (next == null) {
                next = shadowOf(top).getNextStartedActivity();
            }
            // An intent with a component is an in-app screen and is opened; one with only an
            // action and data is printed and not followed.
            if (next != null && next.getComponent() != null) {
                open(next);
                end = System.currentTimeMillis() + 6000;
            } else if (next != null) {
                System.out.println("  opens outside the app: " + next.getAction() + " " + next.getDataString());
            } else if (top.isFinishing()) {
                // The finishing top goes through pause, stop and destroy, then the screen below is
                // started and resumed, as on a return to it.
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("== the app closed");
                } else {
                    stack.peek().start().resume();
                    print();
                }
            } else if (System.currentTimeMillis() > end - 4000 && !busy()) {
                break;
            }
        }
    }

    private boolean busy() {
        // True while the main looper still has tasks due.
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    private void print() {
        Activity activity = stack.peek().get();
        System.out.println("== screen " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view is skipped with its whole subtree, so hidden texts are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are collected too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, so the texts come out in view-tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
