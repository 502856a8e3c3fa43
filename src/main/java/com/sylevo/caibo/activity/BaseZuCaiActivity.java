/*
 * Base screen for confirming a lottery bet. It shows the bet count, the cost, the expected bonus
 * and the account balance, and it lets the user set the multiplier, the visibility mode and the
 * joint-buy option before submitting. Typing in the multiplier field normalises the value, redraws
 * the summary and calls the subclass's loadBetData. Submitting runs verifyTicket, then a
 * confirmation dialog, then onLotteryCodeReady with a fresh "@n" token. Balance and recharge
 * requests are resent through NeedResend. Their replies arrive in ResponseSuccess, and onStart
 * refreshes the balance after a recharge round trip.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.sylevo.protocol.model.ExpertRecord;
import com.sylevo.message.TokenPacket;
import com.sylevo.protocol.message.PlainPacketA;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.caibo.model.AccountSkimInfo;
import com.sylevo.core.model.SchemeTip;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.NoticeDialog;
import com.zentarex.control.TipDialog;
import com.zentarex.widget.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class BaseZuCaiActivity extends NeedIdentityActivity implements
		View.OnClickListener {

	/**
	 * Stays -1 until a 1567 response has been parsed into it.
	 */
	public double balance = -1;

	public double bonusValue = 0;
	public double totalAmount = 0;
	
	String issueNo = "";
	String planId = "";

	/**
	 * Holds 0, 1, 2 or 4, set from the stored label in onResume. onClick maps 4 to list index 3.
	 */
	byte openMode = 0;

	String planCode;

	ListView selectBallList;
	TextView multiplierText;
	TextView betCountView;
	TextView balanceView;

	TextView expectedBonusView;
	TextView shouldPayView;

	Button bonusOptimizeButton;

	LinearLayout betLayout;

	LinearLayout aboveInputLayout;
	LinearLayout inputLayout;
	Button openModeButton;
	ArrayList<String> openModeOptions;

	ImageButton addButton;
	ImageButton subtractButton;
	Button submitButton;

	CheckBox jointCheckBox;

	Context appContext2;

	ImageView boxImage;
	ImageView arrowImage;

	TextView protocolLink;

	int betCount = 0;

	private boolean autoFollow;
	boolean jointBuy;

	int totalCost = 0;

	LoadingDialog numberPad;

	/**
	 * Set while a slide animation runs, so slidePanel ignores calls that arrive during it.
	 */
	boolean animating;
	/**
	 * Stays 0 until the posted runnable in initViews measures the input panel. Sliding earlier
	 * than that moves the panel by 0 pixels.
	 */
	int slideDistance;

	static int tokenCounter = 1;
	final String initialToken = "@1";

	/**
	 * Step used by the add and subtract buttons. It is also the floor that subtract will not go
	 * below.
	 */
	short unitMultiplier = 1;
	/**
	 * Cap enforced by the multiplier text watcher and passed to numberPad.
	 */
	short maxMultiplier = 29999;
	
	String isoVersion = "0";

	/**
	 * Last balance shown, after flooring to two decimals in showBalance.
	 */
	double roundedBalance = 0;

	private byte playType;

	public abstract void loadBetData();

	protected abstract void onLotteryCodeReady(String token);

	/**
	 * timeLocked is inherited. For login type "0" the identity check is asynchronous, and onAction
	 * finishes the flow when it reports action 56 with result 1. Other login types wake the lock
	 * and confirm at once.
	 */
	protected void verifyTicket() {
		
		if (timeLocked) {
			if(this.getLoginType().equals("0")) {  
				verifyIdentityAccess((byte) 56, (byte) 1);
			} else {
				WakeUpTimeLock();
				showConfirmDialog();
			}
		} else {
			showConfirmDialog();
		}
	}

	/**
	 * Both layouts get the same 200 ms translate, so the row above the input moves with it.
	 * Opening makes the panel visible first so it can animate in. Closing hides it only in
	 * onAnimationEnd, because hiding it earlier would cut the animation off.
	 */
	void slidePanel(final boolean open) {
		if (!animating) {
			TranslateAnimation animation;
			if (open) {
				numberPad.setShowing(true);
				animation = new TranslateAnimation(0, 0, slideDistance, 0);
				inputLayout.setVisibility(View.VISIBLE);
			} else {
				animation = new TranslateAnimation(0, 0, 0, slideDistance);
			}
			// fillAfter keeps the views at their end offset once the animation stops.
			animation.setFillAfter(true);
			animation.setDuration(200);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					animating = true;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (!open) {
						inputLayout.setVisibility(View.GONE);
					}
					animating = false;
				}

			});
			aboveInputLayout.startAnimation(animation);
			inputLayout.startAnimation(animation);
		}
	}

	/**
	 * The button text follows the joint-buy state, switching between "发起" and "预约".
	 */
	private void updateSubmitText(boolean startNow) {
		if (startNow) {
			submitButton.setText("发起");
		} else {
			submitButton.setText("预约");
		}
	}

	private void initViews() {
		setTitle("投注详情");

		selectBallList = (ListView) findViewById(R.id.zucaiqr_selball_list);

		betCountView = (TextView) findViewById(R.id.zucaiqr_tv_betcount);
		balanceView = (TextView) findViewById(R.id.zucaiqr_tv_balance);

		expectedBonusView = (TextView) findViewById(R.id.zucaiqr_tv_expectbonuse);
		shouldPayView = (TextView) findViewById(R.id.zucaiqr_tv_shouldpay);

		addButton = (ImageButton) findViewById(R.id.zucaiqr_btn_add);
		subtractButton = (ImageButton) findViewById(R.id.zucaiqr_btn_subtract);
		submitButton = (Button) findViewById(R.id.zucaiqr_btn_touzhu);

		jointCheckBox = (CheckBox) findViewById(R.id.zucaiqr_cb_hemai);
		openModeButton = (Button) findViewById(R.id.zucaiqr_btn_private);

		betLayout = (LinearLayout) findViewById(R.id.zucaiqr_ll_beitou);
		inputLayout = (LinearLayout) findViewById(R.id.include_ll_inputnum);
		aboveInputLayout = (LinearLayout) findViewById(R.id.zucaiqr_ll_aboveinputnum);

		multiplierText = (TextView) findViewById(R.id.zucaiqr_tv_beitou);
		bonusOptimizeButton = (Button) findViewById(R.id.zucaiqr_btn_bonussoptimize);
		protocolLink = (TextView) findViewById(R.id.link_protocl);

		boxImage = (ImageView) findViewById(R.id.fangkuang);
		arrowImage = (ImageView) findViewById(R.id.jiantou);

		boxImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (arrowImage.getVisibility() == View.VISIBLE) {
					arrowImage.setVisibility(View.GONE);
				} else {
					arrowImage.setVisibility(View.VISIBLE);
				}
			}
		});

		// The link text is built from the app name resource. Taps on it go to onClick, which opens
		// the agreement screen.
		protocolLink.setText("《" + getResources().getString(R.string.app_name) + "用户服务协议》");
		protocolLink.setOnClickListener(this);

		balanceView.setVisibility(isLogin() ? View.VISIBLE : View.INVISIBLE);

		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		openModeButton.setOnClickListener(this);

		betLayout.setOnClickListener(this);

		bonusOptimizeButton.setOnClickListener(this);
		bonusOptimizeButton.setVisibility(View.GONE);

		// The checkbox starts from the "ishemai" extra that onCreate read before initViews ran.
		jointCheckBox.setChecked(getJointBuy());
		updateSubmitText(getJointBuy());

		jointCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						setJointBuy(isChecked);
						updateSubmitText(isChecked);
					}
				});


		inputLayout.post(new Runnable() {
			@Override
			public void run() {
				// the panel slides by its own height and starts hidden
				slideDistance = inputLayout.getHeight();
				inputLayout.setVisibility(View.GONE);
			}
		});

		// Sizes the pad against the multiplier text and the input panel, capped at
		// getMaxMultiplier. Its callback closes the panel with a slide.
		numberPad = new LoadingDialog(multiplierText, inputLayout,
				getMaxMultiplier(), new com.zentarex.common.callback.ActionCallback() {

					@Override
					public void onAction(int which, Object... args) {
						slidePanel(false);
					}
				});
		multiplierText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Setting the text inside this listener triggers it again. Each branch that calls
				// setText returns at once and lets the next call do the work.
				String text = multiplierText.getText().toString();

				// An empty field is shown as multiplier 1 without writing 1 back, so the user can
				// keep typing.
				if (text.isEmpty()) {
					showBetSummary(betCount, 1);
					loadBetData();
					return;
				}

				String textBak = text;

				// Leading zeros are stripped, for example "007" becomes "7". The field is
				// rewritten, and the re-triggered call handles "7".
				while (text.startsWith("0")) {
					text = text.substring(1);
				}
				if (text.isEmpty()) // the multiplier was input as 0
				{
					text = "1";
				}
				if (!textBak.equals(text)) {
					multiplierText.setText(text);
					return;
				}
				// Integer.valueOf throws on text too long for an int. The number pad's cap is what
				// keeps input short.
				int multiplier = Integer.valueOf(text);
				// For example "40000" is replaced by "29999" with the default cap, and the summary
				// is drawn on the next call.
				if (multiplier > getMaxMultiplier()) {
					multiplierText.setText(getMaxMultiplier() + "");
					return;
				}
				if (multiplier > 0) {
					showBetSummary(betCount, multiplier);
					loadBetData();
				}
			}
		});

	}

	/**
	 * If the stored HZLOTTERYCODE contains this plan's code, the stored HZLOTTERYINFO text is put
	 * in front of the question followed by a comma.
	 */
	private void showConfirmDialog() {
		
		String loteryCode = AppSettings.getOptionalString(appContext2,
				"HZLOTTERYCODE");
		StringBuilder builder = new StringBuilder();


		if(loteryCode != null && getPlanCode() != null && loteryCode.contains(getPlanCode())) {
			builder.append(AppSettings.getOptionalString(appContext2,
					"HZLOTTERYINFO")).append(",");
		}
		StringBuilder builder1 = builder.append("确认投注吗?");
		
		
		MessageDialog dialog = new MessageDialog(BaseZuCaiActivity.this,
				1, new DialogCallback() {

					@Override
					public boolean handleAction(int which, Object... args) {
						// Only the confirm button (action 0) submits; each confirmation sends a fresh token.
						if (which == 0) {
							onLotteryCodeReady(nextToken());
						}
						return true;
					}
				}, "提示", builder1.toString());
		dialog.show();
	}

	private String nextToken() {
		return "@" + (++tokenCounter);
	}

	/**
	 * Only requests 1567 and 1534 are resent, each after casting the stored bean back to the
	 * packet type it was built as. Any other id, or a missing bean, is dropped.
	 */
	@Override
	public void NeedResend(int requestId, Message data) {
		RequestBean request = getRequestBean(requestId);
		if (request != null) {
			if (requestId == 1567) {
				TokenPacket accountRequest = (TokenPacket) request;
				requestSender.send(getClassName(), accountRequest);
			} else if (requestId == 1534) {
				PlainPacketA rechargeRequest = (PlainPacketA) request;
				requestSender.send(getClassName(), rechargeRequest);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message data, boolean bCanResend) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message data) {
		super.ResponseSuccess(requestId, data);
		switch (requestId) {
		// pendingFlag makes onStart ask for the balance again once the user comes back from the
		// payment screen. Login type "4" goes to AlipayActivity and every other type goes to
		// RechargeActivity.
		case 1534:
			if (data.obj != null) {
				pendingFlag = true;
				Intent intent = new Intent();
				if (getLoginType().equals("4")) {
					intent.setClass(appContext, AlipayActivity.class);
				} else {
					intent.setClass(appContext, RechargeActivity.class);
				}
				startActivity(intent);
			}
			break;
		case 1567:
			if (data.obj != null) {
				// accountBalance is a string. parseDouble throws if it is null or not numeric.
				balance = Double
						.parseDouble(((AccountSkimInfo) data.obj).accountBalance);
				showBalance(balance);
			}
			break;
		case 1623:
			// Unlike the other cases, data.obj is not null-checked here. The notice appears only
			// when showFlag is "1".
			SchemeTip cs = (SchemeTip) data.obj;
			String strMsg = cs.tipText;
			byte type = cs.tipType;
			if(cs.showFlag.equals("1")) {
				NoticeDialog dialog = new NoticeDialog(appContext,strMsg,type);
				dialog.show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Each item is split on "串" and rebuilt from at most its first two parts, so "3串4串5" becomes
	 * "3串4". Each part is wrapped in grey 12sp markup and the parts are joined with commas. An
	 * item made only of "串" splits into an empty array and is used as it is. A null or empty list
	 * gives "单关".
	 */
	protected String formatSelection(ArrayList<String> selectItems) {
		StringBuffer builder = new StringBuffer();
		if (selectItems != null && selectItems.size() != 0) {
			for (int i = 0; i < selectItems.size(); i++) {
				StringBuilder singleSelect = new StringBuilder();// 一注内容
				String[] selectionNeeded = selectItems.get(i).split("串");
				String selections = "";
				if (selectionNeeded.length >= 2) {
					selections = htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(12),
							singleSelect.append(selectionNeeded[0]).append("串")
									.append(selectionNeeded[1]).toString());
				} else if (selectionNeeded.length == 1) {
					selections = htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(12),
							singleSelect.append(selectionNeeded[0]).toString());
				} else if (selectionNeeded.length == 0) {

					selections = htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(12),
							selectItems.get(i));
				}
				builder.append(selections + ",");
			}
		}
		// Removes the comma left after the last item.
		return builder.length() == 0 ? "单关" : builder
				.substring(0, builder.length() - 1).toString();
	}

	public void setMaxMultiplier(short value) {
		this.maxMultiplier = value;
	}

	public short getMaxMultiplier() {
		return maxMultiplier;
	}

	public void setPlayType(byte playType) {
		this.playType = playType;
	}

	public byte getPlayType() {
		return playType;
	}

	/**
	 * The stored playType is not changed. Only the value returned is encoded.
	 */
	public byte getEncodedPlayType() {
		return (byte) DateFormatter.encodeByte(playType);
	}

	public void setJointBuy(boolean jointBuy) {
		this.jointBuy = jointBuy;
	}

	public boolean getJointBuy() {
		return jointBuy;
	}

	public void setAutoFollow(boolean autoFollow) {
		this.autoFollow = autoFollow;
	}

	public boolean isAutoFollow() {
		return autoFollow;
	}

	public void showBalance(double value) {
		// rounds down to two decimals
		double rounded = roundedBalance = new BigDecimal(value).setScale(2, 3).doubleValue();
		balanceView.setVisibility(View.VISIBLE);
		balanceView.setText(htmlHelper.parse(htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), "余额: ")
				+ htmlHelper.buildMarkup("#454545", getDensityBySP(16), "" + rounded) + " 元"));
	}
	
	/**
	 * The count shown and the cost come from the betCount field. For example 3 bets at multiplier
	 * 5 cost 3 × 2 × 5 = 30. The bonus line is reset to a placeholder until showExpectedBonus
	 * fills it in.
	 */
	protected void showBetSummary(int selectionSize, int multiplier) {
		betCountView.setText(htmlHelper.parse(
				htmlHelper.buildMarkup("#454545", getDensityBySP(18), "" + betCount) + "注"));
		totalCost = betCount * 2 * multiplier;
		shouldPayView.setText(htmlHelper.parse(
				htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(16), "应付: ") + " "
				+ htmlHelper.buildMarkup("#11a3ff", getDensityBySP(18), "" + totalCost)
				+ htmlHelper.buildMarkup("#b5b5b5", getDensityBySP(14), " 元")));
		
		expectedBonusView.setText(htmlHelper.parse(
				htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), "预计奖金: 计算中....")));

	}
	
	/**
	 * Same cost rule as showBetSummary, but the formatted selection list is added after the bet
	 * count.
	 */
	protected void showBetSummaryWithList(int selectionSize, ArrayList<String> selectionList,int multiplier) {
			String playTypeStr = formatSelection(selectionList);
			betCountView.setText(htmlHelper.parse(new StringBuilder()
					.append(htmlHelper.buildMarkup("#454545", getDensityBySP(18), "" + betCount))
					.append(htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(16), "注  "))
					.append(playTypeStr.length() == 0 ? "" : playTypeStr).toString()));
			totalCost = betCount * 2 * multiplier;
			shouldPayView.setText(htmlHelper.parse(
					htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(16), "应付:") + " "
					+ htmlHelper.buildMarkup("#11a3ff", getDensityBySP(18), "" + totalCost)
					+ htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), " 元")));

			expectedBonusView.setText(htmlHelper.parse(
					htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), "预计奖金: 计算中....")));
	}
	
	/**
	 * "#0.00" always keeps two decimals and at least one integer digit. A min of 0.5 and a max of
	 * 12 show "0.50-12.00", while equal values show a single number.
	 */
	protected void showExpectedBonus(double minBonus,double maxBonus) {
		DecimalFormat decimalFormat = new DecimalFormat("#0.00"); 
		if(minBonus == maxBonus) {
			expectedBonusView.setText(htmlHelper.parse(
					htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), "预计奖金: "
							+ htmlHelper.buildMarkup("#ff0000", getDensityBySP(16), decimalFormat.format(maxBonus)))
					+ " 元"));
		} else {
			expectedBonusView.setText(htmlHelper.parse(
					htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), "预计奖金: "
							+ htmlHelper.buildMarkup("#ff0000", getDensityBySP(16),
									decimalFormat.format(minBonus) + "-" + decimalFormat.format(maxBonus)))
					+ " 元"));
		}
	}
	
	/**
	 * Same layout as showBetSummaryWithList, but the bonus line says it is not supported instead
	 * of waiting for a value.
	 */
	protected void showBetSummaryNoBonus(int selectionSize, ArrayList<String> selectionList,int multiplier) {
		String playTypeStr = formatSelection(selectionList);
		betCountView.setText(htmlHelper.parse(new StringBuilder()
				.append(htmlHelper.buildMarkup("#454545", getDensityBySP(18), "" + betCount))
				.append(htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(16), "注  "))
				.append(playTypeStr.length() == 0 ? "" : playTypeStr).toString()));
		totalCost = betCount * 2 * multiplier;
		shouldPayView.setText(htmlHelper.parse(
				htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(16), "应付:") + " "
				+ htmlHelper.buildMarkup("#11a3ff", getDensityBySP(18), "" + totalCost)
				+ htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), " 元")));

		expectedBonusView.setText(htmlHelper.parse(
				htmlHelper.buildMarkup("#7c7c7c", getDensityBySP(14), "预计奖金: 暂不支持")));
	}
	
	public void showRechargeDialog(Context context) {
		showNotEnoughMoneyDialog(getHandler(),context);
	}
	
	/**
	 * This completes the identity check started in verifyTicket. params[0] is parsed as an int, so
	 * it must be present and numeric for every action that reaches this method.
	 */
	@Override
	protected void onAction(int action, Object... params) {
		super.onAction(action, params);
		if (Integer.parseInt(params[0].toString()) == 1 && action == 56) {
			WakeUpTimeLock();
			showConfirmDialog();
		}
	}
	
	
	/**
	 * When visible is true the dialog uses fixed saved-scheme text, and title and message are not
	 * used. Otherwise a TipDialog shows them.
	 */
	public void showSchemeSaved(DialogCallback callback, String title,
			String message, boolean visible) {
		if (visible) {
			MessageDialog dialog = new MessageDialog(appContext,
					1, callback, "提示", "方案保存成功");
			dialog.setSubMessage("是否查看方案？");
			dialog.show();
		} else {
			TipDialog dialog = new TipDialog(this, callback, title,
					message);
			dialog.show();
		}
	}

	/**
	 * Confirming reloads bet data only when a record was passed. With a null record, confirm does
	 * the same as cancel.
	 */
	public void showRecordConfirmDialog(String message, final ExpertRecord record) {
		new MessageDialog(this, 1, new DialogCallback() {

			@Override
			public boolean handleAction(int which, Object... args) {
				if (which == 0 && record != null) {
					loadBetData();
				}
				return true;
			}
		}, "提示", message).show();
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getPlanId() {
		return planId;
	}

	/**
	 * The check is on the planId argument, but the message shows the issueNo field.
	 */
	protected void showIssueError(String planId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		if (!StringUtils.isEmpty(planId)) {
			builder.setMessage("您选择的"+issueNo+"期不是当前期,请重新投注");
		} else {
			builder.setMessage("此彩种不是当前期");
		}
		builder.setPositiveButton("确定", null);
		builder.show();
	}

	@Override
	public void onClick(View v) {

		if (v.equals(openModeButton)) {
			openModeOptions = new ArrayList<String>();
			openModeOptions.add("公开");
			openModeOptions.add("保密");
			openModeOptions.add("截止后公开");
			openModeOptions.add("隐藏");
			// mode 4 (hidden) is the fourth option in the list
			openModeIndex = openMode == 4 ? 3: openMode;
			OpenModeDialog chooseShareDialog = new OpenModeDialog(
					appContext,
					dialogCallback2,
					openModeOptions, R.style.selfservice_dialog, "保密设置", 1,
					openModeIndex, 8);
			Window window = chooseShareDialog.getWindow();
			window.setGravity(Gravity.CENTER);
			getWindowManager().getDefaultDisplay();
			window.setAttributes(chooseShareDialog.getWindow().getAttributes());
			chooseShareDialog.setCanceledOnTouchOutside(true);
			chooseShareDialog.show();

		} else if (v.equals(betLayout)) {
			if (inputLayout.getVisibility() == View.GONE) {
				slidePanel(true);
			} else {
				slidePanel(false);
			}
		} else if (v.equals(addButton)) {
			// The add button does not cap the value itself. The text watcher clamps it to the
			// maximum after setText.
			String betCount = multiplierText.getText().toString();
			if (betCount.equals("")) {
				multiplierText.setText(unitMultiplier + "");
			} else {
				betCount = (Integer.valueOf(betCount) + unitMultiplier) + "";
				multiplierText.setText(betCount);
			}
		} else if (v.equals(subtractButton)) {
			String betCount = multiplierText.getText().toString();
			// A value already at the step stays there, so the minus button never produces 0 or a
			// negative value.
			if (betCount.equals("") || betCount.equals(unitMultiplier + "")) {
				multiplierText.setText(unitMultiplier + "");
			} else {
				betCount = (Integer.valueOf(betCount) - unitMultiplier) + "";
				multiplierText.setText(betCount);
			}

		} else if (v.equals(protocolLink)) {
			Intent intent = new Intent();
			intent.setClass(this, CP365UseProAgreeActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Handles the open-mode dialog's choice and is given this activity.
	 */
	DialogCallback dialogCallback2 = new BaseZuCaiEventListener(this);
	int openModeIndex=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra must be read before initViews, because initViews uses it to set up the
		// checkbox and the button text.
		if (getIntent().getExtras() != null) {
			setJointBuy(getIntent().getExtras().getBoolean("ishemai"));
		}

		setContentView(R.layout.shisichangqr);
		appContext2 = this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The saved label decides openMode. A non-empty label that matches none of the four keeps
		// the previous openMode but is still shown on the button.
		String str = AppSettings.getOptionalString(appContext2, "touzhu_open");
		if (str == null || "".equals(str)) {
			openModeButton.setText("公开");
		} else {
			openModeButton.setText(str);
			if ("公开".equals(str)) {
				openMode = (byte) 0;
			}
			if ("保密".equals(str)) {
				openMode = (byte) 1;
			}
			if ("截止后公开".equals(str)) {
				openMode = (byte) 2;
			}
			if ("隐藏".equals(str)) {
				openMode = (byte) 4;
			}
		}
		// Falls back to "0" when the setting is missing.
		isoVersion = AppSettings.getOptionalString(appContext, "iso2oversion") == null ? "0" :
	        		AppSettings.getOptionalString(appContext, "iso2oversion");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The flag is cleared whether or not the refresh ran, so a recharge only triggers one
		// refresh.
		if (pendingFlag) {
			if (isLogin()) {
				requestBetInfo();
			}
		}
		pendingFlag = false;
	}

	public void requestBetInfo() {
		requestSender.send(getClassName(),
				PacketFactory.buildPacket1567(getHandler(), getClientInfo(), getUserName()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK){
			// Request 1 passes RESULT_OK up to the caller and closes this screen. Request 12
			// refreshes the balance only when logged in.
			if (requestCode == 1) {
				setResult(RESULT_OK);
				finish();
			} else if (requestCode == 12 && isLogin()) {
				requestBetInfo();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanCode() {
		return planCode;
	}
	
	/**
	 * Confirming takes the same path as showConfirmDialog and sends a new token so that the repeat
	 * bet is new.
	 */
	protected void showRepeatBetDialog() {
		MessageDialog dialog = new MessageDialog(this,
				1, new DialogCallback() {

					@Override
					public boolean handleAction(int which, Object... args) {

						if (which == 0) {
							onLotteryCodeReady(nextToken());
						}
						return true;
					}
				}, "提示", "您已成功投注过此方案，是否需要再次投注?");
		dialog.show();

	}

}
