package com.sylevo.cp365.service;

import com.sylevo.caibo.activity.PrefsUtil;
import com.sylevo.cp365.caibodata.PushSyncData;

import rx.functions.Action1;

class PushSyncSuccessAction implements Action1<PushSyncData> {
    final PushSyncIntentService service;

    PushSyncSuccessAction(PushSyncIntentService service) {
        this.service = service;
    }

    @Override
    public void call(PushSyncData pushSyncData) {
        PrefsUtil.setSettingBoolean(service, "zj", "1".equals(pushSyncData.zj));
        PrefsUtil.setSettingBoolean(service, "ssqkj", "1".equals(pushSyncData.ssqkj));
        PrefsUtil.setSettingBoolean(service, "sdkj", "1".equals(pushSyncData.sdkj));
        PrefsUtil.setSettingBoolean(service, "qlckj", "1".equals(pushSyncData.qlckj));
        PrefsUtil.setSettingBoolean(service, "qxckj", "1".equals(pushSyncData.qxckj));
        PrefsUtil.setSettingBoolean(service, "dltkj", "1".equals(pushSyncData.dltkj));
        PrefsUtil.setSettingBoolean(service, "pskj", "1".equals(pushSyncData.pskj));
        PrefsUtil.setSettingBoolean(service, "eekj", "1".equals(pushSyncData.eekj));
        PrefsUtil.setSettingBoolean(service, "zckj", "1".equals(pushSyncData.zckj));
        PrefsUtil.setSettingBoolean(service, "lcbqckj", "1".equals(pushSyncData.lcbqckj));
        PrefsUtil.setSettingBoolean(service, "scjqkj", "1".equals(pushSyncData.scjqkj));
    }
}
