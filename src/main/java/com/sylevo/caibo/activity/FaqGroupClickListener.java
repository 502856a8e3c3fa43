/*
 * Switches the open FAQ group on each click. Clicking a closed group opens it and closes the
 * previously selected one. Clicking the selected group closes it. selectedIndex tracks the open
 * group, with -1 for none. Returning true stops the list's own expand/collapse handling.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

class FaqGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final FAQHelpActivity activity;

    FaqGroupClickListener(FAQHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {

        boolean wasExpanded = activity.helpListView.isGroupExpanded(groupPosition);
        // groupIndex is collapsed on every click, before the selection logic runs.
        activity.helpListView.collapseGroup(activity.groupIndex);

        if (activity.selectedIndex == -1) {
            if (wasExpanded) {
                activity.helpListView.collapseGroup(groupPosition);
            } else {
                activity.helpListView.expandGroup(groupPosition);
                activity.selectedIndex = groupPosition;
            }
        } else {

            if (activity.selectedIndex == groupPosition) {
                activity.helpListView.collapseGroup(activity.selectedIndex);
                activity.selectedIndex = -1;
            } else {
                activity.helpListView.collapseGroup(activity.selectedIndex);
                activity.helpListView.expandGroup(groupPosition);
                activity.selectedIndex = groupPosition;
            }
        }
        return true;
    }
}
