/*
 * Shows one expert's detail page: profile, win rates, week and month rankings, a league histogram,
 * newest and historical plans and the last-ten record, with a follow toggle and two lottery tabs.
 * initView reads the expert, login user, order and lottery code from the launching intent and
 * finds the views; initData uses those views to build the API client, mark the tab for the current
 * code, send the detail request and set up the ranking adapters. Requests go through ApiClient
 * with callbacks that are handed this activity, and bindExpertData fills the page from
 * bettingDetailBean. Switching tabs clears orderId and reloads for the new code, while focused and
 * focusing carry the follow state between clicks and requests. EventBus, registered in onCreate
 * and removed in onDestroy, delivers the line count that decides whether the introduction can be
 * expanded.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.TextLineCounter;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;
import com.pridavio.expert.recommend.app.view.HistogramView;
import com.pridavio.expert.recommend.app.view.ListViewForScrollView;
import com.pridavio.expert.recommend.app.view.PayDialog;
import com.pridavio.expert.recommend.app.view.AgreementPayDialog;
import com.pridavio.expert.recommend.app.view.ShareDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专业的详情页面
 */
public class ProfessorDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iconImage;
    private TextView nameText;
    private TextView guessText;
    private TextView allRecommendText;
    private TextView monthWinText;
    private TextView weekWinText;
    TextView attentionText;
    private TextView describeText;
    private TextView historyText;
    private TextView introText;
    private TextView openIntroText;
    private ListView historyList;
    private ListView newRecommendList;
    private TextView titleName;
    private ScrollView scrollView;

    private ImageView vipImage;
    ImageView attentionImage;
    private ImageView noRecommendImage;
    private ImageView recommendArrow;
    private ImageView honorArrow;
    private ImageView winArrow;
    private ImageView historyArrow;
    private RelativeLayout newRecommendLayout;
    private LinearLayout starLayout;
    private LinearLayout recommendArrowLayout;
    private LinearLayout honorArrowLayout;
    private LinearLayout winArrowLayout;
    private LinearLayout historyArrowLayout;
    private LinearLayout attentionLayout;
    private LinearLayout honorLayout;
    private LinearLayout winRecommendLayout;
    private LinearLayout honorTitleLayout;
    private RelativeLayout includeLayout;
    private View viewTwo;
    private View honorLine;

    private HistogramView histogram;

    /**
     * Holds the last intent built by openSchemeDetail; each call replaces it.
     */
    private Intent schemeIntent;
    private TextView historyContent;//近十场

    //排行榜
    private ListViewForScrollView rankNameList;
    private ListViewForScrollView rankWeekList;
    private ListViewForScrollView rankMonthList;
    private List<String> weekRanks;
    private List<String> monthRanks;
    private RankingAdapter weekAdapter;
    private RankingAdapter monthAdapter;

    private ApiClient expertApi;

    // 竞彩和亚盘切换 control TextView
    ShareDialog bettingLayoutHelper;
    private LinearLayout bettingDetailLayout;
    private TextView bettingTab;
    private TextView asiaTab;
    private View bettingIndicator;
    private View asiaIndicator;

    String expertName; //专家名字
    String expertClassCode; //专家类型
    String loginUserName; //登陆用户的账号
    /**
     * Set by bindExpertData from the latest response and null until the first response is bound.
     */
    BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity expertBaseInfo; //竞彩专家详情
    /**
     * Starts as an empty bean; bindExpertData reads its result, so it must hold a response before
     * that call.
     */
    BettingExpertDetailBean bettingDetailBean = new BettingExpertDetailBean();
    /**
     * Sent as erAgintOrderId with every detail request; a tab switch resets it to an empty string.
     */
    private String orderId = "";
    /**
     * Sent as the detail request's type; stays "0" unless the launching intent carries a "type"
     * extra.
     */
    private String type = "0";
    PayDialog payDialog;//支付对话框
    AgreementPayDialog loadingDialog;
    String userValidFee;
    String payPrice;
    private UserBaseInfo.UserInfo userInfo;
    boolean focused = false;//是否关注 false 未关注
    boolean focusing = false;//是否在操作关注
    private boolean introExpanded = false; // 简介是否已展开

    private String backType = "";

    /**
     * Holds only the newest plans that have at least one match; bindExpertData clears and refills
     * it and hands this same list to the new-plan adapter.
     */
    private List<BettingExpertDetailBean.ResultEntity.NewPlanListEntity> newPlanList = new ArrayList<>();

    //彩种分类标识 lotteryExpert.lottery class code
    String lotteryClassCode = "-201";

    // 从指定位置到末尾的文字上色
    final SpannableStringBuilder buildColoredText(String content, int start) {
        // The span runs from start to the end of content, so start must lie between 0 and the
        // length. Example: "总推荐数  12" with start 6 colors only "12", since the label and its two
        // spaces take six characters.
        SpannableStringBuilder colors = new SpannableStringBuilder(content);
        int color = getResources().getColor(R.color.color_tv_red87);
        colors.setSpan( new ForegroundColorSpan(color), start, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colors;
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        final ImageView return_iv = (ImageView) findViewById(R.id.title_return_iv);
        final ImageView share_iv = (ImageView) findViewById(R.id.title_share_iv);
        // The share icon is made visible only when the package name differs from all three
        // configured package names; otherwise it keeps the visibility set in the layout.
        if (!getString(R.string.str_packageName_win).equals(getPackageName()) &&
                !getString(R.string.str_packageName_forecast).equals(getPackageName()) && !getString(R.string.str_packageName_know).equals(getPackageName())) {
            share_iv.setVisibility(View.VISIBLE);
        }
        return_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ShareDialog built in initView over the betting detail layout and the
                // scroll view.
                bettingLayoutHelper.show();
            }
        });
    }

    // 切换选项卡
    private void switchTab(TextView active, View activeIndicator, TextView inactive, View inactiveIndicator ) {
        // Only text colors and indicator visibility change here; callers set lotteryClassCode and
        // start the reload themselves.
        active.setTextColor(getResources().getColor(R.color.color_text_blue));
        activeIndicator.setVisibility(View.VISIBLE);
        inactive.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        inactiveIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * 查登录用户信息
     * @param userName
     */
    final void loadLoginUserInfo(String userName) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loginUserName", userName);
        // Handling of the reply is left to ProfessorDetailMoneyCallback, which is given this
        // activity.
        expertApi.requestData("expertService,getLoginUserInfo", params, new ProfessorDetailMoneyCallback(this));
    }

    /**
     * 跳转到方案详情页面
     * @param result
     */
    final void openSchemeDetail(String result) {
        schemeIntent = new Intent(mContext, SchemeDetailsActivity.class);
        // Maps the lottery code to the lottery_type extra: "-201" gives 0 and "202" gives 5. Any
        // other code sends no lottery_type at all.
        if("-201".equals(lotteryClassCode)){
            schemeIntent.putExtra("lottery_type",0);
        }else if("202".equals(lotteryClassCode)){
            schemeIntent.putExtra("lottery_type",5);
        }
        schemeIntent.putExtra("scheme_id", result);
        startActivity(schemeIntent);
    }

    /**
     * 购买方案
     *
     * @param loginUserName
     * @param orderId
     */
    final void buyPlan(String loginUserName, String orderId, final String lotteryClassCode) {
        // Builds the purchase request with fixed orderSource and clientType values and the app
        // version name. The callback gets the user, code and order id passed in, not the fields,
        // so a later tab switch does not change what it holds.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loginUserName", loginUserName);
        params.put("erAgintOrderId", orderId);
        params.put("orderSource", "10001000");
        params.put("clientType", "1");
        params.put("publishVersion", UserSession.getVersionName(mContext));
        params.put("lotteryClassCode", lotteryClassCode);
        expertApi.requestData("commonExpertService,buyPlan", params, new ProjectBuyCallback(this, loginUserName, lotteryClassCode, orderId));

    }

    /**
     * 获取竞彩专家详情
     * @param expertsName 专家名字
     * @param expertsClassCode 专家类型
     * @param loginUserName 登陆用户的账号
     */
    void loadExpertInfo(String expertsName, String expertsClassCode, String loginUserName, final String lotteryClassCode) {
        // The wait dialog is shown before sending, and nothing in this method closes it.
        startLogoWaitDialog();
        Map params = new HashMap<String, Object>();
        params.put("expertsName", expertsName);
        params.put("expertsClassCode", expertsClassCode);
        params.put("loginUserName", loginUserName);
        // orderId and type come from fields rather than parameters, so they carry the intent
        // values or the reset done by a tab switch.
        params.put("erAgintOrderId", orderId);
        params.put("type", type);
        params.put("lotteryClassCode", lotteryClassCode);
        Logger.info("竞彩专家详情lotteryClassCode = " + lotteryClassCode + ",params = " + params.toString());
        expertApi.requestData("expertService,getExpertInfo", params, new ProfessorDetailDataCallback(this, lotteryClassCode));
    }

    /**
     * 关注专家
     */
    private void focusExpert() {
        // focusing blocks a second follow or unfollow request while one is outstanding. Nothing in
        // this class sets it back to false, so until something does, later taps send nothing.
        if (!focusing) {
            focusing = true;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("expertName", expertName);
            // The class code sent is the fixed "001", not expertClassCode from the intent.
            params.put("expertClassCode", "001");
            // The user name comes from the saved session's experts name, while onClick checks the
            // cached user_info object before either focus method runs.
            params.put("userName", UserSession.getUserInfo(this).getExpertsname());
            expertApi.requestData("zjtjIndexService,focusExpert", params, new ProfessorDetailFollowCallback(this));
        }

    }

    /**
     * 取消关注专家
     */
    private void cancelFocusExpert() {
        // Same guard and parameters as focusExpert; only the service name and callback differ.
        if (!focusing) {
            focusing = true;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("expertName", expertName);
            params.put("expertClassCode", "001");
            params.put("userName", UserSession.getUserInfo(this).getExpertsname());
            expertApi.requestData("zjtjIndexService,cancelFocusExpert", params, new ProfessorDetailUnfollowCallback(this));
        }

    }

    /**
     * 未支付弹框
     */
    final void showNotPayDialog() {
        // Only the left button stays visible: the content view and right button are hidden, so
        // their texts are set but not shown. payDialog is created in initData, which must have run
        // first.
        payDialog.setLeftText(res.getString(R.string.str_dia_not_pay));
        payDialog.setContent(res.getString(R.string.str_dia_not_pay));
        payDialog.getContentView().setVisibility(View.GONE);
        payDialog.getLeftButton().setVisibility(View.VISIBLE);
        payDialog.getRightButton().setVisibility(View.GONE);
        payDialog.setRightText(res.getString(R.string.str_dia_not_pay));
        payDialog.setCallback(new RechargeDialogListener(this));
        payDialog.show();
    }

    /**
     * 根据竞彩专家详情填充数据
     *
     */
    final void bindExpertData(String lotteryClassCode) {
        // 清空旧数据
        historyContent.setText("");
        // Clearing first keeps repeated binds, such as after a tab switch, from stacking old plans
        // and ranks. weekRanks and monthRanks are created in initData, so it must have run.
        newPlanList.clear();
        weekRanks.clear();
        monthRanks.clear();

        expertBaseInfo = bettingDetailBean.getResult().getExpertBaseInfo();
        nameText.setText(expertBaseInfo.getExpertsNickName());
        // Source "0" shows the V mark and hides the honor section, its title and its divider; any
        // other source shows all three.
        if(expertBaseInfo.getSource().equals("0")){
            vipImage.setVisibility(View.VISIBLE);
            honorLayout.setVisibility(View.GONE);
            honorTitleLayout.setVisibility(View.GONE);
            honorLine.setVisibility(View.GONE);
        }else{
            honorLayout.setVisibility(View.VISIBLE);
            honorTitleLayout.setVisibility(View.VISIBLE);
            honorLine.setVisibility(View.VISIBLE);
        }
        // Only turns the followed state on: any status other than "0" marks the expert followed,
        // while "0" leaves focused and the follow view as they were.
        if(!"0".equals(expertBaseInfo.getFocusStatus())){
            focused = true;
            attentionText.setText(R.string.str_have_focus);
            attentionText.setTextColor(Color.RED);
            attentionImage.setImageResource(R.drawable.icon_expert_attention);
        }
        // The start indexes match the label lengths: "总推荐数" plus two spaces is 6, and "周胜率" or
        // "月胜率" plus two spaces is 5, so only the number and the percent sign turn red.
        allRecommendText.setText(buildColoredText("总推荐数  " + expertBaseInfo.getTotalRecommend(), 6));
        weekWinText.setText(buildColoredText("周胜率  " + expertBaseInfo.getWeekRate() + "%", 5));
        monthWinText.setText(buildColoredText("月胜率  " + expertBaseInfo.getMonthRate() + "%", 5));
        // Each list gets three rows in the order of the rank names in initData: hit rate, reward
        // rate, then heat.
        weekRanks.add("周榜：" + formatRank(expertBaseInfo.getHitRateWeekRank()));
        weekRanks.add("周榜：" + formatRank(expertBaseInfo.getRewardRateWeekRank()));
        weekRanks.add("周榜：" + formatRank(expertBaseInfo.getHeatWeekRank()));
        weekAdapter.notifyDataSetChanged();
        monthRanks.add("月榜：" + formatRank(expertBaseInfo.getHitRateMonthRank()));
        monthRanks.add("月榜：" + formatRank(expertBaseInfo.getRewardRateMonthRank()));
        monthRanks.add("月榜：" + formatRank(expertBaseInfo.getHeatMonthRank()));
        monthAdapter.notifyDataSetChanged();


        List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> leagueMatchList = expertBaseInfo.getLeagueMatch();
        // The histogram gets the league list and is redrawn at once through invalidate.
        histogram.setData(leagueMatchList);
        histogram.invalidate();
        introText.setText(expertBaseInfo.getExpertsIntroduction());
        // The TextLineCounter is created with the intro view and text and not kept;
        // onEventMainThread later reads its static getLineCount.
        new TextLineCounter(introText, expertBaseInfo.getExpertsIntroduction());

        // Loads the head portrait center-cropped and then circle-cropped, showing the placeholder
        // until it arrives and caching it on disk.
        Glide.with(mContext).load(expertBaseInfo.getHeadPortrait()).centerCrop().placeholder(R.drawable.user_img_bg).transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)}).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(iconImage);
        // A new history adapter is built on every bind from the response's history list.
        HistoryPlanAdapter historyPlanAdapter = new HistoryPlanAdapter(this, mContext, bettingDetailBean.getResult().getHistoryPlanList());
        historyList.setAdapter(historyPlanAdapter);
        historyPlanAdapter.notifyDataSetChanged();

        Logger.info("详情最新推荐--lotteryClassCode = " + lotteryClassCode + ",size = " + bettingDetailBean.getResult().getNewPlanList().size());
        //最新推荐
        if (bettingDetailBean.getResult().getNewPlanList().size() > 0) {
            newRecommendList.setVisibility(View.VISIBLE);
            noRecommendImage.setVisibility(View.GONE);
            for (int i = 0; i < bettingDetailBean.getResult().getNewPlanList().size(); i++) {
                // Plans with a null or empty match list are removed from the response list itself;
                // stepping i back makes the item that moved into slot i get checked next. Example:
                // [A, B empty, C] adds A, removes B and drops i to 0, then checks C at index 1.
                if(bettingDetailBean.getResult().getNewPlanList().get(i).getMatchs() != null && bettingDetailBean.getResult().getNewPlanList().get(i).getMatchs().size() !=0){
                    newPlanList.add(bettingDetailBean.getResult().getNewPlanList().get(i));
                }else{
                    bettingDetailBean.getResult().getNewPlanList().remove(i);
                    i--;
                }
            }
            NewPlanAdapter newPlanAdapter = new NewPlanAdapter(this, mContext, newPlanList, lotteryClassCode);
            newRecommendList.setAdapter(newPlanAdapter);
            newPlanAdapter.notifyDataSetChanged();
        } else {
            newRecommendList.setVisibility(View.GONE);
            noRecommendImage.setVisibility(View.VISIBLE);
        }
        //近十场战绩
        BettingExpertDetailBean.ResultEntity.LeastTenInfoEntity tenInfoEntity = bettingDetailBean.getResult().getLeastTenInfo();
        // A total of "0" leaves the record blank, and since the text was cleared at the top, no
        // old line stays. The rate is a fraction scaled by 100 to two decimals: total "10", hits
        // "6", rate "0.6" gives "近10场10发6中，胜率60.00%".
        if(!tenInfoEntity.getTenTotalNum().equals("0")) {
            historyContent.setText("近10场" + tenInfoEntity.getTenTotalNum() + "发" + tenInfoEntity.getTenHitNum() + "中，胜率" + String.format("%.2f",Float.parseFloat(tenInfoEntity.getTenHitRate())*100) + "%");
        }
    }

    /**格式化周榜月榜数据结果
     * @param str
     * @return
     */
    private String formatRank(String str){
        // Only non-empty, all-digit strings are parsed, so signs, decimals, null or empty text
        // give "--".
        if(!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)){
            int value = Integer.parseInt(str);
            // Ranks 1 to 50 are shown as numbers: "007" becomes "7", while "0" or "51" become
            // "--".
            if (value <= 50 && value > 0) { //排名大于50 或不是大于0 显示--
                return String.valueOf(value);
            }
        }
        return "--";
    }

    @Override
    protected void initData() {
        // expertApi is created here, so no request method can run before initData.
        expertApi = new ApiClient(mContext);

        // Marks the tab for the intent's lottery code; any other code, including null when the
        // extra is missing, leaves both tabs unmarked.
        if("-201".equals(lotteryClassCode)){
            switchTab(bettingTab, bettingIndicator, asiaTab, asiaIndicator);
        }else if("202".equals(lotteryClassCode)){
            switchTab(asiaTab, asiaIndicator, bettingTab, bettingIndicator);
        }

        // The detail request goes out before the dialogs and ranking lists below are created.
        loadExpertInfo(expertName, expertClassCode, loginUserName, lotteryClassCode);
        titleName.setText(R.string.str_act_prodetail_title_name);
        initTitleBar();
        scrollView.smoothScrollTo(0, 0);
        loadingDialog = new AgreementPayDialog(this);
        payDialog = new PayDialog(this);

        // 榜单列表
        List<String> rankNameTexts = new ArrayList<String>();
        rankNameTexts.add("命中率排行");
        rankNameTexts.add("回报率排行");
        rankNameTexts.add("人气度排行");

        // The week and month lists start empty and are filled by bindExpertData; the name list is
        // fixed at three entries in the same order as those rows.
        weekRanks = new ArrayList<String>();
        weekAdapter = new RankingAdapter(this, weekRanks, true, 3);
        monthRanks = new ArrayList<String>();
        monthAdapter = new RankingAdapter(this, monthRanks, true,3);

        rankNameList.setAdapter(new RankingAdapter(this, rankNameTexts, false,0));
        rankWeekList.setAdapter(weekAdapter);
        rankMonthList.setAdapter(monthAdapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_professor_detail;
    }

    @Override
    protected void initView() {
        //登录用户的信息
        userInfo = UserSession.getUserInfo(mContext);
        // All launch parameters come from intent extras, and getStringExtra returns null for a
        // missing one, so orderId, backType and lotteryClassCode can end up null, overwriting
        // their defaults.
        expertName = getIntent().getStringExtra("expertsName");
        expertClassCode = getIntent().getStringExtra("expertsClassCode");
        loginUserName = getIntent().getStringExtra("loginUserName");
        orderId = getIntent().getStringExtra("orderId");
        backType = getIntent().getStringExtra("back_type");

        // type is replaced only when the extra exists, so its "0" default survives otherwise.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        lotteryClassCode = getIntent().getStringExtra("lotteryClassCode");
        Logger.info("详情接到的lotteryClassCode = " + lotteryClassCode);
        iconImage = (ImageView) findViewById(R.id.iv_act_prodetail_icon);
        iconImage.setFocusable(true);
        iconImage.setFocusableInTouchMode(true);
        iconImage.requestFocus();
        nameText = (TextView) findViewById(R.id.tv_act_professor_name);
        guessText = (TextView) findViewById(R.id.tv_act_professor_guess);
        introText = (TextView) findViewById(R.id.tv_simple_introduction);
        openIntroText = (TextView) findViewById(R.id.tv_open_introduction);
        allRecommendText = (TextView) findViewById(R.id.tv_all_recommend);
        monthWinText = (TextView) findViewById(R.id.tv_month_win);
        weekWinText = (TextView) findViewById(R.id.tv_week_win);
        attentionText = (TextView) findViewById(R.id.tv_attention);
        describeText = (TextView) findViewById(R.id.tv_act_professor_describe);
        noRecommendImage = (ImageView) findViewById(R.id.iv_act_prodetail_norecomment);
        attentionImage = (ImageView) findViewById(R.id.iv_attention);
        recommendArrow = (ImageView)findViewById(R.id.iv_arrow_recommend);
        honorArrow = (ImageView)findViewById(R.id.iv_arrow_honor);
        winArrow = (ImageView)findViewById(R.id.iv_arrow_win);
        historyArrow = (ImageView)findViewById(R.id.iv_arrow_history);

        includeLayout = (RelativeLayout)findViewById(R.id.include);
        newRecommendLayout = (RelativeLayout)findViewById(R.id.rl_new_recommend);
        viewTwo = findViewById(R.id.view_two);
        honorLine = findViewById(R.id.view_honor_line);
        historyText = (TextView) findViewById(R.id.tv_act_prodetail_history);
        historyList = (ListView) findViewById(R.id.lv_act_prodetail);

        titleName = (TextView) findViewById(R.id.title_name_tv);
        scrollView = (ScrollView) findViewById(R.id.sv_container);
        starLayout = (LinearLayout)findViewById(R.id.ll_star);
        recommendArrowLayout = (LinearLayout)findViewById(R.id.ll_recommend_arrow);
        honorArrowLayout = (LinearLayout)findViewById(R.id.ll_honor_arrow);
        winArrowLayout = (LinearLayout)findViewById(R.id.ll_win_recommend_arrow);
        historyArrowLayout = (LinearLayout)findViewById(R.id.ll_history_recommend_arrow);
        attentionLayout =  (LinearLayout)findViewById(R.id.ll_attention);
        honorLayout = (LinearLayout)findViewById(R.id.ll_honor);
        winRecommendLayout = (LinearLayout)findViewById(R.id.ll_recommend_win);
        honorTitleLayout = (LinearLayout)findViewById(R.id.ll_honor_title);
        newRecommendList = (ListView) findViewById(R.id.lv_new_recomment);

        vipImage = (ImageView)findViewById(R.id.iv_v);
        histogram = (HistogramView)findViewById(R.id.view_histogram);
        historyContent = (TextView)findViewById(R.id.tv_act_prodetail_history_content);


        rankNameList = (ListViewForScrollView) findViewById(R.id.lv_ranking_name);
        rankWeekList = (ListViewForScrollView) findViewById(R.id.lv_ranking_week);
        rankMonthList = (ListViewForScrollView) findViewById(R.id.lv_ranking_month);

        // The four arrow rows, the follow row and the expand link all go to this activity's
        // onClick.
        recommendArrowLayout.setOnClickListener(this);
        honorArrowLayout.setOnClickListener(this);
        winArrowLayout.setOnClickListener(this);
        historyArrowLayout.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
        openIntroText.setOnClickListener(this);


        // 竞彩和亚盘切换
        bettingDetailLayout = (LinearLayout)findViewById(R.id.betting_detail_linearLayout);
        // This ShareDialog is built over the betting detail layout and the scroll view, and it is
        // what the title bar's share icon shows.
        bettingLayoutHelper = new ShareDialog(mActivity, bettingDetailLayout, scrollView);
        bettingTab = (TextView) findViewById(R.id.three_personal_title_betting_tv);
        asiaTab = (TextView) findViewById(R.id.three_personal_title_asia_tv);
        bettingIndicator = findViewById(R.id.three_personal_title_betting_indicator);
        asiaIndicator = findViewById(R.id.three_personal_title_asia_indicator);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 51 is kept, by passing the returned intent to
        // UserSession.saveUserInfo; other results get no handling beyond the base class.
        if (resultCode == RESULT_OK && requestCode == 51) {
            UserSession.saveUserInfo(this, data);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onBackPressed() {
        // Backing out always reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each arrow row toggles its section between VISIBLE and GONE and flips its arrow, up when
        // open and down when closed. A section that is INVISIBLE counts as closed and gets opened.
        if(v.getId() == R.id.ll_recommend_arrow){
            if(newRecommendLayout.getVisibility() == View.VISIBLE){
                recommendArrow.setImageResource(R.drawable.icon_arraw_down);
                newRecommendLayout.setVisibility(View.GONE);
            }else{
                recommendArrow.setImageResource(R.drawable.icon_arraw_up);
                newRecommendLayout.setVisibility(View.VISIBLE);
            }
        }else if(v.getId() == R.id.ll_honor_arrow){
            if(honorLayout.getVisibility() == View.VISIBLE){
                honorLayout.setVisibility(View.GONE);
                honorArrow.setImageResource(R.drawable.icon_arraw_down);
            }else{
                honorArrow.setImageResource(R.drawable.icon_arraw_up);
                honorLayout.setVisibility(View.VISIBLE);
            }
        }else if(v.getId() == R.id.ll_win_recommend_arrow){
            if(winRecommendLayout.getVisibility() == View.VISIBLE){
                winArrow.setImageResource(R.drawable.icon_arraw_down);
                winRecommendLayout.setVisibility(View.GONE);
            }else{
                winArrow.setImageResource(R.drawable.icon_arraw_up);
                winRecommendLayout.setVisibility(View.VISIBLE);
            }
        }else if(v.getId() == R.id.ll_history_recommend_arrow){
            if(historyList.getVisibility() == View.VISIBLE){
                historyArrow.setImageResource(R.drawable.icon_arraw_down);
                historyList.setVisibility(View.GONE);
            }else{
                historyArrow.setImageResource(R.drawable.icon_arraw_up);
                historyList.setVisibility(View.VISIBLE);
            }
        }else if(v.getId() == R.id.ll_attention){
            // Login is checked against the cached user_info object; with no cached user or an
            // empty experts name, the login page opens instead of a request.
            UserBaseInfo.UserInfo userInfo = (UserBaseInfo.UserInfo) mACache.getAsObject("user_info");
            if (userInfo == null || TextUtils.isEmpty(userInfo.getExpertsname())) {
                UserSession.navigateToLogin(ProfessorDetailActivity.this);
            } else {
                // focused picks the request: unfollow when already followed, follow otherwise.
                if (focused) {
                    cancelFocusExpert();
                }else{
                    focusExpert();
                }
            }
        }else if(v.getId() == R.id.tv_open_introduction){
            introText.getLineCount();
            // Expanding raises the limit to 20 lines, not to unlimited; collapsing returns to 2,
            // the same threshold onEventMainThread uses to show this link.
            if(!introExpanded){
                introText.setMaxLines(20);
                openIntroText.setText("收起");
                introExpanded = true;
            }else{
                introText.setMaxLines(2);
                openIntroText.setText("展开");
                introExpanded = false;
            }
        } else if (v.getId() == R.id.three_personal_title_betting) {
            switchTab(bettingTab, bettingIndicator, asiaTab, asiaIndicator);
            // A tab switch clears orderId and reloads the whole page for the chosen code;
            // bindExpertData clears the old lists before refilling them.
            lotteryClassCode = "-201";
            orderId="";
            loadExpertInfo(expertName, expertClassCode, loginUserName, lotteryClassCode);
        } else if (v.getId() == R.id.three_personal_title_asia) {
            switchTab(asiaTab, asiaIndicator, bettingTab, bettingIndicator);
            lotteryClassCode = "202";
            orderId="";
            loadExpertInfo(expertName, expertClassCode, loginUserName, lotteryClassCode);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; while registered, onEventMainThread
        // receives String events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles String events on the main thread, acting only on "lineCount". The expand link shows
     * when TextLineCounter reports more than two lines, matching the two-line collapsed view, and
     * hides otherwise.
     */
    public void onEventMainThread(String message){
        if ("lineCount".equals(message)){
            if (TextLineCounter.getLineCount() > 2) {
                openIntroText.setVisibility(View.VISIBLE);
            }else {
                openIntroText.setVisibility(View.GONE);
            }
        }
    }

}
