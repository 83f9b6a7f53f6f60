// Stand-in for the Google Analytics v3 SDK (not served here). There is no analytics server: the
// trackers that it makes write each hit to the log, unless the app opted out or runs dry.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Logger logger = new Logger();
	boolean dryRun;
	boolean appOptOut;

	/**
	 * The context is ignored here, while the SDK uses it.
	 */
	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	public Logger getLogger() {
		return logger;
	}

	public void setAppOptOut(boolean appOptOut) {
		this.appOptOut = appOptOut;
	}
}
