/*
 * Toggles the draw selection of one match row. It flips the drawbtn1 flag in the activity's match
 * list, switches the row's draw button, odds text and draw icon between the pressed and normal
 * look, then tells the activity the selection changed. The adapter creates a new one on each bind,
 * so position and holder refer to the row as it was last bound.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibowin.R;

class DrawButtonClickListener implements View.OnClickListener
{
	final PKMatchListAdapter adapter;
	final int position;
	final PKMatchInfo info;
	final SchemeHeaderHolder holder;

	DrawButtonClickListener(PKMatchListAdapter adapter, int position, PKMatchInfo info, SchemeHeaderHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.info = info;
		this.holder = holder;
	}

	public void onClick(View v)
	{
		// info is the matchList entry read when the row was bound, so writing the negation of its
		// flag back at position flips the selection: false becomes true, and the next click turns
		// it back to false.
		this.adapter.activity.matchList.get(this.position).drawbtn1.selected = (!info.drawbtn1.selected);
		holder.headerRow2.setBackgroundResource(this.adapter.activity.matchList.get(this.position).drawbtn1.selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);
		holder.oddsView.setTextColor(this.adapter.activity.matchList.get(this.position).drawbtn1.selected ? this.adapter.activity.getColorFromRes(R.color.white) : this.adapter.activity.getColorFromRes(R.color.pkgame_black));
		holder.iconView.setImageDrawable(this.adapter.activity.matchList.get(this.position).drawbtn1.selected ? this.adapter.activity.getResources().getDrawable(R.drawable.mpk_match_drawimg_press) : this.adapter.activity.getResources().getDrawable(R.drawable.mpk_match_drawimg_normal));
		this.adapter.activity.onSelectionChanged();
	}
}
