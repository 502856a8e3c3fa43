/*
 * Uses the same BaseResult envelope as UserBaseInfo, but the UserInfo sits under the userInfo
 * property instead of result.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoResult extends BaseResult implements Serializable {
    private UserBaseInfo.UserInfo userInfo;
    public UserBaseInfo.UserInfo getUserInfo() {
        return userInfo;
    }
}
