/*
 * Turns on StrictMode detection in debug builds only. penaltyLog just logs, so violations never
 * stop the app. The tests show that creating BaseActivity replaces a lax thread policy.
 */
package com.oblerex.filemanager.adextends.utility;

import android.os.StrictMode;

import com.oblerex.filemanager.BuildConfig;

public final class Compatibility {

	/**
	 * In debug builds, logs every thread and VM policy violation.
	 */
	public static void enableStrictMode() {
		if (BuildConfig.DEBUG) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
		}
	}
}
