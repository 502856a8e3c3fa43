/*
 * Stand-in for the Baidu Wallet SDK's entry point (com.baidu.android.pay, not served by any
 * registry). There is no wallet here: initWallet reports completion at once, and doPay answers
 * "cancelled" (result code 2) unless a test's own call sets the answer with setAnswer(..).
 */
package com.baidu.android.pay;

import android.content.Context;

public class BaiduPay {
    public static final int PAY_CANCELLED = 2;

    private static final BaiduPay INSTANCE = new BaiduPay();
    private static int answerCode = PAY_CANCELLED;
    private static String answerDesc = "not paid";
    private static String lastOrderInfo;

    public static BaiduPay getInstance() {
        return INSTANCE;
    }

    public void initWallet(Context context, InitCallBack callBack) {
        callBack.onComplete(true);
    }

    public void doPay(Context context, String orderInfo, PayCallBack callBack) {
        lastOrderInfo = orderInfo;
        int code = answerCode;
        String desc = answerDesc;
        answerCode = PAY_CANCELLED;
        answerDesc = "not paid";
        callBack.onPayResult(code, desc);
    }

    /** For tests: the answer of the next doPay() call only. */
    public static void setAnswer(int resultCode, String resultDesc) {
        answerCode = resultCode;
        answerDesc = resultDesc;
    }

    /** For tests: the order handed to the last doPay() call. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
