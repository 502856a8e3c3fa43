/*
 * onCreate reads the five intent extras, disables the two action controls and calls loadMatch.
 * loadMatch sends the detail request through goalNoticeHandler, and showMatchInfo later fills the
 * views and enables the controls. The match field holds the last loaded detail. Attention and
 * goal-notice actions need both a login and a loaded match. Attention goes straight to a request
 * chosen by match.isAttention, while goal notice first asks in a dialog whose positive listener
 * sends the request. progressDialog is shared by loading and submitting, and ResponseError
 * dismisses it.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.caibo.db.Match;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.data.model.BallSelectionManager;

/**
 * 比赛详情（足球）：比分、状态、彩果，关注 / 取消关注，进球通知，有直播地址时看视频直播，进入赛事分析。
 * 详情由请求 305（用户、比赛、彩种、期次）得到，回复交给 MatchDetailsHandler；进球通知 313 / 320 的回复
 * 也由它处理，关注 / 取消关注由 MatchDetailsAdd/CancelAttentionHandler 处理。
 */
public class MatchDetailsActivity extends BaseActivity implements View.OnClickListener {

    Context context;
    String userId = "";
    String matchId = "";
    /** 彩种（201 竞彩、400 北单、300 足彩 ...），进球通知按它区分比赛 */
    String matchType = "";
    String matchIssue = "";
    String matchNo = "";
    /**
     * Null when the intent had no "liveurl" extra; showMatchInfo may replace it with the URL from
     * the reply.
     */
    String liveUrl;
    /**
     * Null until a reply reaches showMatchInfo; toggleAttention and toggleGoalNotice return early
     * while it is null.
     */
    Match match;

    TextView leagueView;
    TextView homeView;
    TextView awayView;
    TextView scoreView;
    TextView statusView;
    TextView startView;
    TextView resultView;
    /** 关注 / 取消关注（未关注时也用作进球通知按钮） */
    Button actionButton;
    CheckBox goalNoticeToggle;
    Button liveButton;
    ProgressDialog progressDialog;
    /**
     * Passed to every detail request in loadMatch, so the same instance serves each refresh.
     */
    final MessageHandler goalNoticeHandler = new MatchDetailsHandler(this);

    /**
     * @param issue  期次（竞彩为比赛日期）
     * @param matchNo 场次号
     */
    public static Intent createIntent(Context context, String userId, String matchId, String lotteryId, String issue,
                                      String matchNo) {
        Intent intent = new Intent(context, MatchDetailsActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("matchid", matchId);
        intent.putExtra("lotteryid", lotteryId);
        intent.putExtra("issue", issue);
        intent.putExtra("matchno", matchNo);
        return intent;
    }

    /** 比分直播：带上直播地址 */
    public static Intent createIntent(Context context, String userId, String matchId, String lotteryId, String issue,
                                      String matchNo, String liveUrl) {
        Intent intent = createIntent(context, userId, matchId, lotteryId, issue, matchNo);
        intent.putExtra("liveurl", liveUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matchdetails_layout);
        context = this;
        Intent intent = getIntent();
        // valueOf turns missing extras into "" so the requests and comparisons below never see
        // null; liveUrl alone is kept as read.
        userId = valueOf(intent.getStringExtra("userid"));
        matchId = valueOf(intent.getStringExtra("matchid"));
        matchType = valueOf(intent.getStringExtra("lotteryid"));
        matchIssue = valueOf(intent.getStringExtra("issue"));
        matchNo = valueOf(intent.getStringExtra("matchno"));
        liveUrl = intent.getStringExtra("liveurl");
        setTitle("比赛详情");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton("刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMatch();
            }
        });
        leagueView = (TextView) findViewById(R.id.matchdetails_tv_league);
        homeView = (TextView) findViewById(R.id.matchdetails_tv_home);
        awayView = (TextView) findViewById(R.id.matchdetails_tv_away);
        scoreView = (TextView) findViewById(R.id.matchdetails_tv_score);
        statusView = (TextView) findViewById(R.id.matchdetails_tv_status);
        startView = (TextView) findViewById(R.id.matchdetails_tv_start);
        resultView = (TextView) findViewById(R.id.matchdetails_tv_result);
        actionButton = (Button) findViewById(R.id.matchdetails_btn_action);
        goalNoticeToggle = (CheckBox) findViewById(R.id.matchdetails_cb_goalnotice);
        liveButton = (Button) findViewById(R.id.matchdetails_btn_live);
        actionButton.setOnClickListener(this);
        goalNoticeToggle.setOnClickListener(this);
        liveButton.setOnClickListener(this);
        findViewById(R.id.matchdetails_btn_forecast).setOnClickListener(this);
        // The button shows only for a non-empty URL; showMatchInfo can reveal it later but never
        // hides it.
        liveButton.setVisibility(liveUrl != null && liveUrl.length() > 0 ? View.VISIBLE : View.GONE);
        // Both controls stay disabled until showMatchInfo receives a match, because they act on
        // that match's attention and notice flags.
        actionButton.setEnabled(false);
        goalNoticeToggle.setEnabled(false);
        loadMatch();
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    /** 请求比赛详情（305） */
    void loadMatch() {
        // Each call opens a new dialog and overwrites progressDialog, so ResponseError can dismiss
        // only the most recent one.
        progressDialog = ProgressDialog.show(this, null, "正在获取比赛详情.....");
        progressDialog.setCancelable(true);
        RequestSender.getInstance().sendQuadText(goalNoticeHandler, userId, matchId, matchType, matchIssue);
    }

