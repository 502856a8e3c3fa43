package com.sylevo.cp365.caibodata;

/**
 * Reply to a login; code "0" is success, then the session, token and user.
 */
public class LoginData {
    public String code;
    public String msg;
    public String accesstoken;
    public String sessionId;
    public UserInfo userInfo;
}
