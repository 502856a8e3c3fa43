/*
 * Public string fields for one response, among them a user id, a token and the default name and
 * image offered for binding.
 */
package com.sylevo.cp365.caibodata;

public class NickNameForUnionData {
    public String msg;
    public String code;
    public String session_id;
    public String sys_time;
    public String userId;
    public String accesstoken;
    public String nick_name;//账户昵称,需要绑定账户给默认
    public String user_name;//账户名,需要绑定账户给默认
    public String mid_image;//头像,需要绑定账户给默认
}
