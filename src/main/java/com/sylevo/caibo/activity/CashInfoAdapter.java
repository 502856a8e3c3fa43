/*
 * List adapter that fills one row layout for four kinds of money records, chosen by the recordType
 * fixed at construction. getView inflates a row or reuses one, keeping its views in a
 * CashInfoViewHolder through the view tag, and then binds the item: type 17 through bindItem, and
 * types 18 to 20 inline. Every type cuts a date and a time from the item's time string. It shows a
 * year header on the first row and wherever the year differs from the previous item's, and the
 * shared currentYear field carries that comparison.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.util.StringUtils;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.List;

/**
 * 资金记录、交易记录adapter(复用adapter)
 */
public class CashInfoAdapter extends BaseAdapter {
	// 记录当前年
	String currentYear = "year";

	LayoutInflater inflater;

	/**
	 * Raw list whose elements must match recordType: CashInfoItem for 17, FreezeDetail for 18,
	 * RechargeRecord for 19 and TiKuanRecord for 20. Any other class fails at the cast in getView.
	 */
	List items;

	Context context;

	/**
	 * Set only in the constructor, so one adapter binds every row the same way; a value outside 17
	 * to 20 matches no case and leaves the row unbound.
	 */
	byte recordType;

	/**
	 * Item last bound by bindItem, overwritten on every type 17 row.
	 */
	com.sylevo.net.model.CashInfoItem csi;
	
	com.zentarex.common.util.StyledText styledText;
	
	/**
	 * Last balance shown, replaced by each type 17 item's balance.
	 */
	String yue = "0";

	/**
	 * constructor for Adapter
	 * 
	 * @param context
	 * @param items
	 */
	public CashInfoAdapter(Context context, List items, byte recordType) {
		this.items = items;
		this.context = context;
		// The inflater is looked up once here and reused for every new row.
		this.inflater = LayoutInflater.from(context);
		this.recordType = recordType;
	}

