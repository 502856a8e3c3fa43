/*
 * Wraps a ranked list of experts: result holds only a data list of ExpertInfo and no PageInfo, so
 * the list carries no paging counters. All fields have getters only and are filled by direct field
 * writes such as reflection or deserialization.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RankingExpertBean implements Serializable {
    private RankingExpertBean.ResultEntity result;
    public RankingExpertBean.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<RankingExpertBean.ExpertInfo> data;
        /**
         * Returns the stored list itself, not a copy; it is null when never filled.
         */
        public List<RankingExpertBean.ExpertInfo> getData() {
            return data;
        }
    }
    public static class ExpertInfo implements Serializable {
        private String expertsName;
        private String expertsNickName;
        private String headPortait;
        private String lotteyClassCode;
        private String source;
        /**
         * star is an int here and reads 0 when unset, while MyAttentionItemBean and
         * SearchSpecialist keep STAR as text.
         */
        private int star;
        /**
         * totalRecommend through continuousHit are all Strings, so sorting or comparing them as
         * numbers needs parsing first; compared as text, "9" sorts after "10".
         */
        private String totalRecommend;
        private String totalHitRate;
        private String radioRecommend;
        private String radioRecommendHitRate;
        private String heat;
        private String rewardRate;
        private String continuousHit;
        public String getExpertsName() {
            return expertsName;
        }
        public String getExpertsNickName() {
            return expertsNickName;
        }
        public String getHeadPortait() {
            return headPortait;
        }
        public String getLotteyClassCode() {
            return lotteyClassCode;
        }
        public String getSource() {
            return source;
        }
        public int getStar() {
            return star;
        }
        public String getTotalRecommend() {
            return totalRecommend;
        }
        public String getTotalHitRate() {
            return totalHitRate;
        }
        public String getRadioRecommend() {
            return radioRecommend;
        }
        public String getRadioRecommendHitRate() {
            return radioRecommendHitRate;
        }
        public String getHeat() {
            return heat;
        }
        public String getRewardRate() {
            return rewardRate;
        }
        public String getContinuousHit() {
            return continuousHit;
        }
    }
}
