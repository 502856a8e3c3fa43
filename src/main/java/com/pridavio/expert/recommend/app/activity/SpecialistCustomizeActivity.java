/*
 * Expert listing screen with two tabs, betting experts (class code "001") and number experts
 * ("002"), each with its own list, adapter and page counter, shown in one pull-to-refresh
 * GridView. Both first pages are requested in initData. They are requested again on every later
 * onStart and on a RESULT_OK return for request codes 1, 101 or 102. The activity registers with
 * EventBus in setContentView and unregisters in onDestroy, and String events redraw the matching
 * adapter. Listener and callback classes that get this activity work through its package-visible
 * fields.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SpecialistCustomizeAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.SpecialistCustomize;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：专家定制
 */
public class SpecialistCustomizeActivity extends BaseActivity {

    PtrFrameLayout ptrFrame;

    private TextView titleView;
    private RadioGroup tabRadioGroup;
    GridView gridView;

    ImageView noAttentionImage;

    /**
     * Only bettingAdapter is attached to the grid in initView and given class code "001";
     * numbersAdapter is built there but not attached.
     */
    SpecialistCustomizeAdapter bettingAdapter, numbersAdapter;

    RadioButton bettingRadioButton;
    private RadioButton numbersRadioButton;

    ArrayList<SpecialistCustomize> bettingList = new ArrayList<>();
    ArrayList<SpecialistCustomize> numbersList = new ArrayList<>();

    private FooterHolder loadingFooter;
    /* 加载footer */
    RelativeLayout footerLayout;
    private LayoutInflater inflater;

    /**
     * Both page counters start at 1 and are set back to 1 before every full reload.
     */
    int bettingPage = 1, numbersPage = 1;
    int totalBettingPages, totalNumbersPages;
    /**
     * Lets onStart skip the first start, since initData already loads both lists.
     */
    private boolean isFirstStart = true;/* 是否第一次启动 */
    boolean isFirstLoad = true;/* 第一次加载 */
    boolean showLoading;

    /* 加载竞彩专家 */
    final void loadBettingList() {
        // The wait dialog appears only while isFirstLoad is true.
        if (isFirstLoad) {
            startLogoWaitDialog();
        }

        ApiClient client = new ApiClient(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("expertClassCode", "001");
        // The request needs a session user; that user's experts name is sent as userName.
        params.put("userName", UserSession.getUserInfo(mContext).getExpertsname());/* 登录用户名 */
        params.put("curPage", bettingPage);
        params.put("pageSize", 20);
        params.put("type", "0");
        client.requestData("zjtjIndexService,getErExpertsList", params, new CustomizeProfessorCallback(this));
    }

    /* 加载数字专家 */
    final void loadNumbersList() {
        // Same request as loadBettingList except for class code "002", numbersPage, the callback,
        // and no wait dialog.
        ApiClient client = new ApiClient(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("expertClassCode", "002");
        params.put("userName", UserSession.getUserInfo(mContext).getExpertsname());
        params.put("curPage", numbersPage);
        params.put("pageSize", 20);
        params.put("type", "0");
        client.requestData("zjtjIndexService,getErExpertsList", params, new CustomizeFigureCallback(this));
    }

    private void setBackClickListener() {
        View exit = findViewById(R.id.title_return_iv);
        exit.setOnClickListener(new CustomizeCloseListener(this));
    }

    private void setTabCheckListener() {
        tabRadioGroup.setOnCheckedChangeListener(new CustomizeTypeChangeListener(this));
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.str_specialist_invite);

        setBackClickListener();/* 返回 */
        setTabCheckListener();

        // Both lists are requested together, so the number list is asked for before its tab is
        // ever selected.
        loadBettingList();
        loadNumbersList();/* 加载数字方案 */
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        tabRadioGroup = (RadioGroup) findViewById(R.id.specialist_customize_radiogroup);
        noAttentionImage = (ImageView) findViewById(R.id.iv_no_attention);

        gridView = (GridView) findViewById(R.id.specialist_customize_gridView);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.specialist_customize_ptrFrameLayout);
        setPtrFrame(ptrFrame);

        bettingAdapter = new SpecialistCustomizeAdapter(this, bettingList);
        gridView.setAdapter(bettingAdapter);
        numbersAdapter = new SpecialistCustomizeAdapter(this, numbersList);
        bettingRadioButton = (RadioButton) findViewById(R.id.specialist_customize_rb_betting);
        numbersRadioButton = (RadioButton) findViewById(R.id.specialist_customize_rb_numbers);
        bettingAdapter.setClassCode("001");

        inflater = LayoutInflater.from(mContext);
        loadingFooter = new FooterHolder(inflater);
        footerLayout = (RelativeLayout) findViewById(R.id.customize_load_footer);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("SpecialistCustomizeActivity resultCode = " + resultCode);
        // The three request codes are handled the same way; a non-OK result or any other code only
        // reaches super.
        if(resultCode == RESULT_OK) {
            //需要刷新当前办法列表
            if(requestCode == 1) {
                bettingPage = 1;/* 重置为第一页 */
                loadBettingList();/* 重新加载方案列表 */

                numbersPage = 1;
                loadNumbersList();

            } else if(requestCode == 101) {
                bettingPage = 1;
                loadBettingList();

                numbersPage = 1;
                loadNumbersList();

            } else if(requestCode == 102) {
                bettingPage = 1;
                loadBettingList();

                numbersPage = 1;
                loadNumbersList();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setContentView() {
        // Registration is tied to setContentView and undone in onDestroy after super.onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_specialist_customize;
    }

    @Override
    protected void setListener() {
        /* 列表点击事件 */
        gridView.setOnItemClickListener(new CustomizeItemClickListener(this));

        /* 刷新事件 */
        ptrFrame.setPtrHandler(new CustomizeRefreshHandler(this));

        /* 设置滚动监听 */
        gridView.setOnScrollListener(new CustomizeScrollListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for posted String events. "focusExpertBet" redraws the betting
     * adapter and "focusExpertNum" the number adapter; other strings do nothing, and a null
     * adapter is skipped.
     */
    public void onEventMainThread(String type) {
        /* 事件 */
        if ("focusExpertBet".equals(type)) {
            if (bettingAdapter != null) {
                bettingAdapter.notifyDataSetChanged();
            }
        }

        if ("focusExpertNum".equals(type)) {
            if (numbersAdapter != null) {
                numbersAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStart() {
        // The first onStart follows initData's own loads. Only later starts, such as coming back
        // to this screen, reload both lists from page 1.
        if (isFirstStart) {
            isFirstStart = false;
        } else {
            bettingPage = 1;/* 重置为第一页 */
            loadBettingList();// 重新加载方案列表

            numbersPage = 1;
            loadNumbersList();
        }

        super.onStart();
    }
}
