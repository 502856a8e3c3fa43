/*
 * Runs the betting screen for lottery "122", where a player picks cards under eleven play ways and
 * the screen shows the latest draw, a countdown and miss counts. The flow is: onCreate builds the
 * views and restores the last play way through onPlayWayChanged and setupPlayWay; taps on balls
 * and on the baoxuan checkbox change BetItemTag selection; buildSelectionMap and calcCost turn
 * that selection into a cost; getPendingBets turns it into BetTicket objects. ResponseSuccess
 * handles three protocols: 1583 sets the issue and end time and triggers a single 1544 request,
 * 1544 fills the draw history, and 805 fills the miss counts. The play type byte in playType
 * selects the adapter, the layout and the bet encoding everywhere, so setupPlayWay must run before
 * any selection is read.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.db.DataMissionItemBall;
import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.request.PacketFactory;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibo.model.IssueListResponse;
import com.sylevo.betting.BetUtil;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.RandomRangeException;
import com.zentarex.common.RandomUtil;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

@SuppressLint("ResourceAsColor")
public class HappyPockerActivity extends NumLotteryActivity {
	/** Play ID for 122 */
	private static final byte PLAY_ID_122 = (byte) 45;

	/**
	 * Starts at 90 and is replaced by the parsed winCount whenever a 1583 response carries a
	 * non-empty value.
	 */
	int bonusRatio = 90;

	/**
	 * Play type code shared by every method here: 0 and 1 use the tonghua list, 2 the shun list, 3
	 * baozi, 4 duizi, and 5 to 10 the renyi list.
	 */
	byte playType;

	/**
	 * Passed as the second argument of requestMissionData on create and whenever the issue
	 * changes.
	 */
	int playPosition = 1;

	TextView singleButton;

	TextView kjIssueText;
	TextView kjCountdownText;
	TextView kjStatusText;
	TextView kjOneText, kjTwoText, kjThreeText;

	ImageView downArrowImage;

	ListView historyList;

	RelativeLayout topClickLayout;

	TextView tipsSingleText, tipsBaoxuanText;

	CheckBox allCheckBox;

	CheckBox bigCheckBox;

	CheckBox evenCheckBox;

	CheckBox oddCheckBox;

	CheckBox smallCheckBox;

	LinearLayout tipsLayout;
	LinearLayout baoxuanTipsLayout;
	LinearLayout quickSelectLayout;
	Animation animation;

	/**
	 * Issue strings from the latest 1544 response; hasIssueChanged compares its first entry
	 * against each new response.
	 */
	String[] issueNo1;

	TextView zhongjiangTip;

	/**
	 * Holds the views of the single baoxuan cell, which lives outside the grid and is reused by
	 * every play way that shows it.
	 */
	BallViewHolder baoxuanHolder;

	LinearLayout baoxuanLayout;

	/**
	 * Set once the 1583 response reports an empty issue; updateCountdown then shows the closed
	 * text instead of a countdown.
	 */
	boolean _isIssueClossed = false;

	/**
	 * Makes sure the 1544 history request goes out only for the first matching 1583 response.
	 */
	boolean _flagRequestedIssue = false;

	boolean _isRequestingIssue;

	TimerTask timerTask_CountDown;

	/**
	 * Seconds left until the cut-off, parsed from the h:m:s string in the 1583 response.
	 */
	long endTime = 0L;

	/**
	 * Guards showTips and hideTips so each animation only starts when the tips panel is in the
	 * opposite state.
	 */
	boolean _isSlideOpen = false;

	boolean _isInitRefresh = true;

	/**
	 * Static, so one timer is shared by every instance of this screen; onStop cancels it and
	 * clears the reference.
	 */
	static Timer timer_CountDown;

	/**
	 * Map key under which every selection vector is stored; each bet map built here has this
	 * single key.
	 */
	private static final int EXP_CACHE_EXP = 0;

	GridView gridView;
	ArrayList<BetItemTag> renyiList;
	ArrayList<BetItemTag> tonghuaList;
	ArrayList<BetItemTag> shunList;
	ArrayList<BetItemTag> duiziList;
	ArrayList<BetItemTag> baoziList;

	/**
	 * Countdown text read by updateCountdown; either "预售中" or a string whose first two characters
	 * parse as a number.
	 */
	String countdownValue;

	/**
	 * Miss data from the latest 805 response; null until that arrives, so setupPlayWay and
	 * showMissionCount check it first.
	 */
	DataMissionBall mission;

	BallAdapter renyiAdapter;
	BallAdapter tonghuaAdapter;
	BallAdapter duiziAdapter;
	BallAdapter shunAdapter;
	BallAdapter baoziAdapter;

	boolean issueChange = false;

	int countDownTime = 0;

	Timer countdownTimer = null;

	/**
	 * Set to true when an 805 response carries at least one DataMissionBall.
	 */
	Boolean isLoadedMission = false;

	/**
	 * Builds the launch intent with the issue and the hemai flag under the inherited extra keys.
	 */
	public static Intent buildIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, HappyPockerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(issueKeyExtra, issue);
		bundle.putBoolean(isHemaiExtra, isHemai);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Looks up every view, assigns fonts and listeners, and creates one BallAdapter per list; the
	 * adapters must exist before setupPlayWay swaps them into the grid. The baoxuan checkbox
	 * carries its holder as a tag so the shared ballClickListener can recover it.
	 */
	private void setupViews() {
		this.contentLayout.setBackgroundResource(R.drawable.pocker_bg);
		horizontalScrollView.setCanScroll(false);

		leftMenuLayout.setVisibility(View.GONE);

		zhongjiangTip = (TextView) this.findViewById(R.id.zhongjiang_tip);
		tipsLayout = (LinearLayout) this.findViewById(R.id.tips_layout);

		menuLayout = (LinearLayout) this.findViewById(R.id.top_layout);

		downArrowImage = (ImageView) this.findViewById(R.id.pocker_img_downarrow);

		baoxuanLayout = (LinearLayout) findViewById(R.id.pocker_baoxuan);
		baoxuanHolder = new BallViewHolder(this);

		baoxuanHolder.shadowView = (ImageView) baoxuanLayout.findViewById(R.id.pockeritem_img_top_shadow);

		baoxuanHolder.checkBox = (CheckBox) baoxuanLayout.findViewById(R.id.pockeritem_cbx);

		baoxuanHolder.missionView = (TextView) baoxuanLayout.findViewById(R.id.pockeritem_tv_mission);

		baoxuanHolder.checkBox.setTag(baoxuanHolder);

		baoxuanHolder.checkBox.setOnClickListener(ballClickListener);

		topClickLayout = (RelativeLayout) this.findViewById(R.id.top_click);
		historyList = (ListView) this.findViewById(R.id.top_list_wangqikaijiang);
		topClickLayout.setOnClickListener(new HappyPockerMoreClickListener(this));
		historyList.setOnItemClickListener(new LotteryListClickListener(this));

		singleButton = (TextView) this.findViewById(R.id.pocker_danxuan);
		quickSelectLayout = (LinearLayout) this.findViewById(R.id.pocker_ll_quicksel);
		kjIssueText = (TextView) this.findViewById(R.id.pocker_tv_kjissue);
		kjStatusText = (TextView) this.findViewById(R.id.pocker_tv_jukaijiang);
		kjCountdownText = (TextView) this.findViewById(R.id.pocker_tv_kjcountdown);

		kjOneText = (TextView) this.findViewById(R.id.pocker_tv_kj_one);
		kjTwoText = (TextView) this.findViewById(R.id.pocker_tv_kj_two);
		kjThreeText = (TextView) this.findViewById(R.id.pocker_tv_kj_three);

		// Countdown digits and the three drawn cards each load their typeface from assets; the
		// three card views load the same font separately.
		kjCountdownText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/QuartzType.ttf"));

		kjOneText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/newnum.ttf"));
		kjTwoText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/newnum.ttf"));
		kjThreeText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/newnum.ttf"));
		kjCountdownLayout = (RelativeLayout) this.findViewById(R.id.pocker_rl_kjandcountd);
		kjCountdownLayout.setOnClickListener(this);

		baoxuanTipsLayout = (LinearLayout) findViewById(R.id.pocker_layout_baoxuan);
		tipsSingleText = (TextView) this.findViewById(R.id.pocker_tv_tips_danxuan);
		tipsBaoxuanText = (TextView) this.findViewById(R.id.pocker_tv_tips_baoxuan);

		gridView = (GridView) this.findViewById(R.id.pocker_gv_renxuan);

		allCheckBox = (CheckBox) this.findViewById(R.id.pocker_cbx_quiclsel_all);
		bigCheckBox = (CheckBox) this.findViewById(R.id.pocker_cbx_quiclsel_big);
		evenCheckBox = (CheckBox) this.findViewById(R.id.pocker_cbx_quiclsel_ou);
		oddCheckBox = (CheckBox) this.findViewById(R.id.pocker_cbx_quiclsel_ji);
		smallCheckBox = (CheckBox) this.findViewById(R.id.pocker_cbx_quiclsel_small);

		hintText = (TextView) findViewById(R.id.yaoyiyao_tips);

		clearButton.setVisibility(View.VISIBLE);
		clearButton.setBackgroundResource(R.drawable.pocker_clear_nobtn);

		allCheckBox.setOnClickListener(quickSelectListener);
		bigCheckBox.setOnClickListener(quickSelectListener);
		oddCheckBox.setOnClickListener(quickSelectListener);
		evenCheckBox.setOnClickListener(quickSelectListener);
		smallCheckBox.setOnClickListener(quickSelectListener);
		this.setTitleBackground(R.drawable.pocker_title);
		this.bottomBarLayout.setBackgroundResource(R.drawable.pocker_bottom);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// Each adapter wraps the cached list from its accessor, so a selection change on a list
		// item is visible through both the adapter and the count methods.
		renyiAdapter = new BallAdapter(this, renyiItems(), ballClickListener);
		tonghuaAdapter = new BallAdapter(this, tonghuaItems(), ballClickListener);
		duiziAdapter = new BallAdapter(this, duiziItems(), ballClickListener);
		shunAdapter = new BallAdapter(this, shunItems(), ballClickListener);
		baoziAdapter = new BallAdapter(this, baoziItems(), ballClickListener);

		mainScrollView.setOnTouchListener(new ScrollTouchListener(HappyPockerActivity.this));
		mainScrollView.post(new HeightSyncRunnable(this));

		mainScrollView.setScrollListener(new HappyPockerScrollCallback(this));

		// Registers the eleven play way names; onPlayWayChanged maps each name back to a play type
		// byte.
		this.initWanfaPanel(new String[] { WANFA_RENYI, WANFA_RENYIER, WANFA_RENYISAN, WANFA_RENYISI, WANFA_RENYIWU, WANFA_RENYILIU, WANFA_TONGHUA, WANFA_TONGHUA_SHUN, WANFA_SHUNZI, WANFA_BAOZI, WANFA_DUIZI }, null);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate runs, so the value is already set during that call.
		lotteryId = "122";

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.happypocker_layout);

		this.setupViews();

		// Play way.
		String startWay = AppSettings.getString(this, "happypockerlastplayway");

		// With no saved play way the screen starts on the renyi play way.
		if (null == startWay){
			startWay = WANFA_RENYI;
		}
		onPlayWayChanged(startWay, 1);

		this.setExtraText(startWay);

		// Requests miss data; the answer arrives as protocol 805 in ResponseSuccess.
		requestMissionData(0, playPosition);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume asks for protocol 1583, which refreshes the issue, the end time and the
		// closed state.
		requestSender.send(this.getClassName(), PacketFactory.buildPacket1583(this.getHandler(), this.getClientInfo(), lotteryId));

		// When logged in, the right menu gets this screen's pop-up background and selector color.
		if(isLogin()) {
			this.rightMenu.listView.setBackgroundResource(R.drawable.touzhurightbtnpopbg_pocker);
			this.rightMenu.listView.setSelector(R.color.pocker_pop_click);
		}
	}

	/**
	 * Each item accessor builds its list on first use and returns the same cached list afterwards,
	 * so selections persist across play way switches until resetSelection clears them.
	 */
	public ArrayList<BetItemTag> baoziItems() {
		if (null == baoziList){
			baoziList = buildNumberList(13, 2, 35);
		}
		return baoziList;
	}

	public ArrayList<BetItemTag> shunItems() {
		if (null == shunList){
			shunList = buildNumberList(12, 2, 34);
		}
		return shunList;
	}

	public ArrayList<BetItemTag> duiziItems() {
		if (null == duiziList){
			duiziList = buildNumberList(13, 2, 33);
		}
		return duiziList;
	}

	public ArrayList<BetItemTag> renyiItems() {
		if (null == renyiList){
			renyiList = buildNumberList(13, 2, 31);
		}
		return renyiList;
	}

	public ArrayList<BetItemTag> tonghuaItems() {
		if (null == tonghuaList){
			tonghuaList = buildNumberList(4, 2, 32);
		}
		return tonghuaList;
	}

	/**
	 * Counts selected baozi cards; unlike the shun and tonghua counts, the baoxuan checkbox is not
	 * added here.
	 */
	public int countBaoziSelected() {
		int count = 0;
		for (BetItemTag tag : baoziItems()) {
			if (tag.isSelected()) {
				count++;
			}
		}
		return count;
	}

	public int countDuiziSelected() {
		int count = 0;
		for (BetItemTag tag : duiziItems()) {
			if (tag.isSelected()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Adds one for a checked baoxuan box, so the result can be non-zero with no grid item
	 * selected.
	 */
	public int countShunSelected() {
		int count = 0;
		for (BetItemTag tag : shunItems()) {
			if (tag.isSelected()) {
				count++;
			}
		}
		if (baoxuanHolder.checkBox.isChecked())
			count++;
		return count;
	}

	public int countRenyiSelected() {
		int count = 0;
		for (BetItemTag tag : renyiItems()) {
			if (tag.isSelected())
				count++;
		}
		return count;
	}

	/**
	 * Like countShunSelected, includes the baoxuan checkbox; onAmountChanged relies on this when
	 * it compares the count with 1.
	 */
	public int countTonghuaSelected() {
		int count = 0;
		for (BetItemTag tag : tonghuaItems()) {
			if (tag.isSelected())
				count++;
		}
		if (baoxuanHolder.checkBox.isChecked())
			count++;
		return count;
	}

	/**
	 * True only when every count is zero; a checked baoxuan box makes it false through the shun
	 * and tonghua counts.
	 */
	final Boolean noSelected() {
		if (countRenyiSelected() == 0 && countShunSelected() == 0 && countBaoziSelected() == 0 && countTonghuaSelected() == 0 && countDuiziSelected() == 0)
			return true;
		return false;
	}

	/**
	 * Makes the tips panel visible before the slide-in animation starts; setFillAfter keeps the
	 * panel at its final position after the animation ends.
	 */
	public void showTips() {
		if (!this._isSlideOpen) {
			tipsLayout.clearAnimation();
			this._isSlideOpen = true;
			tipsLayout.setVisibility(View.VISIBLE);
			animation = AnimationUtils.loadAnimation(this, R.anim.tipsvisiable);
			animation.setFillAfter(true);
			animation.setAnimationListener(new TipsVisibleAnimationListener(HappyPockerActivity.this));
			tipsLayout.startAnimation(animation);
		}
	}

	/**
	 * Starts the slide-out animation; the listener handles what happens to the panel when it
	 * finishes.
	 */
	public void hideTips() {
		if (this._isSlideOpen) {
			tipsLayout.clearAnimation();
			this._isSlideOpen = false;
			animation = AnimationUtils.loadAnimation(this, R.anim.tipsgone);
			animation.setAnimationListener(new HappyPockerTipsHideListener(HappyPockerActivity.this));
			tipsLayout.startAnimation(animation);
		}
	}

	/**
	 * Rebuilds the prize tip for the current cost and play type, or hides the tips when the cost
	 * is zero or less. Each string shows the prize in yuan and the profit as prize minus cost. For
	 * example, in case 2 with one shun card selected, baoxuan unchecked and money 2, the text
	 * becomes prize 400 and profit 398.
	 */
	@Override
	public void onAmountChanged(int money, int type) {
		if (money > 0) {
			// Tips only slide in from the hidden state, and only once the cost reaches 2.
			if (money >= 2 && tipsLayout.getVisibility() == View.GONE) {
				showTips();
			}
			String text = "";
			switch (type) {
			case 0:
				// Checked baoxuan with a count of exactly 1 means only the baoxuan cell is chosen,
				// because the count includes the checkbox; an unchecked box with any card chosen
				// gives the fixed single prize; other mixes show a range.
				text = baoxuanHolder.checkBox.isChecked() && countTonghuaSelected() == 1
						? "若中奖 奖金 22 元 盈利 " + (22 - money) + " 元"
						: !baoxuanHolder.checkBox.isChecked() && countTonghuaSelected() > 0
						? "若中奖 奖金 90 元 盈利 " + (90 - money) + " 元"
						: "若中奖 奖金 22-112 元 盈利 " + (22 - money) + "-" + (112 - money) + " 元";
				break;
			case 1:
				text = baoxuanHolder.checkBox.isChecked() && countTonghuaSelected() == 1
						? "若中奖 奖金 535 元 盈利 " + (535 - money) + " 元"
						: !baoxuanHolder.checkBox.isChecked() && countTonghuaSelected() > 0
						? "若中奖 奖金 2150 元 盈利 " + (2150 - money) + " 元"
						: "若中奖 奖金 535-2685 元 盈利 " + (535 - money) + "-" + (2685 - money) + " 元";
				break;
			case 2:
				text = baoxuanHolder.checkBox.isChecked() && countShunSelected() == 1
						? "若中奖 奖金 33 元 盈利 " + (33 - money) + " 元"
						: !baoxuanHolder.checkBox.isChecked() && countShunSelected() > 0
						? "若中奖 奖金 400 元 盈利 " + (400 - money) + " 元"
						: "若中奖 奖金 33-433 元 盈利 " + (33 - money) + "-" + (433 - money) + " 元";
				break;
			case 3:
				// Here the baozi count excludes baoxuan, so the first branch matches a checked box
				// with no baozi card chosen.
				text = baoxuanHolder.checkBox.isChecked() && countBaoziSelected() == 0
						? "若中奖 奖金 500 元 盈利 " + (500 - money) + " 元"
						: !baoxuanHolder.checkBox.isChecked() && countBaoziSelected() > 0
						? "若中奖 奖金 6400 元 盈利 " + (6400 - money) + " 元"
						: "若中奖 奖金 500-6900 元 盈利 " + (500 - money) + "-" + (6900 - money) + " 元";
				break;
			case 4:
				text = baoxuanHolder.checkBox.isChecked() && countDuiziSelected() == 0
						? "若中奖 奖金 7 元 盈利 " + (7 - money) + " 元"
						: !baoxuanHolder.checkBox.isChecked() && countDuiziSelected() > 0
						? "若中奖 奖金 88 元 盈利 " + (88 - money) + " 元"
						: "若中奖 奖金 7-95 元 盈利 " + (7 - money) + "-" + (95 - money) + " 元";
				break;
			case 5:
				// The tip depends only on the cost. For example, money 4 gives "5至10" with profit
				// "1至6"; any cost other than 2 or 4 falls to the 5 to 15 range.
				text = money == 2 ? "若中奖 奖金 5 元 盈利 " + (5 - money) + " 元"
						: money == 4
						? "若中奖 奖金 5至10 元 盈利 " + (5 - money) + "至" + (10 - money) + " 元"
						: "若中奖 奖金 5至15 元 盈利 " + (5 - money) + "至" + (15 - money) + " 元";
				break;
			case 6:
				text = money == 2 ? "若中奖 奖金 33 元 盈利 " + (33 - money) + " 元"
						: "若中奖 奖金 33至99 元 盈利 " + (33 - money) + "至" + (99 - money) + " 元";
				break;
			case 7:
				text = "若中奖 奖金 116 元 盈利 " + (116 - money) + " 元";
				break;
			case 8:
				text = "若中奖 奖金 46 元 盈利 " + (46 - money) + " 元";
				break;
			case 9:
				text = "若中奖 奖金 22 元 盈利 " + (22 - money) + " 元";
				break;
			case 10:
				text = "若中奖 奖金 12 元 盈利 " + (12 - money) + " 元";
				break;
			// Unknown play types leave the text empty, so the tip line is cleared.
			default:
				break;
			}
			zhongjiangTip.setText(text);
		} else {
			hideTips();
		}
	}

	/**
	 * Clears everything, then picks random cards for the current play type and refreshes the cost.
	 * The random values are treated as 1-based positions, so each is reduced by one before
	 * indexing. For renyi play types 5 to 10, the count of unique picks equals the play type minus
	 * 4, for example 3 picks for type 7.
	 */
	private void autoPick() {
		resetSelection();
		try {
			if (getPlayType() == 5) {
				int[] nums = RandomUtil.generateUniqueRandoms(1, 13);
				renyiItems().get(nums[0] - 1).setSelected(true);
				renyiAdapter.notifyDataSetChanged();
			} else if (getPlayType() == 6) {
				int[] nums = RandomUtil.generateUniqueRandoms(2, 13);
				renyiItems().get(nums[0] - 1).setSelected(true);
				renyiItems().get(nums[1] - 1).setSelected(true);
				renyiAdapter.notifyDataSetChanged();
			} else if (getPlayType() == 7) {
				int[] nums = RandomUtil.generateUniqueRandoms(3, 13);
				renyiItems().get(nums[0] - 1).setSelected(true);
				renyiItems().get(nums[1] - 1).setSelected(true);
				renyiItems().get(nums[2] - 1).setSelected(true);
				renyiAdapter.notifyDataSetChanged();
			} else if (getPlayType() == 8) {
				int[] nums = RandomUtil.generateUniqueRandoms(4, 13);
				renyiItems().get(nums[0] - 1).setSelected(true);
				renyiItems().get(nums[1] - 1).setSelected(true);
				renyiItems().get(nums[2] - 1).setSelected(true);
				renyiItems().get(nums[3] - 1).setSelected(true);
				renyiAdapter.notifyDataSetChanged();
			} else if (getPlayType() == 9) {
				int[] nums = RandomUtil.generateUniqueRandoms(5, 13);
				renyiItems().get(nums[0] - 1).setSelected(true);
				renyiItems().get(nums[1] - 1).setSelected(true);
				renyiItems().get(nums[2] - 1).setSelected(true);
				renyiItems().get(nums[3] - 1).setSelected(true);
				renyiItems().get(nums[4] - 1).setSelected(true);
				renyiAdapter.notifyDataSetChanged();
			} else if (getPlayType() == 10) {
				int[] nums = RandomUtil.generateUniqueRandoms(6, 13);
				renyiItems().get(nums[0] - 1).setSelected(true);
				renyiItems().get(nums[1] - 1).setSelected(true);
				renyiItems().get(nums[2] - 1).setSelected(true);
				renyiItems().get(nums[3] - 1).setSelected(true);
				renyiItems().get(nums[4] - 1).setSelected(true);
				renyiItems().get(nums[5] - 1).setSelected(true);
				renyiAdapter.notifyDataSetChanged();
			} else if (getPlayType() == 0 || getPlayType() == 1) {
				// Draws from 1 to 5. Values 1 to 4 select one of the four tonghua cards and 5
				// checks the baoxuan box instead, so the box is one of the five equally likely
				// outcomes.
				int[] nums = RandomUtil.generateUniqueRandoms(1, 5);
				int val = nums[0];
				if (val < 5) {
					tonghuaItems().get(nums[0] - 1).setSelected(true);
				} else {
					baoxuanHolder.checkBox.setChecked(true);
					updateBaoxuanState();
				}
			} else if (getPlayType() == 3) {
				int[] nums = RandomUtil.generateUniqueRandoms(1, 13);
				baoziItems().get(nums[0] - 1).setSelected(true);
				int val = nums[0];
				if (val < 14) {
					baoziItems().get(nums[0] - 1).setSelected(true);
				} else {
					baoxuanHolder.checkBox.setChecked(true);
					updateBaoxuanState();
				}
			} else if (getPlayType() == 4) {
				int[] nums = RandomUtil.generateUniqueRandoms(1, 13);
				int val = nums[0];
				if (val < 14) {
					duiziItems().get(nums[0] - 1).setSelected(true);
				} else {
					baoxuanHolder.checkBox.setChecked(true);
					updateBaoxuanState();
				}
			} else if (playType == 0x02) {
				// Draws from 1 to 13. Values 1 to 12 select a shun item and 13 checks the baoxuan
				// box.
				int[] nums = RandomUtil.generateUniqueRandoms(1, 13);
				if (nums[0] < 13) {
					shunItems().get(nums[0] - 1).setSelected(true);
				} else {
					baoxuanHolder.checkBox.setChecked(true);
					updateBaoxuanState();
				}
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}

		updateBetAmount(calcCost(), getPlayType(), true);
	}

	/**
	 * Cost in yuan is two per bet. For example, three bets from BetUtil.countBets give 6.
	 */
	final int calcCost() {
		return BetUtil.countBets(buildSelectionMap(), PLAY_ID_122, getPlayType()) * 2;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Clears every list, the quick-select boxes and the baoxuan box, redraws all five adapters and
	 * pushes the new cost, which is normally 0, to updateBetAmount.
	 */
	private void resetSelection() {
		clearSelection(baoziItems());
		clearSelection(duiziItems());
		clearSelection(shunItems());
		clearSelection(renyiItems());
		clearSelection(tonghuaItems());
		// Clean up quick-select checks (all / big / small / odd / even).
		clearQuickSelectChecks();
		// Clean up baoxuan.
		baoxuanHolder.checkBox.setChecked(false);
		// INVISIBLE keeps the shadow's space in the layout, while updateBaoxuanState uses GONE
		// when the box is checked.
		baoxuanHolder.shadowView.setVisibility(View.INVISIBLE);// 没有选中包选
		baoziAdapter.notifyDataSetChanged();
		duiziAdapter.notifyDataSetChanged();
		shunAdapter.notifyDataSetChanged();
		tonghuaAdapter.notifyDataSetChanged();
		renyiAdapter.notifyDataSetChanged();
		updateBetAmount(calcCost(), getPlayType(), true);

	}

	final void clearQuickSelectChecks() {
		allCheckBox.setChecked(false);
		bigCheckBox.setChecked(false);
		oddCheckBox.setChecked(false);
		evenCheckBox.setChecked(false);
		smallCheckBox.setChecked(false);
	}

	/**
	 * Sets every item's miss count to -1 and the baoxuan miss text to "-", then redraws all
	 * adapters.
	 */
	final void clearMissionSelection() {
		for (BetItemTag tag : renyiItems()) {
			tag.setMissionCount(-1);
		}
		for (BetItemTag tag : tonghuaItems()) {
			tag.setMissionCount(-1);
		}
		for (BetItemTag tag : shunItems()) {
			tag.setMissionCount(-1);
		}
		for (BetItemTag tag : duiziItems()) {
			tag.setMissionCount(-1);
		}
		for (BetItemTag tag : baoziItems()) {
			tag.setMissionCount(-1);
		}
		if (getPlayType() == 2) {// 顺子
			baoxuanHolder.missionView.setText("-");
		} else if (getPlayType() == 0) {// 同花
			baoxuanHolder.missionView.setText("-");
		} else if (getPlayType() == 1) {// 同花顺
			for (BetItemTag tag : tonghuaItems()) {
				tag.setMissionCount(-1);
			}
			baoxuanHolder.missionView.setText("-");
		} else if (getPlayType() == 3) {// 豹子
			baoxuanHolder.missionView.setText("-");
		} else if (getPlayType() == 4) {// 对子
			baoxuanHolder.missionView.setText("-");
		}
		renyiAdapter.notifyDataSetChanged();
		tonghuaAdapter.notifyDataSetChanged();
		shunAdapter.notifyDataSetChanged();
		duiziAdapter.notifyDataSetChanged();
		baoziAdapter.notifyDataSetChanged();
	}

	private void showBaoxuanTips() {
		baoxuanTipsLayout.setVisibility(View.VISIBLE);
		tipsBaoxuanText.setVisibility(View.VISIBLE);
	}

	private void hideBaoxuanTips() {
		baoxuanTipsLayout.setVisibility(View.GONE);
		tipsBaoxuanText.setVisibility(View.GONE);
	}

	/**
	 * Shared handler for the all, big, small, odd and even quick-select boxes.
	 */
	View.OnClickListener quickSelectListener = new BallFilterClickListener(HappyPockerActivity.this);

	private void setFiveColumns() {
		gridView.setNumColumns(5);
	}

	private void setFourColumns() {
		gridView.setNumColumns(4);
	}

	private void setThreeColumns() {
		gridView.setNumColumns(3);
	}

	/**
	 * Shared handler for grid balls and the baoxuan checkbox; the checkbox carries its holder as a
	 * tag.
	 */
	View.OnClickListener ballClickListener = new BallItemClickListener(HappyPockerActivity.this);

	/**
	 * Switches the screen to a play type. It clears the selection first so no picks carry over,
	 * stores the type, retitles the header, then shows the grid and the baoxuan cell that the type
	 * needs. Renyi types use five columns with quick select and no baoxuan; baozi and shun use
	 * three; duizi and tonghua use four. When miss data is present, the matching list is recolored
	 * using mission keys 9, 10, 8, 6 or 7.
	 */
	private void setupPlayWay(byte playWay) {

		resetSelection();
		setPlayType(playWay);
		setPlayWayTitle(playWay);
		setShowing(true);
		baoxuanLayout.setVisibility(View.GONE);
		quickSelectLayout.setVisibility(View.GONE);

		if (playWay == 5 || playWay == 6 || playWay == 7 || playWay == 8 || playWay == 9 || playWay == 10) {

			gridView.setAdapter(renyiAdapter);

			quickSelectLayout.setVisibility(View.VISIBLE);
			setFiveColumns();
			hideBaoxuanTips();

		} else if (playWay == 3) { // 豹子
			gridView.setAdapter(baoziAdapter);
			this.setThreeColumns();

			showBaoxuanTips();

			baoxuanLayout.setVisibility(View.VISIBLE);
			// Bottom padding of 25 dp keeps the checkbox label clear of the miss text below it.
			baoxuanHolder.checkBox.setPadding(0, 0, 0, toPixels(25));
			baoxuanHolder.checkBox.setText("豹子包选");
			baoxuanHolder.checkBox.setBackgroundResource(R.drawable.pocker_baoxuan);
			if (mission != null) {
				highlightDescMissions(mission, baoziItems(), 9);
			}
			showMissionCount(9);
		} else if (playWay == 4) {// 对子

			this.setFourColumns();

			showBaoxuanTips();

			baoxuanLayout.setVisibility(View.VISIBLE);
			baoxuanHolder.checkBox.setPadding(0, 0, 0, toPixels(25));
			baoxuanHolder.checkBox.setText("对子包选");
			baoxuanHolder.checkBox.setBackgroundResource(R.drawable.pocker_baoxuan);
			if (mission != null) {
				highlightDescMissions(mission, duiziItems(), 10);
			}
			showMissionCount(10);
			gridView.setAdapter(duiziAdapter);
		} else if (playWay == 2) {// 顺子
			gridView.setAdapter(shunAdapter);
			this.setThreeColumns();

			showBaoxuanTips();

			baoxuanLayout.setVisibility(View.VISIBLE);
			baoxuanHolder.checkBox.setPadding(0, 0, 0, toPixels(25));
			baoxuanHolder.checkBox.setText("顺子包选");
			baoxuanHolder.checkBox.setBackgroundResource(R.drawable.pocker_baoxuan);
			if (mission != null) {
				highlightDescMissions(mission, shunItems(), 8);
			}
			showMissionCount(8);

		} else if (playWay == 0 || playWay == 1) {// 01,02 同花

			this.setFourColumns();
			showBaoxuanTips();

			baoxuanLayout.setVisibility(View.VISIBLE);
			baoxuanHolder.checkBox.setBackgroundResource(R.drawable.pocker_tonghua_baoxuan);
			if (playWay == 0) {
				baoxuanHolder.checkBox.setPadding(0, 0, 0, toPixels(25));
				baoxuanHolder.checkBox.setText("同花包选");
				if (mission != null) {
					highlightMissions(mission, tonghuaItems(), 6);
				}
				showMissionCount(6);
			} else {
				baoxuanHolder.checkBox.setPadding(0, 0, 0, toPixels(25));
				baoxuanHolder.checkBox.setText("同花顺包选");
				if (mission != null) {
					highlightMissions(mission, tonghuaItems(), 7);
				}
				showMissionCount(7);

			}

			gridView.setAdapter(tonghuaAdapter);

		}

		// Asks the inherited refresh handler for message 2, the same message onClick sends when
		// the scroll view is at the top.
		this.refreshHandler.sendEmptyMessage(2);
	}

	// Shows the miss count of the "baoxuan" entry for the given mission key.
	private void showMissionCount(int itemNum) {
	    if (mission != null) {
	        String text = "";
	        // Keeps the count of the last entry named "baoxuan"; with no such entry the text stays
	        // empty.
	        for (DataMissionItemBall item : mission.getListByKey(itemNum)) {
	            text = item.getNum().equals("baoxuan") ? "" + item.getMissionCount() : text;
	        }
	        baoxuanHolder.missionView.setText(text);

	        // The visibility follows the show-mission setting, which defaults to true.
	        boolean showMission = AppSettings.getSettingBooleanWithDefault(appContext, "key_is_showmission", true);
	        baoxuanHolder.missionView.setVisibility(showMission ? View.VISIBLE : View.GONE);
	    }
	}

	/**
	 * For numeric entries under the given key, copies the miss count onto the tag whose number has
	 * the same integer value, so "05" matches 5. Tags with no match keep -1. The largest count is
	 * then colored red and every other tag gray. For example, counts 3, 7 and 7 give max 7, so two
	 * tags turn red. Any parse failure is printed and the remaining tags keep their current state.
	 */
	private void highlightMissions(DataMissionBall ball, ArrayList<BetItemTag> items, int number) {
		try {
			int max = 0;
			for (BetItemTag betItemTag : items) {
				betItemTag.setMissionCount(-1);
				for (DataMissionItemBall item : ball.getListByKey(number)) {
					if (!item.getNum().contains("baoxuan")) {
						if (StringUtils.isNumeric(item.getNum())) {
							int itemNumber = Integer.parseInt(item.getNum().trim());
							int tagNumber = Integer.parseInt(betItemTag.number.trim());
							if (itemNumber == tagNumber) {
								if (max == 0) {
									max = item.getMissionCount();
								} else if (max < item.getMissionCount()) {
									max = item.getMissionCount();
								}
								betItemTag.setMissionCount(item.getMissionCount());
							}
						}
					}
				}
			}
			for (BetItemTag betItemTag : items) {
				if (betItemTag.getMissionValue() == max) {
					betItemTag.setMissionColor(R.color.pocker_mission_red);
				} else {
					betItemTag.setMissionColor(R.color.pocker_mission_gray);
				}
			}
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	/**
	 * Same coloring as highlightMissions, but entries are matched by card text rather than by
	 * number. Key 8 builds three consecutive card names from the tag number, key 10 repeats one
	 * name twice and key 9 three times. An entry named "baoxuan" gives its count to the tag
	 * numbered "00". A non-numeric tag number throws, and the exception is printed.
	 */
	private void highlightDescMissions(DataMissionBall ball, ArrayList<BetItemTag> items, int number) {
		try {
			int max = 0;
			for (BetItemTag betItemTag : items) {
				betItemTag.setMissionCount(-1);
				String itemNumber = "";

				if (number == 8) {// shun
					String x = ChineseNumber.cardName(Integer.parseInt(betItemTag.number));
					String y = ChineseNumber.cardName(Integer.parseInt(betItemTag.number) + 1);
					String z = ChineseNumber.cardName(Integer.parseInt(betItemTag.number) + 2);

					// An empty third name is replaced with "A".
					if (z.equals("")) {
						z = "A";
					}

					itemNumber = x + y + z;
				} else if (number == 10) {
					String x = ChineseNumber.cardName(Integer.parseInt(betItemTag.number));
					itemNumber = x + x;
				} else if (number == 9) {
					String x = ChineseNumber.cardName(Integer.parseInt(betItemTag.number));
					itemNumber = x + x + x;
				}

				for (DataMissionItemBall item : ball.getListByKey(number)) {

					if (item.getNum().equals(itemNumber)) {

						if (max == 0) {
							max = item.getMissionCount();
						} else if (max < item.getMissionCount()) {
							max = item.getMissionCount();
						}
						betItemTag.setMissionCount(item.getMissionCount());
						// Skips the baoxuan check for an entry that already matched the built
						// text.
						continue;
					}
					if (item.getNum().equals("baoxuan")) {
						if (betItemTag.number.equals("00")) {
							betItemTag.setMissionCount(item.getMissionCount());
						}
					}
				}
			}
			for (BetItemTag betItemTag : items) {
				if (betItemTag.getMissionValue() == max) {
					betItemTag.setMissionColor(R.color.pocker_mission_red);
				} else {
					betItemTag.setMissionColor(R.color.pocker_mission_gray);
				}
			}
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	@Override
	public void NeedResend(int protocol, Message msg) {

	}

	@Override
	public void ResponseError(int protocol, Message msg, boolean needRelogin) {

	}

	@Override
	public void ResponseSuccess(int protocol, Message msg) {
		// Clears the in-flight flag for the 1583 request before any other handling.
		if (protocol == 1583) {
			this._isRequestingIssue = false;
		}

		this.closeLogoWaitDialog();

		if (protocol == 1544) {
			IssueListResponse issueList = (IssueListResponse) msg.obj;

			// An empty or missing issue list leaves the history and drawn cards unchanged.
			if (issueList.issues == null || issueList.issues.size() == 0) {
				return;
			}

			if (!this.hasIssueChanged(issueList))
				return;

			// Starts the timer through its handler only while a positive countdown remains.
			if (this.countDownTime > 0) {
				Message msg1 = Message.obtain();
				msg1.what = 1;
				this._handlerTimerStart.sendMessage(msg1);
			}

			issueNo1 = new String[issueList.issues.size()];
			issueList.issues.toArray(issueNo1);

			// The first parsed history entry is the latest draw; only the last two characters of
			// its issue are shown, and issues of two characters or fewer show nothing.
			String kjIssue = ((LotteryInfo) parseWanfaItems(this.issueNo1).get(0)).issueText();

			if(kjIssue.length()>2){
				kjIssueText.setText(kjIssue.substring(kjIssue.length() - 2) + "期开奖");
			}else{
				kjIssueText.setText("");
			}

			String kjNumbers = ((LotteryInfo) parseWanfaItems(this.issueNo1).get(0)).noteText();
			setKaijiangNumbers(kjNumbers);

			this.historyList.setAdapter(new HistoryAdapter(this, parseWanfaItems(this.issueNo1)));
		} else if (protocol == 1583) {
			GcHallLotteryList gcHallLotteryList = (GcHallLotteryList) msg.obj;
			// bonusRatio is only overwritten by a non-empty winCount, which must parse as an
			// integer.
			if (!StringUtils.isEmpty(gcHallLotteryList.winCount)) {
				bonusRatio = Integer.parseInt(gcHallLotteryList.winCount);
			}

			// The response is used only when soldCount equals this screen's lottery id.
			if (gcHallLotteryList.soldCount.equals(lotteryId)) {
				if (this.issueNo != null) {
					// An empty issue means the lottery is closed for the day: a toast is shown,
					// the closed flag is set and the countdown view switches to the closed text.
					if (gcHallLotteryList.dayCount.equals("")) {
						// 截期
						this.showToast("此彩种已经截期");
						this.issueNo = gcHallLotteryList.dayCount;
						this._isIssueClossed = true;
						this.updateCountdown();
						return;
					}

					// A change from one non-empty issue to another shows the issue-end dialog
					// before the new issue is stored.
					if (!this.issueNo.equals(gcHallLotteryList.dayCount) && !this.issueNo.equals("")) {
						this.showIssueEndDialog(gcHallLotteryList);
					}
					this.issueNo = gcHallLotteryList.dayCount;

					this.setPlayWayTitle(getPlayType());
				}

				if (!_flagRequestedIssue) {
					requestSender.send(this.getClassName(), PacketFactory.buildPacket1544(this.getHandler(), this.getClientInfo(), lotteryId, (byte) 5));
				}
				_flagRequestedIssue = true;
				// pendingCount is read as "h:m:s". For example "01:02:30" gives 3600 + 120 + 30 =
				// 3750 seconds in endTime.
				String cutEndTime = (gcHallLotteryList.pendingCount);
				String[] ars2 = cutEndTime.split(":");
				endTime = Integer.parseInt(ars2[0]) * 60 * 60 + Integer.parseInt(ars2[1]) * 60 + Integer.parseInt(ars2[2]);

				Message msg1 = new Message();
				msg1.what = 1;
				timerHandler.sendMessage(msg1);
			}

		} else if (protocol == 805) {
			if (null != msg.obj) {
				// Only the first DataMissionBall is kept; all five lists are recolored, so a later
				// play way switch already has colors.
				ArrayList<DataMissionBall> dataBallList = (ArrayList<DataMissionBall>) msg.obj;
				if (dataBallList.size() > 0) {
					isLoadedMission = true;
					mission = dataBallList.get(0);

					highlightMissions(mission, renyiItems(), 5);
					highlightMissions(mission, tonghuaItems(), 6);
					highlightDescMissions(mission, shunItems(), 8);
					highlightDescMissions(mission, duiziItems(), 10);
					highlightDescMissions(mission, baoziItems(), 9);

					renyiAdapter.notifyDataSetChanged();
					tonghuaAdapter.notifyDataSetChanged();
					shunAdapter.notifyDataSetChanged();
					duiziAdapter.notifyDataSetChanged();
					baoziAdapter.notifyDataSetChanged();

					if (getPlayType() == 2) {// 顺子
						showMissionCount(8);
					} else if (getPlayType() == 0) {// 同花
						showMissionCount(6);
					} else if (getPlayType() == 1) {// 同花顺
						// Tonghua items are recolored with key 7, replacing the key 6 colors from
						// above, while the type 1 play way is showing.
						highlightMissions(mission, tonghuaItems(), 7);
						showMissionCount(7);
					} else if (getPlayType() == 3) {// 豹子
						showMissionCount(9);
					} else if (getPlayType() == 4) {// 对子
						showMissionCount(10);
					}
				}
			}
		}
	}

	/**
	 * Returns true on the first response, when no issues are stored yet. After that it returns
	 * false when the newest issue is unchanged. When it differs, it first refreshes the miss data,
	 * sends message 3 to uiHandler and stops the loading display, then returns true so the caller
	 * redraws the history.
	 */
	private boolean hasIssueChanged(IssueListResponse issueList) {
		if (issueNo1 != null) {
			if (!issueNo1[0].equals(issueList.issues.get(0))) {
				requestMissionData(1, playPosition);
				uiHandler.sendEmptyMessage(3);
				stopLoading();
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Holds the last float computed by toPixels.
	 */
	Float dp = null;

	/** dp in pixels of the activity's screen, truncated. */
	static int dpToPx(HappyPockerActivity activity, int dp) {
		// For example, 25 dp at density 1.5 gives 37.5, truncated to 37 pixels.
		return (int) (dp * activity.getResources().getDisplayMetrics().density);
	}

	/**
	 * Same conversion as dpToPx, also caching the float in the dp field; 25 dp at density 2.0
	 * gives 50 pixels.
	 */
	private Integer toPixels(int dp1) {
		dp = new Float(dp1 * getResources().getDisplayMetrics().density);
		return dp.intValue();
	}

	/**
	 * Maps a play way name to its play type byte and fills the hint and tip texts. For the renyi
	 * names, the tip states the minimum card count and hintText receives the generated HTML; for
	 * the other names, the two roles are swapped. The baoxuan tip is set for every name, using the
	 * play type that is now current.
	 */
	@Override
	protected void onPlayWayChanged(String playway, int position) {
		if (playway.equals(WANFA_RENYI)) {
			setupPlayWay((byte) 5);
			this.singleButton.setText("任选");
			this.tipsSingleText.setText("至少选1张牌");

			// getPlayType is read after setupPlayWay, so the tip HTML is built for the new type.
			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.hintText.setText(text);
		} else if (playway.equals(WANFA_RENYIER)) {
			setupPlayWay((byte) 6);
			this.singleButton.setText("任选");
			this.tipsSingleText.setText("至少选2张牌");

			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.hintText.setText(text);
		} else if (playway.equals(WANFA_RENYISAN)) {
			setupPlayWay((byte) 7);
			this.singleButton.setText("任选");
			this.tipsSingleText.setText("至少选3张牌");

			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.hintText.setText(text);
		} else if (playway.equals(WANFA_RENYISI)) {
			setupPlayWay((byte) 8);
			this.singleButton.setText("任选");
			this.tipsSingleText.setText("至少选4张牌");

			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.hintText.setText(text);
		} else if (playway.equals(WANFA_RENYIWU)) {
			setupPlayWay((byte) 9);
			this.singleButton.setText("任选");
			this.tipsSingleText.setText("至少选5张牌");

			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.hintText.setText(text);
		} else if (playway.equals(WANFA_RENYILIU)) {
			setupPlayWay((byte) 10);
			this.singleButton.setText("任选");
			this.tipsSingleText.setText("至少选6张牌");

			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.hintText.setText(text);
		} else if (playway.equals(WANFA_BAOZI)) {
			setupPlayWay((byte) 3);
			this.singleButton.setText("单选");
			this.hintText.setText("猜豹子");
			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.tipsSingleText.setText(text);
		} else if (playway.equals(WANFA_TONGHUA)) {
			setupPlayWay((byte) 0);
			this.singleButton.setText("单选");
			this.hintText.setText("猜同花");
			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.tipsSingleText.setText(text);
		} else if (playway.equals(WANFA_TONGHUA_SHUN)) {
			setupPlayWay((byte) 1);
			this.singleButton.setText("单选");
			this.hintText.setText("猜同花顺");
			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.tipsSingleText.setText(text);
		} else if (playway.equals(WANFA_SHUNZI)) {
			setupPlayWay((byte) 2);
			this.singleButton.setText("单选");
			this.hintText.setText("猜顺子");
			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.tipsSingleText.setText(text);
		} else if (playway.equals(WANFA_DUIZI)) {
			setupPlayWay((byte) 4);
			this.singleButton.setText("单选");
			this.hintText.setText("猜对子");
			Spanned text = Html.fromHtml(ChineseNumber.tipsHtml("122", getPlayType()));
			this.tipsSingleText.setText(text);
		}
		Spanned text = Html.fromHtml(ChineseNumber.baoxuanTipsHtml("122", getPlayType()));
		this.tipsBaoxuanText.setText(text);
	}

	// Input format: "number:suit,number:suit,number:suit".
	public void setKaijiangNumbers(String kaijiangNumbers) {
		String[] texts = kaijiangNumbers.split(",");
		if (texts.length == 3) {
			String[] textVal1 = texts[0].split(":");

			String[] textVal2 = texts[1].split(":");

			String[] textVal3 = texts[2].split(":");

			this.setCountdownText(kjOneText,  textVal1, false);
			this.setCountdownText(kjTwoText,  textVal2, false);
			this.setCountdownText(kjThreeText, textVal3, false);
		}
	}

	/**
	 * Shows the card name for the first number and chooses text color and background from the suit
	 * id in the second. Ids 1 and 3 use black text and ids 2 and 4 red; any other id leaves color
	 * and background unchanged. needBackground chooses between the two drawable sets. Arrays
	 * shorter than two entries are ignored, and a non-numeric value throws NumberFormatException.
	 */
	public void setCountdownText(TextView textView,  String[] textVal, boolean needBackground) {
		if (textVal.length >= 2) {
			int text = Integer.parseInt(textVal[0].trim());
			int colorId = Integer.parseInt(textVal[1].trim());

			textView.setText(ChineseNumber.cardName(text));

			switch (colorId) {
			case 1:
				textView.setTextColor(this.getColorFromRes(R.color.black));
				if (needBackground)
					textView.setBackgroundResource(R.drawable.pocker_kaijiang_heitao);
				else
					textView.setBackgroundResource(R.drawable.pocker_kj_blackheart);
				break;
			case 2:
				textView.setTextColor(this.getColorFromRes(R.color.red));
				if (needBackground)
					textView.setBackgroundResource(R.drawable.pocker_kaijiang_hongtao);
				else
					textView.setBackgroundResource(R.drawable.pocker_kj_redheart);
				break;
			case 3:
				textView.setTextColor(this.getColorFromRes(R.color.black));
				if (needBackground)
					textView.setBackgroundResource(R.drawable.pocker_kaijiang_meihua);
				else
					textView.setBackgroundResource(R.drawable.pocker_kj_flower);
				break;
			case 4:
				textView.setTextColor(this.getColorFromRes(R.color.red));
				if (needBackground)
					textView.setBackgroundResource(R.drawable.pocker_kaijiang_fangkuai);
				else
					textView.setBackgroundResource(R.drawable.pocker_kj_rect);
				break;
			default:
				break;
			}
		}
	}

	public void setPlayType(byte playType) {
		this.playType = playType;
	}

	public byte getPlayType() {
		return this.playType;
	}

	/**
	 * GONE removes the shadow when the box is checked, and INVISIBLE keeps its space when
	 * unchecked.
	 */
	public void updateBaoxuanState() {
		Logger.debug("setBaoxuanSelected", "setBaoxuanSelected");
		if (baoxuanHolder.checkBox.isChecked()) {
			baoxuanHolder.shadowView.setVisibility(View.GONE);
		} else {
			baoxuanHolder.shadowView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Collects the selected numbers of the current play type into one vector under key 0, in list
	 * order. A checked baoxuan box adds "00" for every type except renyi. For example, shun with
	 * two items selected and baoxuan checked gives three entries. Unknown types return the empty
	 * vector.
	 */
	public HashMap<Integer, Vector<String>> buildSelectionMap() {
		HashMap<Integer, Vector<String>> expCacheExp = new HashMap<Integer, Vector<String>>();
		expCacheExp.put(0, new Vector<String>());

		switch (getPlayType()) {
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			for (int i = 0; i < renyiItems().size(); i++) {
				BetItemTag tag = renyiItems().get(i);
				if (tag.isSelected()) {
					expCacheExp.get(EXP_CACHE_EXP).add(tag.number);
				}
			}

			break;
		case 3: // 豹子
			for (int i = 0; i < baoziItems().size(); i++) {
				BetItemTag Btag = baoziItems().get(i);
				if (Btag.isSelected()) {
					expCacheExp.get(EXP_CACHE_EXP).add(Btag.number);
				}
			}
			if (baoxuanHolder.checkBox.isChecked()) {
				expCacheExp.get(EXP_CACHE_EXP).add("00");
			}
			break;
		case 4: // 对子
			for (int i = 0; i < duiziItems().size(); i++) {
				BetItemTag Dtag = duiziItems().get(i);
				if (Dtag.isSelected()) {
					expCacheExp.get(EXP_CACHE_EXP).add(Dtag.number);
				}
			}
			if (baoxuanHolder.checkBox.isChecked()) {
				expCacheExp.get(EXP_CACHE_EXP).add("00");
			}
			break;
		case 2: // 顺子
			for (int i = 0; i < shunItems().size(); i++) {
				BetItemTag Stag = shunItems().get(i);
				if (Stag.isSelected()) {
					expCacheExp.get(EXP_CACHE_EXP).add(Stag.number);
				}
			}
			if (baoxuanHolder.checkBox.isChecked()) {
				expCacheExp.get(EXP_CACHE_EXP).add("00");
			}
			break;
		case 0:
		case 1: // 同花
			for (int i = 0; i < tonghuaItems().size(); i++) {
				BetItemTag Ttag = tonghuaItems().get(i);
				if (Ttag.isSelected()) {
					expCacheExp.get(EXP_CACHE_EXP).add("" + Ttag.number);
				}
			}
			if (baoxuanHolder.checkBox.isChecked()) {
				expCacheExp.get(EXP_CACHE_EXP).add("00");
			}
			break;

		default:
			break;
		}

		return expCacheExp;
	}

	/**
	 * Shows the closed text when the day is closed. Otherwise the header reads the last two issue
	 * digits, and the countdown color changes when its first two characters parse to 0. For
	 * example "00:45" uses the draw-time color and "01:10" uses the normal one. Requires issueNo
	 * to be at least two characters long and countdownValue to be non-null.
	 */
	final void updateCountdown() {
		if (this._isIssueClossed) {
			this.kjStatusText.setText("当日截期");
			this.kjCountdownText.setText("");
		} else {
			String a = this.issueNo.substring(this.issueNo.length() - 2);
			if (this.countdownValue.equals("预售中")) {
				this.kjStatusText.setText(this.issueNo + " 期");
			} else {
				this.kjStatusText.setText("距 " + a + " 期截止");
				if (Integer.valueOf(this.countdownValue.substring(0, 2)).intValue() == 0) {
					this.kjCountdownText.setTextColor(this.getColorFromRes(R.color.kuaisan_kaijiangtime));
				} else {
					this.kjCountdownText.setTextColor(this.getColorFromRes(R.color.pocker_time));
				}
			}
			this.kjCountdownText.setText(this.countdownValue);
		}
	}

	@Override
	public void onLoadData() {
		// Data load triggers a random pick for the current play type.
		autoPick();
	}

	@Override
	public void prepareMenu() {
		buildMenu(false, true, false);
	}

	/**
	 * Single-bonus mode only while nothing is selected in any list and the baoxuan box is
	 * unchecked.
	 */
	@Override
	protected boolean isSingleBonusMode() {
		if (this.countRenyiSelected() != 0 || this.countTonghuaSelected() != 0 || this.countShunSelected() != 0 || this.countBaoziSelected() != 0 || this.countDuiziSelected() != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Minimum-count message for renyi types 6 to 10; every other type returns null.
	 */
	@Override
	protected String getLotteryTitle() {
		if (getPlayType() == 6) {
			return "至少选择2个号码";
		}
		if (getPlayType() == 7) {
			return "至少选择3个号码";
		}
		if (getPlayType() == 8) {
			return "至少选择4个号码";
		}
		if (getPlayType() == 9) {
			return "至少选择5个号码";
		}
		if (getPlayType() == 10) {
			return "至少选择6个号码";
		}
		return null;
	}

	@Override
	protected boolean isSelectionComplete() {
		return true;
	}

	@Override
    public void onMissionToggle() {
        this.baoziAdapter.notifyDataSetChanged();
        this.duiziAdapter.notifyDataSetChanged();
        this.shunAdapter.notifyDataSetChanged();
        this.tonghuaAdapter.notifyDataSetChanged();
        this.renyiAdapter.notifyDataSetChanged();

        // 更新baoxuan miss显示
        boolean showMission = AppSettings.getSettingBooleanWithDefault(appContext, "key_is_showmission", true);
        baoxuanHolder.missionView.setVisibility(showMission ? View.VISIBLE : View.GONE);
    }

	/**
	 * Splits the selection into tickets. Renyi gives one ticket, with way "01" when the cost is 2
	 * and "02" above that. Tonghua gives one "01" ticket per selected card plus a "02" ticket for
	 * baoxuan. Duizi, shun and baozi give one ticket for all their cards, with way "02" when more
	 * than one card is chosen, plus a separate "03" ticket holding "00" for baoxuan. The betWay
	 * field is reset to the single label on each call.
	 */
	@Override
	protected ArrayList<BetTicket> getPendingBets() {
		ArrayList<BetTicket> gcBetInfos = new ArrayList<BetTicket>();
		betWay = "单式";
		// 任一，任二，任三，任四，任五，任六
		if (getPlayType() == 5 || getPlayType() == 6 || getPlayType() == 7 || getPlayType() == 8 || getPlayType() == 9 || getPlayType() == 10) {
			String wayId = "01";
			if (this.calcCost() > 2) {
				wayId = "02";
				betWay = "复式";
			}
			gcBetInfos.add(new BetTicket(buildSelectionMap(), wayId, this.getExtraText() + " " + betWay, PLAY_ID_122, getPlayType()));
		} else if (getPlayType() == 0 || getPlayType() == 1) {
			for (BetItemTag btag : tonghuaItems()) {
				if (btag.isSelected()) {
					HashMap<Integer, Vector<String>> expCacheExp = new HashMap<Integer, Vector<String>>();
					expCacheExp.put(0, new Vector<String>());
					expCacheExp.get(EXP_CACHE_EXP).add(btag.number);
					gcBetInfos.add(new BetTicket(expCacheExp, "01",this.getExtraText() + " 单选", PLAY_ID_122, getPlayType()));
				}
			}

			if (baoxuanHolder.checkBox.isChecked()) {
				HashMap<Integer, Vector<String>> expCacheExp1 = new HashMap<Integer, Vector<String>>();
				expCacheExp1.put(0, new Vector<String>());
				expCacheExp1.get(EXP_CACHE_EXP).add("00");
				gcBetInfos.add(new BetTicket(expCacheExp1, "02", this.getExtraText() + " 包选", PLAY_ID_122, getPlayType()));
			}
		} else if (getPlayType() == 4) {// 对子
			String wayId1 = "01";
			HashMap<Integer, Vector<String>> expCacheExp1 = new HashMap<Integer, Vector<String>>();
			expCacheExp1.put(0, new Vector<String>());
			for (BetItemTag btag : duiziItems()) {
				if (btag.isSelected() && !btag.number.equals("00")) {
					expCacheExp1.get(EXP_CACHE_EXP).add(btag.number);
				}
			}
			// Two or more duizi numbers turn the ticket into the compound way "02"; one number
			// keeps "01".
			if (expCacheExp1.get(EXP_CACHE_EXP).size() > 1) {
				wayId1 = "02";
				betWay = "复式";
			}

			// No ticket is added when only the baoxuan box is chosen, so the result then holds
			// only the baoxuan ticket.
			if (expCacheExp1.get(EXP_CACHE_EXP).size() > 0) {
				gcBetInfos.add(new BetTicket(expCacheExp1, wayId1, this.getExtraText() + " " + betWay, PLAY_ID_122, getPlayType()));
			}

			if (baoxuanHolder.checkBox.isChecked()) {
				HashMap<Integer, Vector<String>> expCacheExp2 = new HashMap<Integer, Vector<String>>();
				expCacheExp2.put(0, new Vector<String>());
				expCacheExp2.get(EXP_CACHE_EXP).add("00");
				gcBetInfos.add(new BetTicket(expCacheExp2, "03", this.getExtraText() + " 包选", PLAY_ID_122, getPlayType()));
			}
		} else if (getPlayType() == 2) {// 顺子
			String wayId1 = "01";
			HashMap<Integer, Vector<String>> expCacheExp1 = new HashMap<Integer, Vector<String>>();
			expCacheExp1.put(0, new Vector<String>());
			for (BetItemTag stag : shunItems()) {
				if (stag.isSelected()) {
					expCacheExp1.get(EXP_CACHE_EXP).add(stag.number);
				}
			}
			if (expCacheExp1.get(EXP_CACHE_EXP).size() > 1) {
				wayId1 = "02";
				betWay = "复式";
			}

			if (expCacheExp1.get(EXP_CACHE_EXP).size() > 0) {
				gcBetInfos.add(new BetTicket(expCacheExp1, wayId1, this.getExtraText() + " " + betWay, PLAY_ID_122, getPlayType()));
			}

			if (baoxuanHolder.checkBox.isChecked()) {
				HashMap<Integer, Vector<String>> expCacheExp2 = new HashMap<Integer, Vector<String>>();
				expCacheExp2.put(0, new Vector<String>());
				expCacheExp2.get(EXP_CACHE_EXP).add("00");
				gcBetInfos.add(new BetTicket(expCacheExp2, "03", this.getExtraText() + " 包选", PLAY_ID_122, getPlayType()));
			}
		} else if (getPlayType() == 3) {// 豹子

			HashMap<Integer, Vector<String>> expCacheExp1 = new HashMap<Integer, Vector<String>>();
			expCacheExp1.put(0, new Vector<String>());
			for (BetItemTag btag : baoziItems()) {
				if (btag.isSelected()) {
					if (!btag.number.equals("00"))
						expCacheExp1.get(EXP_CACHE_EXP).add(btag.number);
				}
			}
			String wayId1 = "01";
			if (expCacheExp1.get(EXP_CACHE_EXP).size() > 1) {
				wayId1 = "02";
				betWay = "复式";
			}

			if (expCacheExp1.get(EXP_CACHE_EXP).size() > 0) {
				gcBetInfos.add(new BetTicket(expCacheExp1, wayId1, this.getExtraText() + " " + betWay, PLAY_ID_122, getPlayType()));
			}

			if (baoxuanHolder.checkBox.isChecked()) {
				HashMap<Integer, Vector<String>> expCacheExp2 = new HashMap<Integer, Vector<String>>();
				expCacheExp2.put(0, new Vector<String>());
				expCacheExp2.get(EXP_CACHE_EXP).add("00");
				gcBetInfos.add(new BetTicket(expCacheExp2, "03", this.getExtraText() + " 包选", PLAY_ID_122, getPlayType()));
			}
		}

		return gcBetInfos;
	}

	@Override
	protected BetTicket createCurrentBet() {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Every returned result clears the current selection first, whatever its code.
		resetSelection();
		if (resultCode == RESULT_OK) {
			// Result 49 comes back from the login screen started in onClick; the right menu is
			// rebuilt and restyled for the logged-in state.
			if (requestCode == 49) {
				//登录后重新设置右侧按钮
				this.setupRightMenu();
				this.rightMenu.listView.setBackgroundResource(R.drawable.touzhurightbtnpopbg_pocker);
				this.rightMenu.listView.setSelector(R.color.pocker_pop_click);
			} else if (requestCode == 50) {

				selectedItems().clear();

				if (intent != null) {
					// Result 50 replaces the bet list and the play way code with the values
					// carried in the returned extras.
					setBetList((ArrayList<BetTicket>) intent.getExtras().getSerializable("list"));
					playWay = intent.getExtras().getString("playway");
				} else {
					resetSelection();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);

	}

	/**
	 * Handles clear, confirm, login, confirm-list and countdown-panel taps. Clear returns early
	 * after resetting. Confirm auto-picks when its label is "机选". Otherwise it requires
	 * isAllSelected and a cost no greater than the inherited requestCode limit before adding the
	 * bet.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(clearButton)) {
			resetSelection();
			clearButton.setBackgroundResource(R.drawable.pocker_clear_nobtn);
			return;
		}

		if (v.equals(confirmButton)) {
			if (confirmButton.getText().toString().equals("机选")) {
				MobclickAgent.onEvent(this.appContext, "event_goucai_shuzicai_jixuan_caizhong", this.getLotteryName(lotteryId));
				autoPick();
			} else {
				if (!isAllSelected) {
					this.showLongToast(this.getLotteryTitle());
					return;
				}
				if (this.calcCost() > requestCode) {
					showToast("单注投注额不能超过" + requestCode + "元");
					return;
				}
				this.addBetAndConfirm();
				this.confirmButton.setTextColor(this.getResources().getColor(R.color.happypocker_ok));
				MobclickAgent.onEvent(this.appContext, "event_goucai_xuanhaole_caizhong", this.getLotteryName(lotteryId));
				return;
			}
		}

		if (v.equals(this.getRightButton())) {
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivityForResult(intent, 49);
		} else if (v.equals(getRightImgButton())) {
			// Opens the confirm screen and finishes this one.
			startActivity(buildConfirmIntent());
			finish();

		} else if (v.equals(kjCountdownLayout)) {
			// At the top of the scroll view the panel sends message 2, otherwise message 1.
			if(mainScrollView.getScrollY() == 0) {
				refreshHandler.sendEmptyMessage(2);
			} else {
				refreshHandler.sendEmptyMessage(1);
			}
		}
	}

	TextView hintText;
	RelativeLayout kjCountdownLayout;

	@Override
	protected void onStop() {
		super.onStop();
		if (timer_CountDown != null) {
			timer_CountDown.cancel();
			timer_CountDown = null;
		}
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null)
			countdownTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Stores the two-digit play way code for the type and titles the header with the last two
	 * characters of issueNo, for example "顺子 45期" for an issue ending in 45. An empty issueNo is
	 * kept as is, and issueNo must not be null.
	 */
	private void setPlayWayTitle(byte playWay) {

		String pl = issueNo;
		if(!pl.equals("")){
			pl = pl.substring(pl.length() - 2);
		}

		if (playWay == 3) {// 豹子
			this.playWay = "04";
			this.showHeaderTitle("豹子 " + pl + "期", "");
		} else if (playWay == 4) {// 对子
			this.playWay = "05";
			this.showHeaderTitle("对子 " + pl + "期", "");
		} else if (playWay == 2) {// 顺子
			this.playWay = "03";
			this.showHeaderTitle("顺子 " + pl + "期", "");
		} else if (playWay == 0) {// 同花
			this.playWay = "01";
			this.showHeaderTitle("同花 " + pl + "期", "");
		} else if (playWay == 1) {// 同花顺
			this.playWay = "02";
			this.showHeaderTitle("同花顺 " + pl + "期", "");
		} else if (playWay == 5) {// 任一
			this.playWay = "06";
			this.showHeaderTitle("任一 " + pl + "期", "");
		} else if (playWay == 6) {// 任二
			this.playWay = "07";
			this.showHeaderTitle("任二 " + pl + "期", "");
		} else if (playWay == 7) {// 任三
			this.playWay = "08";
			this.showHeaderTitle("任三 " + pl + "期", "");
		} else if (playWay == 8) {// 任四
			this.playWay = "09";
			this.showHeaderTitle("任四 " + pl + "期", "");
		} else if (playWay == 9) {// 任五
			this.playWay = "10";
			this.showHeaderTitle("任五 " + pl + "期", "");
		} else if (playWay == 10) {// 任六
			this.playWay = "11";
			this.showHeaderTitle("任六 " + pl + "期", "");
		}

		baseLayout.titleText.setTextColor(getResources().getColorStateList(R.drawable.basetitlebar_btncolor_happypocker));
	}

	/**
	 * Three handlers bound to this screen: timerHandler gets message 1 after each 1583 end-time
	 * update, uiHandler gets message 3 on an issue change, and _handlerTimerStart gets message 1
	 * when a positive countdown remains.
	 */
	Handler timerHandler = new HappyPockerCountdownStartHandler(this);

	Handler uiHandler = new HappyPockerHandler(this);

	Handler _handlerTimerStart = new HappyPockerTimerStartHandler(this);

	/**
	 * Spins the three drawn cards through 1080 degrees while shrinking them to 30 percent over
	 * 1000 ms. All three views share one AnimationSet, so they move together, and fill-after keeps
	 * the shrunken end state. The listener is attached after startNow.
	 */
	final void playAnimation() {

		RotateAnimation rotateAnim = new RotateAnimation(0.0f, 1080.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.3f, 1.0f, 0.3f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(rotateAnim);
		set.addAnimation(scaleAnim);
		set.setFillAfter(true);
		set.setFillEnabled(true);
		set.setDuration(1000);
		kjOneText.setAnimation(set);
		kjTwoText.setAnimation(set);
		kjThreeText.setAnimation(set);

		set.startNow();
		set.setAnimationListener(new SpinAnimationListener(this));
	}

	/**
	 * Play way names; onPlayWayChanged compares the incoming name against these, and
	 * initWanfaPanel lists them in menu order.
	 */
	private static final String WANFA_RENYI = "任一";
	private static final String WANFA_RENYIER = "任二";
	private static final String WANFA_RENYISAN = "任三";
	private static final String WANFA_RENYISI = "任四";
	private static final String WANFA_RENYIWU = "任五";
	private static final String WANFA_RENYILIU = "任六";
	private static final String WANFA_BAOZI = "豹子";
	private static final String WANFA_DUIZI = "对子";
	private static final String WANFA_SHUNZI = "顺子";
	private static final String WANFA_TONGHUA = "同花";
	private static final String WANFA_TONGHUA_SHUN = "同花顺";
}
