/*
 * Shows a short toast whose text comes from a string resource id, not from a literal string.
 */
package com.oblerex.filemanager.adextends.manager;

import android.content.Context;
import android.widget.Toast;

public final class ToastManager {

	public static void showShortToastMessage(Context context, int messageId) {
		Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
	}
}
