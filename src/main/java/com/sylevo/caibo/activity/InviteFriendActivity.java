/*
 * Offers an SMS invite entry. Tapping it first checks that the current account has a bound mobile
 * and has passed authentication; if either is missing, it calls verifyIdentityAccess from the
 * NeedIdentityActivity base. When both hold, it opens SMSInviteActivity on API level 7 or above,
 * otherwise OldSMSInviteActivity, and records click event 149.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.log.Logger;

import java.lang.reflect.Field;

public class InviteFriendActivity extends NeedIdentityActivity implements
		View.OnClickListener {
	boolean notBindMobile;
	boolean notAuthenticated;

	/**
	 * Builds an explicit intent that callers use to open this screen.
	 */
	public static Intent createIntent(Context ctx) {
		Intent intent = new Intent();
		intent.setClass(ctx, InviteFriendActivity.class);
		return intent;
	}

	@Override
	public void NeedResend(int retCode, Message msg) {
	}

	@Override
	public void ResponseError(int retCode, Message msg, boolean isTimeout) {
	}

	@Override
	public void ResponseSuccess(int retCode, Message msg) {
		// Every response is passed on to the base class.
		super.ResponseSuccess(retCode, msg);
	}

	TextView inviteSmsView;

	public void initViews() {
		inviteSmsView = (TextView) findViewById(R.id.invitefriend_sms);
		inviteSmsView.setOnClickListener(this);
		setTitle("邀请好友");
	}

	/**
	 * Reads Build.VERSION.SDK_INT through reflection. If reading the value throws
	 * IllegalArgumentException or IllegalAccessException, 0 is returned, and onClick then chooses
	 * the older invite screen.
	 */
	public int getSdkVersion() {
		Field SDK_INT = null;
		try {
			SDK_INT = Build.VERSION.class.getField("SDK_INT");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		int sdkinit = 0;
		try {
			sdkinit = (Integer) SDK_INT.get(new Build.VERSION());
			Logger.log("verson", "" + sdkinit);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return sdkinit;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(inviteSmsView)) {
			// Both flags are read again on each click, so a binding or authentication done in
			// between takes effect.
			notBindMobile = !CaiboApp.getInstance().getCurrentAccount()
					.isBindMobile();
			notAuthenticated = !CaiboApp.getInstance().getCurrentAccount()
					.isAuthentication();
			if (notBindMobile || notAuthenticated) {
				verifyIdentityAccess((byte) 52, (byte) 3);
			} else {
				if (getSdkVersion() >= 7) {
					Intent intent = new Intent();
					intent.setClass(InviteFriendActivity.this,
							SMSInviteActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(InviteFriendActivity.this,
							OldSMSInviteActivity.class);
					startActivity(intent);
				}
				doMobClick(ClickEventUtil.buildEvent(149, ""));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invitefriend);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setRighttButtonVisiable(false);
		initViews();
	}
}
