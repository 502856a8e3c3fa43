/*
 * Rx action that puts a loaded Bitmap into the activity's clip view as a drawable at 300 by 300. A
 * null bitmap is ignored.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class ClipBitmapAction implements rx.functions.Action1 {

    final ClipHeadImgActivity activity;
    ClipBitmapAction(ClipHeadImgActivity targetActivity) { activity = targetActivity;}

    public void showBitmap(Bitmap bm) {
        if (bm!= null)
            activity.clipView.setDrawable(new BitmapDrawable(activity.getResources(), bm),
                    300, 300);
    }
    @Override
    public void call(Object o) {
        showBitmap((Bitmap) o);
    }
}
