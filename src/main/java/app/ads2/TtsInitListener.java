/*
 * Sets the shared text-to-speech engine to the device's default locale once the engine reports
 * successful initialization.
 */
package app.ads2;

import android.speech.tts.TextToSpeech;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int mode;

    public TtsInitListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInit(int status) {
        // Both branches behave the same, so mode does not change the outcome; on failure no
        // language is set.
        switch (mode) {
            default:
                if (status == TextToSpeech.SUCCESS) {
                    // The locale is read at init time, so a later change of device locale is not
                    // picked up here.
                    MainApplication.tts.setLanguage(Locale.getDefault());
                } else {
                    FirebaseAnalytics mFirebaseAnalytics = MainApplication.firebaseAnalytics;
                }

                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    MainApplication.tts.setLanguage(Locale.getDefault());
                } else {
                    FirebaseAnalytics mFirebaseAnalytics = MainApplication.firebaseAnalytics;
                }
        }
    }
}
