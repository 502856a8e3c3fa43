/*
 * Supplies the rows of ListChoiceDialog, one check box per option, checked only when the option
 * equals the dialog's current selection. Selection lives in the dialog rather than in the row
 * views, so each bind resets the check state of recycled rows.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

class ChoiceListAdapter extends BaseAdapter {
	public ChoiceListAdapter(ListChoiceDialog dlg, ArrayList items) {
		this.owner = dlg;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Labels are read from the owner's options rather than from items. ListChoiceDialog passes
	 * that same list in, so the positions agree.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceViewHolder holder;
		if (convertView == null) {
			holder = new ChoiceViewHolder(owner);
			convertView = owner.inflater.inflate(R.layout.control_list_item_checkbox, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.control_list_cb);
			convertView.setTag(holder);
		} else {
			holder = (ChoiceViewHolder) convertView.getTag();
		}
		String str = owner.options.get(position);

		if (str.equals(owner.selected)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// Wraps the option in fixed text before and after it.
		holder.checkBox.setText("天天竞彩" + str + "期");
		return convertView;
	}

	final ListChoiceDialog owner;
	ArrayList<String> items;
}
