/*
 * Holds one expert's plan entry as read from a response, mixing text fields with int PRICE and
 * FREE_STATUS and double DISCOUNT. There are no setters or constructor arguments, so the fields
 * can only be filled by reflection or deserialization. Each getter returns the raw value, so
 * absent text stays null and absent numbers stay 0.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SpecialistNumbers implements Serializable {
    private String ER_AGINT_ORDER_ID;
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String LOTTEY_CLASS_CODE;
    /**
     * An int, so a missing value reads as 0, not null.
     */
    private int FREE_STATUS;
    private String STAR;
    private String ER_ISSUE;
    private String END_TIME;
    /**
     * HIT_NUM and ALL_HIT_NUM are kept as text, and nothing here parses or compares them.
     */
    private String HIT_NUM;
    private String ALL_HIT_NUM;
    private int PRICE;
    private double DISCOUNT;
    private String SOURCE;
    private String HEAD_PORTRAIT;
    public String getER_AGINT_ORDER_ID() {
        return ER_AGINT_ORDER_ID;
    }
    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }
    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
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
    public String getER_ISSUE() {
        return ER_ISSUE;
    }
    public String getEND_TIME() {
        return END_TIME;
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
}
