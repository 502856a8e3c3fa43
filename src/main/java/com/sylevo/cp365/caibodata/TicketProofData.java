package com.sylevo.cp365.caibodata;

/**
 * The ticket proof of an order: its status (an index into status), the score given and the picture.
 */
public class TicketProofData {
    public static final String[] status = {"未上传票样", "票样待确认", "票样已确认", "已评价", "已完成", "票样有异议"};

    private String ticketstatus;
    private String score;
    private String ticketUrl;

    public String getTicketstatus() {
        return ticketstatus;
    }

    public String getScore() {
        return score;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }
}
