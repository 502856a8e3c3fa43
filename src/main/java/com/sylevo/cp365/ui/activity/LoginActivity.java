/*
 * Password login screen that also starts third-party sign-in. initComponent wires the clickable
 * views to onClick, which branches by comparing the clicked view against the stored fields, and
 * attaches text watchers to both input fields. Password login runs validateInput, then
 * attemptLogin, which saves the name and subscribes to dataManager.login. Third-party logins go
 * through login, which calls dataManager.unionLogin. The WeChat API and its broadcast receiver are
 * set up in onCreate before the layout and released in onDestroy, so sendWechatAuthRequest depends
 * on onCreate having run first.
 */
package com.sylevo.cp365.ui.activity;

import com.umeng.analytics.MobclickAgent;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.CP365UseProAgreeActivity;
import com.sylevo.caibo.activity.FindPassWordLogin;
import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.Constants;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.StringUtils;

import java.util.UUID;

import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    EditText passwordEdit;

    AutoCompleteTextView userNameEdit;
    private Button registerButton;
    private Button loginButton;

    private RelativeLayout userNameLayout;
    private RelativeLayout passwordLayout;
    private RelativeLayout sinaLoginLayout;
    private RelativeLayout alipayLoginLayout;
    private RelativeLayout qqLoginLayout;
    private RelativeLayout wechatLoginLayout;// 微信登录。
    private RelativeLayout forgotPasswordLayout;

    LinearLayout otherLoginLayout;
    LinearLayout xbpOtherLoginLayout;
    LinearLayout otherLoginOneLayout, otherLoginTwoLayout;

    TextView sinaLoginText;
    TextView qqLoginText, zfbLoginText, wechatLoginText;

    /**
     * Created anew on each tap of otherLoginLayout; the dialog's own views are then looked up from
     * its window into the fields below.
     */
    Dialog otherLoginDialog;

    Handler mainHandler = new OtherLoginAnimHandler(this);// 登录页面效果--显示控件的Handler

    private TextView protocolLink;
    private ImageView protocolCheckBox;
    private ImageView agreeCheckBox;

    BroadcastReceiver wechatAuthReceiver;
    /**
     * Built once when the class loads, so it is random for each process but the same for every
     * request within it; it is sent as the state of each WeChat auth request.
     */
    public static final String wechatLoginState = UUID.randomUUID() + "wechat_login_byCp365";// 微信登录的影藏验证码。
    private IWXAPI wxApi;// 微信的api。

    /**
     * A single watcher instance that initComponent attaches to both input fields.
     */
    TextWatcher loginTextWatcher = new LoginTextWatcher(this);

    /**
     * 注销当前账户并打开登录页面
     */
    public static void openLogin(Context context) {
        // Logging out before starting the screen clears the old session even if the user never
        // logs in again. The RELOGIN flag makes onCreate show the re-login toast, and
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the screen.
        CaiboApp.getInstance().logout();
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("RELOGIN", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The pattern uses *, so an empty string also returns true; for example "123" gives true and
     * "12a" gives false.
     */
    boolean isAllDigits(String str) {
        return str.matches("[0-9]*");
    }

    /**
     * Throws NullPointerException when first is null. A null second just returns false.
     */
    final boolean isSameString(String first, String second) {
        return first.equals(second);
    }

    private void registerWechatReceiver() {
        // wxApi is assigned here and nowhere else, so sendWechatAuthRequest works only after
        // onCreate has called this method.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        // 注册微信广播。
        wechatAuthReceiver = new AuthCodeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.o2o.customer.weixinauth.RECEIVER_ACTION");
        // Listens for this one custom action only; onDestroy unregisters the receiver.
        registerReceiver(wechatAuthReceiver, filter);
    }

    /**
     * 发送请求，获取请求Code
     */
    final void sendWechatAuthRequest() {
        com.tencent.mm.sdk.modelmsg.SendAuth.Req req = new com.tencent.mm.sdk.modelmsg.SendAuth.Req();
        req.scope = "snsapi_userinfo";// 参数定死的。
        req.state = wechatLoginState;// 自己定。
        wxApi.sendReq(req);
    }

    final void openSinaBind() {
        Intent intent = new Intent();
        intent.setClass(this, BindSinaActivity.class);
        // Source "4" is used for this entry point, which onClick reaches from alipayLoginLayout;
        // onClick sends Sina as "1" and QQ as "3" to the same screen.
        intent.putExtra("key_loginsource", "4");
        startActivity(intent);
    }

    private void openRegister() {
        Intent it = new Intent(this, RegisterAcitivity.class);
        startActivity(it);
    }

    private boolean attemptLogin() {
        // When validation fails, no request is made and the method returns false; validateInput
        // has already shown the reason.
        if (validateInput()) {
            final String uName = StringUtils.normalize(userNameEdit.getText().toString());
            final String password = StringUtils.normalize(passwordEdit.getText().toString());

            // The name is saved before the request finishes, so onCreate pre-fills it next time
            // even if this login fails.
            AppSettings.setSettingString(this, "lastAccout_loginname", uName);

            showLoadingDialog("正在登录");

            // The network work runs on the io scheduler and both callbacks run on the main thread.
            // PasswordLoginCallback receives success and LoginErrorCallback receives any error;
            // both hold this activity.
            dataManager.login(uName, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PasswordLoginCallback(this), new LoginErrorCallback(this));

            return true;
        }
        return false;
    }

    /**
     * Checks the raw text: an empty name or password shows an alert, and otherwise the agreement
     * mark must be visible. For example, name "abc" and password "x" with the mark hidden show the
     * toast and return false.
     */
    private boolean validateInput() {
        boolean result = false;
        String userName = userNameEdit.getText().toString();
        String pwdTxt = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwdTxt)) {
            showAlert(getString(R.string.notnull), getString(R.string.common_tips));
        } else {
            // protocolCheckBox's visibility is the agreement state; onClick toggles it when
            // agreeCheckBox is tapped.
            if (protocolCheckBox.getVisibility() == View.GONE) {
                showToast("请同意使用协议");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Enabled only when both fields hold text; initComponent calls this once so the button starts
     * in the right state.
     */
    final void updateLoginButton() {
        if (StringUtils.isEmpty(passwordEdit.getText()) || StringUtils.isEmpty(userNameEdit.getText())) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    /**
     * 第三方登录, 新浪qq等
     */
    public void login(String thirdPart, String openId, String token) {
        showLoadingDialog("正在登录");

        // thirdPart goes both into the request and to SsoLoginCallback; LoginErrorSubscriber
        // receives this activity twice.
        dataManager.unionLogin(thirdPart, openId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SsoLoginCallback(this, thirdPart), new LoginErrorSubscriber(this, this));

    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked view with a stored field; a view that matches no branch
        // causes nothing to happen.
        if (view.equals(registerButton)) {
            openRegister();
        } else if (view.equals(agreeCheckBox)) {
            // Flips protocolCheckBox between VISIBLE and GONE; validateInput treats GONE as not
            // agreed.
            if (protocolCheckBox.getVisibility() == View.VISIBLE) {
                protocolCheckBox.setVisibility(View.GONE);
            } else {
                protocolCheckBox.setVisibility(View.VISIBLE);
            }
        } else if (view.equals(loginButton)) {
            // The analytics event is sent on every tap, even when attemptLogin then fails
            // validation.
            MobclickAgent.onEvent(this, "event_denglujiemian_denglu");
            attemptLogin();
        } else if (view.equals(sinaLoginLayout)) {
            Intent intent = new Intent();
            intent.setClass(this, BindSinaActivity.class);
            intent.putExtra("key_loginsource", "1");
            startActivity(intent);
        } else if (view.equals(qqLoginLayout)) {
            Intent intent = new Intent();
            intent.setClass(this, BindSinaActivity.class);
            intent.putExtra("key_loginsource", "3");
            startActivity(intent);
        } else if (view.equals(alipayLoginLayout)) {
            // Alipay reuses the bind screen with source "4" through openSinaBind.
            openSinaBind();
        } else if (view.equals(wechatLoginLayout)) {
            sendWechatAuthRequest();
        } else if (view.equals(forgotPasswordLayout)) {
            umengEvent(ClickEventUtil.forView(forgotPasswordLayout.getId()));
            Intent intent = new Intent();
            intent.setClass(this, FindPassWordLogin.class);
            startActivity(intent);
        } else if (view.equals(userNameLayout)) {
            // Tapping the row around a field gives that field focus and opens the soft keyboard on
            // it, so the whole row acts as the input target.
            userNameEdit.setFocusable(true);
            userNameEdit.setFocusableInTouchMode(true);
            userNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) userNameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(userNameEdit, 0);
        } else if (view.equals(passwordLayout)) {
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
            passwordEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) passwordEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(passwordEdit, 0);
        } else if (view.equals(otherLoginLayout)) {
            // The inline entry is hidden while the dialog shows; BackKeyDismissListener and
            // LoginDialogDismissListener are set on the dialog and its outer layout.
            otherLoginLayout.setVisibility(View.INVISIBLE);
            otherLoginDialog = new Dialog(this, R.style.login_noback_dialog);
            // Sized to the full display so the dialog covers the screen.
            otherLoginDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
            otherLoginDialog.getWindow().setContentView(R.layout.xbp_otherlogin_layout);
            otherLoginDialog.show();
            otherLoginDialog.setCanceledOnTouchOutside(true);
            otherLoginDialog.setOnKeyListener(new BackKeyDismissListener(LoginActivity.this));

            otherLoginDialog.getWindow().setWindowAnimations(R.style.xbp_dialog_anim);

            xbpOtherLoginLayout = (LinearLayout) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_ll);
            otherLoginOneLayout = (LinearLayout) otherLoginDialog.getWindow().findViewById(R.id.otherlogin_ll_one);
            otherLoginTwoLayout = (LinearLayout) otherLoginDialog.getWindow().findViewById(R.id.otherlogin_ll_two);
            // Three delayed messages go to OtherLoginAnimHandler and arrive 600, 750 and 850 ms
            // later; that handler matches their what codes.
            mainHandler.sendEmptyMessageDelayed(600, 600);
            mainHandler.sendEmptyMessageDelayed(900, 750);
            mainHandler.sendEmptyMessageDelayed(1100, 850);

            sinaLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_sina_tv);
            qqLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_qq_tv);
            wechatLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_wechat_tv);
            // Hides WeChat in the dialog under the same isCaiboPackage / isO2oCustomer check that
            // initComponent uses for wechatLoginLayout.
            if (!(isCaiboPackage() || isO2oCustomer())) {
                wechatLoginText.setVisibility(View.GONE);
            }
            zfbLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_zfb_tv);
            sinaLoginText.setOnClickListener(new BindSinaClickListener(LoginActivity.this));
            qqLoginText.setOnClickListener(new BindSinaAltClickListener(LoginActivity.this));
            zfbLoginText.setOnClickListener(new OpenAccountClickListener(LoginActivity.this));
            wechatLoginText.setOnClickListener(new LoginButtonClickListener(LoginActivity.this));

            xbpOtherLoginLayout.setOnClickListener(new LoginDialogDismissListener(LoginActivity.this));
        } else if (view.equals(protocolLink)) {
            Intent intent = new Intent();
            intent.setClass(this, CP365UseProAgreeActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so wxApi exists before any click can reach
        // sendWechatAuthRequest.
        registerWechatReceiver();// 首先，注册微信广播接收器。

        setContentView(R.layout.login);
        initComponent();

        // The extras may be absent, hence the null check; openLogin sets RELOGIN to true.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("RELOGIN", false)) {
            showToast("基于安全因素，请重新登录");
        }

        // Pre-fills the name saved by attemptLogin; setText fires the text watchers added in
        // initComponent.
        String userName = AppSettings.getOptionalString(this, "lastAccout_loginname");
        if (!TextUtils.isEmpty(userName)) {
            userNameEdit.setText(userName);
        }
    }

    @Override
    protected void onDestroy() {
        // This is null only if onCreate never reached registerWechatReceiver.
        if (wechatAuthReceiver != null) {
            unregisterReceiver(wechatAuthReceiver);
        }
        super.onDestroy();
    }

    public void initComponent() {
        userNameLayout = (RelativeLayout) findViewById(R.id.relative_username);
        passwordLayout = (RelativeLayout) findViewById(R.id.relative_userpwd);

        userNameEdit = (AutoCompleteTextView) findViewById(R.id.UserName);
        passwordEdit = (EditText) findViewById(R.id.edit_loginpwd);

        loginButton = (Button) findViewById(R.id.btn_login);

        sinaLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_bysina);
        alipayLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_byalipay);
        qqLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_byqq);
        wechatLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_bywechat);// 微信登陆。
        forgotPasswordLayout = (RelativeLayout) findViewById(R.id.login_wangjimima);

        otherLoginLayout = (LinearLayout) findViewById(R.id.xbp_login_logininclude_ll);
        protocolLink = (TextView) findViewById(R.id.link_protocl);// 用戶協議
        protocolCheckBox = (ImageView) findViewById(R.id.xbp_register_register_img_protocal);
        agreeCheckBox = (ImageView) findViewById(R.id.shifoutongyi);

        // 设置登录按钮。
        updateLoginButton();
        userNameEdit.setMaxWidth(10);
        userNameEdit.setMaxEms(10);

        // The same watcher instance is attached to both fields.
        passwordEdit.addTextChangedListener(loginTextWatcher);
        userNameEdit.addTextChangedListener(loginTextWatcher);

        loginButton.setOnClickListener(this);

        sinaLoginLayout.setOnClickListener(this);
        qqLoginLayout.setOnClickListener(this);
        alipayLoginLayout.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        protocolCheckBox.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        // WeChat login is offered only when isCaiboPackage or isO2oCustomer returns true;
        // otherwise the row is hidden, although its click listener stays set.
        if (!(isCaiboPackage() || isO2oCustomer())) {// 不是caibo和o2o
            wechatLoginLayout.setVisibility(View.GONE);
        }
        forgotPasswordLayout.setOnClickListener(this);

        otherLoginLayout.setOnClickListener(this);
        userNameLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);

        registerButton = (Button) findViewById(R.id.relative_login_register);
        registerButton.setOnClickListener(this);

        protocolLink.setOnClickListener(this);
        // The agreement text is built around the app name from resources.
        protocolLink.setText("同意《" + getString(R.string.app_name) + "用户服务协议》");

        // The name field is looked up again by the same id, so this watcher joins loginTextWatcher
        // on the same view and both run on each edit.
        userNameEdit = (AutoCompleteTextView) findViewById(R.id.UserName);
        userNameEdit.addTextChangedListener(new UserNameTextWatcher(LoginActivity.this));

        passwordEdit = (EditText) findViewById(R.id.edit_loginpwd);
        passwordEdit.setOnClickListener(this);

        userNameEdit = (AutoCompleteTextView) findViewById(R.id.UserName);
    }

    /**
     * Uses the same rule as updateLoginButton, tested by text length instead of StringUtils.
     */
    public void refreshLoginButton() {
        if (userNameEdit.getText().length() > 0 && passwordEdit.getText().length() > 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }
}
