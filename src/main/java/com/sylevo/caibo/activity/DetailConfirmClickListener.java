/*
 * Click handler that scrolls the row's container back and then passes the detail holder and bet to
 * BeiDanBinder.confirmDetail.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class DetailConfirmClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final BeiDanDetailHolder detailHolder;

	final BallSelectionManager bet;

	DetailConfirmClickListener(BeiDanBinder parentHolder,
			BeiDanDetailHolder detailHolder,
			BallSelectionManager bet) {
		this.parentHolder = parentHolder;
		this.detailHolder = detailHolder;
		this.bet = bet;
	}

	@Override
	public void onClick(View view) {
		// As in the other detail-row buttons, the scroll back happens before the action call.
		detailHolder.scrollContainer.scrollPrevious();
		parentHolder.confirmDetail(detailHolder, bet);
	}

}
