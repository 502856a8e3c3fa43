/*
 * Charges a fixed amount to the phone bill. Each onResume sends request 1423, and its answer fills
 * in the balance and nickname. The amount buttons only store a choice in amount. The submit button
 * sends 1450 with that amount and an empty coupon code, and the 1450 answer goes straight to the
 * Unipay SDK. NeedResend repeats whichever of the two stored requests the sender asks for.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.protocol.message.Text3PacketC;
import com.sylevo.protocol.response.PayUrlResponse;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.unicom.dcLoader.Utils;

/**
 * China Unicom phone-bill recharge: the user picks one of the fixed amounts, the server makes the
 * pay order (1450) and the Unipay SDK charges it to the phone bill; WowPayResultListener tells the
 * answer.
 */
public class Recharge_Wow extends BaseActivity implements View.OnClickListener {
	/**
	 * AMOUNT_IDS and AMOUNTS are read by the same index, so they must keep the same length and
	 * order; a tap on wow_amount_30, index 2, picks "30".
	 */
	static final int[] AMOUNT_IDS = { R.id.wow_amount_10, R.id.wow_amount_20, R.id.wow_amount_30, R.id.wow_amount_50 };
	static final String[] AMOUNTS = { "10", "20", "30", "50" };

	TextView userNameView;
	TextView balanceView;
	TextView amountView;
	Button submitButton;
	/**
	 * Empty until an amount button is tapped, and submit refuses to send while it is empty; a
	 * choice stays until another button replaces it.
	 */
	String amount = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wowrecharge);
		setTitle("话费充值");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", this);
		userNameView = (TextView) findViewById(R.id.recharge_username);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		amountView = (TextView) findViewById(R.id.wow_amount_tv);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		submitButton.setOnClickListener(this);
		for (int id : AMOUNT_IDS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sent on every resume, not only on create, so the balance is asked for again each time
		// the screen comes back to the front.
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getRightButton())) {
			gotoHome();
			return;
		}
		// Each tap on an amount button returns here, so only a tap on the submit button reaches
		// the check below.
		for (int i = 0; i < AMOUNT_IDS.length; i++) {
			if (v.getId() == AMOUNT_IDS[i]) {
				amount = AMOUNTS[i];
				amountView.setText(amount + "元");
				return;
			}
		}
		if (v.getId() == R.id.tijiao_btn) {
			if (amount.length() == 0) {
				showToast("请选择充值金额");
				return;
			}
			requestSender.send(getClassName(),
					PacketFactory.buildPacket1450(getHandler(), getClientInfo(), getUserName(), amount, ""));
			showDialog(this, null);
			MobclickAgent.onEvent(appContext, "event_wodecaipiao_chongzhi_queren_fangshi", "联通话费充值");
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
		case 1450:
			// The payUrl string is not opened as a page; the whole string is handed to the SDK as
			// the pay code.
			String payCode = ((PayUrlResponse) message.obj).payUrl;
			Utils.getInstances().pay(this, payCode, new WowPayResultListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// With no stored request for this id nothing is resent; ids other than 1423 and 1450 are
		// ignored, and each bean is cast to the packet type used for its id.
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
