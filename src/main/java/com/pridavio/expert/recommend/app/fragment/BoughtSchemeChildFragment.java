/*
 * Shows the current user's purchased schemes for one lottery category, chosen by the string
 * argument passed to newInstance: "-201", "202" or "3". Three pull-to-refresh frames, each
 * wrapping its own ListView, adapter and backing list, live in the layout, and only the one that
 * matches the category is shown and loaded. Every load goes through the same getMyBuyPlanList
 * request, with a page number and the current filter condition; page 1 replaces the list, and
 * later pages are appended when the user stops scrolling at the bottom. Pull-to-refresh and the
 * filter tabs reset the page counters to 1, and an empty result swaps the list for an empty-state
 * image and a button that finishes the host activity. setContentView has to run before initView,
 * because refreshListView uses the footer holder, and initView before setListener, because the
 * listeners are attached to the views that initView binds.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.SchemeSuccessActivity;
import com.pridavio.expert.recommend.app.activity.SchemeSuccessDigitalActivity;
import com.pridavio.expert.recommend.app.adapter.BoughtSchemeAdapter;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.model.BoughtBettingInfo;
import com.pridavio.expert.recommend.app.model.BoughtListInfo;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 购买的方案分页Fragment
 */
public class BoughtSchemeChildFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Bundle key under which newInstance stores the category, read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * The three TYPE values are compared with lotteryType to pick the visible list; the button
     * handler in setListener compares the same values as literals.
     */
    public static final String TYPE_BETTING = "-201";
    public static final String TYPE_ASIA = "202";
    public static final String TYPE_NUMBER = "3";
    /**
     * Stays null when no arguments are set; a value matching none of the TYPE constants makes
     * initView show no list and load nothing, and refresh then does nothing.
     */
    String lotteryType;

    ListView bettingListView;
    ListView numberListView;
    ListView asiaListView;
    private TextView allTv, waterTv, noOpenTv, rightTv, wrongTv;
    Button btn_havearest;
    ImageView iv_act_bought_nothing;
    /**
     * Each adapter is given only the list for its own kind, in the constructor slot that matches
     * its type string; the other slots are null.
     */
    BoughtSchemeAdapter betAdapter, figureAdapter,asiaAdapter;
    private ApiClient apiUtils;
    /**
     * A single footer holder, created in setContentView, is shared by all three lists.
     */
    FooterHolder vFooterHolder;
    /**
     * Filled in initView from the session's experts name and sent as userName on every request.
     */
    String userNum;
    Intent intent;                    //页面跳转

    /**
     * The page counters are 1-based: they are raised before a load-more request, lowered again if
     * that request fails, and reset to 1 by pull-to-refresh and filter changes.
     */
    int curPageBet = 1;                       //胜负页数
    int curPageAsia = 1;                      //让分胜负页数
    int curPageNum = 1;                       //数字页数
    /**
     * Kept as a string because it goes straight into the request map.
     */
    String pageSize = "20";                   //分页大小
    PtrFrameLayout mPtrFrameLayoutBetting, mPtrFrameLayoutFigure,mPtrFrameLayoutAsia;

    /**
     * These lists back the adapters and are only changed in place, each change followed by
     * notifyDataSetChanged on the matching adapter.
     */
    List<BoughtBettingInfo.ResultEntity.DataEntity> bettingList = new ArrayList<>();
    List<BoughtBettingInfo.ResultEntity.DataEntity> asiaList = new ArrayList<>();
    List<BoughtListInfo.ResultEntity.DataEntity> figureList = new ArrayList<>();
    /**
     * Total page counts from the most recent successful response; they stay 0 until the first
     * success.
     */
    int totalPageBetting, totalPageFigure, totalPageAsia;
    /**
     * Set by each list's onScroll when the bottom is reached and read in onScrollStateChanged to
     * decide whether to load the next page.
     */
    boolean mLastItemVisibleBetting, mLastItemVisibleFigure,mLastItemVisibleAsia;
    /**
     * Sent with every request; only refresh changes it, to a value from "0" to "4".
     */
    private String condition = "0";          //0:全部,1:未开奖,2:命中;3:未中奖
    /**
     * Only the betting loader checks this flag before opening the wait dialog, and either of its
     * callbacks clears it, so later betting loads such as paging and refreshes show no dialog.
     */
    boolean isShowWaitDialog = true;

    /**
     * Stores the category in the arguments so that onCreate can read it back.
     */
    public static BoughtSchemeChildFragment newInstance(String param1) {
        BoughtSchemeChildFragment fragment = new BoughtSchemeChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lotteryType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View mRootView) {
        allTv = (TextView) mRootView.findViewById(R.id.bought_title_tv_all);
        noOpenTv = (TextView) mRootView.findViewById(R.id.bought_title_tv_no_open);
        rightTv = (TextView) mRootView.findViewById(R.id.bought_title_tv_right);
        wrongTv = (TextView) mRootView.findViewById(R.id.bought_title_tv_wrong);
        waterTv = (TextView) mRootView.findViewById(R.id.bought_title_tv_water);
        // The session must already hold a user here, because getExpertsname is called on what
        // getUserInfo returns.
        userNum = UserSession.getUserInfo(activity).getExpertsname();
        refreshListView(mRootView);
        iv_act_bought_nothing = (ImageView) mRootView.findViewById(R.id.iv_act_bought_nothing);
        btn_havearest = (Button) mRootView.findViewById(R.id.btn_havearest);
        betAdapter = new BoughtSchemeAdapter("betting", activity, null, bettingList, null);
        figureAdapter = new BoughtSchemeAdapter("figure", activity, figureList, null, null);
        asiaAdapter = new BoughtSchemeAdapter("asia", activity, null, null,asiaList);
        apiUtils = new ApiClient(activity);
        // Each branch shows only its own frame and list, attaches its adapter and asks for page 1;
        // the water tab is shown only for the "202" category.
        if (TYPE_BETTING.equals(lotteryType)) {
            waterTv.setVisibility(View.GONE);
            mPtrFrameLayoutBetting.setVisibility(View.VISIBLE);
            mPtrFrameLayoutAsia.setVisibility(View.GONE);
            mPtrFrameLayoutFigure.setVisibility(View.GONE);
            bettingListView.setVisibility(View.VISIBLE);
            asiaListView.setVisibility(View.GONE);
            numberListView.setVisibility(View.GONE);
            bettingListView.setAdapter(betAdapter);
            getBoughtListBetting("001", userNum,curPageBet+"", pageSize);
        } else if (TYPE_ASIA.equals(lotteryType)){
            waterTv.setVisibility(View.VISIBLE);
            mPtrFrameLayoutBetting.setVisibility(View.GONE);
            mPtrFrameLayoutAsia.setVisibility(View.VISIBLE);
            mPtrFrameLayoutFigure.setVisibility(View.GONE);
            bettingListView.setVisibility(View.GONE);
            asiaListView.setVisibility(View.VISIBLE);
            numberListView.setVisibility(View.GONE);
            asiaListView.setAdapter(asiaAdapter);
            getBoughtListAsia("001", userNum, curPageAsia + "", pageSize);

        }else if (TYPE_NUMBER.equals(lotteryType)) {
            waterTv.setVisibility(View.GONE);
            mPtrFrameLayoutBetting.setVisibility(View.GONE);
            mPtrFrameLayoutAsia.setVisibility(View.GONE);
            mPtrFrameLayoutFigure.setVisibility(View.VISIBLE);
            bettingListView.setVisibility(View.GONE);
            asiaListView.setVisibility(View.GONE);
            numberListView.setVisibility(View.VISIBLE);
            numberListView.setAdapter(figureAdapter);
            getBoughtListNumber("002", userNum, curPageNum + "", pageSize);
        }

    }

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_bought_scheme_child, container, false);
        vFooterHolder = new FooterHolder(inflater);
        return mRootView;
    }

    @Override
    protected void setListener() {
        allTv.setOnClickListener(this);
        noOpenTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        wrongTv.setOnClickListener(this);
        waterTv.setOnClickListener(this);

        // Visible only in the empty state; it sets result code 1000 with group1 0 and group2 set
        // to 0, 1 or 2 for "-201", "202" or "3", then finishes the host activity.
        btn_havearest.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if ("-201".equals(lotteryType)) {
                    Intent intent = new Intent();
                    intent.putExtra("group1",0);
                    intent.putExtra("group2", 0);
                    activity.setResult(1000,intent);
                    activity.finish();
                } else if ("202".equals(lotteryType)){   //202代表让球
                    Intent intent = new Intent();
                    intent.putExtra("group1",0);
                    intent.putExtra("group2", 1);
                    activity.setResult(1000,intent);
                    activity.finish();
                } else if ("3".equals(lotteryType)){     //3 代表 数字
                    Intent intent = new Intent();
                    intent.putExtra("group1",0);
                    intent.putExtra("group2", 2);
                    activity.setResult(1000,intent);
                    activity.finish();
                }
            }
        });

        //竞彩下拉刷新
        mPtrFrameLayoutBetting.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The old rows stay in place until the page-1 response arrives, because only a
                // page-1 success clears the list.
                curPageBet = 1;  //下拉刷新当前页就是第１页
                getBoughtListBetting("001", userNum, "" + curPageBet, pageSize);
            }
        });
        //亚盘下拉刷新
        mPtrFrameLayoutAsia.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
                curPageAsia = 1;  //下拉刷新当前页就是第１页
                getBoughtListAsia("001", userNum, curPageAsia + "", pageSize);
            }
        });
        //数字彩下拉刷新
        mPtrFrameLayoutFigure.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
                curPageNum = 1;  //下拉刷新当前页就是第１页
                getBoughtListNumber("002", userNum, curPageNum + "", pageSize);
            }
        });

        bettingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The counter is raised before the check, so reaching the bottom on the last page
                // goes past the total: with totalPageBetting 3 and curPageBet 3, it becomes 4, the
                // footer is shown and no request is sent.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisibleBetting) {
                    curPageBet++;
                    if (curPageBet > totalPageBetting) {
                        setFootVisible(bettingListView, vFooterHolder, true);
                        return;
                    } else {
                        getBoughtListBetting("001", userNum, "" + curPageBet, pageSize);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The flag is true once the last visible position reaches one short of the total
                // or beyond it. For example, first 10 plus 9 or 10 visible of 20, or a list that
                // fits on one screen. Any earlier position, or an empty list, clears it.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 1 && totalItemCount != 0) {
                    mLastItemVisibleBetting = true;
                } else {
                    mLastItemVisibleBetting = false;
                }
            }
        });

        numberListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same paging rule as the betting list, using the number counter and
                // totalPageFigure.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisibleFigure) {
                    curPageNum++;
                    if (curPageNum > totalPageFigure) {
                        setFootVisible(numberListView, vFooterHolder, true);
                        return;
                    } else {
                        getBoughtListNumber("002", userNum, curPageNum + "",pageSize);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Same bottom test as the betting list.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 1 && totalItemCount != 0) {
                    mLastItemVisibleFigure = true;
                } else {
                    mLastItemVisibleFigure = false;
                }
            }
        });

        asiaListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same paging rule, using the handicap counter and totalPageAsia.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisibleAsia) {
                    curPageAsia++;
                    if (curPageAsia > totalPageAsia) {
                        setFootVisible(asiaListView, vFooterHolder, true);
                        return;
                    } else {
                        getBoughtListAsia("001",userNum, curPageAsia + "",pageSize);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Same bottom test as the betting list.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 1 && totalItemCount != 0) {
                    mLastItemVisibleAsia = true;
                } else {
                    mLastItemVisibleAsia = false;
                }
            }
        });

        bettingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (view == vFooterHolder.root) return;   // the loading footer below the rows is no scheme
                // The position indexes bettingList directly, so rows must map one-to-one onto that
                // list, in the same order.
                BoughtBettingInfo.ResultEntity.DataEntity entity = bettingList.get(position);
                intent = new Intent(activity, SchemeSuccessActivity.class);
                intent.putExtra("userNum", userNum);
                // The status is mapped to a different audit code: "2" becomes "3", "1" becomes
                // "2", "3" becomes "4", "4" becomes "1" and "5" stays "5"; any other value adds no
                // auditStates extra.
                if ("2".equals(entity.getExpertsbonusstatus())) {                  //2 待审核
                    intent.putExtra("auditStates", "3");
                } else if ("1".equals(entity.getExpertsbonusstatus())) {           //1 已审核
                    intent.putExtra("auditStates", "2");
                } else if ("3".equals(entity.getExpertsbonusstatus())) {           //3 已发布
                    intent.putExtra("auditStates", "4");
                } else if ("4".equals(entity.getExpertsbonusstatus())) {           //4 奖金单
                    intent.putExtra("auditStates", "1");
                } else if ("5".equals(entity.getExpertsbonusstatus())) {           //5 未通过
                    intent.putExtra("auditStates", "5");
                }
                intent.putExtra("isBoughtSchemes",1);   //表明是购买方案
                intent.putExtra("singleInfoDetial", entity);
                activity.startActivity(intent);
            }
        });

        //亚盘点击项
        asiaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (view == vFooterHolder.root) return;   // the loading footer below the rows is no scheme
                // Same lookup and status mapping as the betting list, reading from asiaList and
                // opening the same detail screen.
                BoughtBettingInfo.ResultEntity.DataEntity entity = asiaList.get(position);
                intent = new Intent(activity, SchemeSuccessActivity.class);
                intent.putExtra("userNum", userNum);
                if ("2".equals(entity.getExpertsbonusstatus())) {                  //2 待审核
                    intent.putExtra("auditStates", "3");
                } else if ("1".equals(entity.getExpertsbonusstatus())) {           //1 已审核
                    intent.putExtra("auditStates", "2");
                } else if ("3".equals(entity.getExpertsbonusstatus())) {           //3 已发布
                    intent.putExtra("auditStates", "4");
                } else if ("4".equals(entity.getExpertsbonusstatus())) {           //4 奖金单
                    intent.putExtra("auditStates", "1");
                } else if ("5".equals(entity.getExpertsbonusstatus())) {           //5 未通过
                    intent.putExtra("auditStates", "5");
                }
                intent.putExtra("isBoughtSchemes",1);   //表明是购买方案
                intent.putExtra("singleInfoDetial", entity);
                activity.startActivity(intent);
            }
        });

        //数字彩点击项
        numberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (view == vFooterHolder.root) return;   // the loading footer below the rows is no scheme
                // Number schemes come from figureList as BoughtListInfo entities and open
                // SchemeSuccessDigitalActivity, with the same status mapping as the betting list.
                BoughtListInfo.ResultEntity.DataEntity entity = figureList.get(position);
                intent = new Intent(activity, SchemeSuccessDigitalActivity.class);
                intent.putExtra("userNum", userNum);
                if ("2".equals(entity.getExpertsbonusstatus())) {                  //2 待审核
                    intent.putExtra("auditStates", "3");
                } else if ("1".equals(entity.getExpertsbonusstatus())) {           //1 已审核
                    intent.putExtra("auditStates", "2");
                } else if ("3".equals(entity.getExpertsbonusstatus())) {           //3 已发布
                    intent.putExtra("auditStates", "4");
                } else if ("4".equals(entity.getExpertsbonusstatus())) {           //4 奖金单
                    intent.putExtra("auditStates", "1");
                } else if ("5".equals(entity.getExpertsbonusstatus())) {           //5 未通过
                    intent.putExtra("auditStates", "5");
                }
                intent.putExtra("singleInfoDetial", entity);
                intent.putExtra("isBoughtSchemes",1);   //表明是购买方案
                activity.startActivity(intent);
            }
        });

    }


    /**
     * The first argument is coloured blue and the other four black; each caller passes all five
     * tabs, so exactly one tab ends up highlighted.
     */
    private void setTableSelect(TextView selected, TextView modify, TextView modify2, TextView modify3, TextView modfy4) {
        selected.setTextColor(getResources().getColor(R.color.color_text_blue));  //设置分页色
        modify.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        modify2.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        modify3.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        modfy4.setTextColor(getResources().getColor(R.color.color_tv_black_87));
    }

    //竞彩 获取 购买方案列表
    public void getBoughtListBetting(String programType, String expertsCode, String curPage, String pageSize) {
       if (isShowWaitDialog) {
            startLogoWaitDialog();
       }
        Map<String, Object> map = new HashMap<>();
        map.put("expertClassCode", programType);
        map.put("lotteryClassCode", "-201");
        map.put("userName", expertsCode);
        map.put("condition", condition);
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        map.put("levelType", "1");
        apiUtils.requestData("zjtjIndexService,getMyBuyPlanList", map, new DataCallback<BoughtBettingInfo>() {
            @Override
            public void onFailed() {
                // Both callbacks clear the dialog flag, so only the first betting load shows the
                // wait dialog.
                isShowWaitDialog = false;
                closeLogoWaitDialog();
                mPtrFrameLayoutBetting.refreshComplete();
                // Undoes the increment made for a failed load-more, so the next idle scroll at the
                // bottom asks for the same page again; page 1 is never lowered.
                if (curPageBet > 1) {
                    curPageBet--;
                }
            }

            @Override
            public void onSuccess(BoughtBettingInfo bettingInfo) {
                isShowWaitDialog = false;
                closeLogoWaitDialog();
                mPtrFrameLayoutBetting.refreshComplete();
                // Updated on every success, so a later load-more compares against the newest
                // total.
                totalPageBetting = bettingInfo.getResult().getPageInfo().getTotalPage();
                // A page with no rows takes the footer off the list.
                if (bettingInfo.getResult().getData().size() == 0) {
                    removeFooter(bettingListView, vFooterHolder);
                }
                // Hides the other two frames and the empty state before showing this list, so a
                // new result never leaves the empty state visible.
                mPtrFrameLayoutFigure.setVisibility(View.GONE);
                mPtrFrameLayoutAsia.setVisibility(View.GONE);
                iv_act_bought_nothing.setVisibility(View.GONE);
                btn_havearest.setVisibility(View.GONE);
                mPtrFrameLayoutBetting.setVisibility(View.VISIBLE);
                bettingListView.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows and later pages append: with 20 rows held, a page-2
                // response of 20 leaves 40.
                if (curPageBet == 1) {
                    bettingList.clear();
                }
                bettingList.addAll(bettingInfo.getResult().getData());
                betAdapter.notifyDataSetChanged();
                // The empty state is tested after the merge, so it appears only when the whole
                // list is empty, which in practice means page 1 came back with no rows.
                if (bettingList.size() == 0) {
                    iv_act_bought_nothing.setVisibility(View.VISIBLE);
                    btn_havearest.setVisibility(View.VISIBLE);
                    mPtrFrameLayoutBetting.setVisibility(View.GONE);
                    bettingListView.setVisibility(View.GONE);
                }
            }
        });

    }


    //数字彩 获取 购买方案列表
    public void getBoughtListNumber(String programType, String expertsCode, String curPage, String pageSize) {
        // Unlike the other two loaders, this one sends an empty lottery class code and never opens
        // the wait dialog, though both of its callbacks close it.
        Map<String, Object> map = new HashMap<>();
        map.put("expertClassCode", programType);
        map.put("lotteryClassCode", "");
        map.put("userName", expertsCode);
        map.put("condition", condition);
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        map.put("levelType", "1");
        apiUtils.requestData("zjtjIndexService,getMyBuyPlanList", map, new DataCallback<BoughtListInfo>() {
            @Override
            public void onFailed() {
                closeLogoWaitDialog();
                mPtrFrameLayoutFigure.refreshComplete();
                // Same rollback as the betting loader, for the number counter.
                if (curPageNum > 1) {
                    curPageNum--;
                }
            }

            @Override
            public void onSuccess(BoughtListInfo bettingInfo) {
                closeLogoWaitDialog();
                mPtrFrameLayoutFigure.refreshComplete();
                // Takes the same steps as the betting loader's success path, but shows the number
                // frame and list before the emptiness checks.
                totalPageFigure = bettingInfo.getResult().getPageInfo().getTotalPage();
                iv_act_bought_nothing.setVisibility(View.GONE);
                btn_havearest.setVisibility(View.GONE);
                mPtrFrameLayoutFigure.setVisibility(View.VISIBLE);
                numberListView.setVisibility(View.VISIBLE);
                if (bettingInfo.getResult().getData().size() == 0) {
                    removeFooter(numberListView, vFooterHolder);
                }
                // Page 1 replaces the rows and later pages append to figureList.
                if (curPageNum == 1) {
                    figureList.clear();
                }
                figureList.addAll(bettingInfo.getResult().getData());
                figureAdapter.notifyDataSetChanged();
                // Empty state, shown when page 1 returned nothing.
                if (figureList.size() == 0) {
                    iv_act_bought_nothing.setVisibility(View.VISIBLE);
                    btn_havearest.setVisibility(View.VISIBLE);
                    mPtrFrameLayoutFigure.setVisibility(View.GONE);
                    numberListView.setVisibility(View.GONE);
                }
            }
        });

    }

    //亚盘 让球 获取 购买方案列表
    final void getBoughtListAsia(String expertClassCode, String userName, String curPage, String pageSize) {
        // Sends TYPE_ASIA as the lottery class code, and the caller's expertClassCode, which is
        // "001" at every call site; no wait dialog is opened.
        Map<String, Object> map = new HashMap<>();
        map.put("expertClassCode", expertClassCode);
        map.put("lotteryClassCode",TYPE_ASIA);
        map.put("userName", userName);
        map.put("condition", condition);
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        map.put("levelType", "1");
        apiUtils.requestData("zjtjIndexService,getMyBuyPlanList", map, new DataCallback<BoughtBettingInfo>() {
            @Override
            public void onFailed() {
                closeLogoWaitDialog();
                mPtrFrameLayoutAsia.refreshComplete();
                // Same rollback as the betting loader, for the handicap counter.
                if (curPageAsia > 1) {
                    curPageAsia--;
                }
            }

            @Override
            public void onSuccess(BoughtBettingInfo bettingInfo) {
                closeLogoWaitDialog();
                mPtrFrameLayoutAsia.refreshComplete();
                // Same success handling as the number loader, applied to the handicap frame, list
                // and asiaList.
                totalPageAsia = bettingInfo.getResult().getPageInfo().getTotalPage();
                iv_act_bought_nothing.setVisibility(View.GONE);
                btn_havearest.setVisibility(View.GONE);
                mPtrFrameLayoutAsia.setVisibility(View.VISIBLE);
                asiaListView.setVisibility(View.VISIBLE);
                if (bettingInfo.getResult().getData().size() == 0) {
                    removeFooter(asiaListView, vFooterHolder);
                }
                // Page 1 replaces the rows and later pages append.
                if (curPageAsia == 1) {
                    asiaList.clear();
                }
                asiaList.addAll(bettingInfo.getResult().getData());
                asiaAdapter.notifyDataSetChanged();
                // Empty state, shown when page 1 returned nothing.
                if (asiaList.size() == 0) {
                    iv_act_bought_nothing.setVisibility(View.VISIBLE);
                    btn_havearest.setVisibility(View.VISIBLE);
                    mPtrFrameLayoutAsia.setVisibility(View.GONE);
                    asiaListView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself and reloads with its condition: all "0", not drawn "1", hit
        // "2", missed "3" and water "4".
        int id = v.getId();
        if (id == R.id.bought_title_tv_all) {
            setTableSelect(allTv, noOpenTv, rightTv, wrongTv, waterTv);
            refresh("0");
        } else if (id == R.id.bought_title_tv_no_open) {
            setTableSelect(noOpenTv, allTv, rightTv, wrongTv, waterTv);
            refresh("1");
        } else if (id == R.id.bought_title_tv_right) {
            setTableSelect(rightTv, noOpenTv, allTv, wrongTv, waterTv);
            refresh("2");
        } else if (id == R.id.bought_title_tv_wrong) {
            setTableSelect(wrongTv, noOpenTv, rightTv, allTv, waterTv);
            refresh("3");
        } else if (id == R.id.bought_title_tv_water) {
            setTableSelect(waterTv, noOpenTv, rightTv, wrongTv, allTv);
            refresh("4");
        }
    }

    /**
     * Resets all three counters, but only the list of the current category is cleared, its adapter
     * notified so rows from the old filter vanish at once, and page 1 requested with the new
     * condition.
     */
    private void refresh(String condition) {
        // The parameter shadows the field, so this.condition is needed to store the new filter.
        this.condition = condition;
        curPageBet = 1;
        curPageAsia = 1;
        curPageNum = 1;
        if (TYPE_BETTING.equals(lotteryType)) {
            bettingList.clear();
            betAdapter.notifyDataSetChanged();
            getBoughtListBetting("001", userNum, curPageBet + "", pageSize);
        } else if (TYPE_ASIA.equals(lotteryType)) {
            asiaList.clear();
            asiaAdapter.notifyDataSetChanged();
            getBoughtListAsia("001", userNum, curPageAsia + "", pageSize);
        }else if (TYPE_NUMBER.equals(lotteryType)) {
            figureList.clear();
            figureAdapter.notifyDataSetChanged();
            getBoughtListNumber("002", userNum, curPageNum + "", pageSize);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void refreshListView(View mRootView) {
        bettingListView = (ListView) mRootView.findViewById(R.id.lv_act_bought);
        numberListView = (ListView) mRootView.findViewById(R.id.lv_act_bought_figure);
        asiaListView = (ListView) mRootView.findViewById(R.id.three_bought_asia_lv);
        mPtrFrameLayoutBetting = (PtrFrameLayout) mRootView.findViewById(R.id.act_bought_betting_ptrFrameLayout);
        mPtrFrameLayoutFigure = (PtrFrameLayout) mRootView.findViewById(R.id.act_bought_figure_ptrFrameLayout);
        mPtrFrameLayoutAsia= (PtrFrameLayout) mRootView.findViewById(R.id.three_bought_asia_ptrFrameLayout);
        setPtrFrame(mPtrFrameLayoutBetting);
        setPtrFrame(mPtrFrameLayoutFigure);
        setPtrFrame(mPtrFrameLayoutAsia);
        setFootVisible(bettingListView, vFooterHolder, false);
        setFootVisible(numberListView, vFooterHolder, false);
        setFootVisible(asiaListView, vFooterHolder, false);
    }

}
