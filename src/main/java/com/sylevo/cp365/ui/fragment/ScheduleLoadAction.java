/*
 * Applies one round of schedule data to ScheduleFragment. The first response creates one empty
 * list per round in scheduleGroups. A response with a round index stores that round's list,
 * reports its first match id to playIdListener, refreshes the adapter, and expands and selects
 * that round.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.SparseArray;

import com.sylevo.cp365.caibodata.Schedule;

import java.util.ArrayList;

class ScheduleLoadAction implements rx.functions.Action1 {
   final ScheduleFragment fragment;

   ScheduleLoadAction(ScheduleFragment fragment){
      this.fragment = fragment;
   }
   public void handleSchedule(Schedule data) {
      fragment.hideLoading();
      if (data != null) {
         // The groups are created only once, sized from the first response's round count.
         if (fragment.scheduleGroups == null) {
            fragment.scheduleGroups = new SparseArray<>(data.getLunSize());
            for (int i = 0; i < data.getLunSize(); i++) {
               fragment.scheduleGroups.put(i, new ArrayList<Schedule.LunEntity>());
            }
         }
         // An index of -1 stores no round data, but the adapter below is still refreshed.
         if (data.getLunIndex() != -1) {
            fragment.scheduleGroups.delete(data.getLunIndex());
            fragment.scheduleGroups.put(data.getLunIndex(), data.getLun());
         }
         // The first match id is reported whenever the round list is non-empty, even if the index
         // is -1.
         if (data.getLun() != null && data.getLun().size() > 0) {
            if (fragment.playIdListener != null) {
               fragment.playIdListener.onSelect(data.getLun().get(0).getPlay_id());
            }
         }

         // The group count comes from this response, while the child data is the whole accumulated
         // array.
         fragment.scheduleAdapter.setGroupCount(data.getLunSize());
         fragment.scheduleAdapter.setChildData(fragment.scheduleGroups);
         fragment.scheduleAdapter.notifyDataSetChanged();
         if (data.getLunIndex() != -1) {
            fragment.listView.expandGroup(data.getLunIndex());
            fragment.listView.setSelectedGroup(data.getLunIndex());
         }
         // A new child listener replaces the previous one on every response.
         fragment.listView.setOnChildClickListener(new ScheduleChildClickListener(this));
      }
   }

   @Override
   public void call(Object o) {
      handleSchedule((Schedule) o);
   }
}
