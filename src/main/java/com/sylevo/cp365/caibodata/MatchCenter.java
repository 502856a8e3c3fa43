/*
 * Plain holder for one league entry; unlike the reply classes beside it, it has setters, so it can
 * be filled field by field as the feed is read, and any field never set stays null.
 */
package com.sylevo.cp365.caibodata;

/**
 * One league of the match center list, read from its XML feed.
 */
public class MatchCenter {
    private String id;
    private String name;
    private String url;
    private String lei;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLei() {
        return lei;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLei(String lei) {
        this.lei = lei;
    }

}
