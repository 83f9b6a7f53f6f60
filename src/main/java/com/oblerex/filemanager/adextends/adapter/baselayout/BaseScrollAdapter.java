/*
 * Adapter base that loads the Roboto Bold font from assets through UiUtil when given a non-null
 * context and exposes it through a getter and setter. Its adapter methods return empty results, so
 * subclasses supply the real rows.
 */
package com.oblerex.filemanager.adextends.adapter.baselayout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblerex.filemanager.adextends.utility.UiUtil;

/**
 * Base adapter with common method
 */
public class BaseScrollAdapter extends BaseAdapter {
	/**
	 * Stays null if the constructor got a null context, until the setter is called.
	 */
	private Typeface typefaceFontRobotoBold;

	public BaseScrollAdapter(Context context) {
		if (context != null) {
			typefaceFontRobotoBold = UiUtil.getFont(context,
					"fonts/Roboto-Bold.ttf");
		}
	}

	public Typeface getTypefaceFontRobotoBold() {
		return typefaceFontRobotoBold;
	}

	public void setTypefaceFontRobotoBold(Typeface typefaceFontRobotoBold) {
		this.typefaceFontRobotoBold = typefaceFontRobotoBold;
	}

	/**
	 * These defaults describe an empty list, so an adapter that overrides none of them shows no
	 * rows.
	 */
	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		return null;
	}

}
