/*
 * Backs the seven-star screen's draw history list, one row per LotteryInfo showing its short issue
 * and numbers. Rows are recycled through a view holder kept in each row's tag. Each bind resets
 * stripe, colours and split image, so a reused row never keeps another position's look.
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

class WinNumberHistoryAdapter extends BaseAdapter {

	final LotterySevenStartActivity activity;
	ArrayList<LotteryInfo> items;
	LayoutInflater inflater;

	/**
	 * The list is raw-typed and kept by reference, so later changes to it appear after
	 * notifyDataSetChanged.
	 */
	public WinNumberHistoryAdapter(LotterySevenStartActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		WinNumberViewHolder item;
		View v;
		// A null view means a new row: inflate it and cache its three child views in a holder.
		// Otherwise reuse the holder stored in the row's tag.
		if (view == null) {
			v = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
			item = new WinNumberViewHolder(this);
			item.issueText = (TextView) v.findViewById(R.id.qishu);
			item.resultText = (TextView) v.findViewById(R.id.kaijiangnum);
			item.splitImage = (ImageView) v.findViewById(R.id.image_split);
			v.setTag(item);
		} else {
			v = view;
			item = (WinNumberViewHolder) v.getTag();
		}

		// Even rows get the stripe colour. Odd rows set background 0, which clears any stripe left
		// from recycling.
		if (position % 2 == 0) {
			v.setBackgroundResource(R.color.syxu_geyilan);
		} else {
			v.setBackgroundResource(0);
		}

		// Only row 0 shows the split image and a distinct issue colour.
		if (position == 0) {
			item.splitImage.setVisibility(View.VISIBLE);
			item.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
			item.resultText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
		} else {
			item.splitImage.setVisibility(View.INVISIBLE);
			item.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
			item.resultText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
		}

		LotteryInfo baseLotteryInfo = items.get(position);
		item.issueText.setText(baseLotteryInfo.shortBatch());
		item.resultText.setText(baseLotteryInfo.noteText());
		return v;
	}

}
