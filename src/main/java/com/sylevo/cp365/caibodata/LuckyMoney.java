package com.sylevo.cp365.caibodata;

/**
 * Red packet offered with the new-message check.
 */
public class LuckyMoney {
    public String awardInfo;
}
