/*
 * Shows the details of one expert scheme for the lottery type given in the launching intent. Types
 * 0 and 5 use match layouts and types 1 to 4 use the number-lottery layout. initView reads the
 * intent extras and binds the views of the chosen layout. initData then either checks the publish
 * state or sends a getPlanInfo request, handing this activity to a callback object, and
 * showPlanDetails fills the layout from a parsed plan. The match fillers mark the picked outcome
 * and, once a result exists, the actual outcome, and hide the bet button when the close time is
 * not after the server time; the bet button leads to editing, a download prompt or a betting
 * screen.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SchemeNumberFormAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.SchemeAthleticsDetailInfo;
import com.pridavio.expert.recommend.app.model.SchemeNumberDetailInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;
import com.pridavio.expert.recommend.app.util.DensityUtil;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.StringUtils;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.GotoDownloadDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * [方案详情页]
 */

public class SchemeDetailsActivity extends BaseActivity {

    /**
     * Header title; initData sets its text, so initView must have bound it first.
     */
    private TextView titleNameText;

    /**
     * Scrolled back to the top when the number layout is shown.
     */
    private ScrollView scrollView;
    /**
     * Include holding the avatar, name, level label and verify badge; the fields at 57 to 60 are
     * looked up inside it.
     */
    private View userInfoView;
    /**
     * Layout for type 5, bound and made visible only by initAthleticsViews.
     */
    private View asiaView;
    /**
     * Include for type 0; its children are looked up inside it by bindAthleticsViews.
     */
    private View athleticsView;
    /**
     * Include for types 1 to 4; its children are looked up inside it by initNumberViews.
     */
    private View numberView;
    /**
     * Shown together with notPassText only when schemeType is "3" and closeStatus is "1".
     */
    private LinearLayout notPassLayout;
    private TextView notPassText;
    /**
     * Include whose tv_content child holds the recommendation explanation; the match layouts add
     * 10dp of top padding to it.
     */
    private View recommendReasonView;
    private TextView recommendExplainText;
    /**
     * Include that shares the tv_title and tv_content ids with other includes, so its children
     * must be looked up inside it.
     */
    private View specialSuggestionView;
    private TextView specialSuggestionTitleText;
    private TextView specialSuggestionText;
    private ImageView iconImage;
    private ImageView verifyImage;
    private TextView nameText;
    private TextView starText;
    /**
     * Bound inside numberView for types 1 to 4 or inside athleticsView for type 0; type 5 leaves
     * it unbound.
     */
    private TextView issueNumText;
    /**
     * Fields from here to lostText belong to the type 0 layout and stay null for other types.
     */
    private TextView competitionNameText;
    private TextView competitionTimeText;
    private TextView homeTeamText;
    private TextView awayTeamText;
    private TextView playMethodText;
    /**
     * winText, deuceText and lostText are shadowed by String locals in fillAthleticsDetail, where
     * the TextViews are reached as this.winText and so on.
     */
    private TextView winText;
    private TextView deuceText;
    private TextView lostText;
    /**
     * Fields from here to playMethodLine belong to the type 5 layout and are looked up from the
     * activity root.
     */
    private TextView playCompanyText;
    private LinearLayout playMethodLayout;
    private View playMethodLine;
    private TextView detailIssueNumText;
    private TextView detailCompetitionNameText;
    private TextView detailTimeText;
    private TextView detailHomeTeamText;
    private TextView detailAwayTeamText;
    /**
     * In the type 5 layout the home and away cells show the handicap odds and detailDeuceText
     * shows the handicap count.
     */
    private TextView homeOddsText;
    private TextView detailDeuceText;
    private TextView awayOddsText;
    /**
     * Number-layout label, set by loadPlanByType before the request is sent.
     */
    private TextView lotteryTypeText;
    /**
     * Receives a SchemeNumberFormAdapter built from buildNumberItems in showPlanDetails.
     */
    private ListView schemeNumberList;
    /**
     * Hidden by both match fillers once the close time has passed; its clicks are handled in
     * onClick.
     */
    Button betButton;

    /**
     * Passed as the "detail" extra when a rejected match scheme is reopened in
     * ReleaseAthleticsActivity.
     */
    SchemeAthleticsDetailInfo detailInfo;
    /**
     * Package-private so that other classes in this package can reach it.
     */
    SchemeAthleticsDetailInfo.ExpertInfo expertInfo = null;
    /**
     * When it holds at least one content entry, onClick builds the type 0 bet bundle from the
     * first entry; otherwise the bundle is empty.
     */
    SchemeAthleticsDetailInfo.PlanInfo athleticsPlanInfo = null;
    /**
     * Read by showNumberTitle for the issue number, so it must be set before showPlanDetails
     * handles types 1 to 4.
     */
    SchemeNumberDetailInfo.PlanInfo numberPlanInfo = null;
    /**
     * 彩种
     */
    int lotteryType = -1;
    /**
     * 方案编号
     */
    private String schemeId = "";
    /**
     * "3" together with closeStatus "1" marks a scheme that failed review; that pair switches on
     * the not-pass text and the edit path in onClick.
     */
    String schemeType = "0";
    /**
     * Paired with schemeType as described above; stays "0" unless the intent carries it.
     */
    String closeStatus = "0";
    /**
     * Copied into the bet bundle under SYSTEMTIME by buildBetBundle.
     */
    String systemTime;
    /**
     * Forwarded with releaseNumAsia to ReleaseAthleticsActivity as bettingNum and asiaNum.
     */
    int releaseNumBet = 0;
    int releaseNumAsia = 0;

    /**
     * Shown instead of a betting screen when the running package name equals one of three
     * configured package-name strings.
     */
    private GotoDownloadDialog promptDialog;

    /**
     * Supplies the layout resource that the base class inflates.
     */
    @Override
    protected int setContentView() {
        return R.layout.act_scheme_details;
    }

