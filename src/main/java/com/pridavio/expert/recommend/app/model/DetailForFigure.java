package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class DetailForFigure implements Serializable {
    public static class ResultEntity implements Serializable {
        public static class ExpertBaseInfoEntity implements Serializable {
        }
        public static class NewPlanList3DEntity implements Serializable {
        }
        public static class NewPlanListDaLeTouEntity implements Serializable {
        }
        public static class NewPlanListPaiLie3Entity implements Serializable {
        }
        public static class NewPlanListShuangSeQiuEntity implements Serializable {
        }
    }
}
