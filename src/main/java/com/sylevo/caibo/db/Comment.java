/*
 * One comment on a topic: author, content, the comment it replies to, time text and floor. Every
 * field is a String, and the class is Serializable.
 */
package com.sylevo.caibo.db;

public class Comment implements java.io.Serializable {
    public String mCommentId;
    public String mTopicID;
    public String mCommentUserID;
    public String mAuthorNickname;
    public String mAuthorHead;
    public String mAuthorIsVip;
    public String mContent;
    public String mCommentContext;
    public String mReplyCommentId;
    public String mReplyAuthorNickname;
    public String mTimeformate;
    public String plFloor;
}
