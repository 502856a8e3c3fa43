package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class RollRecommendBean implements Serializable {
    public static class ResultBean implements Serializable {
        public static class MatchesPlayingBean implements Serializable {
        }
    }
}
