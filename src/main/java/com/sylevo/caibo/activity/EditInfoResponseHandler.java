/*
 * Handles the server's answer to EditInfoActivity's save. On what 0 it shows a success toast and
 * finishes with RESULT_OK, passing the user id back as "userid". Any other code is mapped to an
 * error string and shown as a toast.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibowin.R;

class EditInfoResponseHandler extends MessageHandler {

    final EditInfoActivity activity;

    EditInfoResponseHandler(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Answers that arrive once the screen is no longer active are dropped, so no dialog, toast
        // or finish touches it.
        if (activity.active) {
            activity.closeLogoWaitDialog();
            int what = msg.what;
            if (what == 0) {
                Toast.makeText(activity, R.string.save_succ,
                        Toast.LENGTH_SHORT).show();

                Intent i = new Intent();
                i.putExtra("userid", activity.userId);
                activity.setResult(Activity.RESULT_OK, i);

                activity.finish();
            } else {

                int resId = ErrorMessageMapper.getErrorMessageRes(what);
                // A code with no mapped message (resource 0) shows nothing.
                if (resId != 0) {
                    Toast.makeText(activity, resId,
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
