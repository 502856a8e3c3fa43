/*
 * Fills the phone number field with the mobile number the server returns, if there is one. Both
 * outcomes close the waiting dialog.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.UserMobileBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;

class PhoneNumberLoadCallback implements DataCallback<UserMobileBean> {
    final PhoneNumberActivity activity;

    PhoneNumberLoadCallback(PhoneNumberActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(UserMobileBean data) {
        showMobile((UserMobileBean) data);
    }

    @Override
    public void onFailed() {
        activity.closeLogoWaitDialog();
    }

    public void showMobile(UserMobileBean result) {
        activity.closeLogoWaitDialog();
        if (result != null) {
            Logger.info("获取手机号 = " + result.getResult().getUserMobile());
            // A null or empty number leaves the field's current text in place.
            if (!TextUtils.isEmpty(result.getResult().getUserMobile())) {
                activity.phoneEdit.setText(result.getResult().getUserMobile());
            }
        }
    }
}
