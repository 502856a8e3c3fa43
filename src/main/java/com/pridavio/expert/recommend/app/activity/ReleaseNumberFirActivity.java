/*
 * Screen for the first step of publishing a number-lottery recommendation: it reads a lottery code
 * from the launching intent, requests the latest issue for that code and the expert's remaining
 * publish count, and shows a ball-picking list for the chosen lottery. initView binds the views,
 * registers with EventBus and builds the lottery-kind popup. initData then maps the code to a
 * popup row and to lottery_type, and initLvData fills the list and sets up the shared
 * NumberPickPopup. Ball picks arrive through the listener set in setListener. The next-step button
 * moves on only when isCanNextStep is true, passing the selection, issue, total and code to
 * ReleaseNumberSecActivity, and a "refreshChoose" event resets the screen for another release.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.NumberFormAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.LotteryNumberIssueInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.LotteryBallData;
import com.pridavio.expert.recommend.app.util.LotteryType;
import com.pridavio.expert.recommend.app.util.NumberPickPopup;
import com.pridavio.expert.recommend.app.util.OnItemChangeListener;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 名称：    发布推荐第一场
 *
 */
public class ReleaseNumberFirActivity extends BaseActivity{

    /**
     * Intent extra key under which the launcher passes the lottery code; initData reads it and
     * replaces the default sLotteryCode.
     */
    public static final String KEY_CODE = "numberCode";

    private ListView lv_lottery_type;

    private TextView ll_bg_transparent;

    private LinearLayout ll_parent;

    private LinearLayout include_title;

    private NumberFormAdapter adapter = null;

    private LotteryType lotteryType = null;

    private ListView lv_act_release_number_fir;

    TextView tv_release_number_fir_title;

    ImageView releaseNumTitleIv;

    Button btn_next_step;

    ScrollView sv = null;

    /**彩种编码  001双色球 113大乐透 002福彩3D 108排列三 **/
    String sLotteryCode = "001";

    private TextView title;

    TextView releaseNumberIssue;

    private LinearLayout releaseNumberTitleLayout;
    /**
     * Index read by initLvData: initData sets 1 for "001", 2 for "113", 3 for "002" and 4 for
     * "108".
     */
    int lottery_type = 1;
    /**期号*/
    LotteryNumberIssueInfo mNumIssueInfo = null;
    String sIssueNum;
    String sAllChoose;
    /**是否能点击下一步***/
    private boolean isCanNextStep = false;
    /**是否是重新发布***/
    boolean isReleaseAgain = false;
    int totalNum = 0;

    /**
     * Built during field initialisation with a reference to this activity; setListener hands this
     * one to NumberPickPopup and the next one to the ball list, while itemClickListener goes on
     * the popup's lottery list in initPopupWindow.
     */
    private OnItemChangeListener onChooseBallResultListener = new LotteryChooseListener(ReleaseNumberFirActivity.this);
    private AdapterView.OnItemClickListener onItemClickListener = new LotteryKindItemClickListener(ReleaseNumberFirActivity.this);
    View popLineView;
    PopupWindow popupWindowLotteryKind;
    LotteryKindAdapter popAdapter = null;
    boolean is_ssq, is_dlt, is_fc3d, is_pl3 = false;
    String sToday_publishNum = "0";
    private final int iReleaseSchemeNum = 3;
    UserBaseInfo.UserInfo mUserInfo = null;

    private AdapterView.OnItemClickListener itemClickListener = new LotteryKindItemSelectListener(this);

    @Override
    protected int setContentView() {
        return R.layout.act_release_number_fir;
    }

    /**
     *
     * 名称：标题返回按钮
     *
     */
    private void addTitleButton() {
        findViewById(R.id.title_return_iv).setOnClickListener(new NumberFirBackClickListener(ReleaseNumberFirActivity.this));
    }

    /**
     * Uses title, sv, popAdapter and btn_next_step created in initView, so it must run after
     * initView. The intent code picks both the popup row and lottery_type: for example "002"
     * selects row 2 and type 3, which initLvData turns into three-digit data tagged FC3D. A
     * missing extra gives null, no branch matches, and lottery_type stays 1 with row 0 as set in
     * initPopupWindow.
     */
    @Override
    protected void initData() {
        title.setText(R.string.str_title_name_act_release_scheme);
        addTitleButton();
        // Posting queues the scroll on the UI thread, so it runs after this method, including
        // initLvData, has finished.
        sv.post(new ScrollToTopRunnable(ReleaseNumberFirActivity.this));
        btn_next_step.setBackgroundResource(R.drawable.bg_btn_long_gray);
        sLotteryCode = getIntent().getStringExtra(KEY_CODE);

        // The issue request goes out with the raw intent code before it is mapped, and
        // IssueCallback also receives that code.
        getLotteryNumberIssue(sLotteryCode);

        if ("001".equals(sLotteryCode)){
            popAdapter.setSelectedPosition(0);
            lottery_type = 1;
        }else if ("113".equals(sLotteryCode)){
            popAdapter.setSelectedPosition(1);
            lottery_type = 2;
        }else if ("002".equals(sLotteryCode)){
            popAdapter.setSelectedPosition(2);
            lottery_type = 3;
        }else if ("108".equals(sLotteryCode)) {
            popAdapter.setSelectedPosition(3);
            lottery_type = 4;
        }

        // The adapter must exist before initLvData, which fills it and attaches it to the list.
        adapter = new NumberFormAdapter(mContext);
        /*调整页面数据***/
        initLvData();
    }

