/*
 * Mutable holder for one issue's list of matches, with every match detail kept as a string. Data
 * goes in through the setters and comes out through the getters; nothing is computed or checked,
 * so each field stays null until set. MatchItem keeps its own issue field, so a match still
 * carries its issue when it is read apart from the outer object.
 */
package com.sylevo.cp365.caibodata;

import java.util.ArrayList;

public class BetRecordScoreLiveData {

    private String issue;

    /**
     * The setter stores the given list itself and the getter returns that same object, so a
     * caller's later edits show up here; it is null until setMatchList runs.
     */
    private ArrayList<MatchItem> matchList;

    public String getIssue() {
        return issue;
    }

    public ArrayList<MatchItem> getMatchList() {
        return matchList;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setMatchList(ArrayList<MatchItem> matchList) {
        this.matchList = matchList;
    }


    /**
     * One match row in which every field, including times, scores and ids, is a String, so a
     * reader must parse any number or date itself and handle null for fields never set.
     */
    public static class MatchItem {

        private String issue;

        private String matchTime;

        private String leagueName;

        private String matchId;

        private String home;

        private String away;

        private String lotteryId;

        private String xh;

        private String rangqiu;

        private String status;

        private String scoreHost;

        /**
         * No check ties this to scoreHost, so either one may be set without the other.
         */
        private String awayHost;

        /**
         * isstart and start are separate fields that this class never links, and setting one
         * leaves the other as it was.
         */
        private String isstart;

        private String start;

        public String getIssue() {
            return issue;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getHome() {
            return home;
        }

        public String getAway() {
            return away;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public String getXh() {
            return xh;
        }

        public String getRangqiu() {
            return rangqiu;
        }

        public String getStatus() {
            return status;
        }

        public String getScoreHost() {
            return scoreHost;
        }

        public String getAwayHost() {
            return awayHost;
        }

        public String getIsstart() {
            return isstart;
        }

        public String getStart() {
            return start;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public void setRangqiu(String rangqiu) {
            this.rangqiu = rangqiu;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setScoreHost(String scoreHost) {
            this.scoreHost = scoreHost;
        }

        public void setAwayHost(String awayHost) {
            this.awayHost = awayHost;
        }

        public void setIsstart(String isstart) {
            this.isstart = isstart;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }
}
