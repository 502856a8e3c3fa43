package com.sylevo.cp365.caibodata;

/**
 * One way to recharge offered by the server.
 */
public class RechargeWay {
    private int payId;
    private String title;
    private String content;
    private String freeContent;
    private String isWap;
    private String url;

    public int getPayId() {
        return payId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFreeContent() {
        return freeContent;
    }

    public String getIsWap() {
        return isWap;
    }

    public String getUrl() {
        return url;
    }

}
