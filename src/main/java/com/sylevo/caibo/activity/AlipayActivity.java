/*
 * Runs the Alipay recharge screen. Each onResume sends account request 1423 and, when
 * showYhmWay(1) allows, fetches the coupon list. The user picks or types an amount and may choose
 * a coupon. Submitting sends request 1450, and the pay URL in its reply is handed to
 * AlipayPayThread. Every server reply arrives in ResponseSuccess or ResponseError, keyed by its
 * request code, and onActivityResult opens a dialog for continuing or finishing the recharge.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.adapter.CouponAdapter;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibo.model.ResultMessage;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.data.YhmItem;
import com.sylevo.protocol.message.Text3PacketC;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.protocol.response.PayUrlResponse;
import com.sylevo.protocol.response.RechargeStatus;
import com.sylevo.protocol.response.YhmListResponse;
import com.sylevo.protocol.util.AmountValidator;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

public class AlipayActivity extends BaseActivity implements View.OnClickListener {
	public static Intent newIntent(final Context context) {
		return new Intent(context, AlipayActivity.class);
	}

	
	Button submitButton;
	Button amountButton5;
	Button amountButton10;
	Button amountButton15;
	Button amountButton20;
	Button amountButton30;
	Button amountButton50;
	Button amountButton100;
	Button amountButton150;
	Button amountButton200;
	Button amountButton300;
	Button closeButton;
	Button successButton;
	Button continueRechargeButton;
	ListView brandListView;
	EditText amountEditText;
	/**
	 * CouponTextWatcher bound to this activity; it is attached to the amount field in initViews,
	 * so typed and preset-button amounts both reach it.
	 */
	TextWatcher amountWatcher = new CouponTextWatcher(this);

	TextView usernameTextView;
	TextView userMoneyTextView;
	TextView explainTextView;
	TextView creditTextView;
	ImageButton explainImageButton;
	ImageButton problemImageButton;
	RelativeLayout explainLayout;
	/**
	 * Gets the empty message 0 when the user chooses to continue recharging from the response
	 * dialog.
	 */
	Handler rechargeHandler = new AlipayHandler(this);

	//优惠码字段
	Button couponButton;
	AlertDialog couponDialog;
	TextView doneTextView;
	TextView cancelTextView;
	CouponAdapter couponAdapter;

	String userName;// 用户名
	double accountBalance;// 账号金额
	double freezeCash;// 冻结金额
	AlertDialog explainDialog;
	AlertDialog responseDialog;
	RelativeLayout phoneLayout;
	String servicePhone = "4000000000";

	// request account information
	final void requestAccountInfo() {
		// Stores the user name and sends request 1423 with it, then shows the waiting dialog; the
		// reply is handled in ResponseSuccess case 1423, which fills the balance and nickname
		// views.
		userName = getUserName();
		requestSender.send(this.getClassName(),
				PacketFactory.buildPacket1423(getHandler(), getClientInfo(),
						userName));
		showDialog(AlipayActivity.this, null);
	}

	Handler resultHandler = new AlipayResultHandler(this);
	
	private void initViews() {
		setTitle("支付宝");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", this);
		// Clears the title bar background so the layout behind it shows through.
		baseLayout.titleLayout.setBackgroundDrawable(null);
        
		amountEditText = (EditText) findViewById(R.id.recharge_unionpayplug_jine);
		amountEditText.addTextChangedListener(amountWatcher);
		usernameTextView = (TextView) findViewById(R.id.recharge_username);
		userMoneyTextView = (TextView) findViewById(R.id.recharge_usermoney);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		creditTextView = (TextView) findViewById(R.id.credit_tv);
		explainLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);
		
		creditTextView.setVisibility(View.VISIBLE);
		amountButton5 = (Button) findViewById(R.id.btn_5);
		amountButton10 = (Button) findViewById(R.id.btn_10);
		amountButton15 = (Button) findViewById(R.id.btn_15);
		amountButton20 = (Button) findViewById(R.id.btn_20);
		amountButton30 = (Button) findViewById(R.id.btn_30);
		amountButton50 = (Button) findViewById(R.id.btn_50);
		amountButton100 = (Button) findViewById(R.id.btn_100);
		amountButton150 = (Button) findViewById(R.id.btn_150);
		amountButton200 = (Button) findViewById(R.id.btn_200);
		amountButton300 = (Button) findViewById(R.id.btn_300);
		// Html.fromHtml renders the font tag, so only the percentage appears in red.
		creditTextView.setText(Html.fromHtml("充值后，消费充值金额的"+"<font color='red'>30%</font>"+"可提现"));
		explainImageButton = (ImageButton) findViewById(R.id.shuoming_imgbtn);

		submitButton.setOnClickListener(this);
		amountButton5.setOnClickListener(this);
		amountButton10.setOnClickListener(this);
		amountButton15.setOnClickListener(this);
		amountButton20.setOnClickListener(this);
		amountButton30.setOnClickListener(this);
		amountButton50.setOnClickListener(this);
		amountButton100.setOnClickListener(this);
		amountButton150.setOnClickListener(this);
		amountButton200.setOnClickListener(this);
		amountButton300.setOnClickListener(this);
		explainLayout.setOnClickListener(this);
		
		couponButton = (Button) findViewById(R.id.yhm_btn);
		couponButton.setOnClickListener(this);
	}

	private void startPayThread(final String url) {
		// Runs the payment on a new thread started with the pay URL from the 1450 reply, not on
		// the UI thread.
		new AlipayPayThread(AlipayActivity.this,url) .start();
	}
	
	// call service
	final void showServiceCallDialog() {
		// Item 0 is the number to dial and item 1 cancels; AlipayCallDialogListener receives the
		// clicked index.
		String[] call = { "400-000-0000", "取消" };
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				appContext);
		builder.setTitle("是否要拨打示例客服电话：");
		builder.setItems(call, new AlipayCallDialogListener(this));
		builder.show();

	}

	// submit a recharge
	private void submitRecharge() {
		// The coupon button text holds the chosen coupon as the "已选择" prefix plus its name.
		// Without the prefix the name becomes empty, so findYhmName returns "" and findYhmAmount
		// returns "0", meaning no coupon.
		String amount = amountEditText.getText().toString();
		String yhmText = couponButton.getText().toString();
		if (yhmText.contains("已选择")) {
			yhmText = yhmText.replace("已选择", "");
		} else {
			yhmText = "";
		}
		
		String brandCategory = findYhmName(yhmText);
		// The minimum amount for the coupon. For example, a coupon with minimum 20 and an input of
		// "10" shows the toast and returns before anything is sent.
		int yhmJs = Integer.parseInt(findYhmAmount(yhmText));
		// Nothing is sent unless AmountValidator accepts the text, so the parseInt below runs only
		// on validated input.
		if (AmountValidator.check(this, amount)) {
			int money = Integer.parseInt(amount);
			if (money < 1) {
				showToast("输入金额不能小于1元");
			} else {
				// With no coupon code, or a coupon whose minimum is 0, an empty code is sent, so
				// the recharge goes through without a coupon.
				if (StringUtils.isEmpty(brandCategory) || yhmJs == 0) {
					brandCategory = "";
				} else if (Integer.parseInt(amount) < yhmJs) {

					showToast("至少充值" + yhmJs + "元才能使用该优惠码！");
					return;
				}
				String useName = getUserName();
				// Sends request 1450 with user, amount and coupon code; the reply is handled in
				// ResponseSuccess case 1450.
				requestSender.send(
						this.getClassName(),
						PacketFactory.buildPacket1450(getHandler(),
								getClientInfo(), useName, amount,
								brandCategory));
				showDialog(AlipayActivity.this, null);
				
				//添加统计代码，记录点击支付宝支付
				MobclickAgent.onEvent(appContext, 
						"event_wodecaipiao_chongzhi_zhifubao_money",
						amount);
				
			}
		}
	}

	@Override
	public void NeedResend(int what, Message msg) {
		// Re-sends the stored request for either code; a missing bean is ignored. Each cast must
		// match the packet type built for that code.
		RequestBean bean = this.getRequestBean(what);
		if (bean == null) {
			return;
		}
		if (what == 1423) {
			SingleTextPacket recharge = (SingleTextPacket) bean;
			requestSender.send(this.getClassName(), recharge);
		}
		if (what == 1450) {
			Text3PacketC recharge = (Text3PacketC) bean;
			requestSender.send(this.getClassName(), recharge);
		}
	}

	@Override
	public void ResponseError(int what, Message msg, boolean logicError) {
		// If the coupon list request fails, the coupon button is hidden so no coupon can be
		// chosen.
		if (what == 1635) {
			couponButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void ResponseSuccess(int what, Message msg) {
		switch (what) {
		case 1423:
			// Both values arrive as strings and are parsed to double; freezeCash is kept, but only
			// the balance is shown.
			NewAccountSkimInfo accountSkimInfo = (NewAccountSkimInfo) msg.obj;
			String balance = accountSkimInfo.accountBalance;
			String freeze = accountSkimInfo.freezeCash;
			accountBalance = Double.parseDouble(balance);
			freezeCash = Double.parseDouble(freeze);
			userMoneyTextView.setText(accountBalance + "");
			usernameTextView.setText(CaiboApp.getInstance().getCurrentAccount().nickName);
			break;
		case 1450:
			String ui = ((PayUrlResponse)msg.obj).payUrl;
			startPayThread(ui);
			
			//添加统计代码：点击充值
			MobclickAgent.onEvent(appContext, 
					"event_wodecaipiao_chongzhi_queren_fangshi",
					"支付宝");
			
			break;
		case 1451:
			// Status 1 shows the success text; any other value shows the failure text.
			RechargeStatus status = (RechargeStatus) msg.obj;
			int orderStatus = status.status;
			if (orderStatus == 1) {
				showDialog(this, "处理成功");

			} else {
				showDialog(this, "处理失败");

			}
			break;
		case 848:
			ResultMessage message = (ResultMessage) msg.obj;
			String code = message.code;
			String content = message.content;
			// Runs only for result code "0" while the first-click setting is still true. The
			// setting is cleared before the dialog shows, so the dialog appears once.
			if (code.equals("0")) {
				if (AppSettings.getSettingBoolean(this,
						"key_isfirstclick_rechargebtn")) {
					AppSettings.setSettingBoolean(this,
							"key_isfirstclick_rechargebtn", false);
					MessageDialog dialog = new MessageDialog(appContext, 2, new AlipayDialogListener(this), "", "");
					dialog.show();
					// Angle brackets are stripped from the server text, then one phrase is wrapped
					// in highlight markup at 14sp converted to pixels. With scaledDensity 2.0 that
					// is 28px.
					String strWithoutLabel = content.replace("<", "").replace(">", "");
					String color = "#ff3b30";
					float fontSizePx = 14 * displayMetrics.scaledDensity;
					String highLightText = "北京五环内";
					String highlightOldText = highLightText;
					String highlightNewText = htmlHelper.buildMarkup(color, (int)fontSizePx, highLightText);
					String strHtml = strWithoutLabel.replace(highlightOldText, highlightNewText);
					dialog.messageView.setText(htmlHelper.parse(strHtml));
				}
			}
			break;
		case 1635:
			YhmListResponse rsp = (YhmListResponse) msg.obj;
			// Replaces the coupon list with the one in the response; an empty list hides the
			// coupon button.
			couponList = new ArrayList<YhmItem>();
			couponList = rsp.items;
			if (couponList.size() == 0) {
				couponButton.setVisibility(View.GONE);
			} else {
				couponButton.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	// 优惠码加载部分
	public String findYhmName(String name) {
		// Searches yhmItems in order and returns the code of the first item with a matching name,
		// or "" when none matches.
		String brandCategory = "";
		for (int i = 0; i < yhmItems.size(); i++) {
			if (name.equals(yhmItems.get(i).getName())) {
				brandCategory = yhmItems.get(i).getCode();
				break;
			}
		}
		return brandCategory;
	}

	boolean yhmDialogShown = false;

	public void showYhmDialog() {
		// The dialog is shown first and its window content replaced afterwards. It is full width
		// at the bottom, and touching outside does not cancel it, so only the done or cancel views
		// close it.
		yhmDialogShown = false;
		couponDialog = new AlertDialog.Builder(appContext).show();
		couponDialog.getWindow().setContentView(R.layout.yhm_dialog_layout);
		WindowManager.LayoutParams attributes = couponDialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		couponDialog.getWindow().setAttributes(attributes);
		couponDialog.setCanceledOnTouchOutside(false);
		doneTextView = (TextView) couponDialog.getWindow().findViewById(
				R.id.done_tv);
		cancelTextView = (TextView) couponDialog.getWindow().findViewById(
				R.id.cancle_tv);
		brandListView = (ListView) couponDialog.getWindow().findViewById(
				R.id.brand_cat_listview);
		// The list shows yhmItems, the same list findYhmName and findYhmAmount search.
		couponAdapter = new CouponAdapter(appContext, yhmItems);
		brandListView.setAdapter(couponAdapter);
		brandListView.setSelector(new ColorDrawable(Color.GRAY));

		couponAdapter.notifyDataSetChanged();
		brandListView.setOnItemClickListener(new AlipayItemClickListener(this));

		doneTextView.setOnClickListener(new AlipayConfirmListener(this));

		cancelTextView.setOnClickListener(new AlipayCancelListener(this));

	}

	public String findYhmAmount(String name) {
		// Returns the minimum amount of the first coupon with that name. It falls back to "0",
		// which submitRecharge reads as no coupon minimum.
		String brandJs = "0";
		for (int i = 0; i < yhmItems.size(); i++) {
			if (name.equals(yhmItems.get(i).getName())) {
				brandJs = yhmItems.get(i).getMinAmount();
				break;
			}
		}
		return brandJs;
	}

	public void showResponseDialog(Context context) {

		// The three buttons in this dialog route to onClick: problem, continue recharge and
		// success.
		responseDialog = new AlertDialog.Builder(context).show();
		responseDialog.getWindow().setContentView(R.layout.response_dialog);
		problemImageButton = (ImageButton) responseDialog
				.findViewById(R.id.chongzhiproblem_imgbtn);
		continueRechargeButton = (Button) responseDialog
				.findViewById(R.id.jixuchongzhi_btn);
		successButton = (Button) responseDialog.findViewById(R.id.succhongzhi_btn);
		problemImageButton.setOnClickListener(this);
		continueRechargeButton.setOnClickListener(this);
		successButton.setOnClickListener(this);
	}

	public void showExplainDialog(Context context) {
		explainDialog = new AlertDialog.Builder(context).show();
		explainDialog.getWindow().setContentView(
				R.layout.shuoming_recharge_zhifubao);
		closeButton = (Button) explainDialog.getWindow().findViewById(
				R.id.shuoming_close_btn);
		phoneLayout = (RelativeLayout) explainDialog.getWindow().findViewById(
				R.id.relativeLayout_phone);
		explainTextView = (TextView) explainDialog
				.findViewById(R.id.textView4);
		explainTextView.setText(Html.fromHtml("4.充值后,消费充值金额的"+"<font color='red'>30%</font>"+"可提现"));
		closeButton.setOnClickListener(new AlipayDismissClickListener(this));
		phoneLayout.setOnClickListener(new AlipayClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Shown whatever the request or result codes are; any failure to build the dialog is
			// only printed.
			showResponseDialog(appContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Feeds the coupon dialog adapter and both name lookups.
	 */
	public ArrayList<YhmItem> yhmItems= new ArrayList<YhmItem>(); 
	public ArrayList<YhmItem> couponList;// 优惠码列表
	String selectedYhm = "";

	@Override
	public void onClick(View v) {
		// The right title button goes home, and the switch below still runs on the view id.
		if (v.equals(this.getRightButton())) {
			gotoHome();
		}
		switch (v.getId()) {
		case R.id.shuoming_imgbtn_rl:
			showExplainDialog(this);
			break;
		case R.id.reflesh:
			requestAccountInfo();
			break;
		case R.id.tijiao_btn:
			submitRecharge();
			break;
		case R.id.chongzhiproblem_imgbtn:
			showExplainDialog(AlipayActivity.this);
			break;
		case R.id.jixuchongzhi_btn:
			// Closes the response dialog and signals rechargeHandler to continue recharging.
			responseDialog.dismiss();
			rechargeHandler.sendEmptyMessage(0);
			break;
		case R.id.succhongzhi_btn:
			// Reports RESULT_OK to the caller before finishing this screen.
			setResult(RESULT_OK);
			finish();
			responseDialog.dismiss();
			break;
		case R.id.btn_5:
		case R.id.btn_10:
		case R.id.btn_15:
		case R.id.btn_20:
		case R.id.btn_30:
		case R.id.btn_50:
		case R.id.btn_100:
		case R.id.btn_150:
		case R.id.btn_200:
		case R.id.btn_300:
			// Preset buttons copy their label into the amount field and move the cursor to its
			// end.
			String amount = ((Button) v).getText().toString();
			amountEditText.setText(amount);
			amountEditText.setSelection(amount.length());
			break;
		case R.id.yhm_btn:
			// A coupon can be chosen only after an amount is entered; otherwise a message dialog
			// asks for the amount first.
			if (!StringUtils.isEmpty(amountEditText.getText())) {
				showYhmDialog();
			} else {
				MessageDialog dialog = new MessageDialog(appContext, 2
						, new AlipayCallback(this), "", "亲，请先输入金额再选择优惠码");
				dialog.show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.alipay);
		this.initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the balance every time the screen comes back to the front, for example after
		// returning from payment.
		requestAccountInfo();
		
		if (showYhmWay(1)) {
			getYhmList();
		}
		
		
		String loginType = getLoginType();
		// Only for login type "4" while the first-click setting is still true, this sends the
		// request sendGenericL with this screen's handler.
		if (loginType.equals("4")) {
			if (AppSettings.getSettingBoolean(this,
					"key_isfirstclick_rechargebtn")) {
				RequestSender.getInstance().sendGenericL(getHandler());
			}
		}

	}

}
