package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollExpertBean$ResultBean implements Serializable {
    public static class RollExpertInfo implements Serializable {
    }
}
