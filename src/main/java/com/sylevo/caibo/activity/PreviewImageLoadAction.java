/*
 * Shows a downloaded preview in its ImageView. When a file exists, a non-GIF is loaded again from
 * the url as a bitmap sized to the screen width, and a GIF is loaded as an animation with source
 * caching. A null file falls back to the plain image loader with the activity's progress callback.
 */
package com.sylevo.caibo.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylevo.cp365.util.DisplayUtil;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.progress.ImageLoadCallback;

import java.io.File;

import rx.functions.Action1;

class PreviewImageLoadAction implements Action1<File> {

	final PreviewActivity activity;
	final String url;
	final ImageView imageView;

	PreviewImageLoadAction(PreviewActivity activity, String url, ImageView imageView) {
		this.activity = activity;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public void call(File file) {
		if (file != null) {
			if (!activity.isGif) {
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// Only the bounds are decoded, so no pixels are allocated. For example, a 500×1000
				// image on a 1080-pixel-wide screen gives a ratio of 2.16 and a height of 2160.
				opt.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
				float ratio = DisplayUtil.getScreenWidth() * 1f
						/ opt.outWidth;
				int imgHeight = (int) (opt.outHeight * ratio);
				Glide.with(activity)
						.load(url)
						.asBitmap()
						.override(DisplayUtil.getScreenWidth(), imgHeight)
						.listener(new PreviewGlideStringListener(this))
						.into(imageView);
			} else {
				Glide.with(activity).load(url).asGif()
						.diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new PreviewGlideResourceListener(this)).into(imageView);
			}

		} else {
			ImageLoader.loadImageNoPlaceholder(activity, url,
					imageView, -1, -1, new ImageLoadCallback(activity));
		}
	}
	
}
