/*
 * Takes a screenshot through the reflected shot method and builds the reflected utility object
 * from a reflectively created API instance plus appId. It then passes the screenshot's string form
 * to shareToSession. Any exception, including one caused by a handle left null after a failed
 * lookup, is printed and dropped.
 */
package com.pridavio.expert.recommend.app.view;

class FriendsShareTask implements Runnable {
    final ShareDialog dialog;

    FriendsShareTask(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            String bmp = dialog.screenShotMethod.invoke(dialog.screenShotClass, dialog.context, dialog.anchorLayout, dialog.scrollHeight).toString();
            Object wxUtil = dialog.wxUtilConstructor.newInstance(dialog.context, dialog.createWxApiMethod.invoke(dialog.wxApiFactoryClass, dialog.context, dialog.appId));
            dialog.shareToSessionMethod.invoke(wxUtil, bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
