/*
 * Builds and submits a paid recommendation plan for one football match, in one of two kinds picked
 * by the field source: "1" for win/draw/lose picks, either plain or with a handicap (class code
 * -201), or "2" for Asian-handicap picks (class code 202). initView reads the intent extras to
 * choose the kind and to fill in a match or plan passed in. initData then either asks the server
 * for match dates and leagues or builds curGameInfo from that passed object, and in every case
 * requests the price and discount lists. Picker choices reach the fields and text views through
 * setTvContent. onClick checks every required input, raises the isReleaseing guard and posts the
 * parameters from getParamsAthleticsScheme or getParamsAsiaScheme. initData and setListener read
 * fields that initView sets, so initView must run first; the helper listeners and callbacks each
 * receive this activity and share its package-visible fields.
 */
package com.pridavio.expert.recommend.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.BettingNewReleased;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.model.ListDiscountInfo;
import com.pridavio.expert.recommend.app.model.ListGameInfo;
import com.pridavio.expert.recommend.app.model.ListLeagueTypeInfo;
import com.pridavio.expert.recommend.app.model.ListPriceInfo;
import com.pridavio.expert.recommend.app.model.SchemeAthleticsDetailInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.PopupTip;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.IndexedValueListener;
import com.pridavio.expert.recommend.app.view.PickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class ReleaseAthleticsActivity extends BaseActivity {
	private static final int POP_DISMISS_CODE = 100;
	// 标题
	private TextView title;
	// 第一部分
	View include_choose_lottery_kind;
	View include_choose_date;
	View include_choose_competition;
	View include_choose_game;
	// 玩法
	View include_choose_plan_type;
	// 第二部分
	View include_playmethod_result;
	// 第三部分（方案标题+推荐理由）
	private View include_title_reason;
	// 第四部分（选择价格）
	private View include_choose_price;
	// 第五部分（选择优惠）
	private View include_choose_discount;

	/**
	 * Hidden in initView.
	 */
	private LinearLayout ll_plan;
	// 亚盘
	View include_result_asia;
	private LinearLayout asiaWayOneLayout;
	private LinearLayout asiaWayTwoLayout;
	private TextView asiaCompanyTv;
	TextView asiaWinOneRb;
	TextView asiaLoseOneRb;
	TextView asiaWinTwoRb;
	TextView asiaLoseTwoRb;
	TextView asiaWayOneTv;
	TextView asiaWayTwoTv;
	// 底部选择PickView和包含的控件
	View include_pickerveiw;
	private LinearLayout ll_picker_views;
	// 取消和确定
	private TextView tv_pv_cancel, tv_pv_sure;
	private TextView tv_item_cur_price; //当前的价格

	/**
	 * setTvContent reads each typed list and its datas_s* display list with the same picker index,
	 * so every pair must stay in the same order and have the same length.
	 */
	List<ListLeagueTypeInfo.LeagueTypeInfo> datas_league = null;  // 满足当前日期的联赛信息
	List<ListGameInfo.GameInfo> datas_game = null; // 满足当前日期和联赛的比赛信息
	List<ListPriceInfo.PriceInfo> datas_price = null; // 价格列表
	List<ListDiscountInfo.DiscountInfo> datas_discount = null;//获取方案优惠列表

	/**
	 * Display strings for the bottom picker, one list per selectable row; datas_kinds and
	 * datas_sPlan are filled in initData, datas_sLeague in getLeageByDate.
	 */
	List<String> datas_kinds = new ArrayList<>();
	List<String> datas_dates = new ArrayList<>();
	List<String> datas_sLeague = new ArrayList<>();  // 满足当前日期的联赛信息
	List<String> datas_sGame = new ArrayList<>();   // 满足当前日期和联赛的比赛信息
	List<String> datas_sPlan = new ArrayList<>();
	List<String> datas_sPrice = new ArrayList<>(); //获取价格列表
	List<String> datas_sDiscount = new ArrayList<>();//获取方案优惠列表
	/**
	 * Keyed by the MATCHDATE string; initLeageByDate fills it and getLeageByDate reads it, and a
	 * date missing from it closes the screen.
	 */
	Map<String, List<ListLeagueTypeInfo.LeagueTypeInfo>> leagueMap = new HashMap<>(); // 比赛日期的联赛集合
	/**
	 * Values stored in curPvItem to tell setTvContent which row the picker is serving; they must
	 * stay distinct because they are switch cases there.
	 */
	private final int ITEM_LEAGUE = 0;
	private final int ITEM_GAME = 1;
	private final int ITEM_PRICE = 2;
	private final int ITEM_DISCOUNT = 3;
	private final int ITEM_DATE = 4;
	private final int ITEM_KIND = 6;
	private final int ITEM_PLAN = 5;

	PickerView pv_left;
	private PickerView pv_right;
	int curPvItem = -1;         // 当前选择的条目，取值见ITEM_*常量，-1为未选择
	int planType; // 玩法（0：胜平负  1：让球胜平负）
	String mStrPvSelected = "";
	// 第三部分（方案标题+推荐理由）
	EditText edit_scheme_title;
	/**
	 * Text is limited to 200 and at least 30 characters by onClick and by its
	 * LengthLimitTextWatcher.
	 */
	EditText edit_recommend_reason;
	private Button btn_bet_scheme;

	// 第二部分内部元素
	// 玩法指定（胜平负 让球胜平负）
	RadioGroup rbtnGrop;
	// 内容区域（ 胜平负 胜 平 负 none ）
	CheckBox ckbox_gameresult_win, ckbox_gameresult_deuce, ckbox_gameresult_lost;
	private RadioButton rbtn_spf, rbtn_spf_rq;   // 玩法类型  胜平负、让球胜平负
	private ImageView iv_toast;

	/**
	 * Changed only through setIsEditTitle and setIsEditReason, and read by isCanBtnClick to decide
	 * the colour of the submit button.
	 */
	private boolean isEditTitle = false;
	private boolean isEditReason = false;

	/**
	 * The match the plan is built on; null until a game is picked or initData builds one from an
	 * extra, and both parameter builders read it directly.
	 */
	ListGameInfo.GameInfo curGameInfo = null;

	CheckBox refundCheckBox;
	/**
	 * onClick sets this before sending publishSMGPlan and shows a "release in progress" toast
	 * instead of sending again while it is true.
	 */
	private boolean isReleaseing = false;

	/**
	 * Cached in initView because setListener checks the same extras again later.
	 */
	private Intent intent;
	// =============重新编辑此方案==============
	LeastMatchListInfo.LeastMatchInfo mLeastMatchInfo = null;
	BettingNewReleased.ResultEntity.DataEntity dataEntity = null;
	private SchemeAthleticsDetailInfo mDetailInfo = null;
	/**
	 * Date whose leagues are loaded; set by getLeageByDate and by the date picker branch of
	 * setTvContent.
	 */
	String curDate="";
	/**
	 * event and match hold the league and match labels shown for a prefilled match or plan.
	 */
	String event="";
	String match="";
	//=================================
	boolean isItemClick;
	/**
	 * Created together with the activity and handed this activity.
	 */
	Handler mHandler = new ReleaseAthleticsHandler(this);
	/**
	 * Cleared when the prefilled match has no plain win/draw/lose odds; setPlanContent and the
	 * ITEM_PLAN picker branch then refuse the plain play type.
	 */
	boolean supportSPF = true;
	/**
	 * Sent as free_status; "1" when an edited plan had a nonzero free_status, otherwise "0".
	 */
	String freeStatus = "0";
	TextView tv_content_date, tv_content_competition, tv_content_game, tv_content_price, tv_content_plan_type
			, tv_content_discount,tv_content_kind;
	String sPrice;     // 当前选择的价格
	String sDiscount;  // 当前选择的折扣
	private String hostRqBetting = "";  // 竞彩元素---添加，让球字段
	private String predictResult = "";   // 竞彩元素---添加，预测结果（胜、平、负）


	/**
	 * Only ever assigned "1" or "2" in this class; it picks the parameter builder, the price list
	 * class code and the kind sent with the league and game requests.
	 */
	String source = "1";
	/**
	 * 亚盘
	 */
	private String asiaPlayType = "";         //玩法
	/**
	 * Values for the two Asian-handicap lines, filled by initAsiaResult; getParamsAsiaScheme
	 * copies one line's values into asiaPlayType, hostRqAsia and asiaSp.
	 */
	private String asiaPlayTypeOne = "";      //玩法盘口一
	private String asiaPlayTypeTwo = "";      //玩法盘口二
	private String hostRqAsia = "";           //当前选中盘口
	private String hostRqAsiaOne = "";        //盘口一
	private String hostRqAsiaTwo = "";        //盘口二
	private String asiaSp = "";               //选中赔率
	private String asiaSpOne = "";            //盘口一赔率
	private String asiaSpTwo = "";            //盘口二赔率
	private String recommend = "";            //推荐结果 胜负

	/**
	 * One flag per Asian result button; getParamsAsiaScheme tests them in the order WinOne,
	 * LoseOne, WinTwo, LoseTwo, so the first true flag decides what is sent.
	 */
	private boolean asiaWinOne = false;
	private boolean asiaLoseOne = false;
	private boolean asiaWinTwo = false;
	private boolean asiaLoseTwo = false;

	/**
	 * Value of the CODE_SOURCE extra; with a "data" extra, "1" selects the win/draw/lose kind and
	 * "2" the Asian kind.
	 */
	private String codeSource = "";
	/**
	 * Lottery class code of the plan being edited, "-201" or "202"; initView and initData branch
	 * on it.
	 */
	private String classCodeEdit = "";

	/**
	 * Counts passed in the intent; for users whose session source is "1", a count of 3 or more
	 * switches the screen to the other kind in initView.
	 */
	int releaseBettingNum = 0;
	int releaseAsiaNmu = 0;

	/**
	 * Intent extra keys read in initView.
	 */
	public static final String KEY_BETTINGNUM = "bettingNum";
	public static final String KEY_ASIANUM = "asiaNum";
	public static final String KEY_AGAIN = "releaseAgain";
	public static final String CODE_SOURCE = "sourceCode";
	private String againSource = "";

	/**
	 * Created empty in initData and filled line by line by readFile, so readFile must run after
	 * initData.
	 */
	private List<String> sensitiveWordsList; //敏感词列表


	/**
	 * Only the back arrow in the title bar gets a handler here.
	 */
	private void addTitleButton(){
		//返回按钮
		findViewById(R.id.title_return_iv).setOnClickListener(new AthleticsBackClickListener(this));
	}


	/**
	 * Returns true when the picked results break the odds rules, which blocks the release: all
	 * three results checked; two checked with either one's odds below 1.7; or any checked result
	 * with odds below 1.2. Example: odds "1.50 3.20 5.00" with win and draw checked gives sp0 1.50
	 * < 1.7, so the result is true. The array must hold at least three parsable numbers in win,
	 * draw, lose order.
	 */
	private boolean ckBoxResult(String[] splitSpf) {
		float sp0 = Float.valueOf(splitSpf[0]);
		float sp1 = Float.valueOf(splitSpf[1]);
		float sp2 = Float.valueOf(splitSpf[2]);
		return ckbox_gameresult_win.isChecked() && ckbox_gameresult_deuce.isChecked() && ckbox_gameresult_lost.isChecked()
				|| ckbox_gameresult_win.isChecked() && ckbox_gameresult_deuce.isChecked() && (sp0 < 1.7
				|| sp1 < 1.7) || ckbox_gameresult_win.isChecked() && ckbox_gameresult_lost.isChecked() && (sp0 < 1.7 || sp2 < 1.7)
				|| ckbox_gameresult_deuce.isChecked() && ckbox_gameresult_lost.isChecked() && (sp1 < 1.7 || sp2 < 1.7)
				|| ckbox_gameresult_win.isChecked() && sp0 < 1.2
				|| ckbox_gameresult_deuce.isChecked() && sp1 < 1.2
				|| ckbox_gameresult_lost.isChecked() && sp2 < 1.2;
	}

	/**
	 * Drops only the ASCII space character and keeps everything else, so "A B " becomes "AB"; used
	 * on the home team name before it goes into the recommendation text.
	 */
	private String clearNullChar(String string) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			if (c != ' ')
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Styles the label in two parts at its first "(": the text before it in the big style and the
	 * rest in the small style. Example: "Win(1.95)" has "(" at index 3, so "Win" is big and
	 * "(1.95)" small. Text with no "(", or with "(" at index 0, is left unchanged.
	 */
	private void formatAsia(TextView tv) {
		String content = tv.getText().toString();
		int flagIndex = content.indexOf("(");
		if (flagIndex > 0) {
			SpannableString builder = new SpannableString(content);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_big_style), 0, flagIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_small_style), flagIndex, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(builder, TextView.BufferType.SPANNABLE);
		}
	}

	/**
	 * Same split as formatAsia, but the bracketed part uses the coloured small style that marks a
	 * selected button.
	 */
	private void formatAsiaColor(TextView tv) {
		String content = tv.getText().toString();
		int flagIndex = content.indexOf("(");
		if (flagIndex > 0) {
			SpannableString builder = new SpannableString(content);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_big_style), 0, flagIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_small_style_color), flagIndex, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(builder, TextView.BufferType.SPANNABLE);
		}
	}

	/**
	 * Same split as formatAsia, applied to a result check box when it is not checked.
	 */
	final void formatBetting(CheckBox cbox) {
		String content = cbox.getText().toString();
		int flagIndex = content.indexOf("(");
		if (flagIndex > 0) {
			SpannableString builder = new SpannableString(content);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_big_style), 0, flagIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_small_style), flagIndex, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			cbox.setText(builder, TextView.BufferType.SPANNABLE);
		}
	}

	/**
	 * Coloured variant for a checked result check box, with the same rules for where "(" may sit.
	 */
	final void formatBettingColor(CheckBox cbox) {
		String content = cbox.getText().toString();
		int flagIndex = content.indexOf("(");
		if (flagIndex > 0) {
			SpannableString builder = new SpannableString(content);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_big_style), 0, flagIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new TextAppearanceSpan(this, R.style.text_small_style_color), flagIndex, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			cbox.setText(builder, TextView.BufferType.SPANNABLE);
		}
	}

	/**
	 * 根据玩法id获取亚盘盘口
	 *
	 * @param playId 玩法id
	 */
	private void getAsiaResultFromDetail(String playId) {
		// Asks for the first page of up to 20 orders for this play id under source "2";
		// AsiaResultCallback receives the reply. Used when an Asian plan is edited, because the
		// detail object carries no handicap lines.
		Map<String, Object> params = new HashMap<>();
		params.put("currPage", 1);
		params.put("pageSize", "20");
		params.put("source", "2");
		params.put("playId", playId);
		ApiClient apiClient = new ApiClient(mContext);
		apiClient.requestData("sMGExpertService,getAginOrderListByPlayId", params, new AsiaResultCallback(this));
	}

	/**
	 * 获取某天下的联赛集合
	 *
	 * @param date 比赛日期
	 */
	final void getLeageByDate(String date) {
		// Resets the picker item so a later confirm is not applied to the row that was open before
		// the date changed.
		curPvItem = -1;
		curDate = date;
		// A date with no leagues means nothing can be released, so the screen shows a toast and
		// closes.
		if (leagueMap.containsKey(date)) {
			datas_league = leagueMap.get(date);
			// Cleared before refilling so league names from the previous date do not stay in the
			// picker.
			datas_sLeague.clear();
			for (int i = 0; i < datas_league.size(); i++) {
				datas_sLeague.add(datas_league.get(i).getNAME());
			}
			Logger.info("11这个时间的赛事集合 size = " + datas_sLeague.size());
		} else {
			ToastUtils.show(this,R.string.str_toast_can_not_release_athletics);
			finish();
		}

	}

	/**
	 * 获取比赛日期列表&联赛
	 */
	final void getListDates() {
		// Sends the expert name and the current kind; LeagueTypeCallback handles the reply.
		Map<String, Object> param = new HashMap<>();
		param.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
		param.put("source", source);//1:竞彩，2:亚盘
		ApiClient apiClient = new ApiClient(mContext);
		apiClient.requestData("sMGExpertService,getLeagueTypeList", param, new LeagueTypeCallback(this));
	}

	/**
	 * 获得 优惠信息列表
	 */
	private void getListDiscount() {
		// Sent with an empty parameter map; DiscountCallback handles the reply.
		HashMap<String, Object> param = new HashMap<>();
		ApiClient apiClient = new ApiClient(mContext);
		apiClient.requestData("commonExpertService,getPlanDiscountList", param, new DiscountCallback(this));
	}

	/**
	 * 根据日期和联赛id获取比赛列表
	 *
	 * @param leagueId: 联赛ID
	 */
	final void getListGame(String leagueId, String curDate) {
		// Filters matches by date, league, expert and kind; GameListCallback handles the reply.
		Map<String, Object> param = new HashMap<>();
		param.put("date", curDate);
		param.put("leagueId", leagueId);
		param.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
		param.put("source", source);
		Logger.info("11获取某联赛下比赛列表--->params= " + param.toString());
		ApiClient apiClient = new ApiClient(mContext);
		apiClient.requestData("sMGExpertService,getMatchList", param, new GameListCallback(this));
	}

	/**
	 * 获得 价格列表
	 */
	final void getListPrice(String source) {
		Map<String, Object> param = new HashMap<>();
		param.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
		// Any source other than "1" asks for prices under class code 202.
		param.put("lotteryClassCode", ("1").equals(source) ? "-201" : "202");
		ApiClient apiClient = new ApiClient(mContext);
		apiClient.requestData("commonExpertService,getPlanPriceList", param, new PriceCallback(this));
	}

	/**
	 * 参数用java.util.Map
	 *
	 * @param expertsName 专家姓名
	 * @param discount    当前选择的折扣
	 * @param price       当前选择的价格
	 * @return 亚盘网络请求参数
	 */
	private Map<String, Object> getParamsAsiaScheme(String expertsName, String discount, String price) {
		Map<String, Object> paramsAsia = new HashMap<>();
		// The key is sent exactly as written.
		paramsAsia.put("dadtaSource", source);
		paramsAsia.put("leagueName", tv_content_competition.getText().toString());
		// The first true flag picks the handicap line and the direction. When none is true, the
		// values left from an earlier call, or the empty defaults, are sent; onClick prevents this
		// through isAsiaResultCheck. These assignments also overwrite the fields as a side effect.
		if (isAsiaWinOne()) {
			asiaPlayType = asiaPlayTypeOne;
			hostRqAsia = hostRqAsiaOne;
			asiaSp = asiaSpOne;
			recommend = "胜";
		} else if (isAsiaLoseOne()) {
			asiaPlayType = asiaPlayTypeOne;
			hostRqAsia = hostRqAsiaOne;
			asiaSp = asiaSpOne;
			recommend = "负";
		} else if (isAsiaWinTwo()) {
			asiaPlayType = asiaPlayTypeTwo;
			hostRqAsia = hostRqAsiaTwo;
			asiaSp = asiaSpTwo;
			recommend = "胜";
		} else if (isAsiaLoseTwo()) {
			asiaPlayType = asiaPlayTypeTwo;
			hostRqAsia = hostRqAsiaTwo;
			asiaSp = asiaSpTwo;
			recommend = "负";
		}
		paramsAsia.put("playTypeCode", asiaPlayType);//玩法类型
		paramsAsia.put("matchTime", curGameInfo.getMatch_TIME());//比赛时间
		paramsAsia.put("discount", discount);//折扣信息
		paramsAsia.put("expertsName", expertsName);//专家名称
		paramsAsia.put("recommendTitle", edit_scheme_title.getText().toString()); //标题
		paramsAsia.put("price", price); //价格信息
		// Example: home team "ABC", line "-0.5" and a win pick give "ABC (-0.5) 胜".
		paramsAsia.put("recommendContent", curGameInfo.getHost_NAME_SIMPLY() + " (" + hostRqAsia + ") " + recommend);//推荐内容
		paramsAsia.put("hostRq", hostRqAsia); //让球数，预测为亚盘对应盘口
		paramsAsia.put("predictResult", recommend); //预测结果，预测为亚盘对应胜/负
		paramsAsia.put("matchId", curGameInfo.getMatch_ID()); //对应比赛id
		paramsAsia.put("free_status", freeStatus); //是否免费退款
		paramsAsia.put("recommendExplain", edit_recommend_reason.getText().toString());//推荐理由
		paramsAsia.put("lotteryClassCode", "202");//彩种(竞彩：-201，亚盘：202)
		paramsAsia.put("playId", curGameInfo.getPlay_ID());//玩法id
		paramsAsia.put("matchStatus", curGameInfo.getMatch_STATUS()); //比赛状态
		paramsAsia.put("ccId", curGameInfo.getCc_ID()); //场次id
		paramsAsia.put("awayName", curGameInfo.getGuest_NAME_SIMPLY());//客队名称
		paramsAsia.put("expertsClassCode", "001"); //专家类别
		paramsAsia.put("homeName", curGameInfo.getHost_NAME_SIMPLY()); //主队名称
		// Asian plans send no win/draw/lose odds; the chosen line's odds pair goes into rqOdds.
		paramsAsia.put("odds", "");
		paramsAsia.put("rqOdds", asiaSp); //选中盘口的亚盘赔率
		paramsAsia.put("clientType", "1"); //客户端类型 1-android
		paramsAsia.put("publishVersion", UserSession.getVersionName(mContext)); //发版号
		Logger.info("发布亚盘params = " + paramsAsia.toString());
		return paramsAsia;
	}

	/**
	 * 参数用java.util.Map
	 *
	 * @param expertsName 专家姓名
	 * @param discount    当前选择的折扣
	 * @param price       当前选择的价格
	 * @return java.util.Map参数（发布竞彩方案网络请求使用）
	 */
	private Map<String, Object> getParamsAthleticsScheme(String expertsName, String discount, String price) {
		Map<String, Object> params = new HashMap<>();
		String recommContent;
		params.put("dadtaSource", source); //来源(1:竞彩，2:亚盘)
		params.put("leagueName", tv_content_competition.getText().toString());
		// planType 0 is sent as "10" (win/draw/lose) and any other value as "01" (handicap).
		params.put("playTypeCode", planType == 0 ? "10" : "01");//玩法类型10：胜平负，01：让球胜平负
		params.put("matchTime", curGameInfo.getMatch_TIME());//比赛时间
		params.put("discount", discount);//折扣信息
		params.put("expertsName", expertsName);//专家名称
		params.put("recommendTitle", edit_scheme_title.getText().toString()); //标题
		params.put("price", price); //价格信息
		// Must run before hostRq and predictResult are added, because getRecommonContent is what
		// sets hostRqBetting and predictResult.
		recommContent = getRecommonContent();
		params.put("recommendContent", recommContent);//推荐内容
		params.put("hostRq", hostRqBetting); //让球数
		params.put("predictResult", predictResult); //预测结果（胜、平、负）
		params.put("matchId", curGameInfo.getMatch_ID()); //对应比赛id
		params.put("free_status", freeStatus); //是否免费退款
		params.put("recommendExplain", edit_recommend_reason.getText().toString());//推荐理由
		params.put("lotteryClassCode", "-201");//彩种(竞彩：-201，亚盘：202)
		params.put("playId", curGameInfo.getPlay_ID());//玩法id
		params.put("matchStatus", curGameInfo.getMatch_STATUS()); //比赛状态
		params.put("ccId", curGameInfo.getCc_ID()); //场次id
		params.put("awayName", curGameInfo.getGuest_NAME_SIMPLY());//客队名称
		params.put("expertsClassCode", "001"); //专家类别
		params.put("homeName", curGameInfo.getHost_NAME_SIMPLY()); //主队名称
		params.put("odds", curGameInfo.getSpf_SP());  //胜平负
		params.put("rqOdds", curGameInfo.getRang_QIU_SP()); //让球胜平负
		params.put("asian_sp", ""); //亚盘有
		params.put("clientType", "1"); //客户端类型 1-android
		params.put("publishVersion", UserSession.getVersionName(mContext)); //发版号
		Logger.info("发布竞彩params = " + params.toString());
		return params;
	}

	/**
	 * Joins the checked results in win, draw, lose order with the comma resource, stores that text
	 * as predictResult, and fills the plan's template with the spaceless home team name. If
	 * nothing is checked, spf stays null; onClick blocks that case through isCheckboxCheck.
	 */
	private String getRecommonContent() {
		String spf = null;
		if (ckbox_gameresult_win.isChecked()) {
			spf = ViewUtils.getString(res, R.string.str_win);
		}
		if (ckbox_gameresult_deuce.isChecked()) {
			if (TextUtils.isEmpty(spf)) {
				spf = ViewUtils.getString(res, R.string.str_deuce);
			} else {
				spf += ViewUtils.getString(res, R.string.str_comma) + ViewUtils.getString(res, R.string.str_deuce);
			}
		}
		if (ckbox_gameresult_lost.isChecked()) {
			if (TextUtils.isEmpty(spf)) {
				spf = ViewUtils.getString(res, R.string.str_lost);
			} else {
				spf += ViewUtils.getString(res, R.string.str_comma) + ViewUtils.getString(res, R.string.str_lost);
			}
		}
		this.predictResult = spf;
		StringBuilder rtnStr;
		if (planType == 0) {
			rtnStr = new StringBuilder(String.format(ViewUtils.getString(res, R.string.str_recommendContent), clearNullChar(curGameInfo.getHost_NAME_SIMPLY()), spf));
			// Cleared for the plain play type so a handicap from an earlier handicap build is not
			// sent.
			hostRqBetting = "";
		} else {
			// An empty handicap is shown as "0" in the text, but hostRqBetting is still set to an
			// empty string.
			rtnStr = new StringBuilder(String.format(ViewUtils.getString(res, R.string.str_recommendContent_rq),
					clearNullChar(curGameInfo.getHost_NAME_SIMPLY()), (TextUtils.isEmpty(curGameInfo.getRq()) ? "0" : curGameInfo.getRq()), spf));
			hostRqBetting = TextUtils.isEmpty(curGameInfo.getRq()) ? "" : curGameInfo.getRq();
		}
		return rtnStr.toString();
	}

	/**
	 * 初始化亚盘选择界面
	 *
	 * @param odds 盘口赔率
	 * @param rq   盘口详情
	 */
	final void initAsiaResult(String odds, String rq) {
		// odds holds space-separated entries of the form type_odd1_odd2, one per handicap line,
		// and rq holds the matching space-separated lines. Example: odds "P1_1.90_1.95
		// P2_2.00_1.85" with rq "-0.5 -0.5/1" shows both rows, line one labelled -0.5 with odds
		// 1.90 and 1.95. Each odds entry must split into at least three parts, and the two strings
		// are counted separately.
		if (TextUtils.isEmpty(odds) || TextUtils.isEmpty(rq)) {
			return;
		}
		String[] rqDetail = rq.split(" ");
		// With one line, hostRqAsiaTwo keeps its earlier value.
		if (rqDetail.length == 1) {
			hostRqAsiaOne = rqDetail[0];
		} else if (rqDetail.length >= 2) {
			hostRqAsiaOne = rqDetail[0];
			hostRqAsiaTwo = rqDetail[1];
		}
		String[] oddsDetail = odds.split(" ");
		// With one odds entry, row two is hidden and its fields are left as they were.
		if (1 == oddsDetail.length) {
			asiaWayOneLayout.setVisibility(View.VISIBLE);
			asiaWayTwoLayout.setVisibility(View.GONE);
			String[] oneOdds = oddsDetail[0].split("_");
			asiaWinOneRb.setText(String.format(res.getString(R.string.str_asia_result_win), oneOdds[1]));
			asiaLoseOneRb.setText(String.format(res.getString(R.string.str_asia_result_lost), oneOdds[2]));
			asiaWayOneTv.setText(hostRqAsiaOne);
			asiaPlayTypeOne = oneOdds[0];
			// The odds are kept as the pair "odd1 odd2", which is sent later as rqOdds.
			asiaSpOne = oneOdds[1] + " " + oneOdds[2];
			// Labels are rebuilt from plain text above, so the selected or unselected styling has
			// to be applied again.
			if (isAsiaWinOne()) {
				formatAsiaColor(asiaWinOneRb);
			} else {
				formatAsia(asiaWinOneRb);
			}
			if (isAsiaLoseOne()) {
				formatAsiaColor(asiaLoseOneRb);
			} else {
				formatAsia(asiaLoseOneRb);
			}
		} else if (oddsDetail.length >= 2) {
			asiaWayOneLayout.setVisibility(View.VISIBLE);
			asiaWayTwoLayout.setVisibility(View.VISIBLE);
			String[] oneOdds = oddsDetail[0].split("_");
			String[] twoOdds = oddsDetail[1].split("_");
			asiaWinOneRb.setText(String.format(res.getString(R.string.str_asia_result_win), oneOdds[1]));
			asiaLoseOneRb.setText(String.format(res.getString(R.string.str_asia_result_lost), oneOdds[2]));
			asiaWayOneTv.setText(hostRqAsiaOne);
			asiaWinTwoRb.setText(String.format(res.getString(R.string.str_asia_result_win), twoOdds[1]));
			asiaLoseTwoRb.setText(String.format(res.getString(R.string.str_asia_result_lost), twoOdds[2]));
			asiaWayTwoTv.setText(hostRqAsiaTwo);

			asiaPlayTypeOne = oneOdds[0];
			asiaPlayTypeTwo = twoOdds[0];
			asiaSpOne = oneOdds[1] + " " + oneOdds[2];
			asiaSpTwo = twoOdds[1] + " " + twoOdds[2];
			if (isAsiaWinOne()) {
				formatAsiaColor(asiaWinOneRb);
			} else {
				formatAsia(asiaWinOneRb);
			}
			if (isAsiaLoseOne()) {
				formatAsiaColor(asiaLoseOneRb);
			} else {
				formatAsia(asiaLoseOneRb);
			}
			if (isAsiaWinTwo()) {
				formatAsiaColor(asiaWinTwoRb);
			} else {
				formatAsia(asiaWinTwoRb);
			}
			if (isAsiaLoseTwo()) {
				formatAsiaColor(asiaLoseTwoRb);
			} else {
				formatAsia(asiaLoseTwoRb);
			}
		}
	}

	/**
	 * The passed-in tv is ignored and replaced. Every include layout holds its own
	 * tv_item_content, and the lookup is scoped to the include, so the same id gives a different
	 * view for each row.
	 */
	private TextView initIncludeTv(View includeView, TextView tv) {
		tv = includeView.findViewById(R.id.tv_item_content);
		return tv;
	}

	/**
	 * Groups leagues by MATCHDATE in leagueMap and records each new date in datas_dates in the
	 * order first seen, then loads the leagues of the first date. Example: leagues dated d1, d2,
	 * d1 give datas_dates [d1, d2] and two leagues under d1. Nothing is cleared first, so a second
	 * call adds to the existing entries.
	 */
	final void initLeageByDate(List<ListLeagueTypeInfo.LeagueTypeInfo> lstInfo) {
		// 需要参数：比赛日期List；赛事：能根据日期筛选出比赛的赛事
		for (int i = 0; i < lstInfo.size(); i++) {   // 遍历所有赛事集合
			ListLeagueTypeInfo.LeagueTypeInfo tempInfo = lstInfo.get(i);
			String curDate = tempInfo.getMATCHDATE();

			if (leagueMap.containsKey(curDate)) {
				List<ListLeagueTypeInfo.LeagueTypeInfo> list = leagueMap.get(curDate);
				list.add(tempInfo);
				leagueMap.put(curDate, list);
			} else {
				datas_dates.add(curDate);

				List<ListLeagueTypeInfo.LeagueTypeInfo> mSubList = new ArrayList<>();
				mSubList.add(tempInfo);
				leagueMap.put(curDate, mSubList);
			}
		}
		Logger.info("11时间集合 size = " + datas_dates.size());
		if (datas_dates.size() > 0) {
			getLeageByDate(datas_dates.get(0));
		}
	}

	/**
	 * Appends display strings for each known model type and skips any other type. Nothing is
	 * cleared here, so the caller must clear the target list first. A game is shown as its cc id,
	 * two spaces, then host, the vs resource and guest.
	 */
	final <T> void initPvDataLvStr(List<T> datas) {
		String vs = res.getString(R.string.str_vs);
		for (T temp : datas) {
			if (temp instanceof ListLeagueTypeInfo.LeagueTypeInfo) {
				ListLeagueTypeInfo.LeagueTypeInfo league = (ListLeagueTypeInfo.LeagueTypeInfo) temp;
				datas_sLeague.add(league.getNAME());
			} else if (temp instanceof ListGameInfo.GameInfo) {
				ListGameInfo.GameInfo game = (ListGameInfo.GameInfo) temp;
				datas_sGame.add(game.getCc_ID() +
						"  " + game.getHost_NAME_SIMPLY() + vs + game.getGuest_NAME_SIMPLY());
			} else if (temp instanceof ListPriceInfo.PriceInfo) {
				ListPriceInfo.PriceInfo price = (ListPriceInfo.PriceInfo) temp;
				datas_sPrice.add(price.getPriceName());
			} else if (temp instanceof ListDiscountInfo.DiscountInfo) {
				ListDiscountInfo.DiscountInfo discount = (ListDiscountInfo.DiscountInfo) temp;
				datas_sDiscount.add(discount.getDiscountName());
			}
		}
	}
	/**
	 * Replaces the second play label with the handicap label plus the handicap in brackets, e.g.
	 * "(-1)" for rq "-1". It assumes datas_sPlan holds exactly the two entries added in initData,
	 * so index 1 is always the handicap entry.
	 */
	final void initRQSPFData(String rq) {
		if (!TextUtils.isEmpty(rq)) {
			String string = res.getString(R.string.str_rbtn_recommend_playmethod_two) + "(" + rq + ")";
			datas_sPlan.remove(1);
			datas_sPlan.add(string);
		}
	}

	/**
	 * Must run before the other lookups in initView, since they search inside these include views.
	 */
	private void initViewInclude() {
		include_choose_lottery_kind = findViewById(R.id.include_choose_lottery_kind);
		include_choose_date = findViewById(R.id.include_choose_date);
		include_choose_competition = findViewById(R.id.include_choose_competition);
		include_choose_game = findViewById(R.id.include_choose_game);

		include_choose_plan_type = findViewById(R.id.include_choose_plan_type);
		include_playmethod_result = findViewById(R.id.include_playmethod_result);
		// 第三部分（方案标题+推荐理由）
		include_title_reason = findViewById(R.id.include_title_reason);
		include_choose_price = findViewById(R.id.include_choose_price);
		include_choose_discount = findViewById(R.id.include_choose_discount);
		include_pickerveiw = findViewById(R.id.include_pickerveiw);
		include_result_asia = findViewById(R.id.include_release_item_result_asia);
	}

	/**
	 * Returns true when none of the four Asian results is chosen; onClick treats that as a missing
	 * input.
	 */
	private boolean isAsiaResultCheck() {
		return !(isAsiaWinOne() || isAsiaLoseOne() || isAsiaWinTwo() || isAsiaLoseTwo());
	}

	/**
	 * Only changes the colour of the submit button; onClick runs its own checks whatever colour is
	 * shown.
	 */
	final void isCanBtnClick() {
		if (!isNullTvStr(tv_content_competition) && !isNullTvStr(tv_content_game)
				&& !isNullTvStr(tv_content_discount) && !isNullTvStr(tv_content_price)
				&& !isCboxSure() && isEditTitle() && isEditReason()) {
			btn_bet_scheme.setBackgroundResource(R.drawable.selector_btn_blue_long);
		} else {
			btn_bet_scheme.setBackgroundResource(R.drawable.bg_btn_long_gray);
		}
	}

	/**
	 * Returns true when the release must be blocked: no match chosen, or ckBoxResult rejects the
	 * picks for the current play type. Missing odds for that play type return false, so the odds
	 * rules are skipped.
	 */
	private boolean isCboxSure() {
		if (null == curGameInfo) {
			return true;
		}
		if (planType == 0) {
			if (TextUtils.isEmpty(curGameInfo.getSpf_SP())) {
				return false;
			}
			return ckBoxResult(curGameInfo.getSpf_SP().split(" "));
		} else if (planType == 1) {
			if (TextUtils.isEmpty(curGameInfo.getRang_QIU_SP())) {
				return false;
			}
			return ckBoxResult(curGameInfo.getRang_QIU_SP().split(" "));
		}
		return false;
	}

	/**
	 * True when no result is checked, which onClick treats as a missing input.
	 */
	private boolean isCheckboxCheck() {
		return !ckbox_gameresult_win.isChecked() && !ckbox_gameresult_deuce.isChecked() && !ckbox_gameresult_lost.isChecked();
	}

	final void isEditEnabled(boolean flag) {
		edit_scheme_title.setEnabled(flag);
		edit_recommend_reason.setEnabled(flag);
	}

	public boolean isAsiaLoseOne() {
		return asiaLoseOne;
	}

	public boolean isAsiaLoseTwo() {
		return asiaLoseTwo;
	}

	public boolean isAsiaWinOne() {
		return asiaWinOne;
	}

	public boolean isAsiaWinTwo() {
		return asiaWinTwo;
	}

	public boolean isEditReason() {
		return isEditReason;
	}

	public boolean isEditTitle() {
		return isEditTitle;
	}

	/**
	 * Counts the text as missing only when it is empty, so text made only of spaces counts as
	 * filled.
	 */
	private boolean isNullEditStr(EditText editText) {
		String content = editText.getText().toString();
		return TextUtils.isEmpty(content);
	}

	private boolean isNullTvStr(TextView tv) {
		String content = tv.getText().toString();
		return TextUtils.isEmpty(content);
	}

	public boolean isReleaseing() {
		return isReleaseing;
	}

	/**
	 * 两个CheckBox是否同时选中
	 */
	final boolean isTwoCheckBoxChecked(CheckBox cBox1, CheckBox cBox2) {
		return cBox1.isChecked() && cBox2.isChecked();
	}

	/**
	 * 参数用java.util.Map
	 * source  默认 1: 竞彩发布
	 * 2：亚盘发布
	 *
	 * @param expertsName 专家姓名
	 * @param curDiscount 当前选择的折扣
	 * @param curPrice    当前选择的价格
	 */
	private void releaseAthleticsScheme(String expertsName, String curDiscount, String curPrice) {
		// Chooses the parameter builder by kind; ReleaseResultCallback receives the publish reply.
		Map<String, Object> author = null;
		if ("1".equals(source)) {
			author = getParamsAthleticsScheme(expertsName, curDiscount, curPrice);
		} else if ("2".equals(source)) {
			author = getParamsAsiaScheme(expertsName, curDiscount, curPrice);
		}
		ApiClient apiclient = new ApiClient(mContext);
		apiclient.requestData("sMGExpertService,publishSMGPlan", author, new ReleaseResultCallback(this));
	}

	/**
	 * Gives all four Asian buttons the unselected background and colour without restyling their
	 * bracketed parts.
	 */
	final void setAsiaResultDefault(TextView tv_win_one, TextView tv_lose_one, TextView tv_win_two, TextView tv_lose_two) {
		tv_win_one.setBackgroundResource(R.drawable.bg_btn_white_120_60);
		tv_win_one.setTextColor(this.getResources().getColor(R.color.color_release_scheme_blue_off));
		tv_lose_one.setBackgroundResource(R.drawable.bg_btn_white_120_60);
		tv_lose_one.setTextColor(this.getResources().getColor(R.color.color_release_scheme_blue_off));
		tv_win_two.setBackgroundResource(R.drawable.bg_btn_white_120_60);
		tv_win_two.setTextColor(this.getResources().getColor(R.color.color_release_scheme_blue_off));
		tv_lose_two.setBackgroundResource(R.drawable.bg_btn_white_120_60);
		tv_lose_two.setTextColor(this.getResources().getColor(R.color.color_release_scheme_blue_off));
	}

	/**
	 * The view passed first gets the selected look and the coloured bracket style; the other three
	 * are reset, so their order does not matter.
	 */
	final void setAsiaResultSelect(TextView tv_win_one, TextView tv_lose_one, TextView tv_win_two, TextView tv_lose_two) {
		tv_win_one.setBackgroundResource(R.drawable.bg_btn_blue_120_60);
		tv_win_one.setTextColor(this.getResources().getColor(R.color.color_tv_white));
		formatAsiaColor(tv_win_one);

		tv_lose_one.setBackgroundResource(R.drawable.bg_btn_white_120_60);
		tv_lose_one.setTextColor(this.getResources().getColor(R.color.color_release_scheme_blue_off));
		formatAsia(tv_lose_one);

		tv_win_two.setBackgroundResource(R.drawable.bg_btn_white_120_60);
		tv_win_two.setTextColor(this.getResources().getColor(R.color.color_release_scheme_blue_off));
		formatAsia(tv_win_two);

		tv_lose_two.setBackgroundResource(R.drawable.bg_btn_white_120_60);
		tv_lose_two.setTextColor(this.getResources().getColor(R.color.color_release_scheme_blue_off));
		formatAsia(tv_lose_two);
	}

	/**
	 * odds holds the three odds separated by spaces in win, draw, lose order, e.g. "2.10 3.20
	 * 3.05"; each goes into its check box label, which is then styled by its checked state. Fewer
	 * than three parts makes the indexing fail.
	 */
	final void setGameResultNum(String odds) {
		String[] split = odds.split(" ");
		ckbox_gameresult_win.setText(String.format(res.getString(R.string.str_ckbox_recommend_gamemethod_win), split[0]));
		ckbox_gameresult_deuce.setText(String.format(res.getString(R.string.str_ckbox_recommend_gamemethod_deuce), split[1]));
		ckbox_gameresult_lost.setText(String.format(res.getString(R.string.str_ckbox_recommend_gamemethod_lost), split[2]));
		if (ckbox_gameresult_win.isChecked()) {
			formatBettingColor(ckbox_gameresult_win);
		} else {
			formatBetting(ckbox_gameresult_win);
		}
		if (ckbox_gameresult_deuce.isChecked()) {
			formatBettingColor(ckbox_gameresult_deuce);
		} else {
			formatBetting(ckbox_gameresult_deuce);
		}
		if (ckbox_gameresult_lost.isChecked()) {
			formatBettingColor(ckbox_gameresult_lost);
		} else {
			formatBetting(ckbox_gameresult_lost);
		}
	}

	/**
	 * Refreshes the result labels for the current play type; the plain odds are shown only when
	 * supportSPF is true, and nothing happens without a match.
	 */
	final void setPlanContent() {
		String spf;
		if (null == curGameInfo) {
			return;
		}
		switch (planType) {
			case 0:
				if (supportSPF) {
					spf = curGameInfo.getSpf_SP();
					setGameResultNum(spf);
				}
				break;
			case 1:
				spf = curGameInfo.getRang_QIU_SP();
				setGameResultNum(spf);
				break;
			default:
				break;
		}
	}

	public int getCurPvItem(){
		return curPvItem;
	}

	public void setCurPvItem(int index){
		curPvItem = index;
	}

	/**
	 * Applies the picker's selected index to the row named by curPvItem; a value of -1 or any
	 * other unknown value changes nothing.
	 */
	final void setTvContent() {
		switch (curPvItem) {
			case ITEM_LEAGUE:
				tv_content_competition.setText(datas_sLeague.get(pv_left.getSelected()));

				break;
			case ITEM_GAME:
				// Picking a game also relabels the handicap play with that game's handicap.
				curGameInfo = datas_game.get(pv_left.getSelected());
				initRQSPFData(curGameInfo.getRq());
				tv_content_game.setText(datas_sGame.get(pv_left.getSelected()));

				break;
			case ITEM_PRICE:
				String cur_price = datas_sPrice.get(pv_left.getSelected());
				// The free price name is shown as it is; any other name goes into the money
				// format. The value kept for sending comes from the price model at the same index.
				tv_content_price.setText(cur_price.equals(res.getString(R.string.str_free)) ? cur_price:
						String.format(res.getString(R.string.str_money_format), cur_price));
				sPrice = datas_price.get(pv_left.getSelected()).getPrice();
				break;
			case ITEM_DISCOUNT:
				tv_content_discount.setText(getResources().getString(R.string.str_act_release_title_discount)+datas_sDiscount.get(pv_left.getSelected()));
				sDiscount = datas_discount.get(pv_left.getSelected()).getDiscountCoeff();
				break;
			case ITEM_DATE:
				// Only the date and its label change here; the leagues for the new date are not
				// reloaded in this branch.
				curDate = datas_dates.get(pv_left.getSelected());
				tv_content_date.setText(datas_dates.get(pv_left.getSelected()));
				break;
			case ITEM_PLAN:
				// 0：胜平负  1：让球胜平负
				if (pv_left.getSelected() == 0 && !supportSPF) {
					ToastUtils.show(mContext, "当前比赛不支持此玩法！");
					return;
				}
				planType = pv_left.getSelected();   // 玩法
				tv_content_plan_type.setText("当前玩法：" + datas_sPlan.get(pv_left.getSelected()));
				break;
			case ITEM_KIND:
				tv_content_kind.setText(datas_kinds.get(pv_left.getSelected()));
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化控件内容
	 */
	@Override
	protected void initData() {
		// Sets up the lists and labels, then picks one of three paths: no prefilled match fetches
		// dates and leagues, a "data" extra builds the match from it, and a "detail" extra
		// rebuilds it from the edited plan.
		title.setText(R.string.str_title_name_act_release_scheme);
		addTitleButton();
		// Created here, so readFile cannot be called before initData.
		sensitiveWordsList = new ArrayList<>();
		PopupTip.getInstance().init(mActivity);
		btn_bet_scheme.setText(R.string.str_btn_submit_scheme);
		btn_bet_scheme.setBackgroundResource(R.drawable.bg_btn_long_gray);
		ViewUtils.setVisible(pv_right, View.GONE);
		ViewUtils.setHintOrIgnore(tv_content_kind,R.string.str_act_release_title_kind);
		ViewUtils.setHintOrIgnore(tv_content_date, R.string.str_act_release_title_date);
		ViewUtils.setHintOrIgnore(tv_content_competition, R.string.str_act_release_title_competition);
		ViewUtils.setHintOrIgnore(tv_content_game, R.string.str_act_release_title_game);
		ViewUtils.setHintOrIgnore(tv_content_discount,R.string.str_act_release_title_discount);
		// Index 0 is the win/draw/lose kind and index 1 the Asian kind.
		datas_kinds.add(getString(R.string.str_betting_single));
		datas_kinds.add("亚盘");


		// Order must match planType: index 0 is plain and index 1 is handicap, and the ITEM_PLAN
		// branch of setTvContent uses the picker index as planType.
		datas_sPlan.add("胜平负");
		datas_sPlan.add("让球胜平负");

		tv_content_plan_type.setText("当前玩法：" + datas_sPlan.get(0));
		if (mLeastMatchInfo == null && mDetailInfo == null) {
			getListDates(); // 请求：比赛日期信息
		} else if(mLeastMatchInfo != null){
			Logger.info("22mLeastMatchInfo = 来自赛事方案");
			// GameInfo is an inner class, so it is created through a new ListGameInfo instance.
			curGameInfo = new ListGameInfo().new GameInfo();
			curGameInfo.setMatch_TIME(mLeastMatchInfo.getMatchTime());
			curGameInfo.setMatch_STATUS(mLeastMatchInfo.getMatchStatus());
			curGameInfo.setCc_ID(mLeastMatchInfo.getCcId());
			curGameInfo.setGuest_NAME_SIMPLY(mLeastMatchInfo.getGuestNameSimply());
			curGameInfo.setHost_NAME_SIMPLY(mLeastMatchInfo.getHostNameSimply());
			curGameInfo.setSpf_SP(mLeastMatchInfo.getSpfSp());
			curGameInfo.setRang_QIU_SP(mLeastMatchInfo.getRangQiuSp());
			curGameInfo.setPlay_ID(mLeastMatchInfo.getPlayId());
			curGameInfo.setRq(mLeastMatchInfo.getRq());
			curGameInfo.setRang_QIU(mLeastMatchInfo.getRangQiu());
			curGameInfo.setSheng_PING_FU(mLeastMatchInfo.getShengPingFu());
			curGameInfo.setMatch_ID(mLeastMatchInfo.getMatchId());
			curGameInfo.setAsian_sp(mLeastMatchInfo.getAsian_sp());

			if ("1".equals(codeSource)) {
				initRQSPFData(curGameInfo.getRq());
				// A Sheng_PING_FU of 0 means the match has no plain win/draw/lose, so the handicap
				// play is forced and the plain play is locked out.
				if (curGameInfo.getSheng_PING_FU() != 0) {//0：不能胜平负  其他：能胜平负
					tv_content_plan_type.setText("当前玩法：" + datas_sPlan.get(0));
					planType = 0;
				} else {
					supportSPF = false;
					tv_content_plan_type.setText("当前玩法：" + datas_sPlan.get(1));
					planType = 1;
				}
				if (planType == 0) {
					setGameResultNum(mLeastMatchInfo.getSpfSp());
				} else if (planType == 1) {
					setGameResultNum(mLeastMatchInfo.getRangQiuSp());
				}
			} else if ("2".equals(codeSource)) {
				initAsiaResult(mLeastMatchInfo.getAsian_sp(), mLeastMatchInfo.getRq());
			}
		} else if(mDetailInfo != null){
			// Only the first content entry of the edited plan is used, and its match status is
			// fixed at "0".
			curGameInfo = new ListGameInfo().new GameInfo();
			List<SchemeAthleticsDetailInfo.ContentInfo> contentInfo = mDetailInfo.getResult().getPlanInfo().getContentInfo();
			if (contentInfo.size() > 0) {
				SchemeAthleticsDetailInfo.ContentInfo firstContentInfo = contentInfo.get(0);
				curGameInfo.setMatch_TIME(firstContentInfo.getMatchTime());
				curGameInfo.setMatch_STATUS("0");
				curGameInfo.setCc_ID(firstContentInfo.getMatchesId());
				curGameInfo.setGuest_NAME_SIMPLY(firstContentInfo.getAwayName());
				curGameInfo.setHost_NAME_SIMPLY(firstContentInfo.getHomeName());
				curGameInfo.setSpf_SP(firstContentInfo.getOdds());
				curGameInfo.setRang_QIU_SP(firstContentInfo.getRqOdds());
				curGameInfo.setPlay_ID(firstContentInfo.getPlayId());
				curGameInfo.setRq(firstContentInfo.getRqs());
				curGameInfo.setMatch_ID(firstContentInfo.getMatch_id());
				if ("-201".equals(classCodeEdit)) {
					initRQSPFData(curGameInfo.getRq());
					// Without plain odds the edited plan falls back to the handicap play, as the
					// match path does.
					if (TextUtils.isEmpty(firstContentInfo.getOdds())) {
						supportSPF = false;
						tv_content_plan_type.setText("当前玩法：" + datas_sPlan.get(1));
						planType = 1;
					} else {
						tv_content_plan_type.setText("当前玩法：" + datas_sPlan.get(0));
						planType = 0;
					}
					if (planType == 0) {
						Logger.info("=========重新编辑，竞彩，胜平负");
						setGameResultNum(firstContentInfo.getOdds());
					} else if (planType == 1) {
						Logger.info("=========重新编辑，竞彩，让球胜平负");
						setGameResultNum(firstContentInfo.getRqOdds());
					}
				} else if ("202".equals(classCodeEdit)) {
					// Asian handicap lines are fetched by play id, since the detail object does
					// not carry them.
					getAsiaResultFromDetail(curGameInfo.getPlay_ID());
				}
			}
		}
		//获取价格列表和折扣列表
		getListPrice(source);
		getListDiscount();
	}

	@Override
	protected void initView() {
		// Looks up the views, then reads the intent extras that decide the kind and any prefilled
		// match. Later blocks overwrite earlier ones, so the order is: release counts, then
		// releaseAgain, then data, then detail, then dataEntity.
		title = findViewById(R.id.title_name_tv);
		// 第一部分：彩种、比赛日期、联赛选择、比赛选择
		initViewInclude();
		refundCheckBox = findViewById(R.id.ckbox_publish_refund);
		tv_content_kind = initIncludeTv(include_choose_lottery_kind,tv_content_kind);
		tv_content_date = initIncludeTv(include_choose_date,tv_content_date);
		tv_content_competition = initIncludeTv(include_choose_competition,tv_content_competition);
		tv_content_game = initIncludeTv(include_choose_game,tv_content_game);
		tv_content_plan_type = initIncludeTv(include_choose_plan_type,tv_content_plan_type);
		tv_content_price = initIncludeTv(include_choose_price,tv_content_price);
		tv_item_cur_price = include_choose_price.findViewById(R.id.tv_item_cur_price);
		tv_item_cur_price.setVisibility(View.VISIBLE);
		tv_content_discount = initIncludeTv(include_choose_discount,tv_content_discount);
		// 底部选择PickView和包含的控件
		tv_pv_cancel = include_pickerveiw.findViewById(R.id.tv_cancle);
		tv_pv_sure = include_pickerveiw.findViewById(R.id.tv_sure);
		pv_left = include_pickerveiw.findViewById(R.id.pv_left);
		pv_right = include_pickerveiw.findViewById(R.id.pv_right);
		ll_picker_views = include_pickerveiw.findViewById(R.id.ll_picker_views);
		// Gives the picker panel its own click handler, NoOpClickListener.
		ll_picker_views.setOnClickListener(new NoOpClickListener(this));
		// 发布按钮
		btn_bet_scheme = findViewById(R.id.btn_bet_scheme);
		// 第二部分
		rbtnGrop = include_playmethod_result.findViewById(R.id.rgro_recommend_playmethod);
		ll_plan = include_playmethod_result.findViewById(R.id.ll_plan);
		ll_plan.setVisibility(View.GONE);
		ckbox_gameresult_win = include_playmethod_result.findViewById(R.id.ckbox_gameresult_win);
		ckbox_gameresult_deuce = include_playmethod_result.findViewById(R.id.ckbox_gameresult_deuce);
		ckbox_gameresult_lost = include_playmethod_result.findViewById(R.id.ckbox_gameresult_lost);
		iv_toast = include_playmethod_result.findViewById(R.id.iv_toast);
		rbtn_spf = include_playmethod_result.findViewById(R.id.rbtn_playmethon_one);
		rbtn_spf_rq = include_playmethod_result.findViewById(R.id.rbtn_playmethon_two);
		// 第三部分
		edit_scheme_title = include_title_reason.findViewById(R.id.edit_item_schemetitle_content);
		// Lets a title of up to 20 characters wrap over more than one line.
		edit_scheme_title.setSingleLine(false);
		edit_recommend_reason = include_title_reason.findViewById(R.id.edit_item_reason_content);

		asiaCompanyTv = include_result_asia.findViewById(R.id.layout_asia_company);
		asiaWinOneRb = include_result_asia.findViewById(R.id.checkBox_asia_win_one);
		asiaWinTwoRb = include_result_asia.findViewById(R.id.checkBox_asia_win_two);
		asiaLoseOneRb = include_result_asia.findViewById(R.id.checkBox_asia_lose_one);
		asiaLoseTwoRb = include_result_asia.findViewById(R.id.checkBox_asia_lose_two);
		asiaWayOneTv = include_result_asia.findViewById(R.id.tv_asia_result_way_one);
		asiaWayTwoTv = include_result_asia.findViewById(R.id.tv_asia_result_way_two);
		asiaWayOneLayout = include_result_asia.findViewById(R.id.layout_asia_one);
		asiaWayTwoLayout = include_result_asia.findViewById(R.id.layout_asia_two);

		intent = getIntent();
		if(intent.hasExtra(KEY_BETTINGNUM)){
			releaseBettingNum = intent.getIntExtra(KEY_BETTINGNUM,0);
		}
		if(intent.hasExtra(KEY_ASIANUM)){
			releaseAsiaNmu = intent.getIntExtra(KEY_ASIANUM,0);
		}
		if(intent.hasExtra(CODE_SOURCE)){
			codeSource = intent.getStringExtra(CODE_SOURCE);
		}
		if(intent.hasExtra(KEY_AGAIN)){
			againSource = intent.getStringExtra(KEY_AGAIN);
		}
		Logger.info("发布类次数============releaseBettingNum = "+releaseBettingNum+",releaseAsiaNmu = "+releaseAsiaNmu);
		Logger.info("再发一场彩种类型 againSource = "+againSource);
		// Applies only to users whose session source is "1". Example: 3 earlier single releases
		// and 1 Asian one switch the screen to Asian. If both counts are 3 or more, the second
		// block runs last and leaves the single kind.
		if("1".equals(UserSession.getUserInfo(mContext).getSource())){
			if(releaseBettingNum>=3){
				tv_content_kind.setText("亚盘");
				source = "2";
				include_choose_plan_type.setVisibility(View.GONE);
				include_playmethod_result.setVisibility(View.GONE);
				include_result_asia.setVisibility(View.VISIBLE);
			}
			if(releaseAsiaNmu>=3){
				tv_content_kind.setText(getString(R.string.str_betting_single));
				source = "1";
				include_choose_plan_type.setVisibility(View.VISIBLE);
				include_playmethod_result.setVisibility(View.VISIBLE);
				include_result_asia.setVisibility(View.GONE);
			}
		}
		// An explicit "release again" kind overrides what the counts decided.
		if(!TextUtils.isEmpty(againSource)){
			if("1".equals(againSource)){
				tv_content_kind.setText(getString(R.string.str_betting_single));
				source = "1";
				include_choose_plan_type.setVisibility(View.VISIBLE);
				include_playmethod_result.setVisibility(View.VISIBLE);
				include_result_asia.setVisibility(View.GONE);
			}else if("2".equals(againSource)){
				tv_content_kind.setText("亚盘");
				source = "2";
				include_choose_plan_type.setVisibility(View.GONE);
				include_playmethod_result.setVisibility(View.GONE);
				include_result_asia.setVisibility(View.VISIBLE);
			}
		}
		// 赛事参数，来自赛事方案
		if (intent.hasExtra("data")) {
			mLeastMatchInfo = (LeastMatchListInfo.LeastMatchInfo) intent.getSerializableExtra("data");
			Logger.info("22竞彩发布 来自赛事方案 mLeastMatchInfo");
			// 1竞彩 2亚盘
			if ("1".equals(codeSource)) {
				tv_content_kind.setText(getString(R.string.str_betting_single));
				source = "1";
				include_choose_plan_type.setVisibility(View.VISIBLE);
				include_playmethod_result.setVisibility(View.VISIBLE);
				include_result_asia.setVisibility(View.GONE);
			}else if ("2".equals(codeSource)) {
				tv_content_kind.setText("亚盘");
				source = "2";
				include_choose_plan_type.setVisibility(View.GONE);
				include_playmethod_result.setVisibility(View.GONE);
				include_result_asia.setVisibility(View.VISIBLE);
			}
			tv_content_kind.setTextColor(getResources().getColor(R.color.color_tv_black_26));
			tv_content_date.setText(mLeastMatchInfo.getMatchTime());
			tv_content_date.setTextColor(getResources().getColor(R.color.color_tv_black_26));
			event = mLeastMatchInfo.getLeagueNameSimply();
			tv_content_competition.setText(event);
			tv_content_competition.setTextColor(getResources().getColor(R.color.color_tv_black_26));
			// Built in the same "ccId  host VS guest" shape as the picker's game label, but with a
			// literal "VS".
			match = mLeastMatchInfo.getCcId() +
					"  " + mLeastMatchInfo.getHostNameSimply() +
					"VS" + mLeastMatchInfo.getGuestNameSimply();
			tv_content_game.setText(match);
			tv_content_game.setTextColor(getResources().getColor(R.color.color_tv_black_26));
		}
		// 重新编辑此方案（二次编辑）   控件的相应设置
		if (intent.hasExtra("detail")) {
			mDetailInfo = (SchemeAthleticsDetailInfo) intent.getSerializableExtra("detail");
			Logger.info("33竞彩发布 重新编辑此方案 mDetailInfo");
			List<SchemeAthleticsDetailInfo.ContentInfo> contentInfo = mDetailInfo.getResult().getPlanInfo().getContentInfo();
			if (contentInfo.size() > 0) {
				SchemeAthleticsDetailInfo.ContentInfo firstContentInfo = contentInfo.get(0);
				classCodeEdit = mDetailInfo.getResult().getPlanInfo().getLotteryClassCode();
				Logger.info("重新编辑此方案 classCodeEdit = "+classCodeEdit);
				if ("-201".equals(classCodeEdit)) {
					tv_content_kind.setText(getString(R.string.str_betting_single));
					source = "1";
					include_choose_plan_type.setVisibility(View.VISIBLE);
					include_playmethod_result.setVisibility(View.VISIBLE);
					include_result_asia.setVisibility(View.GONE);
				}else if ("202".equals(classCodeEdit)) {
					tv_content_kind.setText("亚盘");
					source = "2";
					include_choose_plan_type.setVisibility(View.GONE);
					include_playmethod_result.setVisibility(View.GONE);
					include_result_asia.setVisibility(View.VISIBLE);
				}
				tv_content_kind.setTextColor(getResources().getColor(R.color.color_tv_black_26));
				tv_content_date.setText(firstContentInfo.getMatchTime());
				tv_content_date.setTextColor(getResources().getColor(R.color.color_tv_black_26));

				event = firstContentInfo.getLeagueName();
				tv_content_competition.setText(event);
				tv_content_competition.setTextColor(getResources().getColor(R.color.color_tv_black_26));
				match = firstContentInfo.getMatchesId() +
						"  " + firstContentInfo.getMatchesName();
				tv_content_game.setText(match);
				tv_content_game.setTextColor(getResources().getColor(R.color.color_tv_black_26));
			}


			// A free_status of 0 leaves the refund box unchecked; any other value checks it and
			// sends "1".
			if (mDetailInfo.getResult().getPlanInfo().getFree_status() == 0) {
				refundCheckBox.setChecked(false);
				freeStatus = "0";
			} else {
				refundCheckBox.setChecked(true);
				freeStatus = "1";
			}
		}
		// Fills only date, league and game from the first listed match, and does not change the
		// kind.
		if (intent.hasExtra("dataEntity")) {
			dataEntity = (BettingNewReleased.ResultEntity.DataEntity) intent.getSerializableExtra("dataEntity");
			Logger.info("44竞彩发布dataEntity = 什么情况走这里");
			BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity base = (BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity) dataEntity.getMatchsList().get(0);
			tv_content_date.setText(base.getMatchTime());
			tv_content_date.setTextColor(getResources().getColor(R.color.color_tv_black_26));

			event = base.getLeagueName();
			tv_content_competition.setText(event);
			tv_content_competition.setTextColor(getResources().getColor(R.color.color_tv_black_26));
			match = base.getMatchesId() +
					"  " + base.getMatchesName();
			tv_content_game.setText(match);
			tv_content_game.setTextColor(getResources().getColor(R.color.color_tv_black_26));
		}
	}

	/**
	 * 发布点击事件
	 */
	@Override
	public void onClick(View v) {
		// Validates the inputs for the current kind, then title and reason lengths, and sends only
		// when no release is already running.
		if (v.getId() == R.id.btn_bet_scheme) {
			if ("1".equals(source)) {
				if (isNullTvStr(tv_content_competition) ||
						isNullTvStr(tv_content_game) ||
						isNullTvStr(tv_content_discount) ||
						isNullTvStr(tv_content_price) ||
						isCheckboxCheck()) {
					ToastUtils.show(mContext,"有必选项未选！");
					return;
				}
				// 选择单场投注提示
				if (isCboxSure()) {
					ToastUtils.show(mContext, R.string.str_toast_choose_single_more);
					return;
				}
			}else if("2".equals(source)){
				if (isNullTvStr(tv_content_competition) ||
						isNullTvStr(tv_content_game) ||
						isNullTvStr(tv_content_discount) ||
						isNullTvStr(tv_content_price) ||
						isAsiaResultCheck()) {
					ToastUtils.show(mContext, "有必选项未选！");
					return;
				}
			}
			// 方案标题和推荐理由
			if (isNullEditStr(edit_scheme_title)) {
				ToastUtils.show(mContext, "方案标题不能为空！");
				return;
			} else if (edit_scheme_title.getText().length() > 20 || edit_scheme_title.getText().length() <= 0) {
				ToastUtils.show(mContext, "方案标题为20字以内！");
				return;
			}
			if (isNullEditStr(edit_recommend_reason)) {
				ToastUtils.show(mContext, "推荐理由不能为空！");
				return;
			} else if (edit_recommend_reason.getText().length() > 200 || edit_recommend_reason.getText().length() < 30) {
				ToastUtils.show(mContext, "推荐理由30~200字以内");
				return;
			}
			if (isReleaseing()) {
				ToastUtils.show(mContext, R.string.str_toast_release_scheme_doing);
			} else {
				// The guard is raised before the wait dialog and the request.
				setIsReleaseing(true);
				startLogoWaitDialog();
				releaseAthleticsScheme(UserSession.getUserInfo(mContext).getExpertsname(),sDiscount,sPrice);
			}
		}
	}

	/**
	 * Reads the raw words resource as UTF-8, one entry per line, into sensitiveWordsList, so it
	 * needs initData to have created that list.
	 */
	public void readFile() {
		InputStream inputStream=getResources().openRawResource(R.raw.words);
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"utf-8"));
		} catch (UnsupportedEncodingException e) {
			Log.e("debug", e.toString());
		}
		String line = "";
		try {
			while ((line=bufferedReader.readLine())!=null) {
				sensitiveWordsList.add(line);
			}
			bufferedReader.close();
			inputStream.close();
		} catch (IOException e) {
			Log.i("info", "解析字符错误");
		}
	}

	public void setAsiaLoseOne(boolean asiaLoseOne) {
		this.asiaLoseOne = asiaLoseOne;
	}

	public void setAsiaLoseTwo(boolean asiaLoseTwo) {
		this.asiaLoseTwo = asiaLoseTwo;
	}

	public void setAsiaWinOne(boolean asiaWinOne) {
		this.asiaWinOne = asiaWinOne;
	}

	public void setAsiaWinTwo(boolean asiaWinTwo) {
		this.asiaWinTwo = asiaWinTwo;
	}

	@Override
	protected int setContentView() {
		return R.layout.act_release_athletics;
	}

	public void setIsEditReason(boolean isEditReason) {
		this.isEditReason = isEditReason;
	}

	public void setIsEditTitle(boolean isEditTitle) {
		this.isEditTitle = isEditTitle;
	}

	public void setIsReleaseing(boolean isReleaseing) {
		this.isReleaseing = isReleaseing;
	}

	/**
	 * 注册监听
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void setListener() {
		// Kind, league, game and date rows are clickable only when no match or plan was passed in,
		// so a prefilled match cannot be changed; play type, price and discount stay clickable in
		// every case.
		if (!intent.hasExtra("data") && !intent.hasExtra("dataEntity")  && !intent.hasExtra("detail")) {
			include_choose_lottery_kind.setOnClickListener(onClickListener);
			include_choose_competition.setOnClickListener(onClickListener);
			include_choose_game.setOnClickListener(onClickListener);
			include_choose_date.setOnClickListener(onClickListener);
		}
		include_choose_plan_type.setOnClickListener(onClickListener);
		include_choose_price.setOnClickListener(onClickListener);
		include_choose_discount.setOnClickListener(onClickListener);
		tv_pv_cancel.setOnClickListener(onClickListener);
		tv_pv_sure.setOnClickListener(onClickListener);
		iv_toast.setOnClickListener(onClickListener);

		pv_left.setOnItemSelectedListener(onItemSelectListener);
		rbtnGrop.setOnCheckedChangeListener(onCheckedChangeListener);
		ckbox_gameresult_win.setOnCheckedChangeListener(onCheckedChangeListenerCheckBox);
		ckbox_gameresult_deuce.setOnCheckedChangeListener(onCheckedChangeListenerCheckBox);
		ckbox_gameresult_lost.setOnCheckedChangeListener(onCheckedChangeListenerCheckBox);
		refundCheckBox.setOnCheckedChangeListener(onCheckedChangeListenerCheckBox);
		// Same limits as the checks in onClick: a title of up to 20 characters and a reason of 30
		// to 200.
		edit_scheme_title.addTextChangedListener(new LengthLimitTextWatcher(this, 20));
		edit_recommend_reason.addTextChangedListener(new LengthLimitTextWatcher(this, 200, 30));
		asiaWinOneRb.setOnClickListener(onClickListener);
		asiaWinTwoRb.setOnClickListener(onClickListener);
		asiaLoseOneRb.setOnClickListener(onClickListener);
		asiaLoseTwoRb.setOnClickListener(onClickListener);
	}

	/**
	 * Field initialisers run when the activity object is built, so these listeners already exist
	 * when setListener registers them.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListenerCheckBox = new GameResultCheckListener(this);
	private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new PlayMethodCheckListener(this);
	private IndexedValueListener onItemSelectListener = new PvSelectListener(this);
	View.OnClickListener onClickListener = new ReleaseClickHandler(this);
}
