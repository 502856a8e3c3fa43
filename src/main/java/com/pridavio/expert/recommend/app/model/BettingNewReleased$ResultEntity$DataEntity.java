package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but serializing this object also writes matchsList. That works only if the List
 * implementation stored there is itself serializable, because the entries are.
 */
public class BettingNewReleased$ResultEntity$DataEntity implements Serializable {

    private String erAgintOrderId;
    private String passType;
    private String lotteryClassCode;
    private String discountPrice;
    /**
     * price, discount and discountPrice are independent strings. No relation between them is
     * computed or enforced here, so a caller that derives one from the others must parse and check
     * them itself.
     */
    private String price;
    private String discount;
    private String recommendExplain;
    private String closeTime;
    private String closeStatus;
    private String orderStatus;
    private String paidStatus;
    private String userName;
    private String hitStatus;
    private String timestamp;
    private String playId;

    public String getCloseStatus() {
        return closeStatus;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getErAgintOrderId() {
        return erAgintOrderId;
    }

    public String getHitStatus() {
        return hitStatus;
    }

    public String getLotteryClassCode() {
        return lotteryClassCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. Returns null until setMatchsList is called.
     */
    public List<BettingNewReleased$ResultEntity$DataEntity$MatchsListEntity> getMatchsList() {
        return matchsList;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    public String getPassType() {
        return passType;
    }

    public String getPlayId() {
        return playId;
    }

    public String getPrice() {
        return price;
    }

    public String getRecommendExplain() {
        return recommendExplain;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public void setCloseStatus(String closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setErAgintOrderId(String erAgintOrderId) {
        this.erAgintOrderId = erAgintOrderId;
    }

    public void setHitStatus(String hitStatus) {
        this.hitStatus = hitStatus;
    }

    public void setLotteryClassCode(String lotteryClassCode) {
        this.lotteryClassCode = lotteryClassCode;
    }

    /**
     * Keeps the caller's list reference as is, with no copy and no null check. Later changes to
     * that list by the caller are visible here.
     */
    public void setMatchsList(List<BettingNewReleased$ResultEntity$DataEntity$MatchsListEntity> matchsList) {
        this.matchsList = matchsList;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommendExplain(String recommendExplain) {
        this.recommendExplain = recommendExplain;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each entry appears in
        // MatchsListEntity{...} form. A null list prints as matchsList=null.
        return "DataEntity{" +
                "erAgintOrderId='" + erAgintOrderId + '\'' +
                ", passType='" + passType + '\'' +
                ", lotteryClassCode='" + lotteryClassCode + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                ", price='" + price + '\'' +
                ", discount='" + discount + '\'' +
                ", recommendExplain='" + recommendExplain + '\'' +
                ", closeTime='" + closeTime + '\'' +
                ", closeStatus='" + closeStatus + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", paidStatus='" + paidStatus + '\'' +
                ", userName='" + userName + '\'' +
                ", hitStatus='" + hitStatus + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", playId='" + playId + '\'' +
                ", matchsList=" + matchsList +
                '}';
    }

    /**
     * Declared after the methods. Field position in the source has no effect on behaviour or on
     * the toString order above.
     */
    private List<BettingNewReleased$ResultEntity$DataEntity$MatchsListEntity> matchsList;

}
