package com.sylevo.caibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.protocol.data.YhmItem;

import java.util.List;

/**
 * Rows of the coupon dialog of the recharge screens: one coupon name a row. The list is the
 * screen's own, so a screen that refills it only calls notifyDataSetChanged.
 */
public class CouponAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<YhmItem> items;

	public CouponAdapter(Context context, List<YhmItem> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView nameView = (TextView) convertView.findViewById(android.R.id.text1);
		nameView.setText(items.get(position).getName());
		return convertView;
	}
}
