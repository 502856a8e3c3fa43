package com.sylevo.cp365.caibodata;

/**
 * Reply to urging a station; status "0" is success.
 */
public class RemindOrderData {
    public String status;
    public String msg;
}
