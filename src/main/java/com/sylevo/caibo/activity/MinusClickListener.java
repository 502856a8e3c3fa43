/*
 * Decrement button for one optimize row. It lowers betCount by one but never below zero,
 * recomputes theoryBonus as betCount times singleBonus, rounds it, and redraws the list.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class MinusClickListener implements View.OnClickListener {
	final OptimizeAdapter adapter;
	
	final int position;
	
	MinusClickListener(OptimizeAdapter a,int b){
		adapter=a;
		position=b;
	}
	
	public void onClick(View v) {
		long tmpBetCount = adapter.activity.optimizeItems.get(position).betCount;
		tmpBetCount-=1;
		// For example, betCount 0 stays 0, so theoryBonus becomes 0.0.
		if (tmpBetCount<0) tmpBetCount = 0;
		// updateTotal after this block runs even when the block throws, unlike in
		// PlusClickListener.
		try{
			adapter.activity.optimizeItems.get(position).theoryBonus=(tmpBetCount)*adapter.activity.optimizeItems.get(position).singleBonus;
			adapter.activity.optimizeItems.get(position).betCount=tmpBetCount;
			adapter.activity.optimizeItems.get(position).roundTheoryBonus();
			adapter.activity.optimizeAdapter.notifyDataSetChanged();
			
		}catch (Exception e) {
		}
		//更新倍投件数
		adapter.activity.updateTotal();
	}
	
}
