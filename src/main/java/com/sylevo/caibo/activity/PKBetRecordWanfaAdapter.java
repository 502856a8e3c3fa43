/*
 * Shows issue names as checkbox rows in the bet-record wanfa panel and keeps the activity's
 * current issue in step with what is checked. The first getView call checks its row regardless,
 * which also makes that row the current issue. Later binds check only the row whose name equals
 * the current issue. Each row gets a fresh click listener tied to its position.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;

class PKBetRecordWanfaAdapter extends BaseAdapter
{
	String[] items;
	LayoutInflater inflater;

	/**
	 * Cleared after the first bind, so only that one call ignores the current issue.
	 */
	boolean firstSelect;
	final PKBetRecordActivity activity;

	public PKBetRecordWanfaAdapter(PKBetRecordActivity pkBetRecordActivity, Context context, String[] as) {
		super();
		items = null;
		firstSelect = true;
		activity = pkBetRecordActivity;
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
		PKBetRecordWanfaHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.wanfa_item, null);
			holder = new PKBetRecordWanfaHolder(activity);
			holder.checkBox = (CheckBox) view.findViewById(R.id.wanfa_checkbox);

			view.setTag(holder);
		} else {
			holder = (PKBetRecordWanfaHolder) view.getTag();
		}
		holder.checkBox.setText(items[i]);
		if (firstSelect) {
			holder.checkBox.setChecked(true);
			firstSelect = false;
		} else {
			holder.checkBox.setChecked(items[i].equals(activity.getCurrentIssue()));
		}
		if (holder.checkBox.isChecked()) {
			// Any checked row writes its name back as the current issue, so the stored issue
			// always matches what is shown checked.
			activity.setCurrentIssue(items[i]);
		}
		// Checked rows use -1, which is opaque white as an ARGB int; unchecked rows use the
		// resource color.
		holder.checkBox
				.setTextColor(holder.checkBox.isChecked() ? -1 : activity.getResources().getColor(
						R.color.syxu_kaijianghao));
		holder.checkBox.setOnClickListener(new PKBetRecordWanfaClickListener(this, i));
		return view;
	}

}
