/*
 * Holds a detail response as nested Serializable value objects. The root wraps one ResultEntity,
 * which groups one MatchInfo, a list of PlanListInfo entries and a PageInfo, and each PlanListInfo
 * in turn carries one HitInfo. No class in this file has setters or constructors of its own, so
 * nothing in the public API can change a value. An absent value reads as null, or as 0 for the
 * single int field. Every nested class is static and Serializable, so the whole tree can be
 * serialized together.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class LeastMatchDetailInfo implements Serializable {
    /**
     * Null until filled; callers reaching matchInfo or planList must check getResult() for null
     * first.
     */
    private LeastMatchDetailInfo.ResultEntity result;
    public LeastMatchDetailInfo.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private LeastMatchDetailInfo.MatchInfo matchInfo;
        /**
         * Declared as the concrete ArrayList, unlike the List fields in the sibling models; the
         * getter hands out this same list, so edits made through it change this object.
         */
        private java.util.ArrayList<LeastMatchDetailInfo.PlanListInfo> planList;
        private PageInfo pageInfo;
        public LeastMatchDetailInfo.MatchInfo getMatchInfo() {
            return matchInfo;
        }
        public java.util.ArrayList<LeastMatchDetailInfo.PlanListInfo> getPlanList() {
            return planList;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
    /**
     * Every match field here is a String, including rang_QIU and sheng_PING_FU, which
     * LeastMatchListInfo.LeastMatchInfo holds as ints; comparing the two needs a parse.
     */
    public static class MatchInfo implements Serializable {
        private String CCId;
        private String play_ID;
        private String match_STATUS;
        private String matchTime;
        private String hostNameSimply;
        private String guestNameSimply;
        private String leagueNameSimply;
        private String hostRankNumber;
        private String guestRankNumber;
        private String spf_SP;
        private String rang_QIU_SP;
        private String rq;
        private String rang_QIU;
        private String sheng_PING_FU;
        public String getCCId() {
            return CCId;
        }
        public String getPlay_ID() {
            return play_ID;
        }
        public String getMatch_STATUS() {
            return match_STATUS;
        }
        public String getMatchTime() {
            return matchTime;
        }
        public String getHostNameSimply() {
            return hostNameSimply;
        }
        public String getGuestNameSimply() {
            return guestNameSimply;
        }
        public String getLeagueNameSimply() {
            return leagueNameSimply;
        }
        public String getHostRankNumber() {
            return hostRankNumber;
        }
        public String getGuestRankNumber() {
            return guestRankNumber;
        }
        public String getSpf_SP() {
            return spf_SP;
        }
        public String getRang_QIU_SP() {
            return rang_QIU_SP;
        }
        public String getRq() {
            return rq;
        }
        public String getRang_QIU() {
            return rang_QIU;
        }
        public String getSheng_PING_FU() {
            return sheng_PING_FU;
        }
    }
    /**
     * One plan entry; it repeats match fields such as CCId and matchTime, and its prices stay as
     * text.
     */
    public static class PlanListInfo implements Serializable {
        private String erAgintOrderId;
        private String expertsName;
        private String expertsNickName;
        private String headPortrait;
        private String expertsLevelValue;
        private String source;
        /**
         * The only int field in this file, so a missing value reads as 0 rather than null.
         */
        private int free_status;
        private String hostNameSimply;
        private String guestNameSimply;
        private String leagueNameSimply;
        private String CCId;
        private String matchTime;
        /**
         * price, discount and discountPrice are Strings; any arithmetic on them needs parsing and
         * handling of null or non-numeric text.
         */
        private String price;
        private String discount;
        private String discountPrice;
        /**
         * The only nested object per plan; it may be null, so check it before calling getHitNum().
         */
        private LeastMatchDetailInfo.HitInfo expertsLeastFiveHitInfo;
        public String getErAgintOrderId() {
            return erAgintOrderId;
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
        public String getExpertsLevelValue() {
            return expertsLevelValue;
        }
        public String getSource() {
            return source;
        }
        public int getFree_status() {
            return free_status;
        }
        public String getHostNameSimply() {
            return hostNameSimply;
        }
        public String getGuestNameSimply() {
            return guestNameSimply;
        }
        public String getLeagueNameSimply() {
            return leagueNameSimply;
        }
        public String getCCId() {
            return CCId;
        }
        public String getMatchTime() {
            return matchTime;
        }
        public String getPrice() {
            return price;
        }
        public String getDiscount() {
            return discount;
        }
        public String getDiscountPrice() {
            return discountPrice;
        }
        public LeastMatchDetailInfo.HitInfo getExpertsLeastFiveHitInfo() {
            return expertsLeastFiveHitInfo;
        }
    }
    /**
     * hitNum and fiveInfo are both kept as raw Strings, with no parsing or checks here.
     */
    public static class HitInfo implements Serializable {
        private String hitNum;
        private String fiveInfo;
        public String getHitNum() {
            return hitNum;
        }
        public String getFiveInfo() {
            return fiveInfo;
        }
    }
}
