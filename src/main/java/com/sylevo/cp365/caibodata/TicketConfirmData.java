package com.sylevo.cp365.caibodata;

/**
 * Reply to submitting a reason about a ticket; status "0" is success.
 */
public class TicketConfirmData {
    public String status;
    public String message;
}
