/*
 * Checks the rules BaseActivity, ParserManager and AdsManager apply to the other-apps data, using
 * hand-built MoreApp lists and static config. Tests set ConstantConfig and ConfigApp fields
 * directly. Each setup relies on the static list and config that the code under test reads.
 */
package com.oblerex.filemanager.activities;

import android.os.StrictMode;

import com.google.android.gms.ads.InterstitialAd;
import com.oblerex.filemanager.AppTestBase;
import com.oblerex.filemanager.adextends.manager.AdsManager;
import com.oblerex.filemanager.adextends.manager.ParserManager;
import com.oblerex.filemanager.adextends.model.MoreApp;
import com.oblerex.filemanager.appConfig.ConfigApp;
import com.oblerex.filemanager.appConfig.ConstantConfig;
import com.oblerex.filemanager.ui.drawer.SectionItem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.OtherAppsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppRulesTest extends AppTestBase {

    private static MoreApp app(String appId, String developperId) {
        MoreApp app = new MoreApp();
        app.setAppId(appId);
        app.setDevelopperId(developperId);
        return app;
    }

    /**
     * getPromoAppList leaves its result in the static moreAppList, which is read back here.
     */
    private static List<String> promoIds(BaseActivity activity) {
        activity.getPromoAppList();
        List<String> ids = new ArrayList<String>();
        for (MoreApp app : BaseActivity.moreAppList) {
            ids.add(app.getAppId());
        }
        return ids;
    }

    @Test
    public void setInfoAppKeepsSettingsOnZeroOrEmptyValues() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        MoreApp self = app("A361", "d1");
        self.setIsAdsFull(2);
        // This app is listed second, so processSetInfoApp must search the list rather than take
        // the first entry.
        BaseActivity.moreAppList = new ArrayList<MoreApp>(Arrays.asList(app("a2", "d1"), self));
        // These values are preset so the test can see that zero and empty fields leave them in
        // place.
        ConstantConfig.NUMBER_DISPLAY_LOCAL = 7;
        ConfigApp.AD_UNIT_ID_FULLSCREEN = "kept";

        activity.processSetInfoApp();
        assertSame(self, BaseActivity.currentApp);
        assertFalse(ConstantConfig.IS_DISPLAY_FULLSCREEN_ADS);
        assertEquals(7, ConstantConfig.NUMBER_DISPLAY_LOCAL);
        assertEquals("kept", ConfigApp.AD_UNIT_ID_FULLSCREEN);

        // The second pass shows that non-zero and non-empty values do replace the settings.
        self.setNumberAdsLocal(3);
        self.setAdFullId("sent");
        activity.processSetInfoApp();
        assertEquals(3, ConstantConfig.NUMBER_DISPLAY_LOCAL);
        assertEquals("sent", ConfigApp.AD_UNIT_ID_FULLSCREEN);
    }

    @Test
    public void promoListTypesAlwaysDropThisApp() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        BaseActivity.currentApp = app("a361", "d1");
        BaseActivity.currentApp.setRelatedAppId("a3;a4;a361");
        // currentApp is in the list and even among its own related ids, yet every expected result
        // leaves it out.
        List<MoreApp> all = Arrays.asList(BaseActivity.currentApp, app("a2", "d1"), app("a3", "d2"), app("a4", "d1"));
        ConstantConfig.IS_ALBUM = true;

        // Type 1 keeps the other apps of currentApp's developer d1, so the result is a2 and a4,
        // while a3 from d2 is dropped.
        ConstantConfig.TYPE_ADS_LOCAL = 1;
        // A fresh list is given each time because getPromoAppList replaces moreAppList.
        BaseActivity.moreAppList = new ArrayList<MoreApp>(all);
        assertEquals(Arrays.asList("a2", "a4"), promoIds(activity));

        // Type 2 keeps the related ids a3 and a4, and drops a361 even though it is listed.
        ConstantConfig.TYPE_ADS_LOCAL = 2;
        BaseActivity.moreAppList = new ArrayList<MoreApp>(all);
        assertEquals(Arrays.asList("a3", "a4"), promoIds(activity));

        // With IS_ALBUM false, type 2 gives the developer result a2 and a4 again.
        ConstantConfig.IS_ALBUM = false;
        BaseActivity.moreAppList = new ArrayList<MoreApp>(all);
        assertEquals(Arrays.asList("a2", "a4"), promoIds(activity));
    }

    @Test
    public void parserKeepsItemWithoutNumericRate() {
        String reply = OtherAppsServer.encrypt("{\"otherapps\":[{\"app\":{\"appId\":\"a1\",\"rate\":\"4\"}},"
                + "{\"app\":{\"appId\":\"a2\",\"rate\":\"good\"}},{\"app\":{\"appId\":\"a3\",\"rate\":\"5\"}}]}");

        List<MoreApp> apps = ParserManager.parseGetMoreAppResponse(reply);

        // The item with the non-numeric rate is kept, and the order is kept with it.
        assertEquals(3, apps.size());
        assertEquals("a2", apps.get(1).getAppId());
        assertEquals("a3", apps.get(2).getAppId());
        // An unencrypted reply gives an empty list rather than an exception.
        assertTrue(ParserManager.parseGetMoreAppResponse("not encrypted").isEmpty());
    }

    @Test
    public void jsonGettersSectionItemAndStrictMode() throws Exception {
        JSONObject object = new JSONObject("{\"n\":12,\"f\":4.7,\"b\":true,\"nil\":null,\"o\":{}}");
        // A number reads as its text "12", and a JSON null reads as "".
        assertEquals("12", ParserManager.getStringValue(object, "n"));
        assertEquals("", ParserManager.getStringValue(object, "nil"));
        // 4.7 reads as 4, so fractions are cut, and a missing key gives 0.
        assertEquals(4, ParserManager.getIntValue(object, "f"));
        assertEquals(0, ParserManager.getIntValue(object, "missing"));
        assertEquals(12L, ParserManager.getLongValue(object, "n"));
        assertEquals(4.7, ParserManager.getDoubleValue(object, "f"), 0);
        assertTrue(ParserManager.getBooleanValue(object, "b"));
        // A number is not read as true.
        assertFalse(ParserManager.getBooleanValue(object, "n"));
        assertEquals(0, ParserManager.getJSONObject(object, "o").length());
        // An object getter on a number, or an array getter on an object, gives null.
        assertNull(ParserManager.getJSONObject(object, "n"));
        assertNull(ParserManager.getJSONArray(object, "o"));
        assertTrue(new SectionItem().isSection());

        // Starting from the lax policy shows that creating BaseActivity installs a stricter one.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        Robolectric.buildActivity(BaseActivity.class).create();
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void localAdsCountResetsAndSkipsInterstitial() {
        AdsManager ads = AdsManager.getInstance(Robolectric.buildActivity(BaseActivity.class).create().get());
        ads.initFullScreenAds();
        ConstantConfig.IS_DISPLAY_LOCAL_ADS = true;
        ConstantConfig.IS_DISPLAY_FULLSCREEN_ADS = true;
        ConstantConfig.NUMBER_DISPLAY_LOCAL = 2;

        // With NUMBER_DISPLAY_LOCAL 2, the calls true, false, true, true give false, false, false,
        // true. The count is back at 0 after the true result.
        assertFalse(ads.displayLocalAds(true));
        assertFalse(ads.displayLocalAds(false));
        assertFalse(ads.displayLocalAds(true));
        assertTrue(ads.displayLocalAds(true));
        assertEquals(0, AdsManager.numberDisplayAds);

        // Idling lets the shadowed load finish, so isLoaded is true before the display calls.
        ads.interstitial.loadAd(null);
        shadowOf(ads.context.getMainLooper()).idle();
        AdsManager.numberDisplayAds = 2;
        // With numberDisplayAds at 2, the first call leaves the loaded ad unshown. Only the second
        // call writes an InterstitialAd log entry.
        ads.displayInterstitial(true);
        assertTrue(ads.interstitial.isLoaded());
        ads.displayInterstitial(true);
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
    }
}
