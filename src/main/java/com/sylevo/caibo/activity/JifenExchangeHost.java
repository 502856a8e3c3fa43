/*
 * Adapter over the exchange activity's winLotteryItems. Each row shows the item's value, points
 * cost and exchange count, and caches its views in a JifenItemHolder stored as the row tag.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.protocol.data.JifenExchangeItem;

/**
 * Lists the win-lottery (caijin) items that points can be exchanged for.
 */
class JifenExchangeHost extends BaseAdapter {

	/**
	 * Source of the item list and the layout inflater.
	 */
	final MyJifenExchange a;

	JifenExchangeHost(MyJifenExchange exchange) {
		a = exchange;
	}

	@Override
	public int getCount() {
		return a.getWinLotteryItems().size();
	}

	@Override
	public Object getItem(int position) {
		return a.getWinLotteryItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JifenExchangeItem item = a.getWinLotteryItems().get(position);
		JifenItemHolder holder;
		// A holder is made only for a newly inflated row. Recycled rows take theirs from the tag,
		// so the tag must always be a JifenItemHolder.
		if (convertView == null) {
			holder = new JifenItemHolder(a);
			convertView = a.getLayoutInflater().inflate(R.layout.exchangeyhm_item, null);
			holder.moneyView = (TextView) convertView.findViewById(R.id.jifen_item_inmoney_tv);
			holder.jifenNumView = (TextView) convertView.findViewById(R.id.item_jifen_num_tv);
			holder.exchangeNumView = (TextView) convertView.findViewById(R.id.item_jifen_exnum_tv);
			holder.itemRight = (RelativeLayout) convertView.findViewById(R.id.item_right_rl);
			convertView.setTag(holder);
		} else {
			holder = (JifenItemHolder) convertView.getTag();
		}
		// Example: value "10" shows as "10元彩金".
		holder.moneyView.setText(item.getValue() + "元彩金");
		holder.jifenNumView.setText(item.getPoints());
		holder.exchangeNumView.setText(item.getExchangeCount());
		// A new listener is set on every bind, so a recycled row always confirms its current
		// position and item.
		holder.itemRight.setOnClickListener(new ExchangeConfirmClickListener(this, position, item));
		return convertView;
	}
}
