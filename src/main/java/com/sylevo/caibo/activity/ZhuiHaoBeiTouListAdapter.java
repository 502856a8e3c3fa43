/*
 * Lists the activity's zhuiHaoList, each row showing a two-digit sequence number, the issue, the
 * multiple and the money amount, with add, minus and toggle controls. The three click listeners
 * and the count callback may each change the multiple of the BetItem at their row's position. Each
 * one that does then calls notifyDataSetChanged and updateTotalMoney, so the rows and the total
 * follow the data.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.model.BetItem;
import com.sylevo.caibowin.R;
import com.zentarex.widget.LoadingDialog;

public class ZhuiHaoBeiTouListAdapter extends BaseAdapter {

	/**
	 * The owning activity, through which zhuiHaoList, zhuShu, layoutInflater and its own adapter
	 * field are reached.
	 */
	final ZhuiHaoBeiTouActivity activity;

	public ZhuiHaoBeiTouListAdapter(ZhuiHaoBeiTouActivity betTouActivity) {
		super();
		activity = betTouActivity;
	}

	@Override
	public int getCount() {
		return activity.zhuiHaoList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.zhuiHaoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ZhuiHaoBeiTouDialogHolder viewHolder;
		// A row is inflated and its views looked up only when no recycled view is passed in.
		// Otherwise the holder stored as the tag is reused.
		if (convertView == null) {
			viewHolder = new ZhuiHaoBeiTouDialogHolder(activity);
			convertView = activity.layoutInflater.inflate(R.layout.zhuihaobeitou_list_item_layout, null);
			viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.zhuihaobeitou_listitem_ll);
			viewHolder.issueTv = (TextView) convertView.findViewById(R.id.zhuihaobeitou_listitem_tv_issue);
			viewHolder.addButton = (Button) convertView.findViewById(R.id.zhuihaobeitou_listitem_btn_add);
			viewHolder.minusButton = (Button) convertView.findViewById(R.id.zhuihaobeitou_listitem_btn_minus);
			viewHolder.toggleTv = (TextView) convertView.findViewById(R.id.expandable_toggle_button);
			viewHolder.amountTv = (TextView) convertView.findViewById(R.id.zhuihaobeitou_listitem_tv_jine);
			viewHolder.numberTv = (TextView) convertView.findViewById(R.id.zhuihaobeitou_listitem_tv_no);
			viewHolder.expandableLayout = (LinearLayout) convertView.findViewById(R.id.expandable);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ZhuiHaoBeiTouDialogHolder) convertView.getTag();
		BetItem bi = activity.zhuiHaoList.get(position);
		int no = position + 1;
		// Positions count from 1 and pad to two digits: position 0 shows "01" and position 11
		// shows "12".
		viewHolder.numberTv.setText(no < 10 ? "0" + no : "" + no);
		viewHolder.issueTv.setText(bi.issue + "期");
		viewHolder.toggleTv.setText("" + bi.multiple);
		// The amount is recomputed from the item's getMoney with the activity's current
		// zhuShu on every bind.
		viewHolder.amountTv.setText("" + bi.getMoney(activity.zhuShu));
		// A new LoadingDialog is built on each bind for the toggle view and expandable layout. Its
		// ZhuiHaoCountCallback reads the entered multiple and a position from its arguments.
		viewHolder.countdown = new LoadingDialog(viewHolder.toggleTv, viewHolder.expandableLayout, 10000,
				new ZhuiHaoCountCallback(this, viewHolder), position);

		// Listeners are recreated on every bind, so a recycled view acts on its current position
		// rather than the one it was first built for.
		viewHolder.itemLayout.setOnClickListener(new ZhuiHaoToggleClickListener(this, viewHolder, position));

		viewHolder.addButton.setOnClickListener(new ZhuiHaoAddClickListener(this, viewHolder, position));

		viewHolder.minusButton.setOnClickListener(new ZhuiHaoMinusClickListener(this, viewHolder, position));

		return convertView;
	}
}
