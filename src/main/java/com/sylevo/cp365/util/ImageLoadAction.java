/*
 * An Rx action that takes a measured TweetImageWidthHeight and loads the captured url into the
 * captured ImageView. The image is loaded as a bitmap resized to that width and height, cached on
 * disk, with no animation. ImageLoader subscribes it on the main thread once the size map or
 * ImageSizeFunc supplies the size.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylevo.cp365.caibodata.TweetImageWidthHeight;

final class ImageLoadAction
    implements rx.functions.Action1
{

    final Context context;
    final String url;
    final ImageView view;

    ImageLoadAction(Context ctx, String imageUrl, ImageView imageView)
    {
        context = ctx;
        url = imageUrl;
        view = imageView;
    }

    public void showImage(TweetImageWidthHeight whSize)
    {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(whSize.width, whSize.height)
                .dontAnimate()
                .into(view);

    }


    @Override
    public void call(Object t) {
        // Any value other than a TweetImageWidthHeight fails this cast.
        showImage((TweetImageWidthHeight)t);
    }
}
