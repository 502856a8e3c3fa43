package com.sylevo.cp365.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.k;
import com.bumptech.glide.load.resource.bitmap.d_2;
import com.sylevo.cp365.caibodata.TweetImageWidthHeight;
import com.sylevo.cp365.util.transformation.ImageTransformation;
import com.sylevo.cp365.util.transformation.RoundedCornersTransformation;

import java.io.File;
import java.util.HashMap;

import rx.schedulers.Schedulers;

public class ImageLoader {



    public synchronized static File getImageCacheDir(Context context) {
        File parent;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有sd卡
            parent = Environment.getExternalStorageDirectory();
            parent = new File(parent, "/sylevo/caibo");
            if (!parent.exists()) {
                parent.mkdirs();
            }
        } else {
            parent = context.getCacheDir();
        }
        File dir = new File(parent, "/cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void loadImage(Context context, String url, ImageView imageView,int originImage,int errorImage) {
        if (context == null || url == null) {
            return;
        }
        String imgUrl = "";
        if (!url.startsWith("http://")){
            imgUrl = imgUrl + url;
        }else{
            imgUrl = url;
        }
        k.c(context)
                .a(imgUrl)
                .h()
                .a(originImage)
                .b(errorImage)
                .a(new d_2[] {new ImageTransformation(context)})
                .a(imageView);
    }

    public static void loadImageWithTransforms(Context context,
                                               String url, ImageView imageView,int originPlaceHolder,int errorPlaceHolder,
                                               d_2... transforms) {
        if (context == null || url==null){
            return;
        }
        String imgUrl = "";
        if (!url.startsWith("http://")){
            imgUrl = imgUrl + url;
        }else{
            imgUrl = url;
        }
        c_2<String> request = k.c(context)
                .a(imgUrl)
                .a(originPlaceHolder)
                .b(errorPlaceHolder);

        if (transforms.length == 0) {
            transforms = new d_2[] {
                    new RoundedCornersTransformation(context)
            };
        }
        request.a(transforms);
        request.a(imageView);

    }

    // 加载推文图片
    public static void loadTweetImage(final Context context, String url, final ImageView imageView,
                                      final HashMap<String, TweetImageWidthHeight> sizes) {
        if (context==null || TextUtils.isEmpty(url)){
            return;
        }
        String imgUrl = "";
        if (!url.startsWith("http://")){
            imgUrl = imgUrl + url;
        }else{
            imgUrl = url;
        }
        // cached sizes are used directly, others are measured on the io scheduler
        rx.a_2<TweetImageWidthHeight> observable;
        if (sizes.containsKey(imgUrl)) {
            observable = rx.a_2.a(sizes.get(imgUrl));
        } else {
            observable = rx.a_2.a(imgUrl)
                    .b(Schedulers.io())
                    .a(Schedulers.io())
                    .a(new ImageSizeFunc(context, sizes, imgUrl));
        }
        observable.a(rx.a.b.a_2.a())
                .a(new ImageLoadAction(context, imgUrl, imageView), new EmptyErrorAction());
    }


    public static void loadImageNoPlaceholder(Context context, String url, ImageView imageView,
                                              int originPlaceHolder, int errorPlaceHolder,
                                              d_2... transforms) {
        if (context == null || url==null){
            return;
        }
        String imgUrl = "";
        if (!url.startsWith("http://")){
            imgUrl = imgUrl + url;
        }else{
            imgUrl = url;
        }
        c_2<String> request = k.c(context)
                .a(imgUrl).a(originPlaceHolder)
                .b(errorPlaceHolder);
        if (transforms.length > 0){
            request.a(transforms);
        }
        request.a(imageView);
    }
}
