/*
 * Holds one page of published past plans as nested plain objects: the outer object wraps a
 * ResultEntity, which keeps a list of DataEntity plans and a PageInfo, and each plan keeps its own
 * list of MatchsListEntity rows. Only those innermost rows have setters. The outer three levels
 * offer getters alone, so their fields are filled by reflection or deserialization rather than by
 * code here. Every getter returns the stored reference itself, so lists reach callers uncopied and
 * possibly null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BettingPublishedHisPlanList implements Serializable {
    /**
     * No constructor or setter here assigns it, so it stays null until filled from outside. A
     * caller must null-check getResult before reading data or pageInfo.
     */
    private BettingPublishedHisPlanList.ResultEntity result;
    public BettingPublishedHisPlanList.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        /**
         * May be null or empty. Nothing here checks its size or ties it to pageInfo.
         */
        private List<BettingPublishedHisPlanList.ResultEntity.DataEntity> data;
        private PageInfo pageInfo;
        public List<BettingPublishedHisPlanList.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        /**
         * Compared with the BettingNewReleased entry, this plan keeps only the order id, lottery
         * class code, hit status and matches, and adds asian_result_status. It has no setters, so
         * code that builds one must use reflection or deserialization.
         */
        public static class DataEntity implements Serializable {
            private String erAgintOrderId;
            private String lotteryClassCode;
            private String hitStatus;
            /**
             * A String like hitStatus, with no link enforced between the two. Either may be null,
             * so read and check each one separately.
             */
            private String asian_result_status;
            private List<BettingPublishedHisPlanList.ResultEntity.DataEntity.MatchsListEntity> matchsList;
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getLotteryClassCode() {
                return lotteryClassCode;
            }
            public String getHitStatus() {
                return hitStatus;
            }
            public String getAsian_result_status() {
                return asian_result_status;
            }
            /**
             * Returns the stored list rather than a copy, so changes made through it show up in
             * this plan. It is null when never filled.
             */
            public List<BettingPublishedHisPlanList.ResultEntity.DataEntity.MatchsListEntity> getMatchsList() {
                return matchsList;
            }

            /**
             * Unlike the BettingNewReleased entry type, this one is not Serializable and has no asian_sp
             * field. It adds homeScore and awayScore instead. It has no toString, so printing it gives only
             * the class name and hash code.
             */
            public static class MatchsListEntity {

                private String leagueName;
                private String recommendContent;
                private String matchesName;
                private String awayName;
                private String matchesId;
                private String rqOdds;
                private String playTypeCode;
                /**
                 * Scores are strings and null until set, so callers must parse them before comparing or
                 * adding. An empty or non-numeric value will fail the parse.
                 */
                private String awayScore;
                /**
                 * Set separately from awayScore, so an entry can hold one score without the other.
                 * Check both before comparing them.
                 */
                private String homeScore;
                private String homeName;
                private String rqs;
                private String odds;
                private String matchTime;

                /**
                 * Getters return null for any field whose setter never ran. None of them falls
                 * back to an empty string.
                 */
                public String getAwayName() {
                    return awayName;
                }

                public String getAwayScore() {
                    return awayScore;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getHomeScore() {
                    return homeScore;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchesName() {
                    return matchesName;
                }

                public String getOdds() {
                    return odds;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getRecommendContent() {
                    return recommendContent;
                }

                public String getRqOdds() {
                    return rqOdds;
                }

                public String getRqs() {
                    return rqs;
                }

                public void setAwayName(String awayName) {
                    this.awayName = awayName;
                }

                /**
                 * Stores the text unchanged, with no trim or numeric check, so a value with a
                 * leading space reaches callers exactly as given.
                 */
                public void setAwayScore(String awayScore) {
                    this.awayScore = awayScore;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public void setHomeScore(String homeScore) {
                    this.homeScore = homeScore;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public void setMatchTime(String matchTime) {
                    this.matchTime = matchTime;
                }

                public void setMatchesId(String matchesId) {
                    this.matchesId = matchesId;
                }

                public void setMatchesName(String matchesName) {
                    this.matchesName = matchesName;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public void setPlayTypeCode(String playTypeCode) {
                    this.playTypeCode = playTypeCode;
                }

                public void setRecommendContent(String recommendContent) {
                    this.recommendContent = recommendContent;
                }

                public void setRqOdds(String rqOdds) {
                    this.rqOdds = rqOdds;
                }

                public void setRqs(String rqs) {
                    this.rqs = rqs;
                }
            }
        }
    }
}
