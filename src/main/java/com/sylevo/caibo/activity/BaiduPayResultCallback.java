/*
 * Receives the Baidu wallet payment result. It logs the result code and description under the
 * activity's pendingTag, then passes both to the activity's handlePayResult, which decides what
 * happens next.
 */
package com.sylevo.caibo.activity;

import android.util.Log;

import com.baidu.android.pay.PayCallBack;

class BaiduPayResultCallback implements PayCallBack {
    final Recharge_baidupay baiduPayActivity;

    BaiduPayResultCallback(Recharge_baidupay recharge_baidupay) {
        baiduPayActivity = recharge_baidupay;
    }

    @Override
    public boolean isHideLoadingDialog() {
        return false;
    }

    @Override
    public void onPayResult(int resultCode, final String resultDesc) {
        Log.d(baiduPayActivity. pendingTag, "rsult=" + resultCode + "#desc=" + resultDesc);
        baiduPayActivity. handlePayResult(resultCode, resultDesc);

    }
}
