package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SchemeNumberDetailInfo$Result implements Serializable {
    private SchemeNumberDetailInfo$PlanInfo planInfo;
    private SchemeAthleticsDetailInfo.ExpertInfo expertInfo;
    public SchemeNumberDetailInfo$PlanInfo getPlanInfo() {
        return planInfo;
    }
    public SchemeAthleticsDetailInfo.ExpertInfo getExpertInfo() {
        return expertInfo;
    }
}
