/*
 * Confirms a multi-match bet before it is placed. The launching intent carries the bet count,
 * per-match selections, pass types, issue and play type; onCreate restores them, lists them, and
 * sends a bonus-and-total query, which is 1535 or 1558 depending on the auto-follow flag. A submit
 * tap runs the login, amount, balance and agreement checks. It then opens the joint-purchase
 * screen, calls verifyTicket, or sends a 1332 order through submitBet. ResponseSuccess routes
 * replies by packet id, and the shared betMode and isSaved fields decide the progress text, the
 * order's mode field and how a 1332 reply is handled.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibowin.R;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.message.ContactPacket;
import com.sylevo.message.DetailPacket;
import com.sylevo.message.MatchBetPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.caibo.model.BetQueryResult;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.SchemeCodec;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.BetListAdapter;

import java.util.ArrayList;

public class BeiDanQRActivity extends BaseZuCaiActivity {
	/**
	 * Upper bound on totalCost checked in onClick; a larger total shows a toast and nothing is
	 * sent.
	 */
	private int maxTotalAmount = 200000;

	/**
	 * Packs the values restoreFromBundle reads, using the same key constants, so a key renamed on
	 * one side must be renamed on the other; the two lists go in through putSerializable.
	 */
	public static Intent newIntent(Context context, int betCount,
                                   ArrayList<BallSelectionManager> list,
                                   ArrayList<String> betNumbers, String issueNo, byte playType,
                                   boolean chaodan, boolean isOnline) {
		Intent intent = new Intent(context, BeiDanQRActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(BET_COUNT_KEY, betCount);
		bundle.putSerializable(SELECTED_BALLS_KEY, list);
		bundle.putSerializable(SELECTED_NUMS_KEY, betNumbers);
		bundle.putString(ISSUE_NO_KEY, issueNo);
		bundle.putByte(PLAY_TYPE_KEY, playType);
		bundle.putBoolean(CHAODAN_KEY, chaodan);
		bundle.putBoolean("ishemai", isOnline);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Maps the play type to its type code with BetTypes, then has SchemeCodec encode it with
	 * selectedNums, betList, the bet count and the multiple. The result is the bet content sent in
	 * 1332 orders and passed to the joint-purchase screen, so both lists must already be restored.
	 */
	String buildSchemeCode(byte mPlayType, String mBetCount,
			String mBetMutiple) {
		String tempSeriesType = BetTypes.getTypeCode(mPlayType);
		String mSchemeCode = SchemeCodec.encode(tempSeriesType, selectedNums,
				betList, mBetCount, mBetMutiple, getEncodedPlayType());
		return mSchemeCode;

	}

	/**
	 * Reads the intent extras passed by onCreate. totalCost is betCount times 2 times
	 * unitMultiplier, so 6 bets at multiple 3 cost 36, and unitMultiplier must hold its value
	 * before this runs. betMode is overridden only by a non-empty save tag, so it otherwise stays
	 * "1".
	 */
	private void restoreFromBundle(Bundle savedInstanceState) {
		betCount = savedInstanceState.getInt(BET_COUNT_KEY);
		totalCost = betCount * 2 * unitMultiplier;
		betList = (ArrayList<BallSelectionManager>) savedInstanceState
				.getSerializable(SELECTED_BALLS_KEY);
		selectedNums = (ArrayList<String>) savedInstanceState
				.getSerializable(SELECTED_NUMS_KEY);
		issueNo = savedInstanceState.getString(ISSUE_NO_KEY);
		setPlayType(savedInstanceState.getByte(PLAY_TYPE_KEY));
		// Runs after issueNo is assigned, because the title is built from it.
		setLotteryConfirmTitle(ChineseNumber.getLotteryName("400"), issueNo);
		setAutoFollow(savedInstanceState.getBoolean(CHAODAN_KEY));
		if (!StringUtils.isEmpty(savedInstanceState.getString(SAVE_BET_TAG_KEY))) {
			betMode = savedInstanceState.getString(SAVE_BET_TAG_KEY);
		}
	}

	void submitBet(String planCode, String lotteryType,
			String selectBall, int totalCost, byte fundSource, byte openMode,
			short unitNum, int winstopCost, String token) {
		if (betMode.equals("0")) {
			if (isoVersion.equals("1") && !isSaved) {
				showManyPostDialog(BeiDanQRActivity.this, "正在投注,请稍候......");
			} else {
				showManyPostDialog(BeiDanQRActivity.this, "正在保存,请稍候......");
			}
		} else {
			showManyPostDialog(BeiDanQRActivity.this, "正在投注,请稍候");
		}
		String planCodeNew = planCode + "$" + nextToken();
		requestSender.send(getClassName(), PacketFactory.buildPacket1332(
				getHandler(), getClientInfo(), planCodeNew, lotteryType,
				issueNo + token, selectBall, totalCost, fundSource,
				openMode, unitNum, winstopCost, betMode));
	}

	/**
	 * Sends the 1558 query, used when auto-follow is on, with the selections as option indexes and
	 * a byte multiple.
	 */
	private void submitOrder(String chuanfa, byte ball_count,
			String numberOfBall, String jiandan, String codes, byte multiple) {
		requestSender
				.send(getClassName(), PacketFactory.buildPacket1558(getHandler(),
						getClientInfo(), chuanfa, ball_count, numberOfBall,
						jiandan, multiple, codes, (byte) 2,
						getEncodedPlayType(), issueNo ));
	}

	/**
	 * Sends the 1535 query through sendAlt, used when auto-follow is off. Every "a" and "d" is
	 * stripped from the codes first, and the int multiple is cast to a byte.
	 */
	private void submitOrderAgain(String chuanfa, byte ball_count,
			String numberOfBall, String jiandan, String codes,
			int beishu) {
		requestSender.sendAlt(
				getClassName(),
				PacketFactory.buildPacket1535(getHandler(), getClientInfo(),
						chuanfa, ball_count, numberOfBall, jiandan,
						codes.replace("a", "").replace("d", ""),
						(byte) beishu, "400", BetTypes.getTypeCode(getEncodedPlayType())));
	}

	/**
	 * Walks betList once, building semicolon-joined "code:value" lists, trims the trailing
	 * separator from each, and sends one query chosen by auto-follow. For a match with code M
	 * whose selection yields values "3,1" at indexes "0,2", codes gets "M:3,1;", codesZu gets
	 * "M:0,2;" and allPlatBalls gets "M:1;".
	 */
	private void buildBetParams(ArrayList<BallSelectionManager> betList,
			ArrayList<String> selectedNums) {
		int rows = selectedNums.size();
		byte ball_count = 0;
		int count = betList.size();// 选择了多少盘
		StringBuffer allPlatBalls = new StringBuffer();// 所有玩的球
		StringBuffer numberOfBall = new StringBuffer();
		StringBuffer jiandan = new StringBuffer();// 胆的编码
		StringBuffer codes = new StringBuffer();
		StringBuffer codesZu = new StringBuffer();// 玩法串码
		for (int i = 0; i < count; i++) {// 多场遍历取胆
			BallSelectionManager playtype = betList.get(i);
			// Play types 5 and 10 read the three fixed named options; every other type reads the
			// value list by item index.
			if (BetTypes.hasSelection(playtype, (int) getEncodedPlayType())) {
				String ball[];

				if (getEncodedPlayType() != 5
						&& getEncodedPlayType() != 10) {

					ball = getOptionIndexes(playtype);

				} else {
					ball = getOptionNames(playtype);
				}

				allPlatBalls.append(playtype.code).append(":").append(1)
						.append(";");// 最后拼装起来的码

				codes.append(playtype.code).append(":").append(ball[0])
						.append(";");
				codesZu.append(playtype.code).append(":").append(ball[1])
						.append(";");// 最后拼装起来的玩法码
			}

			// Banker matches go into jiandan whether or not they passed hasSelection.
			if (playtype.dan) {
				jiandan.append(playtype.code).append(",");
			}
			// Counts every match in betList, including those that contributed no codes.
			ball_count++;

		}

		for (int j = 0; j < rows; j++) {
			// Turns each pass type into the wire form, e.g. "2串1" becomes "2x1", joined with ";".
			String m = selectedNums.get(j).replaceAll("串", "x");
			numberOfBall.append(m).append(";");
		}
		String optionName = "";
		optionName = numberOfBall.length() > 0 ? numberOfBall.subSequence(0,
				numberOfBall.length() - 1).toString() : "";
		String ball = "";
		ball = allPlatBalls.length() > 0 ? allPlatBalls.substring(0,
				allPlatBalls.length() - 1).toString() : "";
		String danshuarray = "";
		if (jiandan.length() != 0) {
			danshuarray = jiandan.substring(0, jiandan.length() - 1);
		}
		String codes1 = "";

		if (codes.length() > 0) {
			codes1 = codes.substring(0, codes.length() - 1);
		}
		// This buffer is trimmed without a length check, so at least one match must pass
		// hasSelection; an empty buffer makes substring throw.
		String codes2 = codesZu.substring(0, codesZu.length() - 1);
		// Auto-follow off sends the value codes and the int multiple; on sends the index codes and
		// the multiple cast to a byte, which keeps only the low 8 bits.
		if (!isAutoFollow()) {
			submitOrderAgain(ball, ball_count, optionName, danshuarray, codes1,
					unitMultiplier);
		} else {

			submitOrder(ball, ball_count, optionName, danshuarray, codes2,
					(byte) unitMultiplier);
		}
	}

	/**
	 * Checks options 0, 1 and 2 in that order and returns {names, indexes}, each comma-joined.
	 * Options 0 and 2 selected give {"name0,name2", "0,2"}; no option selected gives two empty
	 * strings.
	 */
	private String[] getOptionNames(BallSelectionManager ball) {
		StringBuffer num = new StringBuffer();
		StringBuffer code = new StringBuffer();
		String[] result = new String[2];
		if (ball.option0Selected) {
			num.append(ball.option0Name + ",");
			code.append("0,");

		}
		if (ball.option1Selected) {
			num.append(ball.option1Name + ",");
			code.append("1,");

		}
		if (ball.option2Selected) {
			num.append(ball.option2Name + ",");
			code.append("2,");

		}
		result[0] = num.length() > 0 ? num.substring(0, num.length() - 1) : "";
		result[1] = code.length() > 0 ? code.substring(0, code.length() - 1)
				: "";
		return result;
	}

	/**
	 * A selected item at position i contributes getValues()[i] and i only while i is below the
	 * values length, so selected items past it are dropped. With items 1 and 3 selected the result
	 * is {"v1,v3", "1,3"}.
	 */
	private String[] getOptionIndexes(BallSelectionManager ball) {

		StringBuffer num = new StringBuffer();
		StringBuffer code = new StringBuffer();
		String[] result = new String[2];
		int len = ball.getBallItems(getPlayType()).size();
		int k = ball.getValues().length;
		for (int i = 0; i < len; i++) {
			if (((BallItem) ball.getBallItems(getPlayType()).get(i)).isSelected()
					&& i < k) {
				StringUtils.append(num, ball.getValues()[i], ",");
				StringUtils.append(code, i + "", ",");
			}

		}

		StringUtils.removeTrailing(num, ",");
		StringUtils.removeTrailing(code, ",");
		result[0] = num.toString();
		result[1] = code.toString();
		return result;
	}

	/**
	 * Must run after restoreFromBundle, because the adapter, the summary and the closing
	 * buildBetParams query all read betList, selectedNums and betCount. Auto-follow decides which
	 * title buttons appear.
	 */
	private void showConfirmDialog() {
		if (!isAutoFollow()) {
			setTitleRightButton("保存", new SaveClickListener(this));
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
		adapter = new BetListAdapter(this, betList, getPlayType());
		selectBallList.setAdapter(adapter);
		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		loadBetData();

		buildBetParams(betList, selectedNums);
	}

	/**
	 * Returns the token of the last match in betList, or "" when the list is empty. submitBet
	 * appends it after "$", and the joint-purchase screen receives it.
	 */
	private String nextToken() {
		String token = "";
		int countAll = betList.size();
		if (countAll > 0) {
			token = betList.get(countAll - 1).getToken();

		}
		if (!StringUtils.isEmpty(token)) {
		}
		return token;
	}

	@Override
	public void ResponseError(int pacId, Message msg, boolean isMec) {
		super.ResponseError(pacId, msg, isMec);
	}

	@Override
	public void ResponseSuccess(int pacId, Message msg) {
		super.ResponseSuccess(pacId, msg);
		if (pacId == 1535 || pacId == 1558) {
			try {
				BetQueryResult bean = (BetQueryResult) msg.obj;
				bonusValue = Double.parseDouble(bean.bonusText);
				totalAmount = Double.parseDouble(bean.totalText);
				// Server figures are per single multiple and are scaled here: bonus 12.5 and total
				// 4 at multiple 3 display as 37.5 and 12.
				showExpectedBonus(bonusValue * unitMultiplier, totalAmount
						* unitMultiplier);
				Logger.log(TAG, bean.totalText + "," + bean.bonusText);
			} catch (Exception e) {
				Logger.log(TAG, e.getMessage());
			}
		} else if (pacId == 1332) {// 下单
			final BetOrder order = (BetOrder) msg.obj;
			if (order.resultCode == 0) {
				// An empty status, a status other than "0", or a save leads to the success or
				// saved view; status "0" on an unsaved order opens CommitOrderActivity directly.
				if (TextUtils.isEmpty(order.status) || !order.status.equals("0")
						|| isSaved) {

					// The balance is deducted locally and the selection cache cleared only for an
					// unsaved bet when isoVersion is not "1".
					if (isSaved || isoVersion.equals("1")) {

					} else {
						clearCache("400", issueNo, getPlayType());
						balance = balance - totalCost;
						showBalance(balance);
						setResult(RESULT_OK);
					}
					String endTime = order.drawTime;
					String prizeTime = order.awardTime;
					if (!StringUtils.isEmpty(endTime)) {
						endTime = "预计开奖时间： " + endTime;
					}
					if (!StringUtils.isEmpty(prizeTime)) {
						prizeTime = "预计派奖时间： " + prizeTime;
					}
					if (isoVersion.equals("1") && !isSaved) {
						startActivity(CommitOrderActivity.buildIntent(
								appContext, totalCost + "", roundedBalance + "", order.orderNo,
								"400"));
					} else {
						showSchemeSaved(new BetSuccessCallback(this, order),
								endTime, prizeTime, isSaved);
					}
				} else {
					startActivity(CommitOrderActivity.buildIntent(
							appContext, totalCost + "", roundedBalance + "", order.orderNo,
							"400"));
				}
			} else if (order.resultCode == 10) {
				// With isoVersion "1" the order is resent with betMode "0" and a fresh suffix: a
				// tokenCounter of 1 becomes 2, and the issue goes out with "@2".
				if (!isSaved) {
					if (isoVersion.equals("1")) {
						tokenCounter++;
						betMode = "0";
						String betCount = String.valueOf(BeiDanQRActivity.this.betCount);
						String betMutiple = String.valueOf(unitMultiplier);
						String mSchemeCode = buildSchemeCode(getEncodedPlayType(), betCount, betMutiple);
						submitBet("400", BetTypes.getTypeCode(getEncodedPlayType()), mSchemeCode, totalCost, (byte) 0,
								openMode, unitMultiplier, 0, "@" + tokenCounter);
					} else {
						showRepeatBetDialog();
					}

				} else {
					showToast("该方案已保存");
				}

			} else if (order.resultCode == 2) {
				showNotEnoughMoneyDialog(getHandler(), this);
			} else if (order.resultCode == 9) {
				startActivity(CustomWebActivity.createIntent(this));
			} else if (order.resultCode == 4) {
				showIssueError(order.errorMessage);
			} else {
				showToast(DateFormatter.getMessage((short) pacId,
						(short) order.resultCode));
			}
		}

	}

	/**
	 * Plan code and maximum multiplier are set first, then the extras are restored, and only then
	 * is the confirm view built and its query sent. Extras are read without a null check, so the
	 * screen must be started with newIntent's extras.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPlanCode("400");
		setMaxMultiplier((short) 10000);
		Bundle bundle = getIntent().getExtras();
		restoreFromBundle(bundle);
		showConfirmDialog();
		requestBetInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With auto-follow on, a back press returns false without reaching super, so the default
		// back action does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!this.isAutoFollow()) {
			} else {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private View.OnClickListener editClickListener = new OpenBeiDanClickListener(
			this);

	@Override
	public void NeedResend(int taskid, Message msg) {
		super.NeedResend(taskid, msg);

		RequestBean p = getRequestBean(taskid);
		if (p != null) {

			if (taskid == 1535) {
				ContactPacket packet = (ContactPacket) p;
				requestSender.sendAlt(getClassName(), packet);
			} else if (taskid == 1558) {
				MatchBetPacket mPacket = (MatchBetPacket) p;
				requestSender.send(getClassName(), mPacket);
			} else if (taskid == 1332) {
				DetailPacket packet = (DetailPacket) p;
				requestSender.send(getClassName(), packet);
			}
		}
	}

	@Override
	protected void onLotteryCodeReady(String loginResult) {
		if (balance < totalCost) {
			showRechargeDialog(this);
		} else {
			String betCount = String.valueOf(BeiDanQRActivity.this.betCount);
			String betMutiple = String.valueOf(unitMultiplier);
			String code = buildSchemeCode(getEncodedPlayType(),
					betCount, betMutiple);
			submitBet("400", BetTypes.getTypeCode(getEncodedPlayType()), code,
					totalCost, (byte) 0, openMode, unitMultiplier, 0,
					loginResult);
		}
	}

	@Override
	public void loadBetData() {
		showBetSummaryWithList(betCount, selectedNums, unitMultiplier);
	}

	static String TAG = "JingcaiQRActivity";
	static String BET_COUNT_KEY = "mBetCount";
	static String SELECTED_BALLS_KEY = "userselectedlist";
	static String SELECTED_NUMS_KEY = "chuanfa";
	static String ISSUE_NO_KEY = "qici";
	static String PLAY_TYPE_KEY = "playtype";
	static String CHAODAN_KEY = "ischaodan";
	/**
	 * Extra that, when non-empty, replaces the default betMode in restoreFromBundle.
	 */
	public static String SAVE_BET_TAG_KEY = "tag_issavebetbd";
	BetListAdapter adapter;
	public ArrayList<BallSelectionManager> betList;
	public ArrayList<String> selectedNums;
	/**
	 * Sent as the last field of packet 1332. It is "1" for a normal submit and set to "0" on the
	 * isoVersion "1" paths; it also picks the progress text.
	 */
	String betMode = "1";
	/**
	 * Reset on every submit tap. When true, a 1332 success shows the saved-scheme view, and result
	 * code 10 shows a toast instead of resubmitting.
	 */
	boolean isSaved = false;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.equals(submitButton)) {
			// Reset first so state left by an earlier save does not change this submit's mode or
			// reply handling.
			betMode = "1";
			isSaved = false;
			if (!isLogin()) {
				startActivityForResult(new Intent(appContext,
						LoginActivity.class), 12);
			} else {
				if (totalCost > 100000) {
					MessageDialog dialog = new MessageDialog(appContext, 2,
							new NoopResultCallback(this), "提示", "方案金额不能超过10万");
					dialog.show();
					return;
				}
				if (totalCost > roundedBalance) {
					MessageDialog dialog = new MessageDialog(
							BeiDanQRActivity.this,
							new RechargeResultCallback(this));
					dialog.setTitleText("");
					dialog.setMessageText("余额不足是否充值");
					dialog.setConfirmText("确定");
					dialog.show();
				} else {
					if (totalCost > maxTotalAmount) {
						showToast("投注总金额不能超过20万.");
					} else if (arrowImage.getVisibility() == View.GONE) {
						showToast("请同意示例平台用户协议");
					} else {
						if (jointCheckBox.isChecked()) {
							String mAllSchemeCode = buildSchemeCode(
									getEncodedPlayType(),
									String.valueOf(betCount),
									String.valueOf(unitMultiplier));// 编码
							String lotteryType = BetTypes
									.getTypeCode(getEncodedPlayType());
							Intent intent = BuyTogetherDetailActivity.createIntent(
									this,
									String.valueOf(totalCost),
									String.valueOf(balance),
									"400",
									lotteryType,
									getPlayType(),
									mAllSchemeCode,
									issueNo,
									unitMultiplier,
									"01", isAutoFollow(), nextToken());
							startActivityForResult(intent, 1);
							MobclickAgent.onEvent(appContext,
									"event_goucai_touzhu_hemai_caizhong",
									"北京单场");

							MobclickAgent.onEvent(appContext,
											"event_goucai_hemai_faqi_caizhong",
											"北京单场");
						} else {
							if (!isoVersion.equals("1")) {

								verifyTicket();
							} else {
								betMode = "0";
								String betCount = String.valueOf(BeiDanQRActivity.this.betCount);
								String betMutiple = String.valueOf(unitMultiplier);
								String mSchemeCode = buildSchemeCode(getEncodedPlayType(), betCount, betMutiple);
								submitBet("400", BetTypes.getTypeCode(getEncodedPlayType()), mSchemeCode, totalCost, (byte) 0, openMode,
										unitMultiplier, 0, "@1");
							}
							// Logged for both the direct and the verifyTicket paths.
							MobclickAgent.onEvent(appContext,
									"event_goucai_touzhu_caizhong",
									"北京单场");
						}
					}
				}
			}
		} else if (v.equals(getLeftButton())) {
			setResult(1);
			finish();
		}

	}

	/** 防沉迷提示 */
	void showAddictWarning() {
		new MessageDialog(this, 2, new NoopResultCallback(this), "提示", getString(R.string.addict_warning)).show();
	}

	public void requestUserInfo() {
		// Sends packet 1567 with the name returned by getUserName.
		String userName = getUserName();
		requestSender.send(getClassName(),
				PacketFactory.buildPacket1567(getHandler(), getClientInfo(),
						userName));
	}
	
}
