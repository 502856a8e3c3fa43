/*
 * Closes the order result dialog and then acts on resultType. For 0 or 2 it opens the bet record
 * screen for the current user and finishes the activity, and for 3 it only finishes. Any other
 * value leaves the activity open.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OrderResultDialogListener implements  DialogInterface.OnClickListener {

    final CommitOrderActivity activity;

    final String resultType;

    OrderResultDialogListener(CommitOrderActivity targetActivity, String rt) {
        activity = targetActivity;
        resultType = rt;
    }
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (resultType.equals("0")||resultType.equals("2")) {
            Intent intent = BetRecordNewActivity.newIntent(activity.appContext,
                    activity.getUserName(),activity.getNickName(),activity.getUserID());
                activity.startActivity(intent);

                activity.finish();
        } else if (resultType.equals("3")) {
            activity.finish();
        }
    }
}
