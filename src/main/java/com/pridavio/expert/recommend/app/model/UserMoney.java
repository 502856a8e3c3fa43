/*
 * Wraps a login user name and a valid-fee amount in a nested ResultEntity; both are strings
 * returned as stored, so the fee needs parsing before use.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class UserMoney implements Serializable {
    /**
     * Getter only, so code outside the class can set it only by reflection or deserialization;
     * otherwise it stays null.
     */
    private UserMoney.ResultEntity result;
    public UserMoney.ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String loginUserName;
        private String userValidFee;

        public String getLoginUserName() {
            return loginUserName;
        }


        public String getUserValidFee() {
            return userValidFee;
        }


        public void setLoginUserName(String loginUserName) {
            this.loginUserName = loginUserName;
        }


        public void setUserValidFee(String userValidFee) {
            this.userValidFee = userValidFee;
        }


        @Override
        public String toString() {
            // An unset field prints as the text null, for example userValidFee='null'.
            return "ResultEntity{" +
                    "loginUserName='" + loginUserName + '\'' +
                    ", userValidFee='" + userValidFee + '\'' +
                    '}';
        }
    }
}
