/*
 * A single row of the more-app list: it inflates its layout through BaseLinearLayout.initLayout
 * when constructed and records the list position that MoreAppAdapter.getView last bound to it.
 */
package com.oblerex.filemanager.adextends.adapter.baselayout;

import android.content.Context;

import com.oblerex.filemanager.R;

public class MoreAppRowItem extends BaseLinearLayout {

    private int position;

    public MoreAppRowItem(Context context) {
        super(context);
        initLayout(context, R.layout.nc70z10zuraskmtdmpr9k69_h8le9kk5bxnf0con5);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