    /**
     * Reads the intent extras into fields, then binds the views common to all types before
     * initTypeViews binds the views of the chosen type.
     */
    @Override
    protected void initView() {
        // Built up front so onClick can show it without further setup.
        promptDialog = new GotoDownloadDialog(mActivity);
        // A missing extra falls back to 0, so an intent without lottery_type opens the type 0
        // match layout, not the -1 default.
        lotteryType = getIntent().getIntExtra("lottery_type", 0);
        schemeId = getIntent().getStringExtra("scheme_id");
        // Each hasExtra guard keeps the field default when the extra is absent; getStringExtra
        // would otherwise return null and replace the "0" strings with null.
        if(getIntent().hasExtra("schemeType")){
            this.schemeType = getIntent().getStringExtra("schemeType");
        }
        if(getIntent().hasExtra("closeStatus")){
            this.closeStatus = getIntent().getStringExtra("closeStatus");
        }
        if(getIntent().hasExtra("releaseNumBet")){
            this.releaseNumBet = getIntent().getIntExtra("releaseNumBet",0);
        }
        if(getIntent().hasExtra("releaseNumAsia")){
            this.releaseNumAsia = getIntent().getIntExtra("releaseNumAsia",0);
        }
        // Logs the two release counts so they can be checked against what ReleaseAthleticsActivity
        // later receives.
        Logger.info("从我的传过来方案详情 releaseNumBet = "+releaseNumBet+",releaseNumAsia = "+releaseNumAsia);
        titleNameText = (TextView) findViewById(R.id.title_name_tv);

        scrollView = (ScrollView) findViewById(R.id.sv);
        userInfoView = findViewById(R.id.include_userinfo);
        athleticsView = findViewById(R.id.include_athletics);
        numberView = findViewById(R.id.include_number);
        notPassLayout = (LinearLayout) findViewById(R.id.ll_not_pass_reason);
        recommendReasonView = findViewById(R.id.include_recommend_reason);
        // tv_content also exists in the special-suggestion include, so each lookup is scoped to
        // its include view to get the right child.
        recommendExplainText = (TextView) recommendReasonView.findViewById(R.id.tv_content);
        specialSuggestionView = findViewById(R.id.include_special_suggestion);
        specialSuggestionTitleText = (TextView) specialSuggestionView.findViewById(R.id.tv_title);
        specialSuggestionText = (TextView) specialSuggestionView.findViewById(R.id.tv_content);

        // The user-info children are looked up inside userInfoView so they cannot collide with ids
        // in the other includes.
        iconImage = (ImageView) userInfoView.findViewById(R.id.iv_icon);
        verifyImage = (ImageView) userInfoView.findViewById(R.id.iv_v);
        nameText = (TextView) userInfoView.findViewById(R.id.tv_name);
        // Unlike its neighbours this one is looked up from the activity root, because it sits
        // outside the user-info include.
        notPassText = (TextView) findViewById(R.id.tv_content_not_pass);
        starText = (TextView) userInfoView.findViewById(R.id.rbar_star);
        // Bound for every type, so both match fillers can hide it and onClick can react to it.
        betButton = (Button) findViewById(R.id.btn_bet_scheme); // 立即投注
        /* 初始化彩种对应的view */
        initTypeViews(lotteryType);
    }

    /**
     * [构建方法描述]判定当前的彩种，来初始化方法详情的布局
     * 
     * @param type
     *            彩种，0竞彩，1双色球。。。
     */
    private void initTypeViews(final int type) {
        // Type 0 binds the athletics include, 1 to 4 the number include and 5 the asia layout; any
        // other value binds nothing and leaves every type-specific field null.
        switch (type) {
        case 0:// 竞彩
            bindAthleticsViews(athleticsView);
            break;
        case 1:// 双色球
        case 2:// 大乐透
        case 3:// 福彩
        case 4:// 排列3
            // The four number types share one layout; only the label text and the table rows
            // differ later.
            initNumberViews();
            break;
        case 5:
            initAthleticsViews();
            break;
        default:
            break;
        }
    }

    /**
     * Binds the number-layout views inside numberView, shows it, hides the special-suggestion
     * block and scrolls to the top.
     */
    private void initNumberViews() {
        lotteryTypeText = (TextView) numberView.findViewById(R.id.tv_lottery_type);
        schemeNumberList = (ListView) numberView.findViewById(R.id.lv_lottery_scheme_number);
        issueNumText = (TextView) numberView.findViewById(R.id.tv_issue_num);
        ViewUtils.setVisible(numberView, View.VISIBLE);
        ViewUtils.setVisible(specialSuggestionView, View.GONE);
        ViewUtils.scrollToTop(scrollView);
    }

    /**
     * Takes the include as a parameter, shows it and binds its children; the parameter shadows the
     * field of the same name.
     */
    private void bindAthleticsViews(View athleticsView) {
        ViewUtils.setVisible(athleticsView, View.VISIBLE);
        issueNumText = (TextView) athleticsView.findViewById(R.id.tv_issue_num);
        competitionNameText = (TextView) athleticsView.findViewById(R.id.tv_competition_name);
        competitionTimeText = (TextView) athleticsView.findViewById(R.id.tv_competition_time);
        homeTeamText = (TextView) athleticsView.findViewById(R.id.tv_competition_team_one);
        awayTeamText = (TextView) athleticsView.findViewById(R.id.tv_competition_team_two);
        playMethodText = (TextView) athleticsView.findViewById(R.id.tv_play_method);
        winText = (TextView) athleticsView.findViewById(R.id.tv_win);
        deuceText = (TextView) athleticsView.findViewById(R.id.tv_deuce);
        lostText = (TextView) athleticsView.findViewById(R.id.tv_lost);
        // DensityUtil.dp2px turns 10dp into pixels for the current screen, so the gap above the
        // explanation stays the same size on every density.
        recommendReasonView.setPadding(0, DensityUtil.dp2px(mContext, 10.0F), 0, 0);

    }

    /**
     * Binds the type 5 views from the activity root, not from an include, and shows the asia view.
     */
    private void initAthleticsViews() {
        playCompanyText = (TextView) findViewById(R.id.scheme_detail_play_company);
        asiaView = findViewById(R.id.include_scheme_detail_asia);
        detailIssueNumText = (TextView) findViewById(R.id.scheme_detail_issue_num);
        detailCompetitionNameText = (TextView) findViewById(R.id.scheme_detail_competition_name);
        detailTimeText = (TextView) findViewById(R.id.scheme_detail_competition_time);
        detailHomeTeamText = (TextView) findViewById(R.id.scheme_detail_team_one);
        detailAwayTeamText = (TextView) findViewById(R.id.scheme_detail_team_two);
        homeOddsText = (TextView) findViewById(R.id.scheme_detail_win);
        detailDeuceText = (TextView) findViewById(R.id.scheme_detail_deuce);
        awayOddsText = (TextView) findViewById(R.id.scheme_detail_lost);
        playMethodLayout = (LinearLayout) findViewById(R.id.scheme_detail_play_method_layout);
        playMethodLine = findViewById(R.id.scheme_detail_play_method_line);

        // The asia view is shown directly here, unlike the other layouts, which go through
        // ViewUtils.setVisible.
        asiaView.setVisibility(View.VISIBLE);

        recommendReasonView.setPadding(0, DensityUtil.dp2px(mContext, 10.0F), 0, 0);

    }

