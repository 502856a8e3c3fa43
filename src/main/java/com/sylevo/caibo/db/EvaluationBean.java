package com.sylevo.caibo.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews of a betting shop: the newest comments, the labels buyers gave and the count of wrong
 * tickets.
 */
public class EvaluationBean {
    private int errorTicketCount;
    private List<AppraiseLabelEntity> appraise_Label = new ArrayList<AppraiseLabelEntity>();
    private List<NewCommentBean> retList = new ArrayList<NewCommentBean>();

    public static class AppraiseLabelEntity {
        private String lableName;
        private String num;

        public String getLableName() {
            return lableName;
        }

        public String getNum() {
            return num;
        }
    }

    public int getErrorTicketCount() {
        return errorTicketCount;
    }

    public List<AppraiseLabelEntity> getAppraise_Label() {
        return appraise_Label;
    }

    public List<NewCommentBean> getRetList() {
        return retList;
    }
}
