/*
 * Handles a tap on a grid row's first box. It clears every selection in the dialog, selects the
 * item at the row's base index, then redraws the grid.
 */
package com.zentarex.control;

import android.view.View;

class FirstItemClickListener implements View.OnClickListener {

	final WanfaAdapter adapter;
	final int position;

	FirstItemClickListener(WanfaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.adapter.owner.clearSelections();
		this.adapter.owner.getItems().get(position).selected = true;
		
		this.adapter.owner.adapter.notifyDataSetChanged();
	}
}
