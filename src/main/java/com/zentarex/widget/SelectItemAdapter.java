/*
 * Feeds a list of SelectableItem to a grid as checkboxes, reusing each recycled cell's holder; the
 * list is the same object the dialog reads, so changes to it show on the next redraw.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

class SelectItemAdapter extends BaseAdapter {
	
	final RandomSetDialog owner;
	ArrayList<SelectableItem>  items;

	public SelectItemAdapter(RandomSetDialog owner, ArrayList items) {
		super();
		this.owner = owner;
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
		CheckBoxHolder  holder;
		// A new cell is inflated and tagged with its holder; a recycled cell reuses the tagged
		// holder.
		if (convertView == null) {
			convertView = owner.inflater.inflate(R.layout.randomdialog_item_checkbox, null);
			holder = new CheckBoxHolder(owner);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.randomdialog_item_cb);
			convertView.setTag(holder);
		} else {
			holder = (CheckBoxHolder) convertView.getTag();
		}
		
		SelectableItem item = items.get(position);
		holder.checkBox.setText(item.text);
		holder.checkBox.setChecked(item.selected);
		
		if(item.red){
			holder.checkBox.setBackgroundResource(R.drawable.randomsetdialog_red_bg);
		}else{
			holder.checkBox.setBackgroundResource(R.drawable.randomsetdialog_blue_bg);
		}
		
		// setChecked runs before this cell's new listener is attached, so the color is set
		// directly here to match the checked state.
		holder.checkBox.setTextColor(holder.checkBox.isChecked()?Color.WHITE:owner.context.getResources().getColor(R.color.syxu_kaijianghao));
		// A fresh listener is attached on every bind.
		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
		
		return convertView;
	}

}
