/*
 * Holds a paged list of purchase records. A RollBoughtBean wraps one ResultBean, which pairs a
 * list of RollBoughtInfo entries with a PageInfo. Every nested type exposes only getters, so entry
 * values can only arrive by direct field writes. All nested types implement Serializable.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollBoughtBean implements Serializable{

    /**
     * Starts as an empty ResultBean, so getResult returns non-null unless setResult is given null.
     */
    private RollBoughtBean.ResultBean result = new RollBoughtBean.ResultBean();

    public RollBoughtBean.ResultBean getResult() {
        return result;
    }
    public void setResult(RollBoughtBean.ResultBean result){
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        /**
         * Both fields stay null until populated, so callers must null-check data before iterating
         * and pageInfo before paging.
         */
        private List<RollBoughtBean.ResultBean.RollBoughtInfo> data;
        private PageInfo pageInfo;
        public List<RollBoughtBean.ResultBean.RollBoughtInfo> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        public static class RollBoughtInfo implements Serializable {
            /**
             * STAR is the only numeric field and reads 0 when unset; the rest are Strings that
             * read null, so AMOUNT and MATCH_TIME need parsing before any arithmetic or date use.
             */
            private int STAR;
            private String HEAD_PORTRAIT;
            private String EXPERTS_NICK_NAME;
            private String LEAGUE_NAME;
            private String HOME_NAME;
            private String AWAY_NAME;
            private String AMOUNT;
            private String MATCH_TIME;
            private String STATUS;
            public int getSTAR() {
                return STAR;
            }
            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }
            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }
            public String getLEAGUE_NAME() {
                return LEAGUE_NAME;
            }
            public String getHOME_NAME() {
                return HOME_NAME;
            }
            public String getAWAY_NAME() {
                return AWAY_NAME;
            }
            public String getAMOUNT() {
                return AMOUNT;
            }
            public String getMATCH_TIME() {
                return MATCH_TIME;
            }
            public String getSTATUS() {
                return STATUS;
            }
        }
    }
}
