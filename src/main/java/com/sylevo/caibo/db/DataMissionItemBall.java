package com.sylevo.caibo.db;

/**
 * How many draws one number (or one position, weiShu) has been missing.
 */
public class DataMissionItemBall {
    private String num;
    private String weiShu;
    private int missionCount;

    public String getNum() {
        return num;
    }

    public String getWeiShu() {
        return weiShu;
    }

    public int getMissionCount() {
        return missionCount;
    }
}
