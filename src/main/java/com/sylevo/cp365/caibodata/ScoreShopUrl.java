package com.sylevo.cp365.caibodata;

/**
 * Address of the score shop; code "0000" is success.
 */
public class ScoreShopUrl {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

}
