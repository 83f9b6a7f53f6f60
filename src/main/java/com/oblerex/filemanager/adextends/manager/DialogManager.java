/*
 * Keeps static references to the dialogs it shows, so that any caller can close them later without
 * holding the dialog itself.
 */
package com.oblerex.filemanager.adextends.manager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds the one alert dialog and the one progress dialog on screen, so that they can be closed
 * from anywhere.
 */
public final class DialogManager {

	/**
	 * Each new alert replaces this reference, so closeAlertDialog dismisses only the latest alert
	 * shown through this class.
	 */
	private static AlertDialog alertDialog;
	private static ProgressDialog progressDialog;

	/**
	 * Shows an alert whose one button runs listener.
	 */
	public static void alertMessageDialog(Context context, String title,
			String message, boolean cancelable,
			DialogInterface.OnClickListener listener) {
		alertDialog = new AlertDialog.Builder(context).setTitle(title)
				.setMessage(message).setCancelable(cancelable)
				.setPositiveButton(android.R.string.ok, listener).create();
		alertDialog.show();
	}

	public static void closeAlertDialog() {
		if (alertDialog != null) {
			alertDialog.dismiss();
			// Clearing the reference makes a second close call do nothing.
			alertDialog = null;
		}
	}

	public static void showSimpleProgressDialog(Context context) {
		// The dialog has no title or message and shows an indeterminate spinner.
		// closeProgressDialog is the way to remove it.
		progressDialog = ProgressDialog.show(context, null, null, true);
	}

	public static void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
