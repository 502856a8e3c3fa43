/*
 * Keeps at most one FAQ group open. A tap opens the tapped group, closes it if it is already open,
 * or swaps the open group for it. expandedGroup holds the open position, or -1 when none is open.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

class HelpFaqGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final HelpActivity activity;
	
	HelpFaqGroupClickListener(HelpActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onGroupClick( ExpandableListView parent , View vs , int groupPosition , long id ) {
		
		// initialGroup is collapsed on every tap, whichever group was tapped.
		activity.faqListView.collapseGroup( activity.initialGroup );

		if( activity.expandedGroup == -1 ) {
			activity.faqListView.expandGroup( groupPosition );
			activity.expandedGroup = groupPosition;
		}
		else if( activity.expandedGroup == groupPosition ) {
			activity.faqListView.collapseGroup( activity.expandedGroup );
			activity.expandedGroup = -1;
		}
		else if( activity.expandedGroup != groupPosition ) {
			activity.faqListView.collapseGroup( activity.expandedGroup );
			activity.faqListView.expandGroup( groupPosition );
			activity.expandedGroup = groupPosition;
		}

		// Returning true stops the list's own expand-or-collapse toggle from also running.
		return true;
	}

}
