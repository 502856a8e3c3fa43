/*
 * Broadcast receiver that reports a LiantongSdk payment outcome to the user as a toast. The toast
 * text is chosen from the integer payType extra of the received intent.
 */
package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LiantongSdkPayReceiver extends BroadcastReceiver {
    final Recharge_liantongSdk liantongSdkActivity;

    LiantongSdkPayReceiver(Recharge_liantongSdk recharge_liantongSdk) {
        liantongSdkActivity = recharge_liantongSdk;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 为广播接收器设定返回信息,由该广播通知用户支付结果,或者未得到支付状态码
        int payStatus = intent.getIntExtra("payType", 3);

        // 0 means success, 1 the user pressing back, 2 failure. A missing extra defaults to 3 and,
        // like any other value, shows that no status code arrived.
        switch (payStatus) {
            case 0:
                liantongSdkActivity.showToast("支付成功");
                break;
            case 1:
                liantongSdkActivity.showToast("用户点击了返回");
                break;
            case 2:
                liantongSdkActivity.showToast("支付失败");
                break;
            default:
                liantongSdkActivity.showToast("未得到支付状态码");
        }
    }
}
