package com.telmero.ninthclass

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class AnalyticsApp: Application() {
    /**
     * Tracker used only in this app.
     */
    private var mTracker: Tracker? = null

    /**
     * Gets the default [Tracker] for this [Application].
     * @return tracker
     */
    val defaultTracker: Tracker
        /**
         * Synchronized so that concurrent first calls create only one tracker.
         */
        @Synchronized get() {
            if (mTracker == null) {
                val analytics = GoogleAnalytics.getInstance(this)
                mTracker = analytics.newTracker(R.xml.global_tracker)
            }
            // Never null here, since the branch above assigns it whenever it was null.
            return mTracker!!
        }

    companion object {
        @JvmField
        var count = 1
    }
}
