package com.sylevo.cp365.caibodata;

/**
 * The money given for registering.
 */
public class SendMontoData {
    private String fee;

    public String getFee() {
        return fee;
    }

}
