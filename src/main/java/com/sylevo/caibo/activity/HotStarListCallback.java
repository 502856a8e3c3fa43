/*
 * List callback for NewBuyTogetherHotStarActivity. Refresh maps to loadFirstPage and load-more
 * maps to loadNextPage. An item tap calls getAtTADialog for that star unless it is a title row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.HotStar;
import com.zentarex.widget.LoadMoreFooterController;

class HotStarListCallback implements ListActionCallback {
	final NewBuyTogetherHotStarActivity activity;
	HotStarListCallback(NewBuyTogetherHotStarActivity activity) {this.activity = activity;}

	public void onClick(View view, int position) {
		// Do nothing
	}

	public void onItemClick(LoadMoreFooterController source, View view, int position) {
		// position is one ahead of the hotStars index, so position 1 reads hotStars[0]; position
		// must be at least 1.
		HotStar star = activity.hotStars.get(position - 1);
			if (!star.isTitle)
				activity.getAtTADialog(star.userName, star.nickName, star.userId);
	}

	public void onLoadMore() {
		activity.loadNextPage();
	}

	public void onRefresh() {
		activity.loadFirstPage();
	}
}
