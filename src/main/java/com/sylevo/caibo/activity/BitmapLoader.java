/*
 * Rx function that turns an image path into a Bitmap. Glide fetches the file into its cache at
 * original size, and the cached file is then decoded with BitmapFactory.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.concurrent.ExecutionException;

class BitmapLoader implements rx.functions.Func1<String, Bitmap> {

    final ClipHeadImgActivity activity;
    BitmapLoader(ClipHeadImgActivity targetActivity) { activity = targetActivity;}

    @Override
    public Bitmap call(String imgPath) {
        Bitmap bm = null;
        try {
            // get() blocks the calling thread until the download finishes.
            bm = BitmapFactory.decodeFile(((File) com.bumptech.glide.Glide.with(activity).load(new File(imgPath))
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get()).getAbsolutePath());
        } catch (InterruptedException e) {
            // An interrupted or failed fetch is only logged, and null is returned.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bm;
    }
}
