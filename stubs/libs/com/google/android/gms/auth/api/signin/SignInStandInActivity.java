// Plain stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin), not the real library: just enough for the app's calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by GoogleSignInClient.getSignInIntent(). It shows nothing and finishes in onCreate:
 * RESULT_OK with the account set by GoogleSignIn.setTestAccount, or RESULT_CANCELED when none is
 * set. Must be declared in the app manifest.
 */
public class SignInStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.getTestAccount();
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            account.putInto(data);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
