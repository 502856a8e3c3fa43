package com.zentarex.common.util;

import android.content.Context;

import com.sylevo.caibo.activity.AppSettings;
import com.zentarex.common.net.HttpConnection;
import com.zentarex.common.util.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Downloads the remote config texts (master, lottery hall, buy config) and keeps each in the app
 * settings under its file name without extension, e.g. ".../lotteryhall.txt" under "lotteryhall".
 * Runs on the caller's (worker) thread; a failed download keeps the stored text.
 */
public class ConfigLoader {

	public static void loadMasterConfig(String url, Context context) {
		load(url, context);
	}

	public static void loadLotteryHallConfig(String url, Context context, int type) {
		load(url, context);
	}

	public static void loadBuyConfig(String url, Context context, int type) {
		load(url, context);
	}

	private static void load(String url, Context context) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		if (name.indexOf('.') > 0) {
			name = name.substring(0, name.indexOf('.'));
		}
		try {
			HttpConnection connection = new HttpConnection(url, "GET");
			if (connection.execute() != 200) {
				return;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			AppSettings.setSettingString(context, name, out.toString("UTF-8"));
		} catch (Exception e) {
			Logger.e("ConfigLoader", "load " + url + " failed: " + e);
		}
	}
}
