/*
 * Applies a bet count typed into a row's input, where params[0] is the text and params[1] the row
 * index. Empty text counts as 0. Text that Long.parseLong rejects is dropped by the catch, which
 * leaves the row unchanged.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class OptimizeInputListener implements ActionCallback {
	final OptimizeAdapter adapter;
	
	OptimizeInputListener(OptimizeAdapter a){
		adapter=a;
	}

	@Override
	public void onAction(int actionCode, Object... params) {
		String count = (String)params[0];
		int index = (Integer)params[1];
		String betString = count.equals("") ? "0" : count;
		try{
			long betnum = Long.parseLong(betString);
			adapter.activity.optimizeItems.get(index).betCount=betnum;
			adapter.activity.optimizeItems.get(index).theoryBonus=betnum*adapter.activity.optimizeItems.get(index).singleBonus;
			adapter.activity.optimizeItems.get(index).roundTheoryBonus();
			adapter.activity.optimizeAdapter.notifyDataSetChanged();

			//更新倍投件数
			adapter.activity.updateTotal();
			// After the row and the total are updated, message 0 is posted to refreshHandler.
			adapter.activity.refreshHandler.sendEmptyMessage(0);
		}catch (Exception e) {
		}
	}
}
