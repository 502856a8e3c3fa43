/*
 * Turns the server's answer to a plan purchase into a toast on ProfessorDetailActivity and, where
 * the user now owns the plan, opens its detail. A failed request does nothing at all. The scheme,
 * match and order ids captured at construction are used only on the paths that end with the plan
 * owned.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.BuyProjectBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class ProjectBuyCallback implements DataCallback<BuyProjectBean> {
    @Override
    public void onFailed() {
    }

    final String matchId;
    final String orderId;
    final String schemeId;
    final ProfessorDetailActivity activity;
    ProjectBuyCallback(ProfessorDetailActivity professorDetailActivity, String schemeId, String matchId, String orderId) {
        activity = professorDetailActivity;
        this.schemeId = schemeId;
        this.matchId = matchId;
        this.orderId = orderId;
    }

    public void handleBuyResult(BuyProjectBean buyProjectBean) {
        // "0000" is a fresh purchase: the expert's info is reloaded with the captured scheme and
        // match ids before the detail opens. "0204" opens the detail as well, and unknown codes
        // show nothing.
        switch (buyProjectBean.getResult().getCode()) {
            case "0000":
                ToastUtils.show(activity.mContext, "购买成功");
                activity.loadExpertInfo(activity.expertName, activity.expertClassCode, schemeId, matchId);
                activity.openSchemeDetail(orderId);
                return;
            case "0201":
                ToastUtils.show(activity.mContext, "方案不存在");
                return;
            case "0202":
                ToastUtils.show(activity.mContext, "推荐已过期");
                return;
            case "0203":
                ToastUtils.show(activity.mContext, "已订阅此方案");
                return;
            case "0204":
                ToastUtils.show(activity.mContext, "已购买过此方案");
                activity.openSchemeDetail(orderId);
                return;
            case "0301":
                ToastUtils.show(activity.mContext, "余额不足");
                return;
            case "0302":
                ToastUtils.show(activity.mContext, "用户异常");
                return;
            case "9999":
                ToastUtils.show(activity.mContext, "网络异常");
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess(BuyProjectBean data) {
        handleBuyResult((BuyProjectBean) data);
    }
}
