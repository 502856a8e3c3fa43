package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.concurrent.ExecutionException;

class BitmapLoader implements rx.c.c_2<String, Bitmap> {

    final ClipHeadImgActivity activity;
    BitmapLoader(ClipHeadImgActivity targetActivity) { activity = targetActivity;}

    @Override
    public Bitmap a(String imgPath) {
        Bitmap bm = null;
        try {
            // get() waits for the result, so this runs off the main thread; either failure is
            // logged and null is returned.
            bm = BitmapFactory.decodeFile(((File) com.bumptech.glide.k.a(activity).a(new File(imgPath))
                    .c(Integer.MIN_VALUE, Integer.MIN_VALUE).get()).getAbsolutePath());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bm;
    }
}
