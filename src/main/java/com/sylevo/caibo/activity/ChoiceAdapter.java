/*
 * Adapts a list of ChoiceItem to single-choice rows, taking each row's label from getName and its
 * tick from the item's checked field.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Rows of a single-choice list of ChoiceItem: the entry's text, ticked when it is checked.
 */
class ChoiceAdapter extends BaseAdapter {
	final LayoutInflater inflater;
	final List<ChoiceItem> items;

	ChoiceAdapter(Context context, List<ChoiceItem> items) {
		this.inflater = LayoutInflater.from(context);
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
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and its text and tick are set again on every call, so it
		// always shows the current item.
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
		}
		CheckedTextView textView = (CheckedTextView) convertView;
		textView.setText(items.get(position).getName());
		// The checked field is read directly, so the caller changes it and then refreshes the
		// list.
		textView.setChecked(items.get(position).checked);
		return convertView;
	}
}
