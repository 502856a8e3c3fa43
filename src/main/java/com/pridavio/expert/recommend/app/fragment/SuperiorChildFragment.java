/*
 * Shows a paged, sortable list of expert recommendation schemes for one of three categories,
 * chosen by the fragment argument, with a popup that switches the number category among five
 * sub-lists. Each category and sub-list has its own data list, adapter, current page and total
 * page count; the single ListView is pointed at the active adapter, and the loaders fill the
 * matching list from the getMasterPlanList service and notify that adapter. Sort tabs set
 * orderFlag and call filter, which restarts at page 1; pull-to-refresh first empties the active
 * list, and stopping a scroll near the end requests the next page. For the number category,
 * flagNumAllUp and the five selection flags decide which list every path uses, so the popup row
 * handlers change them together with the adapter. Tapping a row opens a detail screen with that
 * row's order id and expert name.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.FigureDetailActivity;
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.adapter.SearchSchemeAdapter;
import com.pridavio.expert.recommend.app.adapter.SpecialistNumbersAdapter;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;
import com.pridavio.expert.recommend.app.model.SearchSpecialistSchemeOut;
import com.pridavio.expert.recommend.app.model.SpecialistNumbers;
import com.pridavio.expert.recommend.app.model.SpecialistNumbersOut;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the list scroll callbacks itself; setListener registers this fragment on listView, so
 * stopping near the end of the list drives paging.
 */
public class SuperiorChildFragment extends BaseFragment implements AbsListView.OnScrollListener {

    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * The three accepted category values, compared against lotteryType everywhere. The betting and
     * asia values are also sent unchanged as lotteyClassCode, and the same values go into their
     * detail intents. A lotteryType matching none of them makes initData, filter, paging, refresh
     * and row taps do nothing.
     */
    public static final String TYPE_BETTING = "-201";
    public static final String TYPE_ASIA = "202";
    public static final String TYPE_NUMBER = "2";

    /**
     * One adapter per data list below; the number category swaps among the five
     * SpecialistNumbersAdapter instances on the same ListView, and each loader notifies only its
     * own adapter.
     */
    SearchSchemeAdapter bettingAdapter;
    SearchSchemeAdapter asiaAdapter;
    SpecialistNumbersAdapter numAllAdapter;
    SpecialistNumbersAdapter numDoubleAdapter;
    SpecialistNumbersAdapter numBigAdapter;
    SpecialistNumbersAdapter num3DAdapter;
    SpecialistNumbersAdapter numArrange3Adapter;
    /**
     * Dropdown for picking the number sub-list; built in initView by initPopupwindow and rebuilt
     * on demand if it is null when the all tab is clicked.
     */
    PopupWindow popupWindowCondition;
    private LinearLayout allLayout;
    private LinearLayout comprehensiveLayout;
    private LinearLayout priceLayout;
    private LinearLayout starLayout;
    private LinearLayout hitLayout;
    private LinearLayout numberAllLayout;
    private LinearLayout numberDoubleLayout;
    private LinearLayout numberBigLayout;
    private LinearLayout number3DLayout;
    private LinearLayout numberArrange3Layout;
    private TextView ll_bg_transparent;
    TextView allTv;
    private TextView comprehensiveTv;
    private TextView priceTv;
    private TextView starTv;
    private TextView hitTv;
    private TextView numberAllTv;
    private TextView numberDoubleTv;
    private TextView numberBigTv;
    private TextView number3DTv;
    private TextView numberArrange3Tv;
    ImageView allIv;

    private ImageView numberAllIv;
    private ImageView numberDoubleIv;
    private ImageView numberBigIv;
    private ImageView number3DIv;
    private ImageView numberArrange3Iv;
    private ImageView priceIv;
    ImageView popLineIv;

    /**
     * Pull-to-refresh container around the list; a loader hides it and shows superiorNothingImg
     * when its list ends up empty, and all six loaders end its refresh animation in both
     * callbacks.
     */
    PtrFrameLayout mPtrFrameLayout;
    LinearLayout superiorNothingImg;
    /**
     * Direction of the next price click: false makes it request orderFlag 2 with the drop icon and
     * flip to true, so the following click requests 1 with the rise icon.
     */
    boolean isRise = false;
    /**
     * Which number sub-list the popup last picked; each row handler sets exactly one of these true
     * and the other four false, and they are only consulted once flagNumAllUp is true.
     */
    private boolean allSelected = false;
    private boolean doubleSelected = false;
    private boolean bigSelected = false;
    private boolean num3DSelected = false;
    private boolean arrangeSelected = false;
    /**
     * While flagNumAllUp is false, filter, paging, refresh and item clicks all use the "all" list
     * and ignore the five selection flags. The popup item handlers set both flags true, and the
     * popup's dismiss listener keeps them when the popup closes without a pick.
     */
    boolean flagNumAllUp = false;
    /**
     * Assigned together with flagNumAllUp by the popup row handlers; only the popup dismiss
     * listener reads it.
     */
    boolean flagNumAllDown = false;

