/*
 * Routes list taps. A tap on the controller's footer view asks for the next page through loadMore.
 * Any other row goes to the callback with the controller and position, when a callback is set.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;

class MatchListItemClickListener implements AdapterView.OnItemClickListener {
	MatchListItemClickListener(MatchListController controller) {
		this.controller = controller;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view.equals(controller.footView)) {
			controller.loadMore();
		} else {
			if (controller.callback != null) {
				controller.callback.onItemClick(controller, view, position);
			}
		}
	}
	final MatchListController controller;

}
