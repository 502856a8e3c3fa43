/*
 * Holds an order-detail response made of a complaints value, a phone and a list of OrderDetail
 * rows. Each row keeps its time, ids, phones, statuses and user name as strings, which are set and
 * read through plain accessors with no parsing or validation.
 */
package com.sylevo.cp365.caibodata;

public class OrderDetailsData {

    private String complaints;
    private String phone;
    /**
     * The setter keeps the passed list itself and the getter hands back that same object; it is
     * null until setList runs.
     */
    private java.util.List<OrderDetail> list;

    public void setComplaints(String complaints) {
        this.complaints = complaints;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setList(java.util.List<OrderDetail> list) {
        this.list = list;
    }

    public String getComplaints() {
        return complaints;
    }

    public String getPhone() {
        return phone;
    }

    public java.util.List<OrderDetail> getList() {
        return list;
    }

    /**
     * Every field, creatTime and orderId included, is a String, so sorting by time or comparing
     * ids works on text unless a caller parses them first.
     */
    public static class OrderDetail {
        private String creatTime;
        private String discription;
        private String id;
        /**
         * Stored apart from the outer phone field, and nothing copies one into the other.
         */
        private String m_phone;
        private String merchant_no;
        private String orderId;
        /**
         * status and status_m are independent; each changes only through its own setter, and
         * neither is derived from the other.
         */
        private String status;
        private String status_m;
        private String username;

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setM_phone(String m_phone) {
            this.m_phone = m_phone;
        }

        public void setMerchant_no(String merchant_no) {
            this.merchant_no = merchant_no;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_m(String status_m) {
            this.status_m = status_m;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getDiscription() {
            return discription;
        }

        public String getId() {
            return id;
        }

        public String getM_phone() {
            return m_phone;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_m() {
            return status_m;
        }

        public String getUsername() {
            return username;
        }
    }
}
