package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BoughtBettingInfo implements Serializable {
    private BoughtBettingInfo.ResultEntity result;
    public BoughtBettingInfo.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<BoughtBettingInfo$ResultEntity$DataEntity> data;
        private PageInfo pageInfo;
        public List<BoughtBettingInfo$ResultEntity$DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
