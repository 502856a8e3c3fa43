/*
 * Each onResume sends request 1423 and shows a wait dialog. The reply sets targetAmount and starts
 * a Timer that posts message 1 to updateHandler every 50 ms. calCurrentAmount moves amountText one
 * step toward the target and stops the timer once it gets there. The help button opens a dialog
 * whose close button shares this click listener.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The user's prize money (彩金), counted up on screen from 0 to the amount the account holds
 * (1423); a help dialog says what it can be used for.
 */
public class CashPaperActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The count climbs from 0 to the target in this many equal steps.
	 */
	static final int STEPS = 20;

	TextView amountView;
	String amountText = "0.00";
	/**
	 * Holds the parsed reward from the 1423 reply; it stays 0.0 until that reply arrives.
	 */
	double targetAmount;
	/**
	 * Is null while no count is running; calCurrentAmount and onDestroy cancel it.
	 */
	Timer countTimer;
	AlertDialog helpDialog;
	final Handler updateHandler = new CashPaperUpdateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cashpaper_layout);
		setTitle("我的彩金");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		amountView = (TextView) findViewById(R.id.cashpaper_amount_tv);
		amountView.setText(amountText);
		findViewById(R.id.cashpaper_help_btn).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
		showDialog(this, null);
	}

	/** One step of the count: amountText moves a twentieth of the target up, never past it. */
	void calCurrentAmount(String current) {
		// For a target of 12.40 each step adds 0.62, and min keeps the last step from passing
		// 12.40.
		double next = Math.min(targetAmount, Double.parseDouble(current) + targetAmount / STEPS);
		amountText = String.format("%.2f", next);
		// A target of 0 adds nothing, so the count stops on its first step.
		if (next >= targetAmount && countTimer != null) {
			countTimer.cancel();
			countTimer = null;
		}
	}

	void startCount() {
		// The text resets so that every reply counts up from 0 again.
		amountText = "0.00";
		// The earlier timer is cancelled first, so two counts never run at the same time.
		if (countTimer != null) {
			countTimer.cancel();
		}
		countTimer = new Timer();
		countTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The Timer runs on its own thread, so it only posts a message and leaves the view
				// to the handler.
				updateHandler.sendEmptyMessage(1);
			}
		}, 50, 50);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cashpaper_help_btn) {
			helpDialog = new AlertDialog.Builder(appContext).show();
			helpDialog.getWindow().setContentView(R.layout.cashpaper_dialog);
			helpDialog.getWindow().findViewById(R.id.cashpaper_dialog_close_btn).setOnClickListener(this);
		} else {
			// Any other click comes from the dialog's close button, the only other view given this
			// listener.
			helpDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is stopped so it posts no messages after the screen is gone.
		if (countTimer != null) {
			countTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		if (requestId == 1423) {
			targetAmount = Double.parseDouble(((NewAccountSkimInfo) message.obj).reward);
			startCount();
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		RequestBean bean = getRequestBean(requestId);
		if (requestId == 1423 && bean != null) {
			requestSender.send(getClassName(), (SingleTextPacket) bean);
		}
	}
}
