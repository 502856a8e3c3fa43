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

    /** One issue of a chase (追号) plan: the issue, the multiple, the bet type (3 = 追加) and the price of a stake in yuan. */
    public String issue;
    public int multiple;
    private int betType;
    private int unitPrice = 2;
    private boolean checked;

    public void setBetType(int betType) {
        this.betType = betType;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** The cost of this issue for the given number of stakes: stakes x multiple x stake price. */
    public int getMoney(int stakes) {
        return stakes * multiple * unitPrice;
    }

    /** The chase entry as request 1564 carries it: "issue|multiple". */
    @Override
    public String toString() {
        return issue + "|" + multiple;
    }
}
