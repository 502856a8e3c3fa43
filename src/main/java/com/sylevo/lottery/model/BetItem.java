package com.sylevo.lottery.model;

public class BetItem {
    /** One match of a jingcai/beidan/zucai bet record (see cp365 BetCodeUtil.showMatchBets). */
    public String changci;
    public String hostName;
    public String guestName;
    public String leagueName;
    public String rangqiu;
    public String score;
    public String caiguo;
    public String bonus;
    public String sp;
    public String touzhu;
    public String matchTime;
    public String winOdds;
    public String drawOdds;
    public String loseOdds;
    public String winFlag;
    public String mixFlag;
    public String matchNo;
    public String matchType;
    public String danguanFlag;
    public boolean isDan;
}
