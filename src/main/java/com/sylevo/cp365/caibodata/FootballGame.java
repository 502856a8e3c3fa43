/*
 * Holds a coded reply with the page address nested one level down in Data; callers check code
 * before following getData().getUrl(), and data can be null.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply carrying the fan page address; code "0000" is success.
 */
public class FootballGame {
    private String code;
    private String message;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }


    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
