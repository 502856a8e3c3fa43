/*
 * A shop's user name, address, average score and collect flag; only isCollect can be changed after
 * creation.
 */
package com.sylevo.caibo.db;

public class MerchantInfo {
    private String username;
    private String address;
    private float avgscore;
    private String isCollect;

    public String getUsername() {
        return username;
    }

    public String getAddress() {
        return address;
    }

    public float getAvgscore() {
        return avgscore;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * This is the only setter, so isCollect is the one value that can change after the object is
     * loaded.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
