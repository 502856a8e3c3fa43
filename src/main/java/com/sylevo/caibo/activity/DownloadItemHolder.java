/*
 * Plain record for one row of the download list, holding its icon, names, path and URL.
 * DownloadListAdapter reads appName and fileName from it.
 */
package com.sylevo.caibo.activity;

import android.graphics.drawable.Drawable;

/**
 * 存放应用程序信息的JavaBean
 */
class DownloadItemHolder {
    final DownloadManageActivity activity;
    Drawable icon;
    String appName;
    String filePath;
    String downloadUrl;
    String fileName;

    DownloadItemHolder(DownloadManageActivity activity) {
        this.activity = activity;
    }
}
