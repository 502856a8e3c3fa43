package com.sylevo.cp365.caibodata;

/**
 * Reply to shielding a station; status "0000" is success.
 */
public class ShieldMerchantData {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
