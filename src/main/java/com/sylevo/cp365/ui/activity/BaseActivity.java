/*
 * Base screen for the app's activities. onCreate builds the dependency component, injects the API
 * client, account manager and app fields, and registers with the event bus; onDestroy undoes that
 * and tears down the pending request and the dialogs. setContentView wires the toolbar and binds
 * the optional loading, list and refresh views, so layouts must be set through it. Identity checks
 * start in checkGestureOrPassword and lead to a gesture lock screen whose result reaches
 * onIdentityResult, to a password dialog, or straight to loginWithCredentials. The loading, toast
 * and alert helpers reuse dialog and toast instances that are created on first use.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.ConfirmIdentityActivity;
import com.sylevo.caibo.activity.GestureLockScreenActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.customview.AgreementDialog;
import com.sylevo.cp365.customview.LoadingDialog;
import com.sylevo.cp365.di.component.ActivityComponent;
import com.sylevo.cp365.di.component.ComponentBuilder;
import com.sylevo.cp365.di.component.DaggerActivityComponent;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.event.FinishActivityEvent;
import com.sylevo.cp365.model.TextHolder;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.LogUtil;
import com.sylevo.cp365.util.OrderTabListener;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;
import com.zentarex.widget.AnimationHost;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import de.greenrobot.event.EventBus;

public class BaseActivity extends AppCompatActivity implements ComponentBuilder {

    private static final String TAG = LogUtil.getTag(BaseActivity.class);
    @Inject
    public CaiboApiClient dataManager;
    @Inject
    public AccountManager apiService;
    @Inject
    CaiboApp caiboApp;
    /**
     * Holds the state byte passed to the last checkGestureOrPassword call. It is -1 until then,
     * and routeToIdentityCheck forwards it to MyIdentityInfoActivity.
     */
    public byte gestureState = -1;
    public StyledText statHelper;
    AnimationHost logoWaitDialog;
    /**
     * Only the most recent loginWithCredentials request is kept here, so onDestroy can unsubscribe
     * it if it is still running.
     */
    Subscription subscription;
    private Toolbar toolbar;
    /**
     * One Toast is reused by showToast, so a new message replaces the visible text instead of
     * queueing another toast.
     */
    private Toast toast;
    private LoadingDialog loadingDialog;
    /**
     * Built once by initComponent; getDiComponent and build return null until onCreate has run.
     */
    private ActivityComponent appComponent;
    /**
     * These optional bindings are filled by ButterKnife.bind in setContentView and stay null when
     * the layout has no such view. That is why the helpers below check them for null.
     */
    @Nullable
    @Bind(R.id.include_ll_loading)
    public LinearLayout ll_loading;
    @Nullable
    @Bind(R.id.include_recyclerview)
    public RecyclerView mRecyclerView;
    @Nullable
    @Bind(R.id.swiperefreshlayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Shows the loading dialog, then requests authentication on a new thread. The result is
     * delivered on the main thread to AuthenticationSubscriber, which also receives checkBind, and
     * errors go to BaseErrorSubscriber.
     */
    void loginWithCredentials(String password, String type, boolean checkBind) {
        showLoadingDialog("请稍后");

        // a = observeOn, b = subscribeOn, final a = subscribe (shrunk library members)
        subscription = dataManager.getAuthentication(password, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new AuthenticationSubscriber(this, checkBind), new BaseErrorSubscriber(this, this));
    }

    /**
     * The null guard means injection happens only once. It must run before dataManager, apiService
     * or caiboApp are used, which is why onCreate calls it right after super.onCreate.
     */
    private void initComponent() {
        if (appComponent == null) {
            appComponent = DaggerActivityComponent.builder().appComponent(CaiboApp.getInstance().getComponent())
                    .activityModule(new ActivityModule(this)).build();
            appComponent.inject(this);
        }
    }

    /**
     * With null userInfo every extra is an empty string. Otherwise all four keys must be present,
     * as toHashtable of non-null data guarantees, because calling toString on a missing key's null
     * value throws.
     */
    protected Intent buildConfirmIntent(Hashtable userInfo) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ConfirmIdentityActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("username", userInfo == null ? "" : userInfo.get("nick_name").toString());
        bundle.putString("truename", userInfo == null ? "" : userInfo.get("true_name").toString());
        bundle.putString("idcard", userInfo == null ? "" : userInfo.get("user_id_card").toString());
        bundle.putString("phonenum", userInfo == null ? "" : userInfo.get("mobile").toString());
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Hands the injected activity component to ComponentBuilder callers.
     */
    @Override
    public Object build() {
        return getDiComponent();
    }

    /**
     * Each null field becomes an empty string because Hashtable rejects null values. Null data
     * yields an empty table rather than an exception.
     */
    public Hashtable<String, String> toHashtable(GetAuthenticationData data) {
        Hashtable<String, String> result = new Hashtable<>();
        if (data != null) {
            result.put("code", String.valueOf(data.code));
            result.put("true_name", data.true_name == null ? "" : data.true_name);
            result.put("user_id_card", data.user_id_card == null ? "" : data.user_id_card);
            result.put("mobile", data.mobile == null ? "" : data.mobile);
            result.put("nick_name", data.nick_name == null ? "" : data.nick_name);
            result.put("bankNo", data.bankNo == null ? "" : data.bankNo);
            result.put("bankName", data.bankName == null ? "" : data.bankName);
            result.put("bankBindStatus", data.bankBindStatus == null ? "" : data.bankBindStatus);
            result.put("bank_address", data.bank_address == null ? "" : data.bank_address);
        }
        return result;
    }

    /**
     * Stores state first so later steps can forward it. Any login type other than "0", including
     * the empty default, skips every prompt and logs in with an empty password and type "1". For
     * type "0", a stored gesture (state 2) together with checkBind opens the lock screen with
     * request code 1000. Otherwise a cancelable password dialog appears, and its confirm button
     * hands the EditText and checkBind to EditTextConfirmListener.
     */
    public void checkGestureOrPassword(byte state, boolean checkBind) {

        gestureState = state;

        if (!getLoginType().equals("0")) {
            loginWithCredentials("", "1", checkBind);
            return;
        }
        int gstate = getGestureLockState();
        if (gstate == 2 && checkBind) {
            startActivityForResult(new Intent(this, GestureLockScreenActivity.class), 1000);
            this.overridePendingTransition(R.anim.gesturelock_show, R.anim.gesturelock_gone);
        } else {
            android.support.v7.app.AlertDialog.Builder builder = null;
            // When an action bar exists, its themed context makes the dialog match the toolbar
            // theme; otherwise the activity itself is used. showAlert and showConfirmDialog pick
            // their builder the same way.
            ActionBar bar = this.getSupportActionBar();
            if (bar != null) {
                builder = new android.support.v7.app.AlertDialog.Builder(bar.getThemedContext());
            } else {
                builder = new android.support.v7.app.AlertDialog.Builder(this);
            }
            View layout = LayoutInflater.from((Context) this).inflate(R.layout.dialog_inputpasswd, null);
            EditText passwdEt = (EditText) layout.findViewById(R.id.inputdialog_et_passwd);

            builder.setView(layout);
            builder.setNegativeButton(getString(R.string.common_cancle), null);
            builder.setTitle(R.string.common_tips);
            builder.setPositiveButton(getString(R.string.common_confirm), new EditTextConfirmListener(BaseActivity.this, passwdEt, checkBind));
            builder.setCancelable(true);
            builder.setOnCancelListener(new DialogCancelListener(BaseActivity.this));
            builder.show();
        }

    }


    /**
     * strmessage is the body and strInfo the title; the single confirm button goes to
     * BaseDismissListener.
     */
    public void showAlert(String strmessage, String strInfo) {
        android.support.v7.app.AlertDialog.Builder builder = null;
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            builder = new android.support.v7.app.AlertDialog.Builder(bar.getThemedContext());
        } else {
            builder = new android.support.v7.app.AlertDialog.Builder(this);
        }
        builder.setTitle(strInfo).setMessage(strmessage).setPositiveButton(R.string.common_confirm, new BaseDismissListener(BaseActivity.this)).show();

    }

    /**
     * Confirm and cancel are wrapped in two listener classes that both receive choiceListener, so
     * the caller handles either answer through one OrderTabListener.
     */
    public void showConfirmDialog(String strmessage, String strInfo, OrderTabListener choiceListener) {
        android.support.v7.app.AlertDialog.Builder builder = null;
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            builder = new android.support.v7.app.AlertDialog.Builder(bar.getThemedContext());
        } else {
            builder = new android.support.v7.app.AlertDialog.Builder(this);
        }
        builder.setTitle(strInfo).setMessage(strmessage).setPositiveButton(R.string.common_confirm, new BaseActivityChoiceOneListener(BaseActivity.this, choiceListener)).setNegativeButton(R.string.common_cancle, new BaseActivityChoiceTwoListener(BaseActivity.this, choiceListener)).show();
    }

    /**
     * Creates the logo wait dialog once and shows it only when b is true. With false it only
     * prepares the dialog for a later showLogoWaitDialog.
     */
    public void showLogoWaitDialogIf(boolean b) {
        getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        if (logoWaitDialog == null) {
            logoWaitDialog = new AnimationHost(BaseActivity.this, BaseActivity.this, 0);
        }
        if (b) {
            showLogoWaitDialog();
        }
    }

    /**
     * needVerified is true when the current account has no bound mobile, and needReward when the
     * account lacks authentication. For a login type other than "0", needReward is instead true
     * only if the result's true name or ID card is empty. Example: under type "0", a bound mobile
     * without authentication gives needVerified false and needReward true, so TYPE_REWARD opens
     * with the info table. Both true opens TYPE_COMPLETE with no info, and both false opens the
     * confirm screen.
     */
    protected void routeToIdentityCheck(GetAuthenticationData result) {
        boolean needReward = false;
        boolean needVerified = false;

        Hashtable<String, String> info = toHashtable(result);
        needVerified = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
        needReward = !CaiboApp.getInstance().getCurrentAccount().isAuthentication();

        if (!getLoginType().equals("0")) {
            needReward = false;

            if (StringUtils.isEmpty(result.true_name) || StringUtils.isEmpty(result.user_id_card)) {
                needReward = true;

            }
        }

        if (needReward || needVerified) {
            Intent intent = new Intent();

            if (!needReward) {
                intent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_VERIFIED, info, gestureState);
            } else if (!needVerified) {
                intent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_REWARD, info, gestureState);
            } else {

                intent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_COMPLETE, null, gestureState);
            }
            this.startActivity(intent);
        } else {
            Intent intent = buildConfirmIntent(info);
            this.startActivity(intent);
        }

    }

    /**
     * Null or empty messages are ignored.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (toast == null) {
                toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            }
            toast.setText(msg);
            toast.show();
        }
    }

    /**
     * 判断用户是否已经登录
     *
     * @return boolean
     */
    public boolean isLoggedIn() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    /**
     * Reads the "logintype" setting, which is empty when unset; callers only compare it with "0".
     */
    public String getLoginType() {
        return AppSettings.getSettingString(this, "logintype", "");
    }

    /**
     * Empty hook for subclasses. onActivityResult calls it with code 0 after the gesture lock
     * screen succeeds.
     */
    protected void onIdentityResult(GetAuthenticationData result) {

    }

    /**
     * Empty text shows nothing. The dialog is created once and its message updated on every call,
     * but show runs only when it is not already visible, so repeated calls don't stack dialogs.
     * Touching outside or pressing back cancels it.
     */
    public void showLoadingDialog(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.setMessage(text);
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Dismisses the loading dialog if it shows.
     */
    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns an empty string, never null, both when no account is logged in and when the account
     * has no user name.
     */
    public String getUserName() {
        String name = "";
        if (isLoggedIn()) {
            name = CaiboApp.getInstance().getCurrentAccount().userName;
            if (name == null) {
                name = "";
            }
        }
        return name;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK and 1000 is the request code used for the gesture lock screen. Any other
        // outcome, such as the user backing out, reports nothing.
        if (resultCode == -1 && requestCode == 1000) {
            GetAuthenticationData result = new GetAuthenticationData();
            result.code = 0;
            onIdentityResult(result);
        }
    }

    protected void umengEvent(String event) {
        MobclickAgent.onEvent(this, event);
    }

    /**
     * Fields are injected before a subclass's onCreate continues past super.onCreate. The
     * event-bus registration made here is balanced by the unregister in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        EventBus.getDefault().register(this);

        statHelper = new StyledText();

    }

    /**
     * Unregistering and cancelling the request before super.onDestroy keeps later events and
     * responses from being delivered to this activity. The logo dialog is released and nulled, so
     * showLogoWaitDialogIf would create a new one.
     */
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        closeLoading();
        if (logoWaitDialog != null) {
            logoWaitDialog.release();
            logoWaitDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Every BaseActivity registers in onCreate, so posting a FinishActivityEvent finishes all live
     * ones. This handler runs on the posting thread.
     */
    public void onEvent(FinishActivityEvent event) {
        finish();
    }

    /**
     * Runs on the main thread, which showing a dialog requires, and shows the event's text in an
     * AgreementDialog.
     */
    public void onEventMainThread(TextHolder event) {
        String note = event.getText();

        LogUtil.logDebug("DEV", note);

        AgreementDialog ad = new AgreementDialog(this, note);
        ad.show();
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    /**
     * Does nothing until showLogoWaitDialogIf has created the dialog.
     */
    public void showLogoWaitDialog() {
        if (logoWaitDialog != null) {
            logoWaitDialog.show();
        }
    }

    /**
     * 关闭等待对话框
     */
    public void closeLogoWaitDialog() {
        Logger.debug("BaseActivity", "closeLogoWaitDialog");
        if (logoWaitDialog != null) {
            logoWaitDialog.hide();
        }
    }

    public ActivityComponent getDiComponent() {
        return appComponent;
    }

    /**
     * Both package checks compare the running package name with a fixed name.
     */
    public boolean isO2oCustomer() {
        return getPackageName().equals("com.sylevo.o2o.customer");
    }

    /**
     * Looks up the toolbar lazily and installs it as the support action bar the first time it is
     * found. A layout without one leaves the field null, so every call searches again.
     */
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
        return toolbar;
    }

    /**
     * Order matters: the layout must be inflated before the toolbar lookup and ButterKnife.bind,
     * and binding fills the optional fields the loading and refresh helpers use. When a toolbar
     * exists, its navigation button finishes the screen through FinishClickListener and the up
     * arrow is shown.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (this.getToolbar() != null) {
            this.getToolbar().setNavigationOnClickListener(new FinishClickListener(BaseActivity.this));
            android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        ButterKnife.bind(this);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }

    }

    /**
     * Returns 3 when the current user has no stored gesture, 1 when the stored value is "-", and 2
     * for any other value.
     */
    public int getGestureLockState() {
        int result = 3;
        String gstring = getGesturePassword();
        if (!StringUtils.isEmpty(gstring)) {

            if (gstring.equals("-")) {
                result = 1;
            } else if (!gstring.equals("-")) {
                result = 2;
            }
        }
        return result;
    }

    /**
     * The setting holds entries separated by ";", each in the form "name,value". Entries with
     * fewer than two parts are skipped, and a repeated name keeps its last value. Example:
     * "u1,1234;u2,-" gives "1234" for u1, "-" for u2 and "" for anyone else. A current account
     * must exist whenever the setting is non-empty, since its user name is read.
     */
    protected String getGesturePassword() {
        String str = AppSettings.getOptionalString(this, "key_gesturelockpassword");
        String result = "";
        if (StringUtils.isEmpty(str)) {

        } else {
            Map<String, String> map = new HashMap<>();
            String[] sections = str.split(";");
            for (String tmp : sections) {
                String[] tt = tmp.split(",");
                if (tt.length >= 2) {
                    map.put(tt[0], tt[1]);
                }
            }
            result = map.get(CaiboApp.getInstance().getCurrentAccount().userName);
            if (StringUtils.isEmpty(result)) {
                result = "";

            }

        }
        return result;
    }

    /**
     * Unlike closeLoading, this dismisses without first checking whether the dialog is showing.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing when the layout has no loading view; hideLoadingView behaves the same way.
     */
    protected void showLoadingView() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingView() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.GONE);
        }
    }

    public boolean isSpecialUser() {
        return CaiboApp.getInstance().getAppId().equals("27001100019");
    }

    public boolean isCaiboPackage() {
        return getPackageName().equals("com.sylevo.caibo");
    }
}
