// Plain stand-in for the Facebook login SDK (com.facebook), not the real SDK: just enough for the app's calls.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
