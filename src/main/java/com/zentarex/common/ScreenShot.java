/*
 * Captures the window, a View or a ScrollView into a bitmap and writes it as a PNG into the
 * directory from ImageUtils.getCameraDir. When external storage is mounted, it also registers the
 * file with MediaStore so galleries list it. Each public shot overload builds a timestamped file
 * name, calls the matching private takeScreenShot, then savePic. Each returns the absolute path
 * whether or not the write succeeded.
 */
package com.zentarex.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore.Images;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import com.zentarex.common.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenShot {
	
	// 将截取的屏幕图片保存到文件
	private static void savePic(Bitmap bp, String strFileName) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(strFileName);
			
			if (null != fos) {
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				bp.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 截取
	public static String shot(Activity a) {
		File dirFile = ImageUtils.getCameraDir(a);

		// 文件名称
		String fileName = "cp365shot"
				+ new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date())
				+ ".png";
		// Names carry only whole seconds, so two shots in the same second get the same file and
		// the later write replaces the earlier one.
		File myCaptureFile = new File(dirFile, fileName);
		Bitmap bitmap = takeScreenShot(a);
		savePic(bitmap, myCaptureFile.getAbsolutePath());
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			ContentResolver cr = a.getContentResolver();
			Uri url = Images.Media.EXTERNAL_CONTENT_URI;
			ContentValues values = new ContentValues(4);
			values.put(Images.Media.TITLE, fileName);
			values.put(Images.Media.DISPLAY_NAME, fileName);
			values.put(Images.Media.MIME_TYPE, "image/png");
			// DATA holds the absolute path so the media provider entry points at the file just
			// written.
			values.put(Images.Media.DATA, myCaptureFile.getAbsolutePath());
			cr.insert(url, values);

		}
		// The bitmap is recycled only after savePic has written it.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return myCaptureFile.getAbsolutePath();
	}
	
	// 截取view的屏幕
		public static String shot(Activity a,View view,int h) {
			File dirFile = ImageUtils.getCameraDir(a);

			// 文件名称
			String fileName = "cp365shot"
					+ new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date())
					+ ".png";
			File myCaptureFile = new File(dirFile, fileName);
			Bitmap bitmap =takeScreenShot(view,h);
			savePic(bitmap, myCaptureFile.getAbsolutePath());
			if (android.os.Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
			   ContentResolver cr=a.getContentResolver();
				Uri url=Images.Media.EXTERNAL_CONTENT_URI;
				ContentValues values=new ContentValues(4);
				values.put(Images.Media.TITLE, fileName);
				values.put(Images.Media.DISPLAY_NAME, fileName);
				values.put(Images.Media.MIME_TYPE, "image/png");
				values.put(Images.Media.DATA, myCaptureFile.getAbsolutePath());
				cr.insert(url, values);
			}
			return myCaptureFile.getAbsolutePath();
		}
		
		// 截取scrollview的屏幕
		public static String shot(Activity a,ScrollView view,int h) {
			File dirFile=ImageUtils.getCameraDir(a);
			String fileName = "cp365shot"
					+ new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date())
					+ ".png";
			File myCaptureFile=new File(dirFile,fileName);
			// view is typed ScrollView here, so Java picks the ScrollView overload of
			// takeScreenShot.
			Bitmap bitmap =takeScreenShot(view,h);
			savePic(bitmap, myCaptureFile.getAbsolutePath());
			// 保存到media中
			if (android.os.Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				ContentResolver cr = a.getContentResolver();
				Uri url = Images.Media.EXTERNAL_CONTENT_URI;
				ContentValues values = new ContentValues(4);
				values.put(Images.Media.TITLE, fileName);
				values.put(Images.Media.DISPLAY_NAME, fileName);
				values.put(Images.Media.MIME_TYPE, "image/png");
				values.put(Images.Media.DATA, myCaptureFile.getAbsolutePath());
				cr.insert(url, values);
			}		
			return myCaptureFile.getAbsolutePath();
		}
	
	// 获取屏幕图片
	private static Bitmap takeScreenShot(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// The drawing cache covers the whole decor view, status bar area included; the crop below
		// removes that area.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();

		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// The visible frame's top gives the status bar height. For example, 50 px on a 1080x1920
		// cache gives a 1080x1870 bitmap starting at y = 50.
		int statusBarHeight = frame.top;
		Log.i("TAG", "" + statusBarHeight);

		// The width comes from the default display, so it must not exceed the cache width or
		// createBitmap rejects the crop.
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();

		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
				width, bitmap.getHeight() - statusBarHeight);
		// The cache is destroyed only after the crop has been taken from it.
		view.destroyDrawingCache();
		return newBitmap;
	}
	
	//截取view
	private static Bitmap takeScreenShot(View view,int h){
		int height=h;
		//创建对应大小的bitmap
		Bitmap bitmap=Bitmap.createBitmap(view.getWidth(),height, Config.ARGB_8888);
		// The bitmap height is the caller's h, not the view's. Content below h is cut off, and a
		// larger h leaves transparent rows.
		final Canvas canvas=new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}
	
	//截取scrollview
	private static Bitmap takeScreenShot(ScrollView view,int h){
		int height=h;
		//创建对应大小的bitmap
		Bitmap bitmap=Bitmap.createBitmap(view.getWidth(),height, Config.ARGB_8888);
		final Canvas canvas=new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}


}
