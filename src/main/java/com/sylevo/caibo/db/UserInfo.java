/*
 * Pairs a User with tweet, attention and fan counts, plus relation flags.
 */
package com.sylevo.caibo.db;

public class UserInfo {
    public User mUser;
    public int mTweetNum;
    public int mAttentionNum;
    public int mFansNum;
    public int mIsAtt;
    public int mIsBlackRelation;
    public String isMater;
}
