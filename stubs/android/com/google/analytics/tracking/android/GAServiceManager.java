// Stand-in for the Google Analytics v3 SDK (not served here): hits are written at once, so the
// dispatch period is only kept.
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static final GAServiceManager instance = new GAServiceManager();

	private int dispatchPeriod;

	public static GAServiceManager getInstance() {
		return instance;
	}

	/**
	 * Only stores the period; unlike the SDK, nothing is ever dispatched on it.
	 */
	public void setLocalDispatchPeriod(int dispatchPeriod) {
		this.dispatchPeriod = dispatchPeriod;
	}
}
