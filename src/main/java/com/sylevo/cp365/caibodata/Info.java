package com.sylevo.cp365.caibodata;

/**
 * Latest draw notice of one lottery in the new-message check.
 */
public class Info {
    public String msg;
}
