package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SchemeAthleticsDetailInfo implements Serializable {
    public static class ContentInfo implements Serializable {
    }
    public static class ExpertInfo implements Serializable {
    }
    public static class PlanInfo implements Serializable {
    }
}
