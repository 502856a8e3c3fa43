/*
 * Confirms and submits a win/draw/lose match-pool bet for either the 14-match game or the pick-9
 * game, chosen by the type passed in the launch bundle. onCreate restores the bundle, which fixes
 * the lottery id, play code and title, then builds the list of selected matches and the play
 * format. The submit button runs login, identity, agreement, amount and balance checks, then
 * routes to a joint-purchase screen, a ticket check, or a direct request 1332 through placeBet.
 * ResponseSuccess reads the 1332 result code to open the order screen, show a saved-scheme dialog,
 * resubmit with a new token, or report errors. submitMode and isHemai carry the chosen path from
 * the click through to the response.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.core.bean.ForecastBean;
import com.sylevo.core.data.MatchList;
import com.sylevo.message.DetailPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.util.SchemeCodec;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.ZucaiItemAdapter;

import java.util.ArrayList;

/**
 * 胜负彩投注界面
 */
public class ShiSiChangQRActivity extends BaseZuCaiActivity implements
		View.OnClickListener {
	/**
	 * Bundle keys shared by createIntent and restoreArguments; changing one side alone loses the
	 * value.
	 */
	static String EXTRA_SHENGFU_CAI = "shengfucai";
	static String EXTRA_ISSUE = "issu";
	static String EXTRA_SHENGFU_TYPE = "shengfutype";
	static String EXTRA_BET_COUNT = "betcount";
	static String EXTRA_BETTING_SOURCE = "bettingsource";
	int lotteryType;
	MatchList betData;
	String playFormat;
	ZucaiItemAdapter betAdapter;
	String lotteryId;
	String lotteryPlayType;
	public static String TAG_IS_SAVE_BET = "tag_issavebet";
	/**
	 * Upper limit on a bet's total cost checked in onClick, in the same units as totalCost.
	 */
	private int maxBetAmount = 1500000;
	/**
	 * Mode sent with request 1332: every submit click resets it to "1", while the direct path and
	 * the resubmission after code 10 use "0". A bundle value under TAG_IS_SAVE_BET replaces this
	 * starting value.
	 */
	String submitMode = "1";
	/**
	 * Reset to false on each submit click; placeBet and ResponseSuccess read it to choose dialog
	 * texts and the follow-up screen.
	 */
	boolean isHemai = false;


	private View.OnClickListener editClickListener = new ShiSiChangQRRenJiuClickListener(
			this);

	/**
	 * Packs the match list, issue, game type (14 or 9), bet count and auto-follow flag into the
	 * extras that restoreArguments reads back.
	 */
	public static Intent createIntent(Context context, MatchList betData,
			String issue, int shengfuType, int betCount,
			boolean bettingSource, boolean ishemai) {
		Intent intent = new Intent(context, ShiSiChangQRActivity.class);
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_SHENGFU_CAI, betData);
		args.putString(EXTRA_ISSUE, issue);
		args.putInt(EXTRA_SHENGFU_TYPE, shengfuType);

		args.putInt(EXTRA_BET_COUNT, betCount);
		args.putBoolean(EXTRA_BETTING_SOURCE, bettingSource);
		args.putBoolean("ishemai", ishemai);
		intent.putExtras(args);
		return intent;
	}

	private void restoreArguments(Bundle bundle) {
		lotteryType = bundle.getInt(EXTRA_SHENGFU_TYPE);
		betData = (MatchList) bundle.getSerializable(EXTRA_SHENGFU_CAI);
		issueNo = bundle.getString(EXTRA_ISSUE);
		betCount = bundle.getInt(EXTRA_BET_COUNT);
		setTitle("投注详情");
		
		// Maps the game type to lottery id and play code: 14 gives "300"/"01", 9 gives "301"/"02".
		// Any other value leaves both fields unset when setPlanCode and the title lookup run.
		if(lotteryType == 14){
			lotteryId = "300";
			lotteryPlayType="01";
		}else if(lotteryType == 9){
			lotteryId = "301";
			lotteryPlayType="02";
		}
		
		setPlanCode(lotteryId);
		setLotteryConfirmTitle(ChineseNumber.getLotteryName(lotteryId), issueNo);
		setAutoFollow(bundle.getBoolean(EXTRA_BETTING_SOURCE));
		// An optional save-mode string from the caller replaces the default submit mode.
		if (!StringUtils.isEmpty(bundle.getString(TAG_IS_SAVE_BET)))
			submitMode = bundle.getString(TAG_IS_SAVE_BET);

	}

	/**
	 * Shows a progress dialog matching submitMode, then sends request 1332, whose reply arrives in
	 * ResponseSuccess or ResponseError. In mode "0" the text says betting only when isoVersion is
	 * "1" and isHemai is false, and saving otherwise.
	 */
	void placeBet(String lotteryId, String lotteryType,
			String lotteryCode, int totalCost, byte buyType, String issueno,
			byte openMode, short multiplier) {
		if (submitMode.equals("0")) {
			if (isoVersion.equals("1") && !isHemai)
				showManyPostDialog(ShiSiChangQRActivity.this, "正在投注,请稍候......");
			else
				showManyPostDialog(ShiSiChangQRActivity.this, "正在保存,请稍候......");
		} else
			showDialog(ShiSiChangQRActivity.this, "正在投注,请稍候......");
		requestSender.send(getClassName(), PacketFactory.buildPacket1332(
				getHandler(), getClientInfo(), lotteryId, lotteryType,
				issueno, lotteryCode, totalCost, buyType, openMode, multiplier,
				0,submitMode));
	}

	/**
	 * Remembers the gesture type, then verifies identity when the login type is "0", or requests
	 * user info for any other login type.
	 */
	void setBetType(byte userGestureType) {
		userGestureState = userGestureType;
		if (getLoginType().equals("0")) {
			verifyIdentityAccess(
					userGestureType,
					(byte) 2);
		} else {
			requestUserInfo("", "1");
		}

	}

	private void initViews4() {

		// Auto-follow screens get edit and home title buttons instead of save and back; onKeyDown
		// also blocks the back key for them.
		if (!isAutoFollow()) {
			setTitleRightButton("保存", new ShiSiChangQRSaveClickListener(this));
			setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		} else {
			setTitleLeftButton("编辑", editClickListener);
			setTitleRightButton("首页", titleRightClickListener);
		}
		if (isoVersion.equals("0")) {
			submitButton.setText("预约");
		} else {
			submitButton.setText("预约");
		}
		betAdapter = new ZucaiItemAdapter(this, getSelectedItems());
		selectBallList.setAdapter(betAdapter);
		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// A single bet uses format "01#", several bets use "02#".
		playFormat = betCount == 1 ? "01#" : "02#";

		// 任选9选中超过9场时按复式格式提交
		if (lotteryType == 9) {
			// Example: a pick-9 list where 11 matches have any outcome chosen counts 11, so the
			// format becomes "03#".
			int count = 0;
			for (int i = 0; i < betData.items.size(); i++) {
				ForecastBean bean = betData.items.get(i);
				if (bean.winSelected || bean.drawSelected
						|| bean.loseSelected) {
					count++;
				}
			}
			if (count > 9) {
				playFormat = "03#";
			}
		}

		expectedBonusView.setVisibility(View.GONE);
		loadBetData();
	}

	/**
	 * Keeps only matches with at least one of win, draw or lose chosen, in list order; the adapter
	 * shows just these.
	 */
	private ArrayList<ForecastBean> getSelectedItems() {
		ArrayList<ForecastBean> items = new ArrayList<ForecastBean>();
		for (int i = 0; i < betData.items.size(); i++) {
			ForecastBean bean = betData.items.get(i);
			if (bean.winSelected || bean.drawSelected || bean.loseSelected) {
				items.add(bean);
			}
		}
		return items;
	}

	@Override
	public void NeedResend(int id, Message msg) {
		// Only request 1332 is resent, using the packet stored under its id; a missing stored
		// request is ignored.
		super.NeedResend(id, msg);
		RequestBean bean = getRequestBean(id);
		if (bean == null)
			return;

		if (id == 1332) {
			DetailPacket packet = (DetailPacket) bean;
			requestSender.send(getClassName(), packet);
		}
	}

	@Override
	public void ResponseError(int id, Message msg, boolean needResend) {
		super.ResponseError(id, msg, needResend);
		if (id == 1332) {
			showToast("投注失败..");
		}
	}

	@Override
	public void ResponseSuccess(int id, Message msg) {
		super.ResponseSuccess(id, msg);
		if (id == 1332) {
			BetOrder bean = (BetOrder) msg.obj;
			// Code 0 means accepted. An order flag of "0" on a non-joint bet goes straight to the
			// order screen. Otherwise the cache is cleared and the balance reduced when not joint
			// and isoVersion is not "1", then either the order screen or the saved-scheme dialog
			// with draw and payout times follows.
			if (bean.code == 0) {
				if (!TextUtils.isEmpty(bean.orderFlag)
						&& bean.orderFlag.equals("0") && !isHemai) {
					startActivity(CommitOrderActivity.buildIntent(appContext, ""
							+ totalCost, "" + roundedBalance,
							bean.orderId, lotteryType == 14?"300":"301"));
				} else {
					if (!isHemai && !isoVersion.equals("1")) {
						showToast(bean.message);
						clearCache(lotteryType == 14?"300":"301",
								issueNo,
								ShengfuRenJiuActivity.buyType);
						// Deducts the cost from the locally held balance before displaying it.
						balance -= (double) totalCost;
						showBalance(balance);
						setResult(Activity.RESULT_OK);
					}
					String openTime = bean.drawTime;
					String winTime = bean.payoutTime;
					// Labels are added only when the server sent a time, so an empty value stays
					// empty.
					if (!StringUtils.isEmpty(openTime)) {
						openTime = "预计开奖时间： " + openTime;
					}
					if (!StringUtils.isEmpty(winTime)) {
						winTime = "预计派奖时间： " + winTime;
					}
					if (isoVersion.equals("1") && !isHemai) {
						startActivity(CommitOrderActivity.buildIntent(appContext, ""
								+ totalCost, "" + roundedBalance,
								bean.orderId,lotteryType == 14?"300":"301"));
					} else
						showSchemeSaved(new ShiSiChangQRPurchaseCallback(
								this, bean), openTime, winTime, isHemai);
				}

			} else if (bean.code == 10) {
				// With isoVersion "1" the bet is resent in mode "0" with the incremented token
				// appended to the issue: if tokenCounter was 1, it becomes 2 and the issue gets
				// "@2". Without it a repeat-bet dialog appears, and joint bets just report as
				// already saved.
				if (!isHemai) {
					if (isoVersion.equals("1")) {
						tokenCounter++;
						submitMode = "0";
						String lotteryCode = SchemeCodec.encode(playFormat,
								betData);
						placeBet(lotteryId + "$" + initViews(),
								lotteryPlayType, lotteryCode,
								totalCost, (byte) 0, issueNo
										+ "@" + tokenCounter, openMode,
								unitMultiplier);
					} else
						showRepeatBetDialog();
				} else
					showToast("该方案已保存");
			} else if (bean.code == 2) {
				// Code 2 opens the insufficient-funds dialog and code 9 a web page; any other code
				// shows the server message, and code 4 also shows the issue error.
				showNotEnoughMoneyDialog(getHandler(), this);
			} else if (bean.code == 9) {
				startActivity(CustomWebActivity
						.createIntent(this));
			} else {
				showToast(bean.message);
				if (bean.code == 4) {
					showIssueError(bean.issueError);
				}
			}

		}

	}

	@Override
	protected void onLotteryCodeReady(String lotteryCode) {
		// Stops with a recharge prompt when the cost exceeds the balance; otherwise the ready code
		// is appended to the issue number, and the lottery id field becomes the id plus "$" and
		// the last match id.
		if (totalCost > balance) {
			showRechargeDialog(ShiSiChangQRActivity.this);
			return;
		}

		String schemeCode = SchemeCodec.encode(playFormat, betData);
		placeBet(lotteryId + "$" + initViews(),lotteryPlayType,
				schemeCode, totalCost, (byte) 0, issueNo + lotteryCode,
				openMode, unitMultiplier);
	}

	@Override
	public void loadBetData() {
		showBetSummary(betCount, unitMultiplier);
	}

	/**
	 * Returns the match id of the last item in the bet list, or an empty string when the list is
	 * empty; bets send it after "$" in the lottery id.
	 */
	public String initViews() {
		String tmpResult = "";
		int size = betData.items.size();
		if (size > 0)
			tmpResult = betData.items.get(size - 1).matchId;
		return tmpResult;

	}

	/**
	 * Builds, but does not show, the prompt asking the user to complete personal details; onClick
	 * shows it when authentication or mobile binding is missing.
	 */
	public MessageDialog showConfirmDialog() {
		MessageDialog showConfirmDialog = new MessageDialog(appContext, 1,
				new ShiSiChangQRActionCallback(this), "提示",
				"为了更好的保护您的购彩信息，请先完善您的个人信息");
		showConfirmDialog.setCancelText("取消");
		showConfirmDialog.setConfirmText("完善信息");
		return showConfirmDialog;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		if (view.equals(submitButton)) {
			// Each submit click starts as a normal, non-joint bet; later branches may switch
			// submitMode to "0".
			submitMode = "1";
			isHemai = false;
			if (!isLogin()) {
				Intent intent = new Intent(appContext, LoginActivity.class);
				// Request code 12 brings the login screen's result back to this activity.
				startActivityForResult(intent, 12);
				return;
			}
			if (isAuthenticated() && isMobileBound()) {
				// When the agreement arrow is hidden the user is asked to accept the user
				// agreement first.
				if (arrowImage.getVisibility() == View.GONE) {
					showToast("请同意示例平台用户协议");
					return;
				}
				// Checks run in order: the 100,000 scheme limit, then maxBetAmount, then the
				// rounded balance, so a cost of 120,000 stops at the first dialog.
				if (totalCost > 100000) {
					MessageDialog maxDialog = new MessageDialog(appContext, 2,
							new ShiSiChangQREmptyCallback(this), "提示",
							"方案金额不能超过10万");
					maxDialog.show();
					return;
				}
				if (totalCost > maxBetAmount) {
					showToast("投注总金额不能超过150万.");
				} else if (totalCost > roundedBalance) {
					MessageDialog dialog = new MessageDialog(
							ShiSiChangQRActivity.this,
							new ShiSiChangQRRechargeCallback(this));
					dialog.setTitleText("");
					dialog.setMessageText("余额不足是否充值");
					dialog.setConfirmText("确定");
					dialog.show();
				} else if (jointCheckBox.isChecked()) {
					if (!StringUtils.isEmpty(lotteryId)
							&& lotteryId.equals("300")) {
						MobclickAgent.onEvent(
								appContext,
								"event_goucai_hemai_faqi_caizhong", "胜负彩");
					} else if (!StringUtils.isEmpty(lotteryId)
							&& lotteryId.equals("301")) {
						MobclickAgent.onEvent(
								appContext,
								"event_goucai_hemai_faqi_caizhong", "任选9");
					}
					String lotteryCode = SchemeCodec.encode(playFormat,
							betData);
					startActivityForResult(
							!isAutoFollow() ? BuyTogetherDetailActivity.createIntent(
									ShiSiChangQRActivity.this,
									String.valueOf(totalCost), balance + "",
									lotteryId, lotteryPlayType,ShengfuRenJiuActivity.buyType,
									lotteryCode, issueNo, unitMultiplier, "",
									false, initViews()) : BuyTogetherDetailActivity
									.createIntent(ShiSiChangQRActivity.this,
											String.valueOf(totalCost),
											balance + "", lotteryId, lotteryPlayType,
											ShengfuRenJiuActivity.buyType, lotteryCode, issueNo,
											unitMultiplier, "", true, initViews()),
							1);

					if (!StringUtils.isEmpty(lotteryId)
							&& lotteryId.equals("300")) {
						MobclickAgent.onEvent(appContext,
								"event_goucai_touzhu_hemai_caizhong", "胜负彩");
					} else if (!StringUtils.isEmpty(lotteryId)
							&& lotteryId.equals("301")) {
						MobclickAgent.onEvent(appContext,
								"event_goucai_touzhu_hemai_caizhong", "任选9");
					}
				} else {
					if (!StringUtils.isEmpty(lotteryId)
							&& lotteryId.equals("300")) {
						MobclickAgent.onEvent(appContext,
								"event_goucai_touzhu_caizhong", "胜负彩");
					} else if (!StringUtils.isEmpty(lotteryId)
							&& lotteryId.equals("301")) {
						MobclickAgent.onEvent(appContext,
								"event_goucai_touzhu_caizhong", "任选9");
					}
					// Without isoVersion "1" a ticket check runs first; with it the bet goes
					// straight to request 1332 in mode "0" with "@1" appended to the issue.
					if (!isoVersion.equals("1"))
						verifyTicket();
					else {
						submitMode = "0";
						String lotteryCode = SchemeCodec.encode(playFormat,
								betData);
						placeBet(lotteryId + "$" + initViews(),
								lotteryPlayType, lotteryCode,
								totalCost, (byte) 0, issueNo + "@1",
								openMode, unitMultiplier);
					}
				}
			} else {
				showConfirmDialog().show();
			}
		} else if (view.equals(getLeftButton())) {
			// The left title button returns result code 1 and closes the screen.
			setResult(1);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The multiplier cap is set before the bundle is read. initViews4 needs betData,
		// lotteryType, betCount and the auto-follow flag from restoreArguments, so these calls
		// must keep this order.
		setMaxMultiplier((short) 99);
		restoreArguments(getIntent().getExtras());
		initViews4();
		// Bet info is fetched only for logged-in users.
		if(isLogin()){
			requestBetInfo();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning without calling super for back in auto-follow mode keeps the default back
		// handling from running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isAutoFollow()) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Requests a new token (request 1623) for the current user name; ResponseSuccess in this class
	 * acts only on 1332.
	 */
	public void nextToken() {
		String userId = getUserName();
		requestSender.send(getClassName(), PacketFactory
				.buildPacket1623(getHandler(), getClientInfo(), userId));
	}
}
