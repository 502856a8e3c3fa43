/*
 * A serializable record of a user: id, nickname, head URL, VIP flag and two more strings.
 */
package com.sylevo.caibo.db;

public class User implements java.io.Serializable {
    public String mUserID;
    public String mNickname;
    public String mHeadURL;
    public String mUserIsVip;
    public String mNewest;
    public String isRelation;
}
