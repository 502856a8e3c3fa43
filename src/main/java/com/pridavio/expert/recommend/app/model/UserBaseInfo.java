/*
 * Carries one expert's base profile. UserBaseInfo extends BaseResult and adds a result holding a
 * UserInfo, whose fields are all strings. Every UserInfo field except mobile starts as the empty
 * string, so an unset value reads as "" rather than null, while mobile reads null until set.
 * Several accessor names differ from the fields they reach, and accountRealPay has a getter but no
 * setter, so only reflection or deserialization can change it.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class UserBaseInfo extends BaseResult implements Serializable {
    /**
     * Only a getter exists, so code outside the class can set result only by reflection or
     * deserialization; otherwise it stays null, and it is returned by reference.
     */
    private UserBaseInfo.UserInfo result;
    public UserBaseInfo.UserInfo getResult() {
        return result;
    }

    public static class UserInfo implements Serializable {
        /**
         * The one field with no initializer, so it is null, not "", until setMobile runs.
         */
        private String mobile;
        private String expertsName = "";
        private String expertsNickName = "";//专家昵称
        private String headPortrait = "";
        private String expertsStatus = "";
        private String expertsCodeArray = "";
        private String source = "";
        private String lottertCodeArray = "";//专家彩种
        private String smgAuditStatus = "";//短信审核状态
        private String digAuditStatus = "";//上传资料审核状态
        private String today_release_num = "";
        private String accountRealPay = "";//账户可用余额

        public String getSource() {
            return source;
        }
        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Keeps every default: all fields are "" except mobile.
         */
        public UserInfo() {
        }

        /**
         * Changes only expertsName; passing null replaces the "" default with null.
         */
        public UserInfo(String expertsName) {
            this.expertsName = expertsName;
        }

        public UserInfo(String expertsName, String expertsNickName, String headPortrait) {
            // super() here is Object's constructor and changes nothing; the three arguments
            // overwrite their defaults, null included.
            super();
            this.expertsName = expertsName;
            this.expertsNickName = expertsNickName;
            this.headPortrait = headPortrait;
        }
        /**
         * @return the digAuditStatus
         */
        public String getDigAuditStatus() {
            return digAuditStatus;
        }
        /**
         * @param digAuditStatus the digAuditStatus to set
         */
        public void setDigAuditStatus(String digAuditStatus) {
            this.digAuditStatus = digAuditStatus;
        }
        /**
         * @return the expertCodeArray
         */
        public String getExpertCodeArray() {
            // Reaches expertsCodeArray through a name without the s, so a bean-style lookup sees
            // the property expertCodeArray while field-based mapping sees expertsCodeArray.
            return expertsCodeArray;
        }
        /**
         * @param expertCodeArray the expertCodeArray to set
         */
        public void setExpertCodeArray(String expertCodeArray) {
            this.expertsCodeArray = expertCodeArray;
        }
        /**
         * @return the expertsNickName
         */
        public String getExpertsNickName() {
            return expertsNickName;
        }
        /**
         * @param expertsNickName the expertsNickName to set
         */
        public void setExpertsNickName(String expertsNickName) {
            this.expertsNickName = expertsNickName;
        }
        /**
         * @return the expertsStatus
         */
        public String getExpertsStatus() {
            return expertsStatus;
        }
        /**
         * @param expertsStatus the expertsStatus to set
         */
        public void setExpertsStatus(String expertsStatus) {
            this.expertsStatus = expertsStatus;
        }
        /**
         * Returned as stored text; any arithmetic on the balance must parse it and handle the ""
         * default.
         */
        public String getAccountRealPay() {
            return accountRealPay;
        }
        /**
         * @return the expertsname
         */
        public String getExpertsname() {
            // The accessor's case differs from the field's: getExpertsname and setExpertsname read
            // and write expertsName, so a bean-style lookup names the property expertsname.
            return expertsName;
        }
        /**
         * @param expertsname the expertsname to set
         */
        public void setExpertsname(String expertsname) {
            this.expertsName = expertsname;
        }
        /**
         * @return the headPortrait
         */
        public String getHeadPortrait() {
            return headPortrait;
        }
        /**
         * @param headPortrait the headPortrait to set
         */
        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }
        /**
         * @return the lottertCodeArray
         */
        public String getLottertCodeArray() {
            return lottertCodeArray;
        }
        /**
         * @param lottertCodeArray the lottertCodeArray to set
         */
        public void setLottertCodeArray(String lottertCodeArray) {
            this.lottertCodeArray = lottertCodeArray;
        }
        /**
         * @return the mobile
         */
        public String getMobile() {
            return mobile;
        }
        /**
         * @param mobile the mobile to set
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        /**
         * @return the smgAuditStatus
         */
        public String getSmgAuditStatus() {
            return smgAuditStatus;
        }
        /**
         * @param smgAuditStatus the smgAuditStatus to set
         */
        public void setSmgAuditStatus(String smgAuditStatus) {
            this.smgAuditStatus = smgAuditStatus;
        }

        /**
         * A count kept as a string, so callers that compare or add must parse it; an unset count
         * is "", which Integer.parseInt rejects.
         */
        public String getToday_release_num() {
            return today_release_num;
        }

        public void setToday_release_num(String today_release_num) {
            this.today_release_num = today_release_num;
        }

        @Override
        public String toString() {
            // Lists eleven fields in declaration order but leaves out accountRealPay; a null
            // mobile prints as mobile='null'.
            return "UserInfo{" +
                    "mobile='" + mobile + '\'' +
                    ", expertsName='" + expertsName + '\'' +
                    ", expertsNickName='" + expertsNickName + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", expertsStatus='" + expertsStatus + '\'' +
                    ", expertsCodeArray='" + expertsCodeArray + '\'' +
                    ", source='" + source + '\'' +
                    ", lottertCodeArray='" + lottertCodeArray + '\'' +
                    ", smgAuditStatus='" + smgAuditStatus + '\'' +
                    ", digAuditStatus='" + digAuditStatus + '\'' +
                    ", today_release_num='" + today_release_num + '\'' +
                    '}';
        }
    }
}
