/*
 * Confirms a PK bet. The round's matches arrive through the static pendingMatches set by
 * createIntent. onCreate keeps the matches with a picked result in betMatchList, and the bet way
 * from the intent decides whether submit is enabled. Submit checks login, then real-name and
 * mobile binding, then sends the issue, user name, bet code from buildBetCode, bet way and match
 * count through betHandler. A bet request still pending is cancelled in onDestroy.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
 * Confirms a PK contest bet: the picked matches with their picked results, the bet way, and the
 * submit. Betting needs a real-name, mobile-bound account; otherwise the user is sent to complete
 * the identity info (action 51).
 */
public class PKBetConfirmActivity extends NeedIdentityActivity implements View.OnClickListener {
	/** The round's matches handed over by PKBetActivity (PKMatchInfo is not parcelable); the picked ones are bet. */
	static ArrayList<PKMatchInfo> pendingMatches;

	/**
	 * The whole round; row numbers in the bet code are taken from positions in this list.
	 */
	ArrayList<PKMatchInfo> matchList = new ArrayList<PKMatchInfo>();
	/**
	 * The matches with at least one picked result, kept in round order.
	 */
	ArrayList<PKMatchInfo> betMatchList = new ArrayList<PKMatchInfo>();
	PKBetConfirmAdapter matchAdapter;
	String issue;
	String touzhuType;
	String helpInfo = "";

	ListView matchListView;
	TextView typeView;
	TextView helpView;
	Button submitButton;
	ImgTextPopup typeMenu;
	/**
	 * Its activity is set in onCreate before the popup is built on it.
	 */
	PKBetConfirmCallback typeCallback = new PKBetConfirmCallback();
	/**
	 * -1 means no bet request pending.
	 */
	short betRequestId = -1;
	MessageHandler betHandler = new PKBetConfirmHandler(this);

	public static Intent createIntent(Context context, String issue, String type, ArrayList<PKMatchInfo> matches) {
		// Stores the caller's list reference in a static. onCreate copies the references, so picks
		// live in the same PKMatchInfo objects.
		pendingMatches = matches;
		Intent intent = new Intent(context, PKBetConfirmActivity.class);
		intent.putExtra("issuekey", issue);
		intent.putExtra("type", type);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkbetconfirmlayout);
		issue = getIntent().getStringExtra("issuekey");
		// Without a handed-over list, both lists stay empty and submit is disabled.
		if (pendingMatches != null) {
			matchList.addAll(pendingMatches);
		}
		for (PKMatchInfo info : matchList) {
			if (PKGameMatch.optionCount(info) > 0) {
				betMatchList.add(info);
			}
		}
		matchListView = (ListView) findViewById(R.id.pkbetconfirm_listview);
		typeView = (TextView) findViewById(R.id.pkbetconfirm_tv_type);
		helpView = (TextView) findViewById(R.id.pkbetconfirm_tv_help);
		submitButton = (Button) findViewById(R.id.pkbetconfirm_btn_submit);
		matchAdapter = new PKBetConfirmAdapter(this);
		matchListView.setAdapter(matchAdapter);
		submitButton.setOnClickListener(this);
		helpView.setOnClickListener(this);

		ArrayList<ImgAndText> items = new ArrayList<ImgAndText>();
		items.add(new ImgAndText(R.drawable.pkold_poplist_join, PKBetActivity.SINGLE));
		items.add(new ImgAndText(R.drawable.pkold_poplist_join, PKBetActivity.MULTIPLE));
		typeCallback.activity = this;
		typeMenu = new ImgTextPopup(this, items, (int) (150 * displayMetrics.density), typeCallback);
		typeView.setOnClickListener(typeMenu.anchorClickListener);

		setTitle("确认投注");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		selectType(getIntent().getStringExtra("type"));
	}

	final void selectType(String type) {
		// A missing type falls back to 单关.
		touzhuType = type == null ? PKBetActivity.SINGLE : type;
		typeView.setText(touzhuType);
		// Example: 过关 with one picked match gives 1 >= 2, false, so submit is disabled and the
		// warning shows.
		boolean enough = betMatchList.size() >= (PKBetActivity.MULTIPLE.equals(touzhuType) ? 2 : 1);
		submitButton.setEnabled(enough);
		if (!enough) {
			new MessageDialog(this, 2, new PKBetNoopCallback(this), "", "过关投注至少选择2场比赛").show();
		}
	}

	/** The picked results with their odds, e.g. "胜2.10 平3.20". */
	final StringBuilder getBetContent(PKMatchInfo info) {
		StringBuilder content = new StringBuilder();
		// Win, draw and lose are always listed in that order, with a space only between the parts
		// present.
		if (info.winbtn1.selected) {
			content.append("胜").append(info.mEurWin);
		}
		if (info.drawbtn1.selected) {
			content.append(content.length() > 0 ? " " : "").append("平").append(info.mEurDraw);
		}
		if (info.losebtn1.selected) {
			content.append(content.length() > 0 ? " " : "").append("负").append(info.mEurLost);
		}
		return content;
	}

	/** "row:results" per match (3 win, 1 draw, 0 lose), joined by ','. */
	final String buildBetCode() {
		StringBuilder code = new StringBuilder();
		for (PKMatchInfo info : betMatchList) {
			// The row is the 1-based position in matchList, not in betMatchList. Example: first
			// match with win and draw, third match with lose gives "1:31,3:0".
			code.append(code.length() > 0 ? "," : "").append(matchList.indexOf(info) + 1).append(":");
			code.append(info.winbtn1.selected ? "3" : "").append(info.drawbtn1.selected ? "1" : "")
					.append(info.losebtn1.selected ? "0" : "");
		}
		return code.toString();
	}

	/** Identity check for the given action, as PKGameActivity does before a game. */
	final void performAction(byte action) {
		// The action is stored in userGestureState before the check. Login type "0" goes to
		// verifyIdentityAccess; any other type asks for user info.
		userGestureState = action;
		if (getLoginType().equals("0")) {
			verifyIdentityAccess(action, (byte) 2);
		} else {
			requestUserInfo("", "1");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(helpView)) {
			new MessageDialog(this, 1, new ScoreHelpCallback(this), "", "查看积分说明？").show();
		} else if (v.equals(submitButton)) {
			// Checks run in order: login, then real-name and mobile binding, and only then the bet
			// is sent.
			if (!isLogin()) {
				showToast(getString(R.string.nologintoast));
			} else if (!(isAuthenticated() && isMobileBound())) {
				new MessageDialog(this, 1, new PKBetCompleteCallback(this), "", "参加PK赛需要先完善身份信息").show();
			} else {
				initLogoWaitDialog(true);
				// The match count is sent as a string, and betRequestId is kept so onDestroy can
				// cancel it.
				betRequestId = RequestSender.getInstance().sendFiveText(betHandler, issue, getUserName(), buildBetCode(),
						touzhuType, String.valueOf(betMatchList.size()));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the bet request only while it is marked pending.
		if (betRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(betRequestId);
			betRequestId = -1;
		}
	}
}
