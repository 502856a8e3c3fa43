package com.sylevo.caibo.activity;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.zentarex.common.util.ImageUtils;

//#region 图片加载使用Picasso库
/** 四个角向中心弯曲的效果 */
class ExpertDetailsRoundTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // Rounds the corners with a radius of 5.0.
            Bitmap output = ImageUtils.roundCorners(source, 5.0f);
            // Picasso requires a transformation to recycle the source when it returns a different
            // bitmap. If the source itself is returned, it must stay intact.
            if (output != source) source.recycle();
            return output;
        }

        @Override
        public String key() {
            // Picasso refuses a null key; it names the result in the memory cache.
		return "expert-details-round";
        }

        ExpertDetailsRoundTransformation(ExpertDetailsAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        final ExpertDetailsAdapter adapter;
}
