// Stand-in for the analytics library's tracker, which can't be had here: it tracks nothing.
package com.google.android.gms.analytics;

/**
 * No send or set methods, unlike the library's Tracker.
 */
public class Tracker {
}