    /**
     * Rows backing each adapter. Loaders change these lists in place, replacing them on a page 1
     * response and appending later pages, then notify the matching adapter; pull-to-refresh
     * empties the active one at once.
     */
    ArrayList<SearchSpecialistScheme> bettingDatas = new ArrayList<>();
    ArrayList<SearchSpecialistScheme> asiaDatas = new ArrayList<>();
    ArrayList<SpecialistNumbers> numAllDatas = new ArrayList<>();
    ArrayList<SpecialistNumbers> numDoubleDatas = new ArrayList<>();
    ArrayList<SpecialistNumbers> numBigDatas = new ArrayList<>();
    ArrayList<SpecialistNumbers> num3DDatas = new ArrayList<>();
    ArrayList<SpecialistNumbers> numArrange3Datas = new ArrayList<>();

    //是否显示私有加载框
    boolean isShowWaitDialog = true;
    /**
     * Set by onScroll when the last or next-to-last item is on screen; onScrollStateChanged reads
     * it to decide whether to request the next page.
     */
    private boolean mLastItemVisible;
    /**
     * Loading footer shown under the rows while a next page is requested; onItemClick ignores taps
     * on its root view.
     */
    FooterHolder vFooterHolder;
    ListView listView;
    /**
     * Category from the fragment arguments; stays null without arguments, which matches no
     * category.
     */
    String lotteryType;
    //分页
    int curPageBet = 1;
    int curPageAsia = 1;
    int curPageAll = 1;
    int curPageDou = 1;
    int curPageBig = 1;
    int curPage3D = 1;
    int curPageArr = 1;
    //总页数
    int totalPageBet;
    int totalPageAsia;
    int totalPageAll;
    int totalPageDou;
    int totalPageBig;
    int totalPage3D;
    int totalPageArr;
    //0综合 1、2价格 3星级 4命中
    String orderFlag = "0";

    public SuperiorChildFragment() {

    }

    /**
     * Passes the category through the arguments bundle, which the fragment framework keeps when it
     * recreates the fragment with the no-argument constructor.
     */
    public static SuperiorChildFragment newInstance(String type) {
        SuperiorChildFragment fragment = new SuperiorChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments lotteryType stays null and no category branch runs anywhere.
        if (getArguments() != null) {
            lotteryType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_superior_child, container, false);
        vFooterHolder = new FooterHolder(inflater);
        return view;
    }

    @Override
    protected void initView(View containerView) {
        allLayout = (LinearLayout) containerView.findViewById(R.id.superior_child_title_all_layout);
        comprehensiveLayout = (LinearLayout) containerView.findViewById(R.id.superior_child_title_comprehensive_layout);
        priceLayout = (LinearLayout) containerView.findViewById(R.id.superior_child_title_price_layout);
        starLayout = (LinearLayout) containerView.findViewById(R.id.superior_child_title_star_layout);
        hitLayout = (LinearLayout) containerView.findViewById(R.id.superior_child_title_hit_layout);
        popLineIv = (ImageView) containerView.findViewById(R.id.superior_child_pop_line);
        allIv = (ImageView) containerView.findViewById(R.id.superior_child_title_all_iv);
        priceIv = (ImageView) containerView.findViewById(R.id.superior_child_title_price_iv);
        allTv = (TextView) containerView.findViewById(R.id.superior_child_title_all_tv);
        comprehensiveTv = (TextView) containerView.findViewById(R.id.superior_child_title_comprehensive_tv);
        priceTv = (TextView) containerView.findViewById(R.id.superior_child_title_price_tv);
        starTv = (TextView) containerView.findViewById(R.id.superior_child_title_star_tv);
        hitTv = (TextView) containerView.findViewById(R.id.superior_child_title_hit_tv);

        // Empty-state layout that loaders show in place of the refresh frame when the active list
        // has no rows.
        superiorNothingImg = (LinearLayout) containerView.findViewById(R.id.empty_scheme_layout);

        // One ListView for every list; row taps index the list chosen by lotteryType and the
        // flags, which matches the attached adapter because the popup handlers change both
        // together.
        listView = (ListView) containerView.findViewById(R.id.superior_listView);
        bettingAdapter = new SearchSchemeAdapter(activity, bettingDatas);
        asiaAdapter = new SearchSchemeAdapter(activity, asiaDatas);
        // Called with false before any adapter is attached; later the footer is shown by paging
        // and removed by sort changes, sub-list picks and paging past the total.
        setFootVisible(listView, vFooterHolder, false);

        numAllAdapter = new SpecialistNumbersAdapter(activity, numAllDatas);
        numDoubleAdapter = new SpecialistNumbersAdapter(activity, numDoubleDatas);
        numBigAdapter = new SpecialistNumbersAdapter(activity, numBigDatas);
        num3DAdapter = new SpecialistNumbersAdapter(activity, num3DDatas);
        numArrange3Adapter = new SpecialistNumbersAdapter(activity, numArrange3Datas);

        mPtrFrameLayout = (PtrFrameLayout) containerView.findViewById(R.id.fragment_superior_ptrFrameLayout);
        // Hands the frame to the base class setup; the refresh handler itself is attached in
        // setListener.
        setPtrFrame(mPtrFrameLayout);
        initPopupwindow();
    }

