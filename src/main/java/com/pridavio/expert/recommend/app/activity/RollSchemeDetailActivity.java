/*
 * Shows one in-play scheme order, picked by the orderId extra that newIntent puts and initData
 * reads. initView caches every view. loadOrderDetail sends the order id and the logged-in expert
 * name to the getGqBuyOrderDetail service with a RollSchemeDetailCallback. bindDetail writes a
 * result bean into the cached views and branches on match status. onResume schedules a
 * RollSchemeDetailTimerTask at once and then every minute, and onPause cancels both task and
 * Timer, so no task is left scheduled while the screen is paused.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.RollSchemeDetailBean;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 滚球详情
 */
public class RollSchemeDetailActivity extends BaseActivity {

    /**
     * 设置监听器
     */
    @Override
    protected void setListener() {


    }

    /**
     * Built with this activity when the instance is constructed, before onCreate runs.
     */
    Handler refreshHandler = new RollSchemeDetailHandler(RollSchemeDetailActivity.this);

    /**
     * Start the screen through this so the orderId extra is present; without it, initData leaves
     * orderId as the empty string.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, RollSchemeDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    /**
     * Sent as erAgintOrderId in every detail request, so it must be set by initData before
     * loadOrderDetail runs.
     */
    private String orderId = "";

    private void initTitle() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        titleView.setText(R.string.str_roll_scheme_detail);

        // The back arrow in the title bar gets a RollSchemeDetailCloseListener holding this
        // activity.
        findViewById(R.id.title_return_iv).setOnClickListener(new RollSchemeDetailCloseListener(this));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // If the extra was put with a null value, hasExtra is still true and orderId becomes null.
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * 初始化页面数据
     */
    @Override
    protected void initView() {
        // Every view field stays null until this runs, and bindDetail dereferences them, so it
        // must run before any detail is bound.
        initTitle();
        headImage = (ImageView) findViewById(R.id.roll_scheme_head);
        headVerifyImage = (ImageView) findViewById(R.id.roll_scheme_head_v);

        nameView = (TextView) findViewById(R.id.roll_scheme_name);
        gradeView = (TextView) findViewById(R.id.roll_scheme_grade);

        issueNumView = (TextView) findViewById(R.id.roll_scheme_issue_num);

        competitionNameView = (TextView) findViewById(R.id.roll_scheme_competition_name);
        competitionTimeView = (TextView) findViewById(R.id.roll_scheme_competition_time);

        homeTeamView = (TextView) findViewById(R.id.roll_scheme_team_home);
        scoreView = (TextView) findViewById(R.id.roll_scheme_team_score);
        awayTeamView = (TextView) findViewById(R.id.roll_scheme_team_away);
        matchTimeView = (TextView) findViewById(R.id.roll_scheme_match_time);

        oddsBeforeHomeView = (TextView) findViewById(R.id.roll_scheme_odds_before_home);
        oddsBeforeTypeView = (TextView) findViewById(R.id.roll_scheme_odds_before_type);
        oddsBeforeAwayView = (TextView) findViewById(R.id.roll_scheme_odds_before_away);

        oddsNewHomeView = (TextView) findViewById(R.id.roll_scheme_odds_new_home);
        oddsNewTypeView = (TextView) findViewById(R.id.roll_scheme_odds_new_type);
        oddsNewAwayView = (TextView) findViewById(R.id.roll_scheme_odds_new_away);

        oddsReleaseHomeView = (TextView) findViewById(R.id.roll_scheme_odds_release_home);
        oddsReleaseTypeView = (TextView) findViewById(R.id.roll_scheme_odds_release_type);
        oddsReleaseAwayView = (TextView) findViewById(R.id.roll_scheme_odds_release_away);

        recommendReasonView = (TextView) findViewById(R.id.roll_scheme_recommend_reason);
        recommendUnView = (TextView) findViewById(R.id.roll_scheme_recommend_un);
        releaseTimeView = (TextView) findViewById(R.id.roll_scheme_release_time);

        oddsIngLayout = (LinearLayout) findViewById(R.id.roll_scheme_odds_ing);
        releaseLayout = (LinearLayout) findViewById(R.id.roll_scheme_release_layout);
        releaseTitleView = (TextView) findViewById(R.id.roll_scheme_release_title);

    }

