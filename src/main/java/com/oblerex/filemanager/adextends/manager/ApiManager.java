/*
 * Requests the other-apps list asynchronously: it builds the POST parameters, sends them to the
 * other-apps service URL, and forwards the raw response string or the failure code to the caller's
 * IApiCallback.
 */
package com.oblerex.filemanager.adextends.manager;

import android.content.Context;

import com.oblerex.filemanager.adextends.myinterface.IApiCallback;
import com.oblerex.filemanager.adextends.network.AsyncHttpPost;
import com.oblerex.filemanager.adextends.network.AsyncHttpResponseProcess;
import com.oblerex.filemanager.adextends.utility.WebServiceUtility;
import com.oblerex.filemanager.appConfig.WebServiceConfig;

import java.util.List;

import org.apache.http.NameValuePair;

public final class ApiManager {

	/**
	 * Returns as soon as the task is started; apiCallback receives exactly one of the two
	 * callbacks from the response processor.
	 */
	public static void callGetOtherApps(Context context,
			final IApiCallback apiCallback) {
		List<NameValuePair> params = WebServiceUtility.getOtherAppsParams();
		AsyncHttpPost asyncThread = new AsyncHttpPost(context,
				new AsyncHttpResponseProcess(context) {

					@Override
					public void processIfResponseSuccess(String response) {
						apiCallback.responseSuccess(response);
					}

					@Override
					public void processIfResponseFailWithCode(int responseCode) {
						apiCallback.responseFailWithCode(responseCode);
					}
				}, params);
		asyncThread.execute(WebServiceConfig.getOtherAppsServices());
	}
}
