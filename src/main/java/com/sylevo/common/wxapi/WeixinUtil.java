package com.sylevo.common.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Shares a picture (a file path) or a text to a WeChat chat or to the WeChat moments, through
 * WeChat's share screens.
 */
public class WeixinUtil {
	private static final String WEIXIN_PACKAGE = "com.tencent.mm";

	private final Context context;
	private final IWXAPI api;

	public WeixinUtil(Context context, IWXAPI api) {
		this.context = context;
		this.api = api;
	}

	/** Whether WeChat is installed. */
	public static boolean checkExists(Context context) {
		return WXAPIFactory.createWXAPI(context, Constants.APP_ID).isWXAppInstalled();
	}

	public void shareToSession(String content) {
		share("com.tencent.mm.ui.tools.ShareImgUI", content);
	}

	public void shareToTimeline(String content) {
		share("com.tencent.mm.ui.tools.ShareToTimeLineUI", content);
	}

	/** An existing file is shared as a picture, anything else as text; nothing when WeChat is missing. */
	private void share(String screen, String content) {
		if (api == null || !api.isWXAppInstalled() || content == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setComponent(new ComponentName(WEIXIN_PACKAGE, screen));
		File file = new File(content);
		if (file.isFile()) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		} else {
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, content);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
