/*
 * Holder for a BeiDan row shown as three rows. Its row panels are gathered into a list so that one
 * click listener can be set on all of them.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

/**
 * 3行显示
 *
 */
class ThreeRowHolder extends BeiDanDetailHolder {

	final BeiDanActivity beiDanActivity4;
	LinearLayout rowOne, rowTwo, rowThree;
	TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
			labelSeven;
	ArrayList<View> rowViewList;

	public ThreeRowHolder(BeiDanActivity instance, ActionCallback callback) {
		super(instance, callback);
		this.beiDanActivity4 = instance;
	}

	/**
	 * The list is built once, on the first call, from rowOne, rowTwo and rowThree. A row assigned
	 * later is not picked up, and a null row stays in the list.
	 */
	public ArrayList<View> getRowViews() {
		if (rowViewList == null) {
			rowViewList = new ArrayList<View>();
			rowViewList.add(rowOne);
			rowViewList.add(rowTwo);
			rowViewList.add(rowThree);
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
