/*
 * Lose-column counterpart of the draw listener. It flips losebtn1 on the match at position,
 * switches the lose button background between pressed and normal, and colours the lose odds and
 * guest-name texts white when selected or black otherwise.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibowin.R;

class LoseButtonClickListener implements View.OnClickListener
{
	final PKMatchListAdapter adapter;
	final int position;
	final PKMatchInfo info;
	final SchemeHeaderHolder holder;

	LoseButtonClickListener(PKMatchListAdapter adapter, int position, PKMatchInfo info, SchemeHeaderHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.info = info;
		this.holder = holder;
	}

	public void onClick(View v)
	{
		this.adapter.activity.matchList.get(this.position).losebtn1.selected = (!info.losebtn1.selected);
		holder.headerRow3.setBackgroundResource(this.adapter.activity.matchList.get(this.position).losebtn1.selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);
		holder.resultView.setTextColor(this.adapter.activity.matchList.get(this.position).losebtn1.selected ? this.adapter.activity.getColorFromRes(R.color.white) : this.adapter.activity.getColorFromRes(R.color.pkgame_black));
		holder.statusView.setTextColor(this.adapter.activity.matchList.get(this.position).losebtn1.selected ? this.adapter.activity.getColorFromRes(R.color.white) : this.adapter.activity.getColorFromRes(R.color.pkgame_black));
		// Called only after both the model flag and the views are updated, so the activity sees
		// the new selection when it reacts.
		this.adapter.activity.onSelectionChanged();
	}
}
