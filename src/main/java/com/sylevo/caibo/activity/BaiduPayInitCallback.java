/*
 * Closes the activity's logo wait dialog once the Baidu wallet SDK reports that initialization is
 * done, whether result is true or false.
 */
package com.sylevo.caibo.activity;

import com.baidu.android.pay.InitCallBack;

//百度钱包的初始化回调
class BaiduPayInitCallback implements InitCallBack {
    final Recharge_baidupay baiduPayActivity;

    BaiduPayInitCallback(Recharge_baidupay recharge_baidupay) {
        baiduPayActivity = recharge_baidupay;
    }

    @Override
    public void onComplete(boolean result) {
        baiduPayActivity. closeLogoWaitDialog();
    }
}
