package com.telmero.ninthclass.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/**
 * A view whose height is a fixed 24dp once insets arrive on API 21 and above, and 0 below that.
 * Its width always follows the parent's spec.
 */
public class BaseStatusBar extends View {
    public BaseStatusBar(Context context) {
        this(context, null);
    }
    private int mStatusBarHeight;

    public BaseStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The height comes from the fixed 24dp, not from the inset values. For example, at
            // density 2.75 it is round(66.0) = 66 px.
            mStatusBarHeight = dpToPx(24);
            // Consuming the insets stops later views from receiving the system window insets.
            return insets.consumeSystemWindowInsets();
        }
        return insets;
    }

    /**
     * The width stays the standard one, but the height is the status bar height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so layout_height has no effect on this view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mStatusBarHeight);
    }

    /**
     * @param dp the height in dp to be measured
     * @return the converted height in pixels
     */
    private int dpToPx(float dp) {
        // This uses the system display density, not this view's context resources.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
