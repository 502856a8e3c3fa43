/*
 * Runs the same order flow as the other recharge screens, switched by mode. quickPay is read once
 * from the intent and picks the title, the coupon channel key and the analytics label. submit
 * checks the amount and the coupon minimum, then sends 1450. The URL in the reply opens for a
 * result, and onActivityResult posts to refreshHandler so the screen can reload. A failed order
 * shows a dialog asking the user to refresh.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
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
import com.sylevo.protocol.message.Text3PacketC;
import com.sylevo.protocol.response.PayUrlResponse;
import com.sylevo.protocol.response.YhmListResponse;
import com.sylevo.protocol.util.AmountValidator;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

/**
 * UnionPay bank-card recharge (plain, or quick pay for identified users): shows the balance, takes
 * an amount and an optional coupon, asks the server for the pay order (1450) and opens the UnionPay
 * pay page it names; back from it, the balance is reloaded.
 */
public class Recharge_UnionPay_NewActivity extends BaseActivity implements View.OnClickListener {
	
	TextView userNameView;
	TextView balanceView;
	EditText amountEt;
	Button couponTv;
	Button submitButton;
	AlertDialog couponDialog;
	CouponAdapter couponAdapter;
	ArrayList<YhmItem> couponList = new ArrayList<YhmItem>();
	ArrayList<YhmItem> availableCoupons = new ArrayList<YhmItem>();
	boolean couponSelected;
	String selectedCoupon = "";
	/** "0": quick pay of an identified user; "1": plain bank-card pay. */
	boolean quickPay;
	String servicePhone = "4005550100";
	AlertDialog tipDialog;
	/**
	 * Built with this activity; onActivityResult sends it message 0 when the pay page returns.
	 */
	Handler refreshHandler = new UnionPayNewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives null, which is not "0", so the screen falls back to plain pay.
		quickPay = "0".equals(getIntent().getStringExtra("tag_yinliann"));
		setContentView(R.layout.recharge_unionpay_new);
		setTitle(quickPay ? "银联卡快充" : "银联卡充值");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", this);
		userNameView = (TextView) findViewById(R.id.recharge_username);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		amountEt = (EditText) findViewById(R.id.recharge_amount_et);
		couponTv = (Button) findViewById(R.id.yhm_btn);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		amountEt.addTextChangedListener(new UnionPayNewCouponWatcher(this));
		couponTv.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		findViewById(R.id.shuoming_imgbtn_rl).setOnClickListener(this);
		findViewById(R.id.reflesh).setOnClickListener(new UnionPayNewRetryListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
		// Passes key 2 in quick pay and 3 otherwise to showYhmWay, which decides whether coupons
		// are fetched.
		if (showYhmWay(quickPay ? 2 : 3)) {
			getYhmList();
		}
	}

