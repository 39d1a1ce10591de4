// Plain stand-in for the Facebook login SDK (com.facebook), not the real SDK: just enough for the app's calls.
package com.facebook;

import android.os.Bundle;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

/**
 * Only the /me request. executeAsync calls the callback at once (on the calling thread) with the
 * profile of the token's user as set by the test-only LoginManager.setTestAccount: keys id,
 * first_name, last_name and email (email only when one was given). Without such an account the
 * callback gets a null object. The "fields" parameter is kept but not used.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = accessToken == null ? null : LoginManager.getTestProfile(accessToken.getUserId());
        if (callback != null) {
            callback.onCompleted(me, new GraphResponse(me));
        }
    }
}
