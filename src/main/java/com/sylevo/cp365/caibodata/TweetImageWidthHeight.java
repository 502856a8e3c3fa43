package com.sylevo.cp365.caibodata;

/**
 * Display size of a tweet image.
 */
public class TweetImageWidthHeight {
    public int width;
    public int height;
}