	/**
	 * Binds one CashInfoItem row: date, time and year header from the time string, the balance
	 * line, the amount's sign and colour from statusCode, and a short label from typeName.
	 */
	private void bindItem(int position, CashInfoViewHolder viewHolder) {
		csi = (com.sylevo.net.model.CashInfoItem) items.get(position);

		String currentDate = "";
		String currentTime = "";
		String theyear = "";
		// Only times longer than 15 characters are cut, read as yyyy-MM-dd HH:mm: characters 0 to
		// 3 give the year, 5 to 9 the MM-dd shown as the date, and 11 to 15 the HH:mm shown as the
		// time. Shorter or empty times leave all three blank.
		if (!com.zentarex.common.util.StringUtils.isEmpty(csi.time) && csi.time.length() > 15) {
			theyear = csi.time.substring(0, 4);
			currentDate = csi.time.substring(5, 10);
			currentTime = csi.time.substring(11, 16);
		}
		// currentYear holds the year of the preceding item, so the header follows list
		// order. Its initial "year" matches neither a parsed year nor an empty one.
		if (position > 0) {
			currentYear = yearOf(((com.sylevo.net.model.CashInfoItem) items.get(position - 1)).time);
		}
		// A year change shows the header with the first two lines; the third line is shown only by
		// the first-row block below.
		if (!currentYear.equals(theyear)) {
			currentYear = theyear;
			viewHolder.yearLayout.setVisibility(View.VISIBLE);
			viewHolder.lineOne.setVisibility(View.VISIBLE);
			viewHolder.lineTwo.setVisibility(View.VISIBLE);
			viewHolder.lineThree.setVisibility(View.GONE);
			viewHolder.yearText.setText(currentYear);
		} else {
			viewHolder.lineOne.setVisibility(View.VISIBLE);
			viewHolder.lineTwo.setVisibility(View.GONE);
			viewHolder.yearLayout.setVisibility(View.GONE);
			viewHolder.lineThree.setVisibility(View.GONE);
		}
		// Runs after the comparison, so the first row always has a header and all three lines,
		// whatever currentYear held from earlier binds.
		if (position == 0) {
			currentYear = theyear;
			viewHolder.yearLayout.setVisibility(View.VISIBLE);
			viewHolder.lineOne.setVisibility(View.VISIBLE);
			viewHolder.lineTwo.setVisibility(View.VISIBLE);
			viewHolder.lineThree.setVisibility(View.VISIBLE);
			viewHolder.yearText.setText(currentYear);
		}
		viewHolder.time.setText("" + currentDate);
		viewHolder.hour.setText("" + currentTime);
		yue = csi.balance;
		viewHolder.balance.setText("余额" + yue + "元");
		// Rows whose typeName is 奖金派送 show the win image and red text colour; all others hide the
		// image and use gray.
		if (csi.typeName.equals("奖金派送")) {
			viewHolder.winStateImage.setVisibility(View.VISIBLE);
			viewHolder.money.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.yuan.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			viewHolder.winStateImage.setVisibility(View.GONE);
			viewHolder.money.setTextColor(context.getResources().getColor(R.color.gray));
			viewHolder.yuan.setTextColor(context.getResources().getColor(R.color.gray));
		}
		// The amount comes from alternateAmount when typeCode is "20" and from amount otherwise.
		// statusCode "1" then prefixes + in red, "2" prefixes - in #138ee1, and any other code
		// shows the amount unsigned in black.
		String amount = "";
		if (csi.typeCode.equals("20")) {
			amount = csi.alternateAmount;
		} else {
			amount = csi.amount;
		}
		if (csi.statusCode.equals("1")) {
			viewHolder.money.setText(Html.fromHtml("<font color='red'>+" + amount + "</font>"));
			viewHolder.yuan.setText(Html.fromHtml("<font color='red'>元</font>"));
		} else if (csi.statusCode.equals("2")) {
			viewHolder.money.setText(Html.fromHtml("<font color='#138ee1'>-" + amount + "</font>"));
			viewHolder.yuan.setText(Html.fromHtml("<font color='#138ee1'>元</font>"));
		} else {
			viewHolder.money.setText(Html.fromHtml("<font color='#000000'>" + amount + "</font>"));
			viewHolder.yuan.setText(Html.fromHtml("<font color='#000000'>元</font>"));
		}
		// Maps full type names to short labels; a name matched by no branch is shown unchanged.
		String type = csi.typeName;
		if (type.equals("购买彩票")) {
			type = "购彩";
		} else if (type.equals("奖金派送")) {
			type = "中奖";
		} else if (type.equals("账户充值")) {
			type = "充值";
		} else if (type.equals("奖励账户加款") || !csi.alternateAmount.equals("0")) {
			type = "奖励";
			// Replaces the balance text set above, so these rows show this note instead of a
			// balance.
			viewHolder.balance.setText("奖励金额不计入余额");
		} else if (type.equals("提现成功")) {
			type = "提现";
		}
		viewHolder.state.setText(type);
	}
	
	/** The year of a yyyy-MM-dd HH:mm:ss time, or "" for a shorter one. */
	private static String yearOf(String time) {
		return !com.zentarex.common.util.StringUtils.isEmpty(time) && time.length() > 15 ? time.substring(0, 4) : "";
	}

