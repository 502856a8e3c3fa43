/*
 * Binds past draw results (LotteryInfo) to rows that show the issue's last two characters, three
 * drawn groups and a type text. Rows are recycled through HappyPockerHistoryViewHolder. The
 * activity's setCountdownText fills the ball views, and ChineseNumber.formatNumbers fills the type
 * text.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.betting.ChineseNumber;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
	final HappyPockerActivity activity;
	/**
	 * Received as a raw ArrayList; getView casts each element to LotteryInfo.
	 */
	ArrayList<LotteryInfo> items;
	
	public HistoryAdapter(HappyPockerActivity activity,ArrayList items) {
		this.activity = activity;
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
		// Ids are simply list positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HappyPockerHistoryViewHolder holder;
		if (convertView == null) {
			// The font is loaded only when a row is first inflated, once for each of the three
			// ball views.
			convertView = activity.layoutInflater.inflate(R.layout.pocker_wangqikaijiang_item, null);

			holder = new HappyPockerHistoryViewHolder(activity);
			holder.issueView = (TextView) convertView.findViewById(R.id.pocker_wangqiitem_tv_issue);
			holder.oneView = (TextView) convertView.findViewById(R.id.pocker_wangqiitem_tv_one);
			holder.twoView = (TextView) convertView.findViewById(R.id.pocker_wangqiitem_tv_two);
			holder.threeView = (TextView) convertView.findViewById(R.id.pocker_wangqiitem_tv_three);
			holder.typeView = (TextView) convertView.findViewById(R.id.pocker_wangqiitem_tv_type);
			holder.oneView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/newnum.ttf"));
			holder.twoView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/newnum.ttf"));
			holder.threeView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/newnum.ttf"));
			convertView.setTag(holder);
		} else {
			holder = (HappyPockerHistoryViewHolder) convertView.getTag();
		}

		LotteryInfo item = (LotteryInfo) getItem(position);

		// Only the last two characters are shown, with 期 appended, so "1047" becomes "47期". An
		// issue of two characters or fewer shows nothing.
		if (item.issueText().length() > 2) {
			holder.issueView.setText(item.issueText().substring(item.issueText().length() - 2) + "期");
		} else {
			holder.issueView.setText("");
		}

		String code = item.drawCode();
		// drawCode is read as three comma-separated groups, each split on colons. With any other
		// group count, the three ball views are cleared, but the type text is still filled.
		String[] team = code.split(",");

		if (team.length == 3) {
			// For example, "3:1,5:2,9:4" gives the parts ["3","1"], ["5","2"] and ["9","4"], each
			// passed whole to setCountdownText.
			String[] one = team[0].split(":");
			String[] two = team[1].split(":");
			String[] three = team[2].split(":");

			activity.setCountdownText(holder.oneView, one, true);
			activity.setCountdownText(holder.twoView, two, true);
			activity.setCountdownText(holder.threeView, three, true);
		} else {
			// Text and background are cleared so that a recycled row does not keep the previous
			// row's draw.
			holder.oneView.setText("");
			holder.oneView.setBackgroundResource(0);
			holder.twoView.setText("");
			holder.twoView.setBackgroundResource(0);
			holder.threeView.setText("");
			holder.threeView.setBackgroundResource(0);
		}

		holder.typeView.setText(ChineseNumber.formatNumbers(team));

		// Even positions get the shaded background. Odd positions have their background cleared.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.pocker_wangqi_shadowbg);
		} else {
			convertView.setBackgroundResource(0);
		}

		return convertView;
	}
}
