package com.sylevo.cp365.caibodata;

/**
 * Notice shown before an order is placed.
 */
public class AlertMessage {
    private String msg;

    public String getMsg() {
        return msg;
    }

}