	/**
	 * Swaps the list without notifying; the caller must call notifyDataSetChanged for the list
	 * view to redraw.
	 */
	public void setItems(List items) {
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
		// The position serves as the id, so ids follow list order rather than the record.
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		styledText = new com.zentarex.common.util.StyledText();
		CashInfoViewHolder viewHolder;
		// A null contentView means there is no row to recycle, so one is inflated and its views
		// are looked up once.
		if (contentView == null) {
			// Inflated without a parent, so the layout parameters on the row's XML root are not
			// applied here.
			contentView = inflater.inflate(R.layout.cashinfo_layout_item, null);
			viewHolder = new CashInfoViewHolder();
			viewHolder.money = (TextView) contentView.findViewById(R.id.cashifo_item_tv_money);
			viewHolder.yuan = (TextView) contentView.findViewById(R.id.cashinfo_item_tv_yuan);
			viewHolder.state = (TextView) contentView.findViewById(R.id.cashifo_item_tv_state);
			viewHolder.time = (TextView) contentView.findViewById(R.id.cashifo_item_tv_time);
			viewHolder.winStateImage = (ImageView) contentView.findViewById(R.id.cashifo_item_img_winstate);
			viewHolder.arrowImage = (ImageView) contentView.findViewById(R.id.kaijiang_img_arrow); // 右边的箭头图片

			viewHolder.balance = (TextView) contentView.findViewById(R.id.cashifo_item_tv_yue);
			viewHolder.balanceLayout = (LinearLayout) contentView.findViewById(R.id.yue_ll);
			viewHolder.hour = (TextView) contentView.findViewById(R.id.cashinfo_item_tv_hour);
			viewHolder.yearText = (TextView) contentView.findViewById(R.id.year_tv);
			viewHolder.yearLayout = (LinearLayout) contentView.findViewById(R.id.time_year_ll);
			viewHolder.lineOne = (ImageView) contentView.findViewById(R.id.ll_shuxian);
			viewHolder.lineTwo = (ImageView) contentView.findViewById(R.id.ll_shuxian_two);
			viewHolder.lineThree = (ImageView) contentView.findViewById(R.id.ll_shuxian_three);

			// The holder is stored on the row's tag, and recycled rows take it back in the else
			// branch.
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (CashInfoViewHolder) contentView.getTag();
		}
		String currentDate = "";
		String currentTime = "";
		String theyear = "";
		// Each case reads its own item class from items; see the items field for the pairing.
		switch (recordType) {
		case 17:
			bindItem(position, viewHolder);
			break;
		case 18:
			// INVISIBLE hides the balance area but keeps its space in the row.
			viewHolder.balanceLayout.setVisibility(View.INVISIBLE);
			com.sylevo.caibo.model.FreezeDetail cfi = (com.sylevo.caibo.model.FreezeDetail) items.get(position);
			if (!com.zentarex.common.util.StringUtils.isEmpty(cfi.freezeTime) && cfi.freezeTime.length() > 15) {
				theyear = cfi.freezeTime.substring(0, 4);
				currentDate = cfi.freezeTime.substring(5, 10);
				currentTime = cfi.freezeTime.substring(11, 16);
			}
			// Same year-header rule as bindItem, read from freezeTime; here a year change shows
			// all three lines.
			if (position > 0) {
				currentYear = yearOf(((com.sylevo.caibo.model.FreezeDetail) items.get(position - 1)).freezeTime);
			}
			if (!currentYear.equals(theyear)) {
				currentYear = theyear;
				viewHolder.yearLayout.setVisibility(View.VISIBLE);
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.VISIBLE);
				viewHolder.lineThree.setVisibility(View.VISIBLE);
				viewHolder.yearText.setText(currentYear);
			} else {
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.GONE);
				viewHolder.yearLayout.setVisibility(View.GONE);
				viewHolder.lineThree.setVisibility(View.GONE);
			}
			// The first frozen row hides lineTwo, while the other record types show it on their
			// first row.
			if (position == 0) {
				currentYear = theyear;
				viewHolder.yearLayout.setVisibility(View.VISIBLE);
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.GONE);
				viewHolder.lineThree.setVisibility(View.VISIBLE);
				viewHolder.yearText.setText(currentYear);
			}
			viewHolder.time.setText("" + currentDate);
			viewHolder.hour.setText("" + currentTime);

			// Frozen amounts are always drawn in black under the fixed 冻结 label.
			String cfiStr = "<font color='black'>" + cfi.freezeCash + "</font>";
			viewHolder.yuan.setText(Html.fromHtml("<font color='black'>元</font>"));
			viewHolder.money.setText(Html.fromHtml(cfiStr));
			viewHolder.state.setText("冻结");
			break;
		case 19:
			viewHolder.balanceLayout.setVisibility(View.INVISIBLE);
			com.sylevo.net.model.RechargeRecord cqi = (com.sylevo.net.model.RechargeRecord) items.get(position);
			if (!com.zentarex.common.util.StringUtils.isEmpty(cqi.time) && cqi.time.length() > 15) {
				theyear = cqi.time.substring(0, 4);
				currentDate = cqi.time.substring(5, 10);
				currentTime = cqi.time.substring(11, 16);
			}
			if (position > 0) {
				currentYear = yearOf(((com.sylevo.net.model.RechargeRecord) items.get(position - 1)).time);
			}
			if (!currentYear.equals(theyear)) {
				currentYear = theyear;
				viewHolder.yearLayout.setVisibility(View.VISIBLE);
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.VISIBLE);
				viewHolder.lineThree.setVisibility(View.VISIBLE);
				viewHolder.yearText.setText(currentYear);
			} else {
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.GONE);
				viewHolder.yearLayout.setVisibility(View.GONE);
				viewHolder.lineThree.setVisibility(View.GONE);
			}
			if (position == 0) {
				currentYear = theyear;
				viewHolder.yearLayout.setVisibility(View.VISIBLE);
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.VISIBLE);
				viewHolder.lineThree.setVisibility(View.VISIBLE);
				viewHolder.yearText.setText(currentYear);
			}
			viewHolder.time.setText("" + currentDate);
			viewHolder.hour.setText("" + currentTime);
			String cqiStr = "";
			String cqiStrStyle = "";
			// Only the exact string "0" is drawn in black; any other text, such as "0.00" or "50",
			// is drawn in red.
			if (!cqi.amount.equals("0")) {
				cqiStr = "<font color='red'>" + cqi.amount + "</font>";
				cqiStrStyle = "<font color='red'>元</font>";
			} else {
				cqiStr = "<font color='#000000'>" + cqi.amount + "</font>";
				cqiStrStyle = "<font color='#000000'>元</font>";
			}
			viewHolder.yuan.setText(Html.fromHtml(cqiStrStyle));
			viewHolder.money.setText(Html.fromHtml(cqiStr));
			viewHolder.state.setText("充值");
			break;
		case 20:
			viewHolder.balanceLayout.setVisibility(View.INVISIBLE);
			com.sylevo.caibo.model.TiKuanRecord civ = (com.sylevo.caibo.model.TiKuanRecord) items.get(position);

			if (!com.zentarex.common.util.StringUtils.isEmpty(civ.time) && civ.time.length() > 15) {
				theyear = civ.time.substring(0, 4);
				currentDate = civ.time.substring(5, 10);
				currentTime = civ.time.substring(11, 16);
			}
			if (position > 0) {
				currentYear = yearOf(((com.sylevo.caibo.model.TiKuanRecord) items.get(position - 1)).time);
			}
			if (!currentYear.equals(theyear)) {
				currentYear = theyear;
				viewHolder.yearLayout.setVisibility(View.VISIBLE);
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.VISIBLE);
				viewHolder.lineThree.setVisibility(View.VISIBLE);
				viewHolder.yearText.setText(currentYear);
			} else {
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.GONE);
				viewHolder.yearLayout.setVisibility(View.GONE);
				viewHolder.lineThree.setVisibility(View.GONE);
			}
			if (position == 0) {
				currentYear = theyear;
				viewHolder.yearLayout.setVisibility(View.VISIBLE);
				viewHolder.lineOne.setVisibility(View.VISIBLE);
				viewHolder.lineTwo.setVisibility(View.VISIBLE);
				viewHolder.lineThree.setVisibility(View.VISIBLE);
				viewHolder.yearText.setText(currentYear);
			}
			viewHolder.time.setText("" + currentDate);
			viewHolder.hour.setText("" + currentTime);
			// Type 20 amounts are always drawn in #138ee1 without a sign, under the fixed 提款
			// label.
			String civStr = "<font color='#138ee1'>" + civ.amount + "</font>";
			viewHolder.yuan.setText(Html.fromHtml("<font color='#138ee1'>元</font>"));
			viewHolder.money.setText(Html.fromHtml(civStr));
			viewHolder.state.setText("提款");
			break;
		}

		return contentView;
	}
}
