/*
 * Wraps a page of expert rows: result pairs a list of ExpertInfo with a PageInfo, and extending
 * BaseResult adds whatever that class declares. Fields have getters only, so they are filled by
 * direct field writes such as reflection or deserialization. No serialVersionUID is declared, so
 * the JVM derives one from the class shape, and adding or removing fields can make earlier
 * serialized copies fail to load.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class MyAttentionItemBean extends BaseResult implements Serializable {
    private MyAttentionItemBean.ResultEntity result;
    public MyAttentionItemBean.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<MyAttentionItemBean.ExpertInfo> data;
        private PageInfo pageInfo;
        /**
         * Returns the stored list itself, or null when it was never filled, so callers must check
         * for null before iterating.
         */
        public List<MyAttentionItemBean.ExpertInfo> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
    public static class ExpertInfo implements Serializable {
        private String ER_AGINT_ORDER_ID;
        private String EXPERTS_NAME;
        private String EXPERTS_NICK_NAME;
        private String EXPERTS_CLASS_CODE;
        private String LOTTEY_CLASS_CODE;
        private String HEAD_PORTRAIT;
        private String SOURCE;
        /**
         * STAR and HIT_NUM are text, so any numeric use needs parsing by the caller, with null
         * handled there.
         */
        private String STAR;
        private String HIT_NUM;
        /**
         * PRICE and FREE_STATUS are primitive ints, so an absent value reads 0 and cannot be told
         * apart from a real 0.
         */
        private int PRICE;
        /**
         * A float holds about seven significant digits: a DISCOUNT of 0.85f reads
         * 0.8500000238418579 once widened to double.
         */
        private float DISCOUNT;
        private String ER_ISSUE;
        private String END_TIME;
        private int FREE_STATUS;
        private String HOME_NAME;
        private String AWAY_NAME;
        private String LEAGUE_NAME;
        private String MATCHES_ID;
        private String MATCH_TIME;
        public String getER_AGINT_ORDER_ID() {
            return ER_AGINT_ORDER_ID;
        }
        public String getEXPERTS_NAME() {
            return EXPERTS_NAME;
        }
        public String getEXPERTS_NICK_NAME() {
            return EXPERTS_NICK_NAME;
        }
        public String getEXPERTS_CLASS_CODE() {
            return EXPERTS_CLASS_CODE;
        }
        public String getLOTTEY_CLASS_CODE() {
            return LOTTEY_CLASS_CODE;
        }
        public String getHEAD_PORTRAIT() {
            return HEAD_PORTRAIT;
        }
        public String getSOURCE() {
            return SOURCE;
        }
        public String getSTAR() {
            return STAR;
        }
        public String getHIT_NUM() {
            return HIT_NUM;
        }
        public int getPRICE() {
            return PRICE;
        }
        public float getDISCOUNT() {
            return DISCOUNT;
        }
        public String getER_ISSUE() {
            return ER_ISSUE;
        }
        public String getEND_TIME() {
            return END_TIME;
        }
        public int getFREE_STATUS() {
            return FREE_STATUS;
        }
        public String getHOME_NAME() {
            return HOME_NAME;
        }
        public String getAWAY_NAME() {
            return AWAY_NAME;
        }
        public String getLEAGUE_NAME() {
            return LEAGUE_NAME;
        }
        public String getMATCHES_ID() {
            return MATCHES_ID;
        }
        public String getMATCH_TIME() {
            return MATCH_TIME;
        }
    }
}
