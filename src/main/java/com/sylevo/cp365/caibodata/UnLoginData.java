package com.sylevo.cp365.caibodata;

/**
 * Id given to a device that is not logged in; code "1" is success.
 */
public class UnLoginData {
    public String code;
    public String unloginid;
}
