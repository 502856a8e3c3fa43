/*
 * Handles the reply to a plan purchase started from RollExpertAdapter. onSuccess passes the bean
 * to handleBuyResult, which switches on the result code string and shows a toast for each known
 * code. The planId captured at construction is the plan opened afterwards, either on success or
 * when the plan was already bought.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.BuyProjectBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class BuyProjectCallback implements DataCallback<BuyProjectBean> {
    final RollExpertAdapter owner;
    final String planId;

    BuyProjectCallback(RollExpertAdapter owner, String planId) {
        this.owner = owner;
        this.planId = planId;
    }

    public void handleBuyResult(BuyProjectBean buyProjectBean) {
        // getResult() and its code must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (buyProjectBean.getResult().getCode()) {
            // Success also reloads the expert list through the adapter's activity before it opens
            // PhoneNumberActivity for this planId.
            case "0000":
                ToastUtils.show(owner.context, "购买成功");
                owner.activity.loadExperts();
                owner.context.startActivity(PhoneNumberActivity.createIntent(owner.activity.mContext, planId));
                break;
            case "0203":
                ToastUtils.show(owner.context, "已订阅此方案");
                break;
            // An already-bought plan goes straight to RollSchemeDetailActivity for the same
            // planId.
            case "0204":
                ToastUtils.show(owner.context, "已购买过此方案");
                owner.context.startActivity(
                        RollSchemeDetailActivity.newIntent(owner.context,planId)
                );
                break;
            case "0202":
                ToastUtils.show(owner.context, "推荐已过期");
                break;
            case "0201":
                ToastUtils.show(owner.context, "方案不存在");
                break;
            case "0301":
                ToastUtils.show(owner.context, "余额不足");
                break;
            case "0302":
                ToastUtils.show(owner.context, "用户异常");
                break;
            case "9999":
                ToastUtils.show(owner.context, "网络异常");
                break;
            // Any unlisted code shows nothing, and so does onFailed below.
            default:
                break;
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(BuyProjectBean o) {
        BuyProjectBean BuyProjectSt2BuyProjectBean = (BuyProjectBean) o;
        handleBuyResult(BuyProjectSt2BuyProjectBean);
    }
}
