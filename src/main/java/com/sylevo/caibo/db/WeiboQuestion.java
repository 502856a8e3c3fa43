/*
 * A read-only view of a question's id, name, body and image URL. The class has getters only and
 * never assigns the fields.
 */
package com.sylevo.caibo.db;

public class WeiboQuestion {
    private String weiboid;
    private String name;
    private String body;
    private String imgUrl;

    public String getWeiboid() {
        return weiboid;
    }

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
