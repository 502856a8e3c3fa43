/*
 * Timer task that starts CheckInstallService for one downloaded file, passing the file name and
 * the settings string stored under that same name as msg_code.
 */
package com.sylevo.caibo.service;

import android.content.Intent;

import com.sylevo.caibo.activity.AppSettings;

import java.util.TimerTask;

class InstallCheckTask extends TimerTask {

    final ApplicationDownloadService service;

    final String fileName;

    InstallCheckTask(ApplicationDownloadService service, String fileName) {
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
