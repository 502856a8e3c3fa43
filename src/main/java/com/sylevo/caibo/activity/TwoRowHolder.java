/*
 * Holder for a BeiDan row shown as two rows. Its row panels are gathered into a list so that one
 * click listener can be set on both.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

/**
 * 2行显示时
 */
class TwoRowHolder extends BeiDanDetailHolder {

	final BeiDanActivity beiDanActivity3;

	LinearLayout rowViews, rowTwo;

	TextView labelOne, labelTwo, labelThree, labelFour, labelFive;

	ImageView arrowImage;

	ArrayList<View> rowViewList;

	public TwoRowHolder(BeiDanActivity instance, ActionCallback callback) {
		super(instance, callback);
		this.beiDanActivity3 = instance;
	}

	/**
	 * The list is built once, on the first call, from rowViews and rowTwo. A row assigned later is
	 * not picked up, and a null row stays in the list.
	 */
	public ArrayList<View> getRowViews() {
		if (rowViewList == null) {
			rowViewList = new ArrayList<View>();
			rowViewList.add(rowViews);
			rowViewList.add(rowTwo);
		}
		return rowViewList;
	}

	/**
	 * Null rows get no listener.
	 */
	public void setRowClickListener(View.OnClickListener listener) {
		int count = getRowViews().size();
		for (int i = 0; i < count; i++)
			if (getRowViews().get(i) != null)
				((View) getRowViews().get(i))
						.setOnClickListener(listener);
	}

}
