package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BettingPublishedHisPlanList implements Serializable {
    private BettingPublishedHisPlanList.ResultEntity result;
    public BettingPublishedHisPlanList.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<BettingPublishedHisPlanList.ResultEntity.DataEntity> data;
        private PageInfo pageInfo;
        public List<BettingPublishedHisPlanList.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        public static class DataEntity implements Serializable {
            private String erAgintOrderId;
            private String lotteryClassCode;
            private String hitStatus;
            private String asian_result_status;
            private List<BettingPublishedHisPlanList$ResultEntity$DataEntity$MatchsListEntity> matchsList;
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getLotteryClassCode() {
                return lotteryClassCode;
            }
            public String getHitStatus() {
                return hitStatus;
            }
            public String getAsian_result_status() {
                return asian_result_status;
            }
            public List<BettingPublishedHisPlanList$ResultEntity$DataEntity$MatchsListEntity> getMatchsList() {
                return matchsList;
            }
        }
    }
}
