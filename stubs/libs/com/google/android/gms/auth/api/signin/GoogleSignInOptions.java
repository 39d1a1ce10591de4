// Plain stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin), not the real library: just enough for the app's calls.
package com.google.android.gms.auth.api.signin;

/** Options are kept but change nothing in the stand-in. */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String idTokenClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(String idTokenClientId, boolean emailRequested) {
        this.idTokenClientId = idTokenClientId;
        this.emailRequested = emailRequested;
    }

    public static final class Builder {
        private String idTokenClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            idTokenClientId = options.idTokenClientId;
            emailRequested = options.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenClientId, emailRequested);
        }
    }
}
