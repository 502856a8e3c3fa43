/*
 * Runs an account registration screen. It wires the username, password and confirmation fields and
 * several third-party login entries to one click handler, checks the input locally, and then
 * submits a register call whose result arrives on the main thread. The checks run in a fixed order
 * through validateInputs and the static checkPasswordStrength. Each failure builds a popup with
 * showWarning and then shows it under the toolbar. enableSubmitIfFilled, updateSubmitState and
 * updateConfirmState set the register button and the confirm-match icon from the field contents.
 * initWeixin must run before initComponent, because initComponent asks the WeChat API whether to
 * hide the WeChat entry; the receiver initWeixin registers is released in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import com.umeng.analytics.MobclickAgent;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sylevo.caibo.activity.CP365UseProAgreeActivity;
import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.util.CryptoUtil;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.StringUtils;

import java.io.UnsupportedEncodingException;

import rx.schedulers.Schedulers;

public class RegisterAcitivity extends BaseActivity implements View.OnClickListener {
    EditText usernameInput;

    private EditText passwordInput;

    private EditText confirmPasswordInput;

    /**
     * Its visibility is the agreement flag: VISIBLE counts as agreed and GONE makes validateInputs
     * refuse with a toast; tapping agreeCheckImage toggles it.
     */
    ImageView protocolCheckImage;

    private ImageView agreeCheckImage;

    private RelativeLayout sinaLoginLayout;

    private RelativeLayout qqLoginLayout;

    private RelativeLayout alipayLoginLayout;
    private RelativeLayout usernameLayout, passwordLayout, confirmPasswordLayout, wechatLoginLayout;
    ImageView ensurePsdImage;
    TextView registerUnderline;
    LinearLayout topLayout;

    /**
     * Latest validation warning; as long as this is non-null, validateInputs rejects every
     * submission without running any check.
     */
    PopupWindow warnPopup;

    TextView protocolLink;

    private IWXAPI wxApi;

    LinearLayout shortNameTipLayout,longNameTipLayout;
    LinearLayout longName1Layout, longName2Layout;
    TextView longName1Text, longName2Text;
    LinearLayout shortName1Layout, shortName2Layout, shortName3Layout, shortName4Layout;
    TextView shortName1Text, shortName2Text, shortName3Text, shortName4Text;
    /**
     * Suggestion popup built by showUsernameSuggestions; every dismissal in this class also sets
     * it to null.
     */
    PopupWindow usernameTipPopup;
    LinearLayout otherLoginLayout;
    Dialog otherLoginDialog;
    TextView sinaLoginText;
    TextView qqLoginText;
    TextView alipayLoginText;
    TextView wechatLoginText;
    Button registerButton;

    LinearLayout otherLoginContainer, otherLoginOneLayout, otherLoginTwoLayout;

    /**
     * Receives delayed message 0 from showWarning, and messages 600, 900 and 1100 when the
     * other-login dialog opens.
     */
    Handler messageHandler = new RegisterMessageHandler(this);

    /**
     * Returns the string resource id of the first rule the password breaks, or 0 when it passes
     * them all. Rules are tested in a fixed order, so a short password with an uppercase letter
     * reports the uppercase rule, not the length. Example: "abc12" gets past the digit, case and
     * character checks and returns password_length_limit, while "abc_123" returns 0. The text must
     * be non-empty, because the first pattern is built from length - 1.
     */
    public static int checkPasswordStrength(String text) {
        // \1表示第1组的内容(就是([0-9])匹配的内容)
        // {N}重复N次
        if (text.matches("([0-9])\\1{" + (text.length() - 1) + "}")) {
            // Example: "1111" builds ([0-9])\1{3}, which matches, so the repeated-digit rule is
            // reported before the all-digits one.
            return R.string.password_same_number;
        } else if (text.matches(".*[A-Z].*")) {
            return R.string.password_upper_case;
        } else if (text.matches("[0-9]*")) {
            // Any other all-digit password, such as "123456", stops here.
            return R.string.password_allnum;
        } else if (!text.matches("[a-z0-9_]+")) {
            // Past this point only lowercase letters, digits and underscore remain; uppercase was
            // already caught above.
            return R.string.password_char_limit;
        } else if (isConsecutiveSequence(text, -1)
                || isConsecutiveSequence(text, 1)) {
            return R.string.password_consecutive_number;
        } else if (text.length() < 6 || text.length() > 16) {
            // Length is checked last, in characters, with 6 to 16 inclusive allowed.
            return R.string.password_length_limit;
        } else {
            return 0;
        }
    }

    /**
     * Returns true when every character is a digit and each one differs from the one before by
     * exactly step, so "1234" is true for step 1 and "4321" is true for step -1. Any non-digit
     * returns false at once. A single digit returns true because the loop never runs, and the text
     * must be non-empty because charAt(0) is read first.
     */
    private static boolean isConsecutiveSequence(String text, int step) {
        char prev = text.charAt(0);
        if (prev < '0' || prev > '9') {
            return false;
        }
        // prev and cur become digit values 0 to 9, so prev + step compares as an int; with prev 0
        // and step -1 the target is -1 and no digit can match it.
        prev -= '0';
        for (int i = 1; i < text.length(); ++i) {
            char cur = text.charAt(i);
            if (cur < '0' || cur > '9') {
                return false;
            }
            cur -= '0';
            if (cur != prev + step) {
                return false;
            }
            prev = cur;
        }
        return true;
    }

    /**
     * Request code 3 clears all three fields whatever the result code; other codes are ignored and
     * super is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            usernameInput.setText(null);
            passwordInput.setText(null);
            confirmPasswordInput.setText(null);
        }
    }

    /**
     * Single dispatcher for every view that registered this activity as its listener, matched with
     * equals in the order below.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(registerButton)) {

            // The register button first moves focus and the soft keyboard to the first empty
            // field, in the order username, password, confirmation; only when all three hold text
            // does it validate and submit.
            if (StringUtils.isEmpty(usernameInput.getText())) {
                usernameInput.setFocusable(true);
                usernameInput.setFocusableInTouchMode(true);
                usernameInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) usernameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(usernameInput, 0);
            } else if (!StringUtils.isEmpty(usernameInput.getText()) && StringUtils.isEmpty(passwordInput.getText())) {
                passwordInput.setFocusable(true);
                passwordInput.setFocusableInTouchMode(true);
                passwordInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(passwordInput, 0);
            } else if (!StringUtils.isEmpty(usernameInput.getText()) && !StringUtils.isEmpty(passwordInput.getText()) && StringUtils.isEmpty(confirmPasswordInput.getText())) {
                confirmPasswordInput.setFocusable(true);
                confirmPasswordInput.setFocusableInTouchMode(true);
                confirmPasswordInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) confirmPasswordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(confirmPasswordInput, 0);
            } else if (!StringUtils.isEmpty(usernameInput.getText()) && !StringUtils.isEmpty(passwordInput.getText()) && !StringUtils.isEmpty(confirmPasswordInput.getText())) {
                // validateInputs shows its own warning or toast on failure, so a false result ends
                // the click here.
                if (validateInputs()) {
                    String username = usernameInput.getText().toString();
                    String password = passwordInput.getText().toString();

                    // Any open suggestion popup is closed before the loading dialog appears.
                    if (usernameTipPopup != null && usernameTipPopup.isShowing()) {
                        usernameTipPopup.dismiss();
                        usernameTipPopup = null;
                    }

                    showLoadingDialog("注册中，请稍后");

                    String imei = CryptoUtil.getImei(this);

                    // The call runs on the io scheduler and its outcome reaches
                    // RegisterResultCallback or RegisterRequestErrorAction on the main thread;
                    // subscribeOn takes effect even though it is written after observeOn.
                    dataManager.register(username, password, imei)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new RegisterResultCallback(this),
                                    new RegisterRequestErrorAction(this, this));
                }
            }
        } else if (v.equals(sinaLoginLayout)) {
            // Sina, QQ and Alipay all open BindSinaActivity and differ only in key_loginsource:
            // "1", "3", and "4" through launchSinaBind.
            Intent intent = new Intent();
            intent.setClass(RegisterAcitivity.this, BindSinaActivity.class);
            intent.putExtra("key_loginsource", "1");
            startActivity(intent);
            MobclickAgent.onEvent(this, "event_disanfang_denglu", "新浪微博");

        } else if (v.equals(qqLoginLayout)) {

            Intent intent = new Intent();
            intent.setClass(RegisterAcitivity.this, BindSinaActivity.class);
            intent.putExtra("key_loginsource", "3");
            startActivity(intent);
            MobclickAgent.onEvent(this, "event_disanfang_denglu", "QQ");

        } else if (v.equals(alipayLoginLayout)) {
            launchSinaBind();
            MobclickAgent.onEvent(this, "event_disanfang_denglu", "支付宝");

        } else if (v.equals(wechatLoginLayout)) {

            // WeChat opens no activity here; it sends an authorization request through wxApi.
            sendWeixinAuthRequest();
            MobclickAgent.onEvent(this, "event_disanfang_denglu", "微信");
        } else if (v.equals(protocolLink)) {

            Intent intent = new Intent();
            intent.setClass(RegisterAcitivity.this, CP365UseProAgreeActivity.class);
            startActivity(intent);
        } else if (v.equals(usernameLayout)) {
            // Tapping the row around a field focuses that field and opens the soft keyboard, as
            // the register-button shortcut does.
            usernameInput.setFocusable(true);
            usernameInput.setFocusableInTouchMode(true);
            usernameInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) usernameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(usernameInput, 0);
        } else if (v.equals(passwordLayout)) {
            passwordInput.setFocusable(true);
            passwordInput.setFocusableInTouchMode(true);
            passwordInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(passwordInput, 0);
        } else if (v.equals(confirmPasswordLayout)) {
            confirmPasswordInput.setFocusable(true);
            confirmPasswordInput.setFocusableInTouchMode(true);
            confirmPasswordInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) confirmPasswordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(confirmPasswordInput, 0);
        } else if (v.equals(ensurePsdImage)) {
            // updateConfirmState leaves this icon clickable only on a mismatch, and a tap clears
            // the confirmation so it can be retyped.
            confirmPasswordInput.setText("");
        } else if (v.equals(agreeCheckImage)) {
            if (protocolCheckImage.getVisibility() == View.VISIBLE) {
                protocolCheckImage.setVisibility(View.GONE);
            } else {
                protocolCheckImage.setVisibility(View.VISIBLE);
            }
        } else if (v.equals(otherLoginLayout)) {

            // Hides the entry row and opens a full-screen dialog with the other-login options; the
            // lookups on the dialog window come after setContentView so the ids resolve.
            otherLoginLayout.setVisibility(View.INVISIBLE);
            otherLoginDialog = new Dialog(this, R.style.login_noback_dialog);
            otherLoginDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
            otherLoginDialog.getWindow().setContentView(R.layout.xbp_otherlogin_layout);
            otherLoginDialog.show();
            otherLoginDialog.setCanceledOnTouchOutside(true);
            otherLoginDialog.setOnKeyListener(new RegisterBackKeyDismissListener(this));
            otherLoginDialog.getWindow().setWindowAnimations(R.style.xbp_dialog_anim);
            otherLoginContainer = (LinearLayout) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_ll);
            otherLoginOneLayout = (LinearLayout) otherLoginDialog.getWindow().findViewById(R.id.otherlogin_ll_one);
            otherLoginTwoLayout = (LinearLayout) otherLoginDialog.getWindow().findViewById(R.id.otherlogin_ll_two);
            // Delays of 600, 750 and 850 ms for messages 600, 900 and 1100.
            messageHandler.sendEmptyMessageDelayed(600, 600);
            messageHandler.sendEmptyMessageDelayed(900, 750);
            messageHandler.sendEmptyMessageDelayed(1100, 850);

            sinaLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_sina_tv);
            qqLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_qq_tv);
            wechatLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_wechat_tv);

            // WeChat is hidden only when the app is neither installed nor supports the API; if
            // either check passes, the entry stays.
            if (!isWeixinInstalled() && !isWeixinSupported()) {
                wechatLoginText.setVisibility(View.GONE);
            }

            alipayLoginText = (TextView) otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_zfb_tv);

            // The dialog entries use their own listener classes rather than this onClick.
            sinaLoginText.setOnClickListener(new BindSinaSourceOneListener(RegisterAcitivity.this));
            qqLoginText.setOnClickListener(new BindSinaSourceThreeListener(RegisterAcitivity.this));
            alipayLoginText.setOnClickListener(new ShowPanelClickListener(RegisterAcitivity.this));
            wechatLoginText.setOnClickListener(new RegisterClickListener(RegisterAcitivity.this));
            otherLoginContainer.setOnClickListener(new RegisterDismissClickListener(RegisterAcitivity.this));

        } else if (v.equals(usernameInput)) {
            // Tapping the username field closes any open suggestion popup.
            if (usernameTipPopup != null && usernameTipPopup.isShowing()) {
                usernameTipPopup.dismiss();
                usernameTipPopup = null;
            }
        } else if (v.equals(longName1Layout)) {
            // Suggestion slots get this listener only inside showUsernameSuggestions, so each of
            // these branches copies the slot text into the username field and dismisses
            // usernameTipPopup, expecting it to be set.
            usernameInput.setText(longName1Text.getText().toString());
            usernameTipPopup.dismiss();
            usernameTipPopup = null;
        } else if (v.equals(longName2Layout)) {
            usernameInput.setText(longName2Text.getText().toString());
            usernameTipPopup.dismiss();
            usernameTipPopup = null;
        } else if (v.equals(shortName1Layout)) {
            usernameInput.setText(shortName1Text.getText().toString());
            usernameTipPopup.dismiss();
            usernameTipPopup = null;
        } else if (v.equals(shortName2Layout)) {
            usernameInput.setText(shortName2Text.getText().toString());
            usernameTipPopup.dismiss();
            usernameTipPopup = null;
        } else if (v.equals(shortName3Layout)) {
            usernameInput.setText(shortName3Text.getText().toString());
            usernameTipPopup.dismiss();
            usernameTipPopup = null;
        } else if (v.equals(shortName4Layout)) {
            usernameInput.setText(shortName4Text.getText().toString());
            usernameTipPopup.dismiss();
            usernameTipPopup = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initWeixin comes first because initComponent calls isWeixinInstalled on wxApi;
        // setContentView must come before initComponent so findViewById finds the views.
        initWeixin();
        setContentView(R.layout.register);
        initComponent();

        umengEvent(ClickEventUtil.forActivity(this));
    }

    /**
     * Registered in initWeixin and unregistered in onDestroy; the null check there covers
     * onDestroy running before registration.
     */
    BroadcastReceiver weixinAuthReceiver;

    /**
     * Creates the WeChat API for Constants.APP_ID and registers a SmsCodeReceiver for the custom
     * action below; it stays registered until onDestroy.
     */
    private void initWeixin() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        weixinAuthReceiver = new SmsCodeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.o2o.customer.weixinauth.RECEIVER_ACTION");
        registerReceiver(weixinAuthReceiver, intentFilter);
    }

    /**
     * Same target as the Sina and QQ entries, with source "4"; onClick uses it for the Alipay
     * entry.
     */
    final void launchSinaBind() {
        Intent intent = new Intent();
        intent.setClass(this, BindSinaActivity.class);
        intent.putExtra("key_loginsource", "4");
        startActivity(intent);
    }

    /**
     * Builds a WeChat SendAuth request with user-info scope; the state value is shared with
     * LoginActivity through its wechatLoginState field.
     */
    final void sendWeixinAuthRequest() {
        com.tencent.mm.sdk.modelmsg.SendAuth.Req req = new com.tencent.mm.sdk.modelmsg.SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = LoginActivity.wechatLoginState;
        wxApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        if (weixinAuthReceiver != null)
        {
            unregisterReceiver(weixinAuthReceiver);
        }
        super.onDestroy();
    }

    /**
     * Must run after setContentView and initWeixin. It binds the views, sends their clicks to
     * onClick, attaches the shared inputWatcher to all three fields, and leaves the register
     * button disabled. inputWatcher is already set here, because field initializers run when the
     * activity is constructed, before onCreate.
     */
    public void initComponent() {

        sinaLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_bysina);
        qqLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_byqq);
        alipayLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_byalipay);
        usernameLayout = (RelativeLayout) findViewById(R.id.username_rel);
        passwordLayout = (RelativeLayout) findViewById(R.id.userpassword_rel);
        confirmPasswordLayout = (RelativeLayout) findViewById(R.id.ensurepwd_rel);
        wechatLoginLayout = (RelativeLayout) findViewById(R.id.relative_login_bywechat);
        if (!isWeixinInstalled() && !isWeixinSupported()) {
            wechatLoginLayout.setVisibility(View.GONE);
        }
        protocolLink = (TextView) findViewById(R.id.link_protocl);
        // The layout text is replaced by a label built from the app name resource.
        protocolLink.setText("同意《" + getString(R.string.app_name) + "用户服务协议》");
        topLayout = (LinearLayout) findViewById(R.id.linearLayout1);
        topLayout.setOnTouchListener(new DismissPopupTouchListener(this));
        registerUnderline = (TextView) findViewById(R.id.register_underline);

        protocolCheckImage = (ImageView) findViewById(R.id.xbp_register_register_img_protocal);

        agreeCheckImage = (ImageView) findViewById(R.id.shifoutongyi);
        otherLoginLayout = (LinearLayout) findViewById(R.id.xbp_login_logininclude_ll);
        otherLoginLayout.setOnClickListener(this);
        agreeCheckImage.setOnClickListener(this);
        usernameInput = (EditText) findViewById(R.id.edit_register_loginname);
        passwordInput = (EditText) findViewById(R.id.edit_register_loginpwd);
        confirmPasswordInput = (EditText) findViewById(R.id.edit_register_loginpwd2);

        ensurePsdImage = (ImageView) findViewById(R.id.xbp_register_ensure_psd);
        ensurePsdImage.setOnClickListener(this);
        registerButton = (Button) findViewById(R.id.btn_register);

        usernameInput.setOnClickListener(this);
        usernameInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        confirmPasswordInput.addTextChangedListener(inputWatcher);
        sinaLoginLayout.setOnClickListener(this);
        qqLoginLayout.setOnClickListener(this);
        alipayLoginLayout.setOnClickListener(this);
        usernameLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        confirmPasswordLayout.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        protocolLink.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        // Stays disabled until enableSubmitIfFilled or updateSubmitState turns it on.
        registerButton.setEnabled(false);
    }

    TextWatcher inputWatcher = new RegisterTextWatcher(this);

    boolean isWeixinInstalled() {
        return wxApi.isWXAppInstalled();
    }

    boolean isWeixinSupported() {
        return wxApi.isWXAppSupportAPI();
    }

    /**
     * This method only ever enables the button, once all three fields hold text; updateSubmitState
     * is the one that can disable it.
     */
    public void enableSubmitIfFilled() {
        if (usernameInput.getText().length() > 0
                && passwordInput.getText().length() > 0
                && confirmPasswordInput.getText().length() > 0) {
            registerButton.setEnabled(true);
        }
    }

    /**
     * Drives the icon beside the confirmation field. The icon is hidden while the confirmation is
     * empty. Otherwise it shows the ok icon with black text when the confirmation equals the
     * password, or a clickable warn icon with red text when it does not. Example: password
     * "abc_123" and confirmation "abc_12" give red text and the warn icon.
     */
    public void updateConfirmState() {
        if (confirmPasswordInput.getText().length() <= 0) {
            ensurePsdImage.setVisibility(View.GONE);
        } else {
            ensurePsdImage.setVisibility(View.VISIBLE);
            ensurePsdImage.setImageResource(R.drawable.xbp_register_register_warn);
            if (passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                confirmPasswordInput.setTextColor(Color.BLACK);
                ensurePsdImage.setImageResource(R.drawable.xbp_register_register_ok);
                ensurePsdImage.setClickable(false);
            } else {
                confirmPasswordInput.setTextColor(Color.RED);
                ensurePsdImage.setImageResource(R.drawable.xbp_register_register_warn);
                ensurePsdImage.setClickable(true);
            }
        }
    }

    /**
     * Disables the button only when all three fields are empty. A single filled field, such as a
     * username alone, enables it, and the register click then moves focus to the first empty
     * field.
     */
    final void updateSubmitState() {
        if (StringUtils.isEmpty(usernameInput.getText()) && StringUtils.isEmpty(passwordInput.getText()) && StringUtils.isEmpty(confirmPasswordInput.getText())) {
            registerButton.setEnabled(false);
        } else {
            registerButton.setEnabled(true);
        }
    }

    /**
     * Plain case-sensitive equals; usernameText must not be null.
     */
    public boolean isSameText(String usernameText, String passwordText) {
        if (usernameText.equals(passwordText))
            return true;
        else
            return false;
    }

    // 校验输入信息是否合法，是否一致
    private boolean validateInputs() {

        // Returns true only when every check passes. The checks run in this order and stop at the
        // first failure: all fields filled, agreement flag, confirmation match, username byte
        // length, username characters, username differing from password, password strength. Every
        // failure except the agreement check shows warnPopup under the toolbar; the agreement
        // check shows a toast instead.
        boolean valid = false;

        // As long as an earlier warning popup is still referenced, every call returns false
        // without checking or showing anything new.
        if (warnPopup != null) {
            return false;
        }
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            if (protocolCheckImage.getVisibility() == View.GONE) {
                showToast("请同意使用协议");
            } else if (!password.equals(confirmPassword)) {
                showWarning(R.string.inputdifferent);
                warnPopup.showAsDropDown(getToolbar(), 0, 0);

            } else {
                try {
                    // Length is counted in GB2312 bytes and must be 4 to 20 inclusive; a Chinese
                    // character takes two bytes, so "用户" is 4 bytes and passes while "abc" is 3
                    // and fails.
                    int usernameLength = username.getBytes("gb2312").length;
                    if (usernameLength > 20 || usernameLength < 4) {
                        showWarning(R.string.usrename_length_limit);
                        warnPopup.showAsDropDown(getToolbar(), 0, 0);
                        return valid;
                    }
                } catch (Exception e) {
                }
                // If the encoding is unavailable, the length check is skipped and validation goes
                // on. An all-digit username such as "12345" is rejected even when its length is
                // valid.
                if (username.matches("[0-9]+")) {
                    showWarning(R.string.username_number_limit);
                    warnPopup.showAsDropDown(getToolbar(), 0, 0);
                } else if (!username.matches("[a-zA-Z0-9\u4e00-\u9fff]+")) {
                    showWarning(R.string.username_char_limit);
                    warnPopup.showAsDropDown(getToolbar(), 0, 0);
                } else if (isSameText(username, password)) {
                    showWarning(R.string.password_same_username);
                    warnPopup.showAsDropDown(getToolbar(), 0, 0);
                } else {
                    // checkPasswordStrength returns 0 on success; any other value is a message
                    // resource id shown as the warning.
                    int errorId = checkPasswordStrength(password);
                    if (errorId == 0) {
                        valid = true;
                    } else {
                        showWarning(errorId);
                        warnPopup.showAsDropDown(getToolbar(), 0, 0);
                    }
                }

            }

        } else {
            showWarning(R.string.fullinfo);
            warnPopup.showAsDropDown(getToolbar(), 0, 0);
        }

        return valid;
    }

    //检查用户名是否可用
    final void checkUsernameAvailable(final String username) {
        // Sends the name to checkUserName on a new thread and delivers the result to
        // LoginSuccessSubscriber or RegisterErrorSubscriber on the main thread.
        dataManager
                .checkUserName(username)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessSubscriber(this), new RegisterErrorSubscriber(this));
    }

    /**
     * Builds a full-width popup holding the message for the given id but does not show it; each
     * caller then shows it under the toolbar. An older popup reference is dropped without dismiss,
     * and message 0 is posted to messageHandler after 1000 ms.
     */
    public void showWarning(int id) {
        if (warnPopup != null) {
            warnPopup = null;
        }
        View contentView = getLayoutInflater().inflate(R.layout.xbp_register_warn_layout, null);
        TextView warnTv = (TextView) contentView.findViewById(R.id.xbp_register_warn_tv);
        warnTv.setText(getString(id).toString());
        warnPopup = new PopupWindow(contentView,
                RadioGroup.LayoutParams.FILL_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        warnPopup.setAnimationStyle(R.style.xbp_pop_anim);
        messageHandler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * Builds the suggestion popup, as wide as registerUnderline, without showing it. A username
     * longer than 8 GB2312 bytes uses the long section with two slots; otherwise the short section
     * with four slots is used. Tips beyond the slot count are ignored, and only filled slots get
     * this activity as click listener. Example: "abcdefghi" is 9 bytes, so three tips fill the two
     * long slots. tips must hold at least one entry, since every branch reads tips[0].
     */
    public void showUsernameSuggestions(EditText editText, String[] tips) {
        if (usernameTipPopup != null) {
            usernameTipPopup = null;
        }
        View contentView = getLayoutInflater().inflate(R.layout.registeusename_reoptional, null, false);
        usernameTipPopup = new PopupWindow(contentView,
                registerUnderline.getWidth(),
                RadioGroup.LayoutParams.WRAP_CONTENT);
        usernameTipPopup.setOutsideTouchable(true);
        longNameTipLayout = (LinearLayout) contentView.findViewById(R.id.whenusernameislong);
        longName1Layout = (LinearLayout) contentView.findViewById(R.id.regist_namelong1);
        longName1Text = (TextView) contentView.findViewById(R.id.regist_namelong1tv1);
        longName2Layout = (LinearLayout) contentView.findViewById(R.id.regist_namelong2);
        longName2Text = (TextView) contentView.findViewById(R.id.regist_namelong2tv2);

        shortNameTipLayout = (LinearLayout) contentView.findViewById(R.id.whenusernameisshort);
        shortName1Layout = (LinearLayout) contentView.findViewById(R.id.regist_nameshort1);
        shortName2Layout = (LinearLayout) contentView.findViewById(R.id.regist_nameshort2);
        shortName3Layout = (LinearLayout) contentView.findViewById(R.id.regist_nameshort3);
        shortName4Layout = (LinearLayout) contentView.findViewById(R.id.regist_nameshort4);
        shortName1Text = (TextView) contentView.findViewById(R.id.regist_nameshort1tv1);
        shortName2Text = (TextView) contentView.findViewById(R.id.regist_nameshort1tv2);
        shortName3Text = (TextView) contentView.findViewById(R.id.regist_nameshort1tv3);
        shortName4Text = (TextView) contentView.findViewById(R.id.regist_nameshort1tv4);
        int usernameLength = 0;
        try {
            usernameLength = editText.getText().toString().getBytes("gb2312").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If GB2312 is unavailable the length stays 0, so the short section is used.
        if (usernameLength > 8) {
            longNameTipLayout.setVisibility(View.VISIBLE);
            shortNameTipLayout.setVisibility(View.GONE);
            if (tips.length == 1) {
                longName1Text.setText(tips[0]);
                longName1Layout.setOnClickListener(this);
            } else if (tips.length == 2) {
                longName1Text.setText(tips[0]);
                longName2Text.setText(tips[1]);
                longName1Layout.setOnClickListener(this);
                longName2Layout.setOnClickListener(this);
            } else {
                longName1Text.setText(tips[0]);
                longName2Text.setText(tips[1]);
                longName1Layout.setOnClickListener(this);
                longName2Layout.setOnClickListener(this);
            }

        } else {
            longNameTipLayout.setVisibility(View.GONE);
            shortNameTipLayout.setVisibility(View.VISIBLE);

            if (tips.length == 1) {
                shortName1Text.setText(tips[0]);
                shortName1Layout.setOnClickListener(this);
            } else if (tips.length == 2) {
                shortName1Text.setText(tips[0]);
                shortName2Text.setText(tips[1]);
                shortName1Layout.setOnClickListener(this);
                shortName2Layout.setOnClickListener(this);
            } else if (tips.length == 3) {
                shortName1Text.setText(tips[0]);
                shortName2Text.setText(tips[1]);
                shortName3Text.setText(tips[2]);
                shortName1Layout.setOnClickListener(this);
                shortName2Layout.setOnClickListener(this);
                shortName3Layout.setOnClickListener(this);
            } else if (tips.length == 4) {
                shortName1Text.setText(tips[0]);
                shortName2Text.setText(tips[1]);
                shortName3Text.setText(tips[2]);
                shortName4Text.setText(tips[3]);
                shortName1Layout.setOnClickListener(this);
                shortName2Layout.setOnClickListener(this);
                shortName3Layout.setOnClickListener(this);
                shortName4Layout.setOnClickListener(this);
            } else {
                shortName1Text.setText(tips[0]);
                shortName2Text.setText(tips[1]);
                shortName3Text.setText(tips[2]);
                shortName4Text.setText(tips[3]);
                shortName1Layout.setOnClickListener(this);
                shortName2Layout.setOnClickListener(this);
                shortName3Layout.setOnClickListener(this);
                shortName4Layout.setOnClickListener(this);
            }

        }
        usernameTipPopup.setAnimationStyle(R.style.xbp_pop_anim);
    }

    /**
     * Shows the loading dialog, then calls ssoLogin with the third-party id, token and name.
     * RegisterSsoLoginCallback also receives sinaId.
     */
    public void login(String sinaId, String accessToken, String userName) {
        showLoadingDialog("正在登录");

        // The io-thread call reports to RegisterSsoLoginCallback or SsoLoginErrorSubscriber on the
        // main thread.
        dataManager
                .ssoLogin(sinaId, accessToken, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSsoLoginCallback(this, sinaId), new SsoLoginErrorSubscriber(this, this));
    }

}
