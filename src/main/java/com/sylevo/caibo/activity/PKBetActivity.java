/*
 * PK contest betting screen for one issue. onCreate reads the issue, builds the match list and the
 * bet-way popup, starts in 单关 and sends the match request through betHandler. Each pick change
 * goes through onSelectionChanged, which counts the matches with at least one picked result and
 * enables confirm by the bet way's minimum. Confirm passes the whole round to
 * PKBetConfirmActivity. A successful confirm closes this screen with the same result, and
 * onDestroy cancels a match request still pending.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.ImgTextPopup;

import java.util.ArrayList;

/**
 * PK contest betting for one issue (extra "issuekey"): the issue's matches with win, draw and
 * lose toggles, the bet way picked from the title menu, and confirmation in PKBetConfirmActivity.
 */
public class PKBetActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These labels are shown, compared and passed on as the bet way.
	 */
	static final String SINGLE = "单关";
	static final String MULTIPLE = "过关";

	ArrayList<PKMatchInfo> matchList = new ArrayList<PKMatchInfo>();
	PKMatchListAdapter matchAdapter;
	String issue;
	String touzhuType = SINGLE;

	ListView matchListView;
	TextView countView;
	TextView typeView;
	Button confirmButton;
	ImgTextPopup typeMenu;
	ArrayList<ImgAndText> typeItems = new ArrayList<ImgAndText>();

	/**
	 * -1 means no request pending; otherwise it holds the id onDestroy cancels.
	 */
	short matchRequestId = -1;
	MessageHandler betHandler = new PKBetHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkbetlayout);
		issue = getIntent().getStringExtra("issuekey");
		matchListView = (ListView) findViewById(R.id.pkbet_listview);
		countView = (TextView) findViewById(R.id.pkbet_tv_count);
		typeView = (TextView) findViewById(R.id.pkbet_tv_type);
		confirmButton = (Button) findViewById(R.id.pkbet_btn_confirm);
		confirmButton.setOnClickListener(this);
		matchAdapter = new PKMatchListAdapter(this);
		matchListView.setAdapter(matchAdapter);

		setTitle("第" + issue + "期");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		// Passed a null listener here; the popup anchor listener is set a few lines below.
		setTitleRightImageButton(R.drawable.actionmenu_more_bg, null);
		typeItems.add(new ImgAndText(R.drawable.pkold_poplist_join, SINGLE));
		typeItems.add(new ImgAndText(R.drawable.pkold_poplist_join, MULTIPLE));
		typeMenu = new ImgTextPopup(this, typeItems, (int) (150 * displayMetrics.density), new PKBetCallback(this));
		getRightImgButton().setOnClickListener(typeMenu.anchorClickListener);

		// Runs before any match is loaded; under 单关 that just shows 0 picked and disables confirm.
		selectType(SINGLE);
		initLogoWaitDialog(true);
		matchRequestId = RequestSender.getInstance().sendKeyedTextH(betHandler, issue);
	}

	final void selectType(String type) {
		touzhuType = type;
		typeView.setText(type);
		onSelectionChanged();
		// The type stays switched even when the warning shows; confirm is already disabled by
		// onSelectionChanged.
		if (MULTIPLE.equals(type) && getSelectedMatches().size() < 2) {
			new MessageDialog(this, 2, new PKBetDialogCallback(this), "", "过关投注至少选择2场比赛").show();
		}
	}

	/** The row number turns to the picked colour once any result of the match is picked. */
	final void refreshItem(SchemeHeaderHolder holder, PKMatchInfo info) {
		holder.nameView.setTextColor(PKGameMatch.optionCount(info) > 0 ? getColorFromRes(R.color.pk_schemedetail_red)
				: getColorFromRes(R.color.pkgame_black));
	}

	/**
	 * A new list on each call, in matchList order, holding the matches with at least one picked
	 * result.
	 */
	final ArrayList<PKMatchInfo> getSelectedMatches() {
		ArrayList<PKMatchInfo> selected = new ArrayList<PKMatchInfo>();
		for (PKMatchInfo info : matchList) {
			if (PKGameMatch.optionCount(info) > 0) {
				selected.add(info);
			}
		}
		return selected;
	}

	/** 单关 needs one picked match, 过关 at least two. */
	final void onSelectionChanged() {
		int count = getSelectedMatches().size();
		countView.setText("已选" + count + "场");
		// Example: under 过关 one pick gives 1 >= 2, false, so confirm is disabled; under 单关 the
		// same pick enables it.
		confirmButton.setEnabled(count >= (MULTIPLE.equals(touzhuType) ? 2 : 1));
		matchAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(confirmButton)) {
			if (!isLogin()) {
				showToast(getString(R.string.nologintoast));
				return;
			}
			// The whole round goes along, and the confirm screen keeps the picked matches itself.
			// Request code 1 is checked on return.
			startActivityForResult(PKBetConfirmActivity.createIntent(this, issue, touzhuType, matchList), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the confirm result and data to this screen's caller and closes.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the match request only if it is still marked pending, then clears the mark.
		if (matchRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(matchRequestId);
			matchRequestId = -1;
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// An error only closes the wait dialog; the list keeps whatever it holds.
		closeLogoWaitDialog();
	}
}
