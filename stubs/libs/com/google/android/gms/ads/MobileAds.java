// Plain stand-in for Google Mobile Ads (play-services-ads, com.google.android.gms.ads), not the real library: never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() { }

    /** Does nothing. */
    public static void initialize(Context context, String applicationCode) {
    }
}
