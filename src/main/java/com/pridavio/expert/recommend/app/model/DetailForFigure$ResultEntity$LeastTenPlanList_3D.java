package com.pridavio.expert.recommend.app.model;

/**
 * Plain holder for one entry, keyed by erIssue. Every field is a String, stored and returned as
 * given with no parsing or checks, and stays null until its setter runs. The '$' is part of this
 * top-level class name.
 */
public class DetailForFigure$ResultEntity$LeastTenPlanList_3D {

    /**
     * Same field set as DetailForFigure$ResultEntity$LeastTenPlanListPaiLie3Entity, but a separate
     * type, so a value of one cannot be passed where the other is expected.
     */
    private String erIssue;
    private String SHUANG_DAN;
    private String SAN_DAN;
    private String SAN_KUA_DU;
    private String SAN_HE_WEI;
    private String DU_DAN;
    private String LIU_MA_ZU_XUAN;
    private String SHA_1_MA;
    private String WU_MA_DING_WEI;
    private String WU_MA_ZU_XUAN;
    private String SHA_3_MA;

    public void setErIssue(String erIssue) {
        this.erIssue = erIssue;
    }

    public void setSHUANG_DAN(String SHUANG_DAN) {
        this.SHUANG_DAN = SHUANG_DAN;
    }

    public void setSAN_DAN(String SAN_DAN) {
        this.SAN_DAN = SAN_DAN;
    }

    public void setSAN_KUA_DU(String SAN_KUA_DU) {
        this.SAN_KUA_DU = SAN_KUA_DU;
    }

    public void setSAN_HE_WEI(String SAN_HE_WEI) {
        this.SAN_HE_WEI = SAN_HE_WEI;
    }

    public void setDU_DAN(String DU_DAN) {
        this.DU_DAN = DU_DAN;
    }

    public void setLIU_MA_ZU_XUAN(String LIU_MA_ZU_XUAN) {
        this.LIU_MA_ZU_XUAN = LIU_MA_ZU_XUAN;
    }

    public void setSHA_1_MA(String SHA_1_MA) {
        this.SHA_1_MA = SHA_1_MA;
    }

    public void setWU_MA_DING_WEI(String WU_MA_DING_WEI) {
        this.WU_MA_DING_WEI = WU_MA_DING_WEI;
    }

    public void setWU_MA_ZU_XUAN(String WU_MA_ZU_XUAN) {
        this.WU_MA_ZU_XUAN = WU_MA_ZU_XUAN;
    }

    public void setSHA_3_MA(String SHA_3_MA) {
        this.SHA_3_MA = SHA_3_MA;
    }

    public String getErIssue() {
        return erIssue;
    }

    public String getSHUANG_DAN() {
        return SHUANG_DAN;
    }

    public String getSAN_DAN() {
        return SAN_DAN;
    }

    public String getSAN_KUA_DU() {
        return SAN_KUA_DU;
    }

    public String getSAN_HE_WEI() {
        return SAN_HE_WEI;
    }

    public String getDU_DAN() {
        return DU_DAN;
    }

    public String getLIU_MA_ZU_XUAN() {
        return LIU_MA_ZU_XUAN;
    }

    public String getSHA_1_MA() {
        return SHA_1_MA;
    }

    public String getWU_MA_DING_WEI() {
        return WU_MA_DING_WEI;
    }

    public String getWU_MA_ZU_XUAN() {
        return WU_MA_ZU_XUAN;
    }

    public String getSHA_3_MA() {
        return SHA_3_MA;
    }
}
