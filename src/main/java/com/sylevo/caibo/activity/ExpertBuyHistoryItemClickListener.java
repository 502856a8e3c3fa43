/*
 * Row click listener set by the buy-history adapter; onClick has an empty body, so tapping a row
 * does nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ExpertBuyHistoryItemClickListener implements OnClickListener{
	final ExpertBuyHistoryAdapter adapter;
	
	ExpertBuyHistoryItemClickListener(ExpertBuyHistoryAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onClick(View v) {
		
	}
}
