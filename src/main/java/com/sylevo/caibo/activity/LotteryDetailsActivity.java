/*
 * Shows one draw of one lottery. onCreate reads the lottery id and issue from the intent, wires
 * the two tabs, the share menu and the bet button, and then sends a single request. detailHandler
 * parses the reply into a LotteryDetails and passes it to showDetails. showDetails fills
 * awardLayout with the number, pool and award rows, and rankLayout with ranking rows and tweet
 * texts. switchTab only toggles which of the two layouts is visible, so both are filled whatever
 * tab is open. Sharing hides the menu, shows a progress dialog through prepareShare and posts a
 * share runnable onto shareView, chosen by the share type.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibo.db.LotteryDetails;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.WeixinUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zentarex.common.util.json.JsonObject;
import com.zentarex.control.ThreeLandingShareDialog;

/**
 * 一期开奖详情（请求 828：彩种、期号，回答 LotteryDetails）：开奖号码、各奖级中奖注数与奖金（页签 0），中奖排行与晒单（页签 1）；可截图分享。
 */
public class LotteryDetailsActivity extends BaseActivity {

	static final String EXTRA_LOTTERY_ID = "lotteryid";
	static final String EXTRA_ISSUE = "issue";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_BACK = "backtokaijiang";
	static final String EXTRA_RANK = "showrank";

	/**
	 * These start as empty strings; onCreate overwrites lotteryId and issueNo from the intent and
	 * turns a missing extra into "" again.
	 */
	public String lotteryId = "";
	public String issueNo = "";
	public String lotteryName = "";
	/**
	 * Assigned on every reply, including one that carries an error message and shows nothing.
	 */
	public LotteryDetails lotteryDetail;
	boolean backToKaiJiang;
	/**
	 * Cached: prepareShare reads shareView's height only while this is still 0 or below, so later
	 * shares reuse the first measured height.
	 */
	public int contentHeight;
	public ViewGroup contentLayout;
	public View headerView;
	public View footerView;
	public View tabView;
	public View shareView;
	View menuView;
	View maskView;
	boolean pendingShare;
	/** The user LotteryDetailsFollowClickListener asks to follow (295). */
	String followUserName;
	String followNickName;
	public WeixinUtil shareHelper;

	TextView issueView;
	TextView numberView;
	TextView poolView;
	LinearLayout awardLayout;
	LinearLayout rankLayout;
	View tabZero;
	View tabOne;

	/**
	 * The wait dialog is closed first, so it goes away on both success and failure. Only what == 0
	 * with a JsonObject payload is parsed; any other message, including a null obj, gives the
	 * failure toast.
	 */
	MessageHandler detailHandler = new MessageHandler() {
		@Override
		public void handleMessage(Message msg) {
			closeLogoWaitDialog();
			if (msg.what == 0 && msg.obj instanceof JsonObject) {
				showDetails(new LotteryDetails().parseLotteryDetails((JsonObject) msg.obj));
			} else {
				showToast("获取开奖详情失败");
			}
		}
	};

	/**
	 * Opens on the award tab, because showRank is passed as false.
	 */
	public static Intent newIntent(Context context, String lotteryId, String issue, String title,
			boolean backToKaiJiang) {
		return newIntent(context, lotteryId, issue, title, backToKaiJiang, false);
	}

	/** showRank opens on the 中奖排行 page. */
	public static Intent newIntent(Context context, String lotteryId, String issue, String title,
			boolean backToKaiJiang, boolean showRank) {
		Intent intent = new Intent(context, LotteryDetailsActivity.class);
		intent.putExtra(EXTRA_LOTTERY_ID, lotteryId);
		intent.putExtra(EXTRA_ISSUE, issue);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_BACK, backToKaiJiang);
		intent.putExtra(EXTRA_RANK, showRank);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lotteryId = getIntent().getStringExtra(EXTRA_LOTTERY_ID);
		issueNo = getIntent().getStringExtra(EXTRA_ISSUE);
		backToKaiJiang = getIntent().getBooleanExtra(EXTRA_BACK, false);
		// A missing issue extra still yields a title; for example lottery "X" with no issue shows
		// lotteryName + "第期".
		lotteryId = lotteryId == null ? "" : lotteryId;
		issueNo = issueNo == null ? "" : issueNo;
		lotteryName = ChineseNumber.getLotteryName(lotteryId);
		setContentView(R.layout.lotterydetails_layout);
		setTitle(lotteryName + "第" + issueNo + "期");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		shareHelper = new WeixinUtil(this, WXAPIFactory.createWXAPI(this, null));

