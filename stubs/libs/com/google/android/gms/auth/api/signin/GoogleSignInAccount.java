// Plain stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin), not the real library: just enough for the app's calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

/** The signed-in user; it travels in the sign-in result Intent as string extras. */
public class GoogleSignInAccount {

    private static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.standin.ID";
    private static final String EXTRA_GIVEN_NAME = "com.google.android.gms.auth.api.signin.standin.GIVEN_NAME";
    private static final String EXTRA_FAMILY_NAME = "com.google.android.gms.auth.api.signin.standin.FAMILY_NAME";
    private static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.standin.EMAIL";

    private final String id;
    private final String givenName;
    private final String familyName;
    private final String email;

    GoogleSignInAccount(String id, String givenName, String familyName, String email) {
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
    }

    public String getId() { return id; }
    public String getGivenName() { return givenName; }
    public String getFamilyName() { return familyName; }
    public String getEmail() { return email; }
    /** The stand-in accounts have no photo: always null. */
    public Uri getPhotoUrl() { return null; }

    void putInto(Intent intent) {
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_GIVEN_NAME, givenName);
        intent.putExtra(EXTRA_FAMILY_NAME, familyName);
        intent.putExtra(EXTRA_EMAIL, email);
    }

    /** The account stored in the intent by putInto, or null when it holds none. */
    static GoogleSignInAccount fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_ID)) {
            return null;
        }
        return new GoogleSignInAccount(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_GIVEN_NAME),
                intent.getStringExtra(EXTRA_FAMILY_NAME), intent.getStringExtra(EXTRA_EMAIL));
    }
}
