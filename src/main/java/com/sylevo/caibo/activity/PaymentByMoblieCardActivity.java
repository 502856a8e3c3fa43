/*
 * Collects a prepaid card's number, password and face value, checks the chosen coupon against its
 * minimum amount, and sends a 1118 request carrying the recharge type taken from the intent.
 * onResume asks for the balance (1423) and calls getYhmList when showYhmWay(6) holds. Replies come
 * back through ResponseSuccess, keyed by request id: a 1635 reply fills allCoupons and shows or
 * hides the coupon button, and a recharge reply with status 1 opens the result dialog. The dialogs
 * and the helper listener classes work on the activity's package-level fields. NeedResend sends a
 * stored request again, cast to the packet type of its id.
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.adapter.CouponAdapter;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.protocol.data.YhmItem;
import com.sylevo.protocol.message.TypeText4Packet;
import com.sylevo.protocol.response.RechargeResult;
import com.sylevo.protocol.response.YhmListResponse;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

/**
 * Prepaid phone card recharge: the user types the card's number and password, picks the card's
 * face value and optionally a coupon; the card goes to the server as a recharge of the type the
 * caller named (1125).
 */
public class PaymentByMoblieCardActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Face values offered in the amount dialog; onCreate turns each one into a ChoiceItem, in this
	 * order.
	 */
	static final String[] CARD_AMOUNTS = { "10", "20", "30", "50", "100", "300", "500" };

	/**
	 * Read in onCreate and passed unchanged into the 1118 request.
	 */
	int rechargeType;
	TextView userNameView;
	TextView balanceView;
	EditText cardIdEdit;
	EditText cardPwdEdit;
	EditText amountEdit;
	Button couponButton;
	Button submitButton;
	AlertDialog amountDialog;
	AlertDialog couponDialog;
	AlertDialog explainDialog;
	AlertDialog responseDialog;
	ChoiceAdapter amountAdapter;
	CouponAdapter couponAdapter;
	/**
	 * Before the amount dialog opens, showAmountDialog copies each item's selected flag into
	 * checked, so the dialog starts from the stored choice.
	 */
	ArrayList<ChoiceItem> amountItems = new ArrayList<ChoiceItem>();
	/**
	 * The 1635 reply replaces this list; getCouponKey and getCouponAmount search it by name, not
	 * availableCoupons.
	 */
	ArrayList<YhmItem> allCoupons = new ArrayList<YhmItem>();
	/**
	 * The coupon dialog's adapter is built on this list rather than on allCoupons.
	 */
	ArrayList<YhmItem> availableCoupons = new ArrayList<YhmItem>();
	/**
	 * Reset to false every time the coupon dialog opens.
	 */
	boolean couponSelected;
	String selectedCoupon = "";
	String servicePhone = "4005550100";
	/**
	 * PaymentMobileCardHandler receives empty message 0 when the user chooses to keep recharging.
	 */
	Handler refreshHandler = new PaymentMobileCardHandler(this);

	public static Intent newIntent(Context context, int rechargeType) {
		Intent intent = new Intent(context, PaymentByMoblieCardActivity.class);
		intent.putExtra("rechargeType", rechargeType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentbymobilecard);
		// Defaults to 1 when the caller did not use newIntent's key.
		rechargeType = getIntent().getIntExtra("rechargeType", 1);
		setTitle("充值卡充值");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", this);
		userNameView = (TextView) findViewById(R.id.recharge_username);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		cardIdEdit = (EditText) findViewById(R.id.mobilecard_cardid_et);
		cardPwdEdit = (EditText) findViewById(R.id.mobilecard_cardpwd_et);
		amountEdit = (EditText) findViewById(R.id.recharge_amount_et);
		couponButton = (Button) findViewById(R.id.yhm_btn);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		amountEdit.addTextChangedListener(new PaymentMobileCardCouponTextWatcher(this));
		findViewById(R.id.choose_amount_btn).setOnClickListener(this);
		findViewById(R.id.reflesh).setOnClickListener(new PaymentMobileCardRefreshListener(this));
		findViewById(R.id.shuoming_imgbtn_rl).setOnClickListener(this);
		couponButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		for (String amount : CARD_AMOUNTS) {
			amountItems.add(new ChoiceItem(amount));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the balance reloads whenever the screen comes back into view.
		refresh();
		if (showYhmWay(6)) {
			getYhmList();
		}
	}

	/** Reloads the balance. */
	void refresh() {
		// The 1423 reply lands in ResponseSuccess, which writes the balance and nickname.
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
		showDialog(this, null);
	}

	/** Clears the card just sent and reloads the balance, ready for the next card. */
	void updateView() {
		cardIdEdit.setText("");
		cardPwdEdit.setText("");
		refresh();
	}

	/**
	 * Clears only the pending checks; the selected flags stay as they are.
	 */
	void clearChecked() {
		for (ChoiceItem item : amountItems) {
			item.checked = false;
		}
	}

	/**
	 * Exact name match, first hit wins; returns "" when nothing matches, including the empty name
	 * that submit passes when no coupon is chosen.
	 */
	String getCouponKey(String name) {
		for (YhmItem item : allCoupons) {
			if (item.getName().equals(name)) {
				return item.getCode();
			}
		}
		return "";
	}

	/**
	 * "0" for an unmatched name, which submit treats as no coupon; the result goes through
	 * Integer.parseInt, so it must be integer text.
	 */
	String getCouponAmount(String name) {
		for (YhmItem item : allCoupons) {
			if (item.getName().equals(name)) {
				return item.getMinAmount();
			}
		}
		return "0";
	}

	void submit() {
		String cardId = cardIdEdit.getText().toString().trim();
		String cardPwd = cardPwdEdit.getText().toString().trim();
		String amount = amountEdit.getText().toString().trim();
		// Checks run in order: card and password, then amount, then coupon; each failure shows a
		// toast and sends nothing.
		if (cardId.length() == 0 || cardPwd.length() == 0) {
			showToast("请输入卡号和密码");
			return;
		}
		if (amount.length() == 0) {
			showToast("请选择充值卡面额");
			return;
		}
		String couponName = couponButton.getText().toString();
		// The button text carries the choice: "已选择ABC" gives the name "ABC", and text without
		// "已选择" gives "", so no key is found.
		couponName = couponName.contains("已选择") ? couponName.replace("已选择", "") : "";
		String couponKey = getCouponKey(couponName);
		int least = Integer.parseInt(getCouponAmount(couponName));
		// With no key or a zero minimum, the recharge goes ahead without a coupon. With a minimum
		// of 50, amount "30" stops here and "50" passes, because only amount < least blocks.
		if (StringUtils.isEmpty(couponKey) || least == 0) {
			couponKey = "";
		} else if (Integer.parseInt(amount) < least) {
			showToast("至少充值" + least + "元才能使用该优惠码！");
			return;
		}
		requestSender.send(getClassName(), PacketFactory.buildPacket1118(getHandler(), getClientInfo(), rechargeType,
				cardId, cardPwd, amount, couponKey));
		// The progress dialog stays up until the reply arrives.
		showDialog(this, null);
		MobclickAgent.onEvent(appContext, "event_wodecaipiao_chongzhi_queren_fangshi", "充值卡充值");
	}

	void showAmountDialog() {
		for (ChoiceItem item : amountItems) {
			item.checked = item.selected;
		}
		amountDialog = new AlertDialog.Builder(appContext).show();
		// The custom layout replaces the window content only after show(), so lookups must go
		// through getWindow().
		amountDialog.getWindow().setContentView(R.layout.choose_money_dialog);
		ListView listView = (ListView) amountDialog.getWindow().findViewById(R.id.choose_money_listview);
		amountAdapter = new ChoiceAdapter(appContext, amountItems);
		listView.setAdapter(amountAdapter);
		listView.setOnItemClickListener(new PaymentMobileCardItemClickListener(this));
		amountDialog.getWindow().findViewById(R.id.done_tv).setOnClickListener(new PaymentMobileCardSelectConfirmListener(this));
		amountDialog.getWindow().findViewById(R.id.cancle_tv).setOnClickListener(new PaymentMobileCardDismissListener(this));
	}

	void showCouponDialog() {
		couponSelected = false;
		couponDialog = new AlertDialog.Builder(appContext).show();
		couponDialog.getWindow().setContentView(R.layout.yhm_dialog_layout);
		// Stretches the coupon dialog to full width and pins it to the bottom; touching outside
		// does not cancel it.
		WindowManager.LayoutParams attributes = couponDialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		couponDialog.getWindow().setAttributes(attributes);
		couponDialog.setCanceledOnTouchOutside(false);
		ListView listView = (ListView) couponDialog.getWindow().findViewById(R.id.brand_cat_listview);
		couponAdapter = new CouponAdapter(appContext, availableCoupons);
		listView.setAdapter(couponAdapter);
		listView.setSelector(new ColorDrawable(Color.GRAY));
		listView.setOnItemClickListener(new PaymentMobileCardCouponItemClickListener(this));
		couponDialog.getWindow().findViewById(R.id.done_tv).setOnClickListener(new PaymentMobileCardConfirmListener(this));
		couponDialog.getWindow().findViewById(R.id.cancle_tv).setOnClickListener(new PaymentMobileCardCancelListener(this));
	}

	void showExplainDialog() {
		explainDialog = new AlertDialog.Builder(appContext).show();
		explainDialog.getWindow().setContentView(R.layout.shuoming_recharge_chongzhika);
		explainDialog.getWindow().findViewById(R.id.shuoming_close_btn).setOnClickListener(this);
		explainDialog.getWindow().findViewById(R.id.relativeLayout_phone).setOnClickListener(this);
	}

	void showServiceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		builder.setTitle("是否要拨打示例客服电话：");
		builder.setItems(new String[] { "400-555-0100", "取消" }, new PaymentMobileCardCallDialogListener(this));
		builder.show();
	}

	void showResponseDialog() {
		responseDialog = new AlertDialog.Builder(appContext).show();
		responseDialog.getWindow().setContentView(R.layout.response_dialog);
		responseDialog.findViewById(R.id.chongzhiproblem_imgbtn).setOnClickListener(this);
		responseDialog.findViewById(R.id.jixuchongzhi_btn).setOnClickListener(this);
		responseDialog.findViewById(R.id.succhongzhi_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The right title button is matched by identity first, before the id switch.
		if (v.equals(getRightButton())) {
			gotoHome();
			return;
		}
		switch (v.getId()) {
		case R.id.tijiao_btn:
			submit();
			break;
		case R.id.choose_amount_btn:
			showAmountDialog();
			break;
		case R.id.yhm_btn:
			// A coupon can only be picked after an amount; otherwise a type-2 MessageDialog asks
			// for the amount first.
			if (StringUtils.isEmpty(amountEdit.getText())) {
				new MessageDialog(appContext, 2, new PaymentMobileCardDialogCallback(this), "", "亲，请先选择面额再选择优惠码").show();
			} else {
				showCouponDialog();
			}
			break;
		case R.id.shuoming_imgbtn_rl:
		// Both the info button and the result dialog's problem button open the same explanation
		// dialog.
		case R.id.chongzhiproblem_imgbtn:
			showExplainDialog();
			break;
		case R.id.shuoming_close_btn:
			explainDialog.dismiss();
			break;
		case R.id.relativeLayout_phone:
			showServiceDialog();
			break;
		case R.id.jixuchongzhi_btn:
			responseDialog.dismiss();
			// Continue recharging: close the result dialog and let refreshHandler handle message
			// 0.
			refreshHandler.sendEmptyMessage(0);
			break;
		case R.id.succhongzhi_btn:
			responseDialog.dismiss();
			// Finished: report RESULT_OK to the caller and close.
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		switch (requestId) {
		case 1423:
			NewAccountSkimInfo info = (NewAccountSkimInfo) message.obj;
			balanceView.setText(info.accountBalance);
			userNameView.setText(getNickName());
			break;
		case 1635:
			allCoupons = ((YhmListResponse) message.obj).items;
			// The coupon button stays hidden when the server returns no coupons.
			couponButton.setVisibility(allCoupons.size() == 0 ? View.GONE : View.VISIBLE);
			break;
		case 1118:
		// Both ids are handled alike; the server message is toasted for any status, but the result
		// dialog opens only on status 1.
		case 1125:
			RechargeResult result = (RechargeResult) message.obj;
			if (result.status == 1) {
				showResponseDialog();
			}
			showToast(result.getMessage());
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Only a failed coupon-list request changes the screen, by hiding the coupon button.
		if (requestId == 1635) {
			couponButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		RequestBean bean = getRequestBean(requestId);
		// With no stored request for the id, nothing is resent; ids other than 1423, 1118 and 1125
		// are never resent.
		if (bean == null) {
			return;
		}
		if (requestId == 1423) {
			requestSender.send(getClassName(), (SingleTextPacket) bean);
		} else if (requestId == 1118 || requestId == 1125) {
			requestSender.send(getClassName(), (TypeText4Packet) bean);
		}
	}
}
