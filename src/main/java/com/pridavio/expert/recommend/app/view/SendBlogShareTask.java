/*
 * Takes a screenshot through the reflected shot method and asks a fresh instance of the reflected
 * SendblogActivity class for an image share intent. The call passes an empty second argument and
 * "0" as the last argument, and the returned intent is started from the dialog's context. Errors
 * are printed and swallowed.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Intent;

/**
 * 截图后通过SendblogActivity分享
 */

class SendBlogShareTask implements Runnable {
    final ShareDialog dialog;

    SendBlogShareTask(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            String bmp = dialog.screenShotMethod.invoke(dialog.screenShotClass, dialog.context, dialog.anchorLayout, dialog.scrollHeight).toString();
            Intent intent = (Intent) dialog.shareIntentImgMethod.invoke(dialog.sendBlogClass.newInstance(), dialog.context, "", bmp, "0");
            dialog.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
