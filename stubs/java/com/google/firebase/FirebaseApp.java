package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase SDK (not rebuilt here): there is nothing to initialise, so
 * initializeApp answers null, as the SDK does when no Firebase options are configured.
 */
public final class FirebaseApp {
    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return null;
    }
}
