// Stand-in for the Google Analytics v3 SDK (not served here): a sent hit carries the tracker's
// fields and its own, and is written to the log instead of a server.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

	public static final String TAG = "GAV3";

	private final GoogleAnalytics analytics;
	private final Map<String, String> fields = new TreeMap<String, String>();

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		fields.put("&tid", trackingId);
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> params) {
		if (analytics.appOptOut || analytics.dryRun) {
			return;
		}
		Map<String, String> hit = new TreeMap<String, String>(fields);
		hit.putAll(params);
		Log.i(TAG, "hit " + hit);
	}
}
