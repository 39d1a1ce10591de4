// Plain stand-in for the Facebook login SDK (com.facebook), not the real SDK: just enough for the app's calls.
package com.facebook;

import android.content.Context;

/**
 * Holds the application context. LoginButton initialises it when it is created; code can also
 * call sdkInitialize. Nothing talks to Facebook.
 */
public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() { }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** The context given to sdkInitialize (null before any LoginButton or sdkInitialize call). */
    public static Context getApplicationContext() {
        // Null before initialisation here; the SDK throws instead.
        return applicationContext;
    }
}
