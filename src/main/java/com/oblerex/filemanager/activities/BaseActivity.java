/*
 * Reads a cached server response from shared preferences and parses it into a static list of app
 * entries. It then uses the entry whose id matches this app to set global flags and values in
 * ConstantConfig and ConfigApp. processParserOtherApps fixes the order: parse, apply settings,
 * maybe show an update dialog, then filter the list down to the apps to promote. The list and the
 * matched entry are static, so every activity in the process shares them. Dialog buttons and list
 * clicks end in processUpdateApp, which opens a store listing by package id.
 */
package com.oblerex.filemanager.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.oblerex.filemanager.R;
import com.oblerex.filemanager.adextends.manager.DialogManager;
import com.oblerex.filemanager.adextends.manager.ParserManager;
import com.oblerex.filemanager.adextends.manager.SharedPreferenceManager;
import com.oblerex.filemanager.adextends.manager.ToastManager;
import com.oblerex.filemanager.adextends.model.MoreApp;
import com.oblerex.filemanager.adextends.utility.Compatibility;
import com.oblerex.filemanager.adextends.utility.StringUtility;
import com.oblerex.filemanager.appConfig.ConfigApp;
import com.oblerex.filemanager.appConfig.ConstantConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {

    /**
     * Lets anonymous listeners use this activity as a Context; it is assigned in onCreate, so it
     * is null before that.
     */
    protected BaseActivity self;
    protected TextView customTitleTextView;
    protected View customTitleView;
    protected SharedPreferenceManager preferenceManager;

    // ads
    public static ArrayList<MoreApp> moreAppList = new ArrayList<MoreApp>();
    /**
     * Starts as an empty entry and is replaced only when processSetInfoApp finds a match, but
     * getPromoAppList and both dialogs read it either way.
     */
    public static MoreApp currentApp = new MoreApp();
    public static int dayCurrent = 0;

    public static ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        preferenceManager = SharedPreferenceManager.getInstance(self);

        Compatibility.enableStrictMode();
    }

    /**
     * The order matters: processSetInfoApp must run before displayDialogUpdate, which reads
     * IS_UPDATE and currentApp, and before getPromoAppList, which filters by the matched entry's
     * developer and related ids. The parsed list replaces any earlier content rather than being
     * merged with it.
     */
    protected void processParserOtherApps() {
        String response = SharedPreferenceManager.getInstance(self).getQueryServer();

        moreAppList = ParserManager.parseGetMoreAppResponse(response);
        processSetInfoApp();
        displayDialogUpdate();
        getPromoAppList();

    }

    protected void createActionBarBack() {
    }

    /**
     * Only the first entry whose app id equals ConfigApp.APP_ID, ignoring case, is used. If none
     * matches, currentApp and every ConstantConfig value keep their previous state. Each 0/1 flag
     * becomes true only for exactly 1.
     */
    protected void processSetInfoApp() {
        if (moreAppList.size() > 0) {
            for (int i = 0; i < moreAppList.size(); i++) {
                if (moreAppList.get(i).getAppId().equalsIgnoreCase(ConfigApp.APP_ID)) {
                    currentApp = moreAppList.get(i);

                    if (currentApp.getIsAdsFull() == 1) {
                        ConstantConfig.IS_DISPLAY_FULLSCREEN_ADS = true;
                    } else {
                        ConstantConfig.IS_DISPLAY_FULLSCREEN_ADS = false;
                    }

                    if (currentApp.getIsAdsBanner() == 1) {
                        ConstantConfig.IS_DISPLAY_ADS = true;
                    } else {
                        ConstantConfig.IS_DISPLAY_ADS = false;
                    }

                    if (currentApp.getIsAdsFirst() == 1) {
                        ConstantConfig.IS_FIRST_ADS = true;
                    } else {
                        ConstantConfig.IS_FIRST_ADS = false;
                    }

                    if (currentApp.getIsAlbum() == 1) {
                        ConstantConfig.IS_ALBUM = true;
                    } else {
                        ConstantConfig.IS_ALBUM = false;
                    }

                    if (currentApp.getIsAdsLocal() == 1) {
                        ConstantConfig.IS_DISPLAY_LOCAL_ADS = true;
                    } else {
                        ConstantConfig.IS_DISPLAY_LOCAL_ADS = false;
                    }

                    // Copied as-is with no range check; getPromoAppList may later override it when
                    // IS_ALBUM is off.
                    ConstantConfig.TYPE_ADS_LOCAL = currentApp.getIsAdsRelated();

                    // The numeric limits below are overwritten only by positive values, so a zero
                    // or negative from the server keeps the previous setting.
                    if (currentApp.getTimeAds() > 0) {
                        ConstantConfig.TIMER_ADS_SERVICE = currentApp.getTimeAds();
                    }

                    if (currentApp.getNumberAds() > 0) {
                        ConstantConfig.TIMER_ADS_VALUE_MODUL = currentApp.getNumberAds();
                    }

                    if (currentApp.getNumberAdsLocal() > 0) {
                        ConstantConfig.NUMBER_DISPLAY_LOCAL = currentApp.getNumberAdsLocal();
                    }

                    if (currentApp.getNumberDayInstall() > 0) {
                        ConstantConfig.NUMBER_DAY_DISPLAY = currentApp.getNumberDayInstall();
                    }

                    if (currentApp.getIsForceUpdate() == 1) {
                        ConstantConfig.IS_FORCE_UPDATE = true;
                    } else {
                        ConstantConfig.IS_FORCE_UPDATE = false;
                    }

                    // An empty server version leaves IS_UPDATE unchanged. Otherwise any difference
                    // sets it, not only a newer version: server "2.0" against installed "2.1"
                    // still sets it. If the package lookup throws, "1.0" is compared instead.
                    if (currentApp.getVersion().length() > 0) {
                        String currentVersionApp = "1.0";
                        try {
                            currentVersionApp = self.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                        } catch (Exception e) {

                        }
                        if (!currentApp.getVersion().equalsIgnoreCase(currentVersionApp)) {
                            ConstantConfig.IS_UPDATE = true;
                        } else {
                            ConstantConfig.IS_UPDATE = false;
                        }
                    }

                    // Empty strings here and for the alert link and message keep whatever value
                    // was set before.
                    if (currentApp.getAnalyticsId().length() > 0) {
                        ConfigApp.ANALYTICS_ID = currentApp.getAnalyticsId();
                    }

                    if (currentApp.getAdFullId().length() > 0) {
                        ConfigApp.AD_UNIT_ID_FULLSCREEN = currentApp.getAdFullId();
                    }

                    if(currentApp.getIsAlert()==1){
                        ConstantConfig.IS_ALERT= true;
                    }else{
                        ConstantConfig.IS_ALERT= false;
                    }

                    if(currentApp.getLinkAlert().length()>0){
                        ConstantConfig.LINK_ALERT= currentApp.getLinkAlert();
                    }
                    if(currentApp.getAlertMessage().length()>0){
                        ConstantConfig.MESSAGE_ALERT= currentApp.getAlertMessage();
                    }
                    // Unlike the limits above, this is applied even when it is zero or negative.
                    ConstantConfig.NUMBER_CLICK = currentApp.getNumberClickAds();
                    // Later entries with the same id are ignored.
                    break;
                }
            }
        }

    }

    /**
     * Reads state set by processSetInfoApp. The body text comes from the matched entry's update
     * message, and the same cancellable dialog is shown whether or not IS_FORCE_UPDATE is set.
     */
    protected void displayDialogUpdate() {
        if (ConstantConfig.IS_UPDATE) {
            if (ConstantConfig.IS_FORCE_UPDATE) {
            }
            displayUpdateMaterialDialog(self, self.getString(R.string.update_app), currentApp.getMessageUpdate());
        }
    }


    /**
     * The update link is read from currentApp when the positive button is pressed, not when the
     * dialog is built. The negative button only cancels the dialog.
     */
    public void displayUpdateMaterialDialog(Context context, String title, String text) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.theme(Theme.LIGHT);
        builder.title(title);
        builder.content(text);
        builder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {
                processUpdateApp(currentApp.getLinkUpdate());
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.cancel();
            }

        });
        builder.positiveText(R.string.update);
        builder.negativeText(R.string.cancel);
        builder.build().show();
    }
    /**
     * Not part of processParserOtherApps, so callers must invoke it after processSetInfoApp has
     * set IS_ALERT. The button opens the alert link in the store when one exists; otherwise it
     * closes the dialog through DialogManager.
     */
    protected void displayDialogAlert() {
        if (ConstantConfig.IS_ALERT) {
            DialogManager.alertMessageDialog(self, self.getString(R.string.app_name),
                    currentApp.getAlertMessage(),  true, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (currentApp.getLinkAlert().length() > 0) {
                                processUpdateApp(currentApp.getLinkAlert());
                            } else {
                                DialogManager.closeAlertDialog();
                            }

                        }
                    });
        }
    }

    /**
     * Replaces moreAppList with the apps to promote. When IS_ALBUM is off, developer mode is
     * forced whatever type the server sent. Developer mode keeps entries with the same developer
     * id, ignoring case, except this app. Related mode keeps entries whose id is in the related
     * list. Any other type leaves the list unfiltered.
     */
    protected void getPromoAppList() {

        if (!ConstantConfig.IS_ALBUM)
            ConstantConfig.TYPE_ADS_LOCAL = ConstantConfig.TYPE_ADS_DEVELOPPER;

        if (ConstantConfig.TYPE_ADS_LOCAL == ConstantConfig.TYPE_ADS_DEVELOPPER) {

            ArrayList<MoreApp> tempList = new ArrayList<MoreApp>();

            for (MoreApp moreApp : moreAppList) {

                if (moreApp.getDevelopperId().equalsIgnoreCase(currentApp.getDevelopperId()) && !moreApp.getAppId().equalsIgnoreCase(currentApp.getAppId())) {
                    tempList.add(moreApp);
                }
            }
            moreAppList = tempList;


        } else if (ConstantConfig.TYPE_ADS_LOCAL == ConstantConfig.TYPE_ADS_RELATED) {
            // Example: "a;b;b" gives keys a and b, so duplicates collapse. Lookup by id here is
            // case-sensitive, unlike the self-exclusion check that follows.
            String[] arrAppId = currentApp.getRelatedAppId().split(";");
            HashMap<String, String> appIdMaps = new HashMap<String, String>();
            for (int i = 0; i < arrAppId.length; i++) {
                appIdMaps.put(arrAppId[i], arrAppId[i]);
            }

            ArrayList<MoreApp> tempList = new ArrayList<MoreApp>();
            for (MoreApp moreApp : moreAppList) {
                if (appIdMaps.containsKey(moreApp.getAppId()) && !moreApp.getAppId().equalsIgnoreCase(currentApp.getAppId())) {
                    tempList.add(moreApp);
                }

            }
            moreAppList = tempList;
        }


    }

    public void processUpdateApp(String idPackage) {
        Uri uri = Uri.parse("market://details?id=" + idPackage);


        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            self.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ToastManager.showShortToastMessage(self, R.string.couldnt_load_app_on_market);
        }
    }

    /**
     * position indexes the current, already filtered moreAppList, so the list view's adapter must
     * be built from that same list.
     */
    protected AdapterView.OnItemClickListener onItemMoreAppClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            MoreApp app = moreAppList.get(position);
            String idSelect = StringUtility.getPackageId(app.getLinkRedirect());

            processUpdateApp(idSelect);
        }
    };

    /**
     * Unlike processUpdateApp, an ActivityNotFoundException is not caught here and reaches the
     * caller. Both navigation helpers apply the push_in/push_out transition after starting.
     */
    protected void gotoWebPage(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
        overridePendingTransition(R.anim.push_in, R.anim.push_out);
    }

    /**
     * The intent is built with the given context but started from this activity.
     */
    public void gotoActivity(Context context, Class<?> cla) {
        Intent intent = new Intent(context, cla);
        startActivity(intent);
        overridePendingTransition(R.anim.push_in, R.anim.push_out);
    }


}
