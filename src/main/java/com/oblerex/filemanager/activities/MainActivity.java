/*
 * Starts the app around the other-apps request. The free_app_button opens MoreAppActivity.
 * processServerReply is called only from the request's two callbacks, so parsing, the alert,
 * analytics and ads all wait until the request has ended.
 */
package com.oblerex.filemanager.activities;

import android.os.Bundle;
import android.view.View;

import com.oblerex.filemanager.R;
import com.oblerex.filemanager.adextends.manager.AdsManager;
import com.oblerex.filemanager.adextends.manager.AnalyticsManager;
import com.oblerex.filemanager.adextends.manager.ApiManager;
import com.oblerex.filemanager.adextends.myinterface.IApiCallback;
import com.oblerex.filemanager.appConfig.ConstantConfig;

/**
 * Launcher screen. Asks the server for the other apps, then applies the reply (or the one stored
 * before, when the request fails) and starts analytics and ads.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.free_app_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(self, MoreAppActivity.class);
            }
        });

        ApiManager.callGetOtherApps(self, new IApiCallback() {
            @Override
            public void responseSuccess(String response) {
                // The reply is stored before processServerReply runs, so the parse reads the new
                // text. On failure the stored text is left as it was.
                preferenceManager.setQueryServer(response);
                processServerReply();
            }

            @Override
            public void responseFailWithCode(int responseCode) {
                processServerReply();
            }
        });
    }

    private void processServerReply() {
        processParserOtherApps();
        displayDialogAlert();

        // Analytics is loaded only after the parse. The test base notes that loading
        // AnalyticsManager fixes its tracking id, so this order lets an id from the reply take
        // effect.
        AnalyticsManager.getInstance(self);
        AnalyticsManager.setAndSendScreenView(getClass().getSimpleName());

        // initFullScreenAds runs before the first-ads check, so loadAndDisplayInterstitial has an
        // interstitial to work on.
        AdsManager.getInstance(self).initFullScreenAds();
        if (ConstantConfig.IS_FIRST_ADS) {
            AdsManager.getInstance(self).loadAndDisplayInterstitial();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back closes the screen only if displayInterstitialQuitApp does
        // so.
        AdsManager.getInstance(self).displayInterstitialQuitApp();
    }
}
