package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollState implements Serializable {
    public static class ResultEntity implements Serializable {
    }
}
