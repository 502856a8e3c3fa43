package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class LeastMatchDetailInfo implements Serializable {
    public static class MatchInfo implements Serializable {
    }
    public static class PlanListInfo implements Serializable {
    }
}
