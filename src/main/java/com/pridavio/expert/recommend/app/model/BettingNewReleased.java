package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BettingNewReleased implements Serializable {
    public static class ResultEntity implements Serializable {
    }
}
