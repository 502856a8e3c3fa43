/*
 * Handles the reply to binding a phone number. Both outcomes close the waiting dialog, and result
 * code "0000" shows the loading dialog with the activity's orderId.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;

class PhoneNumberBindCallback implements DataCallback<BaseResult> {
    final PhoneNumberActivity activity;

    PhoneNumberBindCallback(PhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult data) {
        onBindResult((BaseResult) data);
    }

    @Override
    public void onFailed() {
        activity.closeLogoWaitDialog();
    }

    public void onBindResult(BaseResult result) {
        activity.closeLogoWaitDialog();
        // The constant is compared first, so a null code is tolerated, but result itself must be
        // non-null.
        if ("0000".equals(result.getResultCode())) {
            activity.loadingDialog.showWithPhone(activity.orderId);
        }
    }
}
