/*
 * ListView adapter for ShiShiCaiActivity's past-draw list. Each row shows a LotteryInfo entry's
 * short batch and note text, with alternating backgrounds and a highlighted first row. Rows are
 * recycled through a ShiShiCaiHistoryViewHolder stored as the view's tag, so getView looks up
 * child views only when it inflates a new row.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

class ShiShiCaiHistoryAdapter extends BaseAdapter {

	/**
	 * The list is kept by reference, so later changes appear after notifyDataSetChanged. It must
	 * hold only LotteryInfo objects, or the read in getView fails.
	 */
	public ShiShiCaiHistoryAdapter(ShiShiCaiActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		// inflater is always null in a new instance, so this branch always runs.
		if (inflater == null)
			inflater = LayoutInflater.from(context);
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
		// The position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShiShiCaiHistoryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.shishicai_menu_wangqikaijiang_item, null);
			holder = new ShiShiCaiHistoryViewHolder(this);
			holder.qishuView = (TextView) convertView.findViewById(
					R.id.qishu);
			holder.kaijiangView = (TextView) convertView.findViewById(
					R.id.kaijiangnum);
			holder.splitView = (ImageView) convertView.findViewById(
					R.id.image_split);
			convertView.setTag(holder);
		} else {
			holder = (ShiShiCaiHistoryViewHolder) convertView.getTag();
		}
		// Every style property is set on both branches because a recycled row keeps whatever its
		// previous position set. For example, a row reused from position 3 for position 0 must get
		// its split view set back to VISIBLE; background 0 clears the stripe.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.syxu_geyilan);
		} else {
			convertView.setBackgroundResource(0);
		}
		// Only the first entry shows the split image and a distinct issue-number colour; the
		// draw-number colour is the same on both branches.
		if (position == 0) {
			holder.splitView.setVisibility(View.VISIBLE);
			holder.qishuView.setTextColor(activity.getResources().getColor(
					R.color.syxu_kaijianghao));
			holder.kaijiangView.setTextColor(activity.getResources().getColor(
					R.color.syxu_erlie));
		} else {
			holder.splitView.setVisibility(View.INVISIBLE);
			holder.qishuView.setTextColor(activity.getResources().getColor(
					R.color.syxu_yifenqian));
			holder.kaijiangView.setTextColor(activity.getResources().getColor(
					R.color.syxu_erlie));
		}
		LotteryInfo lotteryInfo = items.get(position);
		holder.qishuView.setText(lotteryInfo.shortBatch());
		String text = lotteryInfo.noteText();
		holder.kaijiangView.setText(text);
		return convertView;
	}

	final ShiShiCaiActivity activity;

	LayoutInflater inflater;

	ArrayList<LotteryInfo> items;

}
