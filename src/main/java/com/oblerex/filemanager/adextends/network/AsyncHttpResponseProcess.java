/*
 * Subclasses implement both methods; AsyncHttpPost's onPostExecute calls exactly one of them per
 * request, on the main thread.
 */
package com.oblerex.filemanager.adextends.network;

import android.content.Context;

/**
 * Receives the outcome of an AsyncHttpPost on the main thread.
 */
public abstract class AsyncHttpResponseProcess {

	public AsyncHttpResponseProcess(Context context) {
	}

	public abstract void processIfResponseSuccess(String response);

	public abstract void processIfResponseFailWithCode(int responseCode);
}
