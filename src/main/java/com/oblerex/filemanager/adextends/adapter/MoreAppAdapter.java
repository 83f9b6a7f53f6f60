/*
 * Binds a list of MoreApp entries to the rows of a ListView. Each row is a MoreAppRowItem whose
 * child views are looked up once and cached in a ViewHolder stored as the view's tag. On every
 * bind, that holder is filled with the name, the description, formatted download and vote counts,
 * and an icon. The icon is loaded through the base class's cacheImage when one exists. The list
 * can be swapped with setMoreAppList, after which the caller must call notifyDataSetChanged.
 */
package com.oblerex.filemanager.adextends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblerex.filemanager.R;
import com.oblerex.filemanager.adextends.adapter.baselayout.MoreAppRowItem;
import com.oblerex.filemanager.adextends.model.MoreApp;
import com.oblerex.filemanager.adextends.utility.StringUtility;

import java.util.List;

public class MoreAppAdapter extends BaseImageLoaderAdapter {

    /**
     * Holds the caller's list reference. getCount treats null as empty, but getItem and getView
     * index it directly, so positions must stay below getCount.
     */
    private List<MoreApp> moreAppList;
    private Context context;

    static class ViewHolder {
        ImageView iconAppImage;
        TextView nameApp;
        TextView desApp;
        ImageView rateApp;
        TextView numberVote;
        TextView numberDownload;
    }

    public MoreAppAdapter(Context context, List<MoreApp> moreAppList) {
        super(context);
        this.context = context;
        this.moreAppList = moreAppList;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows.
        return moreAppList != null && !moreAppList.isEmpty() ? moreAppList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return moreAppList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, a new row is inflated and its children are looked up once. A
        // recycled row reuses the holder from its tag, which is why the tag is set before the view
        // is returned.
        if (convertView == null) {
            convertView = new MoreAppRowItem(context);
            viewHolder = new ViewHolder();
            viewHolder.iconAppImage = convertView.findViewById(R.id.jfuwyeql6qfoejz5mo059u2qte7wom1x4bqxsmi9w);
            viewHolder.nameApp = convertView.findViewById(R.id.epttj74s0p26nmdy_cswwj9s4vno04gndtd7sb9jq);
            viewHolder.desApp = convertView.findViewById(R.id.tqueb5zb78sa3q3z4vdu2q998h9hz9yeq8_zpzjc0);
            viewHolder.numberDownload = convertView.findViewById(R.id.hs2yb6fhrxu803i1gwgsx5qz086j921amehopf1ph);
            viewHolder.numberVote = convertView.findViewById(R.id.s4ocdsocmf15_ndu5fchv3n9pd93mcs76rd9j18dn);
            viewHolder.rateApp = convertView.findViewById(R.id.u2ryvab6rkuess6rh_2_wipsspgclrpui6edfmtos);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MoreApp moreApp = moreAppList.get(position);

        viewHolder.nameApp.setText(moreApp.getNameApp());
        viewHolder.desApp.setText(moreApp.getDesApp());
        viewHolder.numberDownload.setText(StringUtility.getFormatNumber(moreApp.getNumDownload()));
        viewHolder.numberVote.setText(StringUtility.getFormatNumber(moreApp.getNumRate()));

        // The icon is loaded from its link only when the base class supplied an image cache and
        // the link is non-empty. Otherwise the bundled drawable is set, which replaces whatever
        // icon a recycled row still showed.
        if (cacheImage != null && !moreApp.getLinkIcon().equalsIgnoreCase("")) {
            cacheImage.loadAlbumStreamProfileImage(moreApp.getLinkIcon(), viewHolder.iconAppImage);
        } else {
            viewHolder.iconAppImage.setImageResource(R.drawable.v67vsjhzlx8uatzw_wspz8w11nl_4f2zpzz7494qf);
        }

        ((MoreAppRowItem) convertView).setPosition(position);
        return convertView;
    }

    /**
     * Swaps only the reference; the ListView does not redraw until notifyDataSetChanged is called,
     * as MoreAppFragment does.
     */
    public void setMoreAppList(List<MoreApp> moreAppList) {
        this.moreAppList = moreAppList;
    }
}
