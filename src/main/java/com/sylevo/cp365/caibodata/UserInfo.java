/*
 * Public fields with no methods, so callers read and write them directly; three sized image fields
 * sit beside image, and unset fields stay null.
 */
package com.sylevo.cp365.caibodata;

/**
 * The account part of a login reply.
 */
public class UserInfo {
    public String id;
    public String user_name;
    public String nick_name;
    public String true_name;
    public String id_number;
    public String mobile;
    public String image;
    public String big_image;
    public String mid_image;
    public String sma_image;
    public String unionStatus;
    public String register_source;
    public String authentication;
    public String isbindmobile;
}
