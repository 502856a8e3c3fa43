/*
 * On each onResume the screen refills or clears the user name and balance, and shows any stored
 * red packet once. With a login it sends request 1601 for the points and fetches the account info
 * through an Rx call whose result sets the balance. ResponseSuccess stores the points from the
 * 1601 reply, and the points entry later passes them on. Entry clicks go through onClick, which
 * first sends a user without a login to LoginActivity. A MessageCountHandler, given the badge
 * view, is registered with the app under key 5 from onCreate until onDestroy.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshScrollView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibo.model.JifenInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.HongbaoDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的彩票: the account hub. Shows the user and the balance, and leads to the records, recharge,
 * withdrawal, points, joint buys and settings.
 */
public class MyLotteryActivity extends NeedIdentityActivity implements View.OnClickListener {

	Context context;
	/**
	 * Cleared when the account info arrives.
	 */
	boolean isPullRefresh;
	int requestTag;
	TextView userNameText;
	TextView balanceText;
	TextView messageBadge;
	MessageCountHandler messageHandler;
	PullToRefreshScrollView refreshView;
	/** The user's points and their explanation, from the 1601 reply. */
	int integral;
	/**
	 * Stays empty, with integral at 0, until the 1601 reply, so opening the points screen before
	 * then passes "0" and an empty text.
	 */
	String jifenDetail = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylottery_layout);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.mylottery_refresh_view);
		refreshView.getRefreshableView().addView(getLayoutInflater().inflate(R.layout.mylottery_content, null));
		refreshView.setOnRefreshListener(new LotteryRefreshListener(this));
		context = this;
		setTitle("我的彩票");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		userNameText = (TextView) findViewById(R.id.mylottery_username_tv);
		balanceText = (TextView) findViewById(R.id.mylottery_balance_tv);
		messageBadge = (TextView) findViewById(R.id.mylottery_message_num_tv);
		// These nine views go to onClick; the more, about and profile rows have their own
		// listeners.
		int[] entries = {R.id.mylottery_betrecord_rl, R.id.mylottery_cashinfo_rl, R.id.mylottery_tikuan_rl,
				R.id.mylottery_jifen_rl, R.id.mylottery_hemai_rl, R.id.mylottery_recharge_btn,
				R.id.mylottery_drawmoney_btn, R.id.mylottery_scoreshop_rl, R.id.mylottery_raffle_rl};
		for (int id : entries)
			findViewById(id).setOnClickListener(this);
		findViewById(R.id.mylottery_more_rl).setOnClickListener(new MoreItemsClickListener(this));
		// About us (version, service line, update check) leads on to the settings as well.
		findViewById(R.id.mylottery_about_rl).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MyLotteryActivity.this, AboutUsActivity.class));
			}
		});
		findViewById(R.id.mylottery_profile_rl).setOnClickListener(new ProfileCompleteClickListener(this));
		messageHandler = new MessageCountHandler(this, messageBadge);
		// Key 5 must match the unregister call in onDestroy, or the handler stays registered after
		// the screen is gone.
		CaiboApp.getInstance().registerHandler(5, messageHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so a login or recharge done elsewhere shows when the
		// user comes back.
		refreshData();
		showHongbao();
	}

	/**
	 * A red packet the message check stored (six '&' fields, read as HomeActivity reads them) is
	 * shown once; field 3 "2" turns its buttons into the sign-in / complete-profile prompt.
	 */
	void showHongbao() {
		// An empty setting splits into one field, so no dialog is shown.
		String msg = AppSettings.getString(this, "hongbaochecknewmsg", "");
		String[] hongbaomsg = msg.split("&");
		// Any other field count shows nothing, but the stored text is still cleared below.
		if (hongbaomsg.length == 6) {
			// The dialog gets field 0, field 2 and whether field 2 is non-empty, whether field 1
			// is "1", then fields 3 to 5.
			HongbaoDialog dialog = new HongbaoDialog(this, hongbaomsg[0], hongbaomsg[2], !StringUtils.isEmpty(hongbaomsg[2]),
					hongbaomsg[1].equals("1"), hongbaomsg[3], hongbaomsg[4], hongbaomsg[5]);
			dialog.show();
			dialog.handler.sendEmptyMessageDelayed(3, 1000);
			if (hongbaomsg[3].equals("2")) {
				dialog.getButton.setOnClickListener(new LotteryLoginPromptListener(this, dialog));
				dialog.tipGetButton.setOnClickListener(new LotteryLoginPromptAltListener(this, dialog));
			}
		}
		// Cleared after reading, so the same packet, even a malformed one, is not read again on
		// the next resume.
		if (msg.length() > 0) {
			AppSettings.setSettingString(this, "hongbaochecknewmsg", "");
		}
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
			// Ends a pull gesture even though no request is sent.
			refreshView.onRefreshComplete();
			return;
		}
		Account account = CaiboApp.getInstance().getCurrentAccount();
		userNameText.setText(account.nickName);
		// The reply reaches ResponseSuccess as code 1601.
		requestSender.send(getClassName(), PacketFactory.buildPacket1601(getHandler(), getClientInfo(), getUserName()));
		// The fetch runs on an IO thread and its result is delivered on the main thread, where the
		// views can be touched.
		caiboDataManager.getAccountInfo(account.userName)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<PacketResponse>() {
					@Override
					public void call(PacketResponse response) {
						isPullRefresh = false;
						refreshView.onRefreshComplete();
						NewAccountSkimInfo info = NewAccountSkimInfo.parse(response.stream, response.code);
						// Shows the balance followed by 元.
						balanceText.setText(info.accountBalance + "元");
					}
				}, new LotteryErrorSubscriber(this, this));
	}

	@Override
	public void onClick(View v) {
		// Every entry here needs a login; without one the user goes to the login screen and the
		// click is dropped.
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
			// integral is turned into text by string concatenation.
			startActivity(MyJifenDetails.newIntent(this, integral + "", jifenDetail));
		} else if (id == R.id.mylottery_hemai_rl) {
			startActivity(MyHeMaiActivity.createIntent(this, getUserName(), getNickName(), false, getUserID()));
		} else if (id == R.id.mylottery_recharge_btn) {
			startActivity(new Intent(this, RechargeActivity.class));
		} else if (id == R.id.mylottery_drawmoney_btn) {
			startActivity(new Intent(this, DrawMoneyActivity.class));
		} else if (id == R.id.mylottery_raffle_rl) {
			startActivity(new Intent(this, MatchraffleActivity.class));
		} else if (id == R.id.mylottery_scoreshop_rl) {
			// This entry waits for the URL from getScoreShopUrl; errors go to the same
			// LotteryErrorSubscriber as the balance fetch.
			caiboDataManager.getScoreShopUrl(getUserName()).subscribe(new ScoreShopUrlCallback(this),
					new LotteryErrorSubscriber(this, this));
		}
	}

	/**
	 * Completing the profile needs the password first (site login) or a silent user-info check
	 * (other logins); the 118 reply then routes to the identity/mobile completion screen.
	 */
	void startCompleteInfo(byte requestId) {
		// Stored before either path starts.
		userGestureState = requestId;
		if (getLoginType().equals("0")) {
			verifyIdentityAccess(requestId, (byte) 2);
		} else {
			requestUserInfo("", "1");
		}
	}

	@Override
	public void ResponseSuccess(int methodCode, Message msg) {
		// super runs first, so the base class handles the replies it knows before the 1601 case.
		super.ResponseSuccess(methodCode, msg);
		if (methodCode == 1601) {
			// For code 1601, msg.obj is taken to be a JifenInfo.
			integral = ((JifenInfo) msg.obj).integral;
			jifenDetail = ((JifenInfo) msg.obj).detail;
		}
	}
}
