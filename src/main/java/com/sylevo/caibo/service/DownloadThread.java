/*
 * Downloads one URL into the download directory on its own thread, choosing between
 * ApplicationDownloadService.downloadWhole and downloadInRanges by the current network type.
 */
package com.sylevo.caibo.service;

import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.net.util.NetworkUtil;

import java.io.File;
import java.io.IOException;

/**
 * 启动新线程下载，根据网络状态启动不同方法下载。
 */
class DownloadThread extends Thread {
    final String url;
    final ApplicationDownloadService service;

    DownloadThread(ApplicationDownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {

        String fileName = service.fileName(url);
        // Any earlier file with the same name is deleted and an empty one is created, so each
        // download starts from zero bytes.
        File file = new File(DateFormatter.getDownloadDir() + fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {

            e.printStackTrace();
        }

        // Types 0 and 6 fetch the whole file, and 4 and 5 fetch it in ranges; any other value
        // downloads nothing.
        switch (NetworkUtil.getNetworkType(CaiboApp.getInstance())) {
            case 0:
                service.downloadWhole(url, file);
                break;
            case 4:
                service.downloadInRanges(url, file);
                break;
            case 5:
                service.downloadInRanges(url, file);
                break;
            case 6:
                service.downloadWhole(url, file);
                break;
        }
    }
}
