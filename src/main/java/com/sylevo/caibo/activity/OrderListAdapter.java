/*
 * List adapter that turns OrderList records into rows, where each record is either a date header
 * (isTitle) or an order entry. getItemView inflates one layout for both kinds, caches its child
 * views in a MatchViewHolder kept as the row's tag, and shows either the title block or the
 * content block. Order entries show the amount, lottery name, issue, play and a status label from
 * getTextFifth, and an award strip appears only for winning orders.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibo.db.OrderList;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	/**
	 * Items are cast to OrderList in getItemView, so the list must hold only that type.
	 */
	List<?> items; // Values
	Context context; // Context
	LayoutInflater inflater;

	private StyledText formatHelper;

	/**
	 * Scratch fields rewritten for every header row; they carry nothing from one call to the next.
	 */
	String date;
	String[] timeSpans;
	String[] weekSpans;

	public OrderListAdapter(List<?> o, Context c) {
		this.items = o;
		this.context = c;
		inflater = (LayoutInflater.from(c));
		formatHelper = new StyledText();
	}

	public String getTextFifth(String status) {
		// Status text is chosen by numeric code 0 to 8: codes 5 and 6 share one label, as do 7 and
		// 8, any other number gives an empty string, and a null or non-numeric status throws
		// NumberFormatException.
		switch (Integer.parseInt(status)) {
		default:
			return "";
		case 0:
			return "待受理";
		case 1:
			return "待抢约";
		case 2:
			return "已受理";
		case 3:
			return "已抢约";
		case 4:
			return "已出票";
		case 5:
			return "已退款";
		case 6:
			return "已退款";
		case 7:
			return "已送票";
		case 8:
			return "已送票";
		}
	}

	public void setItems(List<?> items2) {
		this.items = items2;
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
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);

	}

	private View getItemView(final int position, View convertView,
			ViewGroup parent) {
		MatchViewHolder holder;
		final OrderList data = (OrderList) items.get(position);

		// Views are looked up once per inflated row and kept in the holder tag; recycled rows skip
		// the findViewById calls and reuse the holder.
		if (convertView == null) {
			holder = new MatchViewHolder(this);
			convertView = inflater.inflate(R.layout.ta_hemai_item, null);

			holder.img_winstate = ((ImageView) convertView.findViewById(R.id.myhemai_item_img_winstate));
			holder.title = ((TextView) convertView.findViewById(R.id.myhemai_item_tv_caizhongName));
			holder.tv_playway = ((TextView) convertView.findViewById(R.id.myhemai_item_tv_playway));
			holder.img_buyway = ((ImageView) convertView.findViewById(R.id.myhemai_item_img_buyway));
			holder.tv_issue = ((TextView) convertView.findViewById(R.id.myhemai_item_tv_issue));
			holder.tv_betmoney = ((TextView) convertView.findViewById(R.id.myhemai_item_tv_betmoney));
			holder.tv_projectstate = ((TextView) convertView.findViewById(R.id.myhemai_item_tv_projectstate));
			
			holder.my_bet_tv_line1 = ((TextView) convertView.findViewById(R.id.my_bet_tv_line_top)); 
			holder.my_bet_tv_line2 = ((TextView) convertView.findViewById(R.id.my_bet_tv_line_bottom)); 
			holder.img_lock = ((ImageView) convertView.findViewById(R.id.myhemai_item_img_lock));
			
			holder.textview_goodvoice = ((TextView) convertView.findViewById(R.id.myhemai_item_textview_goodvoice));
			holder.relative_goodvoice = ((RelativeLayout) convertView.findViewById(R.id.myhemai_item_relative_goodvoice));
			holder.img_baodi = ((ImageView) convertView.findViewById(R.id.myhemai_item_img_baodi));
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.week = (TextView) convertView.findViewById(R.id.week);
			holder.title_ll = (LinearLayout) convertView
					.findViewById(R.id.betrecordinfo_item_ll_title);
			holder.content_rl = (RelativeLayout) convertView
					.findViewById(R.id.betrecordinfo_item_rl_content);
			holder.img_usaward = (ImageView) convertView.findViewById(R.id.myhemai_item_img_usaward);
			holder.left_ll = (LinearLayout) convertView.findViewById(R.id.left_ll);
			holder.money_ll = (LinearLayout) convertView
					.findViewById(R.id.money_ll);
			holder.state_ll = (LinearLayout) convertView
					.findViewById(R.id.state_ll);
			holder.line_ll = (LinearLayout) convertView
					.findViewById(R.id.hemai_ll);

			holder.show_order_awardll = (LinearLayout) convertView.findViewById(R.id.show_order_awardll);
			
			holder.savebet_left_ll = (LinearLayout) convertView.findViewById(R.id.savebet_left_ll);
			holder.savebet_money_ll = (LinearLayout) convertView.findViewById(R.id.savebet_money_ll);
			holder.savelottery = (TextView) convertView.findViewById(R.id.savebet_item_tv_caizhongName);
			holder.saveplayway = (TextView) convertView.findViewById(R.id.savebet_item_tv_playway);
			holder.savemoney = (TextView) convertView.findViewById(R.id.savebet_item_tv_betmoney);
			holder.order_awardtv = (TextView) convertView.findViewById(R.id.order_awardtv);
		

			convertView.setTag(holder);
		} else {
			holder = (MatchViewHolder) convertView.getTag();
		}
		// The award strip shows only when winningstatus is "1", an amount is present and status is
		// not "6"; every path sets its visibility because a recycled row may still show a previous
		// order's strip.
		if (!StringUtils.isEmpty(data.winningstatus) && data.winningstatus.equals("1") && !StringUtils.isEmpty(data.winningAmount)) {
			if (!data.status.equals("6")) {
				holder.show_order_awardll.setVisibility(View.VISIBLE);
				holder.order_awardtv.setText(data.winningAmount);
			} else {
				holder.show_order_awardll.setVisibility(View.GONE);
			}
		}else{
			holder.show_order_awardll.setVisibility(View.GONE);
		}
		if (data.isTitle) {
			holder.title_ll.setVisibility(View.VISIBLE);
			holder.content_rl.setVisibility(View.GONE);
			// createtime is split at the first space and the date part at dashes, so a value
			// shaped year-month-day time puts month and day at indexes 1 and 2; fewer than two
			// dashes throws ArrayIndexOutOfBoundsException.
			String[] firstDatas = data.createtime.split(" ");
			timeSpans = firstDatas[0].split("-");
			date = timeSpans[1] + "月" + timeSpans[2] + "日";
			// The weekday label is element 1 of the array returned by
			// DateFormatter.getDateAndWeek.
			weekSpans = DateFormatter.getDateAndWeek(data.createtime);
			holder.date.setText(date);
			holder.week.setText(weekSpans[1]);
			if (position == 0) {
				holder.my_bet_tv_line1.setVisibility(View.GONE);
				holder.my_bet_tv_line2.setVisibility(View.GONE);
			} else {
				holder.my_bet_tv_line2.setVisibility(View.GONE);
				holder.my_bet_tv_line1.setVisibility(View.GONE);
			}

		} else {
			// Content rows hide the header views explicitly, since a recycled view may have been a
			// header row before.
			holder.my_bet_tv_line2.setVisibility(View.GONE);
			holder.my_bet_tv_line1.setVisibility(View.GONE);
			holder.line_ll.setVisibility(View.GONE);
			holder.title_ll.setVisibility(View.GONE);
			holder.content_rl.setVisibility(View.VISIBLE);
			// Amount and currency unit are drawn in two colors through font markup parsed by
			// Html.fromHtml.
			holder.tv_betmoney.setText(Html.fromHtml("<font color='#197ae4'>"
					+ data.amount
					+ "</font><font color='#b5b5b5'>" + "元" + "</font>"));

			String title = ChineseNumber.getLotteryName("" + data.lotteryType);
			// Two lottery names are shown with an Arabic digit in place of their Chinese numeral;
			// all others are shown as returned.
			if (title.equals("排列三")) {
				holder.title.setText("排列3");
			}else if (title.equals("排列五")) {
				holder.title.setText("排列5");
			}else{
				holder.title.setText(title);
			}
			
			// An empty issue or one starting with "-" leaves the field blank; otherwise the issue
			// number gets the period suffix.
			if (StringUtils.isEmpty(data.issue)) {
				holder.tv_issue.setText("");
			} else if (!data.issue.startsWith("-")) {
				holder.tv_issue.setText(data.issue + "期");
			} else {
				holder.tv_issue.setText("");
			}
			if (StringUtils.isEmpty(data.play)) {
				holder.tv_playway.setText("");
			} else if (!data.play.startsWith("-")) {
				String play = ChineseNumber.getPlayName("" + data.play, ""
						+ data.lotteryType);
				// A play name equal to the lottery name is blanked so the same text is not shown
				// twice in one row.
				if (play.equals(title)) {
					play = "";
				}
				
				holder.tv_playway.setText(play);
			} else {
				holder.tv_playway.setText("");
			}

			// img_lock, relative_goodvoice, img_baodi and img_usaward are hidden for every order
			// entry, so recycled rows never carry them over.
			holder.img_lock.setVisibility(View.GONE);
			holder.tv_projectstate.setText(getTextFifth(data.status));
			holder.relative_goodvoice.setVisibility(View.GONE);
			holder.img_baodi.setVisibility(View.GONE);
			holder.img_usaward.setVisibility(View.GONE);
		}

		return convertView;
	}
}
