package com.sylevo.common.wxapi;

/**
 * The app's WeChat registration: app id and secret (placeholders, like the partner id in
 * BaseActivity; the real ones come with the WeChat registration of the app).
 */
public class Constants {
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	public static final String AppSecret = "YOUR_WEIXIN_APP_SECRET";
}
