package net.weldara.sdk.flow.entity;

/**
 * The recharge server's answer to Get_FlowOrderPage: status 1 the order page url, 2 ordering
 * stopped with a message.
 */
public class OrderPageInfo {

    private int status;

    private String url;

    private String message;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
