/*
 * A flat record that joins expert, match and pricing fields, all with getters only, so each keeps
 * its default until written directly.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SpecialistBetting implements Serializable {
    private String HEAD_PORTRAIT;
    private String EXPERTS_NICK_NAME;
    private String HOME_NAME;
    private String AWAY_NAME;
    private String MATCHES_ID;
    private String MATCH_TIME;
    /**
     * PRICE reads 0 and DISCOUNT 0.0 when unset, so an entry that looks free may just be an
     * unfilled one.
     */
    private int PRICE;
    private double DISCOUNT;
    private String STAR;
    private String LEAGUE_NAME;
    /**
     * HIT_NUM and ALL_HIT_NUM are text, so any ratio between them needs parsing and a zero check
     * by the caller.
     */
    private String HIT_NUM;
    private String ALL_HIT_NUM;
    private String SOURCE;
    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT;
    }
    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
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
    public int getPRICE() {
        return PRICE;
    }
    public double getDISCOUNT() {
        return DISCOUNT;
    }
    public String getSTAR() {
        return STAR;
    }
    public String getLEAGUE_NAME() {
        return LEAGUE_NAME;
    }
    public String getHIT_NUM() {
        return HIT_NUM;
    }
    public String getALL_HIT_NUM() {
        return ALL_HIT_NUM;
    }
    public String getSOURCE() {
        return SOURCE;
    }
}
