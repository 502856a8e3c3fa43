package com.pridavio.expert.recommend.app.model;

/**
 * Plain holder for one entry, keyed by erIssue. Every field is a String, stored and returned as
 * given with no parsing or checks, and stays null until its setter runs. The '$' is part of this
 * top-level class name, so the class is referred to by the full name.
 */
public class DetailForFigure$ResultEntity$LeastTenPlanList_shuangSeQiu {

    private String erIssue;
    private String HONG_QIU_3_DAN;
    private String HONG_QIU_SHA_6_MA;
    private String HONG_QIU_SHA_3_MA;
    private String HONG_QIU_12_MA;
    private String HONG_QIU_20_MA;
    private String HONG_QIU_25_MA;
    private String LAN_QIU_2_MA;
    private String LAN_QIU_4_MA;
    private String LAN_QIU_SHA_3_MA;

    /**
     * Setters accept null and empty strings unchanged.
     */
    public void setErIssue(String erIssue) {
        this.erIssue = erIssue;
    }

    public void setHONG_QIU_3_DAN(String HONG_QIU_3_DAN) {
        this.HONG_QIU_3_DAN = HONG_QIU_3_DAN;
    }

    public void setHONG_QIU_SHA_6_MA(String HONG_QIU_SHA_6_MA) {
        this.HONG_QIU_SHA_6_MA = HONG_QIU_SHA_6_MA;
    }

    public void setHONG_QIU_SHA_3_MA(String HONG_QIU_SHA_3_MA) {
        this.HONG_QIU_SHA_3_MA = HONG_QIU_SHA_3_MA;
    }

    public void setHONG_QIU_12_MA(String HONG_QIU_12_MA) {
        this.HONG_QIU_12_MA = HONG_QIU_12_MA;
    }

    public void setHONG_QIU_20_MA(String HONG_QIU_20_MA) {
        this.HONG_QIU_20_MA = HONG_QIU_20_MA;
    }

    public void setHONG_QIU_25_MA(String HONG_QIU_25_MA) {
        this.HONG_QIU_25_MA = HONG_QIU_25_MA;
    }

    public void setLAN_QIU_2_MA(String LAN_QIU_2_MA) {
        this.LAN_QIU_2_MA = LAN_QIU_2_MA;
    }

    public void setLAN_QIU_4_MA(String LAN_QIU_4_MA) {
        this.LAN_QIU_4_MA = LAN_QIU_4_MA;
    }

    public void setLAN_QIU_SHA_3_MA(String LAN_QIU_SHA_3_MA) {
        this.LAN_QIU_SHA_3_MA = LAN_QIU_SHA_3_MA;
    }

    public String getErIssue() {
        return erIssue;
    }

    public String getHONG_QIU_3_DAN() {
        return HONG_QIU_3_DAN;
    }

    public String getHONG_QIU_SHA_6_MA() {
        return HONG_QIU_SHA_6_MA;
    }

    public String getHONG_QIU_SHA_3_MA() {
        return HONG_QIU_SHA_3_MA;
    }

    public String getHONG_QIU_12_MA() {
        return HONG_QIU_12_MA;
    }

    public String getHONG_QIU_20_MA() {
        return HONG_QIU_20_MA;
    }

    public String getHONG_QIU_25_MA() {
        return HONG_QIU_25_MA;
    }

    public String getLAN_QIU_2_MA() {
        return LAN_QIU_2_MA;
    }

    public String getLAN_QIU_4_MA() {
        return LAN_QIU_4_MA;
    }

    public String getLAN_QIU_SHA_3_MA() {
        return LAN_QIU_SHA_3_MA;
    }
}
