package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class UserBaseInfo extends BaseResult implements Serializable {
    private UserBaseInfo$UserInfo result;
    public UserBaseInfo$UserInfo getResult() {
        return result;
    }
}
