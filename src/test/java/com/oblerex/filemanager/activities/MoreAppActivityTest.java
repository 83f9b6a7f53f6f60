/*
 * Robolectric tests of the free-apps screen. It is built from the very intent that the main
 * screen's button starts, lists the promo apps from the reply with their icons and counts, opens
 * the market page of a tapped app and falls back to a toast when no activity can open it. The
 * tests read texts from the whole decor view, poll the looper until the icons are loaded and check
 * that the toolbar's navigation button and the home item both finish the screen.
 */
package com.oblerex.filemanager.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.oblerex.filemanager.AppStart;
import com.oblerex.filemanager.AppTestBase;
import com.oblerex.filemanager.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreAppActivityTest extends AppTestBase {

    /**
     * Launches the main screen first so the reply is applied, then builds MoreAppActivity from the
     * intent the button started; setup runs create, start and resume.
     */
    private static MoreAppActivity openFreeApps() throws Exception {
        Activity main = AppStart.launch();
        main.findViewById(R.id.free_app_button).performClick();
        return Robolectric.buildActivity(MoreAppActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.t3xj8b9yq91818fzkh8r1ha_8i50_m3fnzq40_xdb);
    }

    /**
     * getChildAt indexes the rows that are laid out, so row 0 and row 1 exist only after the list
     * has laid them out; before that this throws NullPointerException.
     */
    private static ImageView icon(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.jfuwyeql6qfoejz5mo059u2qte7wom1x4bqxsmi9w);
    }

    @Test
    public void freeAppsScreenListsPromoAppsWithIcons() throws Exception {
        MoreAppActivity screen = openFreeApps();
        assertEquals("Free apps", screen.toolbar.getTitle().toString());
        assertEquals(Color.parseColor("#FF9800"), ((ColorDrawable) screen.toolbar.getBackground()).getColor());

        ListView list = list(screen);
        // Polls for up to 10 seconds, idling the main looper every 20 ms, until two rows exist and
        // both icons are set, since the icons are loaded asynchronously. On timeout the loop just
        // ends and the assertions below fail.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && (list.getChildCount() < 2 || icon(list, 0).getDrawable() == null || icon(list, 1).getDrawable() == null); Thread.sleep(20)) {
            shadowOf(screen.getMainLooper()).idle();
        }
        // Per row, the order is name, description and then the two counts, which are shown with
        // thousands separators, for example 1,500,000.
        assertEquals(Arrays.asList("Free apps", "Photo Gallery", "Your photos, sorted by date", "12,345", "678",
                "Music Player", "Plays every file on your phone", "1,500,000", "23,456"),
                AppStart.texts(screen.getWindow().getDecorView()));
        // A 48-pixel-wide bitmap matches the 48×48 PNG the server draws, so row 0's icon was
        // downloaded. Row 1 shows a drawable taken from the app's resources.
        assertEquals(48, ((BitmapDrawable) icon(list, 0).getDrawable()).getBitmap().getWidth());
        assertEquals(R.drawable.v67vsjhzlx8uatzw_wspz8w11nl_4f2zpzz7494qf, shadowOf(icon(list, 1).getDrawable()).getCreatedFromResId());

        // The toolbar's navigation button is its ImageView child; clicking it finishes the screen.
        for (int i = 0; i < screen.toolbar.getChildCount(); i++) {
            if (screen.toolbar.getChildAt(i) instanceof ImageView) {
                screen.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyEmptyTextWhenNoPromoAppLeft() throws Exception {
        // Changing the developer id of the entry named File… leaves no promo app, so the list
        // shows only its empty text.
        editCatalogue("\"developperId\": \"d1\", \"nameApp\": \"File", "\"developperId\": \"d9\", \"nameApp\": \"File");
        MoreAppActivity screen = openFreeApps();

        assertEquals(Arrays.asList("Free apps", "No apps to show"), AppStart.texts(screen.getWindow().getDecorView()));

        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappedPromoAppOpensItsMarketPageOrToast() throws Exception {
        MoreAppActivity screen = openFreeApps();
        // Idling lets the adapter lay out the rows before they are clicked.
        shadowOf(screen.getMainLooper()).idle();
        ListView list = list(screen);

        // performItemClick and a direct call to onItemMoreAppClick reach the same handler; each
        // opens the market page of that row's package.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals("market://details?id=com.oblerex.music", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.onItemMoreAppClick.onItemClick(list, list.getChildAt(0), 0, 0);
        assertEquals("market://details?id=com.oblerex.gallery", shadowOf(screen).getNextStartedActivity().getDataString());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity can take an intent. The screen then shows a toast instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Couldn't open the app on the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gotoWebPageOpensUrlWithPushAnimations() {
        // Built without the main screen's intent: gotoWebPage needs no reply data.
        MoreAppActivity screen = Robolectric.buildActivity(MoreAppActivity.class).setup().get();

        screen.gotoWebPage("https://apps.example/help");

        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://apps.example/help", page.getDataString());
        assertEquals(R.anim.push_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }
}
