/*
 * Works like the lottery task, except that the reflected getShareIntentImg call gets "1" as its
 * last argument instead of "0". The returned intent is started from the dialog's context, and
 * errors are printed.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Intent;

/**
 * 新浪微博分享
 */

class SinaShareTask implements Runnable {
    final ShareDialog dialog;

    SinaShareTask(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            String bmp = dialog.screenShotMethod.invoke(dialog.screenShotClass, dialog.context, dialog.anchorLayout, dialog.scrollHeight).toString();
            Intent intent = (Intent) dialog.shareIntentImgMethod.invoke(dialog.sendBlogClass.newInstance(), dialog.context, "", bmp, "1");
            dialog.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
