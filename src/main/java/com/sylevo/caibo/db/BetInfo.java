/*
 * One bet line of a match as public strings: number, match ids, league, bet choice, times, mDan
 * and let-ball value.
 */
package com.sylevo.caibo.db;

public class BetInfo {
    public String mNo;
    public String mMatchId;
    public String mMatchNumber;
    public String mLeagueName;
    public String mChangCi;
    public String mTouZhu;
    public String mMatchStartTime;
    public String mEndTime;
    public String mGameTime;
    public String mDan;
    public String mLetBall;
}
