/*
 * Shows a grid of experts the user may follow, split into two lists chosen by a radio group, and
 * lets the user follow or unfollow them. Each list is filled by its own getMyMoreFocusExperts
 * request, and both requests are sent as soon as the listeners are set up. Replies come back
 * through separate callbacks. Follow and cancel requests share one requestPending flag and take
 * their class code from whichever radio is checked. Leaving by back always returns RESULT_OK to
 * the caller.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.listener.ExpertSelectListener;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.MoreAttentionBean;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps two expert lists, each with its own adapter, listener, page counter and page size,
 * requested with class codes "001" and "002". The grid starts on the checked radio's adapter.
 */
public class MoreAttentionActivity extends BaseActivity {

    private RadioGroup typeGroup;
    private TextView titleView, changeView, followAllView;
    GridView gridView;
    List<MoreAttentionBean.ExpertInfo> bettingExperts, numbersExperts;
    MoreAttentionAdapter bettingAdapter, numbersAdapter;
    RadioButton bettingRadio;
    private RadioButton numbersRadio;
    /**
     * Page numbers start at 1 and are sent as strings in curPage.
     */
    int bettingPage = 1, numbersPage = 1;
    private ExpertSelectListener bettingListener, numbersListener;
    private String bettingPageSize = "9", numbersPageSize = "9";
    /**
     * Set by cancelFocus and focusExpert before they send; while it is true, both return without
     * making a request.
     */
    boolean requestPending = false;


    @Override
    protected int setContentView() {
        return R.layout.activity_more_attention;
    }

    @Override
    protected void initData() {
        // titleView is assigned in initView, so initView must have run before this.
        titleView.setText(R.string.str_more_focus);
        setupTitleBar();

        Intent intent = getIntent();
        // An attention_type of 1 pre-selects the numbers radio; any other value, or no extra at
        // all, leaves the radios as the layout set them.
        if (intent.hasExtra("attention_type")) {
            attentionType = intent.getIntExtra("attention_type", 0);
            if (attentionType == 1) {
                numbersRadio.setChecked(true);
            }
        }

        // The lists are created here and wrapped in adapters by setListener, so initData must run
        // before setListener or the adapters receive null lists.
        bettingExperts = new ArrayList<>();
        numbersExperts = new ArrayList<>();


    }

    /**
     * Stays 0 unless the intent carries attention_type; only the value 1 has any effect.
     */
    private int attentionType = 0;

    @Override
    protected void initView() {
        changeView = (TextView) findViewById(R.id.tv_change);
        followAllView = (TextView) findViewById(R.id.tv_follow_all);
        gridView = (GridView) findViewById(R.id.gv_smg);
        titleView = (TextView) findViewById(R.id.title_name_tv);
        typeGroup = (RadioGroup) findViewById(R.id.specialist_customize_radiogroup);
        bettingRadio = (RadioButton) findViewById(R.id.specialist_customize_rb_betting);
        numbersRadio = (RadioButton) findViewById(R.id.specialist_customize_rb_numbers);
    }

    private void setupTitleBar() {
        findViewById(R.id.title_return_iv).setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void setListener() {
        bettingListener = new FirstListAttentionListener(this);
        numbersListener = new SecondListAttentionListener(this);
        changeView.setOnClickListener(new AttentionFilterClickListener(this));
        followAllView.setOnClickListener(new MoreAttentionSubmitListener(this));
        bettingAdapter = new MoreAttentionAdapter(this, bettingExperts, bettingListener);
        numbersAdapter = new MoreAttentionAdapter(this, numbersExperts, numbersListener);
        // The grid starts on the numbers adapter only if initData checked that radio from
        // attention_type 1; otherwise it starts on betting.
        gridView.setAdapter(numbersRadio.isChecked() ? numbersAdapter : bettingAdapter);
        // Both lists request their first page here, regardless of which one the grid is showing.
        loadBettingExperts(String.valueOf(bettingPage));
        loadNumbersExperts(String.valueOf(numbersPage));
        setupRadioGroup();
    }

    private void setupRadioGroup() {
        typeGroup.setOnCheckedChangeListener(new MoreAttentionTabListener(this));
    }

    final void loadBettingExperts(String page) {
        // Only the betting load opens the wait dialog; the numbers load is sent right after it
        // from setListener without its own dialog.
        startLogoWaitDialog();
        Map<String, Object> params = new HashMap<>();
        // The session user's expertsname identifies the requester, so UserSession.getUserInfo must
        // return a user by this point.
        params.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
        params.put("expertClassCode", "001");
        params.put("curPage", page);
        params.put("pageSize", bettingPageSize);
        ApiClient requester = new ApiClient(mContext);
        requester.requestData("zjtjIndexService,getMyMoreFocusExperts", params, new MoreAttentionBettingCallback(this));
    }

    final void loadNumbersExperts(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
        params.put("expertClassCode", "002");
        params.put("curPage", page);
        params.put("pageSize", numbersPageSize);
        ApiClient requester = new ApiClient(mContext);
        requester.requestData("zjtjIndexService,getMyMoreFocusExperts", params, new MoreAttentionNumbersCallback(this));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * position is handed to MoreAttentionCancelCallback to identify the item. The expert goes out
     * as expertName and the session user as userName.
     */
    void cancelFocus(String s, final int position) {
        if (requestPending) {
            return;
        }
        requestPending = true;
        Map<String, Object> params = new HashMap<>();
        params.put("expertName", s);
        // The class code follows the checked radio, whose list the grid shows.
        if (bettingRadio.isChecked()) {
            params.put("expertClassCode", "001");
        } else {
            params.put("expertClassCode", "002");
        }
        params.put("userName", UserSession.getUserInfo(mContext).getExpertsname());
        ApiClient requester = new ApiClient(this);
        requester.requestData("zjtjIndexService,cancelFocusExpert", params, new MoreAttentionCancelCallback(this, position));
    }

    /**
     * pags is passed unchanged to MoreAttentionFollowCallback, and the class code is chosen by the
     * same radio rule as in cancelFocus.
     */
    void focusExpert(String s, int[] pags) {
        if (requestPending) {
            return;
        }
        requestPending = true;
        Map<String, Object> params = new HashMap<>();
        params.put("expertName", s);
        if (bettingRadio.isChecked()) {
            params.put("expertClassCode", "001");
        } else {
            params.put("expertClassCode", "002");
        }
        params.put("userName", UserSession.getUserInfo(mContext).getExpertsname());
        ApiClient requester = new ApiClient(this);
        requester.requestData("zjtjIndexService,focusExpert", params, new MoreAttentionFollowCallback(this, pags));
    }

    /**
     * Back to old activity without send request
     */
    @Override
    public void onBackPressed() {
        // MyAttentionActivity.onActivityResult checks for RESULT_OK before it reloads its first
        // page.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }
}
