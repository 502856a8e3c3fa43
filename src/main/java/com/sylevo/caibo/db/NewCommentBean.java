/*
 * One review: nickname, text and creation time, all read-only. EvaluationBean keeps these in its
 * retList.
 */
package com.sylevo.caibo.db;

public class NewCommentBean {
    private String nickName;
    private String evaluation;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getCreateTime() {
        return createTime;
    }
}
