/*
 * Single-choice click handling: after host.clearSelection runs over the items, the tapped item is
 * marked selected and the adapter is told to redraw.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

class ItemCheckListener implements AdapterView.OnItemClickListener {

	ArrayList<SelectableItem> items;
	BaseAdapter adapter;
	final RandomSetDialog host;

	public ItemCheckListener(RandomSetDialog p, ArrayList items,
			BaseAdapter adapter) {
		host = p;
		this.items = items;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		host.clearSelection(items);
		items.get(position).selected = true;
		// Without this, the visible rows keep showing the old selection.
		adapter.notifyDataSetChanged();
	}

}
