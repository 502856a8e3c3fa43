/*
 * Holds one station's page reply as nested read-only objects: top-level station details and flags,
 * two lists of lottery entries split by kind, and an EvaluationRecentlyEntity grouping the
 * evaluation count, label tallies and the newest comments. Most flags and counts are strings,
 * while isBind and errorTickeCount are ints, so an unset int reads as 0 where an unset string
 * reads as null. Nothing here assigns the fields, so every getter returns whatever was filled in,
 * and any list can be null rather than empty.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A station's home page: name, address, counts, the lotteries it sells and its recent evaluations.
 */
public class StationHomeInfo {
    private String merchant_name;
    private String merchant_no;
    private String address;
    private String phone;
    private String collectCount;
    private String isCollect;
    private String isDefault;
    private String shield;
    /**
     * As an int, an unset value reads as 0, so 0 cannot be told apart from a missing value.
     */
    private int isBind;
    private String avgscore;
    private String feature;
    private int errorTickeCount;
    private String signedtype;
    /**
     * tList and fList share LotteryEntity, whose only field is one text line per lottery.
     */
    private List<LotteryEntity> tList;
    private List<LotteryEntity> fList;
    private EvaluationRecentlyEntity evaluationRecently;

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getShield() {
        return shield;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getAvgscore() {
        return avgscore;
    }

    public String getFeature() {
        return feature;
    }

    public int getErrorTickeCount() {
        return errorTickeCount;
    }

    public String getSignedtype() {
        return signedtype;
    }

    /** Sports lotteries sold. */
    public List<LotteryEntity> getTList() {
        return tList;
    }

    /** Welfare lotteries sold. */
    public List<LotteryEntity> getFList() {
        return fList;
    }

    public EvaluationRecentlyEntity getEvaluationRecently() {
        return evaluationRecently;
    }

    public static class LotteryEntity {
        private String lotteryinfo;

        public String getLotteryinfo() {
            return lotteryinfo;
        }
    }

    public static class EvaluationRecentlyEntity {
        private String evaluationCount;
        /**
         * Each label entry pairs a label name with its count, both kept as text.
         */
        private List<AppraiseLabelEntity> appraise_Label;
        private List<RetListEntity> retList;

        public String getEvaluationCount() {
            return evaluationCount;
        }

        public List<AppraiseLabelEntity> getAppraise_Label() {
            return appraise_Label;
        }

        public List<RetListEntity> getRetList() {
            return retList;
        }

        public static class AppraiseLabelEntity {
            private String lableName;
            private String num;

            public String getLableName() {
                return lableName;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * One recent comment: the author's nickname, the text and its creation time, all as
         * strings.
         */
        public static class RetListEntity {
            private String nickName;
            private String evaluation;
            private String createTime;

            public String getNickName() {
                return nickName;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
