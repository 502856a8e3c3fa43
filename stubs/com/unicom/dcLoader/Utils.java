/*
 * Stand-in for the China Unicom Unipay SDK (com.unicom.dcLoader.Utils, not served by any
 * registry). There is no carrier billing here: pay() answers "cancelled" (ret 3) unless a test's
 * own call sets the answer with setAnswer(..).
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAILED = 2;
    public static final int PAY_CANCELLED = 3;

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int ret, int extraid, String cpparam);
    }

    private static final Utils INSTANCE = new Utils();
    private static int answer = PAY_CANCELLED;
    private static String lastPayCode;

    public static Utils getInstances() {
        return INSTANCE;
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        lastPayCode = payCode;
        int ret = answer;
        answer = PAY_CANCELLED;
        listener.PayResult(payCode, ret, 0, ret == PAY_SUCCESS ? "支付成功" : "支付未完成");
    }

    /** For tests: the answer of the next pay() call only. */
    public static void setAnswer(int ret) {
        answer = ret;
    }

    /** For tests: the pay code of the last pay() call. */
    public static String getLastPayCode() {
        return lastPayCode;
    }
}
