/*
 * Passes only action 0 on to BeiDanActivity.handleResult, with the text of the first parameter
 * parsed as a boolean, so anything but "true" in any case counts as false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class BeiDanCallbackListener implements ActionCallback {

    final BeiDanActivity activity;
    
    BeiDanCallbackListener(BeiDanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAction(int actionId, Object... param) {
        if(actionId == 0){
            activity.handleResult(Boolean.parseBoolean(param[0].toString()));
        }
    }

}
