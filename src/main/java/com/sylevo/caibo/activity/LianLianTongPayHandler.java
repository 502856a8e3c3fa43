/*
 * Handler that turns a LianLianTong payment result, posted as a JSON string with what == 1, into a
 * dialog on the recharge activity. Return codes other than "0000" and "2008" show an error with
 * ret_msg and the code. Otherwise the sign is checked, and result_pay chooses between a success
 * dialog, whose callback can close the activity, and a failure dialog.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.MessageDialog;
import android.os.Handler;
import android.os.Message;

import com.sylevo.caibo.llytutil.BaseHelper;
import com.sylevo.caibo.llytutil.ResultChecker;

import org.json.JSONObject;

class LianLianTongPayHandler extends Handler {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongPayHandler(Recharge_lianliantong recharge_lianliantong) {
        super();
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public void handleMessage(Message msg) {
        // 支付结果返回
        String payJson = (String) msg.obj;
        // msg.obj is cast to String before the switch, so every message sent here must carry a
        // String or null.
        switch (msg.what) {
            case 1: {
                JSONObject jsonObject = BaseHelper.string2JSON(payJson);
                String ret_code = jsonObject.optString("ret_code");
                String ret_msg = jsonObject.optString("ret_msg");
                // Only "0000" and "2008" go on to the signature and result_pay checks. A code such
                // as "1001" shows ret_msg followed by that code.
                if (!"0000".equals(ret_code) && !"2008".equals(ret_code)) {
                    com.zentarex.control.MessageDialog dia = new com.zentarex.control.MessageDialog(lianLianTongActivity.appContext, 2, new LianLianTongPayErrorCallback(this), "充值提醒", ret_msg + "，交易状态码:" + ret_code);
                    dia.show();
                } else {
                    // The sign check runs on the full JSON text before result_pay is read.
                    ResultChecker resultChecker = new ResultChecker(payJson);
                    resultChecker.checkSign();
                    String result_pay = jsonObject.optString("result_pay");
                    // SUCCESS and PROCESSING, in any letter case, both lead to the success dialog.
                    if ("SUCCESS".equalsIgnoreCase(result_pay)
                            || "PROCESSING".equalsIgnoreCase(result_pay)) {
                        // The success dialog gets "关闭" and "完成" as its button texts. Its callback,
                        // LianLianTongPaySuccessCallback, can end the activity with RESULT_OK.
                        com.zentarex.control.MessageDialog dia = new com.zentarex.control.MessageDialog(lianLianTongActivity.appContext, 1, new LianLianTongPaySuccessCallback(this), "充值提醒", "支付成功");
                        com.zentarex.control.MessageDialog nd=dia;
                        nd.setCancelText("关闭");
                        nd.setConfirmText("完成");
                        dia.show();
                    } else {
                        com.zentarex.control.MessageDialog dia = new com.zentarex.control.MessageDialog(lianLianTongActivity.appContext, 2, new LianLianTongPayNoopCallback(this), "充值提醒", ret_msg + "，交易状态码:" + ret_code);
                        dia.show();
                    }
                }
            }
            // Case 1 has no break and falls through to here, which only breaks.
            default:
                break;
        }
        // The base Handler still receives every message, whatever its what value.
        super.handleMessage(msg);
    }
}
