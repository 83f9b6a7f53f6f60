/*
 * Turns an encrypted other-apps response into MoreApp objects. The input is decrypted, parsed as
 * JSON, and each element of the "otherapps" array is read through its nested "app" object. Every
 * field is read with lenient static getters that return a default instead of throwing. The
 * primitive and string getters return 0, false or "" for a missing or null key. The object and
 * array getters return null.
 */
package com.oblerex.filemanager.adextends.manager;

import com.oblerex.filemanager.adextends.model.MoreApp;
import com.oblerex.filemanager.adextends.utility.EncryptUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParserManager {

	public static final int SORT_BY_TIMESTAMP = 0;
	public static final int SORT_BY_NAME = 1;

	/**
	 * A JSON error in the middle of the array ends the loop but keeps the items already added. For
	 * example, with three elements where the second lacks "app", the list holds only the first. A
	 * response without "otherapps" yields an empty list.
	 */
	public static ArrayList<MoreApp> parseGetMoreAppResponse(String json) {
		EncryptUtility encryptUtility = new EncryptUtility();
		String response = "";
		// If decryption throws, response stays "", and the method returns an empty list.
		try {
			// The decrypted bytes are turned into text with the platform default charset.
			response = new String(encryptUtility.decrypt(json));
		}catch (Exception ex){

		}
		

		ArrayList<MoreApp> list = new ArrayList<MoreApp>();
		try {
			if (!response.equalsIgnoreCase("")) {

				JSONObject jsonResponse = new JSONObject(response);
				JSONArray jsonArray = jsonResponse.getJSONArray("otherapps");
				for (int i = 0; i < jsonArray.length(); i++) {

					// getJSONObject throws when an element has no "app" object; the outer catch
					// then stops the parse.
					JSONObject appOb = jsonArray.getJSONObject(i).getJSONObject(
							"app");

					MoreApp item = new MoreApp();

					// Each getter below defaults on its own, so one bad field never drops the
					// whole item.
					item.setNameApp(getStringValue(appOb, "nameApp"));
					item.setDesApp(getStringValue(appOb, "desApp"));
					item.setLinkIcon(getStringValue(appOb, "linkIcon"));
					item.setLinkRedirect(getStringValue(appOb, "linkRedirect"));
					item.setNumDownload(getIntValue(appOb, "numDownload"));
					item.setNumRate(getIntValue(appOb, "numRate"));
					// A missing, null or non-numeric "rate" reads as 0.
					item.setRate(getDoubleValue(appOb, "rate").floatValue());
					item.setNumberClickAds(getIntValue(appOb, "numberClick"));
					item.setRegion(getStringValue(appOb, "region"));
					item.setDateStartAds(getStringValue(appOb, "dateStart"));
					item.setDateEndAds(getStringValue(appOb, "dateEnd"));

					item.setOrderDisplay(getIntValue(appOb, "orderDisplay"));
					item.setTypeApp(getIntValue(appOb, "typeApp"));
					item.setAppId(getStringValue(appOb, "appId"));
					item.setDevelopperId(getStringValue(appOb, "developperId"));
					item.setRelatedAppId(getStringValue(appOb, "relatedAppId"));
					item.setVersion(getStringValue(appOb, "version"));
					item.setLinkUpdate(getStringValue(appOb, "linkUpdate"));
					item.setMessageUpdate(getStringValue(appOb, "messageUpdate"));
					item.setIsAdsBanner(getIntValue(appOb, "isAdsBanner"));
					item.setIsAdsFull(getIntValue(appOb, "isAdsFull"));
					item.setIsAdsFirst(getIntValue(appOb, "isAdsFirst"));
					item.setIsAdsLocal(getIntValue(appOb, "isAdsLocal"));
					item.setIsAdsRelated(getIntValue(appOb, "isAdsRelated"));
					item.setTimeAds(getIntValue(appOb, "timeAds"));
					item.setNumberAdsLocal(getIntValue(appOb, "numberAdsLocal"));
					item.setNumberAds(getIntValue(appOb, "numberAds"));
					item.setIsForceUpdate(getIntValue(appOb, "isForceUpdate"));
					item.setIsAlbum(getIntValue(appOb, "isAlbum"));
					item.setNumberDayInstall(getIntValue(appOb,
							"numberDayInstall"));
					item.setAnalyticsId(getStringValue(appOb,
							"analyticsId"));
					item.setYoutubeId(getStringValue(appOb, "youtubeId"));
					item.setAdFullId(getStringValue(appOb, "adFullId"));
					item.setAdBannerId(getStringValue(appOb, "adBannerId"));
					item.setIsAlert(getIntValue(appOb, "isAlert"));
					item.setAlertMessage(getStringValue(appOb, "alertMessage"));
					item.setLinkAlert(getStringValue(appOb, "linkAlert"));

					

					list.add(item);

				}

			}
		} catch (Exception e) {

		}
		return list;
	}

	/**
	 * org.json's isNull is true both for an absent key and for an explicit null, so both give "".
	 */
	public static String getStringValue(JSONObject object, String key) {
		String value = "";
		try {

			value = object.isNull(key) ? "" : object.getString(key);
		} catch (Exception ex) {

		}
		return value;
	}

	/**
	 * A value that cannot be read as a number, such as "abc", makes the getter throw, and the
	 * catch leaves 0.
	 */
	public static long getLongValue(JSONObject object, String key) {
		long value = 0;
		try {

			value = object.isNull(key) ? 0 : object.getLong(key);
		} catch (Exception ex) {

		}
		return value;
	}

	/**
	 * Behaves like getLongValue but returns an int; it yields 0 for an absent, null or unreadable
	 * value.
	 */
	public static int getIntValue(JSONObject object, String key) {
		int value = 0;
		try {

			value = object.isNull(key) ? 0 : object.getInt(key);
		} catch (Exception ex) {

		}
		return value;
	}

	/**
	 * The value is boxed from a primitive, so the returned Double is never null and callers can
	 * unbox it directly.
	 */
	public static Double getDoubleValue(JSONObject object, String key) {
		double value = 0;
		try {

			value = object.isNull(key) ? 0 : object.getDouble(key);
		} catch (Exception ex) {

		}
		return value;
	}

	/**
	 * Gives false for an absent or null key, and also for a value org.json cannot read as a
	 * boolean.
	 */
	public static boolean getBooleanValue(JSONObject object, String key) {
		boolean value = false;
		try {

			value = object.isNull(key) ? false : object.getBoolean(key);
		} catch (Exception ex) {

		}
		return value;
	}



	/**
	 * Unlike the primitive getters, this returns null when the key is missing or not an object, so
	 * callers must check for null.
	 */
	public static JSONObject getJSONObject(JSONObject object, String key) {
		JSONObject value = null;
		try {

			value = object.getJSONObject(key);
		} catch (Exception ex) {

		}
		return value;
	}

	/**
	 * Returns null when the key is missing or not an array, like getJSONObject.
	 */
	public static JSONArray getJSONArray(JSONObject object, String key) {
		JSONArray value = null;
		try {

			value = object.getJSONArray(key);
		} catch (Exception ex) {

		}
		return value;
	}

}
