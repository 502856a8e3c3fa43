/*
 * onCreate sends one 1583 request per lottery id, and ResponseSuccess stores each current issue in
 * issueMap. Two wheel dialogs set the lottery label and the bet-count label; when either closes,
 * onChoiceChanged maps the labels back to lotteryType and betCount. rollNumbers draws betCount
 * bets into the parallel redNumbers and blueNumbers arrays. refreshNumberViews and
 * showResultDialog display them, and getBetIntent turns them into tickets for the confirm screen,
 * using the issue from issueMap. stopRolling and onDestroy shut down the timer and the sounds.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibowin.R;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.request.PacketFactory;
import com.vertical.util.WheelView;
import com.zentarex.common.RandomRangeException;
import com.zentarex.common.RandomUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.Vector;

/**
 * 魔法机选: pick a lottery and a number of bets, hold the button while the numbers roll, let go and
 * the drawn bets are shown; 开始投注 takes them to the confirm screen of the lottery's current issue.
 */
public class MoFaActivity extends BaseActivity {

	static String[] optionItems = { "双色球", "大乐透", "福彩3D", "排列三", "七乐彩" };
	/**
	 * Matches optionItems by index; onChoiceChanged and the wheel depend on both arrays keeping
	 * the same order.
	 */
	static final String[] OPTION_IDS = { "001", "113", "002", "108", "003" };
	static String[] periodItems = { "1注", "2注", "3注", "4注", "5注" };

	/** Lottery of the drawn bets, and lottery chosen on the page. */
	String lotteryId = OPTION_IDS[0];
	/**
	 * lotteryType follows the page choice, and rollNumbers copies it into lotteryId, so the shown
	 * bets and the tickets built later agree even if the choice changes afterwards.
	 */
	String lotteryType = OPTION_IDS[0];
	/** Current issue of each lottery (1583). */
	HashMap<String, String> issueMap = new HashMap<String, String>();
	/**
	 * Parallel with blueNumbers, one entry per bet; a blue entry is "" for lotteries without a
	 * second zone. Both arrays are empty until the first successful roll.
	 */
	String[] redNumbers = new String[0];
	String[] blueNumbers = new String[0];
	int betCount = 1;

	TextView optionTextView;
	TextView periodTextView;
	CharSequence selectedOption;
	CharSequence selectedPeriod;
	Dialog optionDialog;
	Dialog periodDialog;
	Dialog resultDialog;
	View rollingView;
	View rollingTipView;
	View idleView;
	LayoutInflater inflater;

