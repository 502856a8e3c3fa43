package com.sylevo.cp365.caibodata;

/**
 * Reply to a picture upload: the address of the stored picture.
 */
public class UploadPicData {
    private String url;

    public String getUrl() {
        return url;
    }

}
