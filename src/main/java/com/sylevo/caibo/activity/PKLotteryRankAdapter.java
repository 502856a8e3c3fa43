/*
 * List adapter for a lottery winnings ranking. Each row shows a PKData avatar, nickname and prize
 * amount. The amount is styled red at 16sp and followed by " 元". The constructor replaces a null
 * list with an empty one and caches display metrics and a StyledText formatter for use in every
 * bind. Rows reuse a PKLotteryRankViewHolder kept in their tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StyledText;

import java.util.ArrayList;

public class PKLotteryRankAdapter extends BaseAdapter {
	ArrayList<PKData> items;
	Context context;
	byte type;
	LayoutInflater inflater;
	DisplayMetrics metrics;
	StyledText formatter;

	public PKLotteryRankAdapter(ArrayList<PKData> items, Context context, byte type) {
		this.items = items == null ? new ArrayList<PKData>() : items;
		this.context = context;
		this.type = type;
		this.inflater = LayoutInflater.from(context);
		initMetrics();
	}

	private void initMetrics() {
		metrics = context.getResources().getDisplayMetrics();
		formatter = new StyledText();
	}

	protected int spToPixels(int sp) {
		// The value is scaled by scaledDensity and truncated. At scaledDensity 2.0, 16sp gives 32
		// pixels; at 1.5 it gives 24.
		return (int) (metrics.scaledDensity * sp);
	}

	public void setItems(ArrayList<PKData> items) {
		// Unlike the constructor, this does not replace null, and getCount calls size on the list,
		// so it must not be null. The list view only redraws after the adapter is notified.
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PKLotteryRankViewHolder holder;
		if (convertView == null) {
			holder = new PKLotteryRankViewHolder(this);
			convertView = inflater.inflate(R.layout.pklotteryrang_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.pklotteryrank_item_img_head);
			holder.moneyText = (TextView) convertView.findViewById(R.id.pklotteryrank_item_tv_money);
			holder.nameText = (TextView) convertView.findViewById(R.id.pklotteryrank_item_tv_name);
			convertView.setTag(holder);
		} else {
			holder = (PKLotteryRankViewHolder) convertView.getTag();
		}
		PKData item = items.get(position);
		ImageUtils.loadImage(context, item.mMidImage, holder.avatar, R.drawable.default_portrait, -1);
		holder.nameText.setText(item.mNickName);
		// buildMarkup wraps the amount in colour and size markup that parse turns into styled
		// text. The unit is joined outside the markup, so it keeps the default style.
		holder.moneyText.setText(formatter.parse(formatter.buildMarkup("#ff0018", spToPixels(16), item.mAwardMoney)
				+ " 元"));
		return convertView;
	}
}