    /**
     * Relies on initView having bound the title, the explanation and the suggestion views first,
     * since each of them is dereferenced here.
     */
    @Override
    protected void initData() {
        titleNameText.setText(R.string.str_title_name_scheme_details);
        bindTitleBack();
        recommendExplainText.setTextColor(res.getColor(R.color.color_tv_black_54));
        specialSuggestionText.setTextColor(res.getColor(R.color.color_tv_black_54));
        specialSuggestionTitleText.setText(R.string.str_act_scheme_details_special_suggestion);
        // Only the presence of fromAlreadyRelease is tested; its value is never read. With it the
        // publish check runs and no plan request is sent from this method.
        if(getIntent().hasExtra("fromAlreadyRelease")) {//从已发布进入
            checkPublished();
        }else {//从其他地方进入
            // Every other entry loads the plan for the lottery type read in initView.
            loadPlanByType(lotteryType);
        }
    }

    /**
     * Left empty; the back arrow gets its listener in bindTitleBack, which initData calls.
     */
    @Override
    protected void setListener() {

    }

    /**
     * [构建方法描述]根据彩种请求方案详情
     * 
     * @param type
     */
    void loadPlanByType(int type) {
        // loginName stays empty when there is no stored user or the expert name is empty, and the
        // request is still sent with that empty value.
        String loginName = "";
        if (UserSession.getUserInfo(mContext) != null
                && !TextUtils.isEmpty(UserSession.getUserInfo(mContext).getExpertsname())) {
            loginName = UserSession.getUserInfo(mContext).getExpertsname();
        }
        // Types 1 to 4 label lotteryTypeText before requesting, while types 0 and 5 go straight to
        // the match request; other values send no request.
        switch (type) {
        case 0:// 竞彩
            requestAthleticsPlan(schemeId, loginName);
            break;
        case 1:// 双色球
            ViewUtils.setTextOrIgnore(lotteryTypeText, R.string.str_tv_ssq);
            requestNumberPlan(schemeId, loginName);
            break;
        case 2:// 大乐透
            ViewUtils.setTextOrIgnore(lotteryTypeText, R.string.str_tv_dlt);
            requestNumberPlan(schemeId, loginName);
            break;
        case 3:// 福彩
            ViewUtils.setTextOrIgnore(lotteryTypeText, R.string.str_tv_fc3d);
            requestNumberPlan(schemeId, loginName);
            break;
        case 4:// 排列3
            ViewUtils.setTextOrIgnore(lotteryTypeText, R.string.str_tv_pl3);
            requestNumberPlan(schemeId, loginName);
            break;
        case 5:
            requestAthleticsPlan(schemeId, loginName);
            break;
        default:
            break;
        }
    }

    /**
     * [构建方法描述]根据不同彩种，来填充不同界面数据
     * 
     * @param type
     *            彩种
     * @param athleticsPlan
     *            竞技类方案
     * @param numberPlan
     *            数字彩方案
     */
    final void showPlanDetails(int type, SchemeAthleticsDetailInfo.PlanInfo athleticsPlan,
            SchemeNumberDetailInfo.PlanInfo numberPlan) {
        // Type 0 fills the athletics include and type 5 the asia layout from athleticsPlan; types
        // 1 to 4 run the same four steps from numberPlan, differing only in suggestion text and
        // type code. The plan for the chosen family must be non-null.
        switch (type) {
        case 0:// 竞彩
            fillAthleticsDetail(athleticsPlan);
            break;
        case 1:// 双色球
            // showNumberTitle reads the numberPlanInfo field, not the numberPlan argument, so both
            // must hold the same plan.
            showNumberTitle();
            ViewUtils.setTextOrIgnore(specialSuggestionText, R.string.str_act_scheme_details_ts_ssq);
            fillNumberPlan(numberPlan);
            // The adapter gets the title/content rows, the draw's bonus number and the type code,
            // which also chooses the row set in buildNumberItems.
            schemeNumberList.setAdapter(new SchemeNumberFormAdapter(mContext, buildNumberItems(1, numberPlan.getContentInfo()),numberPlan.getBonusNumber(), 1));
            break;
        case 2:// 大乐透
            showNumberTitle();
            ViewUtils.setTextOrIgnore(specialSuggestionText, R.string.str_act_scheme_details_ts_dlt);
            fillNumberPlan(numberPlan);
            schemeNumberList.setAdapter(new SchemeNumberFormAdapter(mContext, buildNumberItems(2, numberPlan.getContentInfo()),numberPlan.getBonusNumber(), 2));
            break;
        case 3:// 福彩
            showNumberTitle();
            ViewUtils.setTextOrIgnore(specialSuggestionText, R.string.str_act_scheme_details_ts_fc3d);
            fillNumberPlan(numberPlan);
            schemeNumberList.setAdapter(new SchemeNumberFormAdapter(mContext, buildNumberItems(3, numberPlan.getContentInfo()),numberPlan.getBonusNumber(), 3));
            break;
        case 4:// 排列3
            showNumberTitle();
            ViewUtils.setTextOrIgnore(specialSuggestionText, R.string.str_act_scheme_details_ts_pl3);
            fillNumberPlan(numberPlan);
            schemeNumberList.setAdapter(new SchemeNumberFormAdapter(mContext, buildNumberItems(4, numberPlan.getContentInfo()),numberPlan.getBonusNumber(), 4));
            break;
        case 5:
            // Type 5 goes to the asia filler, which uses the handicap odds only.
            fillAthleticsPlan(athleticsPlan);

            break;
        default:
            break;
        }
    }

    /**
     * Loads the avatar into iconImage and sets the name. star must be empty or a decimal integer
     * string: "" gives level 0 and "4" gives 4. vtype must not be null.
     */
    final void fillUserInfo(String photo, String name, String star, String vtype) {
        ViewUtils.loadAvatar(mContext, photo, iconImage);
        nameText.setText(name);
        // Despite its name, color holds the level number that LevelLabelStyler.apply receives.
        int color = TextUtils.isEmpty(star) ? 0 : Integer.valueOf(star);
        LevelLabelStyler.apply(starText,mContext,color);
        // Only "0" shows the verify badge; any other value leaves the badge as the layout defines
        // it.
        if (vtype.equals("0")) {
            ViewUtils.setVisible(verifyImage, View.VISIBLE);
        }
    }

