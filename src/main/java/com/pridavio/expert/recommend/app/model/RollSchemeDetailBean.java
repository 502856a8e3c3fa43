/*
 * Holds one flat detail record in result that mixes expert fields, match fields, a recommendation
 * and three sets of odds. Within RollSchemeResultBean only star and matchStatus are ints and every
 * other field is a String, so numbers and times stay as text until a caller parses them. Fields
 * have getters only and are filled by direct field writes such as reflection or deserialization.
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing
 * fields can break loading of earlier serialized copies.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollSchemeDetailBean implements Serializable {
    private RollSchemeDetailBean.RollSchemeResultBean result;
    public RollSchemeDetailBean.RollSchemeResultBean getResult() {
        return result;
    }
    public static class RollSchemeResultBean implements Serializable {
        /**
         * star and matchStatus read 0 when unset, which cannot be told apart from a 0 that was
         * sent.
         */
        private int star;
        private String headPortrait;
        private String expertNickName;
        private int matchStatus;
        private String recommendStatus;
        /**
         * releaseTime and matchTime are plain Strings with no format enforced here.
         */
        private String releaseTime;
        private String recommendContent;
        /**
         * hasBeenMinutes, homeScore and awayScore are text, so arithmetic on them requires parsing
         * first.
         */
        private String hasBeenMinutes;
        private String recommendExplain;
        private String homeScore;
        private String awayScore;
        /**
         * The New, Release and Before groups each keep a home value, a hostRq value and an away
         * value as three separate Strings. Nothing ties one group to another, and each can be null
         * on its own.
         */
        private String oddsNewHomeWin;
        private String hostRqNew;
        private String oddsNewAwayWin;
        private String oddsReleaseHomeWin;
        private String hostRqRelease;
        private String oddsReleaseAwayWin;
        private String dayOfWeek;
        private String leagueName;
        private String matchTime;
        private String homeName;
        private String awayName;
        private String oddsBeforeHomeWin;
        private String hostRqBefore;
        private String oddsBeforeAwayWin;
        public int getStar() {
            return star;
        }
        public String getHeadPortrait() {
            return headPortrait;
        }
        public String getExpertNickName() {
            return expertNickName;
        }
        public int getMatchStatus() {
            return matchStatus;
        }
        public String getRecommendStatus() {
            return recommendStatus;
        }
        public String getReleaseTime() {
            return releaseTime;
        }
        public String getRecommendContent() {
            return recommendContent;
        }
        public String getHasBeenMinutes() {
            return hasBeenMinutes;
        }
        public String getRecommendExplain() {
            return recommendExplain;
        }
        public String getHomeScore() {
            return homeScore;
        }
        public String getAwayScore() {
            return awayScore;
        }
        public String getOddsNewHomeWin() {
            return oddsNewHomeWin;
        }
        public String getHostRqNew() {
            return hostRqNew;
        }
        public String getOddsNewAwayWin() {
            return oddsNewAwayWin;
        }
        public String getOddsReleaseHomeWin() {
            return oddsReleaseHomeWin;
        }
        public String getHostRqRelease() {
            return hostRqRelease;
        }
        public String getOddsReleaseAwayWin() {
            return oddsReleaseAwayWin;
        }
        public String getDayOfWeek() {
            return dayOfWeek;
        }
        public String getLeagueName() {
            return leagueName;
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
        public String getOddsBeforeHomeWin() {
            return oddsBeforeHomeWin;
        }
        public String getHostRqBefore() {
            return hostRqBefore;
        }
        public String getOddsBeforeAwayWin() {
            return oddsBeforeAwayWin;
        }
    }
}
