/*
 * Models a scheme detail record as plain data. A SchemeNumberDetailInfo wraps one Result, which
 * pairs a PlanInfo with an ExpertInfo typed from SchemeAthleticsDetailInfo, and a PlanInfo can in
 * turn hold one ContentInfo. Every value in PlanInfo and ContentInfo is a String that passes
 * through its getter and setter unchanged, with no parsing, checking or defaults. PlanInfo and
 * ContentInfo are static nested classes, yet each constructor takes a SchemeNumberDetailInfo and
 * keeps it in a final field, so a detail object must exist before either can be built. Nothing
 * links the pieces automatically: callers assemble them through setResult and setContentInfo, and
 * Result offers no setters.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class SchemeNumberDetailInfo {

    /**
     * Null after the no-arg constructor, so callers must check it or call setResult first.
     * Otherwise a chained call such as getResult().getPlanInfo() throws NullPointerException.
     */
    private SchemeNumberDetailInfo.Result result;

    public SchemeNumberDetailInfo() {
        super();
    }


    /**
     * Stores the given reference without a null check, so passing null leaves the object in the
     * same state as the no-arg constructor.
     */
    public SchemeNumberDetailInfo(SchemeNumberDetailInfo.Result result) {
        super();
        this.result = result;
    }


    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public SchemeNumberDetailInfo.Result getResult() {
        return result;
    }


    /**
     * Replaces the whole Result and drops the previous one. Any PlanInfo or ContentInfo whose
     * outer field points at this object keeps pointing at it.
     */
    public void setResult(SchemeNumberDetailInfo.Result result) {
        this.result = result;
    }


    /**
     * Result does not override toString, so a non-null result prints in Object's default
     * class-name-and-hash form rather than showing its fields.
     */
    @Override
    public String toString() {
        // Concatenates result directly, so it prints as "null" while result is
        // null, as it is after the no-arg constructor.
        return "SchemeAthleticsDetailInfo [result=" + result + "]";
    }

    /**
     * Marked Serializable, but it has only getters and the implicit constructor. planInfo and
     * expertInfo therefore stay null unless they are filled by means other than the methods shown
     * here, such as field reflection.
     */
    public static class Result implements Serializable {
        private SchemeNumberDetailInfo.PlanInfo planInfo;
        /**
         * Typed with SchemeAthleticsDetailInfo's nested ExpertInfo, so expert data has the same
         * shape here as in that class. Changing that type changes this one too.
         */
        private SchemeAthleticsDetailInfo.ExpertInfo expertInfo;
        public SchemeNumberDetailInfo.PlanInfo getPlanInfo() {
            return planInfo;
        }
        public SchemeAthleticsDetailInfo.ExpertInfo getExpertInfo() {
            return expertInfo;
        }
    }

    /**
     * Flat text holder for one plan's order, price, status and issue values. Each setter
     * overwrites one field with whatever it receives, null included, and each getter returns it
     * unchanged, so validation and conversion are left to callers.
     */
    public static class PlanInfo {
        private String erAgintOrderId;
        private String passType;
        private String lotteryClassCode;
        /**
         * discountPrice, price and discount are text, so any sum or comparison needs the caller to
         * parse them and to allow for null or non-numeric values. Compared as strings, "10" sorts
         * before "9" because '1' is less than '9'.
         */
        private String discountPrice;
        private String price;
        private String discount;
        private String recommendExplain;
        /**
         * Kept as text with no format enforced, so ordering or deadline checks must parse it.
         * systemtime is likewise plain text.
         */
        private String closeTime;

        /**
         * Visibility is a String rather than a boolean, so it must be tested by content, for
         * example with equals, and it may also be null.
         */
        private String isLotteryVisible;
        private String closeStatus;//订单状态
        private String paidStatus;//支付状态
        private String bonusNumber;//返奖金额
        private String userName;


        /**
         * Stays null until setContentInfo is called. toString prints it as null while unset.
         */
        private SchemeNumberDetailInfo.ContentInfo contentInfo;

        private String erIssue;
        private String systemtime;

        // the detail info this plan belongs to
        final SchemeNumberDetailInfo outer;


        /**
         * The only constructor, so building a PlanInfo always needs a SchemeNumberDetailInfo
         * argument. The argument is stored without a null check, and every other field starts
         * null.
         */
        public PlanInfo(SchemeNumberDetailInfo outer) {
            this.outer = outer;
        }

        public String getErAgintOrderId() {
            return erAgintOrderId;
        }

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


        public SchemeNumberDetailInfo.ContentInfo getContentInfo() {
            return contentInfo;
        }


        /**
         * Does not check that the content's outer field is the same object as this plan's outer,
         * so a plan can hold content built for a different detail object.
         */
        public void setContentInfo(SchemeNumberDetailInfo.ContentInfo contentInfo) {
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

    /**
     * Holds one String per field, with accessor names that repeat each field name exactly, for
     * example getHONG_QIU_25_MA for HONG_QIU_25_MA. Renaming a field therefore means renaming its
     * getter, setter and toString label together so they stay matching.
     */
    public static class ContentInfo {
        private String HONG_QIU_25_MA;
        private String HONG_QIU_20_MA;
        private String HONG_QIU_12_MA;
        private String HONG_QIU_3_DAN;
        private String HONG_QIU_SHA_3_MA;
        private String HONG_QIU_SHA_6_MA;

        private String LAN_QIU_4_MA;
        private String LAN_QIU_2_MA;
        private String LAN_QIU_SHA_3_MA;

        private String QIAN_QU_25_MA;
        private String QIAN_QU_20_MA;
        private String QIAN_QU_10_MA;
        private String QIAN_QU_3_DAN;

        private String QIAN_QU_SHA_3_MA;
        private String QIAN_QU_SHA_6_MA;
        private String HOU_QU_6_MA;
        private String HOU_QU_3_MA;
        private String HOU_QU_SHA_3_MA;

        private String DU_DAN;
        private String SHUANG_DAN;
        private String SAN_DAN;
        private String SHA_1_MA;
        private String SHA_3_MA;
        private String WU_MA_ZU_XUAN;
        private String LIU_MA_ZU_XUAN;
        private String SAN_HE_WEI;

        private String SAN_KUA_DU;
        private String WU_MA_DING_WEI;

        // the detail info this content belongs to
        final SchemeNumberDetailInfo outer;

        /**
         * As with PlanInfo, this is the only constructor, so building a ContentInfo needs a
         * SchemeNumberDetailInfo. The reference is kept unchecked, and every content field starts
         * null.
         */
        public ContentInfo(SchemeNumberDetailInfo outer) {
            this.outer = outer;
        }

        public String getHONG_QIU_25_MA() {
            return HONG_QIU_25_MA;
        }

        public void setHONG_QIU_25_MA(String HONG_QIU_25_MA) {
            this.HONG_QIU_25_MA = HONG_QIU_25_MA;
        }

        public String getHONG_QIU_20_MA() {
            return HONG_QIU_20_MA;
        }

        public void setHONG_QIU_20_MA(String HONG_QIU_20_MA) {
            this.HONG_QIU_20_MA = HONG_QIU_20_MA;
        }

        public String getHONG_QIU_12_MA() {
            return HONG_QIU_12_MA;
        }

        public void setHONG_QIU_12_MA(String HONG_QIU_12_MA) {
            this.HONG_QIU_12_MA = HONG_QIU_12_MA;
        }

        public String getHONG_QIU_3_DAN() {
            return HONG_QIU_3_DAN;
        }

        public void setHONG_QIU_3_DAN(String HONG_QIU_3_DAN) {
            this.HONG_QIU_3_DAN = HONG_QIU_3_DAN;
        }

        public String getHONG_QIU_SHA_3_MA() {
            return HONG_QIU_SHA_3_MA;
        }

        public void setHONG_QIU_SHA_3_MA(String HONG_QIU_SHA_3_MA) {
            this.HONG_QIU_SHA_3_MA = HONG_QIU_SHA_3_MA;
        }

        public String getHONG_QIU_SHA_6_MA() {
            return HONG_QIU_SHA_6_MA;
        }

        public void setHONG_QIU_SHA_6_MA(String HONG_QIU_SHA_6_MA) {
            this.HONG_QIU_SHA_6_MA = HONG_QIU_SHA_6_MA;
        }

        public String getLAN_QIU_4_MA() {
            return LAN_QIU_4_MA;
        }

        public void setLAN_QIU_4_MA(String LAN_QIU_4_MA) {
            this.LAN_QIU_4_MA = LAN_QIU_4_MA;
        }

        public String getLAN_QIU_2_MA() {
            return LAN_QIU_2_MA;
        }

        public void setLAN_QIU_2_MA(String LAN_QIU_2_MA) {
            this.LAN_QIU_2_MA = LAN_QIU_2_MA;
        }

        public String getLAN_QIU_SHA_3_MA() {
            return LAN_QIU_SHA_3_MA;
        }

        public void setLAN_QIU_SHA_3_MA(String LAN_QIU_SHA_3_MA) {
            this.LAN_QIU_SHA_3_MA = LAN_QIU_SHA_3_MA;
        }

        public String getQIAN_QU_25_MA() {
            return QIAN_QU_25_MA;
        }

        public void setQIAN_QU_25_MA(String QIAN_QU_25_MA) {
            this.QIAN_QU_25_MA = QIAN_QU_25_MA;
        }

        public String getQIAN_QU_20_MA() {
            return QIAN_QU_20_MA;
        }

        public void setQIAN_QU_20_MA(String QIAN_QU_20_MA) {
            this.QIAN_QU_20_MA = QIAN_QU_20_MA;
        }

        public String getQIAN_QU_10_MA() {
            return QIAN_QU_10_MA;
        }

        public void setQIAN_QU_10_MA(String QIAN_QU_10_MA) {
            this.QIAN_QU_10_MA = QIAN_QU_10_MA;
        }

        public String getQIAN_QU_3_DAN() {
            return QIAN_QU_3_DAN;
        }

        public void setQIAN_QU_3_DAN(String QIAN_QU_3_DAN) {
            this.QIAN_QU_3_DAN = QIAN_QU_3_DAN;
        }

        public String getQIAN_QU_SHA_3_MA() {
            return QIAN_QU_SHA_3_MA;
        }

        public void setQIAN_QU_SHA_3_MA(String QIAN_QU_SHA_3_MA) {
            this.QIAN_QU_SHA_3_MA = QIAN_QU_SHA_3_MA;
        }

        public String getQIAN_QU_SHA_6_MA() {
            return QIAN_QU_SHA_6_MA;
        }

        public void setQIAN_QU_SHA_6_MA(String QIAN_QU_SHA_6_MA) {
            this.QIAN_QU_SHA_6_MA = QIAN_QU_SHA_6_MA;
        }

        public String getHOU_QU_6_MA() {
            return HOU_QU_6_MA;
        }

        public void setHOU_QU_6_MA(String HOU_QU_6_MA) {
            this.HOU_QU_6_MA = HOU_QU_6_MA;
        }

        public String getHOU_QU_3_MA() {
            return HOU_QU_3_MA;
        }

        public void setHOU_QU_3_MA(String HOU_QU_3_MA) {
            this.HOU_QU_3_MA = HOU_QU_3_MA;
        }

        public String getHOU_QU_SHA_3_MA() {
            return HOU_QU_SHA_3_MA;
        }

        public void setHOU_QU_SHA_3_MA(String HOU_QU_SHA_3_MA) {
            this.HOU_QU_SHA_3_MA = HOU_QU_SHA_3_MA;
        }

        public String getDU_DAN() {
            return DU_DAN;
        }

        public void setDU_DAN(String DU_DAN) {
            this.DU_DAN = DU_DAN;
        }

        public String getSHUANG_DAN() {
            return SHUANG_DAN;
        }

        public void setSHUANG_DAN(String SHUANG_DAN) {
            this.SHUANG_DAN = SHUANG_DAN;
        }

        public String getSAN_DAN() {
            return SAN_DAN;
        }

        public void setSAN_DAN(String SAN_DAN) {
            this.SAN_DAN = SAN_DAN;
        }

        public String getSHA_1_MA() {
            return SHA_1_MA;
        }

        public void setSHA_1_MA(String SHA_1_MA) {
            this.SHA_1_MA = SHA_1_MA;
        }

        public String getSHA_3_MA() {
            return SHA_3_MA;
        }

        public void setSHA_3_MA(String SHA_3_MA) {
            this.SHA_3_MA = SHA_3_MA;
        }

        public String getWU_MA_ZU_XUAN() {
            return WU_MA_ZU_XUAN;
        }

        public void setWU_MA_ZU_XUAN(String WU_MA_ZU_XUAN) {
            this.WU_MA_ZU_XUAN = WU_MA_ZU_XUAN;
        }

        public String getLIU_MA_ZU_XUAN() {
            return LIU_MA_ZU_XUAN;
        }

        public void setLIU_MA_ZU_XUAN(String LIU_MA_ZU_XUAN) {
            this.LIU_MA_ZU_XUAN = LIU_MA_ZU_XUAN;
        }

        public String getSAN_HE_WEI() {
            return SAN_HE_WEI;
        }

        public void setSAN_HE_WEI(String SAN_HE_WEI) {
            this.SAN_HE_WEI = SAN_HE_WEI;
        }

        public String getSAN_KUA_DU() {
            return SAN_KUA_DU;
        }

        public void setSAN_KUA_DU(String SAN_KUA_DU) {
            this.SAN_KUA_DU = SAN_KUA_DU;
        }

        public String getWU_MA_DING_WEI() {
            return WU_MA_DING_WEI;
        }

        public void setWU_MA_DING_WEI(String WU_MA_DING_WEI) {
            this.WU_MA_DING_WEI = WU_MA_DING_WEI;
        }

        /**
         * Lists every content field in declaration order without quotes, unlike PlanInfo.toString,
         * so an unset field and the text "null" print the same. outer is left out.
         */
        @Override
        public String toString() {
            return "ContentInfo [HONG_QIU_25_MA=" + HONG_QIU_25_MA + ", HONG_QIU_20_MA=" + HONG_QIU_20_MA + ", HONG_QIU_12_MA=" + HONG_QIU_12_MA
                    + ", HONG_QIU_3_DAN=" + HONG_QIU_3_DAN + ", HONG_QIU_SHA_3_MA=" + HONG_QIU_SHA_3_MA + ", HONG_QIU_SHA_6_MA=" + HONG_QIU_SHA_6_MA
                    + ", LAN_QIU_4_MA=" + LAN_QIU_4_MA + ", LAN_QIU_2_MA=" + LAN_QIU_2_MA + ", LAN_QIU_SHA_3_MA=" + LAN_QIU_SHA_3_MA + ", QIAN_QU_25_MA="
                    + QIAN_QU_25_MA + ", QIAN_QU_20_MA=" + QIAN_QU_20_MA + ", QIAN_QU_10_MA=" + QIAN_QU_10_MA + ", QIAN_QU_3_DAN=" + QIAN_QU_3_DAN
                    + ", QIAN_QU_SHA_3_MA=" + QIAN_QU_SHA_3_MA + ", QIAN_QU_SHA_6_MA=" + QIAN_QU_SHA_6_MA + ", HOU_QU_6_MA=" + HOU_QU_6_MA + ", HOU_QU_3_MA="
                    + HOU_QU_3_MA + ", HOU_QU_SHA_3_MA=" + HOU_QU_SHA_3_MA + ", DU_DAN=" + DU_DAN + ", SHUANG_DAN=" + SHUANG_DAN + ", SAN_DAN=" + SAN_DAN
                    + ", SHA_1_MA=" + SHA_1_MA + ", SHA_3_MA=" + SHA_3_MA + ", WU_MA_ZU_XUAN=" + WU_MA_ZU_XUAN + ", LIU_MA_ZU_XUAN=" + LIU_MA_ZU_XUAN
                    + ", SAN_HE_WEI=" + SAN_HE_WEI + ", SAN_KUA_DU=" + SAN_KUA_DU + ", WU_MA_DING_WEI=" + WU_MA_DING_WEI + "]";
        }


    }
}
