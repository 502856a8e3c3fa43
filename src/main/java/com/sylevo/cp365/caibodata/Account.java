/*
 * Holds a user's account fields as plain strings and turns three coded flags into booleans. Each
 * check first rejects null or empty text with TextUtils.isEmpty and then compares against a fixed
 * code, so an unset field always reads as false.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

public class Account {
    public String isBindMobile;//1 验证，0 未验证
    public String mobile;
    public String usertype;
    public String userId;

    public String authentication;
    public String userName;
    public String nickName;
    public String mid_image;
    public String image;
    public String register_source;//注册来源类别(注册来源类别(0一般用户，1 相亲地找对象，2彩客足球，3朋友圈,4和彩云))
    public String identitynumber;//身份证或导游证
    public String trueName;//真实姓名
    /**
     * 1	未绑定(登录页绑定页)
     * 2	解除绑定
     * 3	未曾绑定
     * 4	已绑定
     */
    public String unionStatus;

    public String small_image;
    public String big_img;

    /**
     * True only when authentication is exactly "0"; any other text, such as "1", gives false.
     */
    public boolean isAuthentication() {
        return !TextUtils.isEmpty(authentication) && authentication.equals("0");
    }
    public boolean isBindMobile() {
        return !TextUtils.isEmpty(isBindMobile) && isBindMobile.equals("1");
    }
    public boolean isStation() {
        return !TextUtils.isEmpty(usertype) && (usertype.equals("M") || usertype.equals("W"));
    }
}
