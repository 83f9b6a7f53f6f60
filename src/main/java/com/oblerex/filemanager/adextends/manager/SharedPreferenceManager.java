/*
 * Stores small app values in one private SharedPreferences file whose name is held in
 * SUMMER_BUBBLE. A lazily created singleton keeps the first non-null context it receives. Each
 * typed put/get pair reopens that file by name. Writes go through commit, which finishes the disk
 * write before returning. Getters fall back to 0, "" or false when a key is absent. The named date
 * setters and getters are thin wrappers that store ints under fixed keys.
 */
package com.oblerex.filemanager.adextends.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {
	/**
	 * Shared by every caller; its context is set once and then kept.
	 */
	public static SharedPreferenceManager instance = null;
	/**
	 * Name of the single preferences file used by every method, so clearAllData removes all the
	 * keys below together.
	 */
	private static final String SUMMER_BUBBLE = "SUMMER_BUBBLE";
	private static final String VALUE_NEED_UPDATE = "VALUE_NEED_UPDATE";
	private static final String VALUE_INSTALL = "VALUE_INSTALL";
	private static final String VALUE_VERIFY_INSTALL = "VALUE_VERIFY_INSTALL";
	private static final String VALUE_LAST_PLAY = "VALUE_LAST_PLAY";
	private static final String VALUE_QUERY_SERVER = "VALUE_QUERY_SERVER";
	private Context context;

	/**
	 * Unlike AdsManager, a later context does not replace an earlier one; it is used only if the
	 * stored context is still null.
	 */
	public static SharedPreferenceManager getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferenceManager();
		}
		if (instance.context == null) {
			instance.context = context;
		}
		return instance;
	}

	/**
	 * Set last date Update
	 * 
	 * @param lastDateUpdate
	 */
	public void setLastDateUpdate(int lastDateUpdate) {
		// Stored under VALUE_NEED_UPDATE; reading it back before any write returns 0.
		putIntValue(VALUE_NEED_UPDATE, lastDateUpdate);
	}

	/**
	 * Return last date update for app
	 */
	public int getLastDateUpdate() {
		return getIntValue(VALUE_NEED_UPDATE);
	}

	/**
	 * Set date install app
	 * 
	 * @param dateInstallApp
	 */
	public void setDateInstallApp(int dateInstallApp) {
		putIntValue(VALUE_INSTALL, dateInstallApp);
	}

	/**
	 * Return date install app
	 */
	public int getDateInstallApp() {
		// Returns 0 until setDateInstallApp has been called.
		return getIntValue(VALUE_INSTALL);
	}

	/**
	 * Set last date verify app install
	 * 
	 * @param verifyInstallApp
	 */
	public void setDateVerifyInstallApp(int verifyInstallApp) {
		putIntValue(VALUE_VERIFY_INSTALL, verifyInstallApp);
	}

	/**
	 * Return last date verify app install
	 */
	public int getDateVerifyInstallApp() {
		// Returns 0 until setDateVerifyInstallApp has been called.
		return getIntValue(VALUE_VERIFY_INSTALL);
	}
	public void setDateLastPlay(int dateLastPlay) {
		putIntValue(VALUE_LAST_PLAY, dateLastPlay);
	}


	public int getDateLastPlay() {
		// Returns 0 until setDateLastPlay has been called.
		return getIntValue(VALUE_LAST_PLAY);
	}

	public void setQueryServer(String queryServer) {
		// Passing null to SharedPreferences.putString removes the key, so getQueryServer then
		// returns "".
		putStringValue(VALUE_QUERY_SERVER, queryServer);
	}
	/**
	 * Return the stored server query, or an empty string
	 */
	public String getQueryServer() {
		return getStringValue(VALUE_QUERY_SERVER);
	}


	/**
	 * clear all data in preferences
	 */

	public void clearAllData() {

		SharedPreferences pref;
		// Only this file is cleared, not the default preferences.
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		editor.commit();
	}

	public void putLongValue(String key, long n) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(key, n);
		// Every put method commits at once, so repeated puts each cost a separate disk write.
		editor.commit();
	}

	public long getLongValue(String key) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		// Returns 0 for an absent key.
		return pref.getLong(key, 0);
	}

	public void putIntValue(String key, int n) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, n);
		editor.commit();
	}

	public int getIntValue(String key) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		return pref.getInt(key, 0);
	}

	public void putStringValue(String key, String n) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, n);
		editor.commit();
	}

	public String getStringValue(String key) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		return pref.getString(key, "");
	}

	/**
	 * Same as the one-argument getter but lets the caller choose the fallback, which can be null.
	 */
	public String getStringValue(String key, String defaultText) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		return pref.getString(key, defaultText);
	}

	/**
	 * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
	 */
	public void putBooleanValue(String key, Boolean n) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, n);
		editor.commit();
	}

	/**
	 * The catch turns failures such as a non-boolean value stored under the key into a false
	 * result.
	 */
	public boolean getBooleanValue(String key) {
		boolean value = false;
		try {
			SharedPreferences pref;
			pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);

			value = pref.getBoolean(key, false);
		} catch (Exception ex) {

		}
		return value;
	}

	/**
	 * Same as getBooleanValue, but an absent key or a failure yields true, for settings that are
	 * on unless stored otherwise.
	 */
	public boolean getBooleanValueTrue(String key) {
		boolean value = true;
		try {
			SharedPreferences pref;
			pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);

			value = pref.getBoolean(key, true);
		} catch (Exception ex) {

		}
		return value;
	}

	public void putFloatValue(String key, float n) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putFloat(key, n);
		editor.commit();
	}

	/**
	 * Returns 0 for an absent key; unlike the boolean getters there is no catch, so a key holding
	 * another type throws ClassCastException.
	 */
	public float getFloatValue(String key) {
		SharedPreferences pref;
		pref = context.getSharedPreferences(SUMMER_BUBBLE, Context.MODE_PRIVATE);
		return pref.getFloat(key, 0);
	}
}
