/*
 * Decides from the server's patch info whether to fetch a patch file, and returns true only when a
 * download succeeded. It compares the stored APATCHVERSION setting with the tag the service builds
 * for the new info. When they match, it downloads only if a URL is given and the patch file is
 * missing. When they differ, it may clear the patch directory and save the new tag, then either
 * downloads or, with an empty URL, deletes the local patch and removes all loaded patches. A null
 * input returns false.
 */
package com.sylevo.cp365.service;

import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.caibodata.ApatchData;
import com.sylevo.cp365.util.PatchFiles;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

import rx.functions.Func1;

class ApatchDownloadFunc implements Func1<ApatchData, Boolean> {
    final ApatchIntentService service;

    ApatchDownloadFunc(ApatchIntentService service) {
        this.service = service;
    }

    @Override
    public Boolean call(ApatchData apatch) {
        if (apatch != null) {
            String old = AppSettings.getSettingString(service, "APATCHVERSION", "");
            // A matching tag means this version was already recorded, so a download happens only
            // to restore a missing file. For example, stored "android_3.6-5" matches version 5.
            if (service.versionTag(apatch).equals(old)) {
                /**更新補丁*/
                if (!TextUtils.isEmpty(apatch.downLoad_url)) {
                    /**检测补丁是否存在*/
                    if (!PatchFiles.getPatchFile(service).exists()) {
                        /**下载补丁*/
                        if (service.downloadPatch(apatch)) {
                            return true;
                        }
                    }
                }
            } else {
                /**清除原补丁*/
                String appDataNo = old.split("-")[0];
                // The prefix is the stored tag up to the first hyphen. An empty stored value gives
                // an empty prefix, so a first run also clears the directory and saves the tag.
                // When the prefix is "android_3.6", both steps are skipped and the tag is saved
                // only by a successful download.
                if (!appDataNo.equals("android_3.6")) {
                    File patchDir = PatchFiles.getPatchDir(service);
                    if (patchDir.exists()) {
                        try {
                            FileUtils.deleteDirectory(patchDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    service.saveVersion(apatch);
                }
                /**更新補丁 patch*/
                if (!TextUtils.isEmpty(apatch.downLoad_url)) {
                    /**下载补丁*/
                    if (service.downloadPatch(apatch)) {
                        return true;
                    }
                }
                /**不需要補丁了*/
                else {
                    // An empty URL takes this branch, so the file is deleted and every loaded
                    // patch is dropped. The method still returns false, so no patch initialisation
                    // follows.
                    File patchFile = PatchFiles.getPatchFile(service);
                    if (patchFile.exists()) {
                        patchFile.delete();
                    }
                    CaiboApp.getInstance().getPatchManager().removeAllPatch();
                }
            }
        }
        return false;
    }
}
