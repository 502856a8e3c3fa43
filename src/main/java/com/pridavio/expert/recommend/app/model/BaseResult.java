/*
 * Response header with resultCode and resultDesc, where resultCode is kept as a string rather than
 * a number.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BaseResult implements Serializable {
    private String resultCode;
    private String resultDesc;
    public String getResultCode() {
        return resultCode;
    }
    public String getResultDesc() {
        return resultDesc;
    }
}
