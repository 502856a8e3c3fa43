/*
 * Selection listener that casts the first parameter to a String title and passes it to the
 * activity's handleMenuAction.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class PKLotteryRankCallback implements SelectionListener {
	PKLotteryRankCallback(PKLotteryRankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object... params) {
		String title = (String) params[0];
		activity.handleMenuAction(title);
	}

	final PKLotteryRankActivity activity;
}
