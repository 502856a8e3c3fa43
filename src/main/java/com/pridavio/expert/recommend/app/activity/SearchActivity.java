/*
 * Keyword search screen that lists matching schemes or specialists in one pull-to-refresh ListView
 * and keeps a history of past keywords. A search click trims the keyword, saves it to the cached
 * comma-separated history under "search_history", hides the keyboard and loads the first scheme
 * page. The two tabs switch the shared list between the scheme and specialist adapters, each with
 * its own page counter. Package-visible fields are shared with the Search listener and callback
 * classes that receive this activity. initData uses historyAdapter from initView, so initView has
 * to run first.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SearchHistoryAdapter;
import com.pridavio.expert.recommend.app.adapter.SearchSchemeAdapter;
import com.pridavio.expert.recommend.app.adapter.SearchSpecialistAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.SearchSpecialist;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    /* ui */
    PtrFrameLayout ptrFrame;
    EditText searchEdit;

    /* radio group */
    TextView schemeTab;
    TextView specialistTab;

    private ListView historyListView;
    ListView resultListView;
    SearchHistoryAdapter historyAdapter;
    SearchSpecialistAdapter specialistAdapter;
    SearchSchemeAdapter recommendSchemeAdapter;
    LinearLayout radioGroupLayout;
    private ScrollView historyScrollView;//搜索记录

    private LayoutInflater inflater;
    SearchSchemeAdapter schemeAdapter;
    FooterHolder loadingFooter;

    /**
     * Backs historyAdapter, which is built with this list; initData and the clear action change it
     * in place and then notify the adapter.
     */
    private ArrayList<String> historyKeywords = new ArrayList<>();

    RelativeLayout noResultLayout;
    ImageView clearButton;//清除关键字图标

    /**
     * Each list backs the adapter built from it in initView: recommendSchemeAdapter, schemeAdapter
     * and specialistAdapter.
     */
    ArrayList<SearchSpecialistScheme> recommendSchemes = new ArrayList<>();
    ArrayList<SearchSpecialistScheme> schemeList = new ArrayList<>();
    ArrayList<SearchSpecialist> specialistList = new ArrayList<>();
    private String keyword = "";
    /**
     * Page counters start at 1 and are reset to 1 on every search click; each load method sends
     * its own counter as curPage.
     */
    int schemeTotalPage, specialistTotalPage, recommendTotalPage;
    int specialistPage = 1, schemePage = 1, recommendPage = 1;
    boolean isScroll;
    /**
     * Only loadSchemes reads this, and it shows the wait dialog while the flag is true.
     */
    boolean showLoading = true;

    private boolean imageX = false;
    public void setImageX(boolean flag) { imageX = flag; }
    public boolean getImageX() { return imageX; }

    /**
     * Both flags start false; each tab click sets one of them true and the other false.
     */
    private boolean schemeMode = false;/* 是否加载方案 */
    private boolean specialistMode = false;//是否加载专家

    public void setSchemeMode(boolean flag) { schemeMode = flag; }
    public boolean isSchemeMode() { return schemeMode; }
    public void setSpecialistMode(boolean flag) { specialistMode = flag; }
    public boolean isSpecialistMode() { return specialistMode; }

    @Override
    protected void initData() {
        // The list is filled first and the adapter notified afterwards so the history view redraws
        // with the cached keywords.
        historyKeywords.addAll(loadSearchHistory());//加载搜索记录
        historyAdapter.notifyDataSetChanged();

        // Only the history is shown at start; the result area is hidden.
        ptrFrame.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        clearButton = (ImageView) findViewById(R.id.search_title_x);
        schemeTab = (TextView) findViewById(R.id.search_rb_scheme);
        specialistTab = (TextView) findViewById(R.id.search_rb_specialist);

        noResultLayout = (RelativeLayout) findViewById(R.id.search_nothing_layout);
        radioGroupLayout = (LinearLayout) findViewById(R.id.search_radiogroup);
        historyScrollView = (ScrollView) findViewById(R.id.search_history_scrollView);
        searchEdit = (EditText) findViewById(R.id.search_title_edit);
        historyListView = (ListView) findViewById(R.id.search_history_listView);
        historyAdapter = new SearchHistoryAdapter(mContext, historyKeywords);
        historyListView.setAdapter(historyAdapter);

        inflater = LayoutInflater.from(mContext);
        loadingFooter = new FooterHolder(inflater);

        /* search result ListView */
        ptrFrame = (PtrFrameLayout) findViewById(R.id.search_ptrFrameLayout);
        setPtrFrame(ptrFrame);
        resultListView = (ListView) findViewById(R.id.search_result);
        // The result list starts with no visible loading footer.
        setFootVisible(resultListView, loadingFooter, false);

        specialistAdapter = new SearchSpecialistAdapter(mContext, specialistList);
        schemeAdapter = new SearchSchemeAdapter(mContext, schemeList);

        /* recommend scheme */
        recommendSchemeAdapter = new SearchSchemeAdapter(mContext, recommendSchemes);
    }

    @Override
    public void onClick(View v) {
        int ids = v.getId();
        if(ids == R.id.search_title_return) {
            this.finish();
        } else if(ids == R.id.search_title_action) {
            //搜索动作
            schemePage = 1;
            specialistPage = 1;
            recommendPage = 1;

            removeFooter(resultListView, loadingFooter);
            // Whitespace is trimmed, so input of only spaces counts as empty and shows the toast
            // instead of searching.
            keyword = searchEdit.getText().toString().trim();//搜索关键字
            if(!TextUtils.isEmpty(keyword)) {
                saveSearchHistory(keyword);
                historyScrollView.setVisibility(View.GONE);
                // Hides the soft keyboard; if the service is null this step is skipped.
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(im != null) {
                    im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                performSearch();/* 进行搜索（内容模式） */
            } else {
                ToastUtils.show(this, R.string.str_search_content_not_null);
            }

        } else if(ids == R.id.search_history_clear) {
            /* 清除搜索记录 */
            mACache.remove("search_history");
            historyKeywords.clear();
            historyAdapter.notifyDataSetChanged();
        } else if(ids == R.id.search_title_x) {
            searchEdit.setText("");
            clearButton.setVisibility(View.GONE);
        } else if(ids == R.id.search_rb_scheme) {
            // Tab switches keep the current keyword and that tab's current page counter; only a
            // search click resets the counters.
            setSchemeMode(true);
            setSpecialistMode(false);
            highlightLeftTab(schemeTab, specialistTab);//左选中状态
            removeFooter(resultListView, loadingFooter);
            loadSchemes();
        } else if(ids == R.id.search_rb_specialist) {
            setSchemeMode(false);
            setSpecialistMode(true);
            highlightRightTab(schemeTab, specialistTab);//右选中状态
            removeFooter(resultListView, loadingFooter);
            loadSpecialists();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void setListener() {
        /* 搜索记录 */
        historyListView.setOnItemClickListener(new SearchItemClickListener(this));

        /* 搜索结果 */
        resultListView.setOnItemClickListener(new SearchResultItemClickListener(this));

        /* 刷新监听 */
        ptrFrame.setPtrHandler(new SearchRefreshHandler(this));

        /* 滚动监听 */
        resultListView.setOnScrollListener(new SearchScrollListener(this));

        /* 编辑框 */
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /* 加载方案列表 */
    final void loadSchemes() {
        // The wait dialog is shown only while showLoading is true.
        if(showLoading) {
            startLogoWaitDialog();
        }
        ApiClient client = new ApiClient(mContext);
        Map<String, Object> params = new HashMap<>();
        // The adapter is swapped before the request, so the list shows this tab's items at once,
        // even while the response is pending.
        resultListView.setAdapter(schemeAdapter);

        params.put("keywords", keyword);
        params.put("curPage", schemePage);/* 页码 */
        // Pages hold 20 items; all three load methods send the same size.
        params.put("pageSize", 20);/* 页容量 */
        params.put("levelType", "1");
        params.put("flag", "1");
        client.requestData("zjtjIndexService,serchPlanList", params, new SearchSchemeCallback(this));
    }

    /* 加载专家列表 */
    final void loadSpecialists() {
        // Unlike loadSchemes, this shows no wait dialog and sends no flag parameter.
        ApiClient client = new ApiClient(mContext);
        Map<String, Object> params = new HashMap<>();
        resultListView.setAdapter(specialistAdapter);

        params.put("keywords", keyword);
        params.put("curPage", specialistPage);/* 页码 */
        params.put("pageSize", 20);/* 页容量 */
        params.put("levelType", "1");
        client.requestData("zjtjIndexService,serchExpertsList", params, new SearchSpecialistCallback(this));
    }

    /* 加载推荐方案列表 */
    final void loadRecommendSchemes() {
        // Requests the same plan list service as loadSchemes, but with an empty keyword, its own
        // recommendPage counter and recommendSchemeAdapter.
        ApiClient client = new ApiClient(mContext);
        Map<String, Object> params = new HashMap<>();
        resultListView.setAdapter(recommendSchemeAdapter);

        params.put("keywords", "");
        params.put("curPage", recommendPage);/* 页码 */
        params.put("pageSize", 20);/* 页容量 */
        params.put("levelType", "1");
        params.put("flag", "1");
        client.requestData("zjtjIndexService,serchPlanList", params, new SearchFollowedSchemeCallback(this));
    }

    /*加载搜索记录*/
    private ArrayList<String> loadSearchHistory() {
        // Splits the cached string on commas, so a stored "c,b,a" becomes three entries in that
        // order; a missing or empty value gives an empty list.
        ArrayList<String> historyArray = new ArrayList<>();
        String keywords = mACache.getAsString("search_history");
        if(!TextUtils.isEmpty(keywords)) {
            String[] items = keywords.split(",");
            for(String data : items) {
                historyArray.add(data);
            }
        }

        return historyArray;
    }

    /*保存搜索记录*/
    private void saveSearchHistory(String keyword) {
        // History is kept as one comma-joined string with the newest keyword first; a keyword that
        // itself contains a comma is later read back as several entries.
        if(!TextUtils.isEmpty(keyword)) {
            String keywords = mACache.getAsString("search_history");
            if(!TextUtils.isEmpty(keywords)) {
                String[] items = keywords.split(",");//关键字
                // Below 20 entries, a keyword already present is left where it is and nothing is
                // written. Otherwise it is put in front, so "b,a" plus "c" becomes "c,b,a".
                if(items.length < 20) {
                    for(int j = 0; j < items.length; j++) {
                        if(keyword.equals(items[j])) {
                            //说明存在相同的记录
                            return;//直接方法结束
                        }
                    }

                    keywords = keyword + "," + keywords;
                    mACache.put("search_history", keywords);
                } else {
                    // At 20 or more entries the new keyword goes first and the loop copies all but
                    // the last old entry, so 20 stored items give 1 + 19 = 20 again. A duplicate
                    // among the copied entries ends the method without writing.
                    StringBuilder builder = new StringBuilder();
                    builder.append(keyword);//第一项是新
                    for(int j = 0; j < items.length - 1; j++) {
                        if(keyword.equals(items[j])) {
                            //说明存在相同的记录
                            return;//直接方法结束
                        }

                        if(j == items.length - 1) {
                            builder.append(items[j]);
                        } else {
                            builder.append("," + items[j]);
                        }
                    }

                    mACache.put("search_history", builder.toString());
                }
            } else {
                // The first keyword ever saved is stored alone, with no comma.
                mACache.put("search_history", keyword);
            }
        }
    }

    /* 进行搜索 */
    private void performSearch() {
        /* 搜索（即加载 - 第一页）
        * 内容查询
        * apiName=zjtjIndexService
        * apiType=serchPlanList
        * */
        loadSchemes();
    }

    /**
     * Styles the left tab as selected (white text, selected left background) and the right tab as
     * unselected (blue text, unselected right background); highlightRightTab does the mirror
     * image.
     */
    final void highlightLeftTab(TextView leftTab, TextView rightTab) {
        //设置选中效果
        leftTab.setTextColor(getResources().getColor(R.color.color_tv_white));
        leftTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_left_select));
        rightTab.setTextColor(getResources().getColor(R.color.color_tv_blue));
        rightTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_right_un));
    }

    final void highlightRightTab(TextView leftTab, TextView rightTab) {
        //设置选中效果
        leftTab.setTextColor(getResources().getColor(R.color.color_tv_blue));
        leftTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_left_un));
        rightTab.setTextColor(getResources().getColor(R.color.color_tv_white));
        rightTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_right_select));
    }
}
