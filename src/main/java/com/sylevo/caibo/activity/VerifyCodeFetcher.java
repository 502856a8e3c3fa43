/*
 * Fetches the verification image for activity.nickName, URL-encoded as UTF-8, from the address
 * ServerConfig.host returns. It decodes the body with BitmapFactory and posts the Bitmap to
 * activity.infoHandler with what 0. Any exception is only printed, so a failed fetch sends no
 * message, while an undecodable body still sends one carrying null.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.sylevo.caibo.ServerConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Loads the server verification image off the UI thread and hands it to infoHandler.
 */
class VerifyCodeFetcher implements Runnable {

	final MyIdentityInfoActivity activity;

	VerifyCodeFetcher(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(ServerConfig.host("http://api.lottery.example/servlet/verifyCode?nickName="
					+ URLEncoder.encode(activity.nickName, "UTF-8")));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			Message.obtain(activity.infoHandler, 0, bitmap).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
