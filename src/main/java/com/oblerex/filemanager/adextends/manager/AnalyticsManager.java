package com.oblerex.filemanager.adextends.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.oblerex.filemanager.appConfig.ConfigApp;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Singleton wrapper over the GA v3 tracker. mGa and mTracker are static, so the static senders
 * below need getInstance to have run once; before that they hit a null tracker.
 */
public class AnalyticsManager {

	public static AnalyticsManager instance;

	/**
	 * Queued hits are sent to GA every 30 seconds rather than one by one.
	 */
	private static final int GA_DISPATCH_PERIOD = 30;
	private static final boolean GA_IS_DRY_RUN = false;
	private static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.INFO;
	private static final String GA_PROPERTY_ID = ConfigApp.ANALYTICS_ID;

	// Tracking Preference key
	private static final String TRACKING_PREF_KEY = "trackingPreference";

	private static GoogleAnalytics mGa = null;
	private static Tracker mTracker = null;

	Context context;
	private SharedPreferences.OnSharedPreferenceChangeListener trackingPrefListener;

	public static final String ACTION_DELETE_ARTIST_SUBSCRIBE = "delete artist subscribe more action";
	public static final String ACTION_MORE_ADD_SUBSCRIBE = "add subscribe more action";
	public static final String ACTION_MORE_VIEW_ARTIST_YOUTUBE = "view artist youtube more action";
	public static final String ACTION_SHARE_ARTIST_YOUTUBE = "share artist youtube action";

	public AnalyticsManager(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call creates the instance and runs initializeGa. Later calls only swap in the
	 * new context, so GA is set up once per process.
	 */
	public static AnalyticsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsManager(context);
			instance.initializeGa();
		} else {
			instance.context = context;
		}
		return instance;
	}

	/**
	 * Initialize the GA instance and tracker, and register a
	 * {@code SharePreferenceChangeListener} for the "Disable Analytics"
	 * preference.
	 */
	public void initializeGa() {

		// Initialize the the GA instance
		mGa = GoogleAnalytics.getInstance(context);
		// Get the Analytics tracker singleton
		mTracker = mGa.getTracker(GA_PROPERTY_ID);
		// Set dispatch period
		GAServiceManager.getInstance().setLocalDispatchPeriod(
				GA_DISPATCH_PERIOD);
		// Set dry run mode
		mGa.setDryRun(GA_IS_DRY_RUN);
		// Set GA log verbosity
		mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);

		// Set up user preferences
		SharedPreferences userPrefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// The stored choice applies at once; the field keeps the listener, which preferences
		// hold only weakly.
		mGa.setAppOptOut(userPrefs.getBoolean(TRACKING_PREF_KEY, false));
		userPrefs
				.registerOnSharedPreferenceChangeListener(trackingPrefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

					@Override
					public void onSharedPreferenceChanged(
							SharedPreferences sharedPreferences, String key) {

						// Only the TRACKING_PREF_KEY preference toggles opt-out. A missing value
						// reads as false, which leaves tracking on.
						if (key.equals(TRACKING_PREF_KEY)) {

							GoogleAnalytics.getInstance(context)
									.setAppOptOut(
											sharedPreferences.getBoolean(key,
													false));
						}
					}
				});

	}

	/**
	 * Returns the GA tracker
	 * 
	 * @return The GA {@code Tracker}.
	 */
	public static Tracker getGaTracker() {
		// Null until getInstance has been called.
		return mTracker;
	}

	/**
	 * Returns the GA instance
	 * 
	 * @return The GA singleton, {@code GoogleAnalytics}.
	 */
	public static GoogleAnalytics getGaInstance() {
		return mGa;
	}

	/**
	 * Sets the app's "current screen" on the tracker without sending it.
	 */
	public static void setScreenView(String screenName) {

		// Set the screen name on the tracker
		mTracker.set("&cd", screenName);
	}

	/**
	 * Logs a screen view to Google Analytics. Sends the app's "current screen"
	 * (previously set in {@link #setScreenView(String)}).
	 */
	public static void sendScreenView() {
		mTracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Sets the current screen and sends a screen view.
	 * 
	 * @param screenName
	 *            Name of the current screen
	 */
	public static void setAndSendScreenView(String screenName) {

		// Set the screen name on the tracker
		mTracker.set("&cd", screenName);

		// Send a screen view
		sendScreenView();

	}

	/**
	 * Log an event to Google Analytics
	 * 
	 * @param category
	 *            Event category
	 * @param action
	 *            Action to take
	 * @param label
	 *            Data label
	 */
	public static void sendEvent(String category, String action, String label) {

		// A null value sends the event without a value field.
		mTracker.send(MapBuilder.createEvent(category, action, label, null)
				.build());
	}

	/**
	 * Log an event to Google Analytics
	 * 
	 * @param category
	 *            Event category
	 * @param action
	 *            Action to take
	 * @param label
	 *            Data label
	 * @param value
	 *            Data value
	 */
	public static void sendEvent(String category, String action, String label,
			long value) {

		mTracker.send(MapBuilder.createEvent(category, action, label, value)
				.build());
	}

}
