/*
 * Runs when a paid tip's view button is tapped. Users without a cached login are sent to the login
 * screen. The tip's own author, or a user who already bought it, opens the detail screen directly.
 * Otherwise the shared pay dialog shows the price, a user-info request is sent, and a
 * BuyConfirmCallback carrying the cached user is installed.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridavio.expert.recommend.app.model.RollExpertBean.ResultBean.RollExpertInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;

class RollExpertBuyClickListener implements View.OnClickListener {

    final RollExpertAdapter adapter;
    final RollExpertInfo bean;
    final String amount;

    RollExpertBuyClickListener(RollExpertAdapter adapter, RollExpertInfo bean, String amount) {
        this.adapter = adapter;
        this.bean = bean;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        Logger.info("专家列表 erAgintOrderId = " + bean.getErAgintOrderId());
        // loginName comes from the session user and stays "" when there is none. It serves the
        // author check and the lookup, while the purchase itself uses the cached user's name.
        String loginName = "";
        if (UserSession.getUserInfo(adapter.context) != null && !TextUtils.isEmpty(UserSession.getUserInfo(adapter.context).getExpertsname())) {
            loginName = UserSession.getUserInfo(adapter.context).getExpertsname();
        }
        // A separate user read from the activity cache under "user_info" alone decides whether
        // login is required.
        UserBaseInfo.UserInfo userInfo = (UserBaseInfo.UserInfo) adapter.activity.mACache.getAsObject("user_info");
        if (userInfo == null || TextUtils.isEmpty(userInfo.getExpertsname())) {
            UserSession.navigateToLogin(adapter.activity);
            return;
        }
        // Compared on the tip's expert name, so getExpertName must not return null.
        if (bean.getExpertName().equals(loginName)) {
            adapter.context.startActivity(RollSchemeDetailActivity.newIntent(adapter.context, bean.getErAgintOrderId()));
            return;
        }
        // isHaveBought 1 opens the detail, 0 opens the pay dialog, and any other value does
        // nothing.
        if (1 == bean.getIsHaveBought()) {
            adapter.context.startActivity(RollSchemeDetailActivity.newIntent(adapter.context, bean.getErAgintOrderId()));
        } else if (bean.getIsHaveBought() == 0) {
            adapter.payDialog.setLeftText("您将支付 ");
            adapter.payDialog.setRightText(" 元购买此推荐");
            adapter.payDialog.setContent(amount);
            adapter.payDialog.show();
            adapter.queryLoginUser(loginName);
            // Each tap installs a new callback, replacing the earlier one, so confirm acts on this
            // tip and amount.
            adapter.payDialog.setCallback(new BuyConfirmCallback(this, userInfo));
        }
    }
}
