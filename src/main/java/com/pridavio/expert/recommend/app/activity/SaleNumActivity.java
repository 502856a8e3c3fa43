/*
 * Shows an expert's sales for one month: totals plus an expandable list of sales grouped by day.
 * onCreate fixes the order of setup. bindViews reads the expert name from the session user and
 * binds views. initData sets the current year and month, creates the ApiClient, requests monthly
 * info, and builds the pickers and adapter. setListeners attaches click, pull-to-refresh and
 * scroll handlers. The confirm button resets curPage and reloads monthly info for selectedYear and
 * selectedMonth. addSalesData merges a page of day entries into groupedSalesData and copies the
 * result into salesData, the list the adapter shows.
 */
package com.pridavio.expert.recommend.app.activity;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SalesExpandableAdapter;
import com.pridavio.expert.recommend.app.model.SalesDetaliBean;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.view.PickerView;
import com.pridavio.expert.recommend.app.view.PullToRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销量详情界面
 */
public class SaleNumActivity extends ExpandableListActivity implements View.OnClickListener {

    /**
     * ApiClient
     */
    private ApiClient apiClient;


    private TextView titleView;
    /**************************
     *控件
     */
    /**
     * 标题栏year  Text
     */
    private TextView yearView;
    /**
     * 标题栏month Text
     */
    private TextView monthView;
    /**
     * 总销量
     */
    TextView salesNumView;
    /**
     * 总收入
     */
    private TextView salesMoneyView;
    /**
     * 本期出售数
     */
    TextView salesMoneyNumView;
    /**
     * 列表
     */
    private ExpandableListView salesListView;

    /**
     * 时间选择Layout
     */
    private RelativeLayout timeSelectLayout;
    /**
     * *滚轮二级联动
     */
    private RelativeLayout pickerLayout;
    PickerView yearPicker;
    PickerView monthPicker;
    /**
     * Filled by initPickers with the current year and the one before it, each with a 年 suffix.
     */
    private List<String> yearList;
    private List<String> monthList;
    private TextView cancelView;
    private TextView sureView;
    /**
     * 年
     */
    String selectedYear;
    /**
     * 月
     */
    String selectedMonth;

    /**
     * 是否在刷新
     */
    boolean isRefreshing = false;
    /**
     * 设置刷新控件
     */
    PtrFrameLayout refreshLayout;


    /**********************************
     * 一月一月加载销量
     */
    private SalesExpandableAdapter salesAdapter;
    /**
     * 加载条目
     */
    ArrayList<SalesDetaliBean.ResultEntity.DataEntity> salesData = new ArrayList<>();

    /**
     * 二级内嵌条目
     */
    ArrayList<SalesDetaliBean.ResultEntity.DataEntity> groupedSalesData = new ArrayList<>();

    /**
     * 页码
     */
    int curPage = 1;
    /**
     * 每页条目
     */
    String pageSize = "20";

    /**
     * 当前年份
     */
    private int currentYear;
    /**
     * 当前月份
     */
    private int currentMonth;
    /**
     * 当前页码
     */
    int pageIndex;
    /**
     * 专家名称
     */
    String expertName = "";
    /**
     * 销量Activity
     */
    private Activity activity;

    /**
     * Read from the session in onCreate. bindViews dereferences it, so opening the screen with no
     * session user throws there.
     */
    private UserBaseInfo.UserInfo userInfo;
    /**
     * 加载选择月份销量
     *
     * @param expertName 专家名称
     * @param year       年
     * @param month      月
     * @param cur_page   当前页码
     * @param size       条目数
     */
    final void loadMonthDetail(String expertName, String year, String month, String cur_page, String size) {
        // All values are strings, including the page number and size. flag is always "1".
        Map<String, Object> params = new HashMap<>();
        params.put("expertName", expertName);
        params.put("year", year);
        params.put("month", month);
        params.put("curPage", cur_page);
        params.put("pageSize", size);
        params.put("flag", "1");
        // Logs the full parameter map before each detail request.
        Logger.info("-------->>" + params.toString());
        // The callback is given cur_page along with this activity.
        apiClient.requestData("zjtjIndexService,getMonthSalesDetail", params, new SaleNumDetailCallback(this, cur_page));
    }

