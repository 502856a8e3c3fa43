package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * Result header read as a number: 1 done, 0 cancelled, -1 failed (resultDesc says why).
 */
public class BaseNetworkData implements Serializable {
    private int resultCode;
    private String resultDesc;
    public int getResultCode() {
        return resultCode;
    }
    public String getResultDesc() {
        return resultDesc;
    }
}
