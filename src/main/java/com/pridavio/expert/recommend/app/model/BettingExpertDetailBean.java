package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BettingExpertDetailBean implements Serializable {
    public static class ResultEntity implements Serializable {
        public static class ExpertBaseInfoEntity implements Serializable {
            public static class LeagueMatch implements Serializable {
            }
        }
        public static class LeastTenInfoEntity implements Serializable {
        }
        public static class NewPlanListEntity implements Serializable {
        }
    }
}
