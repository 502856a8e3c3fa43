/*
 * Expands or collapses a match group when its header is released, reading the group position from
 * the view's tag. Expanding a group in state 0 that is not locked also loads its data and, unless
 * it is already in expandedGroups, requests that date's matches.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.data.model.MatchGroup;

class GroupToggleTouchListener implements View.OnTouchListener {
    final JingcaiZuQiuExpandableAdapter adapter;

    GroupToggleTouchListener(JingcaiZuQiuExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Object tmpgroupId = v.getTag(R.id.tag_getview_parentid);
        // Stays -1 when the view has no tag, and the touch is then consumed with no action.
        int parentId = -1;
        if (tmpgroupId != null) {
            parentId = Integer.parseInt(tmpgroupId.toString());
        }
        // Consuming the down event keeps the rest of the gesture coming to this listener, so the
        // up event arrives.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || parentId == -1) {
            return true;
        }
        if (!this.adapter.activity.expandableListView.isGroupExpanded(parentId)) {
            MatchGroup group = (MatchGroup) this.adapter.getGroups().get(parentId);
            // A group in state 0 stays closed once the activity reports its groups loaded.
            if (group.getState() == 0 && this.adapter.activity.hasLoadedGroups()) {
                return true;
            }
            this.adapter.activity.expandableListView.expandGroup(parentId);
            this.adapter.activity.expandableListView.setSelectedGroup(parentId);
            // State 0 can reach this point only while groups are not yet reported loaded; a locked
            // group is expanded without loading.
            if (!(group.getState() != 0 || group.isLocked())) {
                this.adapter.activity.loadGroupData(parentId);
                if (!this.adapter.activity.expandedGroups.contains(Integer.valueOf(parentId))) {
                    // The date is the title text before the first "_", so a title "a_b" requests
                    // "a".
                    this.adapter.activity.requestMatchesByDate(this.adapter.activity.getPlayType(), ((MatchGroup) this.adapter.getGroups().get(parentId)).getTitleDateandWeek().split("_")[0]);
                }
            }
        } else {
            this.adapter.activity.expandableListView.collapseGroup(parentId);
        }
        // Every event is consumed, so the view's own click handling never runs.
        return true;
    }
}
