/*
 * Shows interstitial ads through one shared instance, with a counter that sometimes routes a
 * display request to local ads instead. getInstance creates the instance lazily and rebinds its
 * context on every call. initFullScreenAds has to run before any display or reload method, because
 * those methods use interstitial and adRequest directly. Each display path first checks the
 * ConstantConfig flags, then either shows an ad that is already loaded or starts a load and
 * attaches a listener. That listener shows the ad on load, falls back to the local-ads counter, or
 * finishes the Activity.
 */
package com.oblerex.filemanager.adextends.manager;

import android.app.Activity;
import android.content.Context;

import com.oblerex.filemanager.adextends.network.AsyncLongTaskListener;
import com.oblerex.filemanager.adextends.network.AsyncLongTaskProcess;
import com.oblerex.filemanager.appConfig.ConfigApp;
import com.oblerex.filemanager.appConfig.ConstantConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
	/**
	 * Created lazily by getInstance and shared by every caller, so the listeners below act on
	 * whichever context was bound most recently.
	 */
	public static AdsManager instance = null;
	/**
	 * Static and shared: displayLocalAds and the display methods all advance it, and
	 * displayLocalAds resets it to 0.
	 */
	public static int numberDisplayAds = 0;
	/*
	 * Flag for checking ads are ready or not
	 */
	public static boolean isAdsReady = false;
	public Context context;
	public InterstitialAd interstitial;
	private AdRequest adRequest;
	private AsyncLongTaskProcess longTaskLoadAds;
	/**
	 * Its progress step only starts an interstitial load with the shared adRequest, so adRequest
	 * must already be built by initFullScreenAds.
	 */
	private AsyncLongTaskListener asyncLongTaskLoadAdsListener = new AsyncLongTaskListener() {

		@Override
		public void before() {

		}

		@Override
		public void progress() {
			interstitial.loadAd(adRequest);
		}

		@Override
		public void after() {

		}
	};
	/**
	 * Attached by loadAndDisplayInterstitial when no ad was loaded yet, so the ad appears as soon
	 * as loading finishes; a failed load only advances the local-ads counter.
	 */
	private AdListener adListenerFull = new AdListener() {
		@Override
		public void onAdLoaded() {
			interstitial.show();
		}

		@Override
		public void onAdClosed() {
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			displayLocalAds(true);
		}
	};

	/**
	 * Attached after an already loaded ad is shown; a later load failure advances the local-ads
	 * counter instead of showing anything.
	 */
	private AdListener adListenerNormal = new AdListener() {
		@Override
		public void onAdClosed() {
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			displayLocalAds(true);
		}
	};
	/**
	 * Used on the quit path: a successful load shows the ad, and either a load failure or closing
	 * the ad finishes the Activity, so the app exits in every outcome.
	 */
	private AdListener adListenerQuit = new AdListener() {
		@Override
		public void onAdLoaded() {
			interstitial.show();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			freeMemAndQuitApp();
		}

		@Override
		public void onAdClosed() {
			freeMemAndQuitApp();
		}
	};
	/**
	 * The cast requires the bound context to be an Activity; any other Context throws
	 * ClassCastException here.
	 */
	private void freeMemAndQuitApp(){
		((Activity) context).finish();
	}

	/**
	 * The context is overwritten on every call, so the last caller's context is the one later used
	 * by freeMemAndQuitApp.
	 */
	public static AdsManager getInstance(Context context) {

		if (instance == null) {
			instance = new AdsManager();
		}
		instance.context = context;
		return instance;
	}

	public boolean checkDisplayAds() {

		return ConstantConfig.IS_DISPLAY_ADS;
	}

	public boolean checkDisplayFullScreenAds() {

		return ConstantConfig.IS_DISPLAY_FULLSCREEN_ADS;
	}

	/**
	 * Must run before reloadFullScreenAds or any display method; they dereference interstitial and
	 * adRequest without checking for null.
	 */
	public void initFullScreenAds() {

		interstitial = new InterstitialAd(context);

		interstitial.setAdUnitId(ConfigApp.AD_UNIT_ID_FULLSCREEN);
		adRequest = new AdRequest.Builder().build();

	}

	public void reloadFullScreenAds() {

		if (getInstance(context).checkDisplayFullScreenAds()) {
			// The display methods set this flag to false, which lets a reload start only after one
			// of them has run.
			if (ConstantConfig.FLAG_DISPLAY_FULLSCREEN == false) {

				interstitial.loadAd(adRequest);
			}
		}
	}

	/**
	 * This function used for switching Ads Normal and Full at the same time
	 */
	public void displayInterstitial(boolean flag) {
		// displayLocalAds advances the counter even when it returns false, so each call here
		// counts one request.
		if (!displayLocalAds(true)) {
			if (getInstance(context).checkDisplayFullScreenAds()) {
				if (flag) {
					ConstantConfig.FLAG_DISPLAY_FULLSCREEN = false;

					if (interstitial.isLoaded()) {
						interstitial.show();
						interstitial.setAdListener(adListenerNormal);
					}
				}
			}
		}
	}

	/**
	 * This function only display full screen ads
	 * 
	 * @param flag
	 */
	public void displayInterstitialOnly(boolean flag) {
		if (getInstance(context).checkDisplayFullScreenAds()) {
			if (flag) {
				ConstantConfig.FLAG_DISPLAY_FULLSCREEN = false;
				numberDisplayAds++;
				if (interstitial.isLoaded()) {
					interstitial.show();
					interstitial.setAdListener(adListenerNormal);
				}
			}

		}

	}

	/**
	 * With flag true and local ads enabled, the counter goes up and the method returns true only
	 * once it passes the limit. For example, with NUMBER_DISPLAY_LOCAL 3, calls 1 to 3 return
	 * false and call 4 returns true and resets the counter to 0. With flag false or local ads
	 * disabled, it returns false and leaves the counter unchanged.
	 */
	public boolean displayLocalAds(boolean flag) {
		boolean isDisplayLocal = false;
		if (ConstantConfig.IS_DISPLAY_LOCAL_ADS) {
			if (flag) {
				numberDisplayAds++;
				if (numberDisplayAds > ConstantConfig.NUMBER_DISPLAY_LOCAL) {
					isDisplayLocal = true;
					numberDisplayAds = 0;
				}
			}
		}
		return isDisplayLocal;
	}

	/**
	 * Display full screen then quit app
	 */
	public void displayInterstitialQuitApp() {

		// If either flag is off, the Activity finishes at once without any ad.
		if (getInstance(context).checkDisplayFullScreenAds()
				&& ConstantConfig.IS_DISPLAY_ADS) {
			ConstantConfig.FLAG_DISPLAY_FULLSCREEN = false;
			numberDisplayAds++;

			if (interstitial.isLoaded()) {
				interstitial.show();
				interstitial.setAdListener(adListenerQuit);
			} else {
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(adListenerQuit);
			}

		} else {
			// Just free memory and quit app:
			freeMemAndQuitApp();
		}

	}

	/**
	 * When the local-ads check passes, the counter advances there and again below, so a call that
	 * reaches the fullscreen branch adds two.
	 */
	public void loadAndDisplayInterstitial() {
		if (!displayLocalAds(true)) {
			if (getInstance(context).checkDisplayFullScreenAds()) {
				ConstantConfig.FLAG_DISPLAY_FULLSCREEN = false;
				numberDisplayAds++;
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					interstitial.loadAd(adRequest);
					interstitial.setAdListener(adListenerFull);
				}
			}
		}

	}

}
