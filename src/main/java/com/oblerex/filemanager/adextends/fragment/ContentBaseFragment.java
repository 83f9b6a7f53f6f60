/*
 * Lets content fragments reach their hosting BaseActivity and forward actions to it.
 */
package com.oblerex.filemanager.adextends.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.oblerex.filemanager.activities.BaseActivity;

/**
 * Base of the content fragments: context is the hosting activity, set when the fragment is
 * attached.
 */
public class ContentBaseFragment extends Fragment {

    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected BaseActivity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity makes this cast throw. Until onAttach runs, context is
        // null, so processUpdateApp cannot be used before then.
        this.context = (BaseActivity) context;
    }

    /**
     * Opens the market page of the package, as the hosting activity does.
     */
    protected void processUpdateApp(String idPackage) {
        context.processUpdateApp(idPackage);
    }
}
