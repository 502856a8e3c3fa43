/*
 * Holds one voice item as nine strings, an up-count and two flags. Only upcount and havePraise
 * have setters, so they are the only values a holder can change through this class. The class has
 * no constructor and never assigns the other fields, so they read as null or false unless they are
 * set some other way.
 */
package com.sylevo.caibo.db;

public class VoiceItemBean {
    private String voiceid;
    private String shortid;
    private String orderID;
    private String lotteryid;
    private String nickname;
    private String imguserheadurl;
    private String fileName;
    private String voicetime;
    private String bouns;
    /**
     * Kept as an int, unlike the string fields, so a caller can adjust it with setUpcount without
     * parsing text.
     */
    private int upcount;
    private boolean havetop;
    private boolean havePraise;

    public String getVoiceid() {
        return voiceid;
    }

    public String getShortid() {
        return shortid;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getLotteryid() {
        return lotteryid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImguserheadurl() {
        return imguserheadurl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVoicetime() {
        return voicetime;
    }

    public String getBouns() {
        return bouns;
    }

    public int getUpcount() {
        return upcount;
    }

    public void setUpcount(int upcount) {
        this.upcount = upcount;
    }

    public boolean isHavetop() {
        return havetop;
    }

    public boolean isHavePraise() {
        return havePraise;
    }

    public void setHavePraise(boolean havePraise) {
        this.havePraise = havePraise;
    }
}
