/*
 * Models sales on three levels: result holds a page of DataEntity groups with a PageInfo, and each
 * group holds a monthDayName and a list of MonthDayDataEntity entries. The outer types have
 * getters only and are filled by direct field writes such as reflection or deserialization.
 * MonthDayDataEntity also has setters, so its entries can be built or changed in code. Getters
 * return the stored lists themselves, not copies.
 */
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
        /**
         * Returns the groups as stored, in the order held. It is null when never filled, so check
         * before iterating.
         */
        public List<SalesDetaliBean.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        public static class DataEntity implements Serializable {
            /**
             * Labels the group; nothing here checks it against the DAY_NAME of the entries inside
             * it.
             */
            private String monthDayName;
            /**
             * The entries of this group. The list object is the stored one, so adding entries
             * through it changes this group.
             */
            private List<SalesDetaliBean.ResultEntity.DataEntity.MonthDayDataEntity> monthDayData;
            public String getMonthDayName() {
                return monthDayName;
            }
            public List<SalesDetaliBean.ResultEntity.DataEntity.MonthDayDataEntity> getMonthDayData() {
                return monthDayData;
            }

            /**
             * Not Serializable and has no toString. The amounts are primitive floats, reading 0.0 when never
             * set and holding about seven significant digits. For example, 12345678.9f is stored as
             * 12345679.0.
             */
            public static class MonthDayDataEntity {

                /**
                 * The String fields read null until set, so a caller building an entry must set
                 * each one it later reads.
                 */
                private String LOTTERY_CLASS_CODE;
                private String AWAY_NAME;
                private String HOME_NAME;
                private String ER_ISSUE;
                /**
                 * ALL_AMOUNT and AMOUNT are set independently. Nothing here keeps one consistent with the
                 * other or checks that either is non-negative.
                 */
                private float ALL_AMOUNT;
                private String LOTTERY_CLASS_NAME;
                /**
                 * Widened to double, an AMOUNT of 0.1f reads 0.10000000149011612, so print or
                 * compare it with rounding.
                 */
                private float AMOUNT;
                /**
                 * A primitive int, so it reads 0 when never set.
                 */
                private int RN;
                private String ER_AGINT_ORDER_ID;
                /**
                 * DAY_NAME belongs to each entry while monthDayName belongs to the group, so each
                 * must be set on its own.
                 */
                private String DAY_NAME;
                private String EXPERTS_CLASS_CODE;

                public float getALL_AMOUNT() {
                    return ALL_AMOUNT;
                }

                public float getAMOUNT() {
                    return AMOUNT;
                }

                public String getAWAY_NAME() {
                    return AWAY_NAME;
                }

                public String getDAY_NAME() {
                    return DAY_NAME;
                }

                public String getER_AGINT_ORDER_ID() {
                    return ER_AGINT_ORDER_ID;
                }

                public String getER_ISSUE() {
                    return ER_ISSUE;
                }

                public String getEXPERTS_CLASS_CODE() {
                    return EXPERTS_CLASS_CODE;
                }

                public String getHOME_NAME() {
                    return HOME_NAME;
                }

                public String getLOTTERY_CLASS_CODE() {
                    return LOTTERY_CLASS_CODE;
                }

                public String getLOTTERY_CLASS_NAME() {
                    return LOTTERY_CLASS_NAME;
                }

                public int getRN() {
                    return RN;
                }

                /**
                 * Setters assign the raw value with no conversion, so a NaN or infinity passed
                 * here is stored and later returned unchanged.
                 */
                public void setALL_AMOUNT(float ALL_AMOUNT) {
                    this.ALL_AMOUNT = ALL_AMOUNT;
                }

                public void setAMOUNT(float AMOUNT) {
                    this.AMOUNT = AMOUNT;
                }

                /**
                 * String setters accept null, which the matching getter then returns.
                 */
                public void setAWAY_NAME(String AWAY_NAME) {
                    this.AWAY_NAME = AWAY_NAME;
                }

                public void setDAY_NAME(String DAY_NAME) {
                    this.DAY_NAME = DAY_NAME;
                }

                public void setER_AGINT_ORDER_ID(String ER_AGINT_ORDER_ID) {
                    this.ER_AGINT_ORDER_ID = ER_AGINT_ORDER_ID;
                }

                public void setER_ISSUE(String ER_ISSUE) {
                    this.ER_ISSUE = ER_ISSUE;
                }

                public void setEXPERTS_CLASS_CODE(String EXPERTS_CLASS_CODE) {
                    this.EXPERTS_CLASS_CODE = EXPERTS_CLASS_CODE;
                }

                public void setHOME_NAME(String HOME_NAME) {
                    this.HOME_NAME = HOME_NAME;
                }

                public void setLOTTERY_CLASS_CODE(String LOTTERY_CLASS_CODE) {
                    this.LOTTERY_CLASS_CODE = LOTTERY_CLASS_CODE;
                }

                public void setLOTTERY_CLASS_NAME(String LOTTERY_CLASS_NAME) {
                    this.LOTTERY_CLASS_NAME = LOTTERY_CLASS_NAME;
                }

                /**
                 * Stores RN as given; two entries may share the same RN because nothing here
                 * checks uniqueness.
                 */
                public void setRN(int RN) {
                    this.RN = RN;
                }
            }
        }
    }
}
