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

    /** logo is the way's icon url, mode "1" a wap page ("0" the app's own screen), tip the fee note. */
    public RechargeWay(String logo, String name, String note, String mode, int payId, String tip) {
        this.url = logo;
        this.title = name;
        this.content = note;
        this.isWap = mode;
        this.payId = payId;
        this.freeContent = tip;
    }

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
