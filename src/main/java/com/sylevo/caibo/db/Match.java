/*
 * One match of a lottery issue, Serializable and all strings. It has the home, away and score
 * fields, plus a separate set of fields prefixed lanqiu_.
 */
package com.sylevo.caibo.db;

public class Match implements java.io.Serializable {
    public String matchId;
    public String lotteryId;
    public String issue;
    public String xh;
    public String leagueName;
    public String home;
    public String away;
    public String start;
    public String status;
    public String scoreHost;
    public String awayHost;
    public String caiguo;
    public String rangqiu;
    public String lotteryNumber;
    /**
     * Both display fields start as "0" instead of null, so reading them before they are set still
     * gives a value.
     */
    public String matchTeamColor = "0";
    public String matchBgType = "0";
    public String isAttention;
    public String isGoalNotice;
    public String liveUrl;
    public String pos;
    /**
     * The lanqiu_ fields hold their own names, times, scores and state, apart from home, away and
     * start above.
     */
    public String lanqiu_playId;
    public String lanqiu_matchNo;
    public String lanqiu_liansainame;
    public String lanqiu_matchStartTime;
    public String lanqiu_host;
    public String lanqiu_guest;
    public String lanqiu_hostscore;
    public String lanqiu_guestscore;
    public String lanqiu_bcbf;
    public String lanqiu_state;
}
