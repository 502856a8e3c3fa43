package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BettingNewReleased implements Serializable {
    private BettingNewReleased.ResultEntity result;
    public BettingNewReleased.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<BettingNewReleased$ResultEntity$DataEntity> data;
        private PageInfo pageInfo;
        public List<BettingNewReleased$ResultEntity$DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
