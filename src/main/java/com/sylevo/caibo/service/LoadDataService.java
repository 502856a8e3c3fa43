/*
 * Refreshes remote configuration and trims stored settings in one pass on the IntentService worker
 * thread. It loads three config files through ConfigLoader, shortens two comma-separated read
 * lists, and clears three state settings to empty strings.
 */
package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.activity.AppSettings;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.ConfigLoader;
import com.zentarex.common.util.StringUtils;

public class LoadDataService extends IntentService {

    public LoadDataService() {
        super("loadDataService");
    }

    public void resetPref(String pref) {
        AppSettings.setSettingString(this.getApplicationContext(), pref, "");
    }


    /**
     * Cuts the front of a comma-separated setting once it has at least maxInstances commas,
     * keeping what follows the trimUpTo-th comma as found by StringUtils.indexOfNth. With 50 and
     * 20, a list with 50 commas is trimmed and one with 49 is left alone; empty or null values are
     * skipped.
     */
    public void trimCommaListValue(String pref, int maxInstances, int trimUpTo) {
        String s = AppSettings.getOptionalString(this.getApplicationContext(), pref);
        if (!TextUtils.isEmpty(s)) {
            int commaCount = StringUtils.countOccurrences(s, ",");
            if (commaCount >= maxInstances) {
                int idx = StringUtils.indexOfNth(s, ",", trimUpTo);
                String newString = StringUtils.substring(s, idx + 1, s.length());
                AppSettings.setSettingString(this.getApplicationContext(), pref, newString);
            }
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        ConfigLoader.loadMasterConfig(com.sylevo.caibo.ServerConfig.host("http://download.config-host-a.example/app/config/caibo_master.txt"), this);
        ConfigLoader.loadLotteryHallConfig(com.sylevo.caibo.ServerConfig.host("http://download.config-host-b.example/app/config/lotteryhall.txt"), this, 1);
        ConfigLoader.loadBuyConfig(com.sylevo.caibo.ServerConfig.host("http://download.config-host-b.example/app/config/buyConfig.txt"), this, 2);

        trimCommaListValue("tweetisread", 50, 20);
        trimCommaListValue("prizeisread", 50, 20);

        resetPref("zanstate");
        resetPref("zancount");
        resetPref("iscollection");
    }

}
