// Stand-in for the analytics library's entry point, which can't be had here: the analytics
// service is not rebuilt. It keeps the names App calls and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		// A new object on each call, unlike the library, which returns one shared instance.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
