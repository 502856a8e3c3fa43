/*
 * Date, time, content and url_a strings, plus an int islive that defaults to zero.
 */
package com.sylevo.caibo.db;

public class ShiPinInfo {
    public String date;
    public String time;
    public String content;
    public String url_a;
    public int islive;
}
