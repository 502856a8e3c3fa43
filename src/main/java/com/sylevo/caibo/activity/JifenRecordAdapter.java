/*
 * Shows the points record of MyJifenDetails, re-read from the activity on every call. Each row
 * uses the same layout as the prizes list, with the description and the points value in the last
 * two slots.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.protocol.data.JifenRecord;

/**
 * Rows of the points record: time, description and the points gained or spent.
 */
class JifenRecordAdapter extends BaseAdapter {

	final MyJifenDetails activity;

	JifenRecordAdapter(MyJifenDetails activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.getJifenItems().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.getJifenItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated. A recycled one keeps its views and gets new text.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.myjifen_detail_item, null);
		// The record is fetched by the same position the list asks for, so the list must not
		// shrink between getCount and this call.
		JifenRecord record = activity.getJifenItems().get(position);
		((TextView) convertView.findViewById(R.id.jifen_item_time_tv)).setText(record.getTime());
		((TextView) convertView.findViewById(R.id.jifen_item_desc_tv)).setText(record.getDescription());
		((TextView) convertView.findViewById(R.id.jifen_item_points_tv)).setText(record.getPoints());
		return convertView;
	}
}
