/*
 * List adapter over the activity's flowItems. Each row inflates R.layout.flowitem when no view is
 * recycled, and shows the item's name and price.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.FlowListItem;
import com.sylevo.caibowin.R;

/**
 * The data packages on sale, from the 853 answer.
 */
class FlowBuyAdapter extends BaseAdapter {

	final FlowBuyActivity activity;

	FlowBuyAdapter(FlowBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows while flowItems is null.
		return activity.flowItems == null ? 0 : activity.flowItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this method and getView assume flowItems is not null; they are only
		// reached for positions below getCount.
		return activity.flowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and only its two texts are rewritten. No holder is
		// kept, so both views are looked up again on every call.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.flowitem, null);
		FlowListItem item = activity.flowItems.get(position);
		((TextView) convertView.findViewById(R.id.flow_name_tv)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.flow_price_tv)).setText(item.getPrice());
		return convertView;
	}
}
