/*
 * Builds the user's personal page in one of two layouts, chosen by comparing the app package name
 * with two string resources, and sends each row tap to another screen. initView binds the views
 * and picks the layout, setListener routes the rows to onClick, and initData fills the header and
 * hides release rows the current user may not use. onStart and onUserInfochanged call
 * requestReleaseIssue, whose response fills the shared fields sToday_publishNum,
 * releaseBettingNum, releaseAsiaNum, canReleaseCode and canRelease; onClick later reads them to
 * decide what a release tap does. onActivityResult turns a child screen's result into a tab change
 * plus an EventBus message.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.listener.UserInfoListener;
import com.pridavio.expert.recommend.app.activity.AlreadyBettingThreeActivity;
import com.pridavio.expert.recommend.app.activity.AlreadyReleasedFigrue;
import com.pridavio.expert.recommend.app.activity.ApplyForSpecialist;
import com.pridavio.expert.recommend.app.activity.BoughtSchemeThreeActivity;
import com.pridavio.expert.recommend.app.activity.MyAttentionActivity;
import com.pridavio.expert.recommend.app.activity.ReleaseAthleticsActivity;
import com.pridavio.expert.recommend.app.activity.ReleaseNumberFirActivity;
import com.pridavio.expert.recommend.app.activity.RollBoughtActivity;
import com.pridavio.expert.recommend.app.activity.SaleNumActivity;
import com.pridavio.expert.recommend.app.activity.AppDownloadDialog;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.util.AuthPrefs;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.IsReleaseSchemeInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements OnClickListener,
        UserInfoListener {
    /**
     * Written by the release branches of onClick through this.intent and by isApply. Inside
     * onClick a local variable of the same name shadows it, so the bare intent assignments there
     * never touch this field.
     */
    private Intent intent;
    private LinearLayout iv_fr_mine_release_next;
    private LinearLayout iv_fr_mine_already_buy_next;

    private LinearLayout iv_fr_mine_withdraw_next;
    private LinearLayout iv_fr_mine_recharge_next;
    private LinearLayout iv_fr_mine_problem_next;
    private TextView title;

    private LinearLayout release_betting;
    private LinearLayout ll_fr_already_figure;
    private View view_release_betting;
    private View view_fr_mine_already_figure;

    private TextView user_name;
    private ImageView iv_user_head;
    private ImageView iv_user_head_365;
    private TextView user_name_365;

    //我投过注的方案
    private LinearLayout rollBoughtLayout;
    /**
     * 已发布亚盘的次数
     */
    String sToday_publishNum = "0";
    /**
     * Daily release count at which onClick refuses to open the release screen. It is compared for
     * equality with sToday_publishNum, so a count of 6 blocks and a count of 7 does not.
     */
    private final int iReleaseSchemeNum = 6;
    /**
     * After initData or onResume both fields refer to the same session object, so
     * setToday_release_num in requestReleaseIssue changes userInfo as well.
     */
    UserBaseInfo.UserInfo userInfo;
    UserBaseInfo.UserInfo mUserInfo = null;
    private AppDownloadDialog goToYuecaiDialog;
    private String packageName = "";
    /**
     * 可发布的彩种
     */
    String canReleaseCode = "001";
    /**
     * 数字彩是否已无可发布的彩种
     * false 还有可发布的彩种，true 已无可发布的彩种
     */
    boolean canRelease = false;

    /**
     * Both counts are filled only for expert code "001" and stay 0 until the first response
     * arrives. They are passed as extras to the release and already-released screens.
     */
    int releaseBettingNum = 0;

    int releaseAsiaNum = 0;
    private LinearLayout ll_fr_mine_mysales;
    private LinearLayout ll_fr_mine_attention;
    private View view_fr_mine_mysales;
    private ScrollView mineLayoutYue;
    private LinearLayout mineLayout365;
    private LinearLayout fr_mine_apply_365;
    private LinearLayout fr_mine_have_buy_365;
    private LinearLayout fr_mine_attention_365;
    private LinearLayout fr_mine_problem_365;
    /**
     * Keeps the host's tab group so that onActivityResult can select a tab without searching the
     * activity for it.
     */
    public MineFragment(RadioGroup rgro_act_index_tab) {
        this.rgro_act_index_tab = rgro_act_index_tab;
    }
    public MineFragment() {
    }

    /**
     * Asks the service named "expertService,checkPublishInfo" for today's publish state, sending
     * the session's expert name and expert code. Callers check for a session user first, because
     * both params are read from it. onFailed is empty, so a failed call leaves every field as it
     * was.
     */
    private void requestReleaseIssue() {
        Map<String, Object> params = new HashMap<>();
        params.put("expertsName", UserSession.getUserInfo(activity).getExpertsname());
        params.put("expertsClassCode", UserSession.getUserInfo(activity).getExpertCodeArray());
        new ApiClient(getActivity())
                .requestData("expertService,checkPublishInfo", params, new DataCallback<IsReleaseSchemeInfo>() {
                    @Override
                    public void onSuccess(IsReleaseSchemeInfo data) {
                        if(data != null){
                            IsReleaseSchemeInfo.IsReleaseInfo schemeInfo = data.getResult();
                            Logger.info("竞彩亚盘今日发布次数 = " + schemeInfo.getToday_PublishNum());

                            // The daily total goes both to the field that onClick checks and into
                            // mUserInfo, which is cached below.
                            sToday_publishNum = schemeInfo.getToday_PublishNum();
                            mUserInfo.setToday_release_num(sToday_publishNum);
                            if ("001".equals(userInfo.getExpertCodeArray())) {
                                // An empty count means 0; otherwise it must be a decimal integer
                                // string, so "3" gives releaseBettingNum 3. The Asian count below
                                // follows the same rule.
                                if (TextUtils.isEmpty(schemeInfo.getToday_PublishNum_JcSingle())) {
                                    releaseBettingNum = 0;
                                }
                                else {
                                    releaseBettingNum = Integer.valueOf(schemeInfo.getToday_PublishNum_JcSingle());
                                }
                                if (TextUtils.isEmpty(schemeInfo.getToday_PublishNum_Asian())) {
                                    releaseAsiaNum = 0;
                                }
                                else {
                                    releaseAsiaNum = Integer.valueOf(schemeInfo.getToday_PublishNum_Asian());
                                }
                                Logger.info("我的 竞彩已发次数 = " + releaseBettingNum);
                                Logger.info("我的 亚盘已发次数 = " + releaseAsiaNum);
                            }
                            // The cache is written for every expert code, not only inside the
                            // "001" branch above.
                            mACache.put("user_info", mUserInfo);
                            if ("002".equals(userInfo.getExpertCodeArray())) {
                                // The first lottery flag equal to "0" wins, in this order. For
                                // example, if the first flag is "1" and the second is "0",
                                // canReleaseCode becomes "113" and canRelease false; the later
                                // flags are not examined.
                                if ("0".equals(schemeInfo.getPublish_SHUANGSEQIU())) {
                                    canReleaseCode = "001";
                                    canRelease = false;
                                }
                                else if ("0".equals(schemeInfo.getPublish_DALETOU())) {
                                    canReleaseCode = "113";
                                    canRelease = false;
                                }
                                else if ("0".equals(schemeInfo.getPublish_SanD())) {
                                    canReleaseCode = "002";
                                    canRelease = false;
                                }
                                else if ("0".equals(schemeInfo.getPublish_PaiLieSan())) {
                                    canReleaseCode = "108";
                                    canRelease = false;
                                }
                                else {
                                    // No flag is "0", so canRelease becomes true and
                                    // canReleaseCode keeps whatever value it already had, "001"
                                    // before any earlier response.
                                    canRelease = true;
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    @Override
    protected void setListener() {
        // Needs initView to have run first, because each of these fields is bound there and would
        // otherwise be null. Both the long layout and the short layout rows are wired, whichever
        // one is visible.
        iv_fr_mine_release_next.setOnClickListener(this);
        iv_fr_mine_already_buy_next.setOnClickListener(this);
        rollBoughtLayout.setOnClickListener(this);
        ll_fr_mine_mysales.setOnClickListener(this);
        ll_fr_mine_attention.setOnClickListener(this);
        iv_fr_mine_withdraw_next.setOnClickListener(this);
        iv_fr_mine_recharge_next.setOnClickListener(this);
        iv_fr_mine_problem_next.setOnClickListener(this);

        release_betting.setOnClickListener(this);
        ll_fr_already_figure.setOnClickListener(this);

        fr_mine_apply_365.setOnClickListener(this);
        fr_mine_have_buy_365.setOnClickListener(this);
        fr_mine_attention_365.setOnClickListener(this);
        fr_mine_problem_365.setOnClickListener(this);
    }

    @Override
    protected View setContentView(LayoutInflater inflater,
                                  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fr_mine, container, false);
    }

    @Override
    protected void initData() {
        // Re-reads the session user. When no user exists the header stays as it is, and the else
        // branch below hides the release rows.
        userInfo = UserSession.getUserInfo(getActivity());
        mUserInfo = userInfo;
        title.setText(R.string.str_fr_mine_title_name);
        if(userInfo != null){
            // The header is filled only in the layout made visible by initView. A package name
            // that matches neither resource leaves both headers unfilled.
            if (getString(R.string.str_packageName_cp365).equals(packageName)) {
                Glide.with(getActivity())
                        .load(userInfo.getHeadPortrait())
                        .placeholder(R.drawable.user_img_bg)
                        .centerCrop()
                        .transform(new CircleCropTransformation(getActivity()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_user_head_365);
                user_name_365.setText(userInfo.getExpertsNickName());
            }
            else if (getString(R.string.str_packageName_yue).equals(packageName)) {
                Glide.with(getActivity())
                        .load(userInfo.getHeadPortrait())
                        .placeholder(R.drawable.user_img_bg)
                        .centerCrop()
                        .transform(new CircleCropTransformation(getActivity()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_user_head);
                user_name.setText(userInfo.getExpertsNickName());
            }
        }
        // Release rows stay visible only when all of these hold: a user exists, the source is
        // non-empty, the expert code is not "-1", and at least one of the two audit statuses is
        // "2". Code "002" then hides the betting row, code "001" hides the figure row, and any
        // other code keeps both.
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getSource()) &&
                !userInfo.getExpertCodeArray().equals("-1") && (userInfo.
                getDigAuditStatus().equals("2") || userInfo.getSmgAuditStatus().equals("2"))) {
            if (userInfo.getExpertCodeArray().equals("002")) {
                release_betting.setVisibility(View.GONE);
                view_release_betting.setVisibility(View.GONE);
            }
            else if (userInfo.getExpertCodeArray().equals("001")){
                ll_fr_already_figure.setVisibility(View.GONE);
                view_fr_mine_already_figure.setVisibility(View.GONE);
            }
        }
        else {
            hiddenTheView();
        }
    }

    /**
     * Hides the three release-related rows together with their divider views. Neither this method
     * nor initData ever makes a row visible again, so showTheView has to run before initData to
     * undo an earlier hide.
     */
    protected void hiddenTheView() {
        release_betting.setVisibility(View.GONE);
        ll_fr_already_figure.setVisibility(View.GONE);
        ll_fr_mine_mysales.setVisibility(View.GONE);

        view_release_betting.setVisibility(View.GONE);
        view_fr_mine_already_figure.setVisibility(View.GONE);
        view_fr_mine_mysales.setVisibility(View.GONE);
    }

    /**
     * Undoes hiddenTheView. onUserInfochanged calls it before initData, so a changed user starts
     * with every row shown, and initData then hides only what this user may not use.
     */
    protected void showTheView() {
        release_betting.setVisibility(View.VISIBLE);
        ll_fr_already_figure.setVisibility(View.VISIBLE);
        ll_fr_mine_mysales.setVisibility(View.VISIBLE);

        view_release_betting.setVisibility(View.VISIBLE);
        view_fr_mine_already_figure.setVisibility(View.VISIBLE);
        view_fr_mine_mysales.setVisibility(View.VISIBLE);
    }

    /**
     * Every branch needs userInfo to be non-null; with no user a tap does nothing. Ids that match
     * no branch are ignored as well.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        // 跳转
        int i = v.getId();
        if (userInfo != null) {
            if (i == R.id.iv_fr_mine_release_next) {// 发布
                // With a source present, an approved status ("2" in either field) allows a
                // release. Otherwise a fresh application is allowed only when each status is "" or
                // "3". For example, a second status "" with a first status "1" shows the
                // already-submitted toast, and "3" with "" calls isApply.
                if (!TextUtils.isEmpty(userInfo.getSource())) {//已认证
                    if (userInfo.getDigAuditStatus().equals("2") || userInfo.getSmgAuditStatus().equals("2")) {
                        UserBaseInfo.UserInfo sessionUserInfo = UserSession.getUserInfo(getActivity());
                        // The daily limit applies only to source "1" with code "001", and the
                        // check is equality with iReleaseSchemeNum (6). sessionUserInfo is re-read from
                        // the session instead of using the field.
                        if (!sToday_publishNum.isEmpty()){
                            if (sessionUserInfo.getSource()
                                    .equals("1")
                                    && Integer.valueOf(sToday_publishNum) == iReleaseSchemeNum
                                    && sessionUserInfo.getExpertCodeArray().equals("001")) {
                                ToastUtils.show(getActivity(),
                                        R.string.str_release_remind_number);
                                return;
                            }
                        }
                        // Code "001" opens the sport release screen with today's counts. Any other
                        // code opens the number release screen with canReleaseCode, unless
                        // canRelease is true, which means no lottery is left to release today.
                        if (sessionUserInfo.getExpertCodeArray().equals("001")) {
                            this.intent = new Intent(getActivity(),
                                    ReleaseAthleticsActivity.class);
                            this.intent.putExtra("bettingNum", releaseBettingNum);
                            this.intent.putExtra("asiaNum", releaseAsiaNum);
                        }
                        else {
                            if(canRelease){
                                ToastUtils.show(activity, R.string.str_number_lottery_no);
                                return;
                            }
                            this.intent = new Intent(getActivity(), ReleaseNumberFirActivity.class);
                            this.intent.putExtra("numberCode", canReleaseCode);
                        }
                        startActivity(this.intent);
                    }
                    else if (userInfo.getSmgAuditStatus().equals("")) {
                        if (userInfo.getDigAuditStatus().equals("") || userInfo.getDigAuditStatus().equals("3")) {
                            isApply();
                        }
                        else{
                            ToastUtils.show(getActivity(), "已经发起过审核，不能重复操作");
                        }
                    }
                    else if (userInfo.getSmgAuditStatus().equals("3")) {//已认证，且审核失败
                        if (userInfo.getDigAuditStatus().equals("") || userInfo.getDigAuditStatus().equals("3")) {
                            isApply();
                        }
                        else{
                            ToastUtils.show(getActivity(), "已经发起过审核，不能重复操作");
                        }
                    }
                    else {
                        ToastUtils.show(getActivity(), "已经发起过审核，不能重复操作");
                    }
                }
                else {//去认证
                    isApply();
                }
            }
            else if (i == R.id.ll_fr_mine_already_release_betting) {//已发布彩种
                // Passes the counts from the last checkPublishInfo response; they are 0 if no
                // response has arrived yet.
                this.intent = new Intent(getActivity(),
                        AlreadyBettingThreeActivity.class);
                this.intent.putExtra("alreadyBet", releaseBettingNum);
                this.intent.putExtra("alreadyAsia", releaseAsiaNum);
                startActivity(this.intent);
            }
            else if (i == R.id.ll_fr_already_figure) {//已发布数字彩
                this.intent = new Intent(getActivity(), AlreadyReleasedFigrue.class);
                // canReleaseCode and canRelease are passed exactly as requestReleaseIssue last set
                // them.
                this.intent.putExtra("numberCode", canReleaseCode);
                this.intent.putExtra("canRelease", canRelease);
                startActivity(this.intent);
            }
            else if (i == R.id.iv_fr_mine_already_buy_next) {
                // Request code 1000 is used here, while onActivityResult checks for result code
                // 1000.
                Intent boughtIntent = new Intent(getActivity(), BoughtSchemeThreeActivity.class);
                startActivityForResult(boughtIntent, 1000);
            }
            else if (i == R.id.mine_roll_bought_layout){
                startActivity(new Intent(activity, RollBoughtActivity.class));
            }
            else if(i == R.id.ll_fr_mine_mysales){//我对外出售的方案
                startActivity(new Intent(getActivity(), SaleNumActivity.class));
            }
            else if(i == R.id.ll_fr_mine_attention){
                startActivity(new Intent(getActivity(), MyAttentionActivity.class));
            }
            else if (i == R.id.iv_fr_mine_withdraw_next) {
                // 提现
                try {
                    // This assigns the local intent declared at the top of onClick, not the field.
                    // The target is loaded by class name at run time, so a class missing from the
                    // build shows a toast instead of throwing.
                    intent = new Intent(getActivity(),
                            Class.forName("com.sylevo.caibo.activity.ExpertNeedidentifyActivity"));
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "提现：ClassNotFoundException");
                }
            }
            else if (i == R.id.iv_fr_mine_recharge_next) {
                // 充值
                try {
                    intent = new Intent(getActivity(),
                            Class.forName("com.sylevo.cp365.ui.activity.RechargeActivity"));
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "充值：ClassNotFoundException");
                }
            }
            else if (i == R.id.iv_fr_mine_problem_next) {
                // 问题
                try {
                    // If the class cannot be found, the local intent stays null and the check
                    // below skips the start without any message. The withdraw and recharge
                    // branches show a toast in the same case.
                    intent = new Intent(getActivity(),
                            Class.forName("com.sylevo.caibo.activity.ExpertTransActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }

            else if (i == R.id.fr_mine_apply_365) {
                // The dialog is created in initView, so it is non-null once the views are bound.
                if (goToYuecaiDialog != null) {
                    goToYuecaiDialog.show();
                }
            }
            //查看我投过注的方案
            else if (i == R.id.fr_mine_have_buy_365) {
                // Same target and request code as the bought row of the other layout, so a result
                // code of 1000 switches tabs in the same way.
                intent = new Intent(getActivity(), BoughtSchemeThreeActivity.class);
                startActivityForResult(intent, 1000);
            }
            else if (i == R.id.fr_mine_attention_365) {
                startActivity(new Intent(getActivity(), MyAttentionActivity.class));
            }
            else if (i == R.id.fr_mine_problem_365) {
                try {
                    // Same lookup as the problem row of the other layout; if the class is missing,
                    // the null check below skips the start.
                    intent = new Intent(getActivity(),
                            Class.forName("com.sylevo.caibo.activity.ExpertTransActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }
        }
        else {
            UserBaseInfo.UserInfo sessionUserInfo = UserSession.getUserInfo(getActivity());
        }
    }

    /**
     * 条件判断
     */
    private void isApply() {
        // Users who pass AuthPrefs.isAuthenticated go to a real-name check screen loaded by class
        // name. Everyone else goes to ApplyForSpecialist through the intent field. The method is
        // reached from the release row when no source is set, or when the audit statuses still
        // allow a new application.
        if (AuthPrefs.isAuthenticated(getActivity())) {
            Class<?> forName;
            try {
                forName = Class.forName("com.sylevo.caibo.activity.TrueNameCheckForExpert");
                startActivity(new Intent(getActivity(), forName));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                ToastUtils.show(getActivity(), "实名认证：ClassNotFoundException");
            }
        }
        else{
            intent = new Intent(getActivity(),
                    ApplyForSpecialist.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes both user fields from the session on every resume, but does not redraw the
        // header or rerun the row visibility rules. onUserInfochanged does both.
        userInfo = UserSession.getUserInfo(getActivity());
        mUserInfo = userInfo;

    }

    private RadioGroup rgro_act_index_tab;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This tests resultCode, not requestCode, so any child that returns 1000 switches tabs.
        // data must be non-null, and group1 must index a RadioButton inside rgro_act_index_tab.
        // That group is set only by the one-argument constructor; after the no-argument
        // constructor it is looked up in the host activity.
        if (resultCode == 1000) {
            // Missing extras default to 0, so a result with neither extra selects the first tab
            // and posts "selectBetting".
            int group1 = data.getIntExtra("group1", 0);
            int group2 = data.getIntExtra("group2", 0);

            if (rgro_act_index_tab == null) {
                rgro_act_index_tab = (RadioGroup) getActivity().findViewById(R.id.rgro_act_index_tab);
            }
            // Throws if group1 is outside the group's child range or names a child that is not a
            // RadioButton.
            RadioButton childAt = (RadioButton) rgro_act_index_tab
                    .getChildAt(group1);
            childAt.setChecked(true);
            // A group2 value other than 0, 1 or 2 still switches the tab but posts no event.
            if (0 == group2) {
                //根据组分页
                EventBus.getDefault().post("selectBetting");
            } else if (1 == group2) {
                EventBus.getDefault().post("selectAsia");
            } else if (2 == group2) {
                EventBus.getDefault().post("selectNumber");
            }
        }

    }


    @Override
    public void onStart() {
        // Runs each time the fragment starts, so the publish counts are refreshed when the user
        // returns from a release screen.
        super.onStart();
        if (UserSession.getUserInfo(getActivity()) != null) {
            requestReleaseIssue();
        }
    }

    @Override
    public void onUserInfochanged() {
        // Order matters: showTheView resets every row, initData reloads the user and hides rows
        // again, and only then are the publish counts fetched for that user.
        Logger.info("onUserInfoChanged 已回调 ");
        showTheView();
        initData();
        if(UserSession.getUserInfo(getActivity()) != null){
            requestReleaseIssue();
        }
    }

    @Override
    protected void initView(View rootView) {
        // Must run before setListener and initData, which use the views bound here. The package
        // name read here drives the choice of layout and header.
        addTitleButton(rootView);
        packageName = activity.getPackageName();
        goToYuecaiDialog = new AppDownloadDialog(activity);
        mineLayout365 = ((LinearLayout) rootView.findViewById(R.id.fr_mine_365));
        mineLayoutYue = (ScrollView) rootView.findViewById(R.id.fr_mine_scrollView_yue);
        fr_mine_apply_365 = (LinearLayout) rootView.findViewById(R.id.fr_mine_apply_365);
        fr_mine_have_buy_365 = (LinearLayout) rootView.findViewById(R.id.fr_mine_have_buy_365);
        fr_mine_attention_365 = (LinearLayout) rootView.findViewById(R.id.fr_mine_attention_365);
        fr_mine_problem_365 = (LinearLayout) rootView.findViewById(R.id.fr_mine_problem_365);
        iv_user_head_365 = (ImageView) rootView.findViewById(R.id.iv_user_head_365);
        user_name_365 = (TextView) rootView.findViewById(R.id.user_name_365);


        title = (TextView) rootView.findViewById(R.id.title_name_tv);
        release_betting = (LinearLayout) rootView.findViewById(R.id.ll_fr_mine_already_release_betting);
        ll_fr_already_figure = (LinearLayout) rootView.findViewById(R.id.ll_fr_already_figure);
        ll_fr_mine_mysales = (LinearLayout) rootView.findViewById(R.id.ll_fr_mine_mysales);
        ll_fr_mine_attention = (LinearLayout) rootView.findViewById(R.id.ll_fr_mine_attention);

        view_release_betting = rootView.findViewById(R.id.view_fr_mine_already_release_betting);
        view_fr_mine_already_figure = rootView.findViewById(R.id.view_fr_mine_already_figure);
        view_fr_mine_mysales = rootView.findViewById(R.id.view_fr_mine_mysales);

        iv_fr_mine_release_next = (LinearLayout) rootView
                .findViewById(R.id.iv_fr_mine_release_next);
        iv_fr_mine_already_buy_next = (LinearLayout) rootView
                .findViewById(R.id.iv_fr_mine_already_buy_next);

        rollBoughtLayout = (LinearLayout) rootView.findViewById(R.id.mine_roll_bought_layout);
        iv_fr_mine_withdraw_next = (LinearLayout) rootView
                .findViewById(R.id.iv_fr_mine_withdraw_next);
        iv_fr_mine_recharge_next = (LinearLayout) rootView
                .findViewById(R.id.iv_fr_mine_recharge_next);

        iv_fr_mine_problem_next = (LinearLayout) rootView
                .findViewById(R.id.iv_fr_mine_problem_next);
        iv_user_head = (ImageView) rootView.findViewById(R.id.iv_user_head);
        user_name = (TextView) rootView.findViewById(R.id.user_name);
        // If the package name matches neither resource, both layouts keep the visibility set in
        // the layout file.
        if (getString(R.string.str_packageName_cp365).equals(packageName)) {
            mineLayout365.setVisibility(View.VISIBLE);
            mineLayoutYue.setVisibility(View.GONE);
        }
        else if(getString(R.string.str_packageName_yue).equals(packageName)){
            mineLayout365.setVisibility(View.GONE);
            mineLayoutYue.setVisibility(View.VISIBLE);
        }
    }

    private void addTitleButton(View rootView) {
        // The back image finishes the host activity, not just this fragment.
        ImageView btn = (ImageView) rootView.findViewById(R.id.title_return_iv);
        btn.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
    }
}
