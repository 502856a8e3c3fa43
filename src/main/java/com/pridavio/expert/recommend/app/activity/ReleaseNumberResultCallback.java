/*
 * Handles the server's reply to a number-plan release on a ReleaseNumberSecActivity. The wait
 * dialog is closed and the releasing flag cleared on every outcome. A success bumps the activity's
 * release count and shows the success dialog. Error code 9999 shows the server's description as a
 * toast.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.ReleaseSuccessDialog;

class ReleaseNumberResultCallback implements DataCallback<BaseResult> {

    final ReleaseNumberSecActivity activity;

    ReleaseNumberResultCallback(ReleaseNumberSecActivity activity) {
        this.activity = activity;
    }

    public void handleResult(BaseResult result) {
        // These run before the null check so a null reply still ends the waiting state.
        activity.closeLogoWaitDialog();
        activity.setIsReleaseing(false);
        if (result == null) {
            return;
        }

        // Success needs both the code and the description to equal the resource strings. Any other
        // pair except code 9999 gets no feedback.
        if (result.getResultCode().equals(ViewUtils.getString(activity.res, R.string.str_result_success_code))
                && result.getResultDesc().equals(ViewUtils.getString(activity.res, R.string.str_result_success_str))) {
            // The count is raised before the dialog reads it, so the dialog shows a total that
            // includes this release.
            activity.totalNum++;
            ReleaseSuccessDialog.getInstance(activity.mActivity).showDialog(activity.mActivity, activity.getLotteryType(activity.sLotteryCode), UserSession.getUserInfo(activity.mContext), activity.totalNum, 0, 0, "");
        } else if ("9999".equals(result.getResultCode())) {
            ToastUtils.show(activity.mContext, result.getResultDesc());
            activity.closeLogoWaitDialog();
            activity.setIsReleaseing(false);
        }
    }

    @Override
    public void onSuccess(BaseResult data) {
        handleResult((BaseResult) data);
    }

    @Override
    public void onFailed() {
        activity.closeLogoWaitDialog();
        activity.setIsReleaseing(false);
    }
}
