/*
 * Lets subclasses fill themselves from a layout resource instead of building their views in code.
 */
package com.oblerex.filemanager.adextends.adapter.baselayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A LinearLayout that holds the content of one layout resource.
 */
public class BaseLinearLayout extends LinearLayout {

    public BaseLinearLayout(Context context) {
        super(context);
    }

    protected void initLayout(Context context, int layoutId) {
        // With attachToRoot true, the resource's root is added as a child of this layout. Each
        // further call adds another copy.
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }
}
