package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class DetailForFigure extends BaseNetworkData implements Serializable {
    private DetailForFigure.ResultEntity result;
    private transient android.content.Intent userInfo; // not part of the JSON answer
    public DetailForFigure.ResultEntity getResult() {
        return result;
    }
    public android.content.Intent getUserInfo() {
        return userInfo;
    }
    public static class ResultEntity implements Serializable {
        private DetailForFigure.ResultEntity.ExpertBaseInfoEntity expertBaseInfo;
        private List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> newPlanList_shuangSeQiu;
        private List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> newPlanList_daLeTou;
        private List<DetailForFigure$ResultEntity$LeastTenPlanList_shuangSeQiu> leastTenPlanList_shuangSeQiu;
        private List<DetailForFigure$ResultEntity$LeastTenPlanListDaLeTouEntity> leastTenPlanList_daLeTou;
        private List<DetailForFigure.ResultEntity.NewPlanList3DEntity> newPlanList_3D;
        private List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> newPlanList_PaiLie3;
        private List<DetailForFigure$ResultEntity$LeastTenPlanList_3D> leastTenPlanList_3D;
        private List<DetailForFigure$ResultEntity$LeastTenPlanListPaiLie3Entity> leastTenPlanList_PaiLie3;
        public DetailForFigure.ResultEntity.ExpertBaseInfoEntity getExpertBaseInfo() {
            return expertBaseInfo;
        }
        public List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> getNewPlanList_shuangSeQiu() {
            return newPlanList_shuangSeQiu;
        }
        public List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> getNewPlanList_daLeTou() {
            return newPlanList_daLeTou;
        }
        public List<DetailForFigure$ResultEntity$LeastTenPlanList_shuangSeQiu> getLeastTenPlanList_shuangSeQiu() {
            return leastTenPlanList_shuangSeQiu;
        }
        public List<DetailForFigure$ResultEntity$LeastTenPlanListDaLeTouEntity> getLeastTenPlanList_daLeTou() {
            return leastTenPlanList_daLeTou;
        }
        public List<DetailForFigure.ResultEntity.NewPlanList3DEntity> getNewPlanList_3D() {
            return newPlanList_3D;
        }
        public List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> getNewPlanList_PaiLie3() {
            return newPlanList_PaiLie3;
        }
        public List<DetailForFigure$ResultEntity$LeastTenPlanList_3D> getLeastTenPlanList_3D() {
            return leastTenPlanList_3D;
        }
        public List<DetailForFigure$ResultEntity$LeastTenPlanListPaiLie3Entity> getLeastTenPlanList_PaiLie3() {
            return leastTenPlanList_PaiLie3;
        }
        public static class ExpertBaseInfoEntity implements Serializable {
            private String expertsName;
            private String expertsNickName;
            private String source;
            private String focusStatus;
            private String expertsIntroduction;
            private String headPortrait;
            private String expertsLevelValue;
            public String getExpertsName() {
                return expertsName;
            }
            public String getExpertsNickName() {
                return expertsNickName;
            }
            public String getSource() {
                return source;
            }
            public String getFocusStatus() {
                return focusStatus;
            }
            public String getExpertsIntroduction() {
                return expertsIntroduction;
            }
            public String getHeadPortrait() {
                return headPortrait;
            }
            public String getExpertsLevelValue() {
                return expertsLevelValue;
            }
        }
        public static class NewPlanListShuangSeQiuEntity implements Serializable {
            private String erIssue;
            private int free_status;
            private String discountPrice;
            private String erAgintOrderId;
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }
        public static class NewPlanListDaLeTouEntity implements Serializable {
            private String erIssue;
            private int free_status;
            private String discountPrice;
            private String erAgintOrderId;
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }
        public static class NewPlanList3DEntity implements Serializable {
            private String erIssue;
            private int free_status;
            private String discountPrice;
            private String erAgintOrderId;
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }
        public static class NewPlanListPaiLie3Entity implements Serializable {
            private String erIssue;
            private int free_status;
            private String discountPrice;
            private String erAgintOrderId;
            private String paidStatus;
            public String getErIssue() {
                return erIssue;
            }
            public int getFree_status() {
                return free_status;
            }
            public String getDiscountPrice() {
                return discountPrice;
            }
            public String getErAgintOrderId() {
                return erAgintOrderId;
            }
            public String getPaidStatus() {
                return paidStatus;
            }
        }
    }
}
