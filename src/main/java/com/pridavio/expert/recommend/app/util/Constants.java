/*
 * Keeps app-wide text plus two mutable statics, ACCOUNT_REAL_PAY and SEANSRETURN, that any class
 * can read and overwrite as shared state. The share address is built once at class load by a host
 * helper.
 */
package com.pridavio.expert.recommend.app.util;

public class Constants {
	public static final String STR_NETWORK_ERROR = "网络异常，请稍后重试";
	/** 专家详情分享地址，后接彩种代码 */
	public static final String INFO_SERVER_SHARE_FIGURE_DETAIL =
			com.sylevo.caibo.ServerConfig.host("http://cpapi.service.example/share/figureDetail?lotteryClassCode=");
	/** 账户可用余额 */
	public static String ACCOUNT_REAL_PAY = "0";
	/** 购买方案成功后返回时刷新 */
	public static boolean SEANSRETURN = false;
}
