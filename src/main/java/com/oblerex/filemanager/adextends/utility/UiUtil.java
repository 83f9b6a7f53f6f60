/*
 * Caches asset typefaces by path, so views share one Typeface per font file instead of loading it
 * again.
 */
package com.oblerex.filemanager.adextends.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public final class UiUtil {

	/**
	 * Static and never cleared, so each font loaded stays for the life of the process.
	 */
	private static final HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	/**
	 * The typeface of the asset at path, created once per path.
	 */
	public static Typeface getFont(Context context, String path) {
		Typeface typeface = fonts.get(path);
		if (typeface == null) {
			// A missing asset makes createFromAsset throw, and nothing is cached for that path.
			typeface = Typeface.createFromAsset(context.getAssets(), path);
			fonts.put(path, typeface);
		}
		return typeface;
	}
}