    /** 填充亚盘布局的数据信息*/
    private void fillAthleticsPlan(final SchemeAthleticsDetailInfo.PlanInfo plan) {
        // Only the first content entry is shown, so the plan's content list must contain at least
        // one entry.
        final SchemeAthleticsDetailInfo.ContentInfo contentInfo = plan.getContentInfo().get(0);

		// The not-pass reason appears only for the rejected state, with the text taken from
		// deny_reason.
		if("3".equals(schemeType)&&"1".equals(closeStatus)){//审核失败
			notPassLayout.setVisibility(View.VISIBLE);
			notPassText.setText(plan.getDeny_reason());
		}
		String closeTime = plan.getCloseTime();
		String sytem = plan.getSystemtime();
		// toMillis returns 0 for a string it cannot parse, so if both times fail to parse the test
		// is 0 <= 0 and the bet button is hidden.
		long closeTimes = toMillis(closeTime);
		long sysTimes=toMillis(sytem);
		// Equal times count as closed: a close time equal to the server time hides the button.
		if (closeTimes <= sysTimes) {
			betButton.setVisibility(View.GONE);
		}
        // Shows just the first two characters of the match id, e.g. "301005" gives "30"; the id
        // needs at least two characters.
        detailIssueNumText.setText(contentInfo.getMatchesId().substring(0, 2)); // 截取，靠前的位数
        // The info source replaces the layout text only when it is non-empty.
        if (!TextUtils.isEmpty(plan.getInfoSource())) {
            playCompanyText.setText(plan.getInfoSource());
        }
        detailCompetitionNameText.setText(contentInfo.getLeagueName()); // 联赛名称
        // The match time is shown as "MM-dd HH:mm", e.g. month 03, day 15, 19:30 shows as "03-15
        // 19:30".
        detailTimeText.setText(DateFormatUtil.formatDate(contentInfo.getMatchTime(), "MM-dd HH:mm")); // 比赛时间
        detailHomeTeamText.setText(contentInfo.getHomeName());
        detailAwayTeamText.setText(contentInfo.getAwayName());

        // The middle cell of this layout carries the handicap count, not a draw price.
        detailDeuceText.setText(contentInfo.getRqs()); // 让球数

        // 让球赔率
        String oddsString = contentInfo.getRqOdds();
        // The handicap odds are split on single spaces; e.g. "1.85 2.05" shows "主1.85" on the home
        // cell and "客2.05" on the away cell. At least two parts are needed.
        if (!TextUtils.isEmpty(oddsString)) {
            String[] array = oddsString.split(" ");
            homeOddsText.setText("主" + array[0]);
            awayOddsText.setText("客" + array[1]);
        }

        String result = plan.getMatchResult(); // 赛果
        // Only two- or three-part recommendations are styled, and the last part is the pick; e.g.
        // "10021 胜" gives the pick 胜.
        String[] recommendInfo = contentInfo.getRecommendContent().split(" ");
        if (recommendInfo.length == 2 || recommendInfo.length == 3) { // 推荐格式：
            // 10021 胜
            String recommendString = recommendInfo[recommendInfo.length - 1];

            if (!TextUtils.isEmpty(result)) {
                // A draw result has no cell of its own here, so only the picked side is marked,
                // with a yellow background and white text.
                if ("平".equals(result)) {
                    if (recommendString.equals("胜")) {
                        homeOddsText.setBackgroundResource(R.drawable.bg_spf_yellow);
                        homeOddsText.setTextColor(res.getColor(R.color.color_tv_white));
                    } else if (recommendString.equals("负")) {
                        awayOddsText.setBackgroundResource(R.drawable.bg_spf_yellow);
                        awayOddsText.setTextColor(res.getColor(R.color.color_tv_white));
                    }
                }

                else {
                    // For a decided result the picked side gets white text; if it matches, it
                    // takes bg_spf_result_yellow, otherwise it takes bg_spf_yellow and the other
                    // side takes bg_spf_result. E.g. pick 负 with result 胜 puts bg_spf_result on
                    // the home cell.
                    if (recommendString.equals("胜")) {
                        homeOddsText.setTextColor(res.getColor(R.color.color_tv_white));
                        if ("胜".equals(result)) {
                            homeOddsText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                        } else if ("负".equals(result)) {
                            homeOddsText.setBackgroundResource(R.drawable.bg_spf_yellow);

                            awayOddsText.setBackgroundResource(R.drawable.bg_spf_result);
                        }
                    } else if (recommendString.equals("负")) {
                        awayOddsText.setTextColor(res.getColor(R.color.color_tv_white));
                        if ("胜".equals(result)) {
                            awayOddsText.setBackgroundResource(R.drawable.bg_spf_yellow);
                            homeOddsText.setBackgroundResource(R.drawable.bg_spf_result);
                        } else if ("负".equals(result)) {
                            awayOddsText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                        }
                    }
                }
            }

            // 赛果未出
            else {
                if (recommendString.equals("胜")) {
                    homeOddsText.setBackgroundResource(R.drawable.bg_spf_yellow);
                    homeOddsText.setTextColor(res.getColor(R.color.color_tv_white));
                } else if (recommendString.equals("负")) {
                    awayOddsText.setBackgroundResource(R.drawable.bg_spf_yellow);
                    awayOddsText.setTextColor(res.getColor(R.color.color_tv_white));
                }
            }
        }
        // Filled last so the explanation shows even when no pick was styled.
        ViewUtils.setText(recommendExplainText, plan.getRecommendExplain());
    }

    /** 填充数字彩的推荐理由*/
    private void fillNumberPlan(final SchemeNumberDetailInfo.PlanInfo plan) {
        // Number plans carry no match fields, so only the explanation is set here; the number
        // table is built separately in showPlanDetails.
        ViewUtils.setText(recommendExplainText, plan.getRecommendExplain());
    }



