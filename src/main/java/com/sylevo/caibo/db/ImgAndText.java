/*
 * Pairs an int image id with a title; the constructor sets both.
 */
package com.sylevo.caibo.db;

public class ImgAndText {
    public int imgId;
    public String title;

    public ImgAndText(int imgId, String title) {
        this.imgId = imgId;
        this.title = title;
    }
}