    /**
     * 添加数据到列表
     *
     * @param detaliBeans
     */
    void addSalesData(List<SalesDetaliBean.ResultEntity.DataEntity> detaliBeans) {
        //遍历所有月份 并重新添加数组
        for (int i = 0; i < detaliBeans.size(); i++) {
            // For example, groups [09-01 with 2 items] plus incoming [09-01 with 3, 09-02 with 1]
            // give [09-01 with 5, 09-02 with 1]. A null monthDayName throws at equals.
            SalesDetaliBean.ResultEntity.DataEntity dataEntity = detaliBeans.get(i);
            String monthDayName = dataEntity.getMonthDayName();
            boolean isContain = false;
            int pos = -1;
            // The loop does not stop at a match, so if several groups share a name, pos ends on
            // the last one.
            for (int j = 0; j < groupedSalesData.size(); j++) {
                //有相同的日期
                if (monthDayName.equals(groupedSalesData.get(j).getMonthDayName())) {
                    isContain = true;
                    pos = j;
                }
            }
            //没有加载到相同日期
            if (!isContain) {
                // The incoming entity itself becomes the group, so later pages add their children
                // to its own child list.
                groupedSalesData.add(dataEntity);
            }
            //如果有相同日期
            else {
                //循环遍历 所有当天内嵌子条目 并加到父条目的子集
                for (int j = 0; j < detaliBeans.get(i).getMonthDayData().size(); j++) {

                    groupedSalesData.get(pos).getMonthDayData().add(detaliBeans.get(i).getMonthDayData().get(j));
                }
            }
        }
        // salesData is the list handed to the adapter in initData, so it is refilled in place
        // rather than replaced.
        salesData.clear();
        salesData.addAll(groupedSalesData);
        // Every group is expanded, so each day's entries show without tapping.
        for (int i = 0; i < salesAdapter.getGroupCount(); i++) {
            salesListView.expandGroup(i);
        }


        //刷新显示列表
        salesAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化滚轮选择
     */
    private void initPickers() {
        /**
         * 选择年份
         */
        yearList = new ArrayList<>();
        // Only two years can be chosen: the current one and the one before.
        yearList.add(currentYear + "年");
        yearList.add((currentYear-1) + "年");

        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Months are zero-padded to two digits, for example 3 gives "03 月" and 11 gives "11
            // 月". onClick takes substring(0, 2) of this form.
            monthList.add(i < 10 ? "0" + i + " 月" : i + " 月");
        }
        yearPicker.setData(yearList);
        yearPicker.setOnSelectListener(new SaleNumYearListener(this));
        //默认选中月份
        monthPicker.setData(monthList,currentMonth - 1);
        monthPicker.setOnSelectListener(new SaleNumMonthListener(this));
    }

    /**
     * 初始化导航栏按钮
     */
    private void initBackButton() {

        findViewById(R.id.title_return_iv).setOnClickListener(new SaleNumCloseListener(this));
    }


