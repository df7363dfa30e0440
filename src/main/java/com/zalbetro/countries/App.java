/*
 * Application subclass that stores itself in a static field when created, so other code can reach
 * it through getInstance. It also builds one analytics Tracker per TrackerId on first request and
 * caches it in a map.
 */
package com.zalbetro.countries;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class App extends Application {

	static App instance;

	HashMap<TrackerId, Tracker> trackers = new HashMap<TrackerId, Tracker>();

	public enum TrackerId {
		APP_TRACKER,
		GLOBAL_TRACKER
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static App getInstance() {
		return instance;
	}

	/**
	 * Synchronized so two threads asking for the same id cannot both miss the cache and create
	 * separate trackers.
	 */
	synchronized public Tracker getTracker(TrackerId trackerId) {
		if (!trackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = analytics.newTracker(R.xml.global_tracker);

			trackers.put(trackerId, t);

		}
		return trackers.get(trackerId);
	}

}
