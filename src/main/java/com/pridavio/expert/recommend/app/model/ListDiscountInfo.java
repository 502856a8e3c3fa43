/*
 * Wraps a list of named discount entries, each holding a name and a coefficient as text.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListDiscountInfo implements Serializable {
    private List<ListDiscountInfo.DiscountInfo> result;
    public List<ListDiscountInfo.DiscountInfo> getResult() {
        return result;
    }
    public static class DiscountInfo implements Serializable {
        private String discountName;
        /**
         * Kept as a String; callers must parse it before using it in any calculation.
         */
        private String discountCoeff;
        public String getDiscountName() {
            return discountName;
        }
        public String getDiscountCoeff() {
            return discountCoeff;
        }
    }
}
