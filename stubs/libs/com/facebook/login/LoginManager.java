// Plain stand-in for the Facebook login SDK (com.facebook), not the real SDK: just enough for the app's calls.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Log-in reports straight to the last registered callback, on the calling thread: onCancel()
 * by default (the user "cancels"), or onSuccess(LoginResult) when a test has called
 * {@link #setTestAccount}. Nothing talks to Facebook.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    /** Test-only account; null means every log-in is cancelled. */
    private static volatile JSONObject testAccount;

    private volatile FacebookCallback<LoginResult> callback;

    private LoginManager() { }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the callback; a later registration replaces an earlier one. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored; the SDK routes login results through it via
        // onActivityResult.
        this.callback = callback;
    }

    /** Called by LoginButton's click. The fragment and permissions are not used. */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        FacebookCallback<LoginResult> cb = callback;
        if (cb == null) {
            return;
        }
        JSONObject account = testAccount;
        if (account == null) {
            cb.onCancel();
        } else {
            String id = account.optString("id");
            cb.onSuccess(new LoginResult(new AccessToken("stand-in-token-" + id, id)));
        }
    }

    /**
     * TEST ONLY: from now on log-in succeeds as this user, and GraphRequest.newMeRequest returns
     * {id, first_name, last_name, email}. A null email leaves the "email" key out.
     */
    public static void setTestAccount(String id, String firstName, String lastName, String email) {
        try {
            JSONObject account = new JSONObject();
            account.put("id", id);
            account.put("first_name", firstName);
            account.put("last_name", lastName);
            if (email != null) {
                account.put("email", email);
            }
            testAccount = account;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** TEST ONLY: back to the default, every log-in is cancelled. */
    public static void clearTestAccount() {
        testAccount = null;
    }

    /** Used by GraphRequest: a copy of the test account when its id is userId, else null. */
    public static JSONObject getTestProfile(String userId) {
        JSONObject account = testAccount;
        if (account == null || !account.optString("id").equals(userId)) {
            return null;
        }
        try {
            return new JSONObject(account.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
