/*
 * Adapts an AsyncLongTaskListener to AsyncTask, so the listener needs no AsyncTask code of its
 * own.
 */
package com.oblerex.filemanager.adextends.network;

import android.os.AsyncTask;

/**
 * Runs an AsyncLongTaskListener: before and after on the main thread, progress in the background.
 */
public class AsyncLongTaskProcess extends AsyncTask<Void, Void, Void> {

	private AsyncLongTaskListener listener;

	public AsyncLongTaskProcess(AsyncLongTaskListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.before();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// This runs on a worker thread, so progress must not touch views.
		listener.progress();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// AsyncTask skips this when the task is cancelled, so after is then never called.
		listener.after();
	}
}
