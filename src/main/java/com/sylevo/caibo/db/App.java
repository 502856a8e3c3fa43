/*
 * Holds one app entry as eleven public string fields with no logic; callers set and read them
 * directly.
 */
package com.sylevo.caibo.db;

public class App {
    public String mAppInfoId;
    public String mAppName;
    public String mAppPath;
    public String mAppFileSize;
    public String mLogeMidPath;
    public String mRewardFee;
    public String mJieShao;
    public String mRemark;
    public String mStatus;
    public String mCode;
    public String mMsg_code;
}
