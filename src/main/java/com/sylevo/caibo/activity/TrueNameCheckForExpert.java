/*
 * Checks on create whether the user is authenticated. If not, it shows a tip dialog asking them to
 * complete their personal info; if so, the activity finishes at once. startVerification stores the
 * gesture type and picks password or automatic verification based on the login type.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import com.zentarex.control.MessageDialog;

/**
 * 综合身份验证类<br>
 * 专家认证等操作时用到
 */
public class TrueNameCheckForExpert extends NeedIdentityActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!isAuthenticated()) {
			// 提示用户先填写身份信息
			showGestureLockTipDialog().show();
		} else {
			finish();
		}
	}

	/**
	 * 创建提示完善个人信息的对话框
	 */
    public MessageDialog showGestureLockTipDialog() {
    	  MessageDialog dialog = new MessageDialog(
    	  appContext, 1, new TrueNameResultListener(
    	  this), "提示",
    	  "为了更好的保护您的购彩信息，请先完善您的个人信息");
    	  dialog.setCancelText("取消");
    	  dialog.setConfirmText("完善信息");
    	  return dialog;
    }

	/**
	 * 启动用户身份验证
	 */
	void startVerification(byte type) {
		userGestureState = type;
		if (getLoginType().equals("0")) {// 网站登陆，弹出密码框
			verifyIdentityAccess(type,(byte)2);
		} else {// 第三方登陆：自动验证
			requestUserInfo("","1");
		}
	}

}
