/*
 * Passes a click to the adapter's dispatchItemClick with the view and position fixed at
 * construction, not with the view that was actually clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ItemViewClickListener implements View.OnClickListener {
    final TimeLineAdapter adapter;
    
	private View view;
	
	private int position;
	
	public ItemViewClickListener(TimeLineAdapter adapter, View view, int position) {
        this.adapter = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v){
		adapter.dispatchItemClick(view, position);
	}
}
