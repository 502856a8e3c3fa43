package com.sylevo.core.data;

/** A bet request kept in the app's cache under the key of its user, lottery and method. */
public class CacheBean {

    private String userName;
    private String lotteryId;
    private byte method;
    private Object content;

    public static String buildKey(String userName, String lotteryId, byte method) {
        return userName + "_" + lotteryId + "_" + method;
    }

    public String getKey() {
        return buildKey(userName, lotteryId, method);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setMethod(byte method) {
        this.method = method;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
