/*
 * Rx action that takes the downloaded file and shows the image in the given view. The image is
 * shown in one of three ways. A GIF URL loads as an animation. A downloaded bitmap loads scaled to
 * the screen width. With no file, the shared ImageLoader fallback is used. The first two attach a
 * listener that hides the progress bar when loading ends. The fallback hides the bar before it
 * starts.
 */
package com.sylevo.caibo.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.util.DisplayUtil;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.progress.ImageLoadCallback;

import java.io.File;

class ImageLoadAction implements rx.functions.Action1 {
    final BlogDetailsActivity activity;
    final String url;
    final ImageView imageView;

    ImageLoadAction(BlogDetailsActivity activity, String url, ImageView imageView) {
        this.activity = activity;
        this.url = url;
        this.imageView = imageView;
    }

    public void loadImage(File file) {
        // The check is case-insensitive on the URL's end, so ".GIF" matches too. The downloaded
        // file is not used for GIFs; Glide loads the URL again with a source disk cache.
        if (url.toLowerCase().endsWith("gif")) {
            com.bumptech.glide.Glide.with(activity)
                    .load(url)
                    .asGif()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.border)
                    .listener(new GifLoadListener(this))
                    .into(imageView);
        } else if (file != null) {
            // With inJustDecodeBounds set, decodeFile fills in only the image's width and height
            // and does not load the pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // The target height keeps the aspect ratio at full screen width. For example, a
            // 540x800 image on a 1080-wide screen gives a ratio of 2.0 and a height of 1600, so
            // the load is overridden to 1080x1600.
            float ratio = DisplayUtil.getScreenWidth() * 1.0f / options.outWidth;
            float height = options.outHeight * ratio;
            com.bumptech.glide.Glide.with(activity)
                    .load(url)
                    .asBitmap()
                    .override(DisplayUtil.getScreenWidth(), (int)height)
                    .dontAnimate()
                    .placeholder(R.drawable.border)
                    .listener(new BitmapLoadListener(this))
                    .into(imageView);
        } else {
            // No file was downloaded, so the bar is hidden before the fallback load, which runs
            // without this class's listeners.
            activity.progressBar.setVisibility(View.GONE);
            ImageLoader.loadImageNoPlaceholder(activity, url, imageView, R.drawable.border, -1, new ImageLoadCallback(activity));
        }
    }

    @Override
    public void call(Object object) {
        loadImage((File)object);
    }
}
