/*
 * Screen for starting a group-buy bet: the creator chooses how many of the plan's shares to
 * subscribe, a commission from 0 to 10, a guarantee amount and a visibility option, then submits.
 * createIntent packs the launch values into extras, onCreate builds the views, and readArguments
 * derives the 1% minimum subscription, the maximum guarantee and the balance display from them.
 * The bet button checks the total limit and the time lock, then confirmBet validates the
 * subscription and shows a confirm dialog; submitBet builds a BetScheme and sends request 1539.
 * Replies arrive in ResponseSuccess by tag (1567 balance, 1539 bet result, 1534 recharge, 1623
 * scheme tip), and NeedResend re-sends stored 1567 and 1539 requests.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.data.BetScheme;
import com.sylevo.core.data.BuyResult;
import com.sylevo.caibo.model.AccountSkimInfo;
import com.sylevo.core.model.SchemeTip;
import com.sylevo.protocol.message.BetSchemePacket;
import com.sylevo.message.TokenPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.BetResultDialog;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.SchemeTipDialog;
import com.zentarex.control.SingleChoiceView;
import com.zentarex.widget.TapeEditView;

import java.util.ArrayList;

public class BuyTogetherDetailActivity extends NeedIdentityActivity implements
		View.OnClickListener {

	SingleChoiceView singleChoiceView;
	LinearLayout topLayout;
	TapeEditView tapeEditView;
	TextView moneyText, payText;
	Button betButton, guaranteeButton, addButton, subtractButton,
			buyAddButton, buySubtractButton;
	ImageButton helpButton; 

	EditText subscribeEdit;
	EditText commissionEdit;
	EditText guaranteeEdit;
	
	static String TAG = BuyTogetherDetailActivity.class.getSimpleName();

	/**
	 * Bundle keys shared by createIntent and readArguments; both sides must use the same constant
	 * for a value to survive the launch.
	 */
	static String amountKey = "jine";
	static String balanceKey = "yue";
	static String lotteryTypeKey = "lotterytype";
	static String playTypeKey = "playtype";
	static String playNumKey = "playnum";
	static String issueKey = "qici";
	static String multipleKey = "multiple";
	static String betWayKey = "fangshi";
	static String chaodanKey = "ischaodan";
	static String clientPlayTypeKey = "clientplaytype";
	static String lastGameIdKey = "taglastgameid";
	static String saveBetKey = "tag_issavebet_hm";

	String lotteryType = "", playType = "", playNum = "", issue = "",
			betWay = "";
	short multiple = 1;
	boolean isChaodan;
	BetScheme betScheme;
	byte commissionOffset = 0;// 提成
	byte clientPlayType = 0;
	/**
	 * Static, so a value set through setBetType carries over to every later instance of this
	 * screen and is copied into each BetScheme by submitBet.
	 */
	private static byte betType = 1;// 投注方案类型
	/**
	 * Compared in onClick against getTotalAmount, which is the subscription plus the guarantee.
	 */
	private int maxTotal = 1500000;// 最大投注额

	static int  schemeSeq = 1; 
	/**
	 * Counts are in shares, and showPlanCount prices each share at 1 yuan, so submitBet and
	 * getTotalAmount compare shares directly with yuan amounts.
	 */
	int subscribeCount = 0, maxGuarantee = 0, totalAmount = 0, minSubscribe = 0;
	int guaranteeAmount = 0;
	/**
	 * Holds -1 while the account balance is unknown; showPayAndBalance then shows a loading text
	 * instead of a number.
	 */
	double balance = 0;
	String lastGameId;
	String schemeNo = "@1";
	
	/**
	 * Sent as BetScheme.saveBetTag; readArguments may override it from extras and submitBet resets
	 * it to "1" after each send, so an override applies to one submission only.
	 */
	String saveBetTag = "1";

	/**
	 * Filled after a successful bet with the recording length and the scheme id, or with 0 and ""
	 * when no recording is uploaded.
	 */
	int recordSeconds;
	String recordName;
	
	/**
	 * 点击保存方案时，不必跳出选择对话框
	 */
	boolean savingScheme= false;

	/**
	 * The amount and balance arrive as strings and are parsed later, so they must be numeric; a
	 * balance of "-1" makes readArguments request the real balance. The shorter overload omits
	 * clientPlayType and lastGameId, so readArguments then reads the Bundle defaults 0 and null
	 * for them.
	 */
	public static Intent createIntent(Context context, String amount, String balance,
			String lotteryType, String playType, byte clientPlayType, String playNum,
			String issue, short multiple, String betWay, boolean isChaodan, String lastGameId) {
		Intent intent = new Intent(context, BuyTogetherDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(amountKey, amount);
		bundle.putString(balanceKey, balance);
		bundle.putString(lotteryTypeKey, lotteryType);
		bundle.putString(playTypeKey, playType);
		bundle.putByte(clientPlayTypeKey, clientPlayType);
		bundle.putString(playNumKey, playNum);
		bundle.putString(issueKey, issue);
		bundle.putShort(multipleKey, multiple);
		bundle.putString(betWayKey, betWay);
		bundle.putBoolean(chaodanKey, isChaodan);
		bundle.putString(lastGameIdKey, lastGameId);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent createIntent(Context context, String amount, String balance,
			String lotteryType, String playType, String playNum, String issue,
			short multiple, String betWay, boolean isChaodan) {
		Intent intent = new Intent(context, BuyTogetherDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(amountKey, amount);
		bundle.putString(balanceKey, balance);
		bundle.putString(lotteryTypeKey, lotteryType);
		bundle.putString(playTypeKey, playType);
		bundle.putString(playNumKey, playNum);
		bundle.putString(issueKey, issue);
		bundle.putShort(multipleKey, multiple);
		bundle.putString(betWayKey, betWay);
		bundle.putBoolean(chaodanKey, isChaodan);
		intent.putExtras(bundle);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before readArguments, which writes the derived values into these
		// views.
		setContentView(R.layout.buytogetherdetail);
		initViews();
		Intent intent = getIntent();
		readArguments(intent.getExtras());
		
		// 启动时隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}


	/**
	 * 初始化标题和控件
	 */
	private void initViews() {
		setTitle("发起合买");
		setLeftButtonVisiable(false);

		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setRighttButtonVisiable(false);

		// Built in code rather than found in the layout, and appended to topLayout below; it
		// supplies the share note and the voice recording used after a bet.
		tapeEditView = new TapeEditView(this, null);

		moneyText = (TextView) findViewById(R.id.buytogether_money);
		payText = (TextView) findViewById(R.id.buytogether_paymoneyandyue);

		betButton = (Button) findViewById(R.id.buytogether_btntouzhu);
		guaranteeButton = (Button) findViewById(R.id.buytogether_btnbaodi);

		subscribeEdit = (EditText) findViewById(R.id.buytogether_rengou);
		commissionEdit = (EditText) findViewById(R.id.buytogether_ticheng);

		singleChoiceView = (SingleChoiceView) findViewById(R.id.buytogether_singchoice);
		topLayout = (LinearLayout) findViewById(R.id.buytogether_topLin);

		topLayout.addView(tapeEditView.createView());
		guaranteeEdit = (EditText) findViewById(R.id.buytogether_baodi);

		addButton = (Button) findViewById(R.id.buytogether_add);
		subtractButton = (Button) findViewById(R.id.buytogether_subtract);

		buyAddButton = (Button) findViewById(R.id.buytogether_buy_add);
		buySubtractButton = (Button) findViewById(R.id.buytogether_buy_subtract);

		helpButton = (ImageButton) findViewById(R.id.help);
		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);

		buyAddButton.setOnClickListener(this);
		buySubtractButton.setOnClickListener(this);

		guaranteeButton.setOnClickListener(this);

		betButton.setOnClickListener(this);

		helpButton.setOnClickListener(this);

		// These watchers are attached before readArguments sets the initial text, so those setText
		// calls already fire them.
		commissionEdit.addTextChangedListener(new MultipleInputWatcher(this));
		subscribeEdit.addTextChangedListener(subscribeWatcher);
		guaranteeEdit.addTextChangedListener(guaranteeWatcher);

		ArrayList<String> choices = new ArrayList<String>();
		choices.add("公开");
		choices.add("保密");
		choices.add("截止后公开");
		choices.add("跟单公开");

		// The four options are public, secret, public after the deadline and public to followers;
		// index 0 starts selected and selections go to choiceCallback.
		singleChoiceView.setup(this, choices, 0, choiceCallback, -1);

	}

	/**
	 * getShort and getByte return 0 when a key is absent, while a missing or non-numeric amount or
	 * balance string makes parseInt or parseDouble throw.
	 */
	private void readArguments(Bundle extra) {
		multiple = extra.getShort(multipleKey);
		lotteryType = extra.getString(lotteryTypeKey);
		playType = extra.getString(playTypeKey);
		clientPlayType = extra.getByte(clientPlayTypeKey);
		playNum = extra.getString(playNumKey);
		lastGameId = extra.getString(lastGameIdKey);
		issue = extra.getString(issueKey);

		setLotteryConfirmTitle(ChineseNumber.getLotteryName(lotteryType), issue);

		betWay = extra.getString(betWayKey);
		isChaodan = extra.getBoolean(chaodanKey);

		// 总金额
		totalAmount = Integer.parseInt(extra.getString(amountKey));

		// 计算最小参与份数（1%）
		if (totalAmount % 100 == 0) {
			// Exact 1% when divisible, e.g. 300 shares give 3; otherwise the else branch rounds
			// up, so 250 shares give 2 + 1 = 3.
			minSubscribe = totalAmount / 100;
		} else {
			minSubscribe = totalAmount / 100 + 1;
		}

		showPlanCount(totalAmount);

		// 默认认购数目为最小
		subscribeCount = minSubscribe;
		subscribeEdit.setHint(subscribeCount + "");

		// 计算最大保底数
		maxGuarantee = totalAmount - subscribeCount;
		// With the default subscription the rest of the plan can be guaranteed, e.g. 250 - 3 =
		// 247; the guarantee button later copies this value into the field.
		updateGuaranteeTip(maxGuarantee);

		balance = Double.parseDouble(extra.getString(balanceKey));
		// The 1567 reply replaces this sentinel and redraws the payment line.
		if (balance == -1) {
			requestBalance();
		}
		showPayAndBalance(getTotalAmount(), balance);

		setGuaranteeText(guaranteeAmount); // 保底默认为0

		// An offset of 0 just writes the clamped current commission into the field.
		changeCommission(commissionOffset);

		subscribeEdit.setOnFocusChangeListener(new MinValueFocusListener(this));
		guaranteeEdit.setOnFocusChangeListener(new MinZeroFocusListener(this));
		
		String s = extra.getString(saveBetKey);
		if (!StringUtils.isEmpty(s)) {
			saveBetTag = extra.getString(saveBetKey);
		}
	}

	/**
	 * Moves the cursor to the end so further typing appends; setText also fires guaranteeWatcher.
	 */
	final void setGuaranteeText(int g) {
		guaranteeEdit.setText(g + "");
		guaranteeEdit.setSelection(guaranteeEdit.getText().length());
	}

	void setSubscribeText(int count) {
		subscribeEdit.setText(count + "");
		subscribeEdit.setSelection(subscribeEdit.getText().length());
	}

	/**
	 * Sends request 1567 for the current user; the reply is handled under tag 1567 in
	 * ResponseSuccess and can be re-sent by NeedResend.
	 */
	private void requestBalance() {
		String username = getUserName();

		requestSender.send(BuyTogetherDetailActivity.this.getClassName(),
				PacketFactory.buildPacket1567(getHandler(), getClientInfo(), username));
	}

	private void showPlanCount(int totalAmount) {
		moneyText.setText(Html.fromHtml("当前方案共<font color='red'>" + totalAmount
				+ "</font>份," + "每份<font color='red'>1</font>元"));
	}

	void showPayAndBalance(int payment, double balance) {
		if (balance != -1) {
			payText.setText(Html.fromHtml("应付<font color='red'>" + payment
					+ "</font>元," + "余额<font color='red'>" + balance
					+ "</font>元"));
		} else {
			payText.setText(Html.fromHtml("应付<font color='red'>" + payment
					+ "</font>元," + "余额:获取中..."));
		}
	}

	/**
	 * Clamps commissionOffset plus offset into 0..10 and writes the result to the field, whose
	 * watcher receives the new text; this method does not assign commissionOffset. Example: 9 + 1
	 * gives 10, and 10 + 1 stays 10.
	 */
	private void changeCommission(byte offset) {
		final int maxCommission = 10;
		final int minCommission = 0;

		int result = commissionOffset + offset;
		if (result <= 0) {
			result = minCommission;
		}
		if (result >= maxCommission) {
			result = maxCommission;
		}

		commissionEdit.setText(result + "");
	}

	/**
	 * Adds deltaCount and floors the result at 1, e.g. 1 - 1 = 0 becomes 1; there is no upper cap
	 * here, and setText passes the new count through subscribeWatcher.
	 */
	private void adjustSubscribe(int deltaCount) {
		subscribeCount += deltaCount;
		if (subscribeCount <= 0) {
			subscribeCount = 1;
		}
		subscribeEdit.setText(subscribeCount + "");

		subscribeEdit.setSelection(subscribeEdit.getText().toString().length());
	}

	/**
	 * Field initializers run when the activity is constructed, so this callback already exists
	 * when initViews hands it to singleChoiceView.
	 */
	DialogCallback choiceCallback = new PlayTypeSelectListener(this);
	
	void updateGuaranteeTip(int maxGuarantee) {
	}

	final String nextSchemeNo() {
		schemeSeq++;
		return "@"+schemeSeq;
	}
	
	final String currentSchemeNo() {
		return "@"+schemeSeq;
	}
	
	@Override
	public void onClick(View v) {

		// Dispatches on the clicked view; every click listener registered in initViews ends here.
		if (v.equals(addButton)) {
			changeCommission((byte) 1);
		} else if (v.equals(subtractButton)) {
			changeCommission((byte) -1);
		} else if (v.equals(buyAddButton)) {
			adjustSubscribe(1);
		} else if (v.equals(buySubtractButton)) {
			adjustSubscribe(-1);
		} else if (v.equals(guaranteeButton)) {
			setGuaranteeText(maxGuarantee);
		} else if (v.equals(betButton)) {
			// Cleared so ResponseSuccess and showConfirmDialog treat this as a purchase, not as a
			// saved scheme.
			savingScheme = false;
			// 检查投注金额
			if (getTotalAmount() > maxTotal) {
				showToast("投注总金额不能超过150万.");
				return;
			}

			// With the time lock active, login type "0" must verify identity first; the result
			// comes back through onAction with action 57 and type 1, which continues to
			// confirmBet.
			if (timeLocked) {
				if (getLoginType().equals("0")) {
					verifyIdentityAccess((byte) 57, (byte) 1);
				} else {
					WakeUpTimeLock();
					confirmBet();
				}

			} else {
				confirmBet();
			}
		} else if (v.equals(helpButton)){
			openHelp();
		}
	}

	private void openHelp() { 
		startActivityForResult(HelpActivity.createIntent(this, HelpActivity.TYPE_LOTTERY, lotteryType), 1);
	}
	
	public void showRechargeDialog(Context context) {
		showNotEnoughMoneyDialog(getHandler(), context);
	}

	TextWatcher subscribeWatcher = new BuyTogetherSubscribeWatcher(this);

	/**
	 * Adds the guarantee field value to the subscribed shares, reading an empty field as 0;
	 * guarantee 247 and subscription 3 give 250. Non-numeric text makes parseInt throw.
	 */
	public int getTotalAmount() {
		String s = guaranteeEdit.getText().toString();
		if (s.equals("")) {
			s = "0";
		}
		return Integer.parseInt(s) + subscribeCount;
	}

	TextWatcher guaranteeWatcher = new ProportionTextWatcher(this);

	private void confirmBet() {

		try {
			int subscribe = 0;
			// Checks the stored count before parsing the field: 2 shares of a 250-share plan fail
			// because 200 < 250.
			if (subscribeCount*100 < totalAmount) {
				showToast("最少认购份数不能少于总分数的1%");
				return;
			}
			
			String string = subscribeEdit.getText().toString();
			if (string == null || string.equals("")) { //是否使用默认值
				// An empty field means the hint value, which readArguments set to minSubscribe.
				subscribe = minSubscribe;
				subscribeCount = subscribe;
			} else {
				subscribe = Integer.parseInt(string);
			} 
			if (subscribe < minSubscribe) {
				showToast("最少认购份数不能少于总分数的1%");
				return;
			}
			subscribeCount = subscribe;

		} catch (Exception e) {
			// A parse failure only logs and leaves without showing the confirm dialog.
			Logger.d(TAG, e.getMessage());
			return;
		}

		String title = "提示";
		String content = "确认投注吗?";

		// The bet goes on only through BuyTogetherConfirmListener once the user accepts.
		MessageDialog md = new MessageDialog(appContext, 1, new BuyTogetherConfirmListener(this), title, content);
		md.show();

	}

	void submitBet(String suffix) {
		// Subscription plus guarantee are compared with the balance; too little opens the recharge
		// prompt and nothing is sent.
		if (subscribeCount + guaranteeAmount > balance) {
			showRechargeDialog(this);
		} else {
			showManyPostDialog(this, "正在投注,请稍候");
			betScheme = new BetScheme();
			String betCode = lotteryType;
			// Appends "$" and lastGameId when one was passed, e.g. "201" and "77" give "201$77".
			if (!StringUtils.isEmpty(lastGameId)) {
				betCode += "$" + lastGameId;
			}
			betScheme.betCode = betCode;
			betScheme.title = issue + suffix;
			betScheme.playType = playType;
			betScheme.playNum = playNum;
			betScheme.multiple = multiple;
			betScheme.totalAmount = totalAmount;
			betScheme.subscribeCount = subscribeCount;
			betScheme.guaranteeAmount = guaranteeAmount;
			betScheme.commissionOffset = commissionOffset;
			betScheme.betType = betType;
			betScheme.note = "";
			betScheme.source = "牛彩";

			String shareNote = "";
			// Only state 5 of the tape view supplies its text as the share note; otherwise the
			// default slogan is used.
			if (tapeEditView.getState() == 5) {
				shareNote = tapeEditView.getText();
			}
			betScheme.shareNote = (shareNote.equals("")) ? "我出方案你收益,跟的多赚得多" : shareNote;
			betScheme.betWay = betWay;

			betScheme.saveBetTag = saveBetTag;

			requestSender.send(getClassName(),
					PacketFactory.buildPacket1539(getHandler(), getClientInfo(), betScheme));
			saveBetTag = "1";
		}
	}

	@Override
	public void NeedResend(int tag, Message msg) {
		// Re-sends the request bean stored under the tag; only 1567 and 1539 are handled, and
		// other tags or a missing bean do nothing.
		RequestBean rb = getRequestBean(tag);
		if (rb != null) {
			if (tag == 1567) {
				TokenPacket tp = (TokenPacket)rb;
				requestSender.send(BuyTogetherDetailActivity.this.getClassName(), tp); 
			} else if (tag == 1539) {
				BetSchemePacket bth = (BetSchemePacket)rb;
				requestSender.send(BuyTogetherDetailActivity.this.getClassName(), bth);
			}
		}
	}

	@Override
	public void ResponseError(int tag, Message msg, boolean hasMessage) {
	}

	public void setBetType(byte type) {
		betType = type;
	}

	@Override
	public void ResponseSuccess(int tag, Message msg) {
		
		super.ResponseSuccess(tag, msg);
		
		// Each branch casts msg.obj to the type that reply carries, so a tag must match its
		// payload.
		if (tag == 1567) {
			AccountSkimInfo asi = (AccountSkimInfo) (msg.obj);
			balance = Double.parseDouble(asi.accountBalance);

			showPayAndBalance(getTotalAmount(), balance);
		} else if (tag == 1539) {

			BuyResult rp = (BuyResult) msg.obj;
			// 购买成功
			if (rp.resultCode == 1) {
				//保存方案不作处理
				if (!savingScheme) {
				
					showToast("购买成功");
					
					// 成功后更新余额
					balance -= subscribeCount;
					// A local estimate: only the subscribed shares are subtracted, and no new
					// balance request is made.
					showPayAndBalance(getTotalAmount(), balance);
	
					recordSeconds = tapeEditView.getSeconds();
					recordName = rp.schemeId;
					// 录音尚待上传时，以方案编号重命名后上传
					if ((tapeEditView.getState() == 3 || 
							tapeEditView.getState() == 4) && 
							tapeEditView.isPendingPlay()) {				
						// Only a recording in state 3 or 4 that is still pending is renamed to the
						// scheme id and uploaded; any other state clears recordSeconds and
						// recordName.
						tapeEditView.renameRecording(rp.schemeId);
						tapeEditView.uploadRecording(requestSender, rp.schemeId, (byte)1, getUserName(), "");
					} else {
						recordSeconds = 0;
						recordName = "";
					}
					
					// Football lotteries map to 33 and all others to 32, and only 33 clears the
					// cache: types 201, 200, 202 and 203 clear by type and client play type, other
					// football types also by issue.
					int lotteryId = footballLotteries.contains(lotteryType) ? 33 : 32;

					if (lotteryId == 33) {
						if (lotteryType.equals("201") || lotteryType.equals("200") || lotteryType.equals("202") || lotteryType.equals("203")) {
							this.clearCache(lotteryType, clientPlayType);
						} else  {
							this.clearCache(lotteryType, issue, clientPlayType);
						}
					}
				}
				
				String openPrizeTime = rp.openTime;
				String winTime = rp.drawTime;				
				// The times get a label only when non-empty; for a saved scheme showConfirmDialog
				// ignores them.
				if (!StringUtils.isEmpty(openPrizeTime)) {
					openPrizeTime = "预计开奖时间： "+openPrizeTime;
				}
				if (!StringUtils.isEmpty(winTime)) {
					winTime = "预计派奖时间： "+winTime;
				}
				
				showConfirmDialog(new BuyTogetherResultListener(this, rp), openPrizeTime, winTime);

			} else if (rp.resultCode == 10) {// 已经投注过该方案
				//保存方案不作处理
				if (!savingScheme) {
					showAlreadyBetDialog();
				}
			} else if (rp.resultCode == 9) {
				// Code 9 opens CustomWebActivity instead of showing a message.
				startActivity(CustomWebActivity.createIntent(this));
			} else { // 查询错误码
				// The message text comes from a lookup keyed by request 1539 and the result code.
				String errorMessage = DateFormatter.getErrorMessage((short) 1539, (short) rp.resultCode);

				if (rp.resultCode == 4) {
					// Code 4: chaodan bets and non-football lotteries get showEndedDialog, types
					// 300, 301 and 400 get showEndedMessage, and other football types get the
					// looked-up text.
					if (isChaodan || !footballLotteries.contains(lotteryType)) {
						showEndedDialog(rp);
					} else if (lotteryType.equals("300") || lotteryType.equals("301") || lotteryType.equals("400")) {
						showEndedMessage(rp.nextIssue);
					} else {
						showToast(errorMessage);
					}
				} else {
					showToast(errorMessage);
				}
			}
			
		} else if (tag == 1534) {
			if (msg.obj != null) {
				// Setting pendingFlag makes onStart request the balance again when the user
				// returns from the payment screen; login type "4" opens AlipayActivity, all others
				// RechargeActivity.
				pendingFlag = true;
				Intent ip = new Intent();
				if (this.getLoginType().equals("4")) {
					ip.setClass(appContext, AlipayActivity.class);
				} else {
					ip.setClass(appContext, RechargeActivity.class);
				}

				startActivity(ip);
			}
		} else if (tag == 1623) {
			SchemeTip jkt = (SchemeTip)msg.obj;
			String tip = jkt.tipText;
			byte tipType = jkt.tipType;
			
			String showFlag = jkt.showFlag; 
			
			// The tip dialog appears only when showFlag is "1".
			if (showFlag.equals("1")) {
				new SchemeTipDialog(BuyTogetherDetailActivity.this.appContext, tip, tipType).show();
			}
		}
	}

	private void showEndedDialog(BuyResult rp) {
		String title = "提示";
		// Without a next issue only a notice is shown; otherwise the user may bet on rp.nextIssue
		// through BuyTogetherPublishListener.
		if (StringUtils.isEmpty(rp.nextIssue)) {
			String content = "此彩种已经截期";

			new MessageDialog(appContext, 1, new BuyTogetherEmptyListener(this), title, content).show();
		} else {
			String content = issue + "期已截止,当前只能投注" + rp.nextIssue + "期,是否继续投注?"; 
			new MessageDialog(appContext, 1, new BuyTogetherPublishListener(this, rp), title, content).show();
			
		}
	}

	private void showEndedMessage(String nextIssue) {
		// A non-empty nextIssue asks the user to place the bet again; an empty one says the
		// lottery is closed.
		String content = !StringUtils.isEmpty(nextIssue)
				? "您选择的" + issue + "期已截止,请重新投注"
				: "此彩种已经截期";
		new MessageDialog(appContext, 1, new BuyTogetherEndedListener(this), "提示", content).show();
	}

	/** The under-age notice shown after a bet when the stored addictSwitch is "1"; one OK button. */
	void showAddictionTip() {
		new MessageDialog(appContext, 2, new BuyTogetherNoOpListener(this), "提示", getString(R.string.addict_warning)).show();
	}

	public void showConfirmDialog(DialogCallback dl, String openPrizeTime, String winTime) {
		// savingScheme picks the dialog: a question about viewing the saved scheme, or
		// BetResultDialog with the open and draw times; both report to dl.
		if (savingScheme) {
			MessageDialog md = new MessageDialog(appContext, 1, dl, "方案保存成功", "是否查看方案？");
			md.show();
		} else {
			BetResultDialog confirmDialog = new BetResultDialog(this, dl, openPrizeTime, winTime);
			confirmDialog.show();
		}
	}

	/**
	 * Sends request 1623 for the user; ResponseSuccess shows the returned tip in a
	 * SchemeTipDialog.
	 */
	public void requestSchemeInfo() {

		String username = this.getUserName(); 

		requestSender.send(BuyTogetherDetailActivity.this.getClassName(),
				PacketFactory.buildPacket1623(getHandler(), getClientInfo(), username));
	} 

	/**
	 * Shown for result code 10 unless a scheme is being saved; the answer goes to
	 * BuyTogetherRefreshListener.
	 */
	protected void showAlreadyBetDialog() {
		String title = "提示";
		String msg = "您已成功投注过此方案，是否需要再次投注?";

		MessageDialog md = new MessageDialog(appContext, 1, new BuyTogetherRefreshListener(this), title, msg);
		md.show();
	}

	/**
	 * Matches lottery codes in turn, including suffixed codes such as "201bf", and returns
	 * defaultPlanName, empty unless assigned, for any code not listed.
	 */
	public String planNameOf(String playType) {
		if (playType.equals("119")) {
			return "新11选5";
		}
		if (playType.equals("107")) {
			return "江西11选5";
		}
		if (playType.equals("121")) {
			return "广东11选5";
		}
		if (playType.equals("111")) {
			return "22选5";
		}
		if (playType.equals("113")) {
			return "大乐透";
		}
		if (playType.equals("002")) {
			return "福彩3D";
		}
		if (playType.equals("108")) {
			return "排列3";
		}
		if (playType.equals("109")) {
			return "排列5";
		}
		if (playType.equals("003")) {
			return "七乐彩";
		}
		if (playType.equals("110")) {
			return "七星彩";
		}
		if (playType.equals("006")) {
			return "黑龙江时时彩";
		}
		if (playType.equals("014")) {
			return "重庆时时彩";
		}
		if (playType.equals("001")) {
			return "双色球";
		}
		if (playType.equals("011")) {
			return "快乐十分";
		}
		if (playType.equals("122")) {
			return "快乐扑克";
		}
		if (playType.equals("012")) {
			return "新快三";
		}
		if (playType.equals("013")) {
			return "江苏快三";
		}
		if (playType.equals("018")) {
			return "吉林快三";
		}
		if (playType.equals("019")) {
			return "湖北快三";
		}
		if (playType.equals("400")) {
			return "北京单场";
		}
		if (playType.equals("201")) {
			return "竞彩足球";
		}
		if (playType.equals("200")) {
			return "竞彩篮球";
		}
		if (playType.equals("301")) {
			return "任选九";
		}
		if (playType.equals("300")) {
			return "胜负彩";
		}
		
		if (playType.equals("201bf")) {
			return "竞彩比分";
		}
		
		if (playType.equals("201dg")) {
			return "竞彩单关";
		}
		
		if (playType.equals("400sf")) {
			return "胜负过关";
		}
		return this.defaultPlanName;
	}

	public String defaultPlanName = "";

	@Override
	protected void onAction(int action, Object... args) {
		super.onAction(action, args);
		// args[0] must be present and numeric; only action 57 with type 1, the identity check
		// started in onClick, resumes the bet.
		int type = Integer.parseInt(args[0].toString());
		if (type == 1 && action == 57) {
			WakeUpTimeLock();
			confirmBet();			
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// pendingFlag is set by the 1534 reply before a payment screen opens, so coming back
		// refreshes the balance once before the flag is cleared.
		if (pendingFlag) {
			requestBalance();
		}
		pendingFlag = false;
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Stops any playing recording once the screen is no longer visible.
		if (tapeEditView != null) {
			tapeEditView.stopPlaybackIfPlaying();
		}
	}
}
