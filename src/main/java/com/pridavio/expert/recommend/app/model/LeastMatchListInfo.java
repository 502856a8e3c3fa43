/*
 * Models a paged list response: the root holds one ResultEntity with a list of LeastMatchInfo rows
 * plus a PageInfo. Unlike the detail model, each row has setters for most fields, so a row can be
 * edited in place after it is filled; asian_sp and planCount have getters only. All nested classes
 * are static and Serializable, so rows can be passed on or serialized without the root.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class LeastMatchListInfo implements Serializable {
    /**
     * Null until filled; check it before calling getData() or getPageInfo().
     */
    private LeastMatchListInfo.ResultEntity result;
    public LeastMatchListInfo.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        /**
         * Returned as-is by getData(), so callers share this list and can modify it; it is null
         * when no data was set.
         */
        private List<LeastMatchListInfo.LeastMatchInfo> data;
        private PageInfo pageInfo;
        public List<LeastMatchListInfo.LeastMatchInfo> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
    /**
     * Field names here are camelCase, while the matching fields in LeastMatchDetailInfo.MatchInfo
     * use underscores, such as playId against play_ID.
     */
    public static class LeastMatchInfo implements Serializable {
        private String matchId;
        private String ccId;
        private String playId;
        private String matchStatus;
        private String matchTime;
        private String hostNameSimply;
        private String guestNameSimply;
        private String leagueNameSimply;
        private String hostRankNumber;
        private String guestRankNumber;
        /**
         * spfSp, rangQiuSp and rq stay as text; nothing here parses them or checks their format.
         */
        private String spfSp;
        private String rangQiuSp;
        private String rq;
        /**
         * rangQiu and shengPingFu are ints that default to 0 when unset, so a 0 cannot be told
         * apart from a missing value.
         */
        private int rangQiu;
        private int shengPingFu;
        private String asian_sp;
        /**
         * planCount is a String, so a count must be parsed before any numeric comparison or
         * sorting.
         */
        private String planCount;
        public String getMatchId() {
            return matchId;
        }
        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
        public String getCcId() {
            return ccId;
        }
        public void setCcId(String ccId) {
            this.ccId = ccId;
        }
        public String getPlayId() {
            return playId;
        }
        public void setPlayId(String playId) {
            this.playId = playId;
        }
        public String getMatchStatus() {
            return matchStatus;
        }
        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }
        public String getMatchTime() {
            return matchTime;
        }
        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }
        public String getHostNameSimply() {
            return hostNameSimply;
        }
        public void setHostNameSimply(String hostNameSimply) {
            this.hostNameSimply = hostNameSimply;
        }
        public String getGuestNameSimply() {
            return guestNameSimply;
        }
        public void setGuestNameSimply(String guestNameSimply) {
            this.guestNameSimply = guestNameSimply;
        }
        public String getLeagueNameSimply() {
            return leagueNameSimply;
        }
        public void setLeagueNameSimply(String leagueNameSimply) {
            this.leagueNameSimply = leagueNameSimply;
        }
        public String getHostRankNumber() {
            return hostRankNumber;
        }
        public void setHostRankNumber(String hostRankNumber) {
            this.hostRankNumber = hostRankNumber;
        }
        public String getGuestRankNumber() {
            return guestRankNumber;
        }
        public void setGuestRankNumber(String guestRankNumber) {
            this.guestRankNumber = guestRankNumber;
        }
        public String getSpfSp() {
            return spfSp;
        }
        public void setSpfSp(String spfSp) {
            this.spfSp = spfSp;
        }
        public String getRangQiuSp() {
            return rangQiuSp;
        }
        public void setRangQiuSp(String rangQiuSp) {
            this.rangQiuSp = rangQiuSp;
        }
        public String getRq() {
            return rq;
        }
        public void setRq(String rq) {
            this.rq = rq;
        }
        public int getRangQiu() {
            return rangQiu;
        }
        /**
         * Takes an int, while LeastMatchDetailInfo.MatchInfo keeps the same-named value as a
         * String.
         */
        public void setRangQiu(int rangQiu) {
            this.rangQiu = rangQiu;
        }
        public int getShengPingFu() {
            return shengPingFu;
        }
        public void setShengPingFu(int shengPingFu) {
            this.shengPingFu = shengPingFu;
        }
        public String getAsian_sp() {
            return asian_sp;
        }
        public String getPlanCount() {
            return planCount;
        }
    }
}
