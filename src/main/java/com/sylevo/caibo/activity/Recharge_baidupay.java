/*
 * Runs a Baidu Wallet recharge in three steps: wallet init on create, then a balance request
 * (1423) and an optional coupon-list request (1635) on each resume, then a pay order (1450) on
 * submit. The coupon list from 1635 lives in couponList, and submit finds the chosen coupon in it
 * by the name shown on the coupon button. The coupon dialog shows availableCouponList through its
 * own item, confirm and cancel listeners. ResponseSuccess turns each answer into a screen update
 * or a doPay call, and handlePayResult turns the wallet's code into a toast.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.sylevo.protocol.message.Text3PacketC;
import com.sylevo.protocol.response.PayUrlResponse;
import com.sylevo.protocol.response.YhmListResponse;
import com.sylevo.protocol.util.AmountValidator;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.baidu.android.pay.BaiduPay;

import java.util.ArrayList;

/**
 * Baidu Wallet recharge: shows the balance, takes an amount and an optional coupon, asks the server
 * for the pay order (1450) and hands it to the Baidu Wallet SDK, whose answer comes back through
 * BaiduPayResultCallback.
 */
public class Recharge_baidupay extends BaseActivity implements View.OnClickListener {
	/**
	 * Passed to showYhmWay in onResume; only when that returns true is the coupon list asked for.
	 */
	static final int PAY_ID = 15;

