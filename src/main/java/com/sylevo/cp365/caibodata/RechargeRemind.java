package com.sylevo.cp365.caibodata;

/**
 * Notice shown on the recharge screen; status "0" shows it.
 */
public class RechargeRemind {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

}
