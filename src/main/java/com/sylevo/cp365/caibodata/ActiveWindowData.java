package com.sylevo.cp365.caibodata;

/**
 * The in-app window shown on the home screen: image, link and its kind.
 */
public class ActiveWindowData {
    private int code;
    private int linkType;
    private String uploadTime;
    private String imageUrl;
    private String linkUrl;

    public int getCode() {
        return code;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

}
