/*
 * Builds list rows from activity.getYhmItems(), calling it afresh in every method, so the count
 * and the rows follow whatever list the activity returns at that moment.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.protocol.data.YhmItem;

/**
 * Rows of the user's coupons (youhuima): code, amount and expiry.
 */
class YouhuimaAdapter extends BaseAdapter {

	final MyJifenDetails activity;

	YouhuimaAdapter(MyJifenDetails activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.getYhmItems().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.getYhmItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. All three texts are set on every call, so none keep
		// the text of the row's earlier item.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.yhmlist_item, null);
		YhmItem item = activity.getYhmItems().get(position);
		((TextView) convertView.findViewById(R.id.yhm_item_code_tv)).setText(item.getCode());
		((TextView) convertView.findViewById(R.id.yhm_item_money_tv)).setText(item.getMoney());
		((TextView) convertView.findViewById(R.id.yhm_item_endtime_tv)).setText(item.getEndTime());
		return convertView;
	}
}
