package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ScheduleGroupClickListener implements ExpandableListView.OnGroupClickListener {
   final ScheduleFragment fragment;

   ScheduleGroupClickListener(ScheduleFragment fragment){
      this.fragment = fragment;
   }

   @Override
   public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
      // Load the round only when its group has not been filled yet
      if (fragment.scheduleGroups.get(groupPosition).size() == 0) {
         // The round is requested by its group position as a string, so group 3 loads "3".
         fragment.loadSchedule("" + groupPosition);
      }
      // Returning false lets the list expand or collapse the group as usual.
      return false;
   }
}
