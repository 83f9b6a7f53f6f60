/*
 * Gives scrolling adapters an image loader that their rows share.
 */
package com.oblerex.filemanager.adextends.adapter;

import android.content.Context;

import com.oblerex.filemanager.adextends.adapter.baselayout.BaseScrollAdapter;
import com.oblerex.filemanager.adextends.utility.ImageLoader;

/**
 * Adapter whose rows load their images through cacheImage.
 */
public class BaseImageLoaderAdapter extends BaseScrollAdapter {

    protected ImageLoader cacheImage;

    public BaseImageLoaderAdapter(Context context) {
        super(context);
        // Each adapter creates its own loader, so cached images are kept per adapter and are not
        // shared between lists.
        cacheImage = new ImageLoader();
    }
}
