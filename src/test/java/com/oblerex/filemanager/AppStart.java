/*
 * Prints what a user would see instead of asserting anything. launch builds whichever activity the
 * manifest marks as launcher and idles the main looper until the reply has been handled. start
 * then prints the screen and dialog texts, presses Back, and prints the ad and analytics log lines
 * and whether the app closed. idleUntil gives up silently after ten seconds, so a slow server
 * shows up as missing output, not as an error.
 */
package com.oblerex.filemanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.InterstitialAd;
import com.oblerex.filemanager.adextends.manager.AdsManager;
import com.oblerex.filemanager.appConfig.WebServiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as users start it: run with -Dtest=AppStart -Ddomain=http://127.0.0.1:PORT/ while the
 * stand-in server runs. Starts the launcher activity, waits until the server's reply is handled,
 * and prints what the screen shows, the ad and analytics log, and what Back does.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Without the domain property, the configured domain is kept.
        WebServiceConfig.DOMAIN = System.getProperty("domain", WebServiceConfig.DOMAIN);
        Activity activity = launch();
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        // ShadowDialog lists every dialog ever shown, so dismissed ones are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        activity.onBackPressed();
        // Waits for finishing, because any close happens through the main looper rather than
        // inside onBackPressed.
        idleUntil(activity, true);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only the ad and analytics tags are printed, from all the logs gathered during the
            // run, Back included.
            if (item.tag.equals(InterstitialAd.TAG) || item.tag.equals(Tracker.TAG)) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        System.out.println("Back: app closed = " + activity.isFinishing());
    }

    /**
     * Starts the launcher activity of the manifest and returns it once the server's reply, or
     * the failed request, has been handled.
     */
    public static Activity launch() throws Exception {
        // The launcher is read from the manifest, so the run follows a change of launcher activity
        // without editing this class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start and resume, so the request is already
        // sent when it returns.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        idleUntil(activity, false);
        return activity;
    }

    /**
     * Runs the main looper until the reply is handled (the interstitial exists) or, with
     * finishing, until the activity finishes; ten seconds at most.
     */
    public static void idleUntil(Activity activity, boolean finishing) throws InterruptedException {
        // Polls every 20 ms for at most ten seconds. On timeout it returns without an error, and
        // the caller goes on with the state reached.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Idling runs the queued main-thread work, such as AsyncTask results, that the reply
            // path needs.
            shadowOf(activity.getMainLooper()).idle();
            // An existing interstitial shows that processServerReply has run initFullScreenAds, on
            // success and on failure alike.
            if (finishing ? activity.isFinishing() : AdsManager.instance != null && AdsManager.instance.interstitial != null) {
                return;
            }
        }
    }

    /**
     * The texts of the shown TextViews (buttons included) under root.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        // isShown also needs visible ancestors, so text in hidden containers is left out, as are
        // empty texts.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        // Depth first in child order, so the list follows the view tree from top to bottom.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
