// Plain stand-in for the Facebook login SDK (com.facebook), not the real SDK: just enough for the app's calls.
package com.facebook;

import org.json.JSONObject;

/** The response of a stand-in GraphRequest: the profile object, or null when there is none. */
public class GraphResponse {

    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
