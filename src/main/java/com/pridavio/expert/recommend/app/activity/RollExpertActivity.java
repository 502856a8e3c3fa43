/*
 * Shows a paged, pull-to-refresh list of experts for one playId, and reloads it every minute while
 * the screen is visible. initView connects the list, footer and adapter to the shared experts
 * list. loadExperts sends a page request whose response goes to RollExpertListCallback. The
 * refresh handler, scroll listener, Handler and timer task are each given this activity, and the
 * package-private fields such as curPage, totalPages and isRefreshing are within their reach.
 * onResume schedules a new timer task, onPause cancels it and onDestroy stops the Timer itself.
 */
package com.pridavio.expert.recommend.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.RollExpertBean;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.UserSession;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class RollExpertActivity extends BaseActivity {
    private TextView titleView;
    PtrFrameLayout ptrFrameLayout;
    ListView listView;
    FooterHolder footerView;
    RollExpertAdapter expertAdapter;
    boolean isRefreshing;
    /**
     * The same list instance is given to the adapter in initView.
     */
    ArrayList<RollExpertBean.ResultBean.RollExpertInfo> experts = new ArrayList<RollExpertBean.ResultBean.RollExpertInfo>();
    /**
     * When true, loadExperts shows the wait dialog before sending its request.
     */
    boolean showLoading = true;
    /**
     * Page numbers start at 1 and are sent as a string.
     */
    int curPage = 1;
    int totalPages = 0;
    private LayoutInflater inflater;

    private String playId = "";

    /**
     * Callers should build the launch Intent here so that initData finds the "playId" extra.
     */
    public static Intent newIntent(Context context, String playId) {
        Intent intent = new Intent(context, RollExpertActivity.class);
        intent.putExtra("playId", playId);
        return intent;
    }

    private void initTitle() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        titleView.setText(R.string.str_roll_expert_list);
        findViewById(R.id.title_return_iv).setOnClickListener(new RollExpertCloseListener(this));
    }

    @Override
    protected void initData() {
        // Without the extra, playId stays an empty string and is still sent in the request.
        if (getIntent().hasExtra("playId")) playId = getIntent().getStringExtra("playId");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_roll_expert;
    }

    @Override
    protected void initView() {
        initTitle();
        inflater = LayoutInflater.from(mContext);
        footerView = new FooterHolder(inflater);
        listView = (ListView) findViewById(R.id.roll_expert_lv);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.roll_expert_ptrFrameLayout);
        setPtrFrame(ptrFrameLayout);
        setFootVisible(listView, footerView, false);

        expertAdapter = new RollExpertAdapter(this, mActivity, experts);
        listView.setAdapter(expertAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 51 saves the returned user info and
            // reloads, so the list is fetched again with the new user name.
            if (requestCode == 51) {
                UserSession.saveUserInfo(mContext, data);
                loadExperts();
            }
        }
    }

    @Override
    protected void setListener() {
        //下拉刷新
        ptrFrameLayout.setPtrHandler(new RollExpertRefreshHandler(this));

        listView.setOnScrollListener(new RollExpertScrollListener(this));
    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing, so the caller always receives RESULT_OK when the
        // user goes back this way.
        setResult(Activity.RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    final void loadExperts() {
        String userName = "";
        // The user name falls back to an empty string when there is no session or the expert name
        // is empty, so the list can be requested while logged out.
        if (UserSession.getUserInfo(mContext) != null && !TextUtils.isEmpty(UserSession.getUserInfo(mContext).getExpertsname())) {
            userName = UserSession.getUserInfo(mContext).getExpertsname();
        }
        if (showLoading) startLogoWaitDialog();

        Map<String, Object> params = new HashMap();
        params.put("playId", playId);
        params.put("userName", userName);
        params.put("curPage", curPage + "");
        // pageSize goes in as the integer 20, unlike curPage, which is sent as a string.
        params.put("pageSize", 20);
        ApiClient client = new ApiClient(mContext);
        client.requestData("zjtjIndexService,getGqMatchRecommendList", params, new RollExpertListCallback(this));
    }

    Handler mHandler = new RollExpertHandler(this);

    //定时刷新
    private Timer timer = null;
    /**
     * A cancelled TimerTask can't be scheduled again, so a new task is created on every resume.
     */
    private RollExpertRefreshTask refreshTask = null;

    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Timer is kept across pause and resume and created only once. Its task runs on the
        // Timer's own thread, not the UI thread.
        if (timer == null) timer = new Timer();
        if (refreshTask != null) refreshTask.cancel();
        refreshTask = null;

        refreshTask = new RollExpertRefreshTask(this);
        // Delay 0 runs the first load right away. After that it repeats every 60,000 ms, which is
        // 1 × 60 × 1000.
        timer.schedule(refreshTask, 0, 1 * 60 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling the Timer ends its thread. A later onResume would create a new Timer.
            timer.cancel();
            timer = null;
        }
    }
}
