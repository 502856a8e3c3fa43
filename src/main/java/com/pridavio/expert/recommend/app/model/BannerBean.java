/*
 * Unlike the other beans here, result is a list directly. Each entry is one banner holding its
 * type, image URL and link URL as strings, and any of them may be null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
    private List<BannerBean.ResultEntity> result;
    public List<BannerBean.ResultEntity> getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private String type;
        private String imgUrl;
        private String linkUrl;
        public String getType() {
            return type;
        }
        public String getImgUrl() {
            return imgUrl;
        }
        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
