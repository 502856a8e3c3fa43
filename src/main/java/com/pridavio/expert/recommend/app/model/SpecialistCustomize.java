/*
 * Three expert Strings with getters only. It is the element type of the list in
 * SpecialistCustomizeOut, and each field reads null until written directly.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SpecialistCustomize implements Serializable {
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String HEAD_PORTRAIT;
    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }
    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
    }
    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT;
    }
}
