/*
 * Click handler that scrolls the row back and starts MatchDetailsActivity for the bet's match. It
 * passes the app context, the user id, the match id, the text from getJiezhi_time and the fixed
 * values "201" and "1".
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class MatchDetailsClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final BeiDanDetailHolder detailHolder;

	final BallSelectionManager bet;

	MatchDetailsClickListener(BeiDanBinder binder,
			BeiDanDetailHolder beiDanDetailHolder,
			BallSelectionManager ballSelectionManager) {
		parentHolder = binder;
		detailHolder = beiDanDetailHolder;
		bet = ballSelectionManager;
	}

	@Override
	public void onClick(View view) {
		detailHolder.scrollContainer.scrollPrevious();
		parentHolder.activity.startActivity(MatchDetailsActivity.createIntent(
				parentHolder.activity.appContext,
				parentHolder.activity.getUserID(), bet.getMatchId(), "201",
				bet.getJiezhi_time("yyyy-mm-dd"), "1"));
	}

}
