/*
 * Stand-in for the Alipay SDK's PayTask with the old pay(String) (the served AAR has only
 * pay(String, boolean)). There is no payment gateway here: pay() answers "not paid" (resultStatus
 * 6001, cancelled) unless a test's own call sets the answer with setAnswer(..).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "resultStatus={6001};memo={not paid};result={}";
    private static String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String result = answer;
        answer = UNPAID;
        return result;
    }

    /** For tests: the answer of the next pay() call only. */
    public static void setAnswer(String result) {
        answer = result;
    }
}
