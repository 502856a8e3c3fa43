/*
 * Handles a tap on a match row in the expandable schedule list. It looks up the entry in the
 * fragment's scheduleGroups by group and child position and opens ForcastActivity for its play id.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.sylevo.caibo.activity.ForcastActivity;
import com.sylevo.cp365.caibodata.Schedule;
import com.sylevo.core.bean.ForecastBean;

class ScheduleChildClickListener implements ExpandableListView.OnChildClickListener {
   final ScheduleLoadAction handler;

   ScheduleChildClickListener(ScheduleLoadAction handler){
      this.handler = handler;
   }

   @Override
   public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
      // ScheduleLoadAction installs this listener right after filling scheduleGroups, so the array
      // already exists whenever a click arrives.
      final Schedule.LunEntity item = handler.fragment.scheduleGroups.get(groupPosition).get(childPosition);
      ForecastBean matchInfo = new ForecastBean();
      matchInfo.matchId = item.getPlay_id();
      // The bean carries only the match (play) id; the other newIntent arguments are fixed at false and
      // -1.
      Intent i = ForcastActivity.createForcastIntent(handler.fragment.getActivity(), matchInfo, false, (byte) -1);
      handler.fragment.startActivity(i);
      // Returning false leaves the click unconsumed, so ExpandableListView's own handling still
      // runs.
      return false;
   }
}
