package com.pridavio.expert.recommend.app.model;

/**
 * Plain holder for one entry, keyed by erIssue. Every field is a String, stored and returned as
 * given with no parsing or checks, and stays null until its setter runs. The '$' is part of this
 * top-level class name, so the class is referred to by the full name.
 */
public class DetailForFigure$ResultEntity$LeastTenPlanListDaLeTouEntity {

    private String erIssue;
    private String QIAN_QU_3_DAN;
    private String QIAN_QU_SHA_6_MA;
    private String QIAN_QU_SHA_3_MA;
    private String QIAN_QU_10_MA;
    private String QIAN_QU_20_MA;
    private String QIAN_QU_25_MA;
    private String HOU_QU_3_MA;
    private String HOU_QU_SHA_3_MA;
    private String HOU_QU_6_MA;

    /**
     * Setters accept null and empty strings unchanged.
     */
    public void setErIssue(String erIssue) {
        this.erIssue = erIssue;
    }

    public void setQIAN_QU_3_DAN(String QIAN_QU_3_DAN) {
        this.QIAN_QU_3_DAN = QIAN_QU_3_DAN;
    }

    public void setQIAN_QU_SHA_6_MA(String QIAN_QU_SHA_6_MA) {
        this.QIAN_QU_SHA_6_MA = QIAN_QU_SHA_6_MA;
    }

    public void setQIAN_QU_SHA_3_MA(String QIAN_QU_SHA_3_MA) {
        this.QIAN_QU_SHA_3_MA = QIAN_QU_SHA_3_MA;
    }

    public void setQIAN_QU_10_MA(String QIAN_QU_10_MA) {
        this.QIAN_QU_10_MA = QIAN_QU_10_MA;
    }

    public void setQIAN_QU_20_MA(String QIAN_QU_20_MA) {
        this.QIAN_QU_20_MA = QIAN_QU_20_MA;
    }

    public void setQIAN_QU_25_MA(String QIAN_QU_25_MA) {
        this.QIAN_QU_25_MA = QIAN_QU_25_MA;
    }

    public void setHOU_QU_3_MA(String HOU_QU_3_MA) {
        this.HOU_QU_3_MA = HOU_QU_3_MA;
    }

    public void setHOU_QU_SHA_3_MA(String HOU_QU_SHA_3_MA) {
        this.HOU_QU_SHA_3_MA = HOU_QU_SHA_3_MA;
    }

    public void setHOU_QU_6_MA(String HOU_QU_6_MA) {
        this.HOU_QU_6_MA = HOU_QU_6_MA;
    }

    public String getErIssue() {
        return erIssue;
    }

    public String getQIAN_QU_3_DAN() {
        return QIAN_QU_3_DAN;
    }

    public String getQIAN_QU_SHA_6_MA() {
        return QIAN_QU_SHA_6_MA;
    }

    public String getQIAN_QU_SHA_3_MA() {
        return QIAN_QU_SHA_3_MA;
    }

    public String getQIAN_QU_10_MA() {
        return QIAN_QU_10_MA;
    }

    public String getQIAN_QU_20_MA() {
        return QIAN_QU_20_MA;
    }

    public String getQIAN_QU_25_MA() {
        return QIAN_QU_25_MA;
    }

    public String getHOU_QU_3_MA() {
        return HOU_QU_3_MA;
    }

    public String getHOU_QU_SHA_3_MA() {
        return HOU_QU_SHA_3_MA;
    }

    public String getHOU_QU_6_MA() {
        return HOU_QU_6_MA;
    }
}
