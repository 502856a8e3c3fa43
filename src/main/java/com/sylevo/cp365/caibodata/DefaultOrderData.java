package com.sylevo.cp365.caibodata;

/**
 * Reply to setting the default station; status "0000" is success.
 */
public class DefaultOrderData {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
