/*
 * Polls the running app processes until one whose name contains the watched name appears or the
 * timeout set by CheckInstallService passes. On a match it sends the install report packet through
 * the app's HTTP manager, tagged with the service's class name, and removes the task id from the
 * service's pending installs.
 */
package com.sylevo.caibo.service;

import android.app.ActivityManager;
import android.content.Context;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.PacketFactory;
import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.DateFormatter;

import java.util.ArrayList;

class ProcessWatchThread extends Thread {

    final CheckInstallService service;

    final String processName;

    final String sessionKey;

    final int taskId;

    ProcessWatchThread(CheckInstallService service, String threadName, String processName, String sessionKey,
            int taskId) {
        super(threadName);
        this.service = service;
        this.processName = processName;
        this.sessionKey = sessionKey;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        super.run();
        // The deadline is now plus timeoutMillis; if it passes with no match, the thread ends
        // without sending anything or removing the task id.
        long counter = System.currentTimeMillis() + CheckInstallService.timeoutMillis;
        while (counter >= System.currentTimeMillis()) {
            ArrayList<ActivityManager.RunningAppProcessInfo> processes = (ArrayList<ActivityManager.RunningAppProcessInfo>) ((ActivityManager) service
                    .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            int count = processes.size();
            for (int i = 0; i < count; i++) {
                if (processes.get(i).processName.contains(processName)) {
                    ((CaiboApp) service.getApplicationContext()).getHttpManager().send(
                            service.getClassName(),
                            PacketFactory.buildPacket1569(service.installListener, ClientInfo.getInstance(), sessionKey,
                                    DateFormatter.getContextValue(service.getApplicationContext())));
                    // Returning right after the first match means the report is sent at most once
                    // per thread.
                    service.pendingInstalls.remove(new Integer(taskId));
                    return;
                }
            }
        }
    }

}