	TextView userNameView;
	TextView balanceView;
	EditText amountEdit;
	Button couponButton;
	Button submitButton;
	AlertDialog couponDialog;
	CouponAdapter couponAdapter;
	/**
	 * Replaced as a whole by each 1635 answer; the two name lookups below search this list, while
	 * the dialog's adapter shows availableCouponList instead.
	 */
	ArrayList<YhmItem> couponList = new ArrayList<YhmItem>();
	ArrayList<YhmItem> availableCouponList = new ArrayList<YhmItem>();
	boolean couponSelected;
	String selectedCouponText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_baidupay);
		setTitle("百度钱包充值");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", this);
		userNameView = (TextView) findViewById(R.id.recharge_username);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		amountEdit = (EditText) findViewById(R.id.recharge_amount_et);
		couponButton = (Button) findViewById(R.id.yhm_btn);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		amountEdit.addTextChangedListener(new BaiduPayCouponWatcher(this));
		couponButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		initLogoWaitDialog(true);
		// Started once per creation, after the logo wait dialog is set up; its answer goes to
		// BaiduPayInitCallback.
		BaiduPay.getInstance().initWallet(this, new BaiduPayInitCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
		// When showYhmWay is false no 1635 request goes out, and the coupon button keeps the
		// visibility the layout gives it.
		if (showYhmWay(PAY_ID)) {
			getYhmList();
		}
	}

	/** The code of the coupon named name, or "" when none is. */
	String getCouponKey(String name) {
		// Names are matched exactly and the first match wins, so two coupons with the same name
		// both resolve to the first one's code.
		for (YhmItem item : couponList) {
			if (item.getName().equals(name)) {
				return item.getCode();
			}
		}
		return "";
	}

	/** The least recharge of the coupon named name, or "0" when none is. */
	String getCouponAmount(String name) {
		for (YhmItem item : couponList) {
			if (item.getName().equals(name)) {
				// The minimum is kept as a string; submit parses it with Integer.parseInt.
				return item.getMinAmount();
			}
		}
		return "0";
	}

	void submit() {
		String amount = amountEdit.getText().toString();
		if (!AmountValidator.check(this, amount)) {
			return;
		}
		// Checked after the validator has passed, so an amount of "0" stops here with its own
		// toast.
		if (Integer.parseInt(amount) < 1) {
			showToast("输入金额不能小于1元");
			return;
		}
		String couponName = couponButton.getText().toString();
		// The button text carries the coupon name after the "已选择" marker. Text such as "已选择X"
		// gives "X"; text without the marker gives "", which matches no coupon unless one has an
		// empty name.
		couponName = couponName.contains("已选择") ? couponName.replace("已选择", "") : "";
		String couponKey = getCouponKey(couponName);
		int least = Integer.parseInt(getCouponAmount(couponName));
		// No coupon is sent when the name has no code or when its minimum is 0. Otherwise the
		// amount must reach the minimum: with a minimum of 50, an amount of 30 shows the toast and
		// returns, while 50 sends the code.
		if (StringUtils.isEmpty(couponKey) || least == 0) {
			couponKey = "";
		} else if (Integer.parseInt(amount) < least) {
			showToast("至少充值" + least + "元才能使用该优惠码！");
			return;
		}
		// An empty coupon key here means the order carries no coupon.
		requestSender.send(getClassName(),
				PacketFactory.buildPacket1450(getHandler(), getClientInfo(), getUserName(), amount, couponKey));
		showDialog(this, null);
		MobclickAgent.onEvent(appContext, "event_wodecaipiao_chongzhi_queren_fangshi", "百度钱包充值");
	}

	void showCouponDialog() {
		// Cleared each time the dialog opens, so a choice from an earlier opening does not carry
		// over.
		couponSelected = false;
		// The dialog is shown first and its window content is set afterwards, replacing the
		// builder's empty layout.
		couponDialog = new AlertDialog.Builder(appContext).show();
		couponDialog.getWindow().setContentView(R.layout.yhm_dialog_layout);
		WindowManager.LayoutParams attributes = couponDialog.getWindow().getAttributes();
		// Full width at the bottom of the screen; the width and gravity take effect only once
		// written back by setAttributes.
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		couponDialog.getWindow().setAttributes(attributes);
		// Touches outside do not close the dialog; only the done and cancel views have listeners.
		couponDialog.setCanceledOnTouchOutside(false);
		ListView listView = (ListView) couponDialog.getWindow().findViewById(R.id.brand_cat_listview);
		// A new adapter is built on each opening over the current availableCouponList.
		couponAdapter = new CouponAdapter(appContext, availableCouponList);
		listView.setAdapter(couponAdapter);
		listView.setSelector(new ColorDrawable(Color.GRAY));
		listView.setOnItemClickListener(new BaiduPayItemClickListener(this));
		couponDialog.getWindow().findViewById(R.id.done_tv).setOnClickListener(new BaiduPayConfirmListener(this));
		couponDialog.getWindow().findViewById(R.id.cancle_tv).setOnClickListener(new BaiduPayDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getRightButton())) {
			gotoHome();
			return;
		}
		switch (v.getId()) {
		case R.id.tijiao_btn:
			submit();
			break;
		case R.id.yhm_btn:
			// The coupon dialog needs an amount first; an empty field gets a message dialog with a
			// no-op callback instead.
			if (StringUtils.isEmpty(amountEdit.getText())) {
				new MessageDialog(appContext, 2, new BaiduPayNoopCallback(this), "", "亲，请先输入金额再选择优惠码").show();
			} else {
				showCouponDialog();
			}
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
			couponList = ((YhmListResponse) message.obj).items;
			// An empty list hides the coupon button, so the user can only submit without a coupon.
			couponButton.setVisibility(couponList.size() == 0 ? View.GONE : View.VISIBLE);
			break;
		case 1450:
			String orderInfo = ((PayUrlResponse) message.obj).payUrl;
			// The payUrl string is passed to doPay as the order info, not opened as a page.
			BaiduPay.getInstance().doPay(this, orderInfo, new BaiduPayResultCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		if (requestId == 1635) {
			// A failed coupon fetch hides the coupon button; errors on any other request change
			// nothing here.
			couponButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The wallet's answer: 0 paid, 1 still being paid, 2 cancelled by the user, anything else failed.
	 */
	void handlePayResult(int resultCode, String resultDesc) {
		switch (resultCode) {
		case 0:
			showToast("支付成功");
			// Only a successful payment asks for 1423 again, so the shown balance is refreshed
			// without leaving the screen.
			requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
			break;
		case 1:
			showToast("支付处理中");
			break;
		case 2:
			showToast("支付已取消");
			break;
		default:
			showToast("支付失败");
			break;
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Only 1423 and 1450 are resent, each cast to its packet type; 1635 and other ids, or a
		// missing stored bean, send nothing.
		RequestBean bean = getRequestBean(requestId);
		if (bean == null) {
			return;
		}
		if (requestId == 1423) {
			requestSender.send(getClassName(), (SingleTextPacket) bean);
		} else if (requestId == 1450) {
			requestSender.send(getClassName(), (Text3PacketC) bean);
		}
	}
}
