package com.sylevo.cp365.caibodata;

/**
 * Reply to cancelling an order; status "0" is success.
 */
public class CancelOrderData {
    public String status;
    public String msg;
}
