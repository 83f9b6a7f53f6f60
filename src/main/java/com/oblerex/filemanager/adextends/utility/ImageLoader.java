/*
 * Shows remote images in views that lists reuse. A cache hit is set at once; a miss clears the
 * view, downloads in the background, caches the bitmap and sets it only if the view still wants
 * that url.
 */
package com.oblerex.filemanager.adextends.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads images off the main thread and keeps them in a memory cache.
 */
public class ImageLoader {

	/**
	 * With the default sizeOf, each entry counts as 1, so up to 64 bitmaps are kept whatever their
	 * size. The least recently used are evicted first.
	 */
	private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(64);

	/**
	 * Sets the image at url on imageView, unless the view has been given another url meanwhile.
	 */
	public void loadAlbumStreamProfileImage(final String url, final ImageView imageView) {
		// The tag records the latest url asked of this view. onPostExecute compares against it, so
		// a reused row never shows an older request's image.
		imageView.setTag(url);
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// Cleared so that a reused view does not show the previous row's image while this one
		// loads.
		imageView.setImageDrawable(null);
		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					// A failed or undecodable download yields null: nothing is cached and the view
					// stays empty, so a later call tries again.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					memoryCache.put(url, bitmap);
					if (url.equals(imageView.getTag())) {
						imageView.setImageBitmap(bitmap);
					}
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
