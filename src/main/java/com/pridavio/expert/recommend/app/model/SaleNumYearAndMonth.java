/*
 * Carries one result with MONTH_ORDER_NUM and MOTH_AMOUNT, both kept as Strings, so they need
 * parsing before any arithmetic. Both read null until written directly.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SaleNumYearAndMonth implements Serializable {
    private SaleNumYearAndMonth.ResultEntity result;
    public SaleNumYearAndMonth.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private String MONTH_ORDER_NUM;
        private String MOTH_AMOUNT;
        public String getMONTH_ORDER_NUM() {
            return MONTH_ORDER_NUM;
        }
        public String getMOTH_AMOUNT() {
            return MOTH_AMOUNT;
        }
    }
}
