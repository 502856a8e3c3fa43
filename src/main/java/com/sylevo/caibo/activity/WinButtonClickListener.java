/*
 * Toggles the win selection for the match at position. It flips winbtn1 in the activity's list,
 * switches the win button background to pressed or normal, turns the win odds and host-name texts
 * white or black, then notifies the activity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

class WinButtonClickListener
        implements View.OnClickListener {
    final PKMatchListAdapter adapter;
    final int position;
    final SchemeHeaderHolder holder;

    WinButtonClickListener(PKMatchListAdapter adapter, int position, SchemeHeaderHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View item) {
        // Reads and writes the flag through the list entry at position, where the draw and lose
        // listeners read it from the entry captured at bind time.
        adapter.activity.matchList.get(position).winbtn1.selected = !adapter.activity.matchList.get(position).winbtn1.selected;
        holder.headerRow1.setBackgroundResource(adapter.activity.matchList.get(position).winbtn1.selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);
        holder.winView.setTextColor(adapter.activity.matchList.get(position).winbtn1.selected ? adapter.activity.getColorFromRes(R.color.white) : adapter.activity.getColorFromRes(R.color.pkgame_black));
        holder.timeView.setTextColor(adapter.activity.matchList.get(position).winbtn1.selected ? adapter.activity.getColorFromRes(R.color.white) : adapter.activity.getColorFromRes(R.color.pkgame_black));
        adapter.activity.onSelectionChanged();
    }
}
