package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.RechargeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的彩票: the account hub. Shows the user and the balance, and leads to the records, recharge,
 * withdrawal, points, joint buys and settings.
 */
public class MyLotteryActivity extends NeedIdentityActivity implements View.OnClickListener {

	Context context;
	boolean isPullRefresh;
	int requestTag;
	TextView userNameText;
	TextView balanceText;
	TextView messageBadge;
	MessageCountHandler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylottery_layout);
		context = this;
		setTitle("我的彩票");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		userNameText = (TextView) findViewById(R.id.mylottery_username_tv);
		balanceText = (TextView) findViewById(R.id.mylottery_balance_tv);
		messageBadge = (TextView) findViewById(R.id.mylottery_message_num_tv);
		int[] entries = {R.id.mylottery_betrecord_rl, R.id.mylottery_cashinfo_rl, R.id.mylottery_tikuan_rl,
				R.id.mylottery_jifen_rl, R.id.mylottery_hemai_rl, R.id.mylottery_recharge_btn,
				R.id.mylottery_drawmoney_btn};
		for (int id : entries)
			findViewById(id).setOnClickListener(this);
		findViewById(R.id.mylottery_more_rl).setOnClickListener(new MoreItemsClickListener(this));
		findViewById(R.id.mylottery_profile_rl).setOnClickListener(new ProfileCompleteClickListener(this));
		messageHandler = new MessageCountHandler(this, messageBadge);
		CaiboApp.getInstance().registerHandler(5, messageHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}

	@Override
	protected void onDestroy() {
		CaiboApp.getInstance().unregisterHandler(5, messageHandler);
		super.onDestroy();
	}

	/**
	 * Reads the account again; without a login the fields stay empty.
	 */
	void refreshData() {
		if (!isLogin()) {
			userNameText.setText("未登录");
			balanceText.setText("");
			return;
		}
		Account account = CaiboApp.getInstance().getCurrentAccount();
		userNameText.setText(account.nickName);
		caiboDataManager.getAccountInfo(account.userName)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<PacketResponse>() {
					@Override
					public void call(PacketResponse response) {
						isPullRefresh = false;
						NewAccountSkimInfo info = NewAccountSkimInfo.parse(response.stream, response.code);
						balanceText.setText(info.accountBalance + "元");
					}
				}, new LotteryErrorSubscriber(this, this));
	}

	@Override
	public void onClick(View v) {
		if (!isLogin()) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		int id = v.getId();
		if (id == R.id.mylottery_betrecord_rl) {
			startActivity(BetRecordNewActivity.newIntent(this, getUserName(), getNickName(), getUserID()));
		} else if (id == R.id.mylottery_cashinfo_rl) {
			startActivity(new Intent(this, CashInfoActivity.class));
		} else if (id == R.id.mylottery_tikuan_rl) {
			startActivity(new Intent(this, TiKuanJiLuActivity.class));
		} else if (id == R.id.mylottery_jifen_rl) {
			startActivity(MyJifenDetails.newIntent(this, "", ""));
		} else if (id == R.id.mylottery_hemai_rl) {
			startActivity(MyHeMaiActivity.createIntent(this, getUserName(), getNickName(), false, getUserID()));
		} else if (id == R.id.mylottery_recharge_btn) {
			startActivity(new Intent(this, RechargeActivity.class));
		} else if (id == R.id.mylottery_drawmoney_btn) {
			startActivity(new Intent(this, DrawMoneyActivity.class));
		}
	}

	/**
	 * Completing the profile needs the password first (site login) or a silent user-info check
	 * (other logins); the 118 reply then routes to the identity/mobile completion screen.
	 */
	void startCompleteInfo(byte requestId) {
		userGestureState = requestId;
		if (getLoginType().equals("0")) {
			verifyIdentityAccess(requestId, (byte) 2);
		} else {
			requestUserInfo("", "1");
		}
	}

	@Override
	public void ResponseSuccess(int methodCode, Message msg) {
		super.ResponseSuccess(methodCode, msg);
	}
}
