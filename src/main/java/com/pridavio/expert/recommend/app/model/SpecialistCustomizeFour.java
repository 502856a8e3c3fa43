/*
 * An expert record that adds EXPERTS_CODE_ARRAY and NEW_RECOMMEND_NUM to name, nickname and
 * portrait. Fields have getters only and read null or 0 until written directly.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SpecialistCustomizeFour implements Serializable {
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    /**
     * Held as one String, so any splitting into parts is left to callers.
     */
    private String EXPERTS_CODE_ARRAY;
    private int NEW_RECOMMEND_NUM;
    private String HEAD_PORTRAIT;
    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }
    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
    }
    public String getEXPERTS_CODE_ARRAY() {
        return EXPERTS_CODE_ARRAY;
    }
    public int getNEW_RECOMMEND_NUM() {
        return NEW_RECOMMEND_NUM;
    }
    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT;
    }
}
