/*
 * Adapter for the list of past draws, showing each LotteryInfo's short issue number and result.
 * Rows alternate shading. The first row gets a visible split image and a different issue colour.
 * Results containing '+' are shown in two colours.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

class SevenHappyHistoryAdapter extends BaseAdapter {

	final SevenHappyActivity activity;

	ArrayList<LotteryInfo> items;
	LayoutInflater inflater;

	/**
	 * items is kept by reference, so changes made to the caller's list show only after the adapter
	 * is notified.
	 */
	public SevenHappyHistoryAdapter(SevenHappyActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return items.size();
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
		SevenHappyHistoryViewHolder viewHolder;
		// Child views are looked up only for newly inflated rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
			viewHolder = new SevenHappyHistoryViewHolder(this);
			viewHolder.issueText = (TextView) convertView.findViewById(R.id.qishu);
			viewHolder.resultText = (TextView) convertView.findViewById(R.id.kaijiangnum);
			viewHolder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SevenHappyHistoryViewHolder) convertView.getTag();
		}
		// Both branches set a background because a recycled row keeps its old one: even positions
		// 0, 2, 4 are shaded and odd ones are cleared.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.syxu_geyilan);
		} else {
			convertView.setBackgroundResource(0);
		}
		// Only position 0 shows the split image and the highlight colour; INVISIBLE rather than
		// GONE keeps the other rows the same height.
		if (position == 0) {
			viewHolder.splitImage.setVisibility(View.VISIBLE);
			viewHolder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
		} else {
			viewHolder.splitImage.setVisibility(View.INVISIBLE);
			viewHolder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
		}
		LotteryInfo lotteryBean = items.get(position);
		viewHolder.issueText.setText(lotteryBean.shortBatch());
		// For example, "1 2 3+4" shows "1 2 3" in red and "4" in blue. Text after a second '+' is
		// dropped, and a result without '+' is shown as it is.
		if (lotteryBean.noteText().contains("+")) {
			String[] temp = lotteryBean.noteText().split("\\+");

			viewHolder.resultText.setText(Html.fromHtml("<font color='#ff2424'>"
					+ temp[0] + "</font> <font color='#13a3ff'>" + temp[1]
					+ "</font>"));
		} else {
			viewHolder.resultText.setText(lotteryBean.noteText());
		}
		return convertView;
	}
}