    /**
     * 绑定页面对应View
     */
    protected void bindViews() {
        //专家名称设置
        expertName = userInfo.getExpertsname() ;
        titleView = (TextView) findViewById(R.id.title_name_tv);
        yearView = (TextView) findViewById(R.id.tv_act_sales_year);
        monthView = (TextView) findViewById(R.id.tv_act_sales_month);
        salesNumView = (TextView) findViewById(R.id.tv_act_sales_num);
        salesMoneyView = (TextView) findViewById(R.id.tv_act_sales_money);
        salesMoneyNumView = (TextView) findViewById(R.id.tv_act_sales_money_num);
        //列表
        salesListView = (ExpandableListView) findViewById(android.R.id.list);
        //去掉指示器
        salesListView.setGroupIndicator(null);
        salesListView.setDivider(null);
        //时间Layout
        timeSelectLayout = (RelativeLayout) findViewById(R.id.rl_time_select);
        //滚轮Layout
        pickerLayout = (RelativeLayout) findViewById(R.id.include_timer);
        //滚轮  左边年份  右边月份
        yearPicker = (PickerView) findViewById(R.id.pv_left);
        monthPicker = (PickerView) findViewById(R.id.pv_right);
        //取消确认
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        sureView = (TextView) findViewById(R.id.tv_sure);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.saleNum_ptrFrameLayout);
        // setupRefresh uses the activity field, which onCreate assigns before bindViews.
        setupRefresh(refreshLayout);
    }

    public void setupRefresh(PtrFrameLayout frame){

        final PullToRefreshHeader header = new PullToRefreshHeader(activity);

        //初始化刷新layout
        frame.setHeaderView(header);
        // The header is cast to PtrUIHandler so it receives pull-state updates. The cast fails at
        // run time if the header does not implement it.
        frame.addPtrUIHandler((in.srain.cube.views.ptr.PtrUIHandler) header);
        //触发刷新比例0.6
        frame.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    /**
     * 加载
     *
     * @param expertName 专家名称
     * @param year       年
     * @param month      月
     */
    public void loadMonthInfo(String expertName, String year, final String month) {
        Map<String, Object> params = new HashMap<>();
        params.put("expertName", expertName);
        params.put("year", year);
        params.put("month", month);
        params.put("flag", "1");
        // The callback gets the requested year and month along with this activity.
        apiClient.requestData("zjtjIndexService,getMonthSalesInfo", params, new SaleNumMonthlyCallback(this, year, month));
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        /**
         * 当前日期数据
         */
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        //选择日期数据
        selectedYear = currentYear + "";
        // Months below 10 are padded, for example 7 gives "07", so later substring(0, 2) calls get
        // two digits.
        if (currentMonth < 10) {
            selectedMonth = "0" + currentMonth;
        } else {
            selectedMonth = currentMonth + "";
        }

        //设置当前年月
        yearView.setText(currentYear + "年");
        // At start the month title is unpadded, such as 7月; after a confirm it reads 07 月.
        monthView.setText(currentMonth + "月");

        /**
         * 初始化client
         */
        apiClient = new ApiClient(activity);
        /**
         * 标题
         */
        titleView.setText(R.string.str_act_sales_title_name);
        /**
         * 加载月份业务信息
         */
        loadMonthInfo(expertName, selectedYear, selectedMonth);

        initBackButton();
        /**
         * 加载滚轮选择
         */
        initPickers();

        // The adapter holds salesData, which addSalesData later clears and refills.
        salesAdapter = new SalesExpandableAdapter(activity, salesData);
        salesListView.setAdapter(salesAdapter);
        //内嵌listener
        salesListView.setOnGroupClickListener(new SaleNumGroupClickListener(this));
    }


    protected void setListeners() {
        //时间选择层
        timeSelectLayout.setOnClickListener(this);
        //滚轮取消
        cancelView.setOnClickListener(this);
        //滚轮确定
        sureView.setOnClickListener(this);

        //设置刷新
        refreshLayout.setPtrHandler(new SaleNumRefreshListener(this));

        //列表滚到最后一条获取下一页详情
        salesListView.setOnScrollListener(new SaleNumScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The list is disabled while the picker is open and enabled again on cancel or confirm.
        if (id == R.id.rl_time_select) {
            pickerLayout.setVisibility(View.VISIBLE);
            salesListView.setEnabled(false);
        } else if (id == R.id.tv_cancle) {
            pickerLayout.setVisibility(View.GONE);
            salesListView.setEnabled(true);
        }
        //年月选择
        else if (id == R.id.tv_sure) {
            // Back to page 1, so paging restarts for the newly chosen month.
            curPage = 1;
            pickerLayout.setVisibility(View.GONE);
            salesListView.setEnabled(true);
            //标题栏
            monthView.setText(TextUtils.isEmpty(selectedMonth) ? currentMonth + "月" : selectedMonth.substring(0, 2) + " 月");
            yearView.setText(TextUtils.isEmpty(selectedYear) ? currentYear + "年" : selectedYear.substring(0, 4) + "年");
            //加载
            selectedYear = TextUtils.isEmpty(selectedYear) ? currentYear + "年" : selectedYear;
            // Only the digit parts of the year and month go into the request.
            loadMonthInfo(expertName, selectedYear.substring(0, 4), selectedMonth.substring(0, 2));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sale_num);
        // Must be set before bindViews, since setupRefresh builds the header from this field.
        activity = this;
        userInfo = UserSession.getUserInfo(this);

        // The order matters: views must be bound before initData writes to them, and initData
        // creates the views that setListeners attaches to.
        bindViews();

        initData();

        setListeners();
    }

}
