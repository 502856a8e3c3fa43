/*
 * Handles an authentication result by closing the loading dialog and then branching on its code.
 * Code 0 hands the data back to the activity, 1 shows an incorrect-password alert, and any other
 * code shows a failure toast.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.GetAuthenticationData;

import rx.functions.Action1;

class AuthenticationSubscriber implements Action1 {
    final BaseActivity activity;
    final boolean forLogin;

    AuthenticationSubscriber(BaseActivity activity, boolean forLogin){
        this.activity=activity;
        this.forLogin = forLogin;
    }

    public void handleAuthentication(GetAuthenticationData ad) {
        activity.dismissLoadingDialog();
        if (ad.code == 0) {
            // The forLogin flag, fixed at construction, chooses between the login result path and
            // the identity-check route for the same success code.
            if(forLogin){
                activity.onIdentityResult(ad);
            }else{
                activity.routeToIdentityCheck(ad);
            }
        } else if (ad.code == 1) {
            activity.showAlert("您输入的密码不正确", activity.getString(R.string.common_tips));
        } else {
            activity.showToast("提交失败");
        }
    }

    @Override
    public void call(Object o) {
        handleAuthentication((GetAuthenticationData) o);
    }
}
