/*
 * Turns the server's Base64 text back into the JSON's bytes, which callers decode themselves.
 */
package com.oblerex.filemanager.adextends.utility;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server sends its reply as Base64 text of the JSON encrypted with AES under KEY.
 */
public class EncryptUtility {

	private static final String KEY = "oblerexOtherApps";

	public byte[] decrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
		// Invalid Base64 throws IllegalArgumentException. Text not encrypted under KEY fails in
		// doFinal, usually on its padding.
		return cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
	}
}
