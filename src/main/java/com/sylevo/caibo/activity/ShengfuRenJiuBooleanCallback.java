/*
 * Action callback that, for result code 0, sets the activity's active flag from the text of the
 * first argument, which must be non-null; other codes are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class ShengfuRenJiuBooleanCallback implements ActionCallback {

    final ShengfuRenJiuActivity activity;

    ShengfuRenJiuBooleanCallback(ShengfuRenJiuActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAction(int resultCode, Object... objects) {
        switch (resultCode) {
            case 0:
                activity.setActive(Boolean.parseBoolean(objects[0].toString()));
                break;
        }
    }
}
