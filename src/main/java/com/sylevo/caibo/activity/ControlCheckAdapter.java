/*
 * Adapter that renders each WanfaItem as a CheckBox row showing the item's title and selected
 * state, recycling rows through ControlCheckViewHolder. The list is read through getItems, which
 * replaces a null list with a new empty one. As a result, getCount returns zero rather than
 * failing when no items were set.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;
import com.zentarex.control.WanfaItem;

import java.util.ArrayList;

public class ControlCheckAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<WanfaItem> items;
	Context context;
	
	public ControlCheckAdapter(Context context,ArrayList<WanfaItem> items)
	{
		inflater = LayoutInflater.from(context);
		this.context=context;
		setItems(items);
	}

	public ArrayList<WanfaItem> getItems() {
		if(items==null)
		{
			items = new ArrayList<WanfaItem>();
		}
		return items;
	}

	public void setItems(ArrayList<WanfaItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return getItems().size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are reached through getItems rather than here, since getItem returns null for every
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    /*
	this is the method use to set view of every item in listView

    */
	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ControlCheckViewHolder holder;
		if(convertView==null)
		{
			convertView = inflater.inflate(R.layout.control_chuanfaitem, null);
			holder = new ControlCheckViewHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.control_chuanfacheckbox);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ControlCheckViewHolder)convertView.getTag();
		}
		WanfaItem item = getItems().get(postion);
		holder.checkBox.setText(item.getTitle());
		// The checked state is set on each bind, so a recycled CheckBox shows this item's flag and
		// not the previous one's.
		holder.checkBox.setChecked(item.selected);
		return convertView;
	}
}