    @Override
    protected void initData() {
        if (TYPE_BETTING.equals(lotteryType)) {
            allLayout.setVisibility(View.GONE);
            setSelectTvColor(1, true, "");
            listView.setAdapter(bettingAdapter);
            loadBettingDatas();
        } else if (TYPE_ASIA.equals(lotteryType)) {
            allLayout.setVisibility(View.GONE);
            setSelectTvColor(1, true, "");
            listView.setAdapter(asiaAdapter);
            loadAsiaDatas();
        } else if (TYPE_NUMBER.equals(lotteryType)) {
            allLayout.setVisibility(View.VISIBLE);
            listView.setAdapter(numAllAdapter);
            loadNumAllDatas();

        }
    }

    /**
     * Shared handler for the five title tabs and the five popup rows, told apart by view id. Sort
     * tabs recolor every tab, remove the footer, set orderFlag and call filter; popup rows switch
     * the adapter, label and selection flags.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.superior_child_title_all_layout) {
                // Picks the popup row to highlight from the label a popup row last wrote into
                // allTv; text matching none of the five labels keeps row 0.
                int pos = 0;
                // Marks the all tab active and draws the sort tabs inactive while the popup is
                // open; orderFlag and isRise keep their values, so the next list is still sorted
                // as before.
                setSelectTvColor(0, true, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, false, "");
                String allStr = allTv.getText().toString();
                if ("全部".equals(allStr)) {
                    pos = 0;
                } else if ("双色球".equals(allStr)) {
                    pos = 1;
                } else if ("大乐透".equals(allStr)) {
                    pos = 2;
                } else if ("3D".equals(allStr)) {
                    pos = 3;
                } else if ("排列三".equals(allStr)) {
                    pos = 4;
                }
                setSelectPop(pos);
                // showAsDropDown places the popup under popLineIv; the else branch rebuilds the
                // popup when it is missing.
                if (popupWindowCondition != null) {
                    popupWindowCondition.showAsDropDown(popLineIv);
                } else {
                    initPopupwindow();
                    popupWindowCondition.showAsDropDown(popLineIv);
                }
            } else if (viewId == R.id.superior_child_title_comprehensive_layout) {
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, true, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, false, "");
                // Each sort change removes the footer and then restarts the active list at page 1
                // through filter.
                removeFooter(listView, vFooterHolder);
                orderFlag = "0";
                filter();
            } else if (viewId == R.id.superior_child_title_price_layout) {
                // Trace from isRise false: the first click sends orderFlag 2 with the drop icon
                // and sets isRise true; the second sends 1 with the rise icon and sets it false
                // again.
                if (isRise) {
                    orderFlag = "1";
                    setSelectTvColor(2, true, "0");
                } else {
                    orderFlag = "2";
                    setSelectTvColor(2, true, "1");
                }
                isRise = !isRise;
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, false, "");
                removeFooter(listView, vFooterHolder);
                filter();
            } else if (viewId == R.id.superior_child_title_star_layout) {
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, true, "");
                setSelectTvColor(4, false, "");
                removeFooter(listView, vFooterHolder);
                orderFlag = "3";
                filter();
            } else if (viewId == R.id.superior_child_title_hit_layout) {
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, true, "");
                removeFooter(listView, vFooterHolder);
                orderFlag = "4";
                filter();
            } else if (viewId == R.id.superior_number_all) {
                // A popup row removes the footer, points the list at its adapter, reloads that
                // sub-list from page 1, labels the all tab, dismisses the popup, then marks itself
                // as the only selected sub-list and raises both flags.
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(numAllAdapter);
                curPageAll = 1;
                loadNumAllDatas();
                // This label is what the all tab reads back on its next click to highlight the
                // matching popup row.
                allTv.setText("全部");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null)
                    popupWindowCondition.dismiss();
                // Exactly one of the five flags ends up true; filter, paging, refresh and
                // onItemClick test them in this same order, all first and arrange last.
                setAllSelected(true);
                setDoubleSelected(false);
                setBigSelected(false);
                setNum3DSelected(false);
                setArrangeSelected(false);
                // With both flags true, every later path switches from the all list to the
                // selected one, and the dismiss listener keeps this pair unchanged.
                flagNumAllDown = true;
                flagNumAllUp = true;
            } else if (viewId == R.id.superior_number_double) {
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(numDoubleAdapter);
                curPageDou = 1;
                loadNumDoubleDatas();
                allTv.setText("双色球");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null)
                    popupWindowCondition.dismiss();
                setAllSelected(false);
                setDoubleSelected(true);
                setBigSelected(false);
                setNum3DSelected(false);
                setArrangeSelected(false);
                flagNumAllDown = true;
                flagNumAllUp = true;
            } else if (viewId == R.id.superior_number_big) {
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(numBigAdapter);
                curPageBig = 1;
                loadNumBigDatas();
                allTv.setText("大乐透");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null)
                    popupWindowCondition.dismiss();
                setAllSelected(false);
                setDoubleSelected(false);
                setBigSelected(true);
                setNum3DSelected(false);
                setArrangeSelected(false);
                flagNumAllDown = true;
                flagNumAllUp = true;
            } else if (viewId == R.id.superior_number_3D) {
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(num3DAdapter);
                curPage3D = 1;
                loadNum3DDatas();
                allTv.setText("3D");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null)
                    popupWindowCondition.dismiss();
                setAllSelected(false);
                setDoubleSelected(false);
                setBigSelected(false);
                setNum3DSelected(true);
                setArrangeSelected(false);
                flagNumAllDown = true;
                flagNumAllUp = true;
            } else if (viewId == R.id.superior_number_Arrange3) {
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(numArrange3Adapter);
                curPageArr = 1;
                loadNumArrange3Datas();
                allTv.setText("排列三");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null)
                    popupWindowCondition.dismiss();
                setAllSelected(false);
                setDoubleSelected(false);
                setBigSelected(false);
                setNum3DSelected(false);
                setArrangeSelected(true);
                flagNumAllDown = true;
                flagNumAllUp = true;
            }
        }
    };

    /**
     * Restarts the active list at page 1 with the current orderFlag. Rows already shown stay on
     * screen until the response arrives, because a loader only replaces its list on a page 1
     * success. For the number category all five counters are reset, and the list chosen by
     * flagNumAllUp and the selection flags is reloaded.
     */
    void filter() {
        if (TYPE_BETTING.equals(lotteryType)) {
            curPageBet = 1;
            loadBettingDatas();
        } else if (TYPE_ASIA.equals(lotteryType)) {
            curPageAsia = 1;
            loadAsiaDatas();
        } else if (TYPE_NUMBER.equals(lotteryType)) {
            curPageAll = 1;
            curPageDou = 1;
            curPageBig = 1;
            curPage3D = 1;
            curPageArr = 1;
            if (!flagNumAllUp) {
                loadNumAllDatas();
            } else {
                if (isAllSelected()) {
                    loadNumAllDatas();
                } else if (isDoubleSelected()) {
                    loadNumDoubleDatas();
                } else if (isBigSelected()) {
                    loadNumBigDatas();
                } else if (isNum3DSelected()) {
                    loadNum3DDatas();
                } else if (isArrangeSelected()) {
                    loadNumArrange3Datas();
                }
            }
        }
    }

