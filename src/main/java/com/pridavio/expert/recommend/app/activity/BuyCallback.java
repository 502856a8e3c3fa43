/*
 * Handles the server's answer to a scheme purchase started from FigureDetailActivity, turning each
 * result code into a toast and, for a new or an earlier purchase, opening the scheme detail. The
 * constructor captures the scheme, period, purchase type and amount at request time so the answer
 * can act on them; failures are dropped without feedback.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.BuyProjectBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class BuyCallback implements DataCallback<BuyProjectBean> {
    private final FigureDetailActivity activity;
    private final String schemeId;
    private final String periodId;
    private final String purchaseType;
    private final int amount;

    BuyCallback(FigureDetailActivity activity, String schemeId, String periodId,
                String purchaseType, int amount) {
        this.activity = activity;
        this.schemeId = schemeId;
        this.periodId = periodId;
        this.purchaseType = purchaseType;
        this.amount = amount;
    }

    @Override
    public void onSuccess(BuyProjectBean data) { onBuyResult((BuyProjectBean) data); }

    @Override
    public void onFailed() { /* silent */ }

    public void onBuyResult(BuyProjectBean clean) {
        // Codes not listed fall to default and change nothing.
        switch (clean.getResult().getCode()) {
            case "0000":
                ToastUtils.show(activity.mContext, "购买成功");
                // lotteryCode is set before loadExpertInfo because it is passed as that call's
                // last argument, so the reload uses the bought scheme.
                activity.lotteryCode = schemeId;
                activity.typeGroup.clearCheck();
                activity.loadExpertInfo(activity.expertName, activity.expertClassCode,
                        periodId, activity.lotteryCode);
                activity.openSchemeDetail(purchaseType, amount);
                break;
            case "0201": ToastUtils.show(activity.mContext, "方案不存在"); break;
            case "0202": ToastUtils.show(activity.mContext, "推荐已过期"); break;
            case "0203": ToastUtils.show(activity.mContext, "已订阅此方案"); break;
            case "0204":
                ToastUtils.show(activity.mContext, "已购买过此方案");
                // An already bought scheme opens the same detail as a new purchase but skips the
                // reload.
                activity.openSchemeDetail(purchaseType, amount);
                break;
            case "0301": ToastUtils.show(activity.mContext, "余额不足"); break;
            case "0302": ToastUtils.show(activity.mContext, "用户异常"); break;
            case "9999": ToastUtils.show(activity.mContext, "网络异常"); break;
            default: break;
        }
    }
}
