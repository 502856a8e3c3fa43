package com.pridavio.expert.recommend.app.model;

/**
 * Per-plan record. Every field starts null, including contentInfo, until its setter is called.
 */
public class SchemeNumberDetailInfo$PlanInfo {
        private String erAgintOrderId;
        private String passType;
        private String lotteryClassCode;
        /**
         * Prices and discount are kept as text and no arithmetic happens here. Nothing keeps
         * discountPrice consistent with price and discount, and any number format passes through.
         */
        private String discountPrice;
        private String price;
        private String discount;
        private String recommendExplain;
        private String closeTime;

        private String isLotteryVisible;
        private String closeStatus;//订单状态
        private String paidStatus;//支付状态
        private String bonusNumber;//返奖金额
        private String userName;


        /**
         * Stays null until setContentInfo is called. toString prints it as null while unset.
         */
        private SchemeNumberDetailInfo$ContentInfo contentInfo;

        private String erIssue;
        private String systemtime;

        // the detail info this plan belongs to
        final SchemeNumberDetailInfo outer;


        /**
         * outer is final, so the owning detail info is fixed at construction and a null argument
         * is stored as is.
         */
        public SchemeNumberDetailInfo$PlanInfo(SchemeNumberDetailInfo outer) {
            this.outer = outer;
        }

        public String getErAgintOrderId() {
            return erAgintOrderId;
        }

        /**
         * systemtime is a String with no format check. It is not printed by toString.
         */
        public String getSystemtime() {
            return systemtime;
        }

        public void setSystemtime(String systemtime) {
            this.systemtime = systemtime;
        }

        public void setErAgintOrderId(String erAgintOrderId) {
            this.erAgintOrderId = erAgintOrderId;
        }


        public String getPassType() {
            return passType;
        }


        public void setPassType(String passType) {
            this.passType = passType;
        }


        public String getLotteryClassCode() {
            return lotteryClassCode;
        }


        public void setLotteryClassCode(String lotteryClassCode) {
            this.lotteryClassCode = lotteryClassCode;
        }


        public String getDiscountPrice() {
            return discountPrice;
        }


        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }


        public String getPrice() {
            return price;
        }


        public void setPrice(String price) {
            this.price = price;
        }


        public String getDiscount() {
            return discount;
        }


        public void setDiscount(String discount) {
            this.discount = discount;
        }


        public String getRecommendExplain() {
            return recommendExplain;
        }


        public void setRecommendExplain(String recommendExplain) {
            this.recommendExplain = recommendExplain;
        }


        public String getCloseTime() {
            return closeTime;
        }


        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }


        public String getCloseStatus() {
            return closeStatus;
        }


        public void setCloseStatus(String closeStatus) {
            this.closeStatus = closeStatus;
        }


        public String getPaidStatus() {
            return paidStatus;
        }


        public void setPaidStatus(String paidStatus) {
            this.paidStatus = paidStatus;
        }


        public String getBonusNumber() {
            return bonusNumber;
        }


        public void setBonusNumber(String bonusNumber) {
            this.bonusNumber = bonusNumber;
        }


        public SchemeNumberDetailInfo$ContentInfo getContentInfo() {
            return contentInfo;
        }


        public void setContentInfo(SchemeNumberDetailInfo$ContentInfo contentInfo) {
            this.contentInfo = contentInfo;
        }


        public String getUserName() {
            return userName;
        }


        public void setUserName(String userName) {
            this.userName = userName;
        }


        public String getIsLotteryVisible() {
            return isLotteryVisible;
        }


        public void setIsLotteryVisible(String isLotteryVisible) {
            this.isLotteryVisible = isLotteryVisible;
        }


        public String getErIssue() {
            return erIssue;
        }


        public void setErIssue(String erIssue) {
            this.erIssue = erIssue;
        }


        @Override
        public String toString() {
            // contentInfo is appended as is, so it prints as null while unset.
            // isLotteryVisible and systemtime are left out of the output.
            return "PlanInfo{" +
                    "erAgintOrderId='" + erAgintOrderId + '\'' +
                    ", passType='" + passType + '\'' +
                    ", lotteryClassCode='" + lotteryClassCode + '\'' +
                    ", discountPrice='" + discountPrice + '\'' +
                    ", price='" + price + '\'' +
                    ", discount='" + discount + '\'' +
                    ", recommendExplain='" + recommendExplain + '\'' +
                    ", closeTime='" + closeTime + '\'' +
                    ", closeStatus='" + closeStatus + '\'' +
                    ", paidStatus='" + paidStatus + '\'' +
                    ", userName='" + userName + '\'' +
                    ", erIssue='" + erIssue + '\'' +
                    ", bonusNumber='" + bonusNumber + '\'' +
                    ", contentInfo=" + contentInfo +
                    '}';
        }
    }
