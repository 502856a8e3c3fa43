/*
 * Models one expert's detail page as a tree of nested beans under result: a base profile with
 * ranks and per-league rates, a last-ten summary, new plans and past plans, each plan holding its
 * matches. Every class is Serializable, with private fields and getters only, so content comes
 * only from reflection or deserialization, and any absent field or list is null. Nearly all values
 * are strings, even counts, rates and ranks; the single int, free_status, reads 0 when unset.
 * Callers walking a path such as getResult().getExpertBaseInfo().getLeagueMatch() need a null
 * check at each level.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BettingExpertDetailBean implements Serializable {
    private BettingExpertDetailBean.ResultEntity result;
    public BettingExpertDetailBean.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity expertBaseInfo;
        /**
         * The ten-match summary can be null independently of expertBaseInfo.
         */
        private BettingExpertDetailBean.ResultEntity.LeastTenInfoEntity leastTenInfo;
        private List<BettingExpertDetailBean.ResultEntity.NewPlanListEntity> newPlanList;
        /**
         * New and past plans are separate lists of separate classes, and either may be null on its
         * own.
         */
        private List<BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity> historyPlanList;
        public BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity getExpertBaseInfo() {
            return expertBaseInfo;
        }
        public BettingExpertDetailBean.ResultEntity.LeastTenInfoEntity getLeastTenInfo() {
            return leastTenInfo;
        }
        public List<BettingExpertDetailBean.ResultEntity.NewPlanListEntity> getNewPlanList() {
            return newPlanList;
        }
        public List<BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity> getHistoryPlanList() {
            return historyPlanList;
        }
        public static class ExpertBaseInfoEntity implements Serializable {
            private String source;
            /**
             * A status flag held as text, so it is compared with equals rather than as a boolean.
             */
            private String focusStatus;
            private String expertsIntroduction;
            private String expertsName;
            private String expertsNickName;
            private String headPortrait;
            /**
             * Counts and rates are strings, so a value such as weekRate must be parsed before it
             * is compared or sorted numerically.
             */
            private String totalRecommend;
            private String weekRate;
            private String monthRate;
            private String hitRateWeekRank;
            /**
             * Week and month ranks come in three pairs (hit rate, reward rate and heat), each a
             * separate string that may be null by itself.
             */
            private String rewardRateWeekRank;
            private String heatWeekRank;
            private String hitRateMonthRank;
            private String rewardRateMonthRank;
            private String heatMonthRank;
            /**
             * One entry per league, each pairing a league name with its hit rate.
             */
            private List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> leagueMatch;
            public String getSource() {
                return source;
            }
            public String getFocusStatus() {
                return focusStatus;
            }
            public String getExpertsIntroduction() {
                return expertsIntroduction;
            }
            public String getExpertsName() {
                return expertsName;
            }
            public String getExpertsNickName() {
                return expertsNickName;
            }
            public String getHeadPortrait() {
                return headPortrait;
            }
            public String getTotalRecommend() {
                return totalRecommend;
            }
            public String getWeekRate() {
                return weekRate;
            }
            public String getMonthRate() {
                return monthRate;
            }
            public String getHitRateWeekRank() {
                return hitRateWeekRank;
            }
            public String getRewardRateWeekRank() {
                return rewardRateWeekRank;
            }
            public String getHeatWeekRank() {
                return heatWeekRank;
            }
            public String getHitRateMonthRank() {
                return hitRateMonthRank;
            }
            public String getRewardRateMonthRank() {
                return rewardRateMonthRank;
            }
            public String getHeatMonthRank() {
                return heatMonthRank;
            }
            public List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> getLeagueMatch() {
                return leagueMatch;
            }
            /**
             * Both fields are strings, so the rate arrives as text exactly as received.
             */
            public static class LeagueMatch implements Serializable {
                private String leagueName;
                private String hitRate;
                public String getLeagueName() {
                    return leagueName;
                }
                public String getHitRate() {
                    return hitRate;
                }
            }
        }
        public static class LeastTenInfoEntity implements Serializable {
            /**
             * Total, hit count and hit rate over the last ten, all strings; the rate is delivered
             * as given rather than computed from the two counts here.
             */
            private String tenTotalNum;
            private String tenHitNum;
            private String tenHitRate;
            public String getTenTotalNum() {
                return tenTotalNum;
            }
            public String getTenHitNum() {
                return tenHitNum;
            }
            public String getTenHitRate() {
                return tenHitRate;
            }
        }
        public static class NewPlanListEntity implements Serializable {
            private String erAgintOrderId;
            private String paidStatus;
            private String discountPrice;
            private String recommendTitle;
            /**
             * The only int field in the tree. It defaults to 0 when never set, so an absent value
             * and a real 0 look the same.
             */
            private int free_status;
            private String closeStatus;
            /**
             * Null, not empty, when absent; one plan can carry several matches.
             */
            private List<BettingExpertDetailBean.ResultEntity.NewPlanListEntity.MatchsEntity> matchs;
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getRecommendTitle() {
                return recommendTitle;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getCloseStatus() {
                return closeStatus;
            }
            public List<BettingExpertDetailBean.ResultEntity.NewPlanListEntity.MatchsEntity> getMatchs() {
                return matchs;
            }
            /**
             * Nested in NewPlanListEntity, so it is a different type from the MatchsEntity under
             * HistoryPlanListEntity despite the shared simple name; code that names it must
             * qualify which one it means.
             */
            public static class MatchsEntity implements Serializable {
                private String matchesId;
                private String matchTime;
                private String leagueName;
                private String homeName;
                private String awayName;
                public String getMatchesId() {
                    return matchesId;
                }
                public String getMatchTime() {
                    return matchTime;
                }
                public String getLeagueName() {
                    return leagueName;
                }
                public String getHomeName() {
                    return homeName;
                }
                public String getAwayName() {
                    return awayName;
                }
            }
        }
        public static class HistoryPlanListEntity implements Serializable {
            /**
             * isHit is a string, not a boolean, so it is compared by its text.
             */
            private String isHit;
            private List<BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity.MatchsEntity> matchs;
            public String getIsHit() {
                return isHit;
            }
            public List<BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity.MatchsEntity> getMatchs() {
                return matchs;
            }
            /**
             * Carries the same fields as the new-plan match, plus score.
             */
            public static class MatchsEntity implements Serializable {
                private String matchesId;
                private String matchTime;
                private String leagueName;
                /**
                 * Score is a plain string and stays null for a match received without one.
                 */
                private String score;
                private String homeName;
                private String awayName;
                public String getMatchesId() {
                    return matchesId;
                }
                public String getMatchTime() {
                    return matchTime;
                }
                public String getLeagueName() {
                    return leagueName;
                }
                public String getScore() {
                    return score;
                }
                public String getHomeName() {
                    return homeName;
                }
                public String getAwayName() {
                    return awayName;
                }
            }
        }
    }
}
