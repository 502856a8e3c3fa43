/*
 * Shows the prizes list of MyJifenDetails, reading it afresh on every call. A refreshed list
 * therefore shows after notifyDataSetChanged. Rows reuse the points-record layout: the prize name
 * sits in the description slot and its status in the points slot.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.protocol.data.JiangpinItem;

/**
 * Rows of the prizes won with points.
 */
class JiangpinAdapter extends BaseAdapter {

	final MyJifenDetails activity;

	JiangpinAdapter(MyJifenDetails activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.getJiangpinItems().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.getJiangpinItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, but its three text views are looked up again on every bind.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.myjifen_detail_item, null);
		// The position must be valid for the list as it stands now, since getCount and this read
		// are separate calls.
		JiangpinItem item = activity.getJiangpinItems().get(position);
		((TextView) convertView.findViewById(R.id.jifen_item_time_tv)).setText(item.getTime());
		((TextView) convertView.findViewById(R.id.jifen_item_desc_tv)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.jifen_item_points_tv)).setText(item.getStatus());
		return convertView;
	}
}
