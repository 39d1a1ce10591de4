// Plain stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin), not the real library: just enough for the app's calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /** An Intent for {@link SignInStandInActivity}, which finishes at once with the result. */
    public Intent getSignInIntent() {
        return new Intent(activity, SignInStandInActivity.class);
    }
}
