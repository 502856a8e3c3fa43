/*
 * Uses the same reflective screenshot and utility setup as FriendsShareTask, but passes the image
 * string to shareToTimeline. Exceptions, including those from handles left null by a failed
 * lookup, are printed and swallowed.
 */
package com.pridavio.expert.recommend.app.view;

class WechatShareTask implements Runnable {
    final ShareDialog dialog;

    WechatShareTask(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            String bmp = dialog.screenShotMethod.invoke(dialog.screenShotClass, dialog.context, dialog.anchorLayout, dialog.scrollHeight).toString();
            Object wxUtil = dialog.wxUtilConstructor.newInstance(dialog.context, dialog.createWxApiMethod.invoke(dialog.wxApiFactoryClass, dialog.context, dialog.appId));
            dialog.shareToTimelineMethod.invoke(wxUtil, bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
