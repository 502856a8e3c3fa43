/*
 * One expert entry made of seven Strings with getters only. It is the element type of the list in
 * SearchSpecialistOut, and each field reads null until written directly.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SearchSpecialist implements Serializable {
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String EXPERTS_CLASS_CODE;
    /**
     * STAR is text here, so ranking by it needs parsing first.
     */
    private String STAR;
    private String EXPERTS_INTRODUCTION;
    private String SOURCE;
    private String HEAD_PORTRAIT;
    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }
    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
    }
    public String getEXPERTS_CLASS_CODE() {
        return EXPERTS_CLASS_CODE;
    }
    public String getSTAR() {
        return STAR;
    }
    public String getEXPERTS_INTRODUCTION() {
        return EXPERTS_INTRODUCTION;
    }
    public String getSOURCE() {
        return SOURCE;
    }
    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT;
    }
}
