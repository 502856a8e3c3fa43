/*
 * Shows the 彩金宝 screen for a user who holds it. The three tab buttons switch among three pages by
 * shared index, the out button opens a dialog that points to the service phone line, and the
 * question text has its own listener. Each onResume sends request 1423; its reply fills amountView
 * with the account's reward.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.control.MessageDialog;

/**
 * 彩金宝 of a user who holds it: the amount (the account's prize money, 1423), how it grows and
 * how to take it out, one tab each; taking out goes through the service line.
 */
public class CaiJinBaoBuyedActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Tab i shows page i of PAGE_IDS, so both arrays must keep the same length and order.
	 */
	static final int[] TAB_IDS = { R.id.caijinbao_tab_amount, R.id.caijinbao_tab_rule, R.id.caijinbao_tab_out };
	static final int[] PAGE_IDS = { R.id.caijinbao_buyed_first, R.id.caijinbao_buyed_second, R.id.caijinbao_buyed_third };

	TextView amountView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caijinbao_buyed_layout);
		setTitle("彩金宝");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		amountView = (TextView) findViewById(R.id.caijinbao_amount_tv);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.caijinbao_out_btn).setOnClickListener(this);
		findViewById(R.id.caijinbao_question_tv).setOnClickListener(new CaiJinBaoBuyedQuestionListener(this));
		// The screen opens on the amount page, but the amount itself only arrives with the 1423
		// reply.
		showTab(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The request is sent on every resume, so returning to the screen refreshes the amount.
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
	}

	/**
	 * Only page index stays visible; an index outside 0 to 2 hides every page.
	 */
	void showTab(int index) {
		for (int i = 0; i < PAGE_IDS.length; i++) {
			findViewById(PAGE_IDS[i]).setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The out button is checked first and returns, so it never reaches the tab loop.
		if (v.getId() == R.id.caijinbao_out_btn) {
			new MessageDialog(appContext, 2, new CaiJinBaoBuyedNoOpListener(this), "转出彩金宝", "请拨打客服电话400-555-0100办理转出").show();
			return;
		}
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (v.getId() == TAB_IDS[i]) {
				showTab(i);
			}
		}
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		if (requestId == 1423) {
			// The reward is shown as the server's text, unformatted.
			amountView.setText(((NewAccountSkimInfo) message.obj).reward);
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Only a 1423 request that still has a stored bean is sent again; any other id is ignored.
		RequestBean bean = getRequestBean(requestId);
		if (requestId == 1423 && bean != null) {
			requestSender.send(getClassName(), (SingleTextPacket) bean);
		}
	}
}
