/*
 * Holds the single url value returned for an uploaded picture; it is null until filled.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class UploadPicData implements Serializable {
    private String url;
    public String getUrl() {
        return url;
    }
}
