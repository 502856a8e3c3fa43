/*
 * Maps a request error code to a string resource for display, and returns 0 for codes it does not
 * list.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;

public class ErrorMessageMapper {
	
	/**
	 * 根据错误码获得错误信息的字符串资源ID
	 * 
	 * @param errorCode
	 *            错误码
	 * @return 错误信息字符串资源ID
	 */
	public static int getErrorMessageRes(int errorCode ) {
		// Codes 602 and 603 break without reassigning res, so they keep this network-not-connected
		// default.
		int res = R.string.netnotconnection ;
		switch (errorCode ) {
		case -1:
			res = R.string._fail ;
			break ;
		case 601:
			res = R.string.netfail ;
			break ;
		case 602:
		case 603:
			break ;
		case 604:
			res = R.string.server_fail ;
			break ;
		case 605:
			res = R.string.err_notexistsuser;
			break ;
		case 769:
			res = R.string.bindmobilfail;
			break ;
		case 1025:
			res = R.string.bindemailfail;
			break ;
		case 1281:
			res = R.string.trytimeout ;
			break ;
		case 1282:
			res = R.string.getfail ;
			break ;
		case 1283:
			res = R.string.usernothing ;
			break ;
		case 1284:
			res = R.string.mismatching ;
			break ;
		case 1285:
			res = R.string.usernull ;
			break ;
		case 1286:
			res = R.string.numbernull ;
			break ;
		case 26369:
			res = R.string.blogid_not_exist ;
			break ;
		case 99077:
			res = R.string.gethotstarfail ;
			break ;
		case 99589:
			res = R.string.getforcastinfofail ;
			break ;
		case 99845:
			res = R.string.getbetinfofail ;
			break ;
		// Any unlisted code gives 0, and both message loaders skip their toast on 0. For example,
		// 1281 yields trytimeout, but 1280 yields 0 and nothing is shown.
		default:
			res = 0 ;
			break ;
		}
		return res ;
	}
}
