/*
 * Holds request parameter names, a network timeout and a reassignable base domain that the single
 * method builds a service address from.
 */
package com.oblerex.filemanager.appConfig;

public class WebServiceConfig {
    public static final String PARAM_VERSION = "version";
    public static final String PARAM_ADS_DISPLAY = "isDisplay";
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_APP_ID = "appId";
    public static int NETWORK_TIME_OUT = 10000;
    public static String DOMAIN = "http://apps.example/";

    /**
     * Concatenates at call time, so a reassigned DOMAIN changes the result, and DOMAIN needs its
     * trailing slash.
     */
    public static String getOtherAppsServices() {
        return DOMAIN + "services/otherapps.php";
    }
}
