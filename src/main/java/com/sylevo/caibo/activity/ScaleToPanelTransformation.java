/*
 * Picasso transformation that stretches a loaded bitmap to the current size of the owner's
 * guestLogoView and then passes it through DateFormatter.processBitmap. Each axis gets its own
 * scale factor, so the image's proportions are not kept. The key includes the view's width and
 * height, so results cached for one size are not reused at another.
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
class ScaleToPanelTransformation implements Transformation {
    final BasketballForcastPeilvChange owner;
    ScaleToPanelTransformation(BasketballForcastPeilvChange owner) {
        this.owner = owner;
    }

    @Override
    public Bitmap transform(Bitmap source) {
       float scaleW, scaleH;// 缩放比例
       float newWidth, newHeight; //原图的宽高
       
       newWidth = 1.0f * source.getWidth();
       newHeight =1.0f * source.getHeight();
       
       //求出新的缩放比例
       scaleW = owner.guestLogoView.getWidth() * 1.0f / newWidth;
       // For a 200x100 source and a 50x50 view, scaleW is 0.25 and scaleH is 0.5, which gives a
       // 50x50 bitmap. The view must be laid out with a non-zero size first, or the scaled
       // dimension is zero and createBitmap rejects it.
       scaleH = owner.guestLogoView.getHeight() * 1.0f / newHeight;

       //创建矩阵对象
       Matrix matrix = new Matrix();

       //缩放图片
       matrix.postScale(scaleW, scaleH);

               //根据旧图片生成新图片
       Bitmap returnBm = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
       
       returnBm=DateFormatter.processBitmap(returnBm);
       
       // The source is recycled only when a new bitmap replaces it, as Picasso requires; a
       // returned source must stay usable.
       if (returnBm != source) {
           source.recycle();
       }

       return returnBm;
    }
    
    @Override
    public String key() {
        return "forcast-peilv-guest-" + owner.guestLogoView.getWidth() + "x" + owner.guestLogoView.getHeight();
    }

}
