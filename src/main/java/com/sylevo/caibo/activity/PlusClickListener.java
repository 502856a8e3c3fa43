/*
 * Increment button for one optimize row. It raises betCount by one with no upper bound, sets
 * theoryBonus to betCount times singleBonus, rounds it, redraws the list and updates the total;
 * for example, betCount 2 with singleBonus 3.5 gives 3 and 10.5.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PlusClickListener implements View.OnClickListener {
	final OptimizeAdapter adapter;
	
	final int position;
	
	PlusClickListener(OptimizeAdapter a,int b){
		adapter=a;
		position=b;
	}
	
	public void onClick(View v) {
		try{
			long tmpBetCount = adapter.activity.optimizeItems.get(position).betCount;
			tmpBetCount+=1;
			adapter.activity.optimizeItems.get(position).theoryBonus=(tmpBetCount)*adapter.activity.optimizeItems.get(position).singleBonus;
			adapter.activity.optimizeItems.get(position).betCount=tmpBetCount;
			adapter.activity.optimizeItems.get(position).roundTheoryBonus();
			adapter.activity.optimizeAdapter.notifyDataSetChanged();

			//更新倍投件数
			adapter.activity.updateTotal();
		
		}catch (Exception e) {
		}
	}
	
}
