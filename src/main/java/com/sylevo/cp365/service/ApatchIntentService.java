/*
 * Background service that asks the API for patch info on each intent. It passes the info through
 * ApatchDownloadFunc on an IO thread and hands the Boolean result to ApatchCompleteAction on the
 * main thread. downloadPatch and saveVersion are the helpers that the download function calls back
 * into. versionTag defines the string stored under APATCHVERSION and compared against it.
 */
package com.sylevo.cp365.service;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.caibodata.ApatchData;
import com.sylevo.cp365.util.PatchFiles;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApatchIntentService extends BaseIntentService {

    public ApatchIntentService() {
        super("ApatchIntentService");
    }



    /**
     * Fetches the URL synchronously with a new OkHttpClient. A non-2xx reply closes the body and
     * returns false, and an IOException is printed and also gives false.
     */
    public boolean downloadPatch(ApatchData apatch) {
        Request request = new Request.Builder().url(apatch.downLoad_url).build();
        OkHttpClient client = new OkHttpClient();
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return false;
            }
            File patchFile = PatchFiles.getPatchFile(this);
            if (patchFile.exists()) {
                patchFile.delete();
            }
            FileUtils.copyInputStreamToFile(response.body().byteStream(), patchFile);
            CaiboApp.getInstance().getPatchManager().removeAllPatch();
            // The tag is saved only after the file is written and loaded patches are cleared, so a
            // failed copy keeps the old tag and the next run tries again.
            saveVersion(apatch);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void saveVersion(ApatchData apatch) {
        AppSettings.setSettingString(this, "APATCHVERSION", versionTag(apatch));
    }

    @NonNull
    public String versionTag(ApatchData apatch) {
        // For example, version 7 gives "android_3.6-7". ApatchDownloadFunc splits off this fixed
        // prefix at the first hyphen.
        return "android_3.6-" + apatch.version;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);

        // api was injected in BaseIntentService.onCreate, which runs before any intent is handled.
        // The map step runs on an IO thread and the result is observed on the main thread.
        api.getPatchInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new ApatchDownloadFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApatchCompleteAction(this), new ApatchErrorAction(this));
    }

}
