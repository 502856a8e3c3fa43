/*
 * Downloads an update package on its own thread into external storage, named after the URL's last
 * path part. It records the path in the owner's apkPath, then picks the owner's full-file or
 * chunked download by network type number.
 */
package com.sylevo.caibo.service;

import android.os.Environment;

import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.net.util.NetworkUtil;

import java.io.File;

class AppUpdateDownloadThread extends Thread{
    final AppUpdater owner;
    final String url;
    
    AppUpdateDownloadThread(AppUpdater owner,String url){
        this.owner=owner;
        this.url=url;
    }
    
    @Override
    public void run(){
        // The name keeps its leading slash, e.g. ".../v/app2.apk" gives "/app2.apk". A URL with no
        // slash makes substring(-1) throw.
        int sep = url.lastIndexOf("/");
        String versionName = url.substring(sep);
        File file = new File(Environment.getExternalStorageDirectory(), versionName);
        if (file.exists()) {
            file.delete();
        }
        // Set even when the network type matches no case and nothing is downloaded.
        owner.apkPath = file.toString();
        switch (NetworkUtil.getNetworkType(CaiboApp.getInstance())) {
            case 0:
                owner.downloadFullFile(url, file);
                break;
            case 4:
                owner.downloadInChunks(url, file);
                break;
            case 5:
                owner.downloadInChunks(url, file);
                break;
            case 6:
                owner.downloadFullFile(url, file);
                break;
        
            default:
                break;
        }
    }
}
