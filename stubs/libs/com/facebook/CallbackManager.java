// Plain stand-in for the Facebook login SDK (com.facebook), not the real SDK: just enough for the app's calls.
package com.facebook;

import android.content.Intent;

/**
 * Kept because the app forwards onActivityResult to it. The stand-in login does not go through an
 * activity result (LoginManager reports to its registered callback directly), so
 * onActivityResult handles nothing and returns false.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false, unlike the SDK's login handling.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
