/*
 * Robolectric tests of the main screen's start-up. Launching fetches the other-apps reply and
 * applies it to the app id, the interstitial ad unit and the promo list, then shows an update
 * prompt and a rating alert, shows a first interstitial and sends a screen view. Each test
 * launches through AppStart.launch, then checks shown dialogs, started intents and the log lines
 * that InterstitialAd.show and Tracker.send write under their tags; ads and hits are counted by
 * those lines. Some tests edit the catalogue before launching to reach the other branch of a
 * choice.
 */
package com.oblerex.filemanager.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.InterstitialAd;
import com.oblerex.filemanager.AppStart;
import com.oblerex.filemanager.AppTestBase;
import com.oblerex.filemanager.R;
import com.oblerex.filemanager.adextends.manager.AdsManager;
import com.oblerex.filemanager.adextends.manager.AnalyticsManager;
import com.oblerex.filemanager.adextends.manager.SharedPreferenceManager;
import com.oblerex.filemanager.adextends.model.MoreApp;
import com.oblerex.filemanager.appConfig.ConfigApp;
import com.oblerex.filemanager.appConfig.WebServiceConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * Reads the static BaseActivity.moreAppList in list order, so an assertion also checks the
     * order of the promo apps.
     */
    private static List<String> promoNames() {
        List<String> names = new ArrayList<String>();
        for (MoreApp app : BaseActivity.moreAppList) {
            names.add(app.getNameApp());
        }
        return names;
    }

    /**
     * Each call takes the next intent off the shadow's queue, so two calls in one test check two
     * different starts. With nothing started, getNextStartedActivity gives null and this throws
     * NullPointerException.
     */
    private static String startedUri(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void startAppliesReplyAndButtonOpensFreeApps() throws Exception {
        // The launch runs the whole start-up, including the request to the server and the dialogs
        // that follow it.
        Activity main = AppStart.launch();

        assertEquals(Arrays.asList("Free apps"), AppStart.texts(main.findViewById(android.R.id.content)));
        // The app id and the ad unit are only checked after launch, so they must have been set
        // from the applied reply.
        assertEquals("a361", BaseActivity.currentApp.getAppId());
        assertEquals("stub-interstitial-361", ConfigApp.AD_UNIT_ID_FULLSCREEN);
        assertEquals(Arrays.asList("Photo Gallery", "Music Player"), promoNames());

        // The free-apps button only starts MoreAppActivity and sets the push transition; the
        // screen itself is tested in MoreAppActivityTest.
        main.findViewById(R.id.free_app_button).performClick();
        assertEquals(MoreAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.push_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_out, shadowOf(main).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void failedRequestParsesStoredReply() throws Exception {
        // The first launch stores the reply. The promo list and the AdsManager instance are then
        // dropped so the second launch cannot reuse what the first one built.
        AppStart.launch();
        BaseActivity.moreAppList = new ArrayList<MoreApp>();
        AdsManager.instance = null;
        // Appending "missing/" sends the next request to a path the server has no handler for, so
        // the request fails. The list can then only be rebuilt from the reply stored by the first
        // launch.
        WebServiceConfig.DOMAIN += "missing/";

        AppStart.launch();

        assertEquals(Arrays.asList("Photo Gallery", "Music Player"), promoNames());
    }

    @Test
    public void replyIsKeptInSummerBubbleUntilCleared() throws Exception {
        AppStart.launch();
        // Mode 0 is MODE_PRIVATE. The raw reply sits under VALUE_QUERY_SERVER, so a non-empty
        // string shows that the reply was stored.
        SharedPreferences file = RuntimeEnvironment.getApplication().getSharedPreferences("SUMMER_BUBBLE", 0);
        assertTrue(file.getString("VALUE_QUERY_SERVER", "").length() > 0);

        // clearAllData empties the whole SUMMER_BUBBLE file, not only the reply key, which is why
        // getAll is checked.
        SharedPreferenceManager.getInstance(null).clearAllData();

        assertTrue(file.getAll().isEmpty());
    }

    @Test
    public void updatePromptCancelsOrOpensMarket() throws Exception {
        Activity main = AppStart.launch();
        // The update prompt is the first dialog shown and the only MaterialDialog; the rating
        // alert is a plain AlertDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Update available", dialog.getTitleView().getText().toString());
        assertEquals("Version 2.0 is out: faster search and a new look.", dialog.getContentView().getText().toString());

        // The negative button closes the prompt and starts nothing. Its positive button, clicked
        // after the dismissal, still reaches its handler and opens the market page of the app's
        // own package.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.oblerex.filemanager", startedUri(main));
    }

    @Test
    public void noUpdatePromptForInstalledVersion() throws Exception {
        // With the served version equal to the installed one, no MaterialDialog is shown. Other
        // dialogs, such as the alert, still appear, hence the instanceof check instead of an empty
        // list.
        editCatalogue("\"version\": \"2.0\"", "\"version\": \"1.0\"");
        AppStart.launch();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof MaterialDialog);
        }
    }

    @Test
    public void alertButtonOpensAlertLink() throws Exception {
        Activity main = AppStart.launch();
        // texts walks the alert's whole decor view, so the order is title, message, then the
        // button label.
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(Arrays.asList("File Manager", "Enjoying File Manager? Rate it on the market.", "OK"),
                AppStart.texts(alert.getWindow().getDecorView()));

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog dispatches a button click through a handler message, so the main looper must
        // be idled before the listener has run.
        shadowOf(main.getMainLooper()).idle();

        assertEquals("market://details?id=com.oblerex.filemanager", startedUri(main));
    }

    @Test
    public void alertWithoutLinkOnlyCloses() throws Exception {
        // An empty linkAlert makes the OK button only close the alert without starting any intent.
        editCatalogue("\"linkAlert\": \"com.oblerex.filemanager\"", "\"linkAlert\": \"\"");
        Activity main = AppStart.launch();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();

        assertFalse(alert.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void firstAdAtStartAndBackShowsAdThenQuits() throws Exception {
        Activity main = AppStart.launch();
        // InterstitialAd.show writes one line per shown ad, ending with the ad unit. One line
        // means exactly one ad was shown at start, under the unit from the reply.
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(InterstitialAd.TAG).get(0).msg.endsWith("stub-interstitial-361"));

        // Back shows a second ad and quits only once it closes. Loading and closing are both
        // posted to the main looper, so the looper is idled until the activity finishes.
        main.onBackPressed();
        AppStart.idleUntil(main, true);

        assertEquals(2, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutAdsNoFirstAdAndBackQuitsAtOnce() throws Exception {
        // With both ad flags at 0, no ad is shown at start and back finishes at once, with no
        // looper idling needed.
        editCatalogue("\"isAdsBanner\": 1, \"isAdsFirst\": 1", "\"isAdsBanner\": 0, \"isAdsFirst\": 0");
        Activity main = AppStart.launch();

        main.onBackPressed();

        assertTrue(main.isFinishing());
        assertTrue(ShadowLog.getLogsForTag(InterstitialAd.TAG).isEmpty());
    }

    @Test
    public void screenViewSentUnderServerIdUntilOptOut() throws Exception {
        AppStart.launch();
        // The single hit is the screen view. Its log line prints the sorted field map, so
        // "&cd=MainActivity" and the tracking id from the reply appear as key=value text.
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag(Tracker.TAG);
        assertEquals(1, hits.size());
        assertTrue(hits.get(0).msg, hits.get(0).msg.contains("&cd=MainActivity"));
        assertTrue(hits.get(0).msg, hits.get(0).msg.contains("&tid=UA-STUB-361"));

        AnalyticsManager.sendEvent("files", "open", "main");
        // The event is the second hit, after the screen view.
        assertTrue(ShadowLog.getLogsForTag(Tracker.TAG).get(1).msg.contains("&ea=open"));
        // Preferences hold their listeners weakly; the toggle must still work after a collection.
        WeakReference<Object> probe = new WeakReference<Object>(new Object());
        // Spins until the probe is cleared, which proves that at least one collection has run
        // before the preference changes.
        while (probe.get() != null) {
            System.gc();
        }
        // Setting trackingPreference to true opts out, so the event sent next writes no line and
        // the count stays at 2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("trackingPreference", true).commit();
        AnalyticsManager.sendEvent("files", "open", "main");

        assertEquals(2, ShadowLog.getLogsForTag(Tracker.TAG).size());
    }

    @Test
    public void storedOptOutSendsNothing() throws Exception {
        // The opt-out is stored before launch, so not even the start-up screen view is sent.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("trackingPreference", true).commit();
        AppStart.launch();
        assertTrue(ShadowLog.getLogsForTag(Tracker.TAG).isEmpty());
    }
}
