/*
 * One user's PK entry: identity, image, order, time, award and bet counts, all stored as strings.
 */
package com.sylevo.caibo.db;

public class PKData {
    public String userId;
    public String mUserName;
    public String mNickName;
    public String mMidImage;
    public String mOrderId;
    public String mTimeFormat;
    public String mAwardMoney;
    public String mBetNumber;
    public String mBetCount;
    public String mRightBetCount;
    public String mRightMatchCount;
}
