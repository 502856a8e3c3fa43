package com.sylevo.caibo.db;

/**
 * Answer to a third-party sign-in: type "0" signed in, "1" a nickname must be chosen first.
 */
public class SSOUnionLoginData {
    public String type;
    public String accesstoken;
    public String userId;
    public String userName;
    public String nickName;
    public String trueName;
    public String untion_status;
    public String isBindMobile;
    public String wbName;
    public String partenerId;
    public String unionId;
}
