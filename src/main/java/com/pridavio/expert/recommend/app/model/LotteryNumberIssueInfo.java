/*
 * Carries one result entry with NAME and END_TIME strings. Nothing shown assigns them, so they
 * read null until written directly, as by reflection or Java deserialization.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class LotteryNumberIssueInfo implements Serializable {
    private LotteryNumberIssueInfo.ResultEntity result;
    public LotteryNumberIssueInfo.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private String NAME;
        private String END_TIME;
        public String getNAME() {
            return NAME;
        }
        public String getEND_TIME() {
            return END_TIME;
        }
    }
}
