/*
 * Holds an expert's detail page as nested plain objects: the outer object extends BaseNetworkData,
 * wraps a ResultEntity and carries a transient Intent beside it. ResultEntity bundles one
 * ExpertBaseInfoEntity with eight lists, a newPlanList and a leastTenPlanList for each of
 * shuangSeQiu, daLeTou, 3D and PaiLie3. The new-plan entry types and the expert info expose
 * getters only, so their values come from reflection or deserialization. The leastTen entry types
 * offer setter and getter pairs. Every getter hands back the stored reference, so lists are
 * neither copied nor defaulted to empty.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class DetailForFigure extends BaseNetworkData implements Serializable {
    /**
     * No code in this class assigns it, so it stays null until reflection or deserialization fills
     * it. Callers must null-check getResult before walking into the lists.
     */
    private DetailForFigure.ResultEntity result;
    /**
     * transient keeps Java serialization from writing this field. Intent implements Parcelable
     * rather than Serializable, so without transient, writing a DetailForFigure with a non-null
     * userInfo would throw NotSerializableException. After the object is read back, this field is
     * null.
     */
    private transient android.content.Intent userInfo; // not part of the JSON answer
    public DetailForFigure.ResultEntity getResult() {
        return result;
    }
    /**
     * Returns the held Intent itself, not a copy, so extras changed through it change what other
     * readers see. It is null after deserialization or when never assigned.
     */
    public android.content.Intent getUserInfo() {
        return userInfo;
    }
    /**
     * The eight lists are independent: any can be null, empty or of any length. Nothing ties a
     * newPlanList to the leastTenPlanList of the same lottery or to expertBaseInfo, and nothing
     * caps a leastTen list at ten entries.
     */
    public static class ResultEntity implements Serializable {
        private DetailForFigure.ResultEntity.ExpertBaseInfoEntity expertBaseInfo;
        /**
         * The four new-plan element types are distinct classes with identical fields, so these
         * lists cannot be merged into one typed list without converting entries.
         */
        private List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> newPlanList_shuangSeQiu;
        private List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> newPlanList_daLeTou;
        /**
         * These element types, unlike the new-plan ones, can be built and changed through setters.
         * Any holder of one of these lists can therefore edit its entries in place.
         */
        private List<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> leastTenPlanList_shuangSeQiu;
        private List<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> leastTenPlanList_daLeTou;
        private List<DetailForFigure.ResultEntity.NewPlanList3DEntity> newPlanList_3D;
        private List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> newPlanList_PaiLie3;
        private List<DetailForFigure.ResultEntity.LeastTenPlanList_3D> leastTenPlanList_3D;
        private List<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> leastTenPlanList_PaiLie3;
        /**
         * Returns the stored object, which is null when expertBaseInfo was never filled. A chained
         * call such as getExpertBaseInfo().getExpertsName() needs a null check first.
         */
        public DetailForFigure.ResultEntity.ExpertBaseInfoEntity getExpertBaseInfo() {
            return expertBaseInfo;
        }
        /**
         * Returns the list reference unchanged, so a caller that adds or removes entries alters
         * this ResultEntity. Copy the list first when the original must stay intact.
         */
        public List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> getNewPlanList_shuangSeQiu() {
            return newPlanList_shuangSeQiu;
        }
        public List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> getNewPlanList_daLeTou() {
            return newPlanList_daLeTou;
        }
        public List<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> getLeastTenPlanList_shuangSeQiu() {
            return leastTenPlanList_shuangSeQiu;
        }
        public List<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> getLeastTenPlanList_daLeTou() {
            return leastTenPlanList_daLeTou;
        }
        public List<DetailForFigure.ResultEntity.NewPlanList3DEntity> getNewPlanList_3D() {
            return newPlanList_3D;
        }
        public List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> getNewPlanList_PaiLie3() {
            return newPlanList_PaiLie3;
        }
        public List<DetailForFigure.ResultEntity.LeastTenPlanList_3D> getLeastTenPlanList_3D() {
            return leastTenPlanList_3D;
        }
        public List<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> getLeastTenPlanList_PaiLie3() {
            return leastTenPlanList_PaiLie3;
        }
        /**
         * Every field is a String with a getter only, so focusStatus and expertsLevelValue arrive
         * as text. A caller treating them as flags or numbers must parse them and handle null.
         */
        public static class ExpertBaseInfoEntity implements Serializable {
            private String expertsName;
            private String expertsNickName;
            private String source;
            private String focusStatus;
            private String expertsIntroduction;
            private String headPortrait;
            private String expertsLevelValue;
            public String getExpertsName() {
                return expertsName;
            }
            public String getExpertsNickName() {
                return expertsNickName;
            }
            public String getSource() {
                return source;
            }
            public String getFocusStatus() {
                return focusStatus;
            }
            public String getExpertsIntroduction() {
                return expertsIntroduction;
            }
            public String getHeadPortrait() {
                return headPortrait;
            }
            public String getExpertsLevelValue() {
                return expertsLevelValue;
            }
        }
        /**
         * One of four new-plan entry types with the same five fields. free_status is a primitive
         * int that reads 0 when absent, while paidStatus is a String that reads null, so the two
         * status fields need different missing-value checks.
         */
        public static class NewPlanListShuangSeQiuEntity implements Serializable {
            private String erIssue;
            private int free_status;
            /**
             * Text as received. A caller doing arithmetic with it must parse it and handle null,
             * empty or non-numeric input itself.
             */
            private String discountPrice;
            private String erAgintOrderId;
            /**
             * Nothing links paidStatus to discountPrice. A caller showing a price for an already
             * paid plan decides that rule itself.
             */
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }
        /**
         * Identical field for field to NewPlanListShuangSeQiuEntity, yet a separate class. A
         * method written for one list type cannot accept the other without copying values across.
         */
        public static class NewPlanListDaLeTouEntity implements Serializable {
            private String erIssue;
            private int free_status;
            private String discountPrice;
            private String erAgintOrderId;
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }
        /**
         * The same five fields again, kept as their own type for the 3D list. Code shared across
         * the four new-plan types must handle each class in turn.
         */
        public static class NewPlanList3DEntity implements Serializable {
            private String erIssue;
            private int free_status;
            private String discountPrice;
            private String erAgintOrderId;
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }
        /**
         * The last of the four identical new-plan types, holding newPlanList_PaiLie3 entries. A
         * field added to one of them does not appear in the others.
         */
        public static class NewPlanListPaiLie3Entity implements Serializable {
            private String erIssue;
            private int free_status;
            private String discountPrice;
            private String erAgintOrderId;
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }

        /**
         * Plain holder for one entry, keyed by erIssue. Every field is a String, stored and returned as
         * given with no parsing or checks, and stays null until its setter runs.
         */
        public static class LeastTenPlanList_shuangSeQiu {

            /**
             * erIssue is the one field all four leastTen types share. The other fields differ per
             * type, so code reading several lotteries can rely on erIssue alone.
             */
            private String erIssue;
            /**
             * The nine fields after erIssue are independent text values. Nothing checks that they
             * agree with one another or with erIssue.
             */
            private String HONG_QIU_3_DAN;
            private String HONG_QIU_SHA_6_MA;
            private String HONG_QIU_SHA_3_MA;
            private String HONG_QIU_12_MA;
            private String HONG_QIU_20_MA;
            private String HONG_QIU_25_MA;
            private String LAN_QIU_2_MA;
            private String LAN_QIU_4_MA;
            private String LAN_QIU_SHA_3_MA;

            /**
             * Setters accept null and empty strings unchanged.
             */
            public void setErIssue(String erIssue) {
                this.erIssue = erIssue;
            }

            public void setHONG_QIU_3_DAN(String HONG_QIU_3_DAN) {
                // Like every setter in this type, it stores the reference unchanged. Passing null
                // clears the field back to its unset state.
                this.HONG_QIU_3_DAN = HONG_QIU_3_DAN;
            }

            public void setHONG_QIU_SHA_6_MA(String HONG_QIU_SHA_6_MA) {
                this.HONG_QIU_SHA_6_MA = HONG_QIU_SHA_6_MA;
            }

            public void setHONG_QIU_SHA_3_MA(String HONG_QIU_SHA_3_MA) {
                this.HONG_QIU_SHA_3_MA = HONG_QIU_SHA_3_MA;
            }

            public void setHONG_QIU_12_MA(String HONG_QIU_12_MA) {
                this.HONG_QIU_12_MA = HONG_QIU_12_MA;
            }

            public void setHONG_QIU_20_MA(String HONG_QIU_20_MA) {
                this.HONG_QIU_20_MA = HONG_QIU_20_MA;
            }

            public void setHONG_QIU_25_MA(String HONG_QIU_25_MA) {
                this.HONG_QIU_25_MA = HONG_QIU_25_MA;
            }

            public void setLAN_QIU_2_MA(String LAN_QIU_2_MA) {
                this.LAN_QIU_2_MA = LAN_QIU_2_MA;
            }

            public void setLAN_QIU_4_MA(String LAN_QIU_4_MA) {
                this.LAN_QIU_4_MA = LAN_QIU_4_MA;
            }

            public void setLAN_QIU_SHA_3_MA(String LAN_QIU_SHA_3_MA) {
                this.LAN_QIU_SHA_3_MA = LAN_QIU_SHA_3_MA;
            }

            /**
             * Getters return the stored String, possibly null or empty, with no fallback value, so
             * a display needs its own placeholder.
             */
            public String getErIssue() {
                return erIssue;
            }

            public String getHONG_QIU_3_DAN() {
                return HONG_QIU_3_DAN;
            }

            public String getHONG_QIU_SHA_6_MA() {
                return HONG_QIU_SHA_6_MA;
            }

            public String getHONG_QIU_SHA_3_MA() {
                return HONG_QIU_SHA_3_MA;
            }

            public String getHONG_QIU_12_MA() {
                return HONG_QIU_12_MA;
            }

            public String getHONG_QIU_20_MA() {
                return HONG_QIU_20_MA;
            }

            public String getHONG_QIU_25_MA() {
                return HONG_QIU_25_MA;
            }

            public String getLAN_QIU_2_MA() {
                return LAN_QIU_2_MA;
            }

            public String getLAN_QIU_4_MA() {
                return LAN_QIU_4_MA;
            }

            public String getLAN_QIU_SHA_3_MA() {
                return LAN_QIU_SHA_3_MA;
            }
        }

        /**
         * Plain holder for one entry, keyed by erIssue. Every field is a String, stored and returned as
         * given with no parsing or checks, and stays null until its setter runs.
         */
        public static class LeastTenPlanListDaLeTouEntity {

            private String erIssue;
            /**
             * Nine independent text fields follow erIssue and are set one by one. An entry can be
             * partly filled, leaving the rest null.
             */
            private String QIAN_QU_3_DAN;
            private String QIAN_QU_SHA_6_MA;
            private String QIAN_QU_SHA_3_MA;
            private String QIAN_QU_10_MA;
            private String QIAN_QU_20_MA;
            private String QIAN_QU_25_MA;
            private String HOU_QU_3_MA;
            private String HOU_QU_SHA_3_MA;
            private String HOU_QU_6_MA;

            /**
             * Setters accept null and empty strings unchanged.
             */
            public void setErIssue(String erIssue) {
                this.erIssue = erIssue;
            }

            public void setQIAN_QU_3_DAN(String QIAN_QU_3_DAN) {
                this.QIAN_QU_3_DAN = QIAN_QU_3_DAN;
            }

            public void setQIAN_QU_SHA_6_MA(String QIAN_QU_SHA_6_MA) {
                this.QIAN_QU_SHA_6_MA = QIAN_QU_SHA_6_MA;
            }

            public void setQIAN_QU_SHA_3_MA(String QIAN_QU_SHA_3_MA) {
                this.QIAN_QU_SHA_3_MA = QIAN_QU_SHA_3_MA;
            }

            public void setQIAN_QU_10_MA(String QIAN_QU_10_MA) {
                this.QIAN_QU_10_MA = QIAN_QU_10_MA;
            }

            public void setQIAN_QU_20_MA(String QIAN_QU_20_MA) {
                this.QIAN_QU_20_MA = QIAN_QU_20_MA;
            }

            public void setQIAN_QU_25_MA(String QIAN_QU_25_MA) {
                this.QIAN_QU_25_MA = QIAN_QU_25_MA;
            }

            public void setHOU_QU_3_MA(String HOU_QU_3_MA) {
                this.HOU_QU_3_MA = HOU_QU_3_MA;
            }

            public void setHOU_QU_SHA_3_MA(String HOU_QU_SHA_3_MA) {
                this.HOU_QU_SHA_3_MA = HOU_QU_SHA_3_MA;
            }

            public void setHOU_QU_6_MA(String HOU_QU_6_MA) {
                this.HOU_QU_6_MA = HOU_QU_6_MA;
            }

            /**
             * Returns erIssue exactly as set. Entries with equal erIssue are neither merged nor
             * detected here, so duplicates in a list stay duplicates.
             */
            public String getErIssue() {
                return erIssue;
            }

            public String getQIAN_QU_3_DAN() {
                return QIAN_QU_3_DAN;
            }

            public String getQIAN_QU_SHA_6_MA() {
                return QIAN_QU_SHA_6_MA;
            }

            public String getQIAN_QU_SHA_3_MA() {
                return QIAN_QU_SHA_3_MA;
            }

            public String getQIAN_QU_10_MA() {
                return QIAN_QU_10_MA;
            }

            public String getQIAN_QU_20_MA() {
                return QIAN_QU_20_MA;
            }

            public String getQIAN_QU_25_MA() {
                return QIAN_QU_25_MA;
            }

            public String getHOU_QU_3_MA() {
                return HOU_QU_3_MA;
            }

            public String getHOU_QU_SHA_3_MA() {
                return HOU_QU_SHA_3_MA;
            }

            public String getHOU_QU_6_MA() {
                return HOU_QU_6_MA;
            }
        }

        /**
         * Plain holder for one entry, keyed by erIssue. Every field is a String, stored and returned as
         * given with no parsing or checks, and stays null until its setter runs.
         */
        public static class LeastTenPlanList_3D {

            /**
             * Same field set as DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity, but a separate
             * type, so a value of one cannot be passed where the other is expected.
             */
            private String erIssue;
            /**
             * Ten independent text fields follow erIssue. A partly filled entry returns null for
             * each field never set.
             */
            private String SHUANG_DAN;
            private String SAN_DAN;
            private String SAN_KUA_DU;
            private String SAN_HE_WEI;
            private String DU_DAN;
            private String LIU_MA_ZU_XUAN;
            private String SHA_1_MA;
            private String WU_MA_DING_WEI;
            private String WU_MA_ZU_XUAN;
            private String SHA_3_MA;

            /**
             * Replacing erIssue leaves the other ten fields as they were. An instance reused for
             * another issue keeps stale values until each field is set again.
             */
            public void setErIssue(String erIssue) {
                this.erIssue = erIssue;
            }

            public void setSHUANG_DAN(String SHUANG_DAN) {
                this.SHUANG_DAN = SHUANG_DAN;
            }

            public void setSAN_DAN(String SAN_DAN) {
                this.SAN_DAN = SAN_DAN;
            }

            public void setSAN_KUA_DU(String SAN_KUA_DU) {
                this.SAN_KUA_DU = SAN_KUA_DU;
            }

            public void setSAN_HE_WEI(String SAN_HE_WEI) {
                this.SAN_HE_WEI = SAN_HE_WEI;
            }

            public void setDU_DAN(String DU_DAN) {
                this.DU_DAN = DU_DAN;
            }

            public void setLIU_MA_ZU_XUAN(String LIU_MA_ZU_XUAN) {
                this.LIU_MA_ZU_XUAN = LIU_MA_ZU_XUAN;
            }

            public void setSHA_1_MA(String SHA_1_MA) {
                this.SHA_1_MA = SHA_1_MA;
            }

            public void setWU_MA_DING_WEI(String WU_MA_DING_WEI) {
                this.WU_MA_DING_WEI = WU_MA_DING_WEI;
            }

            public void setWU_MA_ZU_XUAN(String WU_MA_ZU_XUAN) {
                this.WU_MA_ZU_XUAN = WU_MA_ZU_XUAN;
            }

            public void setSHA_3_MA(String SHA_3_MA) {
                this.SHA_3_MA = SHA_3_MA;
            }

            /**
             * Returns whatever setErIssue last stored, or null if it never ran. No trimming or
             * format check is applied.
             */
            public String getErIssue() {
                return erIssue;
            }

            public String getSHUANG_DAN() {
                return SHUANG_DAN;
            }

            public String getSAN_DAN() {
                return SAN_DAN;
            }

            public String getSAN_KUA_DU() {
                return SAN_KUA_DU;
            }

            public String getSAN_HE_WEI() {
                return SAN_HE_WEI;
            }

            public String getDU_DAN() {
                return DU_DAN;
            }

            public String getLIU_MA_ZU_XUAN() {
                return LIU_MA_ZU_XUAN;
            }

            public String getSHA_1_MA() {
                return SHA_1_MA;
            }

            public String getWU_MA_DING_WEI() {
                return WU_MA_DING_WEI;
            }

            public String getWU_MA_ZU_XUAN() {
                return WU_MA_ZU_XUAN;
            }

            public String getSHA_3_MA() {
                return SHA_3_MA;
            }
        }

        /**
         * Plain holder for one entry, keyed by erIssue. Every field is a String, stored and returned as
         * given with no parsing or checks, and stays null until its setter runs.
         */
        public static class LeastTenPlanListPaiLie3Entity {

            /**
             * Same field set as DetailForFigure.ResultEntity.LeastTenPlanList_3D, but a separate type, so
             * a value of one cannot be passed where the other is expected.
             */
            private String erIssue;
            /**
             * Mirrors the 3D field list name for name. A field added to one of the two types has
             * to be added to the other by hand to keep them aligned.
             */
            private String SHUANG_DAN;
            private String SAN_DAN;
            private String SAN_KUA_DU;
            private String SAN_HE_WEI;
            private String DU_DAN;
            private String LIU_MA_ZU_XUAN;
            private String SHA_1_MA;
            private String WU_MA_DING_WEI;
            private String WU_MA_ZU_XUAN;
            private String SHA_3_MA;

            /**
             * Stores the new issue without touching the ten other fields. A reused entry can
             * therefore pair a fresh erIssue with values from an earlier issue.
             */
            public void setErIssue(String erIssue) {
                this.erIssue = erIssue;
            }

            public void setSHUANG_DAN(String SHUANG_DAN) {
                this.SHUANG_DAN = SHUANG_DAN;
            }

            public void setSAN_DAN(String SAN_DAN) {
                this.SAN_DAN = SAN_DAN;
            }

            public void setSAN_KUA_DU(String SAN_KUA_DU) {
                this.SAN_KUA_DU = SAN_KUA_DU;
            }

            public void setSAN_HE_WEI(String SAN_HE_WEI) {
                this.SAN_HE_WEI = SAN_HE_WEI;
            }

            public void setDU_DAN(String DU_DAN) {
                this.DU_DAN = DU_DAN;
            }

            public void setLIU_MA_ZU_XUAN(String LIU_MA_ZU_XUAN) {
                this.LIU_MA_ZU_XUAN = LIU_MA_ZU_XUAN;
            }

            public void setSHA_1_MA(String SHA_1_MA) {
                this.SHA_1_MA = SHA_1_MA;
            }

            public void setWU_MA_DING_WEI(String WU_MA_DING_WEI) {
                this.WU_MA_DING_WEI = WU_MA_DING_WEI;
            }

            public void setWU_MA_ZU_XUAN(String WU_MA_ZU_XUAN) {
                this.WU_MA_ZU_XUAN = WU_MA_ZU_XUAN;
            }

            public void setSHA_3_MA(String SHA_3_MA) {
                this.SHA_3_MA = SHA_3_MA;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getSHUANG_DAN() {
                return SHUANG_DAN;
            }

            public String getSAN_DAN() {
                return SAN_DAN;
            }

            public String getSAN_KUA_DU() {
                return SAN_KUA_DU;
            }

            public String getSAN_HE_WEI() {
                return SAN_HE_WEI;
            }

            public String getDU_DAN() {
                return DU_DAN;
            }

            public String getLIU_MA_ZU_XUAN() {
                return LIU_MA_ZU_XUAN;
            }

            public String getSHA_1_MA() {
                return SHA_1_MA;
            }

            public String getWU_MA_DING_WEI() {
                return WU_MA_DING_WEI;
            }

            public String getWU_MA_ZU_XUAN() {
                return WU_MA_ZU_XUAN;
            }

            /**
             * Like the other getters, it only returns the stored reference. No getter in this type
             * throws or allocates.
             */
            public String getSHA_3_MA() {
                return SHA_3_MA;
            }
        }
    }
}
