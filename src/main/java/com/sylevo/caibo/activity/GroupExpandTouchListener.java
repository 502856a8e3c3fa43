/*
 * Touch listener that toggles a group of the activity's matchListView, using the group index
 * stored in the touched view's tag.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.caibowin.R;

class GroupExpandTouchListener implements View.OnTouchListener {

	final BeiDanBinder holder;

	GroupExpandTouchListener(BeiDanBinder tag) {
		this.holder = tag;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int groupPosition = -1;
		int keyPosition = -1;
		// The tag's string form is parsed as an int. A missing tag leaves -1, and no group
		// changes. A non-numeric tag throws NumberFormatException.
		Object parentIdTag = v
				.getTag(R.id.tag_getview_parentid);
		if (parentIdTag != null) {
			keyPosition = Integer.parseInt(parentIdTag.toString());
		}

		// Toggles the tagged group when the touch is released
		if (event.getAction() == MotionEvent.ACTION_UP) {
			groupPosition = keyPosition;
			if (groupPosition != -1) {
				if (!holder.activity.matchListView
						.isGroupExpanded(groupPosition)) {
					holder.activity.matchListView
							.expandGroup(groupPosition);
					holder.activity.matchListView
							.setSelectedGroup(groupPosition);
				} else {
					holder.activity.matchListView
							.collapseGroup(groupPosition);
				}
			}

		}
		// Returns true for every event, so the touch is consumed.
		return true;
	}

}
