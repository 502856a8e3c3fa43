/*
 * Shows the signed-in expert's published plans in two tabs, "new" and "history", each a
 * pull-to-refresh ListView that loads further pages when scrolled to the end. A popup filter sets
 * the condition string sent with every request, and both tabs share a single footer holder.
 * Requests go through ApiClient, whose callbacks replace or extend the data and hisData lists and
 * then notify the adapters. vFooterHolder is created in setContentView before initView uses it,
 * and apiUtils is created in initData, so no fetch can run before initData. Long-pressing a new
 * plan offers deletion, tapping a plan opens its details, and the empty-state button opens the
 * release screen only while the matching release count is below 3.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.ReleaseAthleticsActivity;
import com.pridavio.expert.recommend.app.activity.SchemeDetailsActivity;
import com.pridavio.expert.recommend.app.adapter.BettingPlanListAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.model.BettingNewReleased;
import com.pridavio.expert.recommend.app.model.BettingPublishedHisPlanList;
import com.pridavio.expert.recommend.app.model.DeleteScheme;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onClick serves the two header buttons and the five rows of the filter popup, and
 * onCheckedChanged switches between the two tabs.
 */
public class AlreadyBettingChildFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set by each list's onScroll when the last visible item is within one of the end, and read at
     * SCROLL_STATE_IDLE to decide whether to request the next page.
     */
    boolean mLastItemVisibleHistory, mLastItemVisibleNew;
    /**
     * lotteryType is compared against these two values to choose the lottery_type extra (0 or 5),
     * the history filter labels and which release counter gates the release button; any other
     * value matches neither branch.
     */
    public static final String TYPE_BETTING = "-201";
    public static final String TYPE_ASIA = "202";
    /**
     * Captured on long press so that the delete dialog's click handler knows which order id to
     * send.
     */
    BettingNewReleased.ResultEntity.DataEntity deleteDataEntity;

    UserBaseInfo.UserInfo userInfo;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * The three values are stored in the arguments bundle and read back in onCreate into
     * lotteryType, releaseNumBet and releaseNumAsia; without arguments those fields stay null and
     * 0.
     */
    public static AlreadyBettingChildFragment newInstance(String param1, int param2, int param3) {
        AlreadyBettingChildFragment fragment = new AlreadyBettingChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initData, so getBettingNew, getBettingHIS and deleteScheme can only run after
     * initData.
     */
    private ApiClient apiUtils;

    String lotteryType;
    private RadioGroup mSpecialist_head_radiogroup;
    private TextView mIv_left, mIv_right;

    /**
     * Both lists are handed to both adapters, so each is owned by this fragment and changed only
     * here; a page-1 response clears the matching list before the new rows are added.
     */
    List<BettingNewReleased.ResultEntity.DataEntity> data = new ArrayList<BettingNewReleased.ResultEntity.DataEntity>();
    List<BettingPublishedHisPlanList.ResultEntity.DataEntity> hisData = new ArrayList<BettingPublishedHisPlanList.ResultEntity.DataEntity>();


    BettingPlanListAdapter adapternew;
    BettingPlanListAdapter adapterhis;


    /**
     * One-based page counters: reset to 1 by a filter change or pull-to-refresh, raised by scroll
     * paging and lowered again when a request fails.
     */
    int pagenew = 1;
    int pagehis = 1;
    /**
     * Total page counts from the most recent response. They stay 0 until the first reply, so an
     * early scroll to the end raises the page to 2, which exceeds 0, and only removes the footer.
     */
    int totalPageNew;
    int totalPageHistory;

    /**
     * Sent as a string, like the page numbers, because the request map carries the query values as
     * text.
     */
    String pageSize = "20";


    private TextView firstTv, secondTv, thirdTv, fourthTv, fifthTv;
    private ImageView firstIv, secondIv, thirdIv, fourthIv, fifthIv;

    /**
     * Set to "0" through "4" by the filter rows in onClick; a tab switch puts it back to "0"
     * without fetching again.
     */
    private String condition = "0";       // 筛选条件，0 为全部

    /**
     * Created in setContentView and shared by both lists as their load-more footer.
     */
    FooterHolder vFooterHolder;

    ListView lv_already_released, lv_already_released2;


    PtrFrameLayout mPtrFrameLayoutNew, mPtrFrameLayoutHistory;

    /**
     * Taken from the user info's expert name in initView and sent as expertsName in both list
     * requests.
     */
    String userNum;

    TextView tv_no_history;


    public AlreadyBettingChildFragment() {
        // Required empty public constructor
    }

    /**
     * 删除方案
     */

    int deletePosition = -1;
    /**
     * Built once in initDeleteDialog and shown by the long-press listener of the new list.
     */
    Dialog deleteDialog;
    private AlertDialog.Builder deleteBuilder;

    /**
     * Posts the order id. Only a result code of "0000" removes the row, and it removes by index
     * deletePosition rather than by id, so it relies on data keeping its order between the long
     * press and the reply.
     */
    final void deleteScheme(String orderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        apiUtils.requestData("sMGExpertService,deleteOrderByEragintOrderId", map, new DataCallback<DeleteScheme>() {
            @Override
            public void onFailed() {
                closeLogoWaitDialog();
            }

            @Override
            public void onSuccess(DeleteScheme bean) {
                // Any other result code leaves the list as it is and shows no message.
                if ("0000".equals(bean.getResultCode())) {
                    data.remove(deletePosition);
                    ToastUtils.show(activity, R.string.str_act_delete_success);
                    adapternew.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 已发布方案
     *
     * @param expertsNo
     * @param currPage
     * @param pageSize
     * @param noHisType 为空时根据数据显示或隐藏无历史提示
     */
    final void getBettingHIS(String expertsNo, String currPage, String pageSize, final String noHisType) {
        // condition and lotteryType are read when the request is built, so a filter change must
        // set condition before calling.
        Map<String, Object> map = new HashMap<>();
        map.put("expertsName", expertsNo);
        map.put("searchType", condition);
        map.put("currPage", currPage);
        map.put("pageSize", pageSize);
        map.put("lotteryClassCode", lotteryType);
        apiUtils.requestData("expertService,getSMGPublishedHisPlanList", map, new DataCallback<BettingPublishedHisPlanList>() {
            @Override
            public void onSuccess(BettingPublishedHisPlanList bean) {

                // Stored for the history scroll listener, which stops requesting once pagehis
                // passes this value.
                totalPageHistory = bean.getResult().getPageInfo().getTotalPage();

                // Ends the pull-to-refresh animation for both refresh and paging replies.
                mPtrFrameLayoutHistory.refreshComplete();

                // An empty page means there is nothing more to load, so the footer is taken off
                // the history list.
                if (bean.getResult().getData().size() == 0) {
                    removeFooter(lv_already_released2, vFooterHolder);
                }
                // Page 1 replaces the list and later pages append; two full pages of 20 leave 40
                // rows in hisData.
                if (pagehis == 1) {
                    hisData.clear();
                }
                hisData.addAll(bean.getResult().getData());
                adapterhis.notifyDataSetChanged();
                // The initial load passes "0" so the no-history hint is left alone while the
                // history tab is hidden. Filter changes, pull-to-refresh and paging pass "" so the
                // hint follows whether hisData is empty.
                if (TextUtils.isEmpty(noHisType)) {
                    if (hisData.size() == 0) {
                        tv_no_history.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_history.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed() {
                // Rolls the page back so the next scroll asks for the same page again: a failed
                // page 3 returns pagehis to 2, and the next idle scroll raises it to 3 once more.
                closeLogoWaitDialog();
                mPtrFrameLayoutHistory.refreshComplete();
                if (pagehis > 1) {
                    pagehis--;
                }
            }
        });
    }
    /**
     * True only until the first reply to getBettingNew, success or failure, so later loads of the
     * new list show no wait dialog; history loads never start it.
     */
    boolean isShowWaitDialog = true;

    /**
     * 新发布方案
     *
     * @param expertsName
     * @param currPage
     * @param pageSize
     */


    final void getBettingNew(String expertsName, String currPage, String pageSize) {

        // Shown only on the first load, because both callbacks clear the flag.
        if (isShowWaitDialog) {
            startLogoWaitDialog();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expertsName", expertsName);
        map.put("searchType", condition);
        map.put("currPage", currPage);
        map.put("pageSize", pageSize);
        map.put("lotteryClassCode", lotteryType);
        apiUtils.requestData("expertService" +
                ",getSMGPublishedNewPlanList", map, new DataCallback<BettingNewReleased>() {
            @Override
            public void onSuccess(BettingNewReleased bean) {

                // Stored for the new-list scroll listener, which stops paging once pagenew passes
                // this value.
                totalPageNew = bean.getResult().getPageInfo().getTotalPage();
                closeLogoWaitDialog();
                // Cleared here so that refreshes and paging no longer open the wait dialog.
                isShowWaitDialog = false;

                mPtrFrameLayoutNew.refreshComplete();

                // An empty page takes the load-more footer off the new list.
                if (bean.getResult().getData().size() == 0) {
                    removeFooter(lv_already_released, vFooterHolder);
                }
                // Page 1 replaces the list; later pages are appended after filtering.
                if (pagenew == 1) {
                    data.clear();
                }
                // Keeps only non-null entries that have at least one match. The null test comes
                // first so getMatchsList is never called on null. After a removal i is lowered so
                // the element that moved into slot i is checked next: for [A, null, B] the null at
                // 1 is removed and B, now at 1, is checked on the next pass.
                List<BettingNewReleased.ResultEntity.DataEntity> temp = new ArrayList<BettingNewReleased.ResultEntity.DataEntity>();
                for (int i = 0; i < bean.getResult().getData().size(); i++) {
                    if (bean.getResult().getData().get(i) == null || bean.getResult().getData().get(i).getMatchsList().size() == 0) {
                        bean.getResult().getData().remove(i);
                        i--;
                    } else {
                        temp.add(bean.getResult().getData().get(i));
                    }
                }
                data.addAll(temp);

                // Visibility is reset to the filled state first and switched back to the empty
                // state below if nothing remains.
                lv_already_released.setVisibility(View.VISIBLE);
                mPtrFrameLayoutNew.setVisibility(View.VISIBLE);
                iv_act_released_noproject.setVisibility(View.GONE);
                btn_havearest.setVisibility(View.GONE);
                adapternew.notifyDataSetChanged();
                // This can happen even when the server returned rows, if every one of them had an
                // empty match list.
                if (data.size() == 0) {
                    iv_act_released_noproject.setVisibility(View.VISIBLE);
                    btn_havearest.setVisibility(View.VISIBLE);
                    mPtrFrameLayoutNew.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed() {
                // Clears the flag on failure as well, so the wait dialog is never shown a second
                // time.
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayoutNew.refreshComplete();
                // Steps back so the failed page is requested again on the next scroll to the end;
                // page 1 is never lowered.
                if (pagenew > 1) {
                    pagenew--;
                }
            }
        });
    }

    /**
     * Empty-state image for the new list, shown together with btn_havearest when data is empty.
     */
    ImageView iv_act_released_noproject;

    Intent intent;

    /**
     * Release counts from the arguments. They are passed on as extras, and the release button
     * opens the release screen only while the count for the current type is below 3.
     */
    int releaseNumBet, releaseNumAsia;

    Button btn_havearest;


    /**
     * Closes the popup if one exists, or builds one if none does. The touch listener nulls the
     * field, so after such a dismissal the next header tap builds a new popup whose labels match
     * the current tab.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopWindow();
        }
    }

    /**
     * A single-item dialog: which 0 is the delete entry, so a tap on it deletes the captured
     * entity and closes the dialog.
     */
    private void initDeleteDialog() {
        deleteBuilder = new AlertDialog.Builder(activity);
        deleteBuilder.setItems(new String[]{getResources().getString(R.string.str_act_delete)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Null until the first long press.
                        if (deleteDataEntity != null) {
                            deleteScheme(deleteDataEntity.getErAgintOrderId());
                        }
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        deleteDialog = deleteBuilder.create();
    }

    /**
     * Inflates the filter layout, keeps its five label and icon pairs for setSelectFilter and
     * makes this fragment the click listener of the five rows. new_recomment must already be set,
     * because the labels depend on which tab is checked.
     */
    private void initPopWindow() {
        // 获取自定义布局文件fliter_bought_layout.xml的视图
        View popupWindow_view = LayoutInflater.from(activity).inflate(R.layout.fliter_bought_layout, null, false);
        firstTv = (TextView) popupWindow_view.findViewById(R.id.bought_filter_all_tv);
        secondTv = (TextView) popupWindow_view.findViewById(R.id.bought_filter_not_open_tv);
        thirdTv = (TextView) popupWindow_view.findViewById(R.id.bought_filter_right_tv);
        fourthTv = (TextView) popupWindow_view.findViewById(R.id.bought_filter_wrong_tv);
        fifthTv = (TextView) popupWindow_view.findViewById(R.id.bought_filter_no_pass_tv);

        firstIv = (ImageView) popupWindow_view.findViewById(R.id.bought_filter_all_iv);
        secondIv = (ImageView) popupWindow_view.findViewById(R.id.bought_filter_not_open_iv);
        thirdIv = (ImageView) popupWindow_view.findViewById(R.id.bought_filter_right_iv);
        fourthIv = (ImageView) popupWindow_view.findViewById(R.id.bought_filter_wrong_iv);
        fifthIv = (ImageView) popupWindow_view.findViewById(R.id.bought_filter_no_pass_iv);

        popupWindow_view.findViewById(R.id.tv_fliter_bought_all).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.tv_fliter_bought_not_open).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.tv_fliter_bought_right).setOnClickListener(this);
        LinearLayout tv_fliter_bought_wrong = (LinearLayout) popupWindow_view.findViewById(R.id.tv_fliter_bought_wrong);
        tv_fliter_bought_wrong.setOnClickListener(this);
        LinearLayout tv_fliter_bought_no_pass = (LinearLayout) popupWindow_view.findViewById(R.id.tv_fliter_bought_no_pass);
        tv_fliter_bought_no_pass.setOnClickListener(this);
        // The new tab shows four status labels and the fifth row. History relabels rows two and
        // three, shows the third row only for TYPE_ASIA with its own label, hides it for
        // TYPE_BETTING, and leaves it as laid out for any other type.
        if (new_recomment.isChecked()) {
            secondTv.setText(R.string.str_fliter_tv_state_saleing);
            thirdTv.setText(R.string.str_flitre_tv_state_stop_sale);
            fourthTv.setText(R.string.str_fliter_tv_state_checking);
            fifthTv.setText(R.string.str_fliter_tv_state_no_pass);
            tv_fliter_bought_no_pass.setVisibility(View.VISIBLE);
        } else {
            secondTv.setText(R.string.str_fliter_tv_state_right);
            thirdTv.setText(R.string.str_fliter_tv_state_wrong);
            if (TYPE_BETTING.equals(lotteryType)) {
                tv_fliter_bought_wrong.setVisibility(View.GONE);
            } else if (TYPE_ASIA.equals(lotteryType)) {
                tv_fliter_bought_wrong.setVisibility(View.VISIBLE);
                fourthTv.setText(R.string.str_filter_tv_asia);
            }
            tv_fliter_bought_no_pass.setVisibility(View.GONE);
        }
        // Fills the screen and is focusable, so touches outside the rows land on the popup's root
        // view.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A touch that reaches the root view closes the popup and clears the field, so
        // getPopupWindow builds a new one next time; returning false leaves the event unconsumed.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
    }

    private RadioButton new_recomment, history;

    /**
     * Stores the new condition, resets both pages to 1 and fetches page 1 of the visible tab only.
     * The history call passes "" so the no-history hint follows the result.
     */
    private void refresh(String condition) {
        this.condition = condition;
        pagenew = 1;
        pagehis = 1;
        if (new_recomment.isChecked()) {
            getBettingNew(userNum, pagenew + "", pageSize);
        } else {
            getBettingHIS(userNum, pagehis + "", pageSize, "");
        }
        popupWindow.dismiss();
    }

    /**
     * Uses vFooterHolder, so it must run after setContentView. The history list starts hidden
     * because the new tab is the one shown at first.
     */
    private void refreshlistview(View view) {
        // 刷新
        lv_already_released = (ListView) view.findViewById(R.id.lv_already_released);
        mPtrFrameLayoutNew = (PtrFrameLayout) view.findViewById(R.id.new_already_released_ptrFrameLayout);
        setPtrFrame(mPtrFrameLayoutNew);

        // 加载更多
        setFootVisible(lv_already_released, vFooterHolder, false);

        // 历史
        lv_already_released2 = (ListView) view.findViewById(R.id.lv_already_released2);
        mPtrFrameLayoutHistory = (PtrFrameLayout) view.findViewById(R.id.history_already_released_ptrFrameLayout);
        setPtrFrame(mPtrFrameLayoutHistory);
        //加载更多
        setFootVisible(lv_already_released2, vFooterHolder, false);
        lv_already_released2.setVisibility(View.GONE);
    }

    /**
     * Row 0 to 4 highlighted when the popup opens. onClick sets it after a filter choice and
     * onCheckedChanged resets it to 0.
     */
    private int filterPosition = 0;

    /**
     * Colours the chosen row blue and shows its icon, and turns every other row black with its
     * icon hidden. The fields come from initPopWindow, so a popup must have been built first;
     * positions outside 0–4 change nothing.
     */
    private void setSelectFilter(int position) {
        switch (position) {
            case 0:
                firstTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                firstIv.setVisibility(View.VISIBLE);
                secondTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                secondIv.setVisibility(View.INVISIBLE);
                thirdTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                thirdIv.setVisibility(View.INVISIBLE);
                fourthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fourthIv.setVisibility(View.INVISIBLE);
                fifthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fifthIv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                firstTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                firstIv.setVisibility(View.INVISIBLE);
                secondTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                secondIv.setVisibility(View.VISIBLE);
                thirdTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                thirdIv.setVisibility(View.INVISIBLE);
                fourthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fourthIv.setVisibility(View.INVISIBLE);
                fifthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fifthIv.setVisibility(View.INVISIBLE);
                break;
            case 2:
                firstTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                firstIv.setVisibility(View.INVISIBLE);
                secondTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                secondIv.setVisibility(View.INVISIBLE);
                thirdTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                thirdIv.setVisibility(View.VISIBLE);
                fourthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fourthIv.setVisibility(View.INVISIBLE);
                fifthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fifthIv.setVisibility(View.INVISIBLE);
                break;
            case 3:
                firstTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                firstIv.setVisibility(View.INVISIBLE);
                secondTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                secondIv.setVisibility(View.INVISIBLE);
                thirdTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                thirdIv.setVisibility(View.INVISIBLE);
                fourthTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                fourthIv.setVisibility(View.VISIBLE);
                fifthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fifthIv.setVisibility(View.INVISIBLE);
                break;
            case 4:
                firstTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                firstIv.setVisibility(View.INVISIBLE);
                secondTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                secondIv.setVisibility(View.INVISIBLE);
                thirdTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                thirdIv.setVisibility(View.INVISIBLE);
                fourthTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                fourthIv.setVisibility(View.INVISIBLE);
                fifthTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                fifthIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    PopupWindow popupWindow;


    /**
     * Arguments are optional; without them lotteryType stays null and both release counts stay 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lotteryType = getArguments().getString(ARG_PARAM1);
            releaseNumBet = getArguments().getInt(ARG_PARAM2);
            releaseNumAsia = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Nullable
    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_betting_child, container, false);
        // Built here because refreshlistview, called from initView, already needs the footer.
        vFooterHolder = new FooterHolder(inflater);
        return view;
    }

    @Override
    protected void initView(View view) {
        // userNum is fixed here and reused by every later list request.
        userInfo = UserSession.getUserInfo(activity);
        userNum = userInfo.getExpertsname();
        mSpecialist_head_radiogroup = (RadioGroup) view.findViewById(R.id.specialist_head_radiogroup);
        mIv_left = (TextView) view.findViewById(R.id.iv_left);
        mIv_right = (TextView) view.findViewById(R.id.iv_right);
        tv_no_history = (TextView) view.findViewById(R.id.tv_no_history);

        refreshlistview(view);

        iv_act_released_noproject = (ImageView) view.findViewById(R.id.iv_act_released_noproject);
        btn_havearest = (Button) view.findViewById(R.id.btn_havearest);

        new_recomment = (RadioButton) view.findViewById(R.id.rb_released_new_recomment);
        history = (RadioButton) view.findViewById(R.id.rb_released_history);
        // Both adapters receive data and hisData. Every change to those lists here is followed by
        // notifyDataSetChanged on the matching adapter.
        adapternew = new BettingPlanListAdapter("new", activity, data, hisData);
        lv_already_released.setAdapter(adapternew);
        adapterhis = new BettingPlanListAdapter("his", activity, data, hisData);
        lv_already_released2.setAdapter(adapterhis);
        // Built once here and reused for every long press.
        initDeleteDialog();
    }

    @Override
    protected void initData() {
        // Must be created before the two fetches below. Both tabs load up front, so switching to
        // history shows hisData without a new request.
        apiUtils = new ApiClient(activity);
        // 从网络获取数据
        getBettingNew(userNum, pagenew + "", pageSize);
        getBettingHIS(userNum, pagehis + "", pageSize, "0");
    }

    @Override
    protected void setListener() {

        // Pull-to-refresh drops the footer and reloads page 1 of its own list with the current
        // condition.
        mPtrFrameLayoutNew.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                removeFooter(lv_already_released, vFooterHolder);
                pagenew = 1;
                getBettingNew(userNum, pagenew + "", pageSize);
            }
        });
        mPtrFrameLayoutHistory.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                removeFooter(lv_already_released2, vFooterHolder);
                pagehis = 1;
                getBettingHIS(userNum, pagehis + "", pageSize, "");
            }
        });


        // With 20 items, the first visible at 12 and 7 visible, 12 + 7 = 19 >= 20 - 1, so the flag
        // is set one row before the true end.
        lv_already_released.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                mLastItemVisibleNew = (totalItemCount > 0) &&
                        (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
            }

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging happens only when scrolling stops near the end, not during a fling.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        mLastItemVisibleNew) {
                    // Raised before the check: with totalPageNew 3 and pagenew 3, it becomes 4,
                    // which exceeds 3, so only the footer is removed.
                    pagenew++;
                    if (pagenew <= totalPageNew) {
                        // 加载更多
                        setFootVisible(lv_already_released, vFooterHolder, true);
                        getBettingNew(userNum, pagenew + "", pageSize);
                    } else {
                        removeFooter(lv_already_released, vFooterHolder);
                    }
                }
            }
        });

        lv_already_released2.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                mLastItemVisibleHistory = (totalItemCount > 0) &&
                        (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
            }

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        mLastItemVisibleHistory) {
                    // Same rule as the new list: with totalPageHistory 2 and pagehis 2, it becomes
                    // 3 and only the footer is removed.
                    pagehis++;
                    if (pagehis <= totalPageHistory) {
                        // 加载更多
                        setFootVisible(lv_already_released2, vFooterHolder, true);
                        getBettingHIS(userNum, pagehis + "", pageSize, "");
                    } else {
                        removeFooter(lv_already_released2, vFooterHolder);
                    }
                }
            }
        });
        // Both header buttons open the same popup; onCheckedChanged makes only the one for the
        // visible tab clickable.
        mIv_left.setOnClickListener(this);
        mIv_right.setOnClickListener(this);
        // While the new tab is checked the history header button is inert.
        if (new_recomment.isChecked()) {
            mIv_right.setClickable(false);
        }
        mSpecialist_head_radiogroup.setOnCheckedChangeListener(this);
        // The close time is parsed as yyyy-MM-dd HH:mm:ss; a parse failure is printed and leaves
        // endtime at 0.
        lv_already_released.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

                BettingNewReleased.ResultEntity.DataEntity evenBean = data.get(pos);
                long nowTime = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date closeDate = null;
                long endtime = 0L;
                try {
                    closeDate = sdf.parse(evenBean.getCloseTime());
                    endtime = closeDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The type-specific extras are added only for TYPE_BETTING or TYPE_ASIA; every
                // type gets scheme_id, schemeType and closeStatus.
                intent = new Intent(activity, SchemeDetailsActivity.class);
                if (TYPE_BETTING.equals(lotteryType)) {
                    intent.putExtra("lottery_type", 0);
                    intent.putExtra("releaseNumBet", releaseNumBet);
                    intent.putExtra("releaseNumAsia", releaseNumAsia);
                    intent.putExtra("fromAlreadyRelease", "0");
                } else if (TYPE_ASIA.equals(lotteryType)) {
                    intent.putExtra("lottery_type", 5);
                    intent.putExtra("releaseNumBet", releaseNumBet);
                    intent.putExtra("releaseNumAsia", releaseNumAsia);
                    intent.putExtra("fromAlreadyRelease", "0");
                }
                intent.putExtra("scheme_id", data.get(pos).getErAgintOrderId());
                intent.putExtra("schemeType", data.get(pos).getOrderStatus());
                intent.putExtra("closeStatus", data.get(pos).getCloseStatus());
                startActivity(intent);
            }
        });

        // Records both the index and the entity for deleteScheme; returning true consumes the long
        // press so no item click follows.
        lv_already_released.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deletePosition = position;
                deleteDataEntity = data.get(position);
                if (deleteDialog != null) {
                    deleteDialog.show();
                }
                return true;
            }
        });

        // History details receive only the lottery type and scheme id, without the release counts
        // or status extras.
        lv_already_released2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                intent = new Intent(activity, SchemeDetailsActivity.class);
                if (TYPE_BETTING.equals(lotteryType)) {
                    intent.putExtra("lottery_type", 0);
                } else if (TYPE_ASIA.equals(lotteryType)) {
                    intent.putExtra("lottery_type", 5);
                }
                intent.putExtra("scheme_id", hisData.get(pos).getErAgintOrderId());
                startActivity(intent);
            }
        });

        // Only status "1" can open the release screen, and then only if the count for the current
        // type is below 3: with releaseNumBet 2 the screen opens, with 3 a toast appears. "2" and
        // "0" show their own messages; any other status does nothing.
        btn_havearest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String expertsStatus = userInfo.getExpertsStatus();
                switch (expertsStatus) {
                    case "1":
                        if (TYPE_BETTING.equals(lotteryType)) {
                            if (releaseNumBet < 3) {
                                intent = new Intent(activity, ReleaseAthleticsActivity.class);
                                intent.putExtra("bettingNum", releaseNumBet);
                                intent.putExtra("asiaNum", releaseNumAsia);
                                intent.putExtra("releaseAgain", "1");
                                startActivity(intent);
                            } else {
                                ToastUtils.show(activity, R.string.str_release_betting);
                            }
                        } else if (TYPE_ASIA.equals(lotteryType)) {
                            if (releaseNumAsia < 3) {
                                intent = new Intent(activity, ReleaseAthleticsActivity.class);
                                intent.putExtra("bettingNum", releaseNumBet);
                                intent.putExtra("asiaNum", releaseNumAsia);
                                intent.putExtra("releaseAgain", "2");
                                startActivity(intent);
                            } else {
                                ToastUtils.show(activity, R.string.str_release_asia);
                            }
                        }
                        break;
                    case "2":
                        ToastUtils.show(activity, R.string.str_fr_mine_release_cant_project);
                        break;
                    case "0":
                        ToastUtils.show(activity, R.string.str_fr_mine_checking);
                        break;
                    default:
                        break;
                }


            }
        });
    }

    /**
     * Each switch rebuilds the popup so its labels match the new tab and resets the filter to "0"
     * without fetching again, so the list keeps whatever was last loaded. It also swaps which
     * list, frame and header button are active.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_released_new_recomment) {


            removeFooter(lv_already_released, vFooterHolder);

            initPopWindow();
            filterPosition = 0;
            condition = "0";
            lv_already_released.setVisibility(View.VISIBLE);
            lv_already_released2.setVisibility(View.GONE);
            mPtrFrameLayoutNew.setVisibility(View.VISIBLE);
            mPtrFrameLayoutHistory.setVisibility(View.GONE);
            tv_no_history.setVisibility(View.GONE);
            mIv_right.setClickable(false);
            mIv_left.setClickable(true);

            iv_act_released_noproject.setVisibility(View.GONE);
            btn_havearest.setVisibility(View.GONE);
            mIv_left.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.fliter_down), null);
            mIv_right.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.sales_down), null);
            // The empty state uses the data already loaded; no request is made here.
            if (data.size() == 0) {
                iv_act_released_noproject.setVisibility(View.VISIBLE);
                btn_havearest.setVisibility(View.VISIBLE);

                mPtrFrameLayoutNew.setVisibility(View.GONE);
            }

            adapternew.notifyDataSetChanged();

        } else if (checkedId == R.id.rb_released_history) {

            removeFooter(lv_already_released2, vFooterHolder);
            initPopWindow();
            filterPosition = 0;
            condition = "0";
            lv_already_released.setVisibility(View.GONE);
            lv_already_released2.setVisibility(View.VISIBLE);
            mPtrFrameLayoutNew.setVisibility(View.GONE);
            mPtrFrameLayoutHistory.setVisibility(View.VISIBLE);
            mIv_right.setClickable(true);
            mIv_left.setClickable(false);
            iv_act_released_noproject.setVisibility(View.GONE);
            btn_havearest.setVisibility(View.GONE);
            tv_no_history.setVisibility(View.GONE);

            // With no history rows the hint replaces the refresh frame.
            if (hisData.size() == 0) {
                tv_no_history.setVisibility(View.VISIBLE);
                mPtrFrameLayoutHistory.setVisibility(View.GONE);
            }
            mIv_right.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.fliter_down), null);
            mIv_left.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.sales_down), null);
        }
    }

    /**
     * The header buttons open the popup; the five filter rows reload with condition "0" to "4".
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            // 新
            getPopupWindow();
            // Called after getPopupWindow so the label and icon fields exist before they are
            // coloured.
            setSelectFilter(filterPosition);
            popupWindow.showAsDropDown(v);
        } else if (id == R.id.iv_right) {
            // 历史
            getPopupWindow();
            setSelectFilter(filterPosition);
            popupWindow.showAsDropDown(v);
        } else if (id == R.id.tv_fliter_bought_all) {
            // refresh closes the popup, so the new filterPosition is shown the next time the popup
            // opens.
            refresh("0");
            filterPosition = 0;
        } else if (id == R.id.tv_fliter_bought_not_open) {
            refresh("1");
            filterPosition = 1;
        } else if (id == R.id.tv_fliter_bought_right) {
            refresh("2");
            filterPosition = 2;
        } else if (id == R.id.tv_fliter_bought_wrong) {
            refresh("3");
            filterPosition = 3;
        } else if (id == R.id.tv_fliter_bought_no_pass) {
            refresh("4");
            filterPosition = 4;
        }
    }
    }
