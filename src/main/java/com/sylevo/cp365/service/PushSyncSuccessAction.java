/*
 * Copies the push status fetched by PushSyncIntentService into eleven boolean settings. Each field
 * is stored under a key equal to the field's name, and every key is written on each call.
 */
package com.sylevo.cp365.service;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.caibodata.PushSyncData;

import rx.functions.Action1;

class PushSyncSuccessAction implements Action1<PushSyncData> {
    final PushSyncIntentService service;

    PushSyncSuccessAction(PushSyncIntentService service) {
        this.service = service;
    }

    @Override
    public void call(PushSyncData pushSyncData) {
        // Only the exact string "1" stores true. A "0", any other text or a null field stores
        // false, because "1".equals never throws on null. pushSyncData itself must be non-null.
        AppSettings.setSettingBoolean(service, "zj", "1".equals(pushSyncData.zj));
        AppSettings.setSettingBoolean(service, "ssqkj", "1".equals(pushSyncData.ssqkj));
        AppSettings.setSettingBoolean(service, "sdkj", "1".equals(pushSyncData.sdkj));
        AppSettings.setSettingBoolean(service, "qlckj", "1".equals(pushSyncData.qlckj));
        AppSettings.setSettingBoolean(service, "qxckj", "1".equals(pushSyncData.qxckj));
        AppSettings.setSettingBoolean(service, "dltkj", "1".equals(pushSyncData.dltkj));
        AppSettings.setSettingBoolean(service, "pskj", "1".equals(pushSyncData.pskj));
        AppSettings.setSettingBoolean(service, "eekj", "1".equals(pushSyncData.eekj));
        AppSettings.setSettingBoolean(service, "zckj", "1".equals(pushSyncData.zckj));
        AppSettings.setSettingBoolean(service, "lcbqckj", "1".equals(pushSyncData.lcbqckj));
        AppSettings.setSettingBoolean(service, "scjqkj", "1".equals(pushSyncData.scjqkj));
    }
}