	/** 1 while the button is held (+2 a press), -1 once the result shows. */
	int pressCount;
	Timer timer;
	Handler refreshHandler = new RefreshHandler(this);
	Handler handler = new ResetHandler(this);
	Runnable resetRunnable = new SendMessageRunnable(this);
	/**
	 * At most two streams play at once, on the music stream; the pool is released in onDestroy.
	 */
	SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	int soundId;
	int shakeStreamId;
	int resultStreamId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mofa_layout);
		setTitle("魔法机选");
		setTitleLeftImageButton(R.drawable.title_btn_back, new FinishClickListener(this));
		inflater = LayoutInflater.from(appContext);
		optionTextView = (TextView) findViewById(R.id.mofa_tv_option);
		periodTextView = (TextView) findViewById(R.id.mofa_tv_period);
		optionTextView.setText(optionItems[0]);
		periodTextView.setText(periodItems[0]);
		optionTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showOptionDialog();
			}
		});
		periodTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPeriodDialog();
			}
		});
		idleView = findViewById(R.id.mofa_tv_idle);
		rollingView = findViewById(R.id.mofa_tv_rolling);
		rollingTipView = findViewById(R.id.mofa_tv_rollingtip);
		findViewById(R.id.mofa_btn_press).setOnTouchListener(new PressTouchListener(this));
		for (String id : OPTION_IDS) {
			// All lotteries are requested at once and the replies fill issueMap in any order; a
			// lottery whose reply never came gives a null issue in getBetIntent.
			requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), id));
		}
	}

	/** Dialog of one wheel; cancel puts back the value shown before it opened. */
	Dialog showWheelDialog(String title, String[] items, int current, com.vertical.util.OnWheelChangedListener listener,
			View.OnClickListener cancel, View.OnClickListener ok) {
		// The dialog is shown first so its window exists before the custom layout replaces its
		// content.
		Dialog dialog = new AlertDialog.Builder(this).show();
		dialog.getWindow().setContentView(R.layout.mofa_wheel_dialog);
		((TextView) dialog.getWindow().findViewById(R.id.mofa_dialog_title)).setText(title);
		WheelView wheel = (WheelView) dialog.getWindow().findViewById(R.id.mofa_dialog_wheel);
		wheel.setText(Arrays.toString(items));
		wheel.setCurrentItem(current);
		wheel.addChangingListener(listener);
		dialog.getWindow().findViewById(R.id.mofa_dialog_cancel).setOnClickListener(cancel);
		dialog.getWindow().findViewById(R.id.mofa_dialog_ok).setOnClickListener(ok);
		return dialog;
	}

	void showOptionDialog() {
		selectedOption = optionTextView.getText();
		// The label was set from optionItems, so its index is found and the wheel opens on the
		// current choice.
		optionDialog = showWheelDialog("选择彩种", optionItems, Arrays.asList(optionItems).indexOf(selectedOption.toString()),
				new OptionWheelListener(this), new ConfirmClickListener(this), new DismissClickListener(this));
		// Closing the dialog by any route runs onChoiceChanged, keeping lotteryType in step with
		// the label.
		optionDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
			public void onDismiss(android.content.DialogInterface d) {
				onChoiceChanged();
			}
		});
	}

	void showPeriodDialog() {
		selectedPeriod = periodTextView.getText();
		periodDialog = showWheelDialog("选择注数", periodItems, Arrays.asList(periodItems).indexOf(selectedPeriod.toString()),
				new PeriodWheelListener(this), new ApplyClickListener(this), new CloseClickListener(this));
		periodDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
			public void onDismiss(android.content.DialogInterface d) {
				onChoiceChanged();
			}
		});
	}

	/** The lottery and the number of bets follow the two labels. */
	void onChoiceChanged() {
		int option = Arrays.asList(optionItems).indexOf(optionTextView.getText().toString());
		// A label not found falls back to index 0; for example "福彩3D" is index 2, giving "002".
		lotteryType = OPTION_IDS[Math.max(option, 0)];
		int period = Arrays.asList(periodItems).indexOf(periodTextView.getText().toString());
		// Index plus one: "3注" is index 2, giving betCount 3.
		betCount = Math.max(period, 0) + 1;
	}

	/** New random bets of the chosen lottery (one a line): red / front numbers, blue / back numbers. */
	void rollNumbers() {
		lotteryId = lotteryType;
		// Bets are built in local arrays and stored only once every draw has succeeded; on
		// RandomRangeException the previous bets stay.
		String[] reds = new String[betCount];
		String[] blues = new String[betCount];
		try {
			for (int i = 0; i < betCount; i++) {
				if ("001".equals(lotteryId)) {
					// "001" draws 6 from 33 plus 1 from 16, "113" draws 5 from 35 plus 2 from 12,
					// and "003" draws 7 from 30 with no second zone.
					reds[i] = balls(RandomUtil.generateUniqueRandoms(6, 33));
					blues[i] = balls(RandomUtil.generateUniqueRandoms(1, 16));
				} else if ("113".equals(lotteryId)) {
					reds[i] = balls(RandomUtil.generateUniqueRandoms(5, 35));
					blues[i] = balls(RandomUtil.generateUniqueRandoms(2, 12));
				} else if ("003".equals(lotteryId)) {
					reds[i] = balls(RandomUtil.generateUniqueRandoms(7, 30));
					blues[i] = "";
				} else {
					// Any other id gets three digits from generateIndexes, kept in drawn order,
					// unsorted and unpadded.
					int[] digits = RandomUtil.generateIndexes(3, 10);
					reds[i] = digits[0] + " " + digits[1] + " " + digits[2];
					blues[i] = "";
				}
			}
		} catch (RandomRangeException e) {
			return;
		}
		redNumbers = reds;
		blueNumbers = blues;
	}

	static String balls(int[] numbers) {
		// Sorts a copy so the caller's array is untouched, then zero-pads values under 10: {12, 3,
		// 27} becomes "03 12 27".
		int[] sorted = numbers.clone();
		Arrays.sort(sorted);
		StringBuilder text = new StringBuilder();
		for (int n : sorted) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(n < 10 ? "0" + n : String.valueOf(n));
		}
		return text.toString();
	}

	void refreshNumberViews() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < redNumbers.length; i++) {
			if (i > 0) {
				text.append('\n');
			}
			text.append(redNumbers[i]);
			// The blue part is added after " + " only when non-empty, giving a line such as "05 11
			// 20 + 07".
			if (blueNumbers[i].length() > 0) {
				text.append(" + ").append(blueNumbers[i]);
			}
		}
		((TextView) rollingView).setText(text);
	}

	/** The roll ends: timer and sound stop, the idle face comes back. */
	void stopRolling() {
		// The timer is nulled after cancelling, so a second call skips it.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		soundPool.stop(shakeStreamId);
		rollingTipView.setVisibility(View.GONE);
	}

	void showResultDialog() {
		if (redNumbers.length == 0) {
			return;
		}
		// Returns early when no bets have been drawn; otherwise the list, the start and cancel
		// buttons and a single non-looping result sound are set up.
		resultDialog = new AlertDialog.Builder(this).show();
		resultDialog.getWindow().setContentView(R.layout.mofa_result_dialog);
		((TextView) resultDialog.getWindow().findViewById(R.id.mofa_result_title)).setText(optionTextView.getText() + " 魔法机选");
		((ListView) resultDialog.getWindow().findViewById(R.id.mofa_result_list)).setAdapter(new MofaRandomAdapter(this));
		resultDialog.getWindow().findViewById(R.id.mofa_result_start).setOnClickListener(new StartPlayClickListener(this));
		resultDialog.getWindow().findViewById(R.id.mofa_result_cancel).setOnClickListener(new CancelClickListener(this));
		resultStreamId = soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
	}

	static Vector<String> row(String numbers) {
		// Trims, then splits on single spaces: "03 12 27" becomes the rows 03, 12 and 27.
		return new Vector<String>(Arrays.asList(numbers.trim().split(" ")));
	}

	/** The drawn bets as single tickets on the confirm screen (魔法机选 = luck mode). */
	Intent getBetIntent() {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (int i = 0; i < redNumbers.length; i++) {
			HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
			// "001" and "113" get rows 0 and 1 (front and back), "003" gets row 0 only, and the
			// digit lotteries get one row per digit position.
			if ("001".equals(lotteryId) || "113".equals(lotteryId)) {
				rows.put(0, row(redNumbers[i]));
				rows.put(1, row(blueNumbers[i]));
				tickets.add(new BetTicket(rows, "01", "普通投注 单式", "001".equals(lotteryId) ? (byte) 1 : (byte) 2, 1, 1));
			} else if ("003".equals(lotteryId)) {
				rows.put(0, row(redNumbers[i]));
				tickets.add(new BetTicket(rows, "01", "普通投注 单式", (byte) 3, 1, 1));
			} else {
				Vector<String> digits = row(redNumbers[i]);
				for (int d = 0; d < digits.size(); d++) {
					rows.put(d, new Vector<String>(Arrays.asList(digits.get(d))));
				}
				// The digit lotteries pass byte 2 for "002" and 9 for every other id that reaches
				// this branch.
				tickets.add(new BetTicket(rows, "01", "直选 单式", "002".equals(lotteryId) ? (byte) 2 : (byte) 9, 0, 1));
			}
		}
		// The issue comes from issueMap and is null when no 1583 reply arrived for this lottery.
		return ShuzicaiConfirmActivity.createIntent(this, tickets, lotteryId, "01", "单式", issueMap.get(lotteryId), false,
				false, true, "", "");
	}

	@Override
	protected void onDestroy() {
		// The timer and shaking sound stop and the pending reset is removed before the pool is
		// released, since stopRolling uses the pool.
		stopRolling();
		handler.removeCallbacks(resetRunnable);
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	/** 1583: the issue on sale of a lottery (soldCount = id, dayCount = issue). */
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		// Only 1583 replies carrying a GcHallLotteryList are used; a reply with a null soldCount
		// is skipped, and a later reply for the same id replaces the earlier one.
		if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
			if (info.soldCount != null) {
				issueMap.put(info.soldCount, info.dayCount);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
