/*
 * Handles a tap on a grid row's second box. It makes the item at the base index plus one the
 * dialog's only selection, then redraws the grid.
 */
package com.zentarex.control;

import android.view.View;

class SecondItemClickListener implements View.OnClickListener {
	final WanfaAdapter adapter;
	final int position;

	SecondItemClickListener(WanfaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.adapter.owner.clearSelections();
		this.adapter.owner.getItems().get(position + 1).selected = true;

		this.adapter.owner.adapter.notifyDataSetChanged();
	}
}
