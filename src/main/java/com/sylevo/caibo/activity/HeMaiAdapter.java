/*
 * Fills the list of joint purchases. Each HeMaiItem is shown either as a date title row or as a
 * record row, both taken from one hemai_item layout. getView shows one part and hides the other,
 * and a record row shows the lottery name, the issue, the amount and the state.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.sylevo.net.response.HeMaiItem;

import java.util.ArrayList;

/**
 * Rows of the joint purchases (MyHeMaiActivity): a date bar for a title row, otherwise lottery,
 * issue, the amount put in and the scheme's state ("他的" list hides nothing more than the own
 * list).
 */
public class HeMaiAdapter extends BaseAdapter {
	/**
	 * May be null, in which case getCount reports 0 rows.
	 */
	ArrayList<HeMaiItem> items;
	final LayoutInflater inflater;
	final boolean isOther;

	public HeMaiAdapter(ArrayList<HeMaiItem> items, Context context, boolean isOther) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.isOther = isOther;
	}

	/**
	 * Only swaps the list; the rows change only after notifyDataSetChanged is called.
	 */
	public void setItems(ArrayList<HeMaiItem> items) {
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
		// Recycled rows are reused, which is why both branches below set the visibility of both
		// parts.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hemai_item, parent, false);
		}
		HeMaiItem item = items.get(position);
		View titleRow = convertView.findViewById(R.id.hemai_item_date_tv);
		View contentRow = convertView.findViewById(R.id.hemai_item_content);
		if (item.isTitle) {
			titleRow.setVisibility(View.VISIBLE);
			contentRow.setVisibility(View.GONE);
			((TextView) titleRow).setText(item.time);
		} else {
			titleRow.setVisibility(View.GONE);
			contentRow.setVisibility(View.VISIBLE);
			((TextView) convertView.findViewById(R.id.hemai_item_lottery_tv)).setText(
					item.lotteryId == null ? "" : ChineseNumber.getLotteryName(item.lotteryId));
			((TextView) convertView.findViewById(R.id.hemai_item_issue_tv)).setText("第" + item.issue + "期");
			((TextView) convertView.findViewById(R.id.hemai_item_money_tv)).setText(item.betMoney + "元");
			((TextView) convertView.findViewById(R.id.hemai_item_state_tv)).setText(item.state);
		}
		return convertView;
	}
}
