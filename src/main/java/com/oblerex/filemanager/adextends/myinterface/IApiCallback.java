/*
 * MainActivity passes one of these to ApiManager.callGetOtherApps and applies the reply from
 * either method.
 */
package com.oblerex.filemanager.adextends.myinterface;

/**
 * Outcome of a web service call: the body of an HTTP 200 reply, or the status code of any other
 * reply (0 when no reply came).
 */
public interface IApiCallback {

	public void responseSuccess(String response);

	public void responseFailWithCode(int responseCode);
}
