/*
 * Runs an identity check, then forwards to a cash screen or closes itself. checkIdentity stores
 * the gesture state; for login type "0" it starts verifyIdentityAccess, and other login types
 * request user info instead. Reply 118 to that request decides whether to finish, show the
 * password error dialog or report failure. A successful check reported through onAction opens
 * DrawMoneyActivity or CashInfoActivity.
 */
package com.sylevo.caibo.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.util.Hashtable;

public class ExpertNeedidentifyActivity extends NeedIdentityActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseLayout.titleRightImageButton.setVisibility(View.GONE);
		checkIdentity((byte) 1);
	}
	public void checkIdentity(byte userGestureState){
		this.userGestureState = userGestureState;
		if (getLoginType().equals("0"))
			verifyIdentityAccess(userGestureState, (byte) 2);
		else {
			requestUserInfo("", "1");
		}

	}
	@Override
	public void ResponseError(int nWhat, Message msg, boolean bIsNetError) {
		super.ResponseError(nWhat, msg, bIsNetError);
		finish();
	}

	@Override
	public void ResponseSuccess(int nWhat, Message msg) {
		super.ResponseSuccess(nWhat, msg);
		if (nWhat == 118) {
			if (msg.obj != null) {
				String resultCode = ((Hashtable) msg.obj).get("code").toString();
				// Code "0" finishes unless all of these hold: the first gesture-lock prompt is
				// still due, the gesture status is not 2 and the login type is "0".
				if (resultCode.equals("0")) {
					if (!isFirstShowGestureLockDialog()
							|| getUserGestureStatues() == 2
							|| !getLoginType().equals("0")) {
						finish();
					}
				} else if (resultCode.equals("1")) {
					showPasswordErrorDialog();
				} else {
					showToast("获取用户信息失败，请稍后再试");
					finish();
				}
			}
		}
	}
	@Override
	protected void onAction(int type, Object... values) {
		super.onAction(type, values);
		// values[0] must be present and numeric, or the indexing or parseInt throws. Only 1 acts,
		// and type 2 leaves this activity open.
		Integer reslutCode = Integer.parseInt(values[0].toString());
		if (reslutCode == 1) {
			if (type == 1) {
				Intent intent = new Intent(appContext, DrawMoneyActivity.class);
				MobclickAgent.onEvent(appContext,
						"event_wodecaipiao_tikuan_shurumima");
				startActivity(intent);
				finish();
			} else if (type == 2) {
				startActivity(new Intent(appContext, CashInfoActivity.class));
			}
		}
	}
	@Override
	protected void onPrepareData() {
		super.onPrepareData();
		finish();
	}
	@Override
	protected void onReset() {
		super.onReset();
		finish();
	}
}
