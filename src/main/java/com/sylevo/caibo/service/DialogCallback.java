/*
 * Handles the update dialog buttons. Action 0 opens a spinner progress dialog and downloads the
 * URL given as the first parameter. It does nothing if the up-to-date dialog was shown or the
 * activity is finishing. Action -1 is consumed with no effect, and other actions return false.
 */
package com.sylevo.caibo.service;

import android.app.Activity;
import android.app.ProgressDialog;

class DialogCallback implements com.zentarex.control.DialogCallback {

    final AppUpdater owner;

    DialogCallback(AppUpdater owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleAction(int action, Object... params) {
        if (action == 0) {
            // 开始下载更新
            if (owner.upToDate)
                return true;

            if (((Activity) owner.context).isFinishing()) {
                return true;
            }
            String url = (String) params[0];

            // Stored on the owner so handleMessage can update and close it and InstallRunnable can
            // close it.
            owner.progressDialog = new ProgressDialog(owner.context);
            owner.progressDialog.setCanceledOnTouchOutside(false); // 点击进度条外，不消失
            owner.progressDialog.setTitle("正在下载");
            owner.progressDialog.setMessage("请稍候...");
            owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            owner.progressDialog.show();
            owner.progressDialog.setCancelable(false);
            // Cancelling this dialog sets the owner's cancel flag, which stops the running
            // download loop.
            owner.progressDialog.setOnCancelListener(new CancelListener(this));
            owner.startDownload(url);
            return true;
        } else if (action == -1) {
            return true;
        }

        return false;
    }
}
