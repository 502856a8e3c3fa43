package com.sylevo.cp365.caibodata;

/**
 * Which button an order shows (remind or revoke) and the times that decide it.
 */
public class OrderButtonInfoData {
    private String buttonType;
    private String systemtime;
    private String opttime;
    private int opttimespan;

    public String getButtonType() {
        return buttonType;
    }

    public String getSystemtime() {
        return systemtime;
    }

    public String getOpttime() {
        return opttime;
    }

    public int getOpttimespan() {
        return opttimespan;
    }

}