    /**
     * Draws one title tab active in blue or inactive, by position: 0 all, 1 comprehensive, 2
     * price, 3 star, 4 hit; any other position changes nothing. Only the price tab reads sign.
     */
    void setSelectTvColor(int pos, boolean select, String sign) {
        switch (pos) {
            case 0:
                if (select) {
                    allTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                    // The active all tab shows the upward arrow while its popup is open; a popup
                    // row later swaps it for the blue down arrow.
                    allIv.setImageResource(R.drawable.icon_ranking_arrow_top);
                } else {
                    allTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                    allIv.setImageResource(R.drawable.icon_arrows_gray_down);
                }
                break;
            case 1:
                if (select) {
                    comprehensiveTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    comprehensiveTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                }
                break;
            case 2:
                // Price counts as selected only with a non-empty sign, so a call with select true
                // and an empty sign takes the else branch and draws the default icon in the
                // inactive color. A sign other than 0 or 1 turns the text blue but keeps the
                // current icon.
                if (select && !TextUtils.isEmpty(sign)) {
                    if ("0".equals(sign)) {
                        priceIv.setImageResource(R.drawable.icon_price_rise);
                    } else if ("1".equals(sign)) {
                        priceIv.setImageResource(R.drawable.icon_price_drop);
                    }
                    priceTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    priceTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                    priceIv.setImageResource(R.drawable.icon_price_default);
                }
                break;
            case 3:
                if (select) {
                    starTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    starTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                }
                break;
            case 4:
                if (select) {
                    hitTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    hitTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights popup row pos, in the order all, double, big, 3D, Arrange3, with blue text and a
     * visible icon, and draws the other four inactive with their icons INVISIBLE, which keeps
     * their space in the layout; any other position changes nothing.
     */
    void setSelectPop(int pos) {
        switch (pos) {
            case 0:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberAllIv.setVisibility(View.VISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberDoubleIv.setVisibility(View.VISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 2:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberBigIv.setVisibility(View.VISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 3:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                number3DIv.setVisibility(View.VISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 4:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberArrange3Iv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every scroll frame and only records whether the end is near. Example: 21 items with
     * rows 15 to 19 visible gives 15 + 5 = 20, which is at least 21 - 1, so the flag is true; with
     * no items it is false.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // 判断是否最后一个Item可见
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    /**
     * When scrolling stops near the end, advances the active list's counter and, while it does not
     * pass the total, shows the footer and requests that page; past the total it only removes the
     * footer. Example: totalPageBet 3 and curPageBet 3 give 4, which is over 3, so nothing is
     * requested; the counter stays past the total and grows on each later stop until filter or
     * refresh resets it.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 有滑动事件,并且是ListView自动停止,并且当前最后的Item可见
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            if (TYPE_BETTING.equals(lotteryType)) {
                curPageBet++;
                if (curPageBet <= totalPageBet) {
                    setFootVisible(listView, vFooterHolder, true);
                    loadBettingDatas();
                } else {
                    removeFooter(listView, vFooterHolder);
                }
            } else if (TYPE_ASIA.equals(lotteryType)) {
                curPageAsia++;
                if (curPageAsia <= totalPageAsia) {
                    setFootVisible(listView, vFooterHolder, true);
                    loadAsiaDatas();
                } else {
                    removeFooter(listView, vFooterHolder);
                }
            } else if (TYPE_NUMBER.equals(lotteryType)) {
                // Same choice as filter: the all list until a popup row is picked, then the
                // selected sub-list.
                if (!flagNumAllUp) {
                    curPageAll++;
                    if (curPageAll <= totalPageAll) {
                        setFootVisible(listView, vFooterHolder, true);
                        loadNumAllDatas();
                    } else {
                        removeFooter(listView, vFooterHolder);
                    }
                } else {
                    if (this.isAllSelected()) {
                        curPageAll++;
                        if (curPageAll <= totalPageAll) {
                            setFootVisible(listView, vFooterHolder, true);
                            loadNumAllDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (this.isDoubleSelected()) {
                        curPageDou++;
                        if (curPageDou <= totalPageDou) {
                            setFootVisible(listView, vFooterHolder, true);
                            loadNumDoubleDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (this.isBigSelected()) {
                        curPageBig++;
                        if (curPageBig <= totalPageBig) {
                            setFootVisible(listView, vFooterHolder, true);
                            loadNumBigDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (this.isNum3DSelected()) {
                        curPage3D++;
                        if (curPage3D <= totalPage3D) {
                            setFootVisible(listView, vFooterHolder, true);
                            loadNum3DDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (this.isArrangeSelected()) {
                        curPageArr++;
                        if (curPageArr <= totalPageArr) {
                            setFootVisible(listView, vFooterHolder, true);
                            loadNumArrange3Datas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setListener() {
        allLayout.setOnClickListener(clickListener);
        comprehensiveLayout.setOnClickListener(clickListener);
        priceLayout.setOnClickListener(clickListener);
        starLayout.setOnClickListener(clickListener);
        hitLayout.setOnClickListener(clickListener);
        listView.setOnScrollListener(this);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (TYPE_BETTING.equals(lotteryType)) {
                    curPageBet = 1;
                    bettingDatas.clear();
                    bettingAdapter.notifyDataSetChanged();
                    // Turns the wait dialog off for this and all later betting loads; the asia and
                    // number loaders never start it.
                    isShowWaitDialog = false;
                    loadBettingDatas();
                } else if (TYPE_ASIA.equals(lotteryType)) {
                    curPageAsia = 1;
                    asiaDatas.clear();
                    asiaAdapter.notifyDataSetChanged();
                    loadAsiaDatas();
                } else if (TYPE_NUMBER.equals(lotteryType)) {
                    curPageAll = 1;
                    curPageDou = 1;
                    curPageBig = 1;
                    curPage3D = 1;
                    curPageArr = 1;
                    if (!flagNumAllUp) {
                        numAllDatas.clear();
                        numAllAdapter.notifyDataSetChanged();
                        loadNumAllDatas();
                    } else {
                        if (isAllSelected()) {
                            numAllDatas.clear();
                            numAllAdapter.notifyDataSetChanged();
                            loadNumAllDatas();
                        } else if (isDoubleSelected()) {
                            numDoubleDatas.clear();
                            numDoubleAdapter.notifyDataSetChanged();
                            loadNumDoubleDatas();
                        } else if (isBigSelected()) {
                            numBigDatas.clear();
                            numBigAdapter.notifyDataSetChanged();
                            loadNumBigDatas();
                        } else if (isNum3DSelected()) {
                            num3DDatas.clear();
                            num3DAdapter.notifyDataSetChanged();
                            loadNum3DDatas();
                        } else if (isArrangeSelected()) {
                            numArrange3Datas.clear();
                            numArrange3Adapter.notifyDataSetChanged();
                            loadNumArrange3Datas();
                        }
                    }

                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view == vFooterHolder.root) return;   // the loading footer below the rows is no scheme
                Intent intent = null;
                String loginUserName = "";
                // No session or an empty expert name leaves loginUserName empty.
                if (UserSession.getUserInfo(getActivity()) != null && !TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
                    loginUserName = UserSession.getUserInfo(getActivity()).getExpertsname();
                }
                if (TYPE_BETTING.equals(lotteryType)) {
                    intent = new Intent(activity, ProfessorDetailActivity.class);
                    intent.putExtra("orderId", bettingDatas.get(position).getER_AGINT_ORDER_ID());
                    intent.putExtra("expertsName", bettingDatas.get(position).getEXPERTS_NAME());
                    intent.putExtra("expertsClassCode", "001");
                    intent.putExtra("loginUserName", loginUserName);
                    intent.putExtra("lotteryClassCode", "-201");
                } else if (TYPE_ASIA.equals(lotteryType)) {
                    intent = new Intent(activity, ProfessorDetailActivity.class);
                    intent.putExtra("orderId", asiaDatas.get(position).getER_AGINT_ORDER_ID());
                    intent.putExtra("expertsName", asiaDatas.get(position).getEXPERTS_NAME());
                    intent.putExtra("expertsClassCode", "001");
                    intent.putExtra("loginUserName", loginUserName);
                    intent.putExtra("lotteryClassCode", "202");
                } else if (TYPE_NUMBER.equals(lotteryType)) {
                    intent = new Intent(activity, FigureDetailActivity.class);
                    // Before any popup pick the attached adapter is numAllAdapter, matching the
                    // all list read here.
                    if (!flagNumAllUp) {
                        intent.putExtra("expertsName", numAllDatas.get(position).getEXPERTS_NAME());
                        intent.putExtra("orderId", numAllDatas.get(position).getER_AGINT_ORDER_ID());
                        intent.putExtra("lotteryClassCode", numAllDatas.get(position).getLOTTEY_CLASS_CODE());
                    } else {
                        if (isAllSelected()) {
                            intent.putExtra("expertsName", numAllDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numAllDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numAllDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isDoubleSelected()) {
                            intent.putExtra("expertsName", numDoubleDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numDoubleDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numDoubleDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isBigSelected()) {
                            intent.putExtra("expertsName", numBigDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numBigDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numBigDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isNum3DSelected()) {
                            intent.putExtra("expertsName", num3DDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", num3DDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", num3DDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isArrangeSelected()) {
                            intent.putExtra("expertsName", numArrange3Datas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numArrange3Datas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numArrange3Datas.get(position).getLOTTEY_CLASS_CODE());
                        }
                    }

                    // Put after the sub-list branch so every number row carries the same class
                    // code and user name.
                    intent.putExtra("expertsClassCode", "002");
                    intent.putExtra("loginUserName", loginUserName);
                }
                // intent stays null only for a category matching none of the three constants.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        this.closeLogoWaitDialog();
    }

    /**
     * 加载竞彩推荐数据
     */
    void loadBettingDatas() {
        if (isShowWaitDialog) {
            startLogoWaitDialog();
        }
        ApiClient apiClient = new ApiClient(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        // The logged-in user's expert name is sent as userName, or an empty string when there is
        // no session or no name.
        if (UserSession.getUserInfo(getActivity()) != null && !TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
            params.put("userName", UserSession.getUserInfo(getActivity()).getExpertsname());
        } else {
            params.put("userName", "");
        }
        // Betting and asia send expertClassCode 001 with their category value as lotteyClassCode;
        // the number loaders send 002 with a fixed code per sub-list and no userName.
        params.put("expertClassCode", "001");
        params.put("lotteyClassCode", lotteryType);
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageBet);
        params.put("pageSize", 20);
        params.put("levelType", "1");
        // All six loaders call this same service name; only the parameters tell the lists apart.
        apiClient.requestData("zjtjIndexService,getMasterPlanList", params, new DataCallback<SearchSpecialistSchemeOut>() {
            @Override
            public void onSuccess(SearchSpecialistSchemeOut data) {
                // Replacing on page 1 is what lets filter and refresh restart the list; the check
                // uses the counter's value when the response arrives.
                if (curPageBet == 1 && !bettingDatas.isEmpty()) {
                    bettingDatas.clear();
                }
                // Example: after pages 1 and 2 of 20 rows the list holds 40; a refresh then
                // empties it and page 1 brings it back to 20.
                bettingDatas.addAll(data.getResult().getData());
                // Emptiness is checked after appending, so an empty later page keeps the earlier
                // rows visible; only a list with no rows at all shows the empty layout.
                if (bettingDatas.isEmpty()) {
                    superiorNothingImg.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    superiorNothingImg.setVisibility(View.GONE);
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    totalPageBet = data.getResult().getPageInfo().getTotalPage();
                    bettingAdapter.notifyDataSetChanged();
                }
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onFailed() {
                if (curPageBet > 1) curPageBet--;   // the failed page is asked for again on the next scroll
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 加载亚盘推荐数据
     */
    void loadAsiaDatas() {
        ApiClient apiClient = new ApiClient(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        if (UserSession.getUserInfo(getActivity()) != null && !TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
            params.put("userName", UserSession.getUserInfo(getActivity()).getExpertsname());
        } else {
            params.put("userName", "");
        }
        params.put("expertClassCode", "001");
        params.put("lotteyClassCode", lotteryType);
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageAsia);
        params.put("pageSize", 20);
        params.put("levelType", "1");
        apiClient.requestData("zjtjIndexService,getMasterPlanList", params, new DataCallback<SearchSpecialistSchemeOut>() {
            @Override
            public void onSuccess(SearchSpecialistSchemeOut data) {
                if (curPageAsia == 1 && !asiaDatas.isEmpty()) {
                    asiaDatas.clear();
                }
                asiaDatas.addAll(data.getResult().getData());
                if (asiaDatas.isEmpty()) {
                    superiorNothingImg.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    superiorNothingImg.setVisibility(View.GONE);
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    totalPageAsia = data.getResult().getPageInfo().getTotalPage();
                    asiaAdapter.notifyDataSetChanged();
                }
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onFailed() {
                if (curPageAsia > 1) curPageAsia--;
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 加载数字彩全部推荐数据
     */
    void loadNumAllDatas() {
        ApiClient apiClient = new ApiClient(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageAll);
        params.put("pageSize", 20);
        params.put("levelType", "1");
        apiClient.requestData("zjtjIndexService,getMasterPlanList", params, new DataCallback<SpecialistNumbersOut>() {
            @Override
            public void onSuccess(SpecialistNumbersOut data) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                // Page 1 replaces the rows and later pages append; totalPageAll is taken only from
                // a result that leaves the list non-empty.
                if (curPageAll == 1 && !numAllDatas.isEmpty()) {
                    numAllDatas.clear();
                }
                numAllDatas.addAll(data.getResult().getData());
                if (numAllDatas.isEmpty()) {
                    superiorNothingImg.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    superiorNothingImg.setVisibility(View.GONE);
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    totalPageAll = data.getResult().getPageInfo().getTotalPage();
                    numAllAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed() {
                // Steps back so the same page is requested again at the next stop near the end;
                // page 1 stays 1.
                if (curPageAll > 1) curPageAll--;
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 加载双色球推荐数据
     */
    void loadNumDoubleDatas() {
        ApiClient apiClient = new ApiClient(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "001");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageDou);
        params.put("pageSize", 20);
        params.put("levelType", "1");
        apiClient.requestData("zjtjIndexService,getMasterPlanList", params, new DataCallback<SpecialistNumbersOut>() {
            @Override
            public void onSuccess(SpecialistNumbersOut data) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if (curPageDou == 1 && !numDoubleDatas.isEmpty()) {
                    numDoubleDatas.clear();
                }
                numDoubleDatas.addAll(data.getResult().getData());
                if (numDoubleDatas.isEmpty()) {
                    superiorNothingImg.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    superiorNothingImg.setVisibility(View.GONE);
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    totalPageDou = data.getResult().getPageInfo().getTotalPage();
                    numDoubleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed() {
                if (curPageDou > 1) curPageDou--;
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 加载大乐透推荐数据
     */
    void loadNumBigDatas() {
        ApiClient apiClient = new ApiClient(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "113");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageBig);
        params.put("pageSize", 20);
        params.put("levelType", "1");
        apiClient.requestData("zjtjIndexService,getMasterPlanList", params, new DataCallback<SpecialistNumbersOut>() {
            @Override
            public void onSuccess(SpecialistNumbersOut data) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if (curPageBig == 1 && !numBigDatas.isEmpty()) {
                    numBigDatas.clear();
                }
                numBigDatas.addAll(data.getResult().getData());
                if (numBigDatas.isEmpty()) {
                    superiorNothingImg.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    superiorNothingImg.setVisibility(View.GONE);
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    totalPageBig = data.getResult().getPageInfo().getTotalPage();
                    numBigAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed() {
                if (curPageBig > 1) curPageBig--;
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
            }
        });
    }

    /**
     * 加载3D推荐数据
     */
    void loadNum3DDatas() {
        ApiClient apiClient = new ApiClient(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "002");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPage3D);
        params.put("pageSize", 20);
        params.put("levelType", "1");
        apiClient.requestData("zjtjIndexService,getMasterPlanList", params, new DataCallback<SpecialistNumbersOut>() {
            @Override
            public void onSuccess(SpecialistNumbersOut data) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if (curPage3D == 1 && !num3DDatas.isEmpty()) {
                    num3DDatas.clear();
                }
                num3DDatas.addAll(data.getResult().getData());
                if (num3DDatas.isEmpty()) {
                    superiorNothingImg.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    superiorNothingImg.setVisibility(View.GONE);
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    totalPage3D = data.getResult().getPageInfo().getTotalPage();
                    num3DAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed() {
                if (curPage3D > 1) curPage3D--;
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
            }
        });
    }

    /**
     * 加载排列三推荐数据
     */
    void loadNumArrange3Datas() {
        ApiClient apiClient = new ApiClient(activity);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "108");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageArr);
        params.put("pageSize", 20);
        params.put("levelType", "1");
        apiClient.requestData("zjtjIndexService,getMasterPlanList", params, new DataCallback<SpecialistNumbersOut>() {
            @Override
            public void onSuccess(SpecialistNumbersOut data) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if (curPageArr == 1 && !numArrange3Datas.isEmpty()) {
                    numArrange3Datas.clear();
                }
                numArrange3Datas.addAll(data.getResult().getData());
                if (numArrange3Datas.isEmpty()) {
                    superiorNothingImg.setVisibility(View.VISIBLE);
                    mPtrFrameLayout.setVisibility(View.GONE);
                } else {
                    superiorNothingImg.setVisibility(View.GONE);
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    totalPageArr = data.getResult().getPageInfo().getTotalPage();
                    numArrange3Adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed() {
                if (curPageArr > 1) curPageArr--;
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
            }
        });
    }

    /**
     * Inflates the sub-list dropdown, keeps its rows' text and icon views for setSelectPop, routes
     * row clicks to clickListener and wraps the view in a full-size focusable PopupWindow. Calling
     * it again replaces the popup and all these view fields.
     */
    void initPopupwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.superior_number_all_select_layout, null);
        numberAllLayout = (LinearLayout) contentView.findViewById(R.id.superior_number_all);
        numberDoubleLayout = (LinearLayout) contentView.findViewById(R.id.superior_number_double);
        numberBigLayout = (LinearLayout) contentView.findViewById(R.id.superior_number_big);
        number3DLayout = (LinearLayout) contentView.findViewById(R.id.superior_number_3D);
        numberArrange3Layout = (LinearLayout) contentView.findViewById(R.id.superior_number_Arrange3);
        ll_bg_transparent = (TextView) contentView.findViewById(R.id.superior_number_bg_transparent);
        numberAllTv = (TextView) contentView.findViewById(R.id.superior_number_tv_all);
        numberDoubleTv = (TextView) contentView.findViewById(R.id.superior_number_tv_double);
        numberBigTv = (TextView) contentView.findViewById(R.id.superior_number_tv_big);
        number3DTv = (TextView) contentView.findViewById(R.id.superior_number_tv_3D);
        numberArrange3Tv = (TextView) contentView.findViewById(R.id.superior_number_tv_Arrange3);
        numberAllIv = (ImageView) contentView.findViewById(R.id.superior_number_iv_all);
        numberDoubleIv = (ImageView) contentView.findViewById(R.id.superior_number_iv_double);
        numberBigIv = (ImageView) contentView.findViewById(R.id.superior_number_iv_big);
        number3DIv = (ImageView) contentView.findViewById(R.id.superior_number_iv_3D);
        numberArrange3Iv = (ImageView) contentView.findViewById(R.id.superior_number_iv_Arrange3);
        // Taps on the transparent area close the popup without picking a row, so the flags stay as
        // the dismiss listener leaves them.
        ll_bg_transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowCondition != null) {
                    popupWindowCondition.dismiss();
                }
            }
        });
        numberAllLayout.setOnClickListener(clickListener);
        numberDoubleLayout.setOnClickListener(clickListener);
        numberBigLayout.setOnClickListener(clickListener);
        number3DLayout.setOnClickListener(clickListener);
        numberArrange3Layout.setOnClickListener(clickListener);
        // Full width and height so the transparent area fills the space around the rows; the last
        // argument makes the popup focusable.
        popupWindowCondition = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // Older platform versions need a background drawable before outside touches or the back
        // key dismiss a focusable popup.
        popupWindowCondition.setBackgroundDrawable(new BitmapDrawable());
        popupWindowCondition.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // (up, not down) goes to (false, false). (up, down) and (false, false) keep their
                // values, so closing the popup without a pick leaves the shown list and its flags
                // as they were. (not up, down) is left unchanged.
                if (flagNumAllUp && !flagNumAllDown) {
                    flagNumAllUp = false;
                    flagNumAllDown = false;
                } else if (flagNumAllUp && flagNumAllDown) {
                    flagNumAllUp = true;
                    flagNumAllDown = true;
                } else if (!flagNumAllUp && !flagNumAllDown) {
                    flagNumAllUp = false;
                    flagNumAllDown = false;
                }
            }
        });
    }

    /**
     * Accessors for the five selection flags; in this class only the popup row handlers call the
     * setters, and filter, paging, refresh and onItemClick read them in the order all, double,
     * big, 3D, arrange.
     */
    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public boolean isDoubleSelected() {
        return doubleSelected;
    }

    public void setDoubleSelected(boolean doubleSelected) {
        this.doubleSelected = doubleSelected;
    }

    public boolean isBigSelected() {
        return bigSelected;
    }

    public void setBigSelected(boolean bigSelected) {
        this.bigSelected = bigSelected;
    }

    public boolean isNum3DSelected() {
        return num3DSelected;
    }

    public void setNum3DSelected(boolean num3DSelected) {
        this.num3DSelected = num3DSelected;
    }

    /**
     * Checked last in every chain, so it only decides the list when the other four flags are
     * false.
     */
    public boolean isArrangeSelected() {
        return arrangeSelected;
    }

    public void setArrangeSelected(boolean arrangeSelected) {
        this.arrangeSelected = arrangeSelected;
    }
}
