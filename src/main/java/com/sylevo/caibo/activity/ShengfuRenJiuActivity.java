/*
 * Drives a screen for choosing win, draw or lose outcomes on a list of matches, either to buy a
 * 14-match (playType 14) or nine-match (playType 9) bet or, when isShengfu is set, to publish a
 * prediction. onCreate wires the views, builds an empty period group and sends request 1585 for
 * the issue list. Its reply picks an issue and calls loadIssue, which sends request 1555 for that
 * issue's matches. That reply fills betData, possibly from or into a cache, and restores earlier
 * picks. Each change then runs through shouldRefreshCache, which recounts the selection and
 * updates the bet count, price, confirm button and deadline, while state, predicting and canBuy
 * gate buying, random picks and caching.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.ForecastBean;
import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.core.data.MatchList;
import com.sylevo.message.BytePacketA;
import com.sylevo.protocol.message.IntText3Packet;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.app.model.Response1455;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.betting.ChineseNumber;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.VibrateUtil;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.SchemeCodec;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.FilterPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 胜负与任九
 */
public class ShengfuRenJiuActivity extends ZucaiLotteryActivity implements View.OnClickListener {
	/** 胜负玩法key **/
	static String SHENGFU_KEY = "shenfu";
	/**
	 * Bundle key for the int that becomes playType, either 14 or 9 in the branches below.
	 */
	static String SF_TYPE_KEY = "sftype";
	/** 期号key **/
	static String ISSUE_KEY = "issukeys";
	/** 可购买类型 caizhongtype **/
	static String CAIZHONG_TYPE_KEY = "caizhongtype";
	/** 是否是抄单进入 **/
	static String CHAODAN_KEY = "ischaodan";
	/** 抄单比赛数据key **/
	static String SHENGFU_CAI_KEY = "shengfucai";

	Button confirmButton, sendButton;
	ImageButton clearButton;
	TextView moneyText, countText;
	/**
	 * Screen width minus the list's left and right margins, computed once in initViews.
	 */
	int itemWidth;
	ListView listView;
	/**
	 * Set back to false by resetSelection. Together with the confirm label "选好了", it makes
	 * randomSelect and loadData return early.
	 */
	boolean finishedSelect;
	private ImageView shakeImage;// 一个点图片
	private ImageView shakeBigImage;
	MatchList betData;// 保存比赛投注信息
	ShengfuAdapter adapter;
	/**
	 * Static buy type of 1, returned by getBuyType and passed to every cache update and clear
	 * call.
	 */
	public static byte buyType = 1;
	// 14场 or 任九
	int playType;
	/**
	 * Prediction mode: the confirm button publishes instead of buying, the prediction editor is
	 * shown and restoring the cache is skipped.
	 */
	boolean isShengfu = false;
	/**
	 * Number of matches with at least one outcome picked, as counted by shouldRefreshCache.
	 */
	int selectedCount = 0;
	/**
	 * Number of picked matches that also carry the dan flag. It is counted alongside selectedCount
	 * and used by updateEndTime.
	 */
	int ownedCount = 0;
	// 是否可以购买
	boolean canBuy = false;
	LinearLayout predictLayout, noDataLayout, titleBarLayout;
	EditText predictEdit;
	BettingCalculator betCalculator;
	String issueNo = "";
	String publishText = "";
	TextView betLabel, endTimeText;
	FilterPopup periodDialog;
	View contentView;
	/**
	 * Whether the current issue accepts picks. It gates caching of server data, the confirm
	 * button's enabled state and the result display in bindItemView.
	 */
	boolean predicting;
	/**
	 * Issue status of the loaded issue. It starts at 3, so updateEndTime hides the deadline and
	 * randomSelect returns early until an issue's status is applied.
	 */
	int state = 3;

