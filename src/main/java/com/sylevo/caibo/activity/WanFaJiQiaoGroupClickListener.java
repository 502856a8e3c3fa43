/*
 * Keeps at most one group of the activity's expandable list open, tracking it in
 * activity.expandedGroup, where -1 means none. Tapping the open group closes it. Tapping another
 * group closes the open one, opens the new one and selects it. Returning true marks the click as
 * handled, so the list skips its own expand toggle.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

class WanFaJiQiaoGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final WanFaJiQiaoNewActivity activity;

	WanFaJiQiaoGroupClickListener(WanFaJiQiaoNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (activity.expandedGroup == -1) {
			activity.expandableList.expandGroup(groupPosition);
			activity.expandableList.setSelectedGroup(groupPosition);
			activity.expandedGroup = groupPosition;
		} else if (activity.expandedGroup == groupPosition) {
			activity.expandableList.collapseGroup(activity.expandedGroup);
			activity.expandedGroup = -1;
		} else {
			activity.expandableList.collapseGroup(activity.expandedGroup);
			activity.expandableList.expandGroup(groupPosition);
			activity.expandableList.setSelectedGroup(groupPosition);
			activity.expandedGroup = groupPosition;
		}
		return true;
	}

}
