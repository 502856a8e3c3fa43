/*
 * Extends BaseResult with one result String, which reads null until written directly.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ResultState extends BaseResult implements Serializable {
    private String result;
    public String getResult() {
        return result;
    }
}