    /** 处理竞彩玩法的数据信息*/
    private void fillAthleticsDetail(SchemeAthleticsDetailInfo.PlanInfo plan) {
        // Like the asia filler, this reads only the first content entry, which must exist.
        String issueNum = plan.getContentInfo().get(0).getMatchesId();

        // Same review-state and close-time checks as fillAthleticsPlan, with a log line when the
        // button is hidden.
        if("3".equals(schemeType)&&"1".equals(closeStatus)){//审核失败
			notPassLayout.setVisibility(View.VISIBLE);
			notPassText.setText(plan.getDeny_reason());
		}
		String closeTime = plan.getCloseTime();
		String sytem = plan.getSystemtime();
		long closeTimes = toMillis(closeTime);
		long sysTimes=toMillis(sytem);
		if (closeTimes <= sysTimes) {
			Logger.info("超过比赛时间 ---> btn_bet_scheme.setVisibility(View.GONE) ");
			betButton.setVisibility(View.GONE);
		}
        // The match id is shown as its first two characters, a space, then the rest, e.g. "301005"
        // becomes "30 1005".
        issueNumText.setText(issueNum.substring(0, 2) + " "+issueNum.substring(2, issueNum.length())); // 场次
        competitionNameText.setText(plan.getContentInfo().get(0).getLeagueName()); // 比赛名称
        competitionTimeText.setText(DateFormatUtil.formatDate(plan.getContentInfo().get(0).getMatchTime(),
                "MM-dd HH:mm")); // 比赛时间
        homeTeamText.setText(plan.getContentInfo().get(0).getHomeName()); // 主队名称
        awayTeamText.setText(plan.getContentInfo().get(0).getAwayName()); // 客队名称
        // These locals shadow the TextView fields: the plain names hold odds strings and
        // this.-prefixed names are the views, so dropping this. would change which object is used.
        String playMethod = "";
        String winText = "";
        String deuceText = "";
        String lostText = "";
        // Any exception thrown in this block is printed and swallowed; the texts set after the
        // catch still apply, using whatever values were gathered before the failure.
        try {
            // Play type "01" takes its odds from rqOdds and formats the cleaned recommendation
            // into the play-method string; any other code uses the plain odds and a fixed
            // play-method string.
            if (plan.getContentInfo().get(0).getPlayTypeCode().equals("01")) { // 01代表让球胜平负
                String recommendContent = StringUtils
                        .clean(plan.getContentInfo().get(0).getRecommendContent());
                playMethod = String.format(res.getString(R.string.str_rbtn_recommend_playmethod_rqspf),
                        recommendContent);
                // Up to three space-separated odds fill win, draw and loss in that order; e.g.
                // "1.50 3.80" fills win and draw, and loss stays empty.
                String[] odds = plan.getContentInfo().get(0).getRqOdds().split(" ");
                Logger.info("方案详情 让球赔率--->" + plan.getContentInfo().get(0).getRqOdds());
                if (odds.length > 0) {
                    winText = odds[0];
                }
                if (odds.length > 1) {
                    deuceText = odds[1];
                }
                if (odds.length > 2) {
                    lostText = odds[2];
                }
            } else {
                playMethod = res.getString(R.string.str_rbtn_recommend_playmethod_one);
                String[] odds = plan.getContentInfo().get(0).getOdds().split(" ");
                if (odds.length > 0) {
                    winText = odds[0];
                }
                if (odds.length > 1) {
                    deuceText = odds[1];
                }
                if (odds.length > 2) {
                    lostText = odds[2];
                }
            }

            String result = plan.getMatchResult(); // 赛果
            // The last space-separated part is split on commas to get the picks; e.g. "10021 胜,平"
            // gives ["胜","平"], a double pick.
            String[] recommendInfo = plan.getContentInfo().get(0).getRecommendContent().split(" ");
            Logger.info("方案详情 竞彩 推荐内容--------->" + plan.getContentInfo().get(0).getRecommendContent());
            Logger.info("方案详情 竞彩 让球数--------->" + plan.getContentInfo().get(0).getRqs());
            if (recommendInfo.length == 2 || recommendInfo.length == 3) { // 推荐格式：10021 胜
                String[] recommend = recommendInfo[recommendInfo.length - 1].split(",");
                // A single pick with a result goes to applyResultColors; without a result the
                // picked cell gets a yellow background and white text.
                if (1 == recommend.length) {
                    // 赛果已经出
                    if (!TextUtils.isEmpty(result)) {
                        applyResultColors(result, recommend);
                    }
                    // 赛果未出的时候
                    else {
                        if ("胜".equals(recommend[0])) {
                            this.winText.setTextColor(res.getColor(R.color.color_tv_white));
                            this.winText.setBackgroundResource(R.drawable.bg_spf_yellow);
                        } else if ("平".equals(recommend[0])) {
                            this.deuceText.setTextColor(res.getColor(R.color.color_tv_white));
                            this.deuceText.setBackgroundResource(R.drawable.bg_spf_yellow);
                        } else if ("负".equals(recommend[0])) {
                            this.lostText.setTextColor(res.getColor(R.color.color_tv_white));
                            this.lostText.setBackgroundResource(R.drawable.bg_spf_yellow);
                        }
                    }
                }

                // 推荐串
                else if (2 == recommend.length) {
                    // 赛果已经出
                    if (!TextUtils.isEmpty(result)) {
                        applyResultColors(result, recommend);

                        // 推荐的是胜
                        if ("胜".equals(recommend[1])) {
                            this.winText.setTextColor(res.getColor(R.color.color_tv_white));
                            if ("胜".equals(result)) {
                                this.winText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                            } else if ("平".equals(result)) {
                                this.winText.setBackgroundResource(R.drawable.bg_spf_yellow);
                                if ("平".equals(recommend[0])) {
                                    this.deuceText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                                    this.deuceText.setTextColor(res.getColor(R.color.color_tv_white));
                                } else {
                                    this.deuceText.setBackgroundResource(R.drawable.bg_spf_result);
                                    this.deuceText.setTextColor(res.getColor(R.color.color_tv_black_87));
                                }
                            } else if ("负".equals(result)) {
                                this.winText.setBackgroundResource(R.drawable.bg_spf_yellow);
                                if ("负".equals(recommend[0])) {
                                    this.lostText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                                    this.lostText.setTextColor(res.getColor(R.color.color_tv_white));
                                } else {
                                    this.lostText.setBackgroundResource(R.drawable.bg_spf_result);
                                    this.lostText.setTextColor(res.getColor(R.color.color_tv_black_87));
                                }
                            }
                        }

                        // 推荐的是平
                        else if ("平".equals(recommend[1])) {
                            this.deuceText.setTextColor(res.getColor(R.color.color_tv_white));
                            if ("胜".equals(result)) {
                                this.deuceText.setBackgroundResource(R.drawable.bg_spf_yellow);
                                if ("胜".equals(recommend[0])) {
                                    this.winText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                                    this.winText.setTextColor(res.getColor(R.color.color_tv_white));
                                } else {
                                    this.winText.setBackgroundResource(R.drawable.bg_spf_result);
                                    this.winText.setTextColor(res.getColor(R.color.color_tv_black_87));
                                }
                            } else if ("平".equals(result)) {
                                this.deuceText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                            } else if ("负".equals(result)) {
                                this.deuceText.setBackgroundResource(R.drawable.bg_spf_yellow);
                                if ("负".equals(recommend[0])) {
                                    this.lostText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                                    this.lostText.setTextColor(res.getColor(R.color.color_tv_white));
                                } else {
                                    this.lostText.setBackgroundResource(R.drawable.bg_spf_result);
                                    this.lostText.setTextColor(res.getColor(R.color.color_tv_black_87));
                                }
                            }
                        }

                        // 推荐的是负
                        else if ("负".equals(recommend[1])) {
                            this.lostText.setTextColor(res.getColor(R.color.color_tv_white));
                            if ("胜".equals(result)) {
                                this.lostText.setBackgroundResource(R.drawable.bg_spf_yellow);
                                if ("胜".equals(recommend[0])) {
                                    this.winText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                                    this.winText.setTextColor(res.getColor(R.color.color_tv_white));
                                } else {
                                    this.winText.setBackgroundResource(R.drawable.bg_spf_result);
                                    this.winText.setTextColor(res.getColor(R.color.color_tv_black_87));
                                }
                            } else if ("平".equals(result)) {
                                this.lostText.setBackgroundResource(R.drawable.bg_spf_yellow);
                                if ("平".equals(recommend[0])) {
                                    this.deuceText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                                    this.deuceText.setTextColor(res.getColor(R.color.color_tv_white));
                                } else {
                                    this.deuceText.setBackgroundResource(R.drawable.bg_spf_result);
                                    this.deuceText.setTextColor(res.getColor(R.color.color_tv_black_87));
                                }
                            } else if ("负".equals(result)) {
                                this.lostText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
                            }
                        }
                    }
                    // 赛果未出的时候
                    else {
                        // With no result yet, every picked cell is marked yellow with white text;
                        // a value other than 胜, 平 or 负 is skipped.
                        for (String string : recommend) {
                            if ("胜".equals(string)) {
                                this.winText.setTextColor(res.getColor(R.color.color_tv_white));
                                this.winText.setBackgroundResource(R.drawable.bg_spf_yellow);
                            } else if ("平".equals(string)) {
                                this.deuceText.setTextColor(res.getColor(R.color.color_tv_white));
                                this.deuceText.setBackgroundResource(R.drawable.bg_spf_yellow);
                            } else if ("负".equals(string)) {
                                this.lostText.setTextColor(res.getColor(R.color.color_tv_white));
                                this.lostText.setBackgroundResource(R.drawable.bg_spf_yellow);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try so the play method shows even if odds parsing failed part way.
        playMethodText.setText(playMethod);
        // Empty odds leave the cell's current text in place instead of clearing it.
        if (!TextUtils.isEmpty(winText)) {
            this.winText.setText(winText);
        }
        if (!TextUtils.isEmpty(deuceText)) {
            this.deuceText.setText(deuceText);
        }
        if (!TextUtils.isEmpty(lostText)) {
            this.lostText.setText(lostText);
        }
        ViewUtils.setText(recommendExplainText, plan.getRecommendExplain());
    }

    /** 根据赛果设置推荐选项的背景和文字颜色*/
    private void applyResultColors(String result, String[] recommend) {
        // Only recommend[0] is used. The picked cell gets white text; a matching result gives it
        // bg_spf_result_yellow, otherwise it gets bg_spf_yellow and the result cell gets
        // bg_spf_result with black_87 text. E.g. pick 平, result 负: draw yellow, loss marked. An
        // unknown result only whitens the pick.
        if ("胜".equals(recommend[0])) {
            this.winText.setTextColor(res.getColor(R.color.color_tv_white));
            if ("胜".equals(result)) {
                this.winText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
            } else if ("平".equals(result)) {
                this.winText.setBackgroundResource(R.drawable.bg_spf_yellow);
                this.deuceText.setBackgroundResource(R.drawable.bg_spf_result);
                this.deuceText.setTextColor(res.getColor(R.color.color_tv_black_87));
            } else if ("负".equals(result)) {
                this.winText.setBackgroundResource(R.drawable.bg_spf_yellow);
                this.lostText.setBackgroundResource(R.drawable.bg_spf_result);
                this.lostText.setTextColor(res.getColor(R.color.color_tv_black_87));
            }
        } else if ("平".equals(recommend[0])) {
            this.deuceText.setTextColor(res.getColor(R.color.color_tv_white));
            if ("胜".equals(result)) {
                this.deuceText.setBackgroundResource(R.drawable.bg_spf_yellow);
                this.winText.setBackgroundResource(R.drawable.bg_spf_result);
                this.winText.setTextColor(res.getColor(R.color.color_tv_black_87));
            } else if ("平".equals(result)) {
                this.deuceText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
            } else if ("负".equals(result)) {
                this.deuceText.setBackgroundResource(R.drawable.bg_spf_yellow);
                this.lostText.setBackgroundResource(R.drawable.bg_spf_result);
                this.lostText.setTextColor(res.getColor(R.color.color_tv_black_87));
            }
        } else if ("负".equals(recommend[0])) {
            this.lostText.setTextColor(res.getColor(R.color.color_tv_white));
            if ("胜".equals(result)) {
                this.lostText.setBackgroundResource(R.drawable.bg_spf_yellow);
                this.winText.setBackgroundResource(R.drawable.bg_spf_result);
                this.winText.setTextColor(res.getColor(R.color.color_tv_black_87));
            } else if ("平".equals(result)) {
                this.lostText.setBackgroundResource(R.drawable.bg_spf_yellow);
                this.deuceText.setBackgroundResource(R.drawable.bg_spf_result);
                this.deuceText.setTextColor(res.getColor(R.color.color_tv_black_87));
            } else if ("负".equals(result)) {
                this.lostText.setBackgroundResource(R.drawable.bg_spf_result_yellow);
            }
        }
    }

    /** 请求竞技类方案数据*/
    private void requestAthleticsPlan(String schemeId, String loginName) {
        // The wait dialog opens before the request is sent.
        startLogoWaitDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        // Both plan requests send the same three parameters, and levelType is fixed at "1".
        params.put("erAgintOrderId", schemeId);
        params.put("loginUserName", loginName);
        params.put("levelType","1");
        ApiClient client = new ApiClient(mContext);
        // Uses the same service name as requestNumberPlan; the two differ only in the callback
        // class handed this activity.
        client.requestData("expertService,getPlanInfo", params, new SchemeAthleticsDetailCallback(this));
    }

    /**
     * The title resource is a format string that takes the issue number from numberPlanInfo, so
     * that field must already be set.
     */
    private void showNumberTitle(){
        issueNumText.setText(String.format(res.getString(R.string.str_act_scheme_details_title), numberPlanInfo.getErIssue()));
    }

    /**
     * [请求数字彩方案详情]
     * @param schemeId
     * @param loginName
     */
    private void requestNumberPlan(String schemeId, String loginName) {
        // Same request as requestAthleticsPlan except for the callback, which receives this
        // activity.
        startLogoWaitDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("erAgintOrderId", schemeId);
        params.put("loginUserName", loginName);
        params.put("levelType","1");
        ApiClient client = new ApiClient(mContext);
        client.requestData("expertService,getPlanInfo", params, new SchemeNumberDetailCallback(this));
    }

    /**
     * Builds one map per title in the lottery's string-array resource, with keys "title" and
     * "content" for the adapter. Array position i must match switch case i; titles past the last
     * case get no content, and any other type returns an empty list.
     */
    private ArrayList<Map<String, String>> buildNumberItems(
            int type, SchemeNumberDetailInfo.ContentInfo contentInfo) {
        final ArrayList<Map<String, String>> items = new ArrayList<Map<String, String>>();
        switch (type) {
            case 1:// 双色球
                // Nine cases, 0 to 8, are filled for this type; the resource array sets how many
                // rows appear.
                String[] ssqTitles = res.getStringArray(R.array.strs_title_ssq);
                for (int i = 0; i < ssqTitles.length; i++) {
                    Map<String, String> item = new HashMap<String, String>();
                    item.put("title", ssqTitles[i]);
                    switch (i) {
                        case 0:
                            item.put("content", contentInfo.getHONG_QIU_25_MA());
                            break;
                        case 1:
                            item.put("content", contentInfo.getHONG_QIU_20_MA());
                            break;
                        case 2:
                            item.put("content", contentInfo.getHONG_QIU_12_MA());
                            break;
                        case 3:
                            item.put("content", contentInfo.getHONG_QIU_3_DAN());
                            break;
                        case 4:
                            item.put("content", contentInfo.getHONG_QIU_SHA_3_MA());
                            break;
                        case 5:
                            item.put("content", contentInfo.getHONG_QIU_SHA_6_MA());
                            break;
                        case 6:
                            item.put("content", contentInfo.getLAN_QIU_4_MA());
                            break;
                        case 7:
                            item.put("content", contentInfo.getLAN_QIU_2_MA());
                            break;
                        case 8:
                            item.put("content", contentInfo.getLAN_QIU_SHA_3_MA());
                            break;
                        default:
                            break;
                    }
                    items.add(item);
                }
                break;
            case 2:// 大乐透
                // Same shape as the block above, with nine cases mapped to the fields of this
                // type.
                String[] dltTitles = res.getStringArray(R.array.strs_title_dlt);
                for (int i = 0; i < dltTitles.length; i++) {
                    Map<String, String> item = new HashMap<String, String>();
                    item.put("title", dltTitles[i]);
                    switch (i) {
                        case 0:
                            item.put("content", contentInfo.getQIAN_QU_25_MA());
                            break;
                        case 1:
                            item.put("content", contentInfo.getQIAN_QU_20_MA());
                            break;
                        case 2:
                            item.put("content", contentInfo.getQIAN_QU_10_MA());
                            break;
                        case 3:
                            item.put("content", contentInfo.getQIAN_QU_3_DAN());
                            break;
                        case 4:
                            item.put("content", contentInfo.getQIAN_QU_SHA_3_MA());
                            break;
                        case 5:
                            item.put("content", contentInfo.getQIAN_QU_SHA_6_MA());
                            break;
                        case 6:
                            item.put("content", contentInfo.getHOU_QU_6_MA());
                            break;
                        case 7:
                            item.put("content", contentInfo.getHOU_QU_3_MA());
                            break;
                        case 8:
                            item.put("content", contentInfo.getHOU_QU_SHA_3_MA());
                            break;
                        default:
                            break;
                    }
                    items.add(item);
                }
                break;
            case 3:// 福彩
            case 4:// 排列3
                // Types 3 and 4 share one title array and one set of content fields.
                final String[] titles = res.getStringArray(R.array.strs_title_fcpl);
                for (int i = 0; i < titles.length; i++) {
                    Map<String, String> item = new HashMap<String, String>();
                    item.put("title", titles[i]);
                    switch (i) {
                        case 0: // 独胆
                            item.put("content", contentInfo.getDU_DAN());
                            break;
                        case 1: // 双胆
                            item.put("content", contentInfo.getSHUANG_DAN());
                            break;
                        case 2: // 三胆
                            item.put("content", contentInfo.getSAN_DAN());
                            break;
                        case 3: // 1马
                            item.put("content", contentInfo.getSHA_1_MA());
                            break;
                        case 4: // 3马
                            item.put("content", contentInfo.getSHA_3_MA());
                            break;
                        case 5: // 五码组选
                            item.put("content", contentInfo.getWU_MA_ZU_XUAN());
                            break;
                        case 6: // 六码组选
                            item.put("content", contentInfo.getLIU_MA_ZU_XUAN());
                            break;
                        case 7: // 三和尾
                            item.put("content", contentInfo.getSAN_HE_WEI());
                            break;
                        case 8: // 三跨度
                            item.put("content", contentInfo.getSAN_KUA_DU());
                            break;
                        case 9: // 百位
                            // split takes a regex, so "\\*" splits on a literal asterisk. Part 2
                            // feeds the hundreds row, part 1 the tens and part 0 the units; e.g.
                            // "a*b*c" gives hundreds "c", tens "b", units "a". At least three
                            // parts are needed.
                            item.put("content", contentInfo.getWU_MA_DING_WEI().split("\\*")[2]);
                            break;
                        case 10: // 十位
                            item.put("content", contentInfo.getWU_MA_DING_WEI().split("\\*")[1]);
                            break;
                        case 11: // 个位
                            item.put("content", contentInfo.getWU_MA_DING_WEI().split("\\*")[0]);
                            break;
                        default:
                            break;
                    }
                    items.add(item);
                }
                break;
            default:
                break;
        }
        return items;
    }

    /**
     * The back arrow's listener object receives this activity.
     */
    private void bindTitleBack() {
        findViewById(R.id.title_return_iv).setOnClickListener(new SchemeDetailsCloseListener(SchemeDetailsActivity.this));
    }

    /**
     * Only the bet button id is acted on. The match types first check the failed-review state;
     * types 0 to 4 otherwise show the download prompt for the three configured package names, or
     * resolve a betting screen by class name.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.btn_bet_scheme) {
            Intent intent = null;
            /* 立即投注 */
            switch (lotteryType) {
                case 0://竞彩
                    // A failed-review scheme reopens in ReleaseAthleticsActivity with the release
                    // counts and detailInfo, and finish() takes this screen off the back stack.
                    if("3".equals(schemeType)&&"1".equals(closeStatus)) {//审核没通过
                        Intent it=new Intent(SchemeDetailsActivity.this,ReleaseAthleticsActivity.class);
                        it.putExtra("bettingNum",releaseNumBet);
                        it.putExtra("asiaNum",releaseNumAsia);
                        it.putExtra("detail", detailInfo);
                        startActivity(it);
                        finish();
                    } else {
                        // Comparing against three package-name resources lets the same code run in
                        // several builds; a matching build shows the prompt and starts nothing.
                        if (getString(R.string.str_packageName_win).equals(getPackageName())) {
                            promptDialog.show();
                        } else if (getString(R.string.str_packageName_forecast).equals(getPackageName())) {
                            promptDialog.show();
                        } else if (getString(R.string.str_packageName_know).equals(getPackageName())) {
                            promptDialog.show();
                        } else {
                            String errorText = "投注【竟彩】：ClassNotFoundException";
                            intent = createActivityIntent("com.sylevo.caibo.activity.ExpertBetActivity", errorText);
                            if (intent != null) {
                                // The bet bundle comes from the first content entry when
                                // athleticsPlanInfo has one; otherwise buildBetBundle gets null
                                // and returns an empty bundle.
                                intent.putExtras(buildBetBundle((athleticsPlanInfo != null && athleticsPlanInfo.getContentInfo()!=null
                                                && athleticsPlanInfo.getContentInfo().size() != 0) ? athleticsPlanInfo.getContentInfo().get(0) : null));
                            }
                        }
                    }
                    break;
                case 1: // 双色球
                    if (getString(R.string.str_packageName_win).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_forecast).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_know).equals(getPackageName())) {
                        promptDialog.show();
                    } else {
                        String errorText = "投注【双色球】：ClassNotFoundException";
                        intent = createActivityIntent("com.sylevo.caibo.activity.GCShuangseqiuActivity", errorText);
                    }
                    break;
                case 2: // 大乐透
                    if (getString(R.string.str_packageName_win).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_forecast).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_know).equals(getPackageName())) {
                        promptDialog.show();
                    } else {
                        String errorText = "投注【大色透】：ClassNotFoundException";
                        intent = createActivityIntent("com.sylevo.caibo.activity.GCBigLotteryActivity", errorText);
                    }
                    break;
                case 3: // 福彩3D
                    if (getString(R.string.str_packageName_win).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_forecast).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_know).equals(getPackageName())) {
                        promptDialog.show();
                    } else {
                        String errorText = "投注【福彩3D】：ClassNotFoundException";
                        intent = createActivityIntent("com.sylevo.caibo.activity.FuCai3DActivity", errorText);
                    }
                    break;
                case 4: // 排列3
                    if (getString(R.string.str_packageName_win).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_forecast).equals(getPackageName())) {
                        promptDialog.show();
                    } else if (getString(R.string.str_packageName_know).equals(getPackageName())) {
                        promptDialog.show();
                    } else {
                        String errorText = "投注【排列三】：ClassNotFoundException";
                        intent = createActivityIntent("com.sylevo.caibo.activity.PaiLieThreeActivity", errorText);
                    }
                    break;
                case 5:
                    // Type 5 acts only in the failed-review state; otherwise a click does nothing.
                    if("3".equals(schemeType)&&"1".equals(closeStatus)) {//审核没通过
                        Intent it=new Intent(SchemeDetailsActivity.this,ReleaseAthleticsActivity.class);
                        it.putExtra("bettingNum",releaseNumBet);
                        it.putExtra("asiaNum",releaseNumAsia);
                        it.putExtra("detail", detailInfo);
                        startActivity(it);
                        finish();
                    }
                    break;
                default:
                    break;
            }
            /* 启动Activity */
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * [构建方法描述]根据类名创建跳转的Intent
     * @param className 类名
     * @param errorTip  错误提示
     * @return 找不到类时为null
     */
    private Intent createActivityIntent(String className, String errorTip) {
        // Class.forName resolves the target by name at run time, so a class missing from the build
        // yields a toast and a null return instead of a launch.
        Intent intent = null;
        try {
            intent = new Intent(mContext, Class.forName(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(mContext, errorTip);
        }
        return intent;
    }

    /**
     * [构建方法描述]构建投注参数
     * 
     * @param content
     * @return
     */
    private Bundle buildBetBundle(SchemeAthleticsDetailInfo.ContentInfo content) {
        // A null entry gives an empty bundle. Otherwise the bundle carries the match fields under
        // fixed upper-case keys along with systemTime.
        Bundle bundle;
        if (content == null) {
            bundle = new Bundle();
        } else {
            // 投注内容
            String betcontent = "";
            // The pick is copied only when the recommendation splits into exactly two parts, e.g.
            // "10021 胜" gives "胜"; a three-part value leaves BETCONTENT empty.
            String[] recommendContents = content.getRecommendContent().split(" ");
            if (recommendContents != null && recommendContents.length == 2) {
                betcontent = recommendContents[1];
            }
            // 比赛信息
            String versus = content.getHomeName() + "vs" + content.getAwayName();
            // 比赛id
            String matchId = content.getMatchesId();
            // Spaces are removed from the match id, e.g. "30 1005" becomes "301005".
            matchId = matchId.replace(" ", "");
            bundle = new Bundle();
            bundle.putString("BETCONTENT", betcontent);
            bundle.putString("MATCHID", matchId);
            bundle.putString("LEAGEL", content.getLeagueName());
            bundle.putString("LETBALL", content.getRqs());
            bundle.putString("PLAYID", content.getPlayId());
            bundle.putString("PLAYWAY", content.getPlayTypeCode());
            bundle.putString("VERSUS", versus);
            bundle.putString("SYSTEMTIME", systemTime);
        }
        return bundle;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. A string in any other shape throws ParseException, which is printed, and 0 is
     * returned.
     */
    public long toMillis(String time) {
    	  
    	    // A new formatter on each call means no SimpleDateFormat instance is shared between
    	    // calls; the class is not thread-safe.
    	    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	    long timestamp=0;
    	    try {
				 timestamp = format.parse(time).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	    return timestamp;
    	}

    /**
     * Requires a stored user, because getUserInfo is dereferenced without a null check. Sends the
     * expert name and code array to checkPublishInfo; this method does not request the plan
     * itself.
     */
    private void checkPublished() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
        params.put("expertsClassCode", UserSession.getUserInfo(mContext).getExpertCodeArray());
        ApiClient client = new ApiClient(mContext);
        client.requestData("expertService,checkPublishInfo", params, new IsReleaseSchemeCallback(this));
    }

}
