/*
 * Here result is a list of ResultEntity rather than a wrapper object. Each entry pairs a type with
 * a whetherShow String, so callers compare both as text.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollState implements Serializable {
    private List<RollState.ResultEntity> result;
    public List<RollState.ResultEntity> getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private String whetherShow;
        private String type;
        public String getWhetherShow() {
            return whetherShow;
        }
        public String getType() {
            return type;
        }
    }
}
