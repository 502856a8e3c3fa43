package com.sylevo.cp365.caibodata;

/**
 * Reply to a registration: 0 success, 3 nickname taken (with suggestions), 4 nickname not allowed.
 */
public class RegisterData {
    public int result;
    public String accesstoken;
    public String id;
    public String username;
    public String nickname;
    public String head_url;
    public String[] reNickName;
}
