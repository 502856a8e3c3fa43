/*
 * Unpacks a DataMissionBall delivered in message 1 into the activity's per-number count maps,
 * updates missionCountTv, and refreshes the mission views. Each list is fetched by a numeric key
 * and copied entry by entry, keyed by the item's number as an int. Counts are stored only when the
 * key-18 list has items, and that also sets hasMissionData, which lets MissionTimerTask stop.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.db.DataMissionItemBall;

import java.util.ArrayList;

class MissionDataHandler extends Handler {
    final HappyTenActivity activity;

    MissionDataHandler(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            DataMissionBall missionList = (DataMissionBall) msg.obj;
            // Key order does not follow the variable names. Key 18 fills counts 0, key 22 fills
            // counts 2, key 21 fills the position maps, keys 19 and 20 fill counts 3 and 4, and
            // keys 23 and 24 fill counts 5 and 6.
            ArrayList<DataMissionItemBall> list0 = missionList.getListByKey(18);
            ArrayList<DataMissionItemBall> list1 = missionList.getListByKey(22);
            ArrayList<DataMissionItemBall> list2 = missionList.getListByKey(21);
            ArrayList<DataMissionItemBall> list3 = missionList.getListByKey(19);
            ArrayList<DataMissionItemBall> list4 = missionList.getListByKey(20);
            ArrayList<DataMissionItemBall> list5 = missionList.getListByKey(23);
            ArrayList<DataMissionItemBall> list6 = missionList.getListByKey(24);
            ArrayList<DataMissionItemBall> lastMission = missionList.getListByKey(25);
            int i;
            // Only list0 is checked for null, so the other six lists must be present whenever
            // list0 has items.
            if (list0 != null && list0.size() > 0) {
                this.activity.hasMissionData = true;
                for (i = 0; i < list0.size(); i++) {
                    // The number is converted with Integer.valueOf(...).intValue() to form the
                    // key. A repeated number overwrites the count stored before it.
                    this.activity.getMissionCounts0().put(
                            Integer.valueOf(list0.get(i).getNum()).intValue(),
                            list0.get(i).getMissionCount());
                }
                for (i = 0; i < list5.size(); i++) {
                    this.activity.getMissionCounts5().put(
                            Integer.valueOf(list5.get(i).getNum()).intValue(),
                            list5.get(i).getMissionCount());
                }
                for (i = 0; i < list6.size(); i++) {
                    this.activity.getMissionCounts6().put(
                            Integer.valueOf(list6.get(i).getNum()).intValue(),
                            list6.get(i).getMissionCount());
                }
                for (i = 0; i < list1.size(); i++) {
                    this.activity.getMissionCounts2().put(
                            Integer.valueOf(list1.get(i).getNum()).intValue(),
                            list1.get(i).getMissionCount());
                }
                for (i = 0; i < list2.size(); i++) {
                    // Key-21 items are split by their getWeiShu text: 一 goes to getWeiCounts1, 二
                    // to getWeiCounts2 and 三 to getWeiCounts3. Any other value is skipped.
                    if (list2.get(i).getWeiShu().equals("一")) {
                        this.activity.getWeiCounts1().put(
                                Integer.valueOf(list2.get(i).getNum()).intValue(),
                                list2.get(i).getMissionCount());
                    }
                    if (list2.get(i).getWeiShu().equals("二")) {
                        this.activity.getWeiCounts2().put(
                                Integer.valueOf(list2.get(i).getNum()).intValue(),
                                list2.get(i).getMissionCount());
                    }
                    if (list2.get(i).getWeiShu().equals("三")) {
                        this.activity.getWeiCounts3().put(
                                Integer.valueOf(list2.get(i).getNum()).intValue(),
                                list2.get(i).getMissionCount());
                    }
                }
                for (i = 0; i < list3.size(); i++) {
                    this.activity.getMissionCounts3().put(
                            Integer.valueOf(list3.get(i).getNum()).intValue(),
                            list3.get(i).getMissionCount());
                }
                for (i = 0; i < list4.size(); i++) {
                    this.activity.getMissionCounts4().put(
                            Integer.valueOf(list4.get(i).getNum()).intValue(),
                            list4.get(i).getMissionCount());
                }
            }
            // Used only when the list has exactly two items. The count shown is that of the item
            // numbered 1, and the first item is checked before the second. Example: items numbered
            // 0 and 1 show the second item's count. If neither is 1, the text stays unchanged.
            if (lastMission != null && lastMission.size() == 2) {
                DataMissionItemBall lastBale1 = lastMission.get(0);
                DataMissionItemBall lastBale2 = lastMission.get(1);
                if (Integer.valueOf(lastBale1.getNum()).intValue() == 1) {
                    this.activity.missionCountTv.setText(String.valueOf(lastBale1.getMissionCount()));
                } else if (Integer.valueOf(lastBale2.getNum()).intValue() == 1) {
                    this.activity.missionCountTv.setText(String.valueOf(lastBale2.getMissionCount()));
                }
            }
            // Views are refreshed even when nothing was stored. The layout update waits until
            // getMissionCounts holds at least 30 entries.
            this.activity.refreshMissionViews();
            if (this.activity.getMissionCounts().size() >= 30) {
                this.activity.updateMissionLayout();
            }
        }
    }
}
