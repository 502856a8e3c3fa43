package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollBoughtBean$ResultBean implements Serializable {
    public static class RollBoughtInfo implements Serializable {
    }
}
