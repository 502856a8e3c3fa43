/*
 * Picasso transformation that stretches a loaded bitmap to the current size of the owner's
 * hostLogoView and then passes it through DateFormatter.processBitmap. Width and height are scaled
 * separately, so the image's proportions are not kept. The cache key carries the view size, so a
 * view of a different size gets its own cached result.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;
import com.zentarex.common.DateFormatter;

/**
 * 
 * <p>
 * <b>转换器类，按视图尺寸缩放图片.<b>
 * </p>
 * 
 * @see com.squareup.picasso.Transformation
 *
 */
class ScaleToBannerTransformation implements Transformation {
    final BasketballForcastPeilvChange owner;
    ScaleToBannerTransformation(BasketballForcastPeilvChange owner) {
        this.owner = owner;
    }

    @Override
    public Bitmap transform(Bitmap source) {
       float scaleW, scaleH;// 缩放比例
       float newWidth, newHeight; //原图的宽高
       
       newWidth = 1.0f * source.getWidth();
       newHeight =1.0f * source.getHeight();
       
       //求出新的缩放比例
       scaleW = owner.hostLogoView.getWidth() * 1.0f / newWidth;
       // For a 100x50 source and a 60x60 view, scaleW is 0.6 and scaleH is 1.2, which gives a
       // 60x60 bitmap. The view must already have a non-zero size: a zero scale yields a zero
       // dimension, which createBitmap rejects.
       scaleH = owner.hostLogoView.getHeight() * 1.0f / newHeight;

       //创建矩阵对象
       Matrix matrix = new Matrix();

       //缩放图片
       matrix.postScale(scaleW, scaleH);

               //根据旧图片生成新图片
       Bitmap returnBm = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
       
       returnBm=DateFormatter.processBitmap(returnBm);
       
       // Picasso expects the source to be recycled when a different bitmap is returned, but it
       // must stay intact when the result is the same object.
       if (returnBm != source) {
           source.recycle();
       }

       return returnBm;
    }
    
    @Override
    public String key() {
        return "forcast-peilv-host-" + owner.hostLogoView.getWidth() + "x" + owner.hostLogoView.getHeight();
    }

}
