/*
 * Routes the user on launch without showing any content of its own. A user who is not signed in
 * goes to the login screen, a fully verified user goes to the application list, and any other user
 * starts identity verification. Website logins verify through a password dialog, while other login
 * types call requestUserInfo automatically. A single password-error dialog is kept and reused
 * across failures.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.PasswordInputDialog;

/**
 * 透明activity，用于访问用户身份验证接口
 */
public class TransparentActivity extends NeedIdentityActivity {

    @Override
    public void ResponseSuccess(int requestCode, Message msg) {
        super.ResponseSuccess(requestCode,msg);
    }
	MessageDialog passwordDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkIdentity();
	}

	/**
	 * 未登录时跳转登录页；已绑定手机且已实名时进入应用列表，否则启动身份验证
	 */
    private void checkIdentity() {
        if (isLogin()) {
        	// bind is true when the mobile is not bound and authenti is true when the account is
        	// not authenticated; either one sends the user to verification with type 51.
        	boolean bind = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
        	boolean authenti = !CaiboApp.getInstance().getCurrentAccount()
					.isAuthentication();
			if (bind || authenti) {
				startVerification((byte) 51);
			} else {
				startActivity(new Intent(this, ApplicationListActivity.class));
				// finish() follows each launch, so this screen is removed and Back does not return
				// to it.
				overridePendingTransition(-1,-1);
				finish();
			}
        }
        else {
        	startActivity(new Intent(this, LoginActivity.class));
        	overridePendingTransition(-1,-1);
			finish();
        }
    }

	@Override
	public void showPasswordErrorDialog() {
		// The dialog is created once and reused; the isDialogShowing check stops a second show
		// while it is already open.
		if (passwordDialog == null) {
			passwordDialog = new MessageDialog(this,
					2, new TransparentResultListener(
							this), "提示", "您输入的密码不正确");
		}
		if (!passwordDialog.isDialogShowing()) {
			passwordDialog.show();
		}
	}

    @Override
    protected void showVerifyMessageDialog(String text) {
		if (getLoginType().equals("0")) {// 网站登陆，弹出密码框
			PasswordInputDialog dialog = new PasswordInputDialog(
					appContext, new TransparentActionListener(this), text);
			dialog.show();
		}
		else {// 第三方登陆：自动验证
			requestUserInfo("","1");
		}
    }

	/**
	 * 启动用户身份验证
	 */
	private void startVerification(byte type) {
		userGestureState = type;
		if (getLoginType().equals("0")) {// 网站登陆，弹出密码框
			verifyIdentityAccess(type,(byte)3);
		} else {// 第三方登陆：自动验证
			requestUserInfo("","1");
		}
	}
}
