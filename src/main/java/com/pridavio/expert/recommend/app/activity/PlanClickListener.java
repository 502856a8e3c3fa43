/*
 * Handles a tap on an open paid plan. The expert viewing their own plan, or a user who has already
 * paid, goes straight to the scheme detail. A user with no cached login info is sent to login.
 * Everyone else sees the pay dialog, filled with the plan's discount price and wired to
 * PayConfirmListener.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean.ResultEntity;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.UserSession;

class PlanClickListener implements View.OnClickListener {
    final NewPlanAdapter adapter;
    final ResultEntity.NewPlanListEntity plan;
    final int position;
    PlanClickListener(NewPlanAdapter newPlanAdapter, ResultEntity.NewPlanListEntity newPlanListEntity, int i) {
        adapter = newPlanAdapter;
        plan = newPlanListEntity;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The login name is compared with the name of the expert whose page this is, and
        // loginUserName must be non-null here.
        if (adapter.activity.loginUserName.equals(adapter.activity.expertBaseInfo.getExpertsName())) {
            adapter.activity.openSchemeDetail(plan.getErAgintOrderId());
            return;
        }
        // Login state comes from the "user_info" cache entry; an entry with an empty expert name
        // counts as logged out.
        UserBaseInfo.UserInfo userInfo = (UserBaseInfo.UserInfo) adapter.activity.mACache.getAsObject("user_info");
        if (userInfo == null || TextUtils.isEmpty(userInfo.getExpertsname())) {
            UserSession.navigateToLogin(adapter.activity);
        } else if (plan.getPaidStatus().equals("1")) {
            adapter.activity.openSchemeDetail(((ResultEntity.NewPlanListEntity) adapter.plans.get(position)).getErAgintOrderId());
        } else {
            adapter.activity.payPrice = plan.getDiscountPrice();
            adapter.activity.loadingDialog.setLeftText("您将支付 ");
            adapter.activity.loadingDialog.setRightText(" 元购买此推荐");
            adapter.activity.loadingDialog.setContent(adapter.activity.payPrice);
            adapter.activity.loadingDialog.show();
            // The login user's info is loaded while the dialog is showing, and the confirm
            // callback is attached after that.
            adapter.activity.loadLoginUserInfo(userInfo.getExpertsname());
            adapter.activity.loadingDialog.setCallback(new PayConfirmListener(this, userInfo));
        }
    }
}