    /** 305 的回复 */
    void showMatchInfo(Match m) {
        // On a null reply the earlier match, the views and the enabled state of the controls all
        // stay as they were.
        if (m == null) {
            showToast("获取比赛详情信息失败，请按刷新按钮重试");
            return;
        }
        match = m;
        // Issue and match number from the reply replace the intent values only when non-empty; the
        // attention requests then send the updated matchIssue.
        if (m.issue != null && m.issue.length() > 0) {
            matchIssue = m.issue;
        }
        if (m.xh != null && m.xh.length() > 0) {
            matchNo = m.xh;
        }
        if (m.liveUrl != null && m.liveUrl.length() > 0) {
            liveUrl = m.liveUrl;
            liveButton.setVisibility(View.VISIBLE);
        }
        leagueView.setText(valueOf(m.leagueName) + (m.xh == null ? "" : "  " + m.xh));
        homeView.setText(valueOf(m.home));
        awayView.setText(valueOf(m.away));
        // A score shows only when scoreHost is non-empty: scoreHost "2" and awayHost "1" give
        // "2:1", otherwise "VS".
        boolean started = m.scoreHost != null && m.scoreHost.length() > 0;
        scoreView.setText(started ? m.scoreHost + ":" + valueOf(m.awayHost) : "VS");
        statusView.setText(valueOf(m.status));
        startView.setText(m.start == null ? "" : "开赛时间 " + m.start);
        resultView.setText(m.caiguo == null || m.caiguo.length() == 0 ? "" : "彩果 " + m.caiguo);
        // A flag is on only when it is exactly "1"; null or any other value counts as off.
        boolean attention = "1".equals(m.isAttention);
        boolean notice = "1".equals(m.isGoalNotice);
        actionButton.setEnabled(true);
        goalNoticeToggle.setEnabled(true);
        goalNoticeToggle.setChecked(notice);
        if (attention) {
            actionButton.setText(R.string.remove_from_my_attention);
        } else {
            actionButton.setText(R.string.add_to_my_attention);
        }
    }

    private boolean requireLogin() {
        if (!isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    /** 关注 / 取消关注 */
    void toggleAttention() {
        // requireLogin opens the login page and returns true when the user is not logged in, which
        // ends the action here.
        if (requireLogin() || match == null) {
            return;
        }
        progressDialog = ProgressDialog.show(this, null, "正在提交.....");
        progressDialog.setCancelable(true);
        // The request is chosen from the loaded flag; match itself is not changed here, so its
        // flag stays as loaded until a new reply arrives.
        if ("1".equals(match.isAttention)) {
            RequestSender.getInstance().sendTextQuadC(new MatchDetailsCancelAttentionHandler(this), getUserID(), matchId,
                    matchType, matchIssue);
        } else {
            RequestSender.getInstance().sendQuadTextAlt(new MatchDetailsAddAttentionHandler(this), getUserID(), matchId,
                    matchType, matchIssue);
        }
    }

    /** 进球通知：先确认，确认后由对话框监听器发出请求 */
    void toggleGoalNotice() {
        if (requireLogin() || match == null) {
            // A click has already flipped the box before this runs, so it is reset to the stored
            // flag; a null match leaves it unchecked.
            goalNoticeToggle.setChecked(match != null && "1".equals(match.isGoalNotice));
            return;
        }
        boolean on = "1".equals(match.isGoalNotice);
        // 勾选框的状态等回复再改
        goalNoticeToggle.setChecked(on);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("进球通知").setNegativeButton("取消", null);
        // When notice is on, confirming cancels it; when off, confirming adds it. The negative
        // button only closes the dialog.
        if (on) {
            builder.setMessage("取消这场比赛的进球通知？").setPositiveButton("确定",
                    new MatchDetailsCancelGoalNoticeListener(this, matchId));
        } else {
            builder.setMessage("这场比赛进球时通知我？").setPositiveButton("确定",
                    new MatchDetailsAddGoalNoticeListener(this, matchId));
        }
        builder.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.matchdetails_btn_action) {
            // The button's role is picked by its label: either goal-notice string leads to
            // toggleGoalNotice, any other label to toggleAttention; showMatchInfo sets only the
            // attention labels.
            String text = actionButton.getText().toString();
            if (text.equals(getString(R.string.matchdetails_noticemenewgoal))
                    || text.equals(getString(R.string.matchdetails_cancelnoticenewgoal))) {
                toggleGoalNotice();
            } else {
                toggleAttention();
            }
        } else if (id == R.id.matchdetails_cb_goalnotice) {
            toggleGoalNotice();
        } else if (id == R.id.matchdetails_btn_live) {
            // The title is "home VS away" once a match is loaded, otherwise an empty string.
            startActivity(LiveVedioActivity.createIntent(this, liveUrl, match == null ? ""
                    : valueOf(match.home) + " VS " + valueOf(match.away)));
        } else if (id == R.id.matchdetails_btn_forecast) {
            // matchId is used as both match id and play id; teams and league are added only when a
            // match has been loaded.
            BallSelectionManager ball = new BallSelectionManager();
            ball.setMatchId(matchId);
            ball.setPlayId(matchId);
            if (match != null) {
                ball.setTeams(valueOf(match.home), valueOf(match.away));
                ball.setLeagueName(valueOf(match.leagueName));
            }
            startActivity(ForcastActivity.createBallIntent(this, ball, false, (byte) 1));
        }
    }

    @Override
    public void NeedResend(int requestId, Message message) {
        // A resend request simply repeats the detail request with the current fields.
        loadMatch();
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
        // Dismisses the dialog only when it is still showing, since the user may have cancelled it
        // already.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
