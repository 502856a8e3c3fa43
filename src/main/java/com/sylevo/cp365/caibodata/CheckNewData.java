/*
 * Plain bag of int counters, most described by their field comments, plus ten Info objects that
 * are each paired by name with one counter, and a LuckyMoney entry. There are no accessors or
 * checks: callers read and write the public fields directly, and the int fields start at 0.
 */
package com.sylevo.cp365.caibodata;

public class CheckNewData {
    public int atme;
    public int pl;//评论数总数
    public int sx;//私信数
    public int gzrft;//关注人发贴数
    public int gz;//关注数
    public int tx;//相互关注数（即多少人关注过我并被我所关注）②发帖版块显示当前是否有好友与我Ｑ聊天信息的数（多少条消息）
    public int zj;//战绩总数
    public int ssqkj;//双色球
    public int sdkj;//3D、排列3
    public int qlckj;//七乐彩
    public int qxckj;//七星彩
    public int dltkj;//大乐透
    public int pskj;//排列5
    public int eekj;//22选5
    public int zckj;//足彩
    public int xtxx;//系统消息
    public int news;//发帖版块中中头条、发布会、快报数量的总数
    public int kfsx;//客服私信是否有未读
    /**
     * Named after the counters above with an info suffix; they stay null until assigned, and
     * nothing here keeps them in step with their counters.
     */
    public Info dltkjinfo, eekjinfo, newsinfo, pskjinfo, qlckjinfo, qxckjinfo, sdkjinfo, ssqkjinfo, xtxxinfo, zckjinfo;
    public LuckyMoney hongbaoMsg;
    /**
     * Lists every field in declaration order; the object fields go through string concatenation,
     * so a null one prints as null instead of throwing.
     */
    @Override
    public String toString() {
        return "CheckNewData{" +
                "atme=" + atme +
                ", pl=" + pl +
                ", sx=" + sx +
                ", gzrft=" + gzrft +
                ", gz=" + gz +
                ", tx=" + tx +
                ", zj=" + zj +
                ", ssqkj=" + ssqkj +
                ", sdkj=" + sdkj +
                ", qlckj=" + qlckj +
                ", qxckj=" + qxckj +
                ", dltkj=" + dltkj +
                ", pskj=" + pskj +
                ", eekj=" + eekj +
                ", zckj=" + zckj +
                ", xtxx=" + xtxx +
                ", news=" + news +
                ", kfsx=" + kfsx +
                ", dltkjinfo=" + dltkjinfo +
                ", eekjinfo=" + eekjinfo +
                ", newsinfo=" + newsinfo +
                ", pskjinfo=" + pskjinfo +
                ", qlckjinfo=" + qlckjinfo +
                ", qxckjinfo=" + qxckjinfo +
                ", sdkjinfo=" + sdkjinfo +
                ", ssqkjinfo=" + ssqkjinfo +
                ", xtxxinfo=" + xtxxinfo +
                ", zckjinfo=" + zckjinfo +
                ", hongbaoMsg=" + hongbaoMsg +
                '}';
    }



}
