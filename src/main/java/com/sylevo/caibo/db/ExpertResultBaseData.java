/*
 * Result code and description of a reply, both strings that can only be read through getters.
 */
package com.sylevo.caibo.db;

public class ExpertResultBaseData {

    private String resultCode;
    private String resultDesc;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
