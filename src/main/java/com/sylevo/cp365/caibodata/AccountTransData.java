package com.sylevo.cp365.caibodata;

/**
 * Reply to a balance transfer; result "1" is success.
 */
public class AccountTransData {
    private String result;

    public String getResult() {
        return result;
    }

}
