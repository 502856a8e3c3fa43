/*
 * Describes one plan in detail: result pairs a PlanInfo with an ExpertInfo, and PlanInfo holds a
 * list of ContentInfo rows. The outer class and its nested types have getters only, so values come
 * from direct field writes such as reflection or deserialization and stay null or 0 otherwise.
 * Callers reach a row through getResult, getPlanInfo and getContentInfo, and each of these can
 * return null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SchemeAthleticsDetailInfo implements Serializable {
    private SchemeAthleticsDetailInfo.ResultEntity result;
    public SchemeAthleticsDetailInfo.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        /**
         * Either part can be null independently; reading expert data does not require a plan, and
         * the reverse also holds.
         */
        private SchemeAthleticsDetailInfo.PlanInfo planInfo;
        private SchemeAthleticsDetailInfo.ExpertInfo expertInfo;
        public SchemeAthleticsDetailInfo.PlanInfo getPlanInfo() {
            return planInfo;
        }
        public SchemeAthleticsDetailInfo.ExpertInfo getExpertInfo() {
            return expertInfo;
        }
    }
    public static class ExpertInfo implements Serializable {
        private String headPortrait;
        private String expertsNickName;
        /**
         * expertsLevelValue is a String, not a number.
         */
        private String expertsLevelValue;
        private String source;
        public String getHeadPortrait() {
            return headPortrait;
        }
        public String getExpertsNickName() {
            return expertsNickName;
        }
        public String getExpertsLevelValue() {
            return expertsLevelValue;
        }
        public String getSource() {
            return source;
        }
    }
    public static class PlanInfo implements Serializable {
        /**
         * The status and visibility fields are Strings, so checks against expected codes are text
         * comparisons done by callers.
         */
        private String orderStatus;
        private String closeStatus;
        private String isLotteryVisible;
        /**
         * closeTime and systemtime are separate Strings; comparing them needs parsing by the
         * caller, and nothing here checks their format.
         */
        private String closeTime;
        private String systemtime;
        private String deny_reason;
        private String infoSource;
        private String matchResult;
        private String recommendExplain;
        private String lotteryClassCode;
        /**
         * free_status is the only int in PlanInfo and reads 0 when unset.
         */
        private int free_status;
        /**
         * Rows as stored; null when never filled.
         */
        private List<SchemeAthleticsDetailInfo.ContentInfo> contentInfo;
        public String getOrderStatus() {
            return orderStatus;
        }
        public String getCloseStatus() {
            return closeStatus;
        }
        public String getIsLotteryVisible() {
            return isLotteryVisible;
        }
        public String getCloseTime() {
            return closeTime;
        }
        public String getSystemtime() {
            return systemtime;
        }
        public String getDeny_reason() {
            return deny_reason;
        }
        public String getInfoSource() {
            return infoSource;
        }
        public String getMatchResult() {
            return matchResult;
        }
        public String getRecommendExplain() {
            return recommendExplain;
        }
        public String getLotteryClassCode() {
            return lotteryClassCode;
        }
        public int getFree_status() {
            return free_status;
        }
        public List<SchemeAthleticsDetailInfo.ContentInfo> getContentInfo() {
            return contentInfo;
        }
    }
    public static class ContentInfo implements Serializable {
        /**
         * matchesId and match_id are two independent fields. Nothing here keeps them equal, so a
         * caller must pick the one it needs.
         */
        private String matchesId;
        private String match_id;
        private String matchesName;
        private String matchTime;
        private String homeName;
        private String awayName;
        private String leagueName;
        /**
         * odds, rqOdds and rqs are text; numeric use needs parsing, with null handled by the
         * caller.
         */
        private String odds;
        private String rqOdds;
        private String rqs;
        private String playId;
        private String playTypeCode;
        /**
         * recommendContent is held on each row, separate from the plan-level recommendExplain.
         */
        private String recommendContent;
        public String getMatchesId() {
            return matchesId;
        }
        public String getMatch_id() {
            return match_id;
        }
        public String getMatchesName() {
            return matchesName;
        }
        public String getMatchTime() {
            return matchTime;
        }
        public String getHomeName() {
            return homeName;
        }
        public String getAwayName() {
            return awayName;
        }
        public String getLeagueName() {
            return leagueName;
        }
        public String getOdds() {
            return odds;
        }
        public String getRqOdds() {
            return rqOdds;
        }
        public String getRqs() {
            return rqs;
        }
        public String getPlayId() {
            return playId;
        }
        public String getPlayTypeCode() {
            return playTypeCode;
        }
        public String getRecommendContent() {
            return recommendContent;
        }
    }
}
