package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class UserMoney implements Serializable {
    private UserMoney$ResultEntity result;
    public UserMoney$ResultEntity getResult() {
        return result;
    }
}
