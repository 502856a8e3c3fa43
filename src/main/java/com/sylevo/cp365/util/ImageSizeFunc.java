/*
 * Downloads an image through Glide and works out the size at which it fits a 314-pixel square
 * while keeping its aspect ratio. It stores that size in the shared map under the url given to the
 * constructor.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.caibodata.TweetImageWidthHeight;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

final class ImageSizeFunc
    implements rx.functions.Func1<String, TweetImageWidthHeight>
{
    final Context context;
    final HashMap sizes;
    final String url;

    ImageSizeFunc(Context ctx, HashMap sizeCache, String imageUrl)
    {
        context = ctx;
        sizes = sizeCache;
        url = imageUrl;
    }

    @Override
    public TweetImageWidthHeight call(String url)
    {
        File file = null;
        try {
            file = Glide.with(context)
                    .load(url)
                    .downloadOnly(-2147483648, -2147483648)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
BitmapFactory.Options option = new BitmapFactory.Options();
option.inJustDecodeBounds = true;
BitmapFactory.decodeFile(file.getAbsolutePath(), option);
// 推文图片最大高宽不超过314
int maxSize = 314;
float ratio = Math.min(maxSize / (float) option.outWidth, maxSize / (float) option.outHeight);
int imgWidth = (int) (option.outWidth * ratio);
int imgHeight = (int) (option.outHeight * ratio);
TweetImageWidthHeight whSize = new TweetImageWidthHeight();
            whSize.width = imgWidth;
            whSize.height = imgHeight;
// 将widthheight放入缓存
sizes.put(this.url, whSize);
return whSize;
    }
}
