/*
 * Shows the list of other apps. onCreateView inflates the layout and connects a ListView to a
 * MoreAppAdapter and an item-click listener. onViewCreated then points both this fragment and the
 * adapter at the static BaseActivity.moreAppList and switches between the list and a "no app"
 * text. Clicking a row turns that entry's redirect link into a package id for processUpdateApp.
 * The adapter must exist before the data step, which holds because onCreateView runs before
 * onViewCreated.
 */
package com.oblerex.filemanager.adextends.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblerex.filemanager.R;
import com.oblerex.filemanager.activities.BaseActivity;
import com.oblerex.filemanager.activities.MainActivity;
import com.oblerex.filemanager.adextends.adapter.MoreAppAdapter;
import com.oblerex.filemanager.adextends.manager.DialogManager;
import com.oblerex.filemanager.adextends.model.MoreApp;
import com.oblerex.filemanager.adextends.network.AsyncLongTaskListener;
import com.oblerex.filemanager.adextends.network.AsyncLongTaskProcess;
import com.oblerex.filemanager.adextends.utility.StringUtility;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

/**
 * MoreApp fragment
 */
public class MoreAppFragment extends ContentBaseFragment implements View.OnClickListener {

    public SharedPreferences Sp;
    public String skin;
    public int skin_color;
    public static final int TYPE_LINK_WEB = 1;
    public static final int TYPE_LINK_GOOGLE_PLAY = 0;
    View rootView;
    MainActivity mainActivity;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView listView;
    public int paddingTop;
    LinearLayoutManager mLayoutManager;
    StickyRecyclerHeadersDecoration headersDecor;
    View mToolBarContainer;
    int hidemode;
    int mToolbarHeight;
    boolean stopAnims = true;
    /**
     * Starts as an empty list so the adapter has something to bind. processCallServiceOtherApps
     * replaces this reference with the shared static list, so later changes through either
     * reference affect both.
     */
    private ArrayList<MoreApp> moreAppList = new ArrayList<>();
    private MoreAppAdapter moreAppAdapter = null;
    private TextView noAppTxt;
    private ListView moreAppListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private AsyncLongTaskProcess longTaskGetMoreApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        this.container = container;
        rootView = this.inflater.inflate(R.layout.i8mlngwcg45xfxo1wsdtiovxj8bj6wt1vmv85vbfr,
                this.container, false);

        noAppTxt = rootView.findViewById(R.id.kgnez05c4qfq6tfio9zgpeox_kwynncilndexks4l);
        moreAppListView = rootView.findViewById(R.id.t3xj8b9yq91818fzkh8r1ha_8i50_m3fnzq40_xdb);
        // The listener is a field initialised during construction, so it is already non-null when
        // onCreateView runs.
        moreAppListView.setOnItemClickListener(onListItemClick);
        moreAppAdapter = new MoreAppAdapter(context, moreAppList);
        moreAppListView.setAdapter(moreAppAdapter);

        return rootView;
    }

    /**
     * Clears running animations on the children of listView that are currently attached; rows
     * scrolled out of view are not touched.
     */
    public void stopAnim() {
        for (int j = 0; j < listView.getChildCount(); j++) {
            View v = listView.getChildAt(j);
            if (v != null) {
                v.clearAnimation();
            }
        }
    }

    void refresh() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // By now onCreateView has returned, so moreAppAdapter and the views that initData touches
        // already exist.
        initData();
    }

    private void initData() {
        processCallServiceOtherApps();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {

    }

    private AdapterView.OnItemClickListener onListItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

            // The position indexes moreAppList, which after loading is the same list the adapter
            // binds, so clicked rows and entries line up.
            MoreApp moreApp = moreAppList.get(position);

            String packageId = StringUtility.getPackageId(moreApp.getLinkRedirect());

            processUpdateApp(packageId);
        }
    };

    private void setVisibleNoApp() {
        // An empty list hides the ListView and shows the no-app text, and any entries do the
        // reverse, so exactly one of the two is visible after each load.
        if (moreAppList.size() > 0) {
            moreAppListView.setVisibility(View.VISIBLE);
            noAppTxt.setVisibility(View.GONE);
        } else {
            moreAppListView.setVisibility(View.GONE);
            noAppTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its before callback opens a progress dialog, progress appends entries to moreAppList, and
     * after closes the dialog.
     */
    private AsyncLongTaskListener asyncLongTaskGetMoreAppListener = new AsyncLongTaskListener() {

        @Override
        public void before() {
            DialogManager.showSimpleProgressDialog(context);
        }

        @Override
        public void progress() {

            // Adds twenty entries built with indices 0 to 19 to whichever list moreAppList points
            // to at that moment.
            for (int i = 0; i < 20; i++) {
                moreAppList.add(new MoreApp(i));
            }
        }

        @Override
        public void after() {
            DialogManager.closeProgressDialog();
        }
    };

    private void processCallServiceOtherApps() {

        // Adopts the static list shared through BaseActivity rather than copying it; if that list
        // is null, the adapter reports zero rows.
        moreAppList = BaseActivity.moreAppList;

        moreAppAdapter.setMoreAppList(moreAppList);
        // Needed because setMoreAppList only swaps the reference and does not refresh the
        // ListView.
        moreAppAdapter.notifyDataSetChanged();

        setVisibleNoApp();

    }
}
