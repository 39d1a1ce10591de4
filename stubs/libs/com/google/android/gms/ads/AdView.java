// Plain stand-in for Google Mobile Ads (play-services-ads, com.google.android.gms.ads), not the real library: never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty FrameLayout; XML attributes such as app:adSize / app:adUnitId are ignored. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Does nothing: no ad is ever loaded. */
    public void loadAd(AdRequest request) {
    }
}
