/*
 * Same shape as AlreadyFigureHis: result holds a list of DataEntity orders and a PageInfo. Each
 * order carries id, class code, issue, status flags, creation time, price, discount and hit status
 * as strings. With no setters or constructors, every field is filled by reflection or
 * deserialization, and a missing one is left null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class AlreadyFigureNew implements Serializable {
    private AlreadyFigureNew.ResultEntity result;
    public AlreadyFigureNew.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        /**
         * A missing list comes back as null, not empty.
         */
        private List<AlreadyFigureNew.ResultEntity.DataEntity> data;
        private PageInfo pageInfo;
        public List<AlreadyFigureNew.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        public static class DataEntity implements Serializable {
            private String erAgintOrderId;
            private String lotteryClassCode;
            private String erIssue;
            /**
             * orderStatus, closeStatus and hitStatus are plain strings, so they are compared with
             * equals against the exact text received.
             */
            private String orderStatus;
            private String closeStatus;
            private String createTime;
            private String price;
            private String discount;
            private String hitStatus;
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getLotteryClassCode() {
                return lotteryClassCode;
            }
            public String getErIssue() {
                return erIssue;
            }
            public String getOrderStatus() {
                return orderStatus;
            }
            public String getCloseStatus() {
                return closeStatus;
            }
            public String getCreateTime() {
                return createTime;
            }
            public String getPrice() {
                return price;
            }
            public String getDiscount() {
                return discount;
            }
            public String getHitStatus() {
                return hitStatus;
            }
        }
    }
}
