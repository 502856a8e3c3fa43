/*
 * Handles the server's reply to publishing a plan. Both success and failure close the wait dialog
 * and clear the releasing flag through setIsReleaseing(false). A reply with code "9999" shows its
 * description as a toast, and one whose code and description both equal the success strings from
 * resources opens ReleaseSuccessDialog. Any other reply shows nothing.
 */
package com.pridavio.expert.recommend.app.activity;


import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.ReleaseSuccessDialog;

/**
 * 处理发布结果
 *
 * @description Receive release stratergy result
 */
class ReleaseResultCallback implements DataCallback<BaseResult> {
    final ReleaseAthleticsActivity activity;

    ReleaseResultCallback(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult result) {
        handleReleaseResult((BaseResult) result);
    }

    @Override
    public void onFailed() {
        activity.setIsReleaseing(false);
        activity.closeLogoWaitDialog();
    }

    public void handleReleaseResult(BaseResult baseResult) {
        // The dialog and flag are reset before the null check, so even a null result ends the
        // releasing state.
        activity.closeLogoWaitDialog();
        activity.setIsReleaseing(false);
        if (baseResult != null) {
            if ("9999".equals(baseResult.getResultCode())) {
                ToastUtils.show(activity.mContext,
                        baseResult.getResultDesc());
            } else if (baseResult
                    .getResultCode()
                    .equals(ViewUtils.getString(activity.res,
                            R.string.str_result_success_code))
                    && baseResult
                    .getResultDesc()
                    .equals(ViewUtils.getString(activity.res,
                            R.string.str_result_success_str))) {
                // The dialog receives the activity, the session user, both release counts and the
                // current source.
                ReleaseSuccessDialog.getInstance(activity.mActivity)
                        .showDialog(activity.mActivity, 0,
                                UserSession.getUserInfo(activity.mContext), 0,
                                activity.releaseBettingNum,
                                activity.releaseAsiaNmu, activity.source);
            }
        }
    }
}
