/*
 * Lists the experts the signed-in user follows, with pull-to-refresh and a footer that starts
 * hidden. Pages are fetched with getMyFocusExpertsPlanList and handed to MyAttentionDataCallback.
 * The list is reloaded from page 1 when a started activity returns RESULT_OK and each time the
 * activity starts again after the first time. Row clicks, scrolling, refreshing and the title
 * buttons are handled by small listener classes that each receive this activity.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.MyAttentionAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.MyAttentionItemBean;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity: 我的关注
 */
public class MyAttentionActivity extends BaseActivity {

    ListView listView;
    PtrFrameLayout refreshLayout;
    FooterHolder footerView;
    MyAttentionAdapter adapter;
    List<MyAttentionItemBean.ExpertInfo> items;
    /**
     * 1-based page number, reset to 1 before every full reload.
     */
    int currentPage = 1;
    /**
     * Sent as a string, so each page asks for 20 experts.
     */
    String pageSize = "20";
    private TextView titleView, rightView;
    ImageView emptyImage;
    private LayoutInflater inflater;
    int scrollOffset;
    boolean refreshing;
    /**
     * Lets onStart skip its first run, because initData has already requested page 1.
     */
    private boolean firstLoad = true;
    /**
     * When this is false, loadAttentionList sends its request without opening the wait dialog.
     */
    boolean showDialog = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.str_fr_mine_my_attention);
        rightView.setText(R.string.str_more_focus);
        setupTitleBar();
        items = new ArrayList<>();
        adapter = new MyAttentionAdapter(this, items);
        listView.setAdapter(adapter);
        // The first page is requested only after the adapter is bound to an empty list for the
        // callback to fill.
        loadAttentionList(String.valueOf(currentPage), pageSize);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        rightView = (TextView) findViewById(R.id.title_right_tv);
        emptyImage = (ImageView) findViewById(R.id.iv_my_no_attention);
        inflater = LayoutInflater.from(mContext);
        footerView = new FooterHolder(inflater);
        listView = (ListView) findViewById(R.id.lv_my_attention_list);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.my_attention_ptrFrameLayout);
        setPtrFrame(refreshLayout);
        // The footer starts hidden.
        setFootVisible(listView, footerView, false);
        listView.setOnItemClickListener(new MyAttentionItemClickListener(this));
    }

    private void setupTitleBar() {
        findViewById(R.id.title_return_iv).setOnClickListener(new MyAttentionBackListener(this));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(new MyAttentionMoreClickListener(this));
    }

    @Override
    protected void setListener() {
        refreshLayout.setPtrHandler(new MyAttentionRefreshListener(this));
        listView.setOnScrollListener(new MyAttentionScrollListener(this));
    }

    /**
     * levelType and flag are both sent as "1". p and ps are passed through unchanged, so callers
     * convert numbers with String.valueOf.
     */
    final void loadAttentionList(String p, String ps) {
        if (showDialog) {
            startLogoWaitDialog();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
        params.put("curPage", p);
        params.put("pageSize", ps);
        params.put("levelType", "1");
        params.put("flag", "1");
        ApiClient requester = new ApiClient(mContext);
        requester.requestData("zjtjIndexService,getMyFocusExpertsPlanList", params, new MyAttentionDataCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("resultCode = " + resultCode);
        if (resultCode == RESULT_OK) {
            // The page is reset before reloading, so the list starts again from page 1 instead of
            // continuing from the last page loaded.
            currentPage = 1;
            loadAttentionList(String.valueOf(currentPage), pageSize);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    /*
        第一次进入 onStart 时不刷新，之后再次进入时重新加载第一页
         */
    @Override
    protected void onStart() {
        // onStart runs again each time the activity returns after being stopped, and every such
        // return reloads page 1 with a page size of 20.
        if (firstLoad) {
            firstLoad = false;
        } else {
            Logger.info("firstLoad = false  -->  onStart = ");
            currentPage = 1;
            loadAttentionList(String.valueOf(currentPage), pageSize);
        }
        super.onStart();
    }
}