    @Override
    protected void initView() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        title = (TextView)findViewById(R.id.title_name_tv);
        sv = (ScrollView)findViewById(R.id.sv);
        ll_parent = (LinearLayout)findViewById(R.id.ll_parent);
        lv_act_release_number_fir = (ListView) findViewById(R.id.lv_act_release_number_fir);
        include_title = (LinearLayout)findViewById(R.id.include_title);
        tv_release_number_fir_title = (TextView)include_title.findViewById(R.id.tv_release_number_fir_title);
        releaseNumTitleIv = (ImageView)include_title.findViewById(R.id.iv_release_number_fir_title);
        btn_next_step = (Button)findViewById(R.id.btn_next_step);
        releaseNumberIssue = (TextView)include_title.findViewById(R.id.release_number_fir_issue);
        releaseNumberTitleLayout = (LinearLayout)include_title.findViewById(R.id.release_number_fir_title_layout);
        popLineView = (View)include_title.findViewById(R.id.release_number_fir_pop_Line);

        // initPopupWindow creates popAdapter, which initData needs to set the selected row.
        initPopupWindow();
    }

    /*初始化彩种选择弹框*/
    final void initPopupWindow(){
        // Inflated without a parent because the PopupWindow, not a layout, hosts this view.
        View popUpwindowsView = LayoutInflater.from(mContext).inflate(R.layout.act_choose_lottery_type, null);
        lv_lottery_type=(ListView)popUpwindowsView.findViewById(R.id.lv_lottery_type);
        ll_bg_transparent = (TextView)popUpwindowsView.findViewById(R.id.release_number_fir_bg_transparent);

        // mUserInfo must be set before setAdapterData, which reads its expert code.
        mUserInfo = UserSession.getUserInfo(mContext);
        /*获取剩余发布几场*/
        requestReleaseIssue();

        popAdapter = new LotteryKindAdapter(ReleaseNumberFirActivity.this, mContext);
        lv_lottery_type.setAdapter(popAdapter);
        setAdapterData();
        lv_lottery_type.setOnItemClickListener(itemClickListener);
        ll_bg_transparent.setOnClickListener(new PopupDismissOnClickListener(ReleaseNumberFirActivity.this));
        // Default row; initData later moves it to match the intent's code.
        popAdapter.setSelectedPosition(0);
        // Full-screen and focusable, so the popup covers the whole screen and takes key events;
        // the transparent view inside it dismisses it on tap.
        popupWindowLotteryKind=new PopupWindow(popUpwindowsView,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT, true);
        // A non-null background lets a PopupWindow close on the back key and outside touches on
        // older Android versions.
        popupWindowLotteryKind.setBackgroundDrawable(new BitmapDrawable());
        popupWindowLotteryKind.setOnDismissListener(new PopupArrowResetListener(ReleaseNumberFirActivity.this));
    }

    /**
     * 请求剩余发布次数
     */
    private void requestReleaseIssue(){
        // A wait dialog is shown while the publish-count request runs.
        startLogoWaitDialog();
        Map<String, Object> params = new HashMap<>();
        // Both parameters come from the stored session user: the expert name and the expert class
        // code.
        params.put("expertsName", UserSession.getUserInfo(mContext).getExpertsname());
        params.put("expertsClassCode", UserSession.getUserInfo(mContext).getExpertCodeArray());
        Logger.info("检测发布次数params = " + params.toString());
        ApiClient mApiClient = new ApiClient(mContext);
        // The first argument names service and method separated by a comma; the reply goes to
        // ReleaseSchemeCallback.
        mApiClient.requestData("expertService,checkPublishInfo", params, new ReleaseSchemeCallback(this));
    }

    /*调整popWindow数据*/
    private void setAdapterData(){
        String[] tArray = new String[4];
        // Only when the expert code equals "002" is the array replaced by the lottery names from
        // resources; each entry is then copied into a fresh datas list, which becomes popAdapter's
        // items.
        if(mUserInfo.getExpertCodeArray().equals("002"))
            tArray = res.getStringArray(R.array.strs_lottery_type_number);
        datas = new ArrayList<>();
        for (String str : tArray) {
            datas.add(str);
        }
        popAdapter.setItems(datas);
    }

    private ArrayList<String> datas;

    @Override
    protected void setListener() {
        // NumberPickPopup is a shared instance, so this sets this activity's listener on it for
        // ball-pick changes.
        NumberPickPopup.getInstance().setOnItemChangeListener(onChooseBallResultListener);
        lv_act_release_number_fir.setOnItemClickListener(onItemClickListener);
        /*彩种选择*/
        releaseNumberTitleLayout.setOnClickListener(new LotteryKindArrowClickListener(ReleaseNumberFirActivity.this));
    }

    /**
     * 调整View
     */
    final void initLvData() {

        // Types 3 and 4 use the same three-digit ball data and differ only in the LotteryType kept
        // for getLotteryType; a value outside 1 to 4 leaves both the adapter items and lotteryType
        // unchanged.
        if (lottery_type == 1){
            adapter.setItems(LotteryBallData.getSsqData(res));
            setLotteryType(LotteryType.SSQ);
        }else if (lottery_type == 2){
            adapter.setItems(LotteryBallData.getDltData(res));
            setLotteryType(LotteryType.DLT);
        }else if (lottery_type == 3){
            adapter.setItems(LotteryBallData.getThreeDigitData(res));
            setLotteryType(LotteryType.FC3D);
        }else if (lottery_type == 4){
            adapter.setItems(LotteryBallData.getThreeDigitData(res));
            setLotteryType(LotteryType.PL3);
        }

        lv_act_release_number_fir.setAdapter(adapter);
        // The shared popup is tied to this activity and its scroll view here, which is why
        // onDestroy resets it; the two waitForLayout calls pass the title block with 0 and the
        // parent layout with 2.
        NumberPickPopup.getInstance().initWithActivity(mActivity, sv);
        NumberPickPopup.getInstance().waitForLayout(include_title, 0);
        NumberPickPopup.getInstance().waitForLayout(ll_parent, 2);
    }

    /**
     * 请求期号
     * @param sLotteryCode 彩种编码
     */
    final void getLotteryNumberIssue(String sLotteryCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("lotteryClassCode", sLotteryCode);
        ApiClient mApiClient = new ApiClient(mContext);
        // IssueCallback is given the same code that was sent as lotteryClassCode.
        mApiClient.requestData("digitalExpertService,getDigitalLastIssue", params, new IssueCallback(this, sLotteryCode));
    }

    final LotteryType getLotteryType() {
        return lotteryType;
    }

    /**
     * 标题期号显示，期号标红
     */
    private SpannableString getTitleIssueShow(String lotteryName, String issue) {
        String text = String.format(res.getString(R.string.str_act_release_scheme_title), lotteryName, issue);
        int start = text.indexOf(issue);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, issue.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void setLotteryType(LotteryType type) {
        lotteryType = type;
    }

    @Override
    public void onClick(View v) {
        // 下一步
        switch (v.getId()) {
            case R.id.btn_next_step:
                // 下一步
                if (isCanNextStep()) {
                    Logger.info("下一步，sAllChoose = " + sAllChoose);
                    Intent mIntent = new Intent(mContext, ReleaseNumberSecActivity.class);
                    mIntent.putExtra("allchoose", sAllChoose);
                    mIntent.putExtra("issuenum", mNumIssueInfo);
                    mIntent.putExtra("totalNum", totalNum);
                    mIntent.putExtra("lottery_code", sLotteryCode);

                    startActivity(mIntent);
                } else {
                    ToastUtils.show(mContext, TextUtils.isEmpty(sAllChoose) ? R.string.str_toast_release_choose_not :
                            R.string.str_toast_release_issuenum_null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Reset is called before super.onDestroy because the shared instance was set up with this
        // activity and its scroll view in initLvData.
        NumberPickPopup.getInstance().reset();
        super.onDestroy();

        // 释放EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 calls this on the main thread for each posted String; only "refreshChoose" has an
     * effect.
     */
    public void onEventMainThread(String event){
        Logger.info("=======这里是数字彩再发一场分割线========");
        if("refreshChoose".equals(event)){
            isReleaseAgain = true;
            // Resets the screen for another release: back to the top, next step disabled with the
            // grey button, and a fresh popup adapter.
            sv.scrollTo(0, 0);
            setCanNextStep(false);
            btn_next_step.setBackgroundResource(R.drawable.bg_btn_long_gray);
            popAdapter.clear();
            popAdapter=new LotteryKindAdapter(ReleaseNumberFirActivity.this, mContext);
            // 请求再发一场剩余次数
            requestReleaseIssue();
            setAdapterData();
            // The new adapter is filled by setAdapterData before being attached, and the list
            // keeps the item click listener set in initPopupWindow.
            lv_lottery_type.setAdapter(popAdapter);
        }
    }

    public boolean isCanNextStep() {
        return isCanNextStep;
    }

    public void setCanNextStep(boolean isCanNextStep) {
        this.isCanNextStep = isCanNextStep;
    }
}
