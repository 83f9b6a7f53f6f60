/*
 * Builds the parameter list that AsyncHttpPost form-encodes, for the other-apps request.
 */
package com.oblerex.filemanager.adextends.utility;

import com.oblerex.filemanager.appConfig.ConfigApp;
import com.oblerex.filemanager.appConfig.WebServiceConfig;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the parameters of the web service requests.
 */
public final class WebServiceUtility {

	private static final String ACTION_GET_OTHER_APPS = "getOtherApps";

	/**
	 * Version 1 of the service, asking for the apps to display, for this app's id.
	 */
	public static List<NameValuePair> getOtherAppsParams() {
		// Each call returns a new list. Because the parameters are sent in list order, the body
		// always carries version, the ads-display flag, action and app id in that order.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(WebServiceConfig.PARAM_VERSION, "1"));
		params.add(new BasicNameValuePair(WebServiceConfig.PARAM_ADS_DISPLAY, "1"));
		params.add(new BasicNameValuePair(WebServiceConfig.PARAM_ACTION, ACTION_GET_OTHER_APPS));
		// ConfigApp.APP_ID is read at each call, so a change to it shows up in the next request.
		params.add(new BasicNameValuePair(WebServiceConfig.PARAM_APP_ID, ConfigApp.APP_ID));
		return params;
	}
}
