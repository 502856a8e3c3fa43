/*
 * Holds one page of released betting recommendations as a plain object tree. result wraps a
 * ResultEntity, which pairs the list of DataEntity orders with a PageInfo, and each DataEntity
 * carries its own list of MatchsListEntity picks. No code here computes or checks anything: every
 * value, numbers and statuses included, is kept as the String it was given, so callers must parse
 * and null-check it themselves. The outer two levels have getters only, so code outside these
 * classes can fill their fields only by reflection or deserialization; the two leaf classes also
 * expose setters.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BettingNewReleased implements Serializable {
    /**
     * Stays null until filled, and getResult hands back this same reference, so callers should
     * check it before reaching data or pageInfo.
     */
    private BettingNewReleased.ResultEntity result;
    public BettingNewReleased.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        /**
         * getData returns this list itself, not a copy, so adding or removing through the getter
         * changes the entity; the list stays null if never set.
         */
        private List<BettingNewReleased.ResultEntity.DataEntity> data;
        /**
         * Kept as given and returned by reference; nothing in these classes reads it.
         */
        private PageInfo pageInfo;
        public List<BettingNewReleased.ResultEntity.DataEntity> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * One released order. Every field starts null and changes only through its setter or by
         * reflection; the getters and setters do no trimming, parsing or validation, so a status
         * or price string is exactly what was stored.
         */
        public static class DataEntity implements Serializable {

            private String erAgintOrderId;
            private String passType;
            private String lotteryClassCode;
            /**
             * discountPrice, price and discount are independent strings; no method here relates
             * one to another, so code that changes one must keep the others consistent itself.
             */
            private String discountPrice;
            private String price;
            private String discount;
            private String recommendExplain;
            private String closeTime;
            /**
             * closeStatus, orderStatus, paidStatus and hitStatus are separate string flags; no
             * enum or allowed set is enforced here.
             */
            private String closeStatus;
            private String orderStatus;
            private String paidStatus;
            private String userName;
            private String hitStatus;
            /**
             * Stored as text, so any comparison or sort by time must parse it first; String
             * ordering differs from numeric order, for example "9" sorts after "10".
             */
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
             * Reads the matchsList field declared further down and returns the live list, or null
             * if it was never set.
             */
            public List<BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity> getMatchsList() {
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
             * Stores the caller's list by reference, so later edits to that list show up in this
             * entity and in toString.
             */
            public void setMatchsList(List<BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity> matchsList) {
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
                // Concatenation prints a null field as the text null inside quotes. An entity with
                // only playId set to 3 begins DataEntity{erAgintOrderId='null' and ends
                // playId='3', matchsList=null}. A set list prints through List.toString, which
                // calls MatchsListEntity.toString for each element, so one pick nests a full
                // MatchsListEntity{...} block inside the brackets.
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
             * Declared after the accessors that use it; Java fields are visible to every method of
             * the class whatever their position, and toString prints this one last.
             */
            private List<BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity> matchsList;

            /**
             * One match inside an order's matchsList. All twelve fields are strings with one
             * getter and one setter each, none validated, so odds and rqs arrive as text and need
             * parsing before any arithmetic.
             */
            public static class MatchsListEntity implements Serializable {

                private String leagueName;
                private String recommendContent;
                private String matchesName;
                private String awayName;
                private String matchesId;
                /**
                 * rqOdds, rqs and odds are separate fields, and no link between them is enforced
                 * here.
                 */
                private String rqOdds;
                private String playTypeCode;
                private String homeName;
                private String rqs;
                private String odds;
                private String matchTime;
                /**
                 * The underscore name stands as is; getAsian_sp and setAsian_sp follow it exactly,
                 * so a mapper keyed on accessor names also sees asian_sp.
                 */
                private String asian_sp;

                public String getAsian_sp() {
                    return asian_sp;
                }

                public String getAwayName() {
                    return awayName;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchesName() {
                    return matchesName;
                }

                public String getOdds() {
                    return odds;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getRecommendContent() {
                    return recommendContent;
                }

                public String getRqOdds() {
                    return rqOdds;
                }

                public String getRqs() {
                    return rqs;
                }

                public void setAsian_sp(String asian_sp) {
                    this.asian_sp = asian_sp;
                }

                public void setAwayName(String awayName) {
                    this.awayName = awayName;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public void setMatchTime(String matchTime) {
                    this.matchTime = matchTime;
                }

                public void setMatchesId(String matchesId) {
                    this.matchesId = matchesId;
                }

                public void setMatchesName(String matchesName) {
                    this.matchesName = matchesName;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public void setPlayTypeCode(String playTypeCode) {
                    this.playTypeCode = playTypeCode;
                }

                public void setRecommendContent(String recommendContent) {
                    this.recommendContent = recommendContent;
                }

                public void setRqOdds(String rqOdds) {
                    this.rqOdds = rqOdds;
                }

                public void setRqs(String rqs) {
                    this.rqs = rqs;
                }

                @Override
                public String toString() {
                    // Handles nulls the same way as DataEntity.toString: an unset field prints as,
                    // for example, leagueName='null'. Fields appear in declaration order, with
                    // asian_sp last.
                    return "MatchsListEntity{" +
                            "leagueName='" + leagueName + '\'' +
                            ", recommendContent='" + recommendContent + '\'' +
                            ", matchesName='" + matchesName + '\'' +
                            ", awayName='" + awayName + '\'' +
                            ", matchesId='" + matchesId + '\'' +
                            ", rqOdds='" + rqOdds + '\'' +
                            ", playTypeCode='" + playTypeCode + '\'' +
                            ", homeName='" + homeName + '\'' +
                            ", rqs='" + rqs + '\'' +
                            ", odds='" + odds + '\'' +
                            ", matchTime='" + matchTime + '\'' +
                            ", asian_sp='" + asian_sp + '\'' +
                            '}';
                }
            }
        }
    }
}
