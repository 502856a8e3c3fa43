/*
 * Wraps a single ResultEntity whose only content is a code String. Both levels have getters only,
 * so values stay null unless filled from outside.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BuyProjectBean implements Serializable {
    private BuyProjectBean.ResultEntity result;
    public BuyProjectBean.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private String code;
        public String getCode() {
            return code;
        }
    }
}
