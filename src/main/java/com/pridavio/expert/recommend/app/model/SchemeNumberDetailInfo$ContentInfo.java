package com.pridavio.expert.recommend.app.model;

    /**
     * Plain holder of one String per pick category. Every field starts null, and no method checks
     * or parses what is stored, so empty or malformed values pass through unchanged.
     */
    public class SchemeNumberDetailInfo$ContentInfo {
        /**
         * The fields fall into prefix groups (HONG_QIU_, LAN_QIU_, QIAN_QU_, HOU_QU_, then
         * unprefixed), and toString lists them in this same order.
         */
        private String HONG_QIU_25_MA;
        private String HONG_QIU_20_MA;
        private String HONG_QIU_12_MA;
        private String HONG_QIU_3_DAN;
        private String HONG_QIU_SHA_3_MA;
        private String HONG_QIU_SHA_6_MA;

        private String LAN_QIU_4_MA;
        private String LAN_QIU_2_MA;
        private String LAN_QIU_SHA_3_MA;

        /**
         * QIAN_QU_ and HOU_QU_ fields are a separate group from the HONG_QIU_ and LAN_QIU_ ones.
         * Nothing here requires either group to be filled, or ties one field to another.
         */
        private String QIAN_QU_25_MA;
        private String QIAN_QU_20_MA;
        private String QIAN_QU_10_MA;
        private String QIAN_QU_3_DAN;

        private String QIAN_QU_SHA_3_MA;
        private String QIAN_QU_SHA_6_MA;
        private String HOU_QU_6_MA;
        private String HOU_QU_3_MA;
        private String HOU_QU_SHA_3_MA;

        /**
         * The unprefixed fields from DU_DAN through WU_MA_DING_WEI are independent of the prefixed
         * groups and follow the same null-until-set rule.
         */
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
         * outer is final, so the owning SchemeNumberDetailInfo is fixed here and a ContentInfo
         * cannot be moved to another one later. A null argument is accepted as is.
         */
        public SchemeNumberDetailInfo$ContentInfo(SchemeNumberDetailInfo outer) {
            this.outer = outer;
        }

        /**
         * Accessor names keep the field's upper-case spelling after get/set. Bean introspection
         * therefore reports the property as HONG_QIU_25_MA, unchanged, because its first two
         * letters are upper case.
         */
        public String getHONG_QIU_25_MA() {
            return HONG_QIU_25_MA;
        }

        /**
         * Setters store the reference as given, with no trimming or validation. Null and empty
         * strings are kept as they are.
         */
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

        @Override
        public String toString() {
            // String concatenation prints a null field as the text "null", so this never throws. A
            // field added to the class must also be added here, or it will not appear.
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
