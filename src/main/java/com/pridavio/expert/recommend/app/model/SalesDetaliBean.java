package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SalesDetaliBean implements Serializable {
    private SalesDetaliBean.ResultEntity result;
    public SalesDetaliBean.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<SalesDetaliBean.ResultEntity.DataEntity> data;
        private PageInfo pageInfo;
        public List<SalesDetaliBean.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        public static class DataEntity implements Serializable {
            private String monthDayName;
            private List<SalesDetaliBean$ResultEntity$DataEntity$MonthDayDataEntity> monthDayData;
            public String getMonthDayName() {
                return monthDayName;
            }
            public List<SalesDetaliBean$ResultEntity$DataEntity$MonthDayDataEntity> getMonthDayData() {
                return monthDayData;
            }
        }
    }
}
