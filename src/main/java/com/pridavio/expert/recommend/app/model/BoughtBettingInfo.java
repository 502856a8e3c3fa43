/*
 * Holds one page of bought plan records: the outer object wraps a ResultEntity, which keeps a list
 * of DataEntity records and a PageInfo. The outer two levels offer getters only. Each record pairs
 * a getter and setter for nearly every field, mixing Strings, primitive ints, a boxed Float and an
 * Object. Values are stored and returned exactly as given, nothing here parses, validates or links
 * one field to another, and lists come back uncopied.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BoughtBettingInfo implements Serializable {
    /**
     * No code in this class assigns it, so it is null until reflection or deserialization fills
     * it.
     */
    private BoughtBettingInfo.ResultEntity result;
    public BoughtBettingInfo.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        /**
         * getData returns this same list object, so edits by a caller change this ResultEntity.
         * The list may be null or empty.
         */
        private List<BoughtBettingInfo.ResultEntity.DataEntity> data;
        private PageInfo pageInfo;
        public List<BoughtBettingInfo.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Status fields are primitive ints and read 0 when never set, so an unset status
         * cannot be told apart from an explicit 0. String, Float and Object fields read null instead.
         */
        public static class DataEntity implements java.io.Serializable {

            private String ER_AGINT_ORDER_ID;
            private int ASIAN_RESULT_STATUS;
            private int FREE_STATUS;
            private String LEAGUE_NAME;
            private String HEAD_PORTRAIT;
            /**
             * An int here, while the BettingNewReleased entry keeps playId as a String, so moving
             * a value between the two needs Integer.parseInt or String.valueOf.
             */
            private int PLAY_ID;
            private String AWAY_NAME;
            private int CLOSE_STATUS;
            /**
             * An int here, but BoughtListInfo declares SOURCE as a String, so the same name holds
             * different types across the two records.
             */
            private int SOURCE;
            /**
             * Typed Object, so the runtime type depends on whatever was passed to the setter. Callers must
             * check it with instanceof before casting.
             */
            private Object LEVEL_VALUE;
            private int REFUND_STATUS;
            /**
             * Boxed Float, so getAMOUNT returns null until set. Assigning that null result to a float
             * throws NullPointerException through auto-unboxing.
             */
            private Float AMOUNT;
            private String HOME_NAME;

            /**
             * Returns the stored Float object as is. A caller needing a numeric default for an unset
             * amount has to supply it.
             */
            public Float getAMOUNT() {
                return AMOUNT;
            }

            public int getASIAN_RESULT_STATUS() {
                return ASIAN_RESULT_STATUS;
            }

            public String getAWAY_NAME() {
                return AWAY_NAME;
            }

            public int getCLOSE_STATUS() {
                return CLOSE_STATUS;
            }

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public String getEXPERTS_NAME() {
                return EXPERTS_NAME;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public int getFREE_STATUS() {
                return FREE_STATUS;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public int getHIT_STATUS() {
                return HIT_STATUS;
            }

            public String getHOME_NAME() {
                return HOME_NAME;
            }

            public String getLEAGUE_NAME() {
                return LEAGUE_NAME;
            }

            /**
             * Returns the stored object as is. A null result means the field was either never set
             * or set to null, and the two cannot be told apart.
             */
            public Object getLEVEL_VALUE() {
                return LEVEL_VALUE;
            }

            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }

            public String getMATCHES_ID() {
                return MATCHES_ID;
            }

            public String getMATCH_TIME() {
                return MATCH_TIME;
            }

            public int getPLAY_ID() {
                return PLAY_ID;
            }

            public int getREFUND_STATUS() {
                return REFUND_STATUS;
            }

            /**
             * RN is accepted and returned as any int, negative or zero included. No ordering or
             * range is enforced here.
             */
            public int getRN() {
                return RN;
            }

            public int getSOURCE() {
                return SOURCE;
            }

            public String getSTAR() {
                return STAR;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            /**
             * Accepts null, which returns the record to its unset state. A primitive float
             * argument is boxed automatically on the way in.
             */
            public void setAMOUNT(Float AMOUNT) {
                this.AMOUNT = AMOUNT;
            }

            public void setASIAN_RESULT_STATUS(int ASIAN_RESULT_STATUS) {
                this.ASIAN_RESULT_STATUS = ASIAN_RESULT_STATUS;
            }

            public void setAWAY_NAME(String AWAY_NAME) {
                this.AWAY_NAME = AWAY_NAME;
            }

            public void setCLOSE_STATUS(int CLOSE_STATUS) {
                this.CLOSE_STATUS = CLOSE_STATUS;
            }

            public void setER_AGINT_ORDER_ID(String ER_AGINT_ORDER_ID) {
                this.ER_AGINT_ORDER_ID = ER_AGINT_ORDER_ID;
            }

            public void setEXPERTS_CLASS_CODE(String EXPERTS_CLASS_CODE) {
                this.EXPERTS_CLASS_CODE = EXPERTS_CLASS_CODE;
            }

            public void setEXPERTS_NAME(String EXPERTS_NAME) {
                this.EXPERTS_NAME = EXPERTS_NAME;
            }

            public void setEXPERTS_NICK_NAME(String EXPERTS_NICK_NAME) {
                this.EXPERTS_NICK_NAME = EXPERTS_NICK_NAME;
            }

            public void setFREE_STATUS(int FREE_STATUS) {
                this.FREE_STATUS = FREE_STATUS;
            }

            public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
                this.HEAD_PORTRAIT = HEAD_PORTRAIT;
            }

            /**
             * Any int is stored. No range applies, so callers decide which values are meaningful.
             */
            public void setHIT_STATUS(int HIT_STATUS) {
                this.HIT_STATUS = HIT_STATUS;
            }

            public void setHOME_NAME(String HOME_NAME) {
                this.HOME_NAME = HOME_NAME;
            }

            public void setLEAGUE_NAME(String LEAGUE_NAME) {
                this.LEAGUE_NAME = LEAGUE_NAME;
            }

            /**
             * Accepts any object, null included. Java serialization of this record succeeds only
             * when the stored object is itself serializable, for example a String or a boxed
             * number.
             */
            public void setLEVEL_VALUE(Object LEVEL_VALUE) {
                this.LEVEL_VALUE = LEVEL_VALUE;
            }

            public void setLOTTEY_CLASS_CODE(String LOTTEY_CLASS_CODE) {
                this.LOTTEY_CLASS_CODE = LOTTEY_CLASS_CODE;
            }

            public void setMATCHES_ID(String MATCHES_ID) {
                this.MATCHES_ID = MATCHES_ID;
            }

            public void setMATCH_TIME(String MATCH_TIME) {
                this.MATCH_TIME = MATCH_TIME;
            }

            /**
             * Takes an int, so a caller holding the text form must parse it first. A non-numeric
             * string fails at parse time, before it reaches this record.
             */
            public void setPLAY_ID(int PLAY_ID) {
                this.PLAY_ID = PLAY_ID;
            }

            public void setREFUND_STATUS(int REFUND_STATUS) {
                this.REFUND_STATUS = REFUND_STATUS;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setSOURCE(int SOURCE) {
                this.SOURCE = SOURCE;
            }

            public void setSTAR(String STAR) {
                this.STAR = STAR;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            /**
             * These fields are declared after the accessors that use them. Java resolves fields regardless
             * of position, so moving them changes nothing. They follow the same defaults: ints 0, Strings
             * null.
             */
            private String EXPERTS_CLASS_CODE;
            private int RN;
            private String EXPERTS_NICK_NAME;
            private String MATCHES_ID;
            private String LOTTEY_CLASS_CODE;
            private int HIT_STATUS;
            private String EXPERTS_NAME;
            private String MATCH_TIME;
            private String USER_NAME;
            private String STAR;
            /**
             * Unlike the other fields, it has a getter but no setter and a lower-case name, so it
             * stays null unless filled by reflection or deserialization.
             */
            private String expertsbonusstatus;

            public String getExpertsbonusstatus() {
                return expertsbonusstatus;
            }
        }
    }
}
