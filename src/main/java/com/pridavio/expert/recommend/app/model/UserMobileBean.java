/*
 * Reads a response whose result carries a single userMobile string; with no setters, both result
 * and userMobile stay null unless filled by reflection.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class UserMobileBean implements Serializable {
    private UserMobileBean.ResultEntity result;
    public UserMobileBean.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private String userMobile;
        public String getUserMobile() {
            return userMobile;
        }
    }
}
