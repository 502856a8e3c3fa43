/*
 * Shows the paged list of recommendation schemes for one match, requested by play id, under a
 * header with the two teams, their ranks, the league and the start time. initData reads the launch
 * extras, uses the cached user or loads expert info, sets the title and adapter, then requests the
 * first page. The list click, scroll, refresh, title-bar and network callback objects are all
 * built with this activity, and fields without private, such as currentPage, bettingNum and
 * asiaNum, are reachable from those same-package classes. onClick gates publishing a scheme on
 * login, user source, audit statuses, expert code and the betting and asia publish counts.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SportsLotteryAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.model.PageInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserAuth;
import com.pridavio.expert.recommend.app.util.UserSession;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CompetitionSchemeActivity extends BaseActivity {

    // UI initial
    private TextView titleName;                       //标题
    LinearLayout emptyLayout;
    ListView listView;
    PtrFrameLayout ptrFrame;
    private View headView, headerView;      //添加头部
    private TextView teamOneName;
    private TextView tv_team_one_ranking, tv_team_two_ranking;
    private TextView competitionName, teamTwoName, competitionTime;      // 赛事名称

    FooterHolder footerAdapter;
    SportsLotteryAdapter schemeAdapter;

    // data initial
    private LayoutInflater inflater;
    /**
     * Stays null unless the "data" extra supplies it or initLeastMatchInfo builds it;
     * loadSchemeList uses its play id when it is present.
     */
    private LeastMatchListInfo.LeastMatchInfo matchInfo = null;
    PageInfo pageInfo = null;
    boolean loading;          // 是否正在加载网络数据
    boolean autoRefresh = true;
    int pageCount;            // 总页数

    String ccIdFilter = "0";  // 赛事编码过滤
    private final int schemeType = 3;

    /**
     * Holds the launch intent after initData. onClick and goToAuth replace it with the intent they
     * start, and loadSchemeList reads the playId extra from whichever intent is current.
     */
    Intent intent = null;
    private String leagueName = "", ccId = "";
    private String userId;
    private String iconUrl;
    private String nickName;
    /**
     * Starts as ccId, and each fillHeader call appends " host VS guest". For example, ccId "A"
     * with host "X" and guest "Y" gives "A XVSY".
     */
    private StringBuffer titleBuffer = new StringBuffer();
    UserBaseInfo.UserInfo userInfo = null;
    /**
     * Sent as currPage and starts at page 1.
     */
    int currentPage = 1;
    boolean showLoadingDialog = true;
    /**
     * Defaults to "1" and is replaced by the "source" extra. It goes to the adapter and to the
     * request, and it decides whether the betting or the asia count limit applies in onClick.
     */
    String source = "1";       // 过滤竞彩和亚盘  1竞彩 2亚盘

    /**
     * Sets only five extras, with no "data" or "source". An activity started this way therefore
     * keeps matchInfo null and source "1", and takes playId from the extra.
     */
    public static Intent createIntent(Context context, String playId, String ccId, String userId, String iconUrl, String nickName) {
        Intent intent = new Intent(context, CompetitionSchemeActivity.class);
        intent.putExtra("playId", playId);
        intent.putExtra("ccId", ccId);
        intent.putExtra("userId", userId);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("nickName", nickName);
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.act_competition_scheme;
    }

    @Override
    protected void initView() {
        titleName = (TextView) findViewById(R.id.title_name_tv);
        emptyLayout = (LinearLayout) findViewById(R.id.competition_detail_empty_layout);

        listView = (ListView) findViewById(R.id.lv_recommend_scheme);

        // Both headers are added here, before initData calls setAdapter; on older Android versions
        // ListView rejects addHeaderView after setAdapter. headView is added first, so it sits
        // above the match header.
        headView = getLayoutInflater().inflate(R.layout.fragment_specialist_head_use, null);
        headerView = getLayoutInflater().inflate(R.layout.header_competition_scheme, null);
        // 头部
        initHeaderViews(headerView);
        // addHeaderView
        listView.addHeaderView(headView);
        listView.addHeaderView(headerView);

        /***返回的footer***/
        inflater = LayoutInflater.from(mContext);
        footerAdapter = new FooterHolder(inflater);

        //加载控件
        ptrFrame = (PtrFrameLayout) findViewById(R.id.act_recommend_ptrFrameLayout);
        setPtrFrame(ptrFrame);

        setFootVisible(listView, footerAdapter, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK reply to request code 51 is acted on, by saving the returned user data;
        // all other results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 51:
                        UserSession.saveUserInfo(this, data);
                        break;
                }
                break;
        }
    }


    /**
     * 初始化Header控件
     *
     * @param headerView
     */
    private void initHeaderViews(View headerView) {
        teamOneName = (TextView) headerView.findViewById(R.id.tv_team_one);
        tv_team_one_ranking = (TextView) headerView.findViewById(R.id.tv_team_one_ranking);
        competitionName = (TextView) headerView.findViewById(R.id.tv_competition_name);
        teamTwoName = (TextView) headerView.findViewById(R.id.tv_team_two);
        tv_team_two_ranking = (TextView) headerView.findViewById(R.id.tv_team_two_ranking);
        competitionTime = (TextView) headerView.findViewById(R.id.tv_competition_time);
    }


    @Override
    protected void initData() {

        // The "data" extra sets matchInfo and ccId first. A "ccId" extra, when present, then
        // overrides that ccId, so the title uses the extra's value.
        intent = getIntent();
        if (intent.hasExtra("data")) {
            matchInfo = (LeastMatchListInfo.LeastMatchInfo) intent.getSerializableExtra("data");
            ccId = matchInfo.getCcId();
            Logger.info("赛事方案" + "ccId=" + ccId);
        }
        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source");
        }

        if (intent.hasExtra("ccId")) {
            ccId = intent.getStringExtra("ccId");
            Logger.info("赛事方案" + "什么情况");
        }

        // A cached user with an expert name is used directly, and checkPublishInfo runs only when
        // that user's source is "1". With no such user, the expert is loaded from the server using
        // the userId, iconUrl and nickName extras.
        UserBaseInfo.UserInfo cachedUser = (UserBaseInfo.UserInfo) mACache.getAsObject("user_info");
        if (cachedUser == null || TextUtils.isEmpty(cachedUser.getExpertsname())) {
            userId = intent.getStringExtra("userId");
            iconUrl = intent.getStringExtra("iconUrl");
            nickName = intent.getStringExtra("nickName");
            loadExpertInfo(userId, nickName, iconUrl);
        } else {
            userInfo = cachedUser;
            if (!TextUtils.isEmpty(userInfo.getSource()) && userInfo.getSource().equals("1")) {
                checkPublishInfo();
            }
        }

        // The title uses ccId as it stands now, before any header data arrives.
        String title = String.format(res.getString(R.string.str_title_name_act_competition_scheme), ccId);
        titleBuffer.append(ccId);
        titleName.setText(title);

        initTitleBar();

        // adapter
        schemeAdapter = new SportsLotteryAdapter<>(mContext, source);

        // The adapter is set here, after initView has added both headers.
        listView.setAdapter(schemeAdapter);
        // request
        loadSchemeList(null);
    }

    /**
     * 点击事件监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new CompetitionSchemeItemClickListener(this);


    /**
     * 加载赛事方案列表数据
     *
     * @param pageInfo 下一页数据才有值，其他情况下为null
     */
    void loadSchemeList(PageInfo pageInfo) {

        // pageSize is fixed at "20" and levelType at "1". playId comes from matchInfo, or else
        // from the current intent's extra, and it is left out of the request when neither has it.
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("currPage", currentPage);
        params.put("pageSize", "20");
        params.put("source", source);
        params.put("levelType", "1");   //方案级别

        if (matchInfo != null) {
            params.put("playId", matchInfo.getPlayId());
        } else {
            if (intent.hasExtra("playId")) {
                params.put("playId", intent.getStringExtra("playId"));
            }
        }
        Logger.info("赛事明细" + "params = " + params.toString());

        //加载网络数据
        if (showLoadingDialog) startLogoWaitDialog();
        ApiClient apiClient = new ApiClient(mContext);
        // The pageInfo argument is passed to the callback; per the javadoc it is null for a first
        // load or refresh and set only for a next page.
        apiClient.requestData("sMGExpertService,getAginOrderListByPlayId", params, new CompetitionSchemeCallback(this, pageInfo));
    }

    /**
     * 获取专家信息
     *
     * @param userName 专家UserId
     * @param nickName 昵称
     * @param iconURL  头像url
     */
    private void loadExpertInfo(String userName, String nickName, String iconURL) {

        HashMap<String, Object> hashMap = new HashMap<>();

        // A null or empty user id is sent as an empty expertsName rather than being left out.
        hashMap.put("expertsName", TextUtils.isEmpty(userName) ? "" : userName);
        ApiClient apiClient = new ApiClient(this.mContext);

        apiClient.requestData("expertService,getExpertBaseInfo", hashMap, new UserInfoCallback(this, userName, nickName, iconURL));
    }

    /**
     * 标题/菜单Bar设置
     */
    private void initTitleBar() {

        ImageView titleBack = (ImageView) findViewById(R.id.title_return_iv);
        ImageView titleMenu = (ImageView) findViewById(R.id.title_search_iv);

        // The search icon starts hidden in the layout's state as given and is made visible here so
        // its listener can be reached.
        titleMenu.setVisibility(View.VISIBLE);

        titleBack.setOnClickListener(new CompetitionSchemeBackListener(this));

        titleMenu.setOnClickListener(new CompetitionSchemeSearchListener(this));
    }

    /**
     * 填充头部布局数据
     *
     * @param matchInfo 赛事对象
     */
    void fillHeader(LeastMatchDetailInfo.MatchInfo matchInfo) {
        // Besides filling the header views, this records leagueName and appends to titleBuffer, so
        // each further call lengthens the buffer again.
        teamOneName.setText(matchInfo.getHostNameSimply());
        tv_team_one_ranking.setText(matchInfo.getHostRankNumber());
        competitionName.setText(matchInfo.getLeagueNameSimply());
        teamTwoName.setText(matchInfo.getGuestNameSimply());
        tv_team_two_ranking.setText(matchInfo.getGuestRankNumber());
        competitionTime.setText(DateFormatUtil.formatDate(matchInfo.getMatchTime(),
                res.getString(R.string.str_format_datetime_start)));
        leagueName = matchInfo.getLeagueNameSimply();
        titleBuffer.append(" " + matchInfo.getHostNameSimply() + "VS" + matchInfo.getGuestNameSimply());
        Logger.info("赛事明细" + "initHeaderData");
    }

    /**
     * 初始化LeastMatchInfo对象
     *
     * @param matchInfo http返回的对象
     */
    final void initLeastMatchInfo(LeastMatchDetailInfo.MatchInfo matchInfo) {
        // It only builds a new object when none exists, so a match passed in through the "data"
        // extra is never replaced. Integer.parseInt throws NumberFormatException if the rang or
        // sheng value is null or not integer text.
        if (this.matchInfo == null) {
            this.matchInfo = new LeastMatchListInfo.LeastMatchInfo();
            this.matchInfo.setCcId(matchInfo.getCCId());
            this.matchInfo.setGuestNameSimply(matchInfo.getGuestNameSimply());
            this.matchInfo.setHostNameSimply(matchInfo.getHostNameSimply());
            this.matchInfo.setMatchStatus(matchInfo.getMatch_STATUS());
            this.matchInfo.setMatchTime(matchInfo.getMatchTime());
            this.matchInfo.setPlayId(matchInfo.getPlay_ID());
            this.matchInfo.setRq(matchInfo.getRq());
            this.matchInfo.setRangQiu(Integer.parseInt(matchInfo.getRang_QIU()));
            this.matchInfo.setShengPingFu(Integer.parseInt(matchInfo.getSheng_PING_FU()));
            this.matchInfo.setSpfSp(matchInfo.getSpf_SP());
            this.matchInfo.setRangQiuSp(matchInfo.getRang_QIU_SP());
            this.matchInfo.setGuestRankNumber(matchInfo.getGuestRankNumber());
            this.matchInfo.setHostRankNumber(matchInfo.getHostRankNumber());
            this.matchInfo.setLeagueNameSimply(matchInfo.getLeagueNameSimply());
            Logger.info("赛事明细" + "initLeastMatchInfo");
        }
    }

    // ----------------------------------------------------------------------------------------------
    // Event Process
    @Override
    public void onClick(View v) {
        // Only the release-scheme button is handled; the rest of this method decides between
        // login, auth, a toast or a release screen.
        if (v.getId() == R.id.btn_release_scheme) {
            UserBaseInfo.UserInfo user = UserSession.getUserInfo(this);
            // A missing session user or one with no expert name gets a login prompt, and nothing
            // else happens.
            if (user == null || TextUtils.isEmpty(user.getExpertsname())) {
                ToastUtils.show(mContext, R.string.str_toast_please_login);
                UserSession.navigateToLogin(this);
                // 没有 登录
            } else {
                userInfo = user;
                // Under one specific application package, a download dialog is shown instead of
                // any release flow.
                if ("com.sylevo.caipiao365".equals(getPackageName())) {
                    new AppDownloadDialog(mActivity).show();
                } else if (userInfo != null && matchInfo != null
                        && (TextUtils.isEmpty(userInfo.getSource()) || userInfo.getSource().equals("-1"))) {
                    ToastUtils.show(mContext, R.string.str_toast_auth_user_not_release);
                    if (!TextUtils.isEmpty(userInfo.getSource())) {
                        // Either audit status "2" allows release. The user is re-read from the
                        // session, and a source "1" user with expert code "001" is blocked once 3
                        // or more schemes of the current source are published; for example,
                        // bettingNum 3 with source "1" shows str_release_betting and returns.
                        if (userInfo.getDigAuditStatus().equals("2") || userInfo.getSmgAuditStatus().equals("2")) {
                            user = UserSession.getUserInfo(this);
                            if ("1".equals(user.getSource()) && user.getExpertCodeArray().equals("001")) {
                                if ("1".equals(source) && bettingNum >= 3) {
                                    ToastUtils.show(mContext, R.string.str_release_betting);
                                    return;
                                } else if ("2".equals(source) && asiaNum >= 3) {
                                    ToastUtils.show(mContext, R.string.str_release_asia);
                                    return;
                                }
                            }

                            // Expert code "001" opens the athletics release screen with the match,
                            // source and both counts; any other code opens the number release
                            // screen.
                            if (user.getExpertCodeArray().equals("001")) {
                                intent = new Intent(this, ReleaseAthleticsActivity.class);
                                intent.putExtra("data", matchInfo);
                                intent.putExtra("sourceCode", source);
                                intent.putExtra("bettingNum", bettingNum);
                                intent.putExtra("asiaNum", asiaNum);
                                Logger.info("=========赛事明细进入发布情况一==========");
                            } else {
                                intent = new Intent(this, ReleaseNumberFirActivity.class);
                            }
                            startActivity(intent);
                        } else if (userInfo.getSmgAuditStatus().equals("")) {
                            if (userInfo.getDigAuditStatus().equals("") || userInfo.getDigAuditStatus().equals("3")) {
                                goToAuth();
                            } else {
                                ToastUtils.show(this, "已经发起过审核，不能重复操作");
                            }
                        } else if (userInfo.getSmgAuditStatus().equals("3")) {
                            if (!userInfo.getDigAuditStatus().equals("")
                                    && !userInfo.getDigAuditStatus().equals("3")) {
                                ToastUtils.show(this, "已经发起过审核，不能重复操作");
                            } else {
                                goToAuth();
                            }
                        } else {
                            ToastUtils.show(this, "已经发起过审核，不能重复操作");
                        }
                    } else {
                        // Here the source is empty, which sends the user straight to auth.
                        goToAuth();
                    }
                } else if (userInfo != null && userInfo.getExpertCodeArray().equals("002")) {
                    if ("1".equals(source)) {
                        ToastUtils.show(mContext, R.string.str_toast_auth_user_num_not_release_ath);
                    } else if ("2".equals(source)) {
                        ToastUtils.show(mContext, R.string.str_toast_auth_user_num_not_release_asia);
                    }
                } else {
                    // Users reach this point with either a null matchInfo or a source other than
                    // empty and "-1". An empty or "-1" source opens the specialist application.
                    Intent intent = null;
                    if (TextUtils.isEmpty(userInfo.getSource()) || userInfo.getSource().equals("-1")) {
                        intent = new Intent(mContext, ApplyForSpecialist.class);
                    } else {
                        // Status "1" opens the release screen only when the Smg audit status is
                        // "2", using the same count limits as above. Statuses "2" and "0" toast
                        // and return, and any other status leaves intent null, so nothing starts.
                        String status = userInfo.getExpertsStatus();
                        if (status.equals("1")) {
                            user = UserSession.getUserInfo(mContext);
                            if ("2".equals(userInfo.getSmgAuditStatus())) {
                                if ("1".equals(user.getSource())) {
                                    if ("1".equals(source) && bettingNum >= 3) {
                                        ToastUtils.show(mContext, R.string.str_release_betting);
                                        return;
                                    } else if ("2".equals(source) && asiaNum >= 3) {
                                        ToastUtils.show(mContext, R.string.str_release_asia);
                                        return;
                                    }
                                }

                                intent = new Intent(mContext, ReleaseAthleticsActivity.class);
                                intent.putExtra("data", matchInfo);
                                intent.putExtra("sourceCode", source);
                                intent.putExtra("bettingNum", bettingNum);
                                intent.putExtra("asiaNum", asiaNum);
                                Logger.info("=========赛事明细进入发布情况二==========");
                            }
                        } else if (status.equals("2")) {
                            ToastUtils.show(mContext, R.string.str_fr_mine_release_cant_project);
                            return;
                        } else if (status.equals("0")) {
                            ToastUtils.show(mContext, R.string.str_fr_mine_checking);
                            return;
                        }
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * 跳转实名认证或申请专家
     */
    private void goToAuth() {
        // An authenticated user gets a real-name check activity that is looked up by class name at
        // runtime. If that class is not in the app, ClassNotFoundException is caught and shown as
        // a toast. Other users go to the specialist application.
        if (UserAuth.isAuthenticated(this)) {
            try {
                startActivity(new Intent(this, Class.forName("com.sylevo.caibo.activity.TrueNameCheckForExpert")));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                ToastUtils.show(this, "实名认证：ClassNotFoundException");
            }
        } else {
            intent = new Intent(this, ApplyForSpecialist.class);
            startActivity(intent);
        }
    }

    /**
     * 监听事件
     */
    @Override
    protected void setListener() {
        // Paging and pull-to-refresh are handled by the scroll listener and refresh handler, each
        // built with this activity.
        listView.setOnItemClickListener(itemClickListener);

        //底部加载监听
        listView.setOnScrollListener(new CompetitionSchemeScrollListener(this));

        //头部下拉刷新监听
        ptrFrame.setPtrHandler(new CompetitionSchemeRefreshHandler(this));
    }

    /**
     * Published-scheme counts compared against the limit of 3 in onClick. Both start at 0, and
     * nothing in this file's methods changes them, so the limits hold only once something outside
     * these methods updates them.
     */
    int bettingNum = 0, asiaNum = 0;

    /**
     * 检查发布竞彩情况
     */
    final void checkPublishInfo() {
        // Both values come from the session user rather than from the cached user that initData
        // checked; the reply goes to a ReleaseInfoCallback built with this activity.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
        params.put("expertsClassCode", UserSession.getUserInfo(mContext).getExpertCodeArray());
        new ApiClient(mContext).requestData("expertService,checkPublishInfo", params, new ReleaseInfoCallback(this));
    }

}
