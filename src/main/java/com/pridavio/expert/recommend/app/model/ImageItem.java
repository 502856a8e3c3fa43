/*
 * Pairs an in-memory Android bitmap with an image path; only the path survives Java serialization.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ImageItem implements Serializable {
    /**
     * Marked transient, so a deserialized copy has a null bitmap while imagePath keeps its value.
     */
    private transient android.graphics.Bitmap bitmap;
    private String imagePath;
    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }
    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    public String getImagePath() {
        return imagePath;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
