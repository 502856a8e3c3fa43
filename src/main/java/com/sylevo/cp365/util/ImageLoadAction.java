package com.sylevo.cp365.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.k;
import com.bumptech.glide.load.b.e_2;
import com.sylevo.cp365.caibodata.TweetImageWidthHeight;

final class ImageLoadAction
    implements rx.c.b_2
{

    final Context context;
    final String url;
    final ImageView view;

    ImageLoadAction(Context context1, String s, ImageView imageview)
    {
        context = context1;
        url = s;
        view = imageview;
    }

    public void showImage(TweetImageWidthHeight whSize)
    {
        k.c(context)
                .a(url)
                .h()
                .a(e_2.ALL)
                .a(whSize.width, whSize.height)
                .b()
                .a(view);

    }


    @Override
    public void call(Object t) {
        showImage((TweetImageWidthHeight)t);
    }
}
