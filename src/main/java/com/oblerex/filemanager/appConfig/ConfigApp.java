/*
 * Static app settings: a fixed id and debug flag, plus reassignable analytics and ad ids.
 */
package com.oblerex.filemanager.appConfig;

public class ConfigApp {

	public static final String APP_ID = "a361";

	public static final boolean IS_DEBUG = false;

	public static String ANALYTICS_ID = "YOUR_ANALYTICS_ID";

	public static String AD_UNIT_ID_FULLSCREEN = "YOUR_AD_UNIT_ID";
}