    private TextView titleView, releaseTitleView, nameView, gradeView, issueNumView, competitionNameView, competitionTimeView,
            homeTeamView, scoreView, awayTeamView, matchTimeView, oddsBeforeHomeView, oddsBeforeTypeView,
            oddsBeforeAwayView, oddsNewHomeView, oddsNewTypeView, oddsNewAwayView, oddsReleaseHomeView,
            oddsReleaseTypeView, oddsReleaseAwayView, recommendReasonView, recommendUnView, releaseTimeView;
    private ImageView headImage, headVerifyImage;
    private LinearLayout oddsIngLayout,releaseLayout;
    /*------------------  请求 刷新 数据  ---------------------*/
    /**
     * 定时刷新详情定时器
     */
    private Timer refreshTimer = null;
    private RollSchemeDetailTimerTask refreshTask = null;

    /**
     * 首次加载or定时刷新
     */
    boolean autoRefresh = true;

    /**
     * 加载详细列表
     */
    final void loadOrderDetail() {
        // The waiting dialog is shown only while autoRefresh is true, so a load with it false
        // updates the screen without a dialog.
        if (autoRefresh)
            startLogoWaitDialog();
        // userName stays empty when there is no session user or the user has no expert name.
        String userName = "";
        if (UserSession.getUserInfo(mContext) != null && !TextUtils.isEmpty(UserSession.getUserInfo(mContext).getExpertsname())) {
            userName = UserSession.getUserInfo(mContext).getExpertsname();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("erAgintOrderId", orderId);
        params.put("userName", userName);
        ApiClient client = new ApiClient(mContext);
        // The service and method are passed as one comma-joined string, and the callback receives
        // this activity to deliver the result.
        client.requestData("zjtjIndexService,getGqBuyOrderDetail", params, new RollSchemeDetailCallback(this));
    }

    /**
     * 结果
     *
     * @param bean
     */
    final void bindDetail(RollSchemeDetailBean.RollSchemeResultBean bean) {
        // The star level is handed to LevelLabelStyler, which styles gradeView for that level.
        int star = TextUtils.isEmpty(bean.getStar() + "") ? 0 : bean.getStar();
        LevelLabelStyler.apply(gradeView, mContext, star);
        // The head portrait is circle-cropped, shows user_img_bg until it loads, and is cached on
        // disk with DiskCacheStrategy.ALL.
        com.bumptech.glide.Glide.with(mContext).load(bean.getHeadPortrait())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(headImage);

        //未开始获取方案
        if (bean.getMatchStatus() == 0) {
            // Status 0 is before the match: the score shows the vs text, the in-play odds block
            // and the reason are hidden, and recommendUnView is shown.
            scoreView.setText(getString(R.string.str_vs));
            matchTimeView.setText(getString(R.string.str_roll_match_before));
            recommendReasonView.setVisibility(View.GONE);
            recommendUnView.setVisibility(View.VISIBLE);
            oddsIngLayout.setVisibility(View.GONE);
        }
        //滚球中获取方案
        else if (1 == bean.getMatchStatus() || 2 == bean.getMatchStatus()) {
            // Statuses 1 and 2 both show the in-play odds block; they differ only in the
            // match-time text.
            oddsIngLayout.setVisibility(View.VISIBLE);
            // Recommend status "1" shows the release block with its creation time; "0" hides it;
            // any other value leaves it as the previous bind left it.
            if ("1".equals(bean.getRecommendStatus())) {
                releaseLayout.setVisibility(View.VISIBLE);
                releaseTitleView.setVisibility(View.VISIBLE);
                releaseTimeView.setText("方案创建于 " + bean.getReleaseTime());
                // The picked side gets the highlight colours and the other side plain white. Any
                // content other than 主 or 客 keeps the previous colours.
                if ("主".equals(bean.getRecommendContent())) {
                    oddsReleaseHomeView.setTextColor(getResources().getColor(R.color.color_tv_white));
                    oddsReleaseHomeView.setBackgroundResource(R.color.color_bg_team_release);
                    oddsReleaseAwayView.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                    oddsReleaseAwayView.setBackgroundResource(R.color.color_tv_white);
                } else if ("客".equals(bean.getRecommendContent())) {
                    oddsReleaseHomeView.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                    oddsReleaseHomeView.setBackgroundResource(R.color.color_tv_white);
                    oddsReleaseAwayView.setTextColor(getResources().getColor(R.color.color_tv_white));
                    oddsReleaseAwayView.setBackgroundResource(R.color.color_bg_team_release);
                }

            } else if ("0".equals(bean.getRecommendStatus())) {
                releaseLayout.setVisibility(View.GONE);
                releaseTitleView.setVisibility(View.GONE);
            }
            if (1 == bean.getMatchStatus()) {
                // Status 1 shows the elapsed minutes followed by an apostrophe, for example 35
                // gives 35'.
                matchTimeView.setText(TextUtils.isEmpty(bean.getHasBeenMinutes() + "") ? "" : bean.getHasBeenMinutes() + "'");
            } else if (2 == bean.getMatchStatus()) {
                // Status 2 shows the finished text in place of minutes.
                matchTimeView.setText(getString(R.string.str_roll_bought_finish));
            }
            recommendReasonView.setVisibility(View.VISIBLE);
            recommendReasonView.setText(bean.getRecommendExplain());
            recommendUnView.setVisibility(View.GONE);
            // For example, home 2 and away 1 gives 2:1.
            scoreView.setText(bean.getHomeScore() + ":" + bean.getAwayScore());
            // Odds are shown as side plus value in brackets, for example 1.85 gives 主(1.85).
            oddsNewHomeView.setText("主(" + bean.getOddsNewHomeWin() + ")");
            oddsNewTypeView.setText("" + bean.getHostRqNew());
            oddsNewAwayView.setText("客(" + bean.getOddsNewAwayWin() + ")");

            oddsReleaseHomeView.setText("主(" + bean.getOddsReleaseHomeWin() + ")");
            oddsReleaseTypeView.setText("" + bean.getHostRqRelease());
            oddsReleaseAwayView.setText("客(" + bean.getOddsReleaseAwayWin() + ")");
        }
        //公共部分
        nameView.setText(bean.getExpertNickName());

        issueNumView.setText(bean.getDayOfWeek());

        competitionNameView.setText(bean.getLeagueName());
        competitionTimeView.setText(bean.getMatchTime());

        homeTeamView.setText(bean.getHomeName());

        awayTeamView.setText(bean.getAwayName());

        // Pre-match odds are shown whatever the match status.
        oddsBeforeHomeView.setText("主(" + bean.getOddsBeforeHomeWin() + ")");
        oddsBeforeTypeView.setText("" + bean.getHostRqBefore());
        oddsBeforeAwayView.setText("客(" + bean.getOddsBeforeAwayWin() + ")");

    }

    /**
     * 设置视图布局
     *
     * @return
     */
    @Override
    protected int setContentView() {
        // BaseActivity inflates this layout.
        return R.layout.activity_roll_scheme_detail;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling the task stops refreshes while the screen is paused. The Timer is cancelled
        // too and onResume creates a new one.
        if (refreshTask != null) {
            //释放定时器任务
            refreshTask.cancel();
            // Nulling the fields lets onResume see that it must build a new Timer and task.
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * 定时刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The Timer is created on each resume, since onPause cancels it.
        if (refreshTimer == null)
            //初始化定时器
            refreshTimer = new Timer();
        //销毁旧定时任务
        if (refreshTask != null)
            refreshTask.cancel();
        // A TimerTask that was already scheduled or cancelled cannot be scheduled again, so a
        // fresh task is built on every resume.
        refreshTask = null;
        // It is scheduled with zero delay and a 60000 ms period, so the first run is immediate.
        // Timer runs it on its own background thread, not the main thread.
        refreshTask = new RollSchemeDetailTimerTask(this);
        // 1分钟刷新一次
        //参数：1、任务 2、延时 3、时间间隔
        refreshTimer.schedule(refreshTask, 0, 1 * 60 * 1000);
    }
}
