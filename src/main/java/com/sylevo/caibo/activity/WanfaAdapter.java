/*
 * Lists play-option labels as checkboxes for the number-lottery activity, in one of two modes.
 * Each bind checks the row whose label matches the activity's current extra text and writes that
 * label back. It also attaches a WanfaItemClickListener, which changes the selection and refreshes
 * the activity's adapters.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;

class WanfaAdapter extends BaseAdapter {
	final NumLotteryActivity activity;
	String[] items = null;
	LayoutInflater inflater;
	int mode = 1; // 1普通模式 2 和值模式

	public WanfaAdapter(NumLotteryActivity activity, Context context,
			String values[], int mode) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		items = values;

		this.mode = mode;
	}

	@Override
	public int getCount() {

		return items.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View currentView = convertView;

		WanfaViewHolder holder = null;
		if (currentView == null) {
			// Lottery id "122" uses the poker-style row layout and colours; other ids use the
			// default row.
			if (activity.lotteryId.equals("122")) {
				currentView = inflater.inflate(R.layout.wanfa_pocker_item, null);
			} else {
				currentView = inflater.inflate(R.layout.wanfa_item, null);
			}

			holder = new WanfaViewHolder(activity);
			holder.checkBox = (CheckBox) (currentView
					.findViewById(R.id.wanfa_checkbox));
			currentView.setTag(holder);
		} else {
			holder = (WanfaViewHolder) convertView.getTag();
		}

		holder.checkBox.setText(items[position]);

		// In wanfa type 1 a matching label is enough; otherwise the activity's extra value must
		// also equal this adapter's mode, so a label present in both mode lists is checked in only
		// one of them.
		if (activity.getWanfaType() == 1) {
			holder.checkBox.setChecked(items[position].equals(activity
					.getExtraText()));
		} else {
			holder.checkBox.setChecked(items[position].equals(activity
					.getExtraText())
					&& activity.getExtraValue() == mode);
		}

		// Binding has a side effect: a checked label is written back as the activity's extra text.
		if (holder.checkBox.isChecked()) {
			activity.setExtraText(items[position]);
		}

		if (activity.lotteryId.equals("122")) {
			holder.checkBox
					.setTextColor(holder.checkBox.isChecked() ? activity
							.getResources().getColor(R.color.wanfa_pocker_press_bg)
							: activity
									.getResources()
									.getColor(
											R.color.wanfa_pocker_normal_bg));
		} else {
			holder.checkBox.setTextColor(holder.checkBox.isChecked() ? 0xffffffff
					: activity.getResources().getColor(
							R.color.syxu_kaijianghao));
		}

		// A new listener per bind captures this row's position.
		holder.checkBox
				.setOnClickListener(new WanfaItemClickListener(this, position));

		return currentView;
	}
}
