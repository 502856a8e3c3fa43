/*
 * Shows a paged, pull-to-refresh list of in-play matches and reloads it every minute while the
 * screen is visible. initView connects the empty layout, footer and adapter to the shared matches
 * list. loadMatches sends a page request whose response goes to RollRecommendDataCallback. The
 * refresh handler, item-click and scroll listeners, Handler and timer task are each given this
 * activity, and the package-private paging fields are within their reach. onResume schedules a new
 * timer task, onPause cancels it and onDestroy stops the Timer before the superclass teardown.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.RollRecommendListAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.RollRecommendBean;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.FooterHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class RollRecommendActivity extends BaseActivity {
    private TextView titleView;
    ListView listView;
    FooterHolder footerView;
    LinearLayout emptyLayout;
    RollRecommendListAdapter matchAdapter;
    PtrFrameLayout ptrFrameLayout;
    boolean isRefreshing;
    /**
     * The same list instance is given to RollRecommendListAdapter in initView.
     */
    ArrayList<RollRecommendBean.ResultBean.MatchesPlayingBean> matches = new ArrayList<RollRecommendBean.ResultBean.MatchesPlayingBean>();
    boolean showLoading = true;
    int curPage = 1;
    /**
     * totalPages, totalCount and lastCount start at 0, and nothing in this class updates them.
     */
    int totalPages = 0;
    int totalCount = 0;
    int lastCount = 0;
    private LayoutInflater inflater;

    private void initTitle() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        titleView.setText(R.string.str_roll_recommend);
        findViewById(R.id.title_return_iv).setOnClickListener(new RollRecommendCloseListener(this));
    }

    /**
     * Nothing is read from the Intent, because the match list request needs no input.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_roll_recommend;
    }

    @Override
    protected void initView() {
        initTitle();
        inflater = LayoutInflater.from(mContext);
        emptyLayout = (LinearLayout) findViewById(R.id.roll_recommend_empty_layout);

        footerView = new FooterHolder(inflater);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.roll_recommend_ptrFrameLayout);
        setPtrFrame(ptrFrameLayout);

        listView = (ListView) findViewById(R.id.roll_recommend_lv);
        // The footer starts hidden.
        setFootVisible(listView, footerView, false);

        matchAdapter = new RollRecommendListAdapter(mContext, matches);
        listView.setAdapter(matchAdapter);
    }

    @Override
    protected void setListener() {
        //下拉刷新
        ptrFrameLayout.setPtrHandler(new RollRecommendRefreshHandler(this));

        //列表点击事件
        listView.setOnItemClickListener(new RollRecommendItemClickListener(this));

        //滑动事件
        listView.setOnScrollListener(new RollRecommendScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    final void loadMatches() {
        if (showLoading) startLogoWaitDialog();

        Map<String, Object> params = new HashMap();
        // Only paging parameters are sent: curPage as a string and pageSize as the integer 20. No
        // user or play id is included.
        params.put("curPage", curPage + "");
        params.put("pageSize", 20);
        ApiClient client = new ApiClient(mContext);
        client.requestData("zjtjIndexService,getGqMatchInfoList", params, new RollRecommendDataCallback(this));
    }

    Handler mHandler = new RollRecommendHandler(this);

    //定时刷新
    private Timer timer = null;
    /**
     * A cancelled TimerTask can't be scheduled again, so onResume always creates a new one.
     */
    private RollRecommendTimerTask refreshTask = null;

    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The Timer is cancelled before super.onDestroy, so no further timer task runs after that
        // point.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Timer is created once and kept across pause and resume. Only its task is replaced.
        if (timer == null) timer = new Timer();
        if (refreshTask != null) refreshTask.cancel();
        refreshTask = null;

        refreshTask = new RollRecommendTimerTask(this);
        // Runs the first load right away, then every 60,000 ms while the activity stays resumed.
        timer.schedule(refreshTask, 0, 1 * 60 * 1000);
    }
}
