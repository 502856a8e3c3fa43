/*
 * Pairs a red-ball string with a blue-ball string behind plain getters and setters. Nothing is
 * checked or parsed, so each value is stored as given, null included.
 */
package com.sylevo.caibo.db;

public class TwoColorLotteryBall {
    private String redBall;
    private String blueBall;

    public String getRedBall() {
        return redBall;
    }

    public void setRedBall(String redBall) {
        this.redBall = redBall;
    }

    public String getBlueBall() {
        return blueBall;
    }

    public void setBlueBall(String blueBall) {
        this.blueBall = blueBall;
    }
}
