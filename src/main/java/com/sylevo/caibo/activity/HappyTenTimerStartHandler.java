/*
 * On message 1, requests mission data, calls updateMissionState(1, 1) once straight away, and then
 * schedules MissionTimerTask.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class HappyTenTimerStartHandler extends Handler {
    final HappyTenActivity activity;

    HappyTenTimerStartHandler(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.activity.requestMissionData();
            this.activity.updateMissionState(1, 1);
            // Poll mission data every 30 seconds until it has arrived
            this.activity.missionTimer = new Timer();
            // The first run comes after 30000 ms and repeats every 30000 ms. MissionTimerTask
            // cancels this timer once hasMissionData is set.
            this.activity.missionTimer.schedule(new MissionTimerTask(this.activity), 30000, 30000);
        }
    }
}
