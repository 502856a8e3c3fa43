/*
 * Glide-based image loading helpers, plus a lookup for the cache directory. loadImage,
 * loadImageWithTransforms and loadImageNoPlaceholder return early for a null context or url, then
 * pass the url to Glide with placeholder and error images; they differ in bitmap decoding and in
 * which transformations apply. loadTweetImage first needs the display size. It takes the size from
 * the caller's map, or has ImageSizeFunc measure it on the io scheduler and store it there, and
 * then ImageLoadAction loads the image at that size on the main thread.
 */
package com.sylevo.cp365.util;

import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.caibodata.TweetImageWidthHeight;
import com.sylevo.cp365.util.transformation.ImageTransformation;
import com.sylevo.cp365.util.transformation.RoundedCornersTransformation;

import java.io.File;
import java.util.HashMap;

import rx.schedulers.Schedulers;

public class ImageLoader {



    /**
     * Synchronized on the class, so concurrent callers check and create the directories one at a
     * time. With external storage mounted the result is sylevo/caibo/cache under its root;
     * otherwise it is cache under the app cache directory.
     */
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
        Glide.with(context)
                .load(imgUrl)
                .asBitmap()
                .placeholder(originImage)
                .error(errorImage)
                .transform(new BitmapTransformation[] {new ImageTransformation(context)})
                .into(imageView);
    }

    public static void loadImageWithTransforms(Context context,
                                               String url, ImageView imageView,int originPlaceHolder,int errorPlaceHolder,
                                               BitmapTransformation... transforms) {
        if (context == null || url==null){
            return;
        }
        String imgUrl = "";
        if (!url.startsWith("http://")){
            imgUrl = imgUrl + url;
        }else{
            imgUrl = url;
        }
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(imgUrl)
                .placeholder(originPlaceHolder)
                .error(errorPlaceHolder);

        // An empty transforms list falls back to rounded corners, so every request from here gets
        // some transformation.
        if (transforms.length == 0) {
            transforms = new BitmapTransformation[] {
                    new RoundedCornersTransformation(context)
            };
        }
        request.transform(transforms);
        request.into(imageView);

    }

    // 加载推文图片
    public static void loadTweetImage(final Context context, String url, final ImageView imageView,
                                      final HashMap<String, TweetImageWidthHeight> sizes) {
        // Unlike the other loaders, an empty url also returns early here. sizes must not be null,
        // because it is read below.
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
        rx.Observable<TweetImageWidthHeight> observable;
        // A cached size is emitted straight away. Otherwise ImageSizeFunc downloads and measures
        // the image on an io thread and stores the result in sizes.
        if (sizes.containsKey(imgUrl)) {
            observable = rx.Observable.just(sizes.get(imgUrl));
        } else {
            observable = rx.Observable.just(imgUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new ImageSizeFunc(context, sizes, imgUrl));
        }
        // In both cases the size reaches ImageLoadAction on the main thread; errors go to
        // EmptyErrorAction, so a failure leaves the view as it was.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageLoadAction(context, imgUrl, imageView), new EmptyErrorAction());
    }


    public static void loadImageNoPlaceholder(Context context, String url, ImageView imageView,
                                              int originPlaceHolder, int errorPlaceHolder,
                                              BitmapTransformation... transforms) {
        if (context == null || url==null){
            return;
        }
        String imgUrl = "";
        if (!url.startsWith("http://")){
            imgUrl = imgUrl + url;
        }else{
            imgUrl = url;
        }
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(imgUrl).placeholder(originPlaceHolder)
                .error(errorPlaceHolder);
        // Unlike loadImageWithTransforms, an empty list here applies no transformation, and the
        // request is not forced to a bitmap.
        if (transforms.length > 0){
            request.transform(transforms);
        }
        request.into(imageView);
    }
}
