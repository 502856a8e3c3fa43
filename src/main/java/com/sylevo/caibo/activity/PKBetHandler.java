/*
 * Handles request results for PKBetActivity the same way as the confirm screen's handler, but
 * without the analytics event. Every message closes the wait dialog first. Only what 0 with a
 * non-null obj is acted on, and arg1 picks the reply kind.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.sylevo.caibo.db.PKMatchInfo;
import com.zentarex.control.MessageDialog;

class PKBetHandler extends MessageHandler {
    final PKBetActivity activity;

    PKBetHandler(PKBetActivity activity) {
        this.activity = activity;
    }

    public void postResult(int requestCode, int reqType, int status, Object result) {
        super.postResult(requestCode, reqType, status, result);
    }

    public void handleMessage(Message msg) {
        int requestCode = msg.what;
        int reqType = msg.arg1;
        activity.closeLogoWaitDialog();
        Intent intent;
        if ((requestCode == 0) && (msg.obj != null)) {
            // For 378, obj is a PKMatchInfo array whose entries are appended to the existing list
            // before the adapter is told to redraw.
            if (reqType == 378) {
                PKMatchInfo[] pkmp = (PKMatchInfo[]) msg.obj;
                for (int i = 0; i < pkmp.length; i++)
                    activity.matchList.add(pkmp[i]);
                activity.matchAdapter.notifyDataSetChanged();
            } else if (reqType == 379) {
                // For 379, arg2 0 sets RESULT_OK and finishes after a toast, 1 shows obj as the
                // dialog text, and any other value does nothing.
                int status = msg.arg2;
                String rsptext = (String) msg.obj;
                if (status == 0) {
                    intent = new Intent(activity, PKBetActivity.class);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.showToast("投注成功");
                    activity.finish();
                } else if (status == 1) {
                    new MessageDialog(activity, 2, new DialogConfirmCallback(this), "提示", rsptext).show();

                }

            }
        }
    }
}
