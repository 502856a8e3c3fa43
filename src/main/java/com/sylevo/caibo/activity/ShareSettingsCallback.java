/*
 * Dialog callback that, on flag 0, marks the activity as loading and calls sendTextPairC2 with the
 * user id, the selected platform and the activity's handler. It returns true for every flag.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;

class ShareSettingsCallback implements DialogCallback{
    final ShareSettingsActivity activity;

    ShareSettingsCallback(ShareSettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int flag, Object... objects) {
        if(flag == 0){
            activity.setLoading(true);
            RequestSender.getInstance().sendTextPairC2(activity.getUserID(), activity.getSelectedPlatform(), activity.getHandler());
        }
        return true;
    }
}
