/*
 * Groups match rows in two ways: result holds a bare matchesPlaying list and a matchesWaiting
 * object that pairs a second list with a PageInfo. Both lists hold the same MatchesPlayingBean
 * type, so code that reads a row works the same for either list. Fields have getters only and are
 * filled by direct field writes such as reflection or deserialization.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollRecommendBean implements Serializable {
    private RollRecommendBean.ResultBean result;
    public RollRecommendBean.ResultBean getResult() {
        return result;
    }
    public static class ResultBean implements Serializable {
        private List<RollRecommendBean.ResultBean.MatchesPlayingBean> matchesPlaying;
        private RollRecommendBean.ResultBean.MatchesWaitingBean matchesWaiting;
        /**
         * Unpaged list, returned as stored; it is null when never filled.
         */
        public List<RollRecommendBean.ResultBean.MatchesPlayingBean> getMatchesPlaying() {
            return matchesPlaying;
        }
        public RollRecommendBean.ResultBean.MatchesWaitingBean getMatchesWaiting() {
            return matchesWaiting;
        }
        public static class MatchesWaitingBean implements Serializable {
            /**
             * Waiting rows reuse MatchesPlayingBean, so they also have score and minute fields,
             * which read null when not filled.
             */
            private List<RollRecommendBean.ResultBean.MatchesPlayingBean> data;
            private PageInfo pageInfo;
            public List<RollRecommendBean.ResultBean.MatchesPlayingBean> getData() {
                return data;
            }
            public PageInfo getPageInfo() {
                return pageInfo;
            }
        }
        public static class MatchesPlayingBean implements Serializable {
            private String PLAY_ID;
            /**
             * MATCH_STATUS is an int that reads 0 when unset, so an absent status and a status of
             * 0 look the same.
             */
            private int MATCH_STATUS;
            /**
             * The scores and HAS_BEEN_MINUTES are Strings; adding or comparing them needs parsing
             * by the caller, with null handled there.
             */
            private String HOME_SCORE;
            private String AWAY_SCORE;
            private String HAS_BEEN_MINUTES;
            private String HOME_NAME;
            private String AWAY_NAME;
            private String LEAGUE_NAME;
            private String DAY_WEEK;
            private String RECOMMEND_COUNT;
            private String MATCH_TIME;
            public String getPLAY_ID() {
                return PLAY_ID;
            }
            public int getMATCH_STATUS() {
                return MATCH_STATUS;
            }
            public String getHOME_SCORE() {
                return HOME_SCORE;
            }
            public String getAWAY_SCORE() {
                return AWAY_SCORE;
            }
            public String getHAS_BEEN_MINUTES() {
                return HAS_BEEN_MINUTES;
            }
            public String getHOME_NAME() {
                return HOME_NAME;
            }
            public String getAWAY_NAME() {
                return AWAY_NAME;
            }
            public String getLEAGUE_NAME() {
                return LEAGUE_NAME;
            }
            public String getDAY_WEEK() {
                return DAY_WEEK;
            }
            public String getRECOMMEND_COUNT() {
                return RECOMMEND_COUNT;
            }
            public String getMATCH_TIME() {
                return MATCH_TIME;
            }
        }
    }
}
