/*
 * Holds one page of bought-list records: the outer object wraps a ResultEntity with a list of
 * DataEntity rows and a PageInfo. All three levels expose getters only, so every field stays at
 * its default unless filled by reflection or deserialization. That default is null for references
 * and 0 for the ints.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BoughtListInfo implements Serializable {
    private BoughtListInfo.ResultEntity result;
    public BoughtListInfo.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<BoughtListInfo.ResultEntity.DataEntity> data;
        private PageInfo pageInfo;
        public List<BoughtListInfo.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        /**
         * Shares field names with the BoughtBettingInfo record, but here AMOUNT and SOURCE are
         * Strings rather than Float and int. The two types are therefore not interchangeable, and
         * converting between them needs parsing.
         */
        public static class DataEntity implements Serializable {
            private String ER_AGINT_ORDER_ID;
            private String EXPERTS_NICK_NAME;
            private String LOTTEY_CLASS_CODE;
            private String ER_ISSUE;
            private String CREATE_TIME;
            private int FREE_STATUS;
            private int CLOSE_STATUS;
            /**
             * FREE_STATUS, CLOSE_STATUS and HIT_STATUS are primitive, so a row that was never
             * filled reports 0 for each.
             */
            private int HIT_STATUS;
            private String AMOUNT;
            private String SOURCE;
            private String STAR;
            private String HEAD_PORTRAIT;
            private String expertsbonusstatus;
            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }
            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }
            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }
            public String getER_ISSUE() {
                return ER_ISSUE;
            }
            public String getCREATE_TIME() {
                return CREATE_TIME;
            }
            public int getFREE_STATUS() {
                return FREE_STATUS;
            }
            public int getCLOSE_STATUS() {
                return CLOSE_STATUS;
            }
            public int getHIT_STATUS() {
                return HIT_STATUS;
            }
            public String getAMOUNT() {
                return AMOUNT;
            }
            public String getSOURCE() {
                return SOURCE;
            }
            public String getSTAR() {
                return STAR;
            }
            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }
            public String getExpertsbonusstatus() {
                return expertsbonusstatus;
            }
        }
    }
}
