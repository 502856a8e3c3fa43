/*
 * Timer task that starts CheckInstallService again for one file, building the same intent as the
 * first check: the file name plus the settings string keyed by that name as msg_code.
 */
package com.sylevo.caibo.service;

import android.content.Intent;

import com.sylevo.caibo.activity.AppSettings;

import java.util.TimerTask;

class InstallRecheckTask extends TimerTask {

    final ApplicationDownloadService service;

    final String fileName;

    InstallRecheckTask(ApplicationDownloadService service, String fileName) {
        super();
        this.service = service;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        Intent i = new Intent(service, CheckInstallService.class);
        i.putExtra("fileName", fileName);
        i.putExtra("msg_code", AppSettings.getOptionalString(service, fileName));
        service.startService(i);
    }

}
