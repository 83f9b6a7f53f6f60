/*
 * Formats values for display: reads a package id from a link, and groups digits.
 */
package com.oblerex.filemanager.adextends.utility;

import android.net.Uri;

import java.util.Locale;

public final class StringUtility {

	/**
	 * The value of the link's id parameter: "https://host/details?id=com.a.b" gives "com.a.b".
	 */
	public static String getPackageId(String link) {
		// A link without an id parameter gives null. An opaque link such as mailto: makes
		// getQueryParameter throw.
		return Uri.parse(link).getQueryParameter("id");
	}

	/**
	 * Groups the digits by thousands: 12345 gives "12,345".
	 */
	public static String getFormatNumber(int number) {
		// Locale.US keeps the comma whatever the device locale is, and -1234 gives "-1,234".
		return String.format(Locale.US, "%,d", number);
	}
}
