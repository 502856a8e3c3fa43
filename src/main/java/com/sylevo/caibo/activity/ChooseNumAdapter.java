/*
 * Shows each WanfaItem as a checkbox labelled with its name. A selected item is checked with white
 * text; an unselected one is unchecked with black text. getItem returns null and getItemId returns
 * 0 for every position, so callers read items through getItems.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;
import com.zentarex.control.WanfaItem;

import java.util.ArrayList;

public class ChooseNumAdapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	
	final BounsCalActivity activity;

	// 要显示的数据，数组或者集合类型
	ArrayList<WanfaItem> items;

	/**
	 * The raw ArrayList is accepted unchecked and is expected to hold WanfaItem objects. Any other
	 * element type fails with ClassCastException in getView.
	 */
	public ChooseNumAdapter(BounsCalActivity activity,Context context,
			ArrayList items) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.setItems(items);
	}

	/**
	 * A null list is replaced by a new empty list that is kept, so getCount returns 0 instead of
	 * throwing.
	 */
	public ArrayList<WanfaItem> getItems() {
		if (items == null) {

			items = new ArrayList<WanfaItem>();
		}
		return items;
	}

	public void setItems(ArrayList<WanfaItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseNumHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choose_num_ssqred, null); // 取得资源文件
			holder = new ChooseNumHolder(this);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.numcheckbox);

			convertView.setTag(holder);
		} else {
			holder = (ChooseNumHolder) convertView.getTag();
		}

		// 绑定数据
		WanfaItem wanfaItem = getItems().get(position);
		holder.checkBox.setText(wanfaItem.getName());
		// Both the checked state and the text color are set on every bind, because a recycled row
		// keeps the previous item's state.
		if (wanfaItem.selected) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		if (wanfaItem.selected) {
			holder.checkBox.setTextColor(Color.WHITE);
		} else {

			holder.checkBox.setTextColor(Color.BLACK);

		}

		
		return convertView;
	}

}
