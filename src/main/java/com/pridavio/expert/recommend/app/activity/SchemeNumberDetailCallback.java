/*
 * Applies a number-plan detail reply to SchemeDetailsActivity. It stores the plan and expert info,
 * fills the expert header, and shows the plan details with a null athletics plan. The package name
 * decides which rule controls the bet button: on the three listed builds only isLotteryVisible
 * matters, and on other builds only closeStatus does.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SchemeNumberDetailInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ViewUtils;

class SchemeNumberDetailCallback implements DataCallback<SchemeNumberDetailInfo> {
    final SchemeDetailsActivity owner;

    SchemeNumberDetailCallback(SchemeDetailsActivity owner) {
        this.owner = owner;
    }

    public void handleNumberDetail(SchemeNumberDetailInfo detailInfo) {
        owner.closeLogoWaitDialog();
        // On these builds closeStatus plays no part, unlike on other builds.
        if (owner.getString(R.string.str_packageName_win).equals(owner.getPackageName())
                || owner.getString(R.string.str_packageName_forecast).equals(owner.getPackageName())
                || owner.getString(R.string.str_packageName_know).equals(owner.getPackageName())) {
            // This path reads from detailInfo directly, so it requires a non-null reply with a
            // result and plan info.
            String isLotteryVisible = detailInfo.getResult().getPlanInfo().getIsLotteryVisible();
            Logger.info("isLotteryVisible = " + isLotteryVisible);
            // "0" hides the button, and so does an empty or null value. "1" shows it with the load
            // text. Any other value leaves its visibility and text unchanged.
            if (!TextUtils.isEmpty(isLotteryVisible)) {
                if ("0".equals(isLotteryVisible)) {
                    owner.betButton.setVisibility(View.GONE);
                } else if ("1".equals(isLotteryVisible)) {
                    owner.betButton.setVisibility(View.VISIBLE);
                    owner.betButton.setText(owner.getResources().getString(R.string.str_btn_to_scheme_load));
                }
            } else {
                owner.betButton.setVisibility(View.GONE);
            }
            if (detailInfo != null) {
                owner.systemTime = detailInfo.getResult().getPlanInfo().getSystemtime();
                owner.expertInfo = detailInfo.getResult().getExpertInfo();
                owner.numberPlanInfo = detailInfo.getResult().getPlanInfo();
                owner.fillUserInfo(owner.expertInfo.getHeadPortrait(), owner.expertInfo.getExpertsNickName(), owner.expertInfo.getExpertsLevelValue(), owner.expertInfo.getSource());
                // Both paths follow the same order: the owner fields are set first, then passed as
                // arguments to fillUserInfo and showPlanDetails.
                owner.showPlanDetails(owner.lotteryType, null, owner.numberPlanInfo);
            }
        } else {
            // Other builds ignore the isLotteryVisible flag, and a null reply leaves everything as
            // it was.
            if (detailInfo != null) {
                owner.systemTime = detailInfo.getResult().getPlanInfo().getSystemtime();
                owner.expertInfo = detailInfo.getResult().getExpertInfo();
                owner.numberPlanInfo = detailInfo.getResult().getPlanInfo();
                owner.fillUserInfo(owner.expertInfo.getHeadPortrait(), owner.expertInfo.getExpertsNickName(), owner.expertInfo.getExpertsLevelValue(), owner.expertInfo.getSource());
                owner.showPlanDetails(owner.lotteryType, null, owner.numberPlanInfo);
                // On other builds the button is shown exactly when closeStatus is "1". A null
                // closeStatus hides it.
                if (!"1".equals(owner.numberPlanInfo.getCloseStatus())) {
                    ViewUtils.setVisible(owner.betButton, View.GONE);
                } else {
                    owner.betButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailed() {
        // A failure only closes the wait dialog.
        owner.closeLogoWaitDialog();
    }

    @Override
    public void onSuccess(SchemeNumberDetailInfo o) {
        SchemeNumberDetailInfo detailInfo = (SchemeNumberDetailInfo) o;
        handleNumberDetail(detailInfo);
    }
}
