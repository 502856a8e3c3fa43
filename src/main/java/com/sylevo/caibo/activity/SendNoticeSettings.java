package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.Hashtable;

/**
 * Push settings: which pushes the account gets (draw numbers, prizes, messages) and the time of
 * day they may arrive. Opening the screen activates the push service of the account (257); saving
 * sends the choices to the server and keeps them in the settings once it accepts them, under the
 * keys the push check (CheckLatestService) and the draw list read.
 */
public class SendNoticeSettings extends BaseActivity {
	static final String[] PUSH_KEYS = { "ssqkj", "zj", "push_message" };
	/** The other lotteries' draw pushes, which follow the draw-numbers switch (ssqkj). */
	static final String[] DRAW_KEYS = { "sdkj", "qlckj", "qxckj", "dltkj", "pskj", "eekj", "zckj", "lcbqckj", "scjqkj" };

	int startHour;
	int startMinute;
	int endHour;
	int endMinute;
	boolean alertShown;
	CheckBox[] pushChecks;
	TextView timeRangeView;
	final MessageHandler noticeHandler = new SendNoticeMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_notice_setting);
		setTitle("推送设置");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("保存", new SendNoticeClickListener(this));
		pushChecks = new CheckBox[] { (CheckBox) findViewById(R.id.push_kaijiang_cb),
				(CheckBox) findViewById(R.id.push_zhongjiang_cb), (CheckBox) findViewById(R.id.push_message_cb) };
		for (int i = 0; i < PUSH_KEYS.length; i++) {
			pushChecks[i].setChecked(AppSettings.getSettingBooleanWithDefault(this, PUSH_KEYS[i], true));
		}
		// "H:M"; unset, the push check's own range 7:00-23:00
		String[] start = AppSettings.getString(this, "StartTime", "7:0").split(":");
		String[] end = AppSettings.getString(this, "EndTime", "23:0").split(":");
		startHour = Integer.parseInt(start[0]);
		startMinute = Integer.parseInt(start[1]);
		endHour = Integer.parseInt(end[0]);
		endMinute = Integer.parseInt(end[1]);
		timeRangeView = (TextView) findViewById(R.id.push_time_tv);
		timeRangeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTimeDialog();
			}
		});
		saveTimeRange(startHour, startMinute, endHour, endMinute, true);
		showDialog(this, null);
		RequestSender.getInstance().sendEmptyRequest(noticeHandler);
	}

	void showTimeDialog() {
		LinearLayout pickers = new LinearLayout(this);
		TimePicker startPicker = new TimePicker(this);
		TimePicker endPicker = new TimePicker(this);
		startPicker.setIs24HourView(true);
		endPicker.setIs24HourView(true);
		startPicker.setCurrentHour(startHour);
		startPicker.setCurrentMinute(startMinute);
		endPicker.setCurrentHour(endHour);
		endPicker.setCurrentMinute(endMinute);
		startPicker.setOnTimeChangedListener(new SendNoticeStartTimeListener(this));
		endPicker.setOnTimeChangedListener(new SendNoticeEndTimeListener(this));
		pickers.addView(startPicker);
		pickers.addView(endPicker);
		new AlertDialog.Builder(this).setTitle("推送时段").setView(pickers)
				.setPositiveButton("确定", new SendNoticeConfirmListener(this)).setNegativeButton("取消", null).show();
	}

	/** Takes the range as the one to send; show puts it on the screen. */
	void saveTimeRange(int fromHour, int fromMinute, int toHour, int toMinute, boolean show) {
		startHour = fromHour;
		startMinute = fromMinute;
		endHour = toHour;
		endMinute = toMinute;
		if (show) {
			boolean overnight = fromHour * 60 + fromMinute > toHour * 60 + toMinute;
			timeRangeView.setText(String.format("%02d:%02d - %s%02d:%02d", fromHour, fromMinute, overnight ? "次日" : "",
					toHour, toMinute));
		}
	}

	/** Sends the pushes chosen and their time range. */
	void submitSettings() {
		Hashtable<String, Object> settings = new Hashtable<String, Object>();
		for (int i = 0; i < PUSH_KEYS.length; i++) {
			settings.put(PUSH_KEYS[i], pushChecks[i].isChecked() ? "1" : "0");
		}
		for (String key : DRAW_KEYS) {
			settings.put(key, pushChecks[0].isChecked() ? "1" : "0");
		}
		settings.put("push_start", String.format("%02d:%02d", startHour, startMinute));
		settings.put("push_end", String.format("%02d:%02d", endHour, endMinute));
		showDialog(this, null);
		RequestSender.getInstance().sendTableAccount(settings, noticeHandler);
	}

	/** The server took the settings: they become the ones kept here. */
	void onSubmitSuccess() {
		for (int i = 0; i < PUSH_KEYS.length; i++) {
			AppSettings.setSettingBoolean(this, PUSH_KEYS[i], pushChecks[i].isChecked());
		}
		for (String key : DRAW_KEYS) {
			AppSettings.setSettingBoolean(this, key, pushChecks[0].isChecked());
		}
		AppSettings.setSettingString(this, "StartTime", startHour + ":" + startMinute);
		AppSettings.setSettingString(this, "EndTime", endHour + ":" + endMinute);
		// The push check lets pushes through inside StartTime-EndTime when "nextday" is on; off, outside
		// the range it swaps to, i.e. from start to the next day's end (at any hour for equal times).
		AppSettings.setSettingBoolean(this, "nextday", startHour * 60 + startMinute < endHour * 60 + endMinute);
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
