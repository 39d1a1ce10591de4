// Plain stand-in for Google Mobile Ads (play-services-ads, com.google.android.gms.ads), not the real library: never loads or shows an ad.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() { }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
