/*
 * Shows the wanfa names as checkbox rows in the match screen's panel and keeps the match's current
 * wanfa in step with what is checked. The first getView call checks its row regardless, which also
 * makes that row current. Later binds check only the row whose name equals the current wanfa. Each
 * row gets a fresh click listener tied to its position.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;

class PKGameMatchWanfaAdapter extends BaseAdapter
{
	String[] items;
	LayoutInflater inflater;

	/**
	 * Cleared after the first bind, so only that one call ignores the current wanfa.
	 */
	boolean firstSelect;

	final PKGameMatch match;

	public PKGameMatchWanfaAdapter(PKGameMatch pkGameMatch, Context context, String[] as) {
		super();
		items = null;
		firstSelect = true;
		match = pkGameMatch;
		inflater = LayoutInflater.from(context);
		items = as;
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int i) {

		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup parent) {
		PKGameMatchWanfaHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.wanfa_item, null);
			holder = new PKGameMatchWanfaHolder(match);
			holder.checkBox = (CheckBox) view.findViewById(R.id.wanfa_checkbox);
			view.setTag(holder);
		} else {
			holder = (PKGameMatchWanfaHolder) view.getTag();
		}
		holder.checkBox.setText(items[i]);
		if (firstSelect) {
			holder.checkBox.setChecked(true);
			firstSelect = false;
		} else {
			holder.checkBox.setChecked(items[i].equals(match.getCurrentWanfa()));
		}
		if (holder.checkBox.isChecked())
			match.setCurrentWanfa(items[i]);
		// Checked rows use -1, which is opaque white as an ARGB int; other rows use the resource
		// color.
		holder.checkBox
				.setTextColor(holder.checkBox
						.isChecked() ? -1 : match.getResources().getColor(R.color.syxu_kaijianghao));
		holder.checkBox.setOnClickListener(new PKGameMatchWanfaClickListener(this, i));
		return view;
	}

}
