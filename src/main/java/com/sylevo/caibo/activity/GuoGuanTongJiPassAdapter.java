/*
 * Adapter for pass statistics, one row per `PassStatItem`. Each row shows all-right bets over
 * total bets, bets with one miss, matches hit and the nickname. The numbers are built as HTML with
 * grey labels and red values. Row styling depends on whether the row is the current account's own
 * and on `secretType`. A holder in the view tag keeps the row's views across recycling.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.betting.model.PassStatItem;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;

import java.util.List;

public class GuoGuanTongJiPassAdapter extends BaseAdapter {

	final GuoGuanTongJiActivity activity;

	/**
	 * Assigned from a raw `List` without a check, so every element must be a `PassStatItem` or
	 * `getView` throws `ClassCastException`.
	 */
	List<PassStatItem> items;

	public GuoGuanTongJiPassAdapter(GuoGuanTongJiActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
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
		GuoGuanTongJiPassViewHolder h;
		if (convertView == null) {
			convertView = activity.layoutInflater.inflate(R.layout.gcpass_item_layout, null);
			h = new GuoGuanTongJiPassViewHolder(activity);
			h.betCount = (TextView) convertView.findViewById(R.id.passitem_tv_betnums);
			h.arrow = (ImageView) convertView.findViewById(R.id.gcpass_jiantou);
			// The layout's original arrow drawable is stored in the arrow's tag once per inflated
			// row. An own-account row can then restore it after the row was recycled showing a
			// lock or the plain arrow.
			h.arrow.setTag(h.arrow.getDrawable());
			h.missCount = (TextView) convertView.findViewById(R.id.passitem_tv_missonenums);
			h.passCount = (TextView) convertView.findViewById(R.id.passitem_tv_passnum);
			h.userName = (TextView) convertView.findViewById(R.id.passitem_tv_username);
			convertView.setTag(h);
		} else {
			h = (GuoGuanTongJiPassViewHolder) convertView.getTag();
		}

		final PassStatItem member = (PassStatItem) items.get(position);

		// The name gets a click listener bound to this row's item only when `currentFilter` is not
		// empty; with an empty filter no listener is set here. A null `currentFilter` throws
		// `NullPointerException`.
		if (!activity.currentFilter.equals("")) {
			h.userName.setOnClickListener(new GuoGuanTongJiPassClickListener(this, member));

		}

		// For example, 3 all-right bets out of 8 reads "全对3/8注" with "3/8" in red.
		String temp = "<font color='#858585'>全对</font>" + "<font color='#ff3b30'>" + member.allRightBets + "/" + member.totalBets
				+ "</font><font color='#858585'>注</font>";
		h.betCount.setText(Html.fromHtml(temp));
		h.missCount.setText(Html.fromHtml("<font color='#858585'>错一</font><font color='#ff3b30'>" + member.missOneBets + "</font><font color='#858585'>注</font>"));
		h.passCount.setText(Html.fromHtml("<font color='#858585'>中</font><font color='#ff3b30'>" + member.hitMatches + "</font><font color='#858585'>场</font>"));
		h.userName.setText(member.nickName);

		// Other users' names get a button background and the `touzhu_btn` colour. The own name
		// gets a transparent background and black text, so recycled rows are restyled both ways.
		if (!member.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
			h.userName.setBackgroundResource(R.drawable.pass_btnbg);
			h.userName.setTextColor(activity.getColorFromRes(R.color.touzhu_btn));
		} else {
			h.userName.setBackgroundColor(activity.getColorFromRes(R.color.trans));
			h.userName.setTextColor(Color.BLACK);
		}

		// For the user's own row, secretType is ignored and the arrow shows the layout's image. Type "1"
		// shows the lock but keeps the name. Type "4" masks the name as "*****", greys it, makes
		// it unclickable and shows the lock. Any other type shows the plain arrow.
		if (member.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
			h.userName.setVisibility(View.VISIBLE);
			h.arrow.setImageDrawable((Drawable) h.arrow.getTag());
		} else if (member.secretType.equals("1")) {
			h.arrow.setImageResource(R.drawable.pass_lock);
		} else if (member.secretType.equals("4")) {
			h.userName.setClickable(false);
			h.userName.setBackgroundResource(R.drawable.xbp_callphone_bg);
			h.userName.setText("*****");
			h.userName.setTextColor(Color.rgb(207, 207, 207));
			h.arrow.setImageResource(R.drawable.pass_lock);
		} else {
			h.arrow.setImageResource(R.drawable.pass_arrow);
		}

		return convertView;
	}

}
