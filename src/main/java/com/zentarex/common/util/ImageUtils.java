/*
 * Helpers for bitmaps, Picasso image loading and app storage folders. roundCorners clips a bitmap
 * to a rounded rectangle, and RoundedCornerTransform applies it when a loadImage overload uses
 * that transform. The loadImage family turns a relative path into a full URL on one of two fixed
 * hosts. It then adds an optional placeholder, error image, transformation and callback to a
 * Picasso request and sends the result into an ImageView or Target. The directory helpers prefer a
 * folder under external storage when it is mounted and create it if absent; they are static
 * synchronized, so they share one class-wide lock.
 */
package com.zentarex.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
	
	/**
	 * Returns a new ARGB_8888 bitmap of the same size with its corners cut to a radius of round
	 * pixels on both axes; the source is recycled, so callers must not use it afterwards.
	 */
	public static Bitmap roundCorners(Bitmap source, float round) {
		final int w = source.getWidth();
		final int h = source.getHeight();

		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, w, h);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The rounded rectangle only supplies coverage: with SRC_IN the next draw keeps source
		// pixels only where this shape has alpha, so the paint's RGB never shows.
		canvas.drawRoundRect(rectF, round, round, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, rect, rect, paint);
		source.recycle();
		return bitmap;
	}

	/**
	 * Gives external storage/vendorapp/data/cache when external storage is mounted, else the app
	 * cache dir plus cache, creating missing folders on the way.
	 */
	public static synchronized File getDiskCacheDir(Context context) {
		File cachePath;
		// Use a folder on external storage when it is mounted,
		// otherwise use the internal cache dir
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File externalStorageDir = Environment.getExternalStorageDirectory();
			cachePath = new File(externalStorageDir, "/vendorapp/data");
			if (!cachePath.exists())
				cachePath.mkdirs();
		} else {
			cachePath = context.getCacheDir();
		}
		// The leading slash in the child name does not make it absolute; File joins it under
		// cachePath.
		File cacheDir = new File(cachePath, "/" + "cache");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	/**
	 * Loads a drawable resource with no placeholder or error image; the transformation is applied
	 * only when non-null.
	 */
	public static void loadImage(Context context,int imgId,ImageView view,Transformation transformation){
		RequestCreator requestCreator = Picasso.with(context).load(imgId);
		if (transformation != null) {
			requestCreator.transform(transformation);
		}
		requestCreator.into(view);
	}
	
	public static void loadImage(Context context,String url,ImageView view,int loadingPicture,int failPicture){
		if(context!=null){
			if(url!=null&&!url.startsWith("http://")&&!url.startsWith("https://")){
				url = "http://t.appsite.example"+url;
			}
			RequestCreator creator = Picasso.with(context).load(url);
			// This overload always applies the rounded-corner transform, and -1 for either
			// drawable id leaves that image unset.
			RoundedCornerTransform transform = new RoundedCornerTransform();
			if(loadingPicture!=-1){
				creator.placeholder(loadingPicture);
			}
			if(failPicture!=-1){
				creator.error(failPicture);
			}
			creator.transform(transform);
			creator.into(view);
		}
	}
	
	public static void loadImage(Context context,String url,ImageView view,int pcitureLoading,int pictureError,Transformation transformation){
		// Unlike the overloads on either side, a null url makes this one a no-op rather than a
		// request.
		if(context!=null&&url!=null){
			if(!url.startsWith("http://")&&!url.startsWith("https://")){
				url = "http://t.appsite.example"+url;
			}
			RequestCreator creator = Picasso.with(context).load(url);
			if(pcitureLoading!=-1){
				creator.placeholder(pcitureLoading);
			}
			if(pictureError!=-1)
				creator.error(pictureError);
			if(transformation!=null){
				creator.transform(transformation);
			}
			creator.into(view);
		}
	}
	
	public static void loadImage(Context context,String url,ImageView view,int pcitureLoading,int pictureError,Transformation transformation,Callback callback){
		if(context!=null){
			if(url!=null&&!url.startsWith("http://")&&!url.startsWith("https://")){
				url = "http://t.appsite.example"+url;
			}
			RequestCreator creator = Picasso.with(context).load(url);
			if(pcitureLoading!=-1){
				creator.placeholder(pcitureLoading);
			}
			if(pictureError!=-1){
				creator.error(pictureError);
			}
			if(transformation!=null){
				creator.transform(transformation);
			}
			// The callback is told whether the load into view succeeded or failed.
			creator.into(view,callback);
		}
	}
	
	/**
	 * Delivers the bitmap to a Target instead of a view; a null context or url skips the request.
	 */
	public static void loadImageTarget(Context context,String url,Target target,Transformation transformation){
		if(context!=null&&url!=null){
			if(!url.startsWith("http://")&&!url.startsWith("https://")){
				url = "http://t.appsite.example"+url;
			}
			RequestCreator requestCreator = Picasso.with(context).load(url);
			if(transformation!=null){
				requestCreator.transform(transformation);
			}
			requestCreator.into(target);
		}
	}
	
	/**
	 * Same folder as getDiskCacheDir without the cache child, but returns null when external
	 * storage is not mounted, so callers must check.
	 */
	@SuppressLint("NewApi")
	public static synchronized File getExternalDir(Context context){
		File cache;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File externalStorageDir = Environment.getExternalStorageDirectory();
			cache = new File(externalStorageDir, "/vendorapp/data");
			if (!cache.exists())
				cache.mkdirs();
		} else {
			cache = null;
		}
		return cache;
	}
	
	/**
	 * Same as the six-argument loadImage except that relative paths go to the second host and a
	 * null url is still requested.
	 */
	public static void loadImageAlt(Context context,String url,ImageView view,int pcitureLoading,int pictureError,Transformation transformation){
		if(context!=null){
			if(url!=null&&!url.startsWith("http://")&&!url.startsWith("https://")){
				url = "http://fimg.imagehost.example"+url;
			}
			RequestCreator creator = Picasso.with(context).load(url);
			if(pcitureLoading!=-1){
				creator.placeholder(pcitureLoading);
			}
			if(pictureError!=-1){
				creator.error(pictureError);
			}
			if(transformation!=null){
				creator.transform(transformation);
			}
			creator.into(view);
		}
	}
	
	/**
	 * Returns null unless external storage is mounted and the folder exists after mkdirs.
	 */
	public static synchronized File getExternalCacheDir(Context context){
		File cache;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File externalStorageDir = Environment.getExternalStorageDirectory();
			cache = new File(externalStorageDir, "/vendorapp/data/cache");
			if (!cache.exists())
				cache.mkdirs();
		} else {
			cache = null;
		}
		
		if(cache!=null&&cache.exists()){
			return cache;
		}
		return null;
	}
	
	/**
	 * Returns DCIM/Camera on external storage, or DCIM/Camera under the app cache when storage is
	 * unmounted or the probe below throws IllegalStateException; the folder is created if missing.
	 */
	public static synchronized File getCameraDir(Context context){
		File cache;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File externalStorageDir = Environment.getExternalStorageDirectory();
			cache = new File(externalStorageDir, "/DCIM/Camera");
			// The probe name carries a timestamp to the second, so it rarely matches an existing
			// file.
			String fileName = "appshot"+new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date())+".txt";
			try{
				File f = new File(cache, fileName);
			if (f.exists()) {
				f.delete();
			} 
			}catch(IllegalStateException ex){
				cache = new File(context.getCacheDir(), "/DCIM/Camera");
			}
		} else {
			File cacheDir = context.getCacheDir();
			cache = new File(cacheDir, "/DCIM/Camera");
		}
		if (!cache.exists())
			cache.mkdirs();
		return cache;
	}

}
