package com.sylevo.caibo.db;

import java.util.ArrayList;

/**
 * The newest version the server offers: isUpdate "0" up to date, "1" optional, "2" forced.
 */
public class UpdateVersonInfo {
    private String verson;
    private String isUpdate;
    private ArrayList<String> updateinfo = new ArrayList<String>();
    public String Url;
    public String popup;
    public String update_type;

    public String getVerson() {
        return verson;
    }

    public String IsUpdate() {
        return isUpdate;
    }

    public ArrayList<String> getUpdateinfo() {
        return updateinfo;
    }
}
