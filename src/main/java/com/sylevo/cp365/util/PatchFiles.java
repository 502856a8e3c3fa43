/*
 * Chooses where the patch file and its folder live: under the external storage root when it is
 * mounted, and under the app cache directory otherwise. Both methods test the storage state the
 * same way, so the returned file lies inside the returned directory. Neither method creates
 * anything on disk.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PatchFiles {
	/**
	 * 获取补丁包路径
	 * <p/>
	 * 优先获取sd卡路径，无sd卡获取app缓存目录
	 */
	public static File getPatchFile(Context context) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return new File(Environment.getExternalStorageDirectory(),
					"/sylevo/andfix/com.sylevo.caibowin/fix_android_3.6.apatch");
		} else {
			return new File(context.getCacheDir(), "/andfix/fix_android_3.6.apatch");
		}
	}

	public static File getPatchDir(Context context) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return new File(Environment.getExternalStorageDirectory(),
					"/sylevo/andfix/com.sylevo.caibowin");
		} else {
			return new File(context.getCacheDir(), "/andfix");
		}
	}
}
