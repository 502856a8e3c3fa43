/*
 * One plan entry, used as the element of the list in SearchSpecialistSchemeOut, that joins expert
 * fields, match fields and pricing. Fields have getters only and read null, 0 or 0.0 until written
 * directly, as by reflection or deserialization.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SearchSpecialistScheme implements Serializable {
    private String ER_AGINT_ORDER_ID;
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String EXPERTS_CLASS_CODE;
    private String LOTTEY_CLASS_CODE;
    /**
     * FREE_STATUS is an int, so an unset value reads 0.
     */
    private int FREE_STATUS;
    private String STAR;
    /**
     * HIT_NUM and ALL_HIT_NUM are separate Strings; nothing keeps one at or below the other.
     */
    private String HIT_NUM;
    private String ALL_HIT_NUM;
    /**
     * PRICE is an int, so it cannot hold a fractional amount; any scaling or rounding is left to
     * whatever fills it.
     */
    private int PRICE;
    /**
     * DISCOUNT is a double here and holds 0.85 as 0.85, while the float DISCOUNT in
     * MyAttentionItemBean reads 0.8500000238418579 once widened.
     */
    private double DISCOUNT;
    private String SOURCE;
    private String HEAD_PORTRAIT;
    private String HOME_NAME;
    private String AWAY_NAME;
    private String MATCHES_ID;
    private String MATCH_TIME;
    private String LEAGUE_NAME;
    private String ER_ISSUE;
    private String END_TIME;
    public String getER_AGINT_ORDER_ID() {
        return ER_AGINT_ORDER_ID;
    }
    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }
    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
    }
    public String getEXPERTS_CLASS_CODE() {
        return EXPERTS_CLASS_CODE;
    }
    public String getLOTTEY_CLASS_CODE() {
        return LOTTEY_CLASS_CODE;
    }
    public int getFREE_STATUS() {
        return FREE_STATUS;
    }
    public String getSTAR() {
        return STAR;
    }
    public String getHIT_NUM() {
        return HIT_NUM;
    }
    public String getALL_HIT_NUM() {
        return ALL_HIT_NUM;
    }
    public int getPRICE() {
        return PRICE;
    }
    public double getDISCOUNT() {
        return DISCOUNT;
    }
    public String getSOURCE() {
        return SOURCE;
    }
    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT;
    }
    public String getHOME_NAME() {
        return HOME_NAME;
    }
    public String getAWAY_NAME() {
        return AWAY_NAME;
    }
    public String getMATCHES_ID() {
        return MATCHES_ID;
    }
    public String getMATCH_TIME() {
        return MATCH_TIME;
    }
    public String getLEAGUE_NAME() {
        return LEAGUE_NAME;
    }
    public String getER_ISSUE() {
        return ER_ISSUE;
    }
    public String getEND_TIME() {
        return END_TIME;
    }
}
