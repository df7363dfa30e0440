package com.zalbetro.countries;

import android.app.Application;

import java.util.HashMap;

public class App extends Application {

	/**
	 * Set in onCreate; getInstance returns null before the application has been created.
	 */
	static App instance;

	HashMap<TrackerId, com.google.android.gms.b.g> trackers = new HashMap<TrackerId, com.google.android.gms.b.g>();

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
	 * Synchronized so two first calls for one id cannot both create a tracker. Every id is built
	 * from R.xml.global_tracker and cached per id.
	 */
	synchronized public com.google.android.gms.b.g getTracker(TrackerId trackerId) {
		if (!trackers.containsKey(trackerId)) {

			com.google.android.gms.b.c analytics = com.google.android.gms.b.c.a(this);
			com.google.android.gms.b.g t;
			t = analytics.a(R.xml.global_tracker);

			trackers.put(trackerId, t);

		}
		return trackers.get(trackerId);
	}

}
