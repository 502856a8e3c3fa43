/*
 * Fetches a round's matches on demand: tapping a group header calls requestData only while that
 * round's list in groupData is still empty.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

class ForcastLunciGroupClickListener implements ExpandableListView.OnGroupClickListener
{
    final ForcastLunciActivity activity;
    
    ForcastLunciGroupClickListener(final ForcastLunciActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onGroupClick(final ExpandableListView expandableListView, final View view, final int groupPosition, final long id) {
        // Load the round's matches the first time its group is opened
        if (this.activity.groupData.get(groupPosition).size() == 0) {
            this.activity.requestData(String.valueOf(groupPosition));
        }
        // Returning false lets the list expand or collapse the group as usual, so loading starts
        // alongside the expand.
        return false;
    }
}
