// Plain stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin), not the real library: just enough for the app's calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * By default the user cancels: the sign-in activity returns RESULT_CANCELED and
 * getSignedInAccountFromIntent gives a Task failed with ApiException(Status.RESULT_CANCELED).
 * Only after the test-only {@link #setTestAccount} does sign-in return RESULT_OK with that account.
 */
public final class GoogleSignIn {

    private static volatile GoogleSignInAccount testAccount;

    private GoogleSignIn() { }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (account != null) {
            return Tasks.forResult(account);
        }
        // A cancel here carries Status.RESULT_CANCELED, unlike the library, which reports
        // GoogleSignInStatusCodes.SIGN_IN_CANCELLED.
        return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
    }

    /** TEST ONLY: from now on sign-in succeeds with this account (its photo URL is null). */
    public static void setTestAccount(String id, String givenName, String familyName, String email) {
        testAccount = new GoogleSignInAccount(id, givenName, familyName, email);
    }

    /** TEST ONLY: back to the default, every sign-in is cancelled. */
    public static void clearTestAccount() {
        testAccount = null;
    }

    static GoogleSignInAccount getTestAccount() {
        return testAccount;
    }
}
