/*
 * Holds a paged list of expert entries with match, price, purchase and odds data. It mirrors
 * RollBoughtBean: a RollExpertBean wraps one ResultBean, which holds a list of RollExpertInfo and
 * a PageInfo. No nested class has setters or constructors taking values, so entry data can only
 * enter through direct field writes. Read it by getResult, then getData and getPageInfo, checking
 * each for null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollExpertBean implements Serializable{


    /**
     * Created eagerly so getResult is non-null by default; setResult may still replace it with
     * null.
     */
    private RollExpertBean.ResultBean result = new RollExpertBean.ResultBean();

    public RollExpertBean.ResultBean getResult() {
        return result;
    }
    public void setResult(RollExpertBean.ResultBean result){
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        /**
         * Neither field is initialized here, so an unfilled result yields null from both getters
         * rather than an empty list.
         */
        private List<RollExpertBean.ResultBean.RollExpertInfo> data;
        private PageInfo pageInfo;
        public List<RollExpertBean.ResultBean.RollExpertInfo> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        /**
         * Each instance is one list entry, read only through the getters below.
         */
        public static class RollExpertInfo implements Serializable {
            private String erAgintOrderId;
            private String expertName;
            private String expertNickName;
            private String headPortrait;
            /**
             * These int fields default to 0 when unset, so a missing value cannot be told apart
             * from a real 0 through the getters.
             */
            private int star;
            private int matchStatus;
            private int isRecommended;
            private int isChange;
            /**
             * Kept as Strings, so a caller doing arithmetic on amount or preMinutes must parse
             * them and handle null or non-numeric text.
             */
            private String preMinutes;
            private String amount;
            private int isHaveBought;
            private String homeName;
            private String awayName;
            /**
             * Scores are Strings too, so an empty or null score is possible and must be handled
             * before numeric comparison.
             */
            private String homeScore;
            private String awayScore;
            private String dayOfWeek;
            private String matchTime;
            /**
             * The remaining fields come in before/new pairs; comparing one with its partner, for
             * example hostRqBefore with hostRqNew, shows whether that value changed.
             */
            private String hostRqBefore;
            private String hostRqNew;
            private String oddsBeforeHomeWin;
            private String oddsBeforeAwayWin;
            private String oddsNewHomeWin;
            private String oddsNewAwayWin;
            /**
             * Getter names follow the field names exactly, including the spelling of
             * erAgintOrderId.
             */
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getExpertName() {
                return expertName;
            }
            public String getExpertNickName() {
                return expertNickName;
            }
            public String getHeadPortrait() {
                return headPortrait;
            }
            public int getStar() {
                return star;
            }
            public int getMatchStatus() {
                return matchStatus;
            }
            public int getIsRecommended() {
                return isRecommended;
            }
            public int getIsChange() {
                return isChange;
            }
            public String getPreMinutes() {
                return preMinutes;
            }
            public String getAmount() {
                return amount;
            }
            public int getIsHaveBought() {
                return isHaveBought;
            }
            public String getHomeName() {
                return homeName;
            }
            public String getAwayName() {
                return awayName;
            }
            public String getHomeScore() {
                return homeScore;
            }
            public String getAwayScore() {
                return awayScore;
            }
            public String getDayOfWeek() {
                return dayOfWeek;
            }
            public String getMatchTime() {
                return matchTime;
            }
            public String getHostRqBefore() {
                return hostRqBefore;
            }
            public String getHostRqNew() {
                return hostRqNew;
            }
            public String getOddsBeforeHomeWin() {
                return oddsBeforeHomeWin;
            }
            public String getOddsBeforeAwayWin() {
                return oddsBeforeAwayWin;
            }
            public String getOddsNewHomeWin() {
                return oddsNewHomeWin;
            }
            public String getOddsNewAwayWin() {
                return oddsNewAwayWin;
            }
        }
    }
}
