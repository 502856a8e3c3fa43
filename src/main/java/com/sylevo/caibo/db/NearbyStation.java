/*
 * The public fields hold the selection state and the label list. Everything else is private, with
 * getters and no setters, so the shop data is read-only once the object exists. The nested
 * CommentTagEntity is the type of each label.
 */
package com.sylevo.caibo.db;

import java.util.ArrayList;
import java.util.List;

/**
 * A betting shop near the user, as the shop lists show it.
 */
public class NearbyStation {
    /**
     * isSelect is the only writable flag, and it defaults to false.
     */
    public boolean isSelect;
    /**
     * Starts as an empty list. Because the field is public, it can be changed in place or
     * replaced, including with null.
     */
    public List<CommentTagEntity> appraise_Label = new ArrayList<CommentTagEntity>();
    private String username;
    private String merchant_no;
    private String merchant_nickname;
    private String address;
    private String phone;
    private String distance;
    /**
     * avgscore is the only numeric field; flags such as isDefault and isCollect are strings.
     */
    private float avgscore;
    private String signedtype;
    private String isDefault;
    private String isCollect;
    private String isHaveBigBonus;
    private String isCanSend;
    private String switchs;
    private String lotteryType;

    /**
     * Same shape as EvaluationBean.AppraiseLabelEntity, a label name and a count as a string, but
     * it is a separate type.
     */
    public static class CommentTagEntity {
        private String lableName;
        private String num;

        public String getLableName() {
            return lableName;
        }

        public String getNum() {
            return num;
        }
    }

    public String getUsername() {
        return username;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getMerchant_nickname() {
        return merchant_nickname;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }

    public float getAvgscore() {
        return avgscore;
    }

    public String getSignedtype() {
        return signedtype;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsHaveBigBonus() {
        return isHaveBigBonus;
    }

    public String getIsCanSend() {
        return isCanSend;
    }

    public String getSwitchs() {
        return switchs;
    }

    public String getLotteryType() {
        return lotteryType;
    }
}