		shareView = findViewById(R.id.lotterydetails_sv_share);
		contentLayout = (ViewGroup) findViewById(R.id.lotterydetails_ll_content);
		headerView = findViewById(R.id.lotterydetails_ll_header);
		footerView = findViewById(R.id.lotterydetails_ll_footer);
		tabView = findViewById(R.id.lotterydetails_ll_tab);
		issueView = (TextView) findViewById(R.id.lotterydetails_tv_issue);
		numberView = (TextView) findViewById(R.id.lotterydetails_tv_number);
		poolView = (TextView) findViewById(R.id.lotterydetails_tv_pool);
		awardLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_award);
		rankLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_rank);
		tabZero = findViewById(R.id.lotterydetails_tab_zero);
		tabOne = findViewById(R.id.lotterydetails_tab_one);
		tabZero.setOnClickListener(new SelectTabZeroListener(this));
		tabOne.setOnClickListener(new SelectTabOneListener(this));

		menuView = findViewById(R.id.lotterydetails_ll_menu);
		maskView = findViewById(R.id.lotterydetails_v_mask);
		// A tap on the mask behind the menu closes the menu, the same as choosing nothing.
		maskView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideShareMenu();
			}
		});
		findViewById(R.id.lotterydetails_btn_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showShareMenu();
			}
		});
		findViewById(R.id.lotterydetails_menu_timeline).setOnClickListener(new ShareTimelineClickListener(this));
		findViewById(R.id.lotterydetails_menu_session).setOnClickListener(new ShareSessionClickListener(this));
		findViewById(R.id.lotterydetails_menu_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideShareMenu();
				// The menu is hidden before the dialog opens; the dialog gets a
				// ShareDialogItemListener and the lottery name.
				new ThreeLandingShareDialog(LotteryDetailsActivity.this, new ShareDialogItemListener(
						LotteryDetailsActivity.this), lotteryName).show();
			}
		});
		findViewById(R.id.lotterydetails_menu_award).setOnClickListener(new HideAndSelectTabZeroListener(this));
		findViewById(R.id.lotterydetails_menu_rank).setOnClickListener(new HideAndSelectTabOneListener(this));
		View bet = findViewById(R.id.lotterydetails_btn_bet);
		// The bet intent is computed once. When lotteryIntent returns null the button is GONE, so
		// the click listener below only ever runs with a non-null intent.
		final Intent betIntent = GCNewHallActivity.lotteryIntent(this, lotteryId, false);
		bet.setVisibility(betIntent == null ? View.GONE : View.VISIBLE);
		bet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(betIntent);
			}
		});

		// The tab is set before the request, so the right layout is visible, though empty, while
		// the reply is pending.
		switchTab(getIntent().getBooleanExtra(EXTRA_RANK, false) ? "1" : "0");
		initLogoWaitDialog(true);
		// The wait dialog opened just above is closed in detailHandler.
		RequestSender.getInstance().sendCallbackTextPairAlt(detailHandler, lotteryId, issueNo);
	}

	void showDetails(LotteryDetails details) {
		lotteryDetail = details;
		// A non-empty server message counts as an error: it is toasted and the views keep their
		// previous content.
		if (details.msg != null && details.msg.length() > 0) {
			showToast(details.msg);
			return;
		}
		issueView.setText("第" + details.issue + "期  " + (details.ernie_date == null ? "" : details.ernie_date));
		String number = details.lotteryNumber == null ? "" : details.lotteryNumber;
		// The drawn number is split at "+". For "01,02,03+04,05" the part before it shows red as
		// "01 02 03" and the part after shows blue as "04 05". split always returns at least one
		// element, and [""] for an empty number, so parts[0] exists.
		String[] parts = number.split("\\+");
		String text = "<font color='#ff2424'>" + parts[0].replace(",", " ") + "</font>";
		if (parts.length > 1) {
			text += " <font color='#13a3ff'>" + parts[1].replace(",", " ") + "</font>";
		}
		numberView.setText(Html.fromHtml(text));
		poolView.setText("奖池：" + (details.prizePool == null ? "-" : details.prizePool) + "  本期销量："
				+ (details.buyamont == null ? "-" : details.buyamont));
		// Both layouts are cleared before refilling, so a second reply does not duplicate rows.
		awardLayout.removeAllViews();
		if (details.openLotteryInfos != null) {
			for (LotteryDetails.OpenLotteryInfo info : details.openLotteryInfos) {
				// Each award row has three cells; for example winningNote "3" and
				// single_Note_Bonus "5000" show as "3注" and "5000元".
				awardLayout.addView(row(info.awards, info.winningNote + "注", info.single_Note_Bonus + "元"));
			}
		}
		rankLayout.removeAllViews();
		if (details.rankInfos != null) {
			for (LotteryDetails.RankInfo info : details.rankInfos) {
				View row = row(info.nickName, info.fee + "元", "@TA");
				// Cells 0 and 2 get their own listeners and take taps on themselves. Only a tap on
				// the middle cell, which has no listener, reaches this row listener.
				row.setOnClickListener(new RankInfoClickListener(this, info));
				((ViewGroup) row).getChildAt(0).setOnClickListener(new RankUserAtDialogClickListener(this, info));
				((ViewGroup) row).getChildAt(2).setOnClickListener(new RankUserAtClickListener(this, info));
				rankLayout.addView(row);
			}
		}
		// Tweets go into rankLayout after the rank rows, so they appear on tab 1 below the
		// ranking.
		if (details.tweets != null) {
			for (Tweet tweet : details.tweets) {
				TextView item = new TextView(this);
				item.setPadding(8, 8, 8, 8);
				item.setText(Html.fromHtml(tweet.mContent == null ? "" : tweet.mContent));
				item.setOnClickListener(new TweetDetailsClickListener(this, tweet));
				rankLayout.addView(item);
			}
		}
	}

	/**
	 * Builds a horizontal row of three TextViews, each with width 0 and weight 1, so each takes a
	 * third of the width; a null text shows as empty.
	 */
	View row(String first, String second, String third) {
		LinearLayout row = new LinearLayout(this);
		row.setPadding(8, 8, 8, 8);
		String[] texts = { first, second, third };
		for (String text : texts) {
			TextView cell = new TextView(this);
			cell.setText(text == null ? "" : text);
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}

	/** "0" 开奖详情, "1" 中奖排行. */
	void switchTab(String tab) {
		// Any value other than "1", including null, selects the award tab.
		boolean rank = "1".equals(tab);
		awardLayout.setVisibility(rank ? View.GONE : View.VISIBLE);
		rankLayout.setVisibility(rank ? View.VISIBLE : View.GONE);
		tabZero.setSelected(!rank);
		tabOne.setSelected(rank);
	}

	void showShareMenu() {
		menuView.setVisibility(View.VISIBLE);
		maskView.setVisibility(View.VISIBLE);
		menuView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.share_bottom_in));
	}

	/**
	 * Visibility is not changed here; that is left to the HideAnimationEndListener once the out
	 * animation ends.
	 */
	public void hideShareMenu() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.share_bottom_out);
		animation.setAnimationListener(new HideAnimationEndListener(this));
		menuView.startAnimation(animation);
	}

	/** Height of the page without header, footer and tabs: the part the picture shows. */
	public void prepareShare() {
		// The dialog opened here is closed through dismissLoading.
		showDialog(this, "正在生成分享图片...");
		if (contentHeight <= 0) {
			contentHeight = shareView.getHeight();
		}
	}

	public void dismissLoading() {
		closeDialog();
	}

	/** "5" 微信朋友圈, "6" 微信好友, "1"/"2" a blog with the picture; a picture of the page is shared. */
	void shareLottery(String type) {
		hideShareMenu();
		prepareShare();
		// Types "5" and "6" use LotteryShareImageRunnable and every other type uses
		// ShareImageRunnable. Both are posted to shareView, so they run after the menu hide and
		// the dialog started above.
		if ("5".equals(type) || "6".equals(type)) {
			shareView.post(new LotteryShareImageRunnable(this, type));
		} else {
			shareView.post(new ShareImageRunnable(this, type));
		}
	}

	public void startUserInfo(LotteryDetails.RankInfo info) {
		// The user screen gets the rank entry's userId and userName, with a fixed 0 as the last
		// argument.
		startActivity(PersonalInformationActivity.createIntent(this, info.userId, info.userName, 0));
	}

	/**
	 * The three callbacks are empty because this screen's only request is answered through
	 * detailHandler.
	 */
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