	/** The code of the coupon named name, or "" when none is. */
	String getCouponKey(String name) {
		// The first coupon with a matching name wins; an unknown or empty name gives "".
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
				return item.getMinAmount();
			}
		}
		return "0";
	}

	void submit() {
		String amount = amountEt.getText().toString();
		if (!AmountValidator.check(this, amount)) {
			return;
		}
		// Stops amounts under 1 once AmountValidator.check has accepted the text.
		if (Integer.parseInt(amount) < 1) {
			showToast("输入金额不能小于1元");
			return;
		}
		String couponName = couponTv.getText().toString();
		// Only a label with the selected marker names a coupon. For example, "已选择Gift" gives
		// "Gift"; any other label gives "" and so no coupon.
		couponName = couponName.contains("已选择") ? couponName.replace("已选择", "") : "";
		String couponKey = getCouponKey(couponName);
		int least = Integer.parseInt(getCouponAmount(couponName));
		// No code or a zero minimum sends the order without a coupon. For example, with a minimum
		// of 100, an amount of 80 stops with a toast and 120 goes through carrying the code.
		if (StringUtils.isEmpty(couponKey) || least == 0) {
			couponKey = "";
		} else if (Integer.parseInt(amount) < least) {
			showToast("至少充值" + least + "元才能使用该优惠码！");
			return;
		}
		requestSender.send(getClassName(),
				PacketFactory.buildPacket1450(getHandler(), getClientInfo(), getUserName(), amount, couponKey));
		showDialog(this, null);
		// The analytics label follows the mode chosen in onCreate.
		MobclickAgent.onEvent(appContext, "event_wodecaipiao_chongzhi_queren_fangshi", quickPay ? "银联卡快充" : "银联卡充值");
	}

	void showCouponDialog() {
		couponSelected = false;
		// The content is set after show() so the AlertDialog's own layout does not override it.
		couponDialog = new AlertDialog.Builder(appContext).show();
		couponDialog.getWindow().setContentView(R.layout.yhm_dialog_layout);
		WindowManager.LayoutParams attributes = couponDialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		couponDialog.getWindow().setAttributes(attributes);
		// A tap outside does not close the picker; only its done and cancel views act.
		couponDialog.setCanceledOnTouchOutside(false);
		ListView listView = (ListView) couponDialog.getWindow().findViewById(R.id.brand_cat_listview);
		couponAdapter = new CouponAdapter(appContext, availableCoupons);
		listView.setAdapter(couponAdapter);
		listView.setSelector(new ColorDrawable(Color.GRAY));
		listView.setOnItemClickListener(new UnionPayNewCouponItemClickListener(this));
		couponDialog.getWindow().findViewById(R.id.done_tv).setOnClickListener(new UnionPayNewCouponConfirmListener(this));
		couponDialog.getWindow().findViewById(R.id.cancle_tv).setOnClickListener(new UnionPayNewCouponDismissListener(this));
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
		case R.id.shuoming_imgbtn_rl:
			// The help dialog's phone row feeds back into the relativeLayout_phone case below.
			showTipDialog();
			break;
		case R.id.relativeLayout_phone:
			showServiceDialog();
			break;
		case R.id.yhm_btn:
			// Coupons carry minimum amounts, so the picker needs an amount first; with none typed,
			// a notice shows.
			if (StringUtils.isEmpty(amountEt.getText())) {
				new MessageDialog(appContext, 2, new UnionPayNewCallback(this), "", "亲，请先输入金额再选择优惠码").show();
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
			// An empty coupon list hides the coupon button.
			couponTv.setVisibility(couponList.size() == 0 ? View.GONE : View.VISIBLE);
			break;
		case 1450:
			String payUrl = ((PayUrlResponse) message.obj).payUrl;
			// Started for a result with request code 1, so the return reaches onActivityResult.
			startActivityForResult(CustomWebActivity.createIntent(this, payUrl, "银联支付"), 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		if (requestId == 1635) {
			couponTv.setVisibility(View.GONE);
		} else if (requestId == 1450) {
			new AlertDialog.Builder(appContext).setMessage("订单提交失败，请点击刷新后重试")
					.setPositiveButton("确定", new UnionPayNewDialogDismissListener(this)).show();
		}
	}

	/** Back from the pay page: the balance may have changed. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Neither requestCode nor resultCode is checked, so any return, paid or cancelled, posts
		// the refresh.
		refreshHandler.sendEmptyMessage(0);
	}

	/** Clears the amount and reloads the balance. */
	void refreshView() {
		// Clearing the amount also fires the amount watcher, since setText notifies TextWatchers.
		amountEt.setText("");
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
	}

	/** Reloads the balance and, where this channel has them, the coupons. */
	void retry() {
		// Unlike refreshView, this keeps the amount, refetches coupons when allowed and shows a
		// progress dialog.
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
		if (showYhmWay(quickPay ? 2 : 3)) {
			getYhmList();
		}
		showDialog(this, null);
	}

	void showTipDialog() {
		tipDialog = new AlertDialog.Builder(appContext).show();
		tipDialog.getWindow().setContentView(R.layout.shuoming_recharge_yinlian);
		tipDialog.getWindow().findViewById(R.id.shuoming_close_btn).setOnClickListener(new UnionPayNewDismissListener(this));
		tipDialog.getWindow().findViewById(R.id.relativeLayout_phone).setOnClickListener(this);
	}

	void showServiceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		builder.setTitle("是否要拨打示例客服电话：");
		// Two items, the number and cancel; the listener acts on the chosen index.
		builder.setItems(new String[] { "400-555-0100", "取消" }, new UnionPayNewCallDialogListener(this));
		builder.show();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Re-sends the stored request for 1423 or 1450, cast to the packet type used for each. A
		// missing bean or any other ID is dropped.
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
