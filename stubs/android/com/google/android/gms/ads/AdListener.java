// Stand-in for the Play services ads SDK (not served here): the listener that InterstitialAd calls.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdOpened and onAdLeftApplication callbacks.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