	/**
	 * Clears every outcome and dan flag, zeroes both counters and the displayed total, and puts
	 * the confirm button back to its random-pick label. If no match list exists yet it does
	 * nothing.
	 */
	final void resetSelection() {
		int i, n;
		ForecastBean match;
		if (betData != null) {
			finishedSelect = false;

			for (i = 0, n = betData.matches.size(); i < n; i++) {
				match = betData.matches.get(i);
				match.winSelected = false;
				match.loseSelected = false;
				match.drawSelected = false;
				match.setDan(false);
			}
			setOwnedCount(0);
			setSelectedCount(0);
			updateTotal(0);
			updateEndTime();
			confirmButton.setText("机选");
			confirmButton.setEnabled(true);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Asks for the issue list; the reply arrives in ResponseSuccess with request code 1585, where
	 * the wait dialog is closed again.
	 */
	private void requestData() {
		requestSender.send(getClassName(), PacketFactory.buildPacket1585(getHandler(), getClientInfo(),
				(byte) 14));
		startLogoWaitDialog();
	}

	// 发表
	private void publishPrediction() {
		// The encoded betData goes out as the ticket, and the text is wrapped with the issue topic
		// and nickname. The reply comes back as request code 386, which reads the topic back out
		// of publishText.
		String ticket = SchemeCodec.encode("", betData);
		publishText = predictEdit.getText().toString();
		String nickname = " #" + CaiboApp.getInstance().getCurrentAccount().nickName + "预测# ";
		if (publishText != null) {
			publishText = "#胜负彩14场_" + issueNo + "期预测#" + publishText + nickname;
		} else {
			publishText = "#胜负彩14场_" + issueNo + "期预测#" + nickname;
		}
		String userId = CaiboApp.getInstance().getCurrentAccount().userId;
		RequestSender.getInstance().sendTextSixText(issueNo, userId, null, "13",
				ticket, "#足彩预测# " + publishText, getHandler(), "");
		showDialog(this, "正在发表,请稍候....");
	}

	/**
	 * Outside the submitted-order mode, issueNo is taken from the checked item in the period
	 * picker. If more than one is checked, the last one wins.
	 */
	private void submitSelection() {
		if (!isOrderSubmitted()) {
			ControlGroup group = periodGroups.get(0);
			for (int i = 0; i < group.getItems().size(); i++) {
				ControlItem it = (ControlItem) group.getItems().get(i);
				// 选择期次
				if (it.isChecked()) {
					issueNo = it.getName();
				}
			}
		}

		if (isCacheLock()) {
			updateBuyLotteryCache(getLotteryCode(), issueNo, getBuyType(), getSelectedItems(), true);
		}

		// Opens the confirmation screen with request code 1. In submitted-order mode this screen
		// then finishes instead of staying behind it.
		Intent intent = ShiSiChangQRActivity.createIntent(this, betData, issueNo, playType,
				getSelectedCount(), isOrderSubmitted(), isChecked());
		startActivityForResult(intent, 1);
		if (isOrderSubmitted()) {
			finish();
		}
	}

	/**
	 * Created lazily and handed to the shared calculator in initViews, so calculation results
	 * reach this activity.
	 */
	private MessageHandler dataListener = null;

	private MessageHandler getDataListener() {
		if (dataListener == null) {
			dataListener = new ShengfuRenJiuMessageHandler(this);
		}
		return dataListener;
	}

	/**
	 * Hides the list, deadline and header, and shows the no-data layout. It is used when there is
	 * no issue or no matches.
	 */
	private void showEmptyView() {
		listView.setVisibility(View.GONE);
		endTimeText.setVisibility(View.GONE);
		titleBarLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
		closeLogoWaitDialog();
	}

	/**
	 * 恢复选择
	 */
	final void restoreSelection() {
		int i, n;
		ForecastBean nm;
		ForecastBean lm;
		// In submitted-order mode, picks and odds are copied by position from the list passed in
		// the intent. This happens only when that list has exactly 14 matches, and it assumes
		// betData is no longer than that list. In either branch the counts are then recomputed,
		// through shouldRefreshCache or restoreCache.
		if (isOrderSubmitted()) {
			MatchList data = (MatchList) getIntent().getExtras().getSerializable(SHENGFU_CAI_KEY);
			if (data != null && data.matches != null && data.matches.size() == 14) {
				for (i = 0, n = betData.matches.size(); i < n; i++) {
					nm = betData.matches.get(i);
					lm = data.matches.get(i);
					nm.winSelected = lm.winSelected;
					nm.drawSelected = lm.drawSelected;
					nm.loseSelected = lm.loseSelected;
					nm.odds = lm.odds;
				}
			}
			shouldRefreshCache();
		} else {
			restoreCache();
		}
	}

	/**
	 * 显示帮助信息
	 */
	private void showHelp() {
		// Only play types 14 and 9 choose a help page.
		Intent intent = null;

		if (playType == 14) {
			intent = HelpActivity.createIntent(this, HelpActivity.HELP_SHENGFU);
		} else if (playType == 9) {
			intent = HelpActivity.createIntent(this, HelpActivity.HELP_RENJIU);
		}
		startActivityForResult(intent, -1);
	}

	/**
	 * Packs every launch option, including the match list that restoreSelection reads in
	 * submitted-order mode.
	 */
	public static Intent buildIntent(Context context, boolean isShengFu, int playType, String selecIssuekeys,
			String butType, boolean isChaoDan, MatchList mList) {
		Intent intent = new Intent(context, ShengfuRenJiuActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean(SHENGFU_KEY, isShengFu);
		bundle.putInt(SF_TYPE_KEY, playType);
		bundle.putString(ISSUE_KEY, selecIssuekeys);
		bundle.putString(CAIZHONG_TYPE_KEY, butType);
		bundle.putBoolean(CHAODAN_KEY, isChaoDan);
		bundle.putSerializable(SHENGFU_CAI_KEY, mList);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Same keys as buildIntent, plus the "ishemai" flag, but with no match list attached.
	 */
	public static Intent buildHemaiIntent(Context context, boolean isShengFu, int playType, String selecIssuekeys,
			String butType, boolean isChaoDan, boolean isHeMai) {
		Intent intent = new Intent(context, ShengfuRenJiuActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean(SHENGFU_KEY, isShengFu);
		bundle.putInt(SF_TYPE_KEY, playType);
		bundle.putString(ISSUE_KEY, selecIssuekeys);
		bundle.putString(CAIZHONG_TYPE_KEY, butType);
		bundle.putBoolean(CHAODAN_KEY, isChaoDan);
		bundle.putBoolean("ishemai", isHeMai);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void prepareMenuData() {
		buildMenu(false, true, true, true, false);
	}

	public byte getBuyType() {
		return buyType;
	}

	public String getLotteryCode() {
		// Lottery code used for cache keys, the 1555 request and the analytics titles: "300" for
		// playType 14, "301" otherwise.
		return playType == 14 ? "300" : "301";
	}

	/**
	 * Applies a newly chosen issue: it sets the header, then the buy and predict flags from
	 * issueType, then loads that issue's matches.
	 */
	void updateIssue(int issueType, String currentIssueNo) {
		// 更新期号提示
		String tmp = isShengfu ? "预测" : "";
		if (playType == 14)
			showjingcaiHead("胜负彩" + currentIssueNo + "期" + tmp, this);
		else
			showjingcaiHead("任选九" + currentIssueNo + "期" + tmp, this);

		// Status 1 always allows buying and predicting. Other statuses allow predicting only in
		// prediction mode and never status 3. In buy mode they disable the confirm button.
		if (issueType == 1) {
			setPredicting(true);
			canBuy = true;
			shakeImage.setVisibility(View.VISIBLE);
		} else {
			if (isShengfu) {
				if (issueType != 3) {
					canBuy = true;
					setPredicting(true);
				} else {
					showToast("本期不可以预测");
					setPredicting(false);
				}

			} else {
				showToast("本期不可以购买");
				// 非预测的期次，不能购买
				canBuy = false;
				setPredicting(false);
				confirmButton.setEnabled(false);
			}
			shakeImage.setVisibility(View.GONE);
		}
		// issueNo must be set before loadIssue builds the cache key. setState runs last so that
		// updateEndTime sees the new state.
		issueNo = currentIssueNo;
		loadIssue(issueNo);
		setState(issueType);
	}

	/**
	 * Runs after requestData in onCreate, so the issue-list request is already out. It needs
	 * confirmButton and shakeImage from initViews.
	 */
	private void initFromBundle(Bundle b) {
		playType = b.getInt(SF_TYPE_KEY);
		issueNo = b.getString(ISSUE_KEY);
		// This local string shadows the static byte buyType. Only the value "1" turns predicting
		// on; any other non-null value disables the confirm button.
		String buyType = b.getString(CAIZHONG_TYPE_KEY);
		if (buyType != null) {
			if (!buyType.equals("1")) {
				showToast("本期不可购买");
				// 非预测的期次，不能购买
				setPredicting(false);
				confirmButton.setEnabled(false);
				shakeImage.setVisibility(View.GONE);
			} else if (buyType.equals("1")) {
				setPredicting(true);
				shakeImage.setVisibility(View.VISIBLE);
			}
		} else {
			canBuy = true;
			if (playType == 14) {
				playType = 14;
				if (issueNo.equals("")) {
					showjingcaiHead("胜负彩" + issueNo + "期预测", this);
				} else
					showjingcaiHead("胜负彩" + issueNo + "期", this);
			} else if (playType == 9) {
				playType = 9;
				showjingcaiHead("任选九" + issueNo + "期", this);
			}
			isShengfu = b.getBoolean(SHENGFU_KEY);
		}

		// The header is set again whichever branch ran above, and isShengfu is reread from the
		// bundle.
		if (playType == 14) {
			playType = 14;
			if (issueNo.equals("")) {
				showjingcaiHead("胜负彩" + issueNo + "期预测", this);
			} else
				showjingcaiHead("胜负彩" + issueNo + "期", this);
		} else if (playType == 9) {
			playType = 9;
			showjingcaiHead("任选九" + issueNo + "期", this);
		}
		isShengfu = b.getBoolean(SHENGFU_KEY);
	}

	/**
	 * Adds one random outcome without clearing the others. Callers run resetSelection first, so
	 * each match ends up with exactly one pick.
	 */
	private ForecastBean randomPick(ForecastBean mat) {
		// 随机选择胜平负中的一项
		switch (new Random().nextInt(3)) {
		case 0:
			mat.loseSelected = true;
			break;
		case 1:
			mat.drawSelected = true;
			break;
		case 2:
			mat.winSelected = true;
			break;
		default:
		}
		return mat;
	}

	/**
	 * Shows the result column. "取消" and "-" get fixed texts; otherwise a score such as "2-1"
	 * becomes "2:1" and the time text becomes "完".
	 */
	private void updateItemView(ShengfuViewHolder holder, ForecastBean item) {
		holder.statusImage.setVisibility(View.GONE);
		holder.matchTitle.setVisibility(View.VISIBLE);
		if (item.result.equals("取消")) {
			holder.matchTitle.setText("取消");
			holder.matchTime.setText("");
		} else if (item.result.equals("-")) {
			holder.matchTitle.setText("-");
			holder.matchTime.setText("...");
		} else {
			// A score without a "-" leaves both views with whatever they held before.
			String[] dt = item.score.split("-");
			if (dt.length >= 2) {
				holder.matchTime.setText("完");
				holder.matchTitle.setText(dt[0] + ":" + dt[1]);
			}
		}

	}

	// 更新注数
	void updateTotal(int total) {
		// The amount shown is twice the bet count, so 12 bets display 24.
		if ((moneyText != null) && (countText != null)) {
			betLabel.setText("注");
			countText.setText(total + "");
			moneyText.setText(total * 2 + "");
		}
	}

	/**
	 * Shows a match count rather than a bet count: the label reads "场" for any nonzero count and
	 * "注" for zero.
	 */
	private void updateCountLabel(int count) {
		if ((moneyText != null) && (countText != null)) {
			countText.setText(count + "");
			if (count == 0) {
				betLabel.setText("注");
			} else {
				betLabel.setText("场");
			}
		}
	}

	/**
	 * The cache bean and key are rebuilt for this issue before any data arrives, so the 1555 reply
	 * can compare against the right cache.
	 */
	private void loadIssue(String issueNo) {
		reNewCachebean(getLotteryCode(), issueNo, (byte) 1);
		buildCacheKey(getLotteryCode(), issueNo, (byte) 1);
		if (issueNo.trim().equals("")) {
			showToast("很抱歉,暂时还没有当前期的比赛...");
			closeLogoWaitDialog();
		} else {
			IssueInfo issueBean = findIssue(issueList, issueNo);
			if (issueBean != null) {
				setCloseTime(issueBean.getCloseTime());
				setCutoffTime(issueBean.getCutoffTime());
			}
			// The issue key is sent as issue number, "@" and lottery code; the reply is handled as
			// request code 1555.
			requestSender.send(getClassName(), PacketFactory.buildPacket1555(getHandler(), getClientInfo(),
					13, issueNo + "@" + getLotteryCode(), "-", "-"));

		}
	}

	private boolean isShakeVisible() {
		return shakeBigImage.getVisibility() == View.VISIBLE;
	}

	private void randomSelect() {
		// Does nothing once a full selection is confirmed or while the state is 3.
		if ((finishedSelect && "选好了".equals(confirmButton.getText().toString())) || (getState() == 3)) {
			return;
		}
		resetSelection();
		if (playType == 9) {
			// start is 0 to 5, so indexes run from start to start+8 and reach at most 13. That
			// covers nine consecutive matches of the 14, and the list then scrolls to the first of
			// them.
			int start = new Random().nextInt(6);
			for (int i = start; i < start + 9; i++) {
				if (betData.matches.size() > 0) {
					randomPick(betData.matches.get(i));
				}
			}
			adapter.notifyDataSetChanged();
			shouldRefreshCache();
			listView.smoothScrollToPosition(start);
		} else {
			for (int i = 0; i < betData.matches.size(); i++) {
				if (betData.matches.size() > 0) {
					randomPick(betData.matches.get(i));
				}
			}
			adapter.notifyDataSetChanged();
			shouldRefreshCache();

		}

	}

	/**
	 * Holds a single group, created in initPeriodSelector, that ResponseSuccess refills and
	 * submitSelection reads.
	 */
	ArrayList<ControlGroup> periodGroups = new ArrayList<ControlGroup>();
	ArrayList<IssueInfo> issueList = new ArrayList<IssueInfo>();
	// 期次选择框监听
	DialogCallback periodListener = new ShengfuRenJiuCallback(this);

	/**
	 * Must run before the 1585 reply, which reads periodGroups.get(0).
	 */
	private void initPeriodSelector() {
		ArrayList<ControlItem> items = new ArrayList<ControlItem>();
		ControlGroup group = new ControlGroup("期次", items);
		periodGroups.add(group);
		periodDialog = new FilterPopup(this, periodGroups, "期次选择", periodListener);
	}

	private void initViews() {
		// Reads the submitted-order flag first, because the title buttons and confirm label chosen
		// below depend on it.
		setOrderSubmitted(getIntent().getExtras().getBoolean(CHAODAN_KEY));

		betData = new MatchList();

		betCalculator = BettingCalculator.getInstance();
		betCalculator.setHandler(getDataListener());

		listView = (ListView) findViewById(R.id.sfrj_lv);
		betLabel = (TextView) findViewById(R.id.jclottery_tv_zhulabel);
		clearButton = (ImageButton) findViewById(R.id.jclottery_clear);
		moneyText = (TextView) findViewById(R.id.jclottery_tv_money);
		countText = (TextView) findViewById(R.id.jclottery_tv_zhu);
		confirmButton = (Button) findViewById(R.id.jclottery_selOK);
		predictLayout = (LinearLayout) findViewById(R.id.sfrj_yucelinear);
		predictEdit = (EditText) findViewById(R.id.sfrj_yuceedit);
		sendButton = (Button) findViewById(R.id.jclottery_chuanfa);
		endTimeText = (TextView) findViewById(R.id.sfrj_tv_endissutime);
		noDataLayout = (LinearLayout) findViewById(R.id.jc_nodata);
		titleBarLayout = (LinearLayout) findViewById(R.id.jczq_lin_winorlosetitlebar);

		shakeImage = (ImageView) findViewById(R.id.shake_img);// 一个点图片
		shakeBigImage = (ImageView) findViewById(R.id.shake_big);
		shakeBigImage.setOnClickListener(this);

		predictEdit.clearFocus();
		adapter = new ShengfuAdapter(this, this);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		listView.setAdapter(adapter);
		listView.setDivider(null);

		setRighttButtonVisiable(false);
		setLeftButtonVisiable(false);

		sendButton.setVisibility(View.GONE);

		isShengfu = getIntent().getExtras().getBoolean(SHENGFU_KEY);
		if (isShengfu) {
			confirmButton.setText("发表");
			predictLayout.setVisibility(View.VISIBLE);
			if (!isOrderSubmitted()) {
				setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
			}
		} else {
			if (!isOrderSubmitted()) {
				confirmButton.setText("机选");
			}

			predictLayout.setVisibility(View.GONE);
			if (!isOrderSubmitted()) {
				if (getIntent().getExtras().getBoolean("fromcooperation")) {
					setTitleLeftImageButton(R.drawable.title_btn_back, clickListener);
				} else {
					setTitleLeftImageButton(R.drawable.title_btn_back, this);
				}
			} else {
				setTitleLeftImageButtonVisiable(false);
				setTitleRightImageButton(R.drawable.chaodanback, this);
			}
		}
		// Display.getWidth gives pixels, so itemWidth is in pixels as well.
		int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
		itemWidth = width - lp.leftMargin - lp.rightMargin;

	}

	/**
	 * In submitted-order mode the issue is fixed by the intent, so the picker is refused.
	 */
	private void showPeriodPicker() {
		if (isOrderSubmitted()) {
			showToast("抄单不可选择期次");
		} else {
			periodDialog.show();
			pulseView();
		}
	}

	@Override
	public void NeedResend(int requestCode, Message msg) {
		// Resends the stored packet for the two requests this screen issues, casting it to the
		// packet type each code was built with.
		RequestBean msgbean = getRequestBean(requestCode);
		if (msgbean != null) {
			if (requestCode == 1585) {
				BytePacketA c = (BytePacketA) msgbean;
				requestSender.send(getClassName(), c);
			} else if (requestCode == 1555) {
				IntText3Packet c = (IntText3Packet) msgbean;
				requestSender.send(getClassName(), c);
			}
		}
	}

	@Override
	public void ResponseError(int requestCode, Message msg, boolean isResendRequest) {
	}

	/**
	 * Code 1585 fills the period picker and selects an issue, code 1555 loads that issue's
	 * matches, and code 386 confirms a published prediction.
	 */
	@Override
	public void ResponseSuccess(int requestCode, Message msg) {
		int i, n;
		IssueInfo dt;
		if (requestCode == 1585) {

			// The reply's count is shown as the bet total before any issue is chosen.
			Response1455 responseBean = (Response1455) msg.obj;
			updateTotal(responseBean.getCount());
			issueList = responseBean.getIssues();
			ControlGroup group = periodGroups.get(0);
			group.getItems().clear();
			final int BUY_INDEX = 0;
			final int PREDICT_INDEX = 1;
			final int CLOSED_INDEX = 2;
			// Slots for statuses 1, 0 and 3; the first non-empty slot in that order becomes the
			// issue to load.
			String[] index = { "", "", "" };// 将3种状态的期次缓存起来
			for (i = 0; i < issueList.size(); i++) {
				dt = issueList.get(i);
				int issuetype = Integer.parseInt(dt.getStatus());
				ControlItem temp = new ControlItem(dt.getIssueNo(), false, 2, issuetype);
				group.getItems().add(temp);
				// In submitted-order mode only the requested issue fills this slot. Otherwise the
				// requested issue is kept when listed, and if it is not, the last status-1 issue
				// ends up here: for issues A and B with issueNo "C", A is stored, then replaced by
				// B.
				if (issuetype == 1) {
					if (isOrderSubmitted()) {
						if (dt.getIssueNo().equals(issueNo)) {
							index[BUY_INDEX] = issueNo;
						}
					} else {
						if (!TextUtils.isEmpty(issueNo)) {
							if (dt.getIssueNo().equals(issueNo)) {
								index[BUY_INDEX] = issueNo;
							} else {
								if (TextUtils.isEmpty(index[BUY_INDEX])) {
									index[BUY_INDEX] = dt.getIssueNo();
								} else if (!index[BUY_INDEX].equals(issueNo)) {
									index[BUY_INDEX] = dt.getIssueNo();
								}
							}
						} else {
							index[BUY_INDEX] = dt.getIssueNo();
						}
					}

				}
				// For statuses 0 and 3, the requested issue wins if listed; otherwise the first
				// issue of that status in the list is used.
				if (issuetype == 0) {

					if (dt.getIssueNo().equals(issueNo)) {
						index[PREDICT_INDEX] = issueNo;
					}

					if (index[PREDICT_INDEX].equals("")) {
						index[PREDICT_INDEX] = dt.getIssueNo();
					}

				}
				if (issuetype == 3) {

					if (dt.getIssueNo().equals(issueNo)) {
						index[CLOSED_INDEX] = issueNo;
					}

					if (index[CLOSED_INDEX].equals("")) {
						index[CLOSED_INDEX] = dt.getIssueNo();
					}
				}

			}
			String shortIssueNo = null;

			// If no slot is filled, the list had no issue with status 1, 0 or 3, and the empty
			// view is shown.
			for (String item : index) {

				if (!item.equals("")) {
					shortIssueNo = item;
					break;
				}
			}

			if (shortIssueNo == null) {
				showEmptyView();
				showToast("无彩期");
				return;
			}

			for (i = 0; i < group.getItems().size(); i++) {
				ControlItem item = (ControlItem) group.getItems().get(i);
				if (item.getName().equals(shortIssueNo)) {
					item.setHighlight(true);
					item.setChecked(true);

					issueNo = shortIssueNo;
					// Same flag rules as updateIssue: status 1 predicts, status 0 predicts and
					// allows buying only in prediction mode, and anything else turns predicting
					// off.
					if (item.getValue() == 1) {
						setPredicting(true);
					} else if ((item.getValue() == 0) && isShengfu) {
						canBuy = true;
						setPredicting(true);
					} else {
						setPredicting(false);
					}

					if (!TextUtils.isEmpty(issueNo)) {
						if (playType == 14) {
							showjingcaiHead("胜负彩" + issueNo + "期", this);

						} else if (playType == 9) {
							showjingcaiHead("任选九" + issueNo + "期", this);
						}
					}
					loadIssue(shortIssueNo);
					setState(item.getValue());
					break;
				}
			}
		} else if (requestCode == 1555) {
			// Server data with matches is cached only while predicting. Data not from the server
			// is replaced by the cached object, or by an empty list if nothing is cached.
			betData = (MatchList) msg.obj;
			if (betData.fromServer) {
				if (betData.matches.size() != 0 && isPredicting()) {
					System.currentTimeMillis();
					cacheObject(betData, betData.cacheKey);
				}
			} else {
				Object obj = getCachedObject();
				betData = (obj == null) ? new MatchList() : (MatchList) obj;
			}
			if (betData.matches == null || betData.matches.size() == 0) {
				showEmptyView();
			} else {
				boolean hasCache = hasCache();
				// A cache matching the current matches triggers a restore dialog in buy mode. A
				// changed cache is cleared and cacheBean dropped before restoreSelection, so stale
				// picks are not merged.
				if (hasCache && !isShengfu && !isCacheChanged()) {
					showRestoreDialog(new ShengfuRenJiuRefreshCallback(this));
				} else {
					if (hasCache && isCacheChanged()) {
						clearCache(getLotteryCode(), getBuyType());
						cacheBean = null;
					}

					restoreSelection();
					ForecastBean match;
					for (i = 0, n = betData.matches.size(); i < n; i++) {
						match = betData.matches.get(i);
					}

					adapter.notifyDataSetChanged();
					closeLogoWaitDialog();
					updateEndTime();
					// Posts message 1 to delayHandler after 500 ms, once the list and deadline are
					// refreshed.
					delayHandler.sendEmptyMessageDelayed(1, 500L);
				}

			}
		} else if (requestCode == 386) {
			showToast("发送成功...");
			predictEdit.setText("");
			// publishText starts with "#", so for "#胜负彩14场_X期预测#text" the second element is the
			// topic "胜负彩14场_X期预测".
			String[] str = publishText.split("#");
			closeDialog();
			startActivity(TimeLineTopicActivity.createIntent(this, str[1]));
		}
	}

	/**
	 * 按期次查找期
	 */
	public IssueInfo findIssue(ArrayList<IssueInfo> issues, String strIssueNo) {
		// Linear search by issue number; returns the first match or null.
		for (int i = 0; i < issues.size(); i++) {
			if (issues.get(i).getIssueNo().equals(strIssueNo)) {
				return issues.get(i);
			}
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		periodGroups = null;
		adapter = null;
		betData = null;

		listView = null;
		contentView = null;
		periodDialog = null;
		// The calculator comes from getInstance, so its handler is cleared to stop results being
		// delivered to this destroyed activity.
		betCalculator.setHandler((Handler) null);
		betCalculator = null;
	}

	/**
	 * Receives message 1, posted 500 ms after matches load.
	 */
	Handler delayHandler = new ShengfuRenJiuUpdateHandler(this);

	@Override
	public void loadData() {
		// Random pick that also vibrates for 100 ms. It runs only at state 1, outside
		// submitted-order mode, and while the large shake overlay is hidden; it has the same
		// nine-match window as randomSelect.
		if ((finishedSelect && confirmButton.getText().toString().equals("选好了")) || (getState() != 1)) {
			return;
		}
		if (isOrderSubmitted() || isShakeVisible()) {
			return;
		}
		resetSelection();

		if (playType == 9) {
			int start = new Random().nextInt(6);
			for (int i = start; i < start + 9; i++) {
				randomPick(betData.matches.get(i));
			}
			adapter.notifyDataSetChanged();
			shouldRefreshCache();
			listView.smoothScrollToPosition(start);
		} else {
			int i, n = betData.matches.size();
			for (i = 0; i < n; i++) {
				randomPick(betData.matches.get(i));
			}
			adapter.notifyDataSetChanged();
			shouldRefreshCache();
		}
		VibrateUtil.vibrate(this, 100L);
	}

	private boolean cacheLocked = false;

	public void setActive(boolean cacheLocked) {
		this.cacheLocked = cacheLocked;
	}

	/**
	 * Copies outcomes and the dan flag from a cached item with the same matchId into old, but only
	 * while isOneOf reports the state as 1 or 0. It returns whether any copy was made.
	 */
	public boolean mergeItem(ForecastBean old, ArrayList<ForecastBean> _old) {
		ForecastBean nD;
		boolean flag = false;
		if (_old != null) {
			for (int i = 0; i < _old.size(); i++) {
				nD = _old.get(i);
				if (nD.matchId.equals(old.matchId)) {
					if (DateFormatter.isOneOf(getState(), new int[] { 1, 0 })) {
						old.winSelected = nD.winSelected;
						old.drawSelected = nD.drawSelected;
						old.loseSelected = nD.loseSelected;
						flag = true;
						old.setDan(nD.isDan());
					}
				}

			}
		}

		return flag;
	}

	@Override
	public void onAdSelected(ForecastBean item) {
		super.onAdSelected(item);
		if (item == null) {
			return;
		}

		// 单个比赛选择之后，刷新此条目
		for (int i = 0; i < betData.matches.size(); i++) {
			if (betData.matches.get(i).matchId.equals(item.matchId)) {
				betData.matches.set(i, item);
				adapter.notifyDataSetChanged();

			}
		}
		shouldRefreshCache();
	}

	/**
	 * Only for issues not open to picks: it shows the result, marks the winning column for results
	 * "3", "1" and "0", and colors that column's value red.
	 */
	public void bindItemView(ShengfuViewHolder holder, ForecastBean bean) {
		if (!isPredicting()) {
			holder.winSp.setTextColor(getColorFromRes(R.color.text_enable));
			holder.drawSp.setTextColor(getColorFromRes(R.color.text_enable));
			holder.loseSp.setTextColor(getColorFromRes(R.color.text_enable));
			updateItemView(holder, bean);
			if (bean.result.equals("3")) {
				holder.winWinLogo.setVisibility(View.VISIBLE);
				setTextColorByCode(holder.winSp, Color.RED);
			} else if (bean.result.equals("1")) {
				holder.drawWinLogo.setVisibility(View.VISIBLE);
				setTextColorByCode(holder.drawSp, Color.RED);
			} else if (bean.result.equals("0")) {
				holder.loseWinLogo.setVisibility(View.VISIBLE);
				setTextColorByCode(holder.loseSp, Color.RED);
			}
		}

	}

	@Override
	public void onSelectIssue(String label) {
		// Dispatches a menu label, comparing it to the label fields, and logs an analytics event
		// with the title from titleForType.
		String lotteryType;
		if (playType == 14) {
			lotteryType = "300";
		} else {
			lotteryType = "301";
		}

		// 选择期号
		if (label.equals(issueSelectLabel)) {
			com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_goucai_qihaoxuanze_caizhong", titleForType(lotteryType));
			periodDialog.show();
		} else if (label.equals(playHelpLabel)) {
			// 玩法说明
			com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_goucai_wanfashuoming_caizhong", titleForType(lotteryType));
			showHelp();
		} else if (label.equals(winRankLabel)) {
			// 中奖排行
			if (!isLogin()) {
				showToast(getString(R.string.nologintoast));
			} else {
				com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_goucai_zulancai_zhongjiangpaihang", titleForType(lotteryType));
				startActivity(GuoGuanTongJiActivity.createIntent(this, lotteryType, issueNo));
			}
		} else if (label.equals(hemaiHallLabel)) {
			// 合买大厅
			com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_goucai_hemaidating_caizhong", titleForType(lotteryType));
			if (!isLogin()) {
				showToast(getString(R.string.nologintoast));
			} else {
				// The group-buy hall opens only at state 1.
				if (getState() == 1) {
					startActivity(NewBuyTogetherHallActivity.createIntent(this, issueNo,
							ChineseNumber.getLotteryName(lotteryType), lotteryType, ""));
				} else {
					showToast("无对应期次合买");
				}

			}
		} else if (label.equals(saveLabel)) {
			// 缓存
			com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_goucai_zancun_caizhong", titleForType(lotteryType));
			// While predicting, an empty selection cannot be cached. When not predicting, the
			// toast shows but nothing is written.
			if (getSelectedItems().size() == 0 && isPredicting()) {
				showToast("请先选择比赛");
			} else {
				if (isPredicting()) {
					updateBuyLotteryCache(getLotteryCode(), issueNo, getBuyType(), getSelectedItems(), false);
					showToast("已缓存");
				} else {
					showToast("已缓存");
				}
			}
		}
	}

	/**
	 * Returns defaultTitle, which is empty, for any code other than "300" or "301".
	 */
	public String titleForType(String lotteryType) {
		if (lotteryType.equals("300")) {
			return "胜负彩";
		} else if (lotteryType.equals("301")) {
			return "胜负任9";
		} else {
			return defaultTitle;
		}
	}

	/**
	 * Central recount after any change to the picks: it updates the counters, deadline, bet total,
	 * confirm button and its label.
	 */
	public void shouldRefreshCache() {
		boolean isBuy = false;

		// The cache lock is released on every recount.
		setCacheLock(false);
		int i, n = betData.matches.size();
		ForecastBean item;
		int count = 0;
		int owned = 0;
		for (i = 0; i < n; i++) {
			item = betData.matches.get(i);
			if (item.winSelected || item.drawSelected || item.loseSelected) {
				count++;
				if (item.isDan()) {
					owned++;
				}
			}
		}

		setSelectedCount(count);
		setOwnedCount(owned);
		updateEndTime();

		int cc = 0;
		int c = 0;
		int m = 0;

		// Bets are the product of the outcomes picked per match, and are counted only when exactly
		// playType matches are picked. For 14 matches with two doubles and one triple, m = 2*2*3 =
		// 12.
		if (count == playType) {
			m = 1;
			for (i = 0; i < n; i++) {
				item = betData.matches.get(i);
				c = (item.winSelected) ? 1 : 0;
				c += (item.drawSelected) ? 1 : 0;
				c += (item.loseSelected) ? 1 : 0;
				m = (c == 0) ? m : m * c;
			}
		} else {
			m = 0;
		}

		// 胜负任9需要选择对应的9场比赛
		if (playType == 9) {
			// At exactly nine matches every dan flag is cleared, since dan flags count only beyond
			// nine (see updateEndTime).
			if (count == 9 || count == 10) {

				if (count == 9) {
					for (int j = 0; j < betData.matches.size(); j++) {
						betData.matches.get(j).setDan(false);
					}
				}

				adapter.notifyDataSetChanged();
			}

			// With more than nine matches in pick-nine, the total comes from the calculator's
			// "9串1" run instead, and the rest of this method, including the label update, is
			// skipped.
			if (count > 9) {
				if (getState() == 1) {
					confirmButton.setEnabled(isPredicting());
				} else if (canBuy) {
					confirmButton.setEnabled(isPredicting());
				}
				showPeriodPickerAndCalc();
				return;
			}

		}

		// cc is 1 only when the match count equals playType, so any other count shows zero bets.
		cc = (count == playType) ? 1 : 0;

		updateTotal(m * cc);
		// Below nine in pick-nine, the counter shows the number of picked matches with the "场"
		// label instead of bets.
		if (playType == 9 && count < 9) {
			updateCountLabel(getSelectedCountValue());
		}
		isBuy = m * cc != 0;
		if (isBuy && getState() == 1) {
			confirmButton.setEnabled(isPredicting());
		} else if (isBuy && canBuy) {
			confirmButton.setEnabled(isPredicting());
		}
		// The label follows the picked match count: the random-pick label at zero, "选好了"
		// otherwise.
		if (getSelectedCountValue() <= 0) {
			// 选择为空
			confirmButton.setText("机选");
		} else {
			confirmButton.setText("选好了");
		}
	}

	public void setSelectedCount(int count) {
		selectedCount = count;
	}

	public void setPredicting(boolean predicting) {
		this.predicting = predicting;

	}

	/**
	 * Builds, for each picked match in list order, its number of picked outcomes and its dan flag.
	 * It then runs the shared calculator for "9串1"; the result is delivered through the handler
	 * set in initViews.
	 */
	public void showPeriodPickerAndCalc() {
		ForecastBean item;
		int i, n;
		n = betData.matches.size();
		int c;
		List<Integer> player = new ArrayList<Integer>();
		List<Boolean> boolPlayer = new ArrayList<Boolean>();
		for (i = 0; i < n; i++) {
			item = betData.matches.get(i);
			c = (item.winSelected) ? 1 : 0;
			c += (item.drawSelected) ? 1 : 0;
			c += (item.loseSelected) ? 1 : 0;
			if (c != 0) {
				player.add(c);
				boolPlayer.add(item.isDan());
			}
		}

		int[] codes = new int[player.size()];
		for (i = 0; i < codes.length; i++) {
			codes[i] = player.get(i);
		}
		Boolean[] Boollist = new Boolean[boolPlayer.size()];
		for (i = 0; i < Boollist.length; i++) {
			Boollist[i] = boolPlayer.get(i);
		}

		ArrayList<String> types = new ArrayList<String>();
		types.add("9串1");
		betCalculator.calculate(codes, types, Boollist, true, 1);

	}

	public void setOwnedCount(int ownedCount) {
		this.ownedCount = ownedCount;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public int getSelectedCount() {
		// Parses the on-screen counter, which holds a bet count or a match count depending on the
		// last update.
		return Integer.parseInt(countText.getText().toString());
	}

	public void setCutoffTime(String cutoffTime) {
		this.cutoffTime = cutoffTime;
	}

	public void setupTitleBar() {
		// Expands the first match and turns the guide off; it does nothing when no matches are
		// loaded.
		if (betData != null && betData.matches != null && betData.matches.size() != 0) {
			ForecastBean mat = betData.matches.get(0);
			mat.setOpen(true);
			showGuide = false;
			adapter.notifyDataSetChanged();
		}
	}

	public void setOpenTime(String mOpenTime) {
		this.openTime = mOpenTime;
	}

	String defaultTitle = "";

	/**
	 * Expects "yyyy-MM-dd HH:mm:ss"-shaped text: the year and seconds are dropped, giving
	 * "MM月dd日HH:mm".
	 */
	public String formatTime(String date) {
		String[] str = date.split(" ");
		String datePart = str[0].substring(str[0].indexOf("-") + 1, str[0].length()).replace("-", "月") + "日";
		String timePart = str[1].substring(0, str[1].lastIndexOf(":"));
		return datePart + timePart;
	}

	public boolean isPredicting() {
		return predicting;
	}

	public int getState() {
		return state;
	}

	/**
	 * Every state change refreshes the deadline text.
	 */
	public void setState(int state) {
		this.state = state;
		updateEndTime();
	}

	private String closeTime = "";
	private String openTime = "";
	private String cutoffTime = "";

	public String getCloseTime() {
		return closeTime;
	}

	public String getCutoffTime() {
		return cutoffTime;
	}

	public int getSelectedCountValue() {
		return selectedCount;
	}

	public int getOwnedCount() {
		return ownedCount;
	}

	/**
	 * The deadline is shown only at state 1.
	 */
	public void updateEndTime() {
		if (getState() == 1) {
			endTimeText.setVisibility(View.VISIBLE);
			if (playType == 9) {
				// Pick-nine with 10 to 13 matches and at least one dan uses closeTime; every other
				// case uses cutoffTime.
				if (getSelectedCountValue() > 9 && getSelectedCountValue() < 14 && getOwnedCount() != 0) {
					endTimeText.setText(issueNo + "期截止 " + formatTime(getCloseTime()));
				} else {
					endTimeText.setText(issueNo + "期截止 " + formatTime(getCutoffTime()));
				}
			} else {
				endTimeText.setText(issueNo + "期截止 " + formatTime(getCutoffTime()));
			}
		} else {
			endTimeText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		// The large shake overlay is shown until the "firstinshengfucai" setting reads "1", which
		// is written on every resume, so it appears on the first resume only.
		super.onResume();
		setVisibleNow(true);
		if (!"1".equals(AppSettings.getOptionalString(appContext, "firstinshengfucai"))) {
			baseLayout.titleIcon.setVisibility(View.GONE);
			shakeBigImage.setVisibility(View.VISIBLE);
		}
		AppSettings.setSettingString(appContext, "firstinshengfucai", "1");
	}

	@Override
	public void onClick(View v) {
		String lotteryType;
		if (v.equals(clearButton)) {
			resetSelection();
		} else if (v.equals(confirmButton)) {
			if (playType == 14) {
				lotteryType = "300";
			} else {
				lotteryType = "301";
			}

			// The confirm label decides the action: the random-pick label triggers randomSelect at
			// state 1, and any other label submits or publishes.
			if ("机选".equals(confirmButton.getText().toString())) {
				if (getState() != 1) {
					showToast("本期不可购买");
				} else {
					// 足彩-机选
					com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_goucai_zulancai_jixuan_caizhong", titleForType(lotteryType));
					randomSelect();
				}

			} else {
				// Submitting requires at least playType matches, which is 14 or 9.
				if (getSelectedCountValue() < playType) {
					showToast("您必须选择" + playType + "场比赛");
					return;
				}
				// Buy mode opens the confirmation screen, while prediction mode publishes the
				// picks.
				if (!isShengfu) {
					submitSelection();
				} else {
					publishPrediction();
				}
				// 足彩-选好了
				com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_goucai_xuanhaole_caizhong ", titleForType(lotteryType));
			}
		} else if (v.equals(baseLayout.titleCenterLayout)) {
			// Tapping the title opens the period picker.
			showPeriodPicker();
		} else if (v.equals(getLeftImgButton())) {
			// Result code 3 is returned to the caller before closing.
			setResult(3);
			finish();
		} else if (v.equals(getRightImgButton())) {
			finish();
		} else if (v.equals(shakeBigImage)) {
			shakeBigImage.setVisibility(View.GONE);
			baseLayout.titleIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views must exist before initFromBundle touches them, and the period group
		// must exist before the 1585 reply arrives.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sfrjnew);

		// 初期化视图
		initViews();
		initLogoWaitDialog(true);
		initPeriodSelector();
		requestData();
		Bundle b = getIntent().getExtras();
		initFromBundle(b);
		setVisibleNow(true);

	}

	// 刷新缓存回调
	ActionCallback dialogCallback3 = new ShengfuRenJiuBooleanCallback(this);

	@Override
	public boolean onKeyDown(int pCode, KeyEvent event) {
		// In submitted-order mode, keys are reported as unhandled without the superclass handling.
		// Otherwise a locked selection is saved to the cache first in buy mode.
		if (isOrderSubmitted()) {
			return false;
		} else {
			if (isCacheLock() && !isShengfu) {
				updateBuyLotteryCache(getLotteryCode(), issueNo, getBuyType(), getSelectedItems(), true);
			}
			return super.onKeyDown(pCode, event);
		}
	}

	/**
	 * Returns picked matches in list order, or an empty list when no matches are loaded.
	 */
	public ArrayList<ForecastBean> getSelectedItems() {
		ForecastBean[] mats;

		ArrayList<ForecastBean> selectedItems = new ArrayList<ForecastBean>();

		if (betData == null || betData.matches == null) {
			return selectedItems;
		}
		mats = betData.matches.toArray(new ForecastBean[0]);
		for (int i = 0; i < mats.length; i++) {
			if (mats[i].winSelected || mats[i].drawSelected || mats[i].loseSelected) {

				selectedItems.add(mats[i]);

			}
		}
		return selectedItems;

	}

	/**
	 * Counts cached items whose matchId is among the current matches, but only while the state is
	 * 1 or 0. The cache counts as changed when fewer are found than it holds, for example 8 of 9.
	 * It requires cacheBean to be non-null and reports changed when its content is null.
	 */
	public boolean isCacheChanged() {
		boolean isChanged = true;
		int overdue = 0;
		ArrayList<ForecastBean> _old;
		ArrayList<ForecastBean> selectedItems;
		_old = (ArrayList<ForecastBean>) cacheBean.getContent();

		if (_old != null) {
			selectedItems = _old;
			for (int i = 0; i < betData.matches.size(); i++) {
				ForecastBean match = betData.matches.get(i);
				for (ForecastBean spitem : selectedItems) {
					if (spitem.matchId.equals(match.matchId)) {
						if (DateFormatter.isOneOf(getState(), new int[] { 1, 0 })) {
							overdue++;
						}
					}
				}
			}

			// 缓存中能匹配到的比赛数目小于缓存总数
			isChanged = overdue < selectedItems.size();
		}
		return isChanged;
	}

	/**
	 * Buy mode only: it merges cached picks into the loaded matches by matchId, then recounts.
	 */
	public void restoreCache() {
		if (!hasCache()) {
			return;
		}

		if (isShengfu) {
			return;
		}

		ArrayList<ForecastBean> _old;
		ArrayList<ForecastBean> directions;
		_old = (ArrayList<ForecastBean>) cacheBean.getContent();

		if (betData == null || betData.matches == null) {

			return;
		}
		directions = _old;
		int count = 0;
		for (int i = 0, n = betData.matches.size(); i < n; i++) {
			if (mergeItem(betData.matches.get(i), directions)) {
				count++;
			}
		}
		shouldRefreshCache();
	}

	/**
	 * True only at state 1 or 0, outside submitted-order mode, with a non-empty cached list.
	 */
	public boolean hasCache() {
		if (!DateFormatter.isOneOf(getState(), new int[] { 1, 0 })) {
			return false;
		}
		if (cacheBean == null || cacheBean.getContent() == null) {
			return false;
		}
		if (isOrderSubmitted()) {
			return false;
		}
		return ((ArrayList<ForecastBean>) cacheBean.getContent()).size() != 0;
	}
}
