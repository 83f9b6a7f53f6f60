/*
 * Shows a screen hosting MoreAppFragment under a toolbar tinted with the user's saved skin color.
 * The toolbar's navigation icon and the home menu item both close the screen. As a BaseActivity
 * subclass it shares the static promoted-app list, but nothing here loads or filters it.
 */
package com.oblerex.filemanager.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.oblerex.filemanager.R;
import com.oblerex.filemanager.adextends.fragment.MoreAppFragment;
import com.oblerex.filemanager.utils.PreferenceUtils;

public class MoreAppActivity extends BaseActivity {

    public SharedPreferences Sp;
    public int skin_color;
    public String skin;
    int hidemode;
    public int paddingTop;

    public Toolbar toolbar;
    int mToolbarHeight;

    boolean stopAnims = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.gs9vl9fz9k7pzejkvlknzw1ldv04f_k3bh6ryzdd9);

        toolbar = findViewById(R.id.npj4ub9lgeiw0h8_ki09vz_3yws7qbov8r88bi2_g);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.free_app));
        toolbar.setNavigationIcon(R.drawable.k0282tc0g84l9dbuw92ur6ou73liv2602acjj15pn);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Uses palette position 11 when none is saved. The resulting string must be a format
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        String skin = PreferenceUtils.getSkinColor(Sp.getInt("skin_color_position", 11));
        skin_color = Color.parseColor(skin);
        toolbar.setBackgroundColor(skin_color);

        MoreAppFragment moreAppFragment = new MoreAppFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, such as one restored after
        // recreation, before adding the new one.
        ft.replace(R.id.lbx0h9vp6d4d81w044rsfjj2ag9tpb4ei30sozsts, moreAppFragment);
        ft.commit();
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
/*
 * Handle other options,you can also handle Actionbar item click here.
 */
        switch (item.getItemId()) {

            // Home finishes the activity, and the superclass is still called afterwards to produce
            // the return value.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
