/*
 * One order row with ids, lottery, issue, play, amount, time and statuses; isTitle defaults to
 * false.
 */
package com.sylevo.caibo.db;

public class OrderList {
    public String orderid;
    public String longOrderId;
    public String muserName;
    public String lotteryType;
    public String issue;
    public String play;
    public String amount;
    public String createtime;
    public String status;
    public String winningstatus;
    public String winningAmount;
    public boolean isTitle;
}
