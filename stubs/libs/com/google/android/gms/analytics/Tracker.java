// Plain stand-in for Google Analytics (play-services-analytics, com.google.android.gms.analytics), not the real library: records nothing.
package com.google.android.gms.analytics;

/** The app never calls a Tracker method; this one records nothing. */
public class Tracker {

    Tracker() { }
}
