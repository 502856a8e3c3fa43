/*
 * Activity screen where the signed-in user reviews and completes identity details (real name, ID
 * number, mobile) and verifies the mobile with an SMS code plus an image code. initView reads the
 * page mode, entry source and user map from the intent extras, then shows or hides rows for that
 * mode. onCreate sends request 1534, whose response stores the bound ID card that validateInput
 * checks against. Every click goes through onClick, which first copies the edit fields into the
 * cached trueName/idNumber fields, then validates for the mode and opens confirmInfo.
 * ResponseSuccess handles the 1578 submit result. The activity is also the Runnable for the
 * 60-second get-code countdown, posting ticks to countdownHandler.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.protocol.message.PlainPacketA;
import com.sylevo.protocol.message.Text6Packet;
import com.sylevo.caibo.model.BetListResponse;
import com.sylevo.protocol.model.ResultResponse;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

/**
 * 我的身份信息
 */
public class MyIdentityInfoActivity extends BaseActivity implements
        View.OnClickListener, View.OnFocusChangeListener, Runnable {

    /**
     * Page modes read from EXTRA_STATUS into pageMode. They choose which rows initView shows, what
     * onClick validates and which fields confirmInfo lists. TYPE_PHONE and TYPE_REWARD share
     * handling, except that TYPE_REWARD also hides the service phone row and shows the
     * verification layouts.
     */
    public static int TYPE_PHONE = 1; // 手机认证
    public static int TYPE_VERIFIED = 2; // 身份认证
    public static int TYPE_COMPLETE = 3; // 完善领奖资料
    public static int TYPE_REWARD = 4; // 手机认证，显示验证提示模块

    /**
     * Bundle keys. EXTRA_STATUS holds the page mode and EXTRA_USER_MAP a serializable map with
     * "mobile", "true_name" and "user_id_card" entries. EXTRA_FROM_TYPE holds the entry source
     * byte. createIntent does not put EXTRA_VERSION, so version reads as 0 for intents built
     * there.
     */
    public static String EXTRA_STATUS = "statues";
    public static String EXTRA_USER_MAP = "mobile";
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_FROM_TYPE = "fromtype";
    public static String EXTRA_VERSION = "verson";

    // 注册完成，添加验证模块
    Button submitButton, laterVerifyButton, verifyOkButton;
    /**
     * Post-registration verification views; initView makes verifyCodeLayout and alarmLayout
     * visible only in TYPE_REWARD mode.
     */
    LinearLayout verifyCodeLayout, alarmLayout;
    TextView alarmText;
    RelativeLayout callPhoneLayout;
    Button okButton;
    /**
     * dialog2 holds the age dialog built by showAgeDialog; okButton and callPhoneLayout are views
     * inside it and are handled in onClick.
     */
    AlertDialog dialog2;

    /**
     * fromType values 50 and 51 change back navigation in initView and onKeyDown; other values use
     * the default behaviour.
     */
    int pageMode;
    byte fromType;
    int version;
    String bonusTip;

    private TextView bonusTextView; // 彩金提示

    /**
     * 服务器返回的身份证号，提交前用来校验是否成年
     */
    String boundIdCard;

    TextView usernameText; // 用户名
    EditText trueNameEdit; // 真实姓名编辑
    EditText idNumberEdit; // 身份证号编辑
    EditText phoneEdit; // 手机号码
    EditText verifyCodeEdit; // 手机验证码
    EditText serverCodeEdit; // 服务器验证码
    EditText promoterIdEdit; // 推广人id
    Button getCodeButton; // 获取验证码
    ImageView serverCodeImage; // 服务器验证码图片

    RelativeLayout verifyCodeRow; // 验证码框容器
    RelativeLayout servicePhoneRow; // 拨打客服电话容器
    RelativeLayout promoterRow; // 推广人容器
    RelativeLayout serverCodeRow; // 服务器验证码容器

    /**
     * Set in onDestroy; the countdown loop in run checks it, so the background thread stops once
     * the activity is gone.
     */
    private boolean destroyed = false;

    /** 倒计时线程 */
    Thread countdownThread = null;
    /** 是否取消获取验证码按钮的倒计时 */
    boolean countdownCancelled = false;

    /**
     * Cached inputs. initView seeds them from the intent map, and every onClick refreshes them
     * from the edit fields. validateInput, markAuthenticated and sendRegisterInfo read these
     * fields rather than the views.
     */
    private String trueName = ""; // 真实姓名
    private String idNumber = ""; // 身份证号
    private String mobile = ""; // 手机号码
    private String promoterId = ""; // 推广人ID

    String nickName = "";

    String tempText = "";

    /** 是否已经提交资料 */
    boolean submitted = false;

    /** 图片验证码 */
    Handler infoHandler = new IdentityImageHandler(MyIdentityInfoActivity.this);
    /**
     * serverCodeTask runs on a fresh thread each time startServerCodeTask is called. That happens
     * on entering phone or reward mode and on each tap of serverCodeImage.
     */
    Runnable serverCodeTask = new VerifyCodeFetcher(MyIdentityInfoActivity.this);

    /** 客服电话 */
    String servicePhone = "4005550100";

    /**
     * Receives countdown messages from run: what holds the remaining seconds, or -1000 once the
     * count has ended.
     */
    Handler countdownHandler = new IdentityInfoHandler(MyIdentityInfoActivity.this);

    /**
     * 提交请求回调
     */
    public MessageHandler infoCallback = new InfoCallback(MyIdentityInfoActivity.this);

    /** 获取验证码请求回调 */
    private MessageHandler verifyCodeCallback = new VerifyCodeCallback(MyIdentityInfoActivity.this);

    /**
     * Attached to the name, ID and phone fields in initView.
     */
    TextWatcher inputWatcher = new InputWatcher(MyIdentityInfoActivity.this);

    /**
     * status becomes pageMode, mobile becomes the user map whose three keys initView reads, and
     * fromType selects back navigation. Example: createIntent(ctx, TYPE_COMPLETE, map, (byte) 51)
     * opens the prize-info completion page. There, Back finishes the page and opens the index
     * first only if submitted is set.
     */
    public static Intent createIntent(Context from, int status, Hashtable mobile, byte fromType) {
        Intent intent = new Intent(from, MyIdentityInfoActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_STATUS, status);
        extras.putSerializable(EXTRA_USER_MAP, mobile);
        extras.putByte(EXTRA_FROM_TYPE, fromType);
        intent.putExtras(extras);
        return intent;

    }

    /**
     * -1000 re-enables the button and phone field and restores the plain label. Any other value,
     * e.g. 42, shows "获取验证码(42)", unless countdownCancelled is set, in which case the label is
     * left unchanged.
     */
    void updateCountdown(int code) {
        if (code == -1000) {
            getCodeButton.setEnabled(true);
            getCodeButton.setText("获取验证码");
            phoneEdit.setEnabled(true);
        } else if (!countdownCancelled) {
            getCodeButton.setText("获取验证码(" + code + ")");
        }
    }

    /**
     * 显示注册结果以及按照要求是否要返回首页
     *
     * @param retCode 操作返回码
     * @param message 返回的注册信息
     * @param toHome 是否需要跳转到首页
     */
    void showResultDialog(int retCode, final String message, final boolean toHome,
            final String title) {
        // A null title falls back to "资料已完善". toHome and retCode are passed to
        // ResultDialogListener, which handles the OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentityInfoActivity.this);
        if (title == null) {
            builder.setTitle("资料已完善");
        } else {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton("确定", new ResultDialogListener(MyIdentityInfoActivity.this, toHome, retCode));
        builder.show();
    }

    /**
     * 显示彩金提示
     *
     * @param Bonus 赠送金额
     */
    void showBonusTip(String Bonus) {
        // Example: Bonus "10" sets bonusTip to "中验证,验证后可获取10元彩金。" and shows it in bonusTextView.
        bonusTip ="中验证,验证后可获取" + Bonus + "元彩金。";
        bonusTextView.setText(bonusTip);
    }

    /**
     * 显示提示框
     *
     * @param message 提示内容
     * @param title 标题
     */
    private void showMessageDialog3(String message, String title) {
        // Plain dialog whose OK button only closes it; used for every validation error.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentityInfoActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * 初始化页面视图
     *
     */
    private void initView() {
        // getExtras() must be non-null here; createIntent always attaches a bundle.
        pageMode = getIntent().getExtras().getInt(EXTRA_STATUS);
        fromType = getIntent().getExtras().getByte(EXTRA_FROM_TYPE);
        version = getIntent().getExtras().getInt(EXTRA_VERSION);

        if (pageMode == TYPE_COMPLETE) {
            setTitle("完善领奖资料");
        } else {
            setTitle("我的身份信息");
        }
        // The title right button gets empty text and starts disabled.
        setTitleRightButton("", MyIdentityInfoActivity.this);
        setRightButtonEnable(false);
        // For fromType 50 the back image button uses the inherited titleRightClickListener; for
        // every other source it uses imageClickListener.
        if (fromType == 50) {
            setTitleLeftImageButton(R.drawable.title_btn_back,
                    MyIdentityInfoActivity.this.titleRightClickListener);
        } else {
            setTitleLeftImageButton(R.drawable.title_btn_back,
                    MyIdentityInfoActivity.this.imageClickListener);
        }
        // Requires a current account. nickName is also sent with the SMS-code and verify requests
        // in onClick.
        nickName = CaiboApp.getInstance().getCurrentAccount().nickName;
        servicePhoneRow = (RelativeLayout) findViewById(R.id.rellayout_aboutus_servicephone);
        usernameText = (TextView) MyIdentityInfoActivity.this
                .findViewById(R.id.tv_identity_username);
        trueNameEdit = (EditText) MyIdentityInfoActivity.this.findViewById(R.id.edit_truename);
        idNumberEdit = (EditText) MyIdentityInfoActivity.this.findViewById(R.id.edit_identityid);
        phoneEdit = (EditText) MyIdentityInfoActivity.this.findViewById(R.id.edit_identityphonenum);
        promoterIdEdit = (EditText) MyIdentityInfoActivity.this.findViewById(R.id.edit_tuiguangid);
        getCodeButton = (Button) MyIdentityInfoActivity.this.findViewById(R.id.btn_getyanzhengma);
        verifyCodeEdit = (EditText) MyIdentityInfoActivity.this
                .findViewById(R.id.edit_yanzhengma);
        serverCodeEdit = (EditText) MyIdentityInfoActivity.this
                .findViewById(R.id.edit_yanzhengma_server);
        serverCodeImage = (ImageView) MyIdentityInfoActivity.this
                .findViewById(R.id.img_getyanzhengma_server);
        serverCodeImage.setOnClickListener(MyIdentityInfoActivity.this);
        // Focus listeners are registered, but onFocusChange takes no action for any field.
        trueNameEdit.setOnFocusChangeListener(this);
        idNumberEdit.setOnFocusChangeListener(this);
        phoneEdit.setOnFocusChangeListener(this);
        this.trueNameEdit.addTextChangedListener(this.inputWatcher);
        this.idNumberEdit.addTextChangedListener(this.inputWatcher);
        this.phoneEdit.addTextChangedListener(this.inputWatcher);

        promoterRow = (RelativeLayout) MyIdentityInfoActivity.this
                .findViewById(R.id.tuiguangren_rela);
        verifyCodeRow = (RelativeLayout) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentityinfo_rela_code);
        serverCodeRow = (RelativeLayout) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentityinfo_rela_code_server);

        // 以下是注册完成添加的验证模块
        submitButton = (Button) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentity_btn_afterregister);
        laterVerifyButton = (Button) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentity_btn_afterregister_temporayverify);
        verifyOkButton = (Button) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentity_btn_afterregister_verifyok);
        verifyCodeLayout = (LinearLayout) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentity_lin_afterrigister_verifycode);
        alarmLayout = (LinearLayout) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentity_lin_afterrigister_alarm);
        bonusTextView = (TextView) MyIdentityInfoActivity.this
                .findViewById(R.id.myinfo_caijin);
        alarmText = (TextView) MyIdentityInfoActivity.this
                .findViewById(R.id.myidentity_tv_alarm);

        this.getCodeButton.setOnClickListener(this);
        this.servicePhoneRow.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.laterVerifyButton.setOnClickListener(this);
        this.verifyOkButton.setOnClickListener(this);

        // The user map is optional. When present, all three entries must be non-null, since
        // toString is called on each.
        Map map = null;
        Serializable serializable = getIntent().getExtras().getSerializable(EXTRA_USER_MAP);
        if (serializable != null)
            map = (Map) serializable;
        if (map != null) {
            mobile = StringUtils.safeString(map.get("mobile").toString());
            trueName = StringUtils.safeString(map.get("true_name").toString());
            idNumber = StringUtils.safeString(map.get("user_id_card").toString());
        }

        this.usernameText.setText(nickName);
        this.phoneEdit.setText(StringUtils.safeString(mobile));
        this.trueNameEdit.setText(StringUtils.safeString(trueName));
        this.idNumberEdit.setText(StringUtils.safeString(idNumber));
        // Mode-specific layout. TYPE_VERIFIED locks the phone, hides both code rows and shows the
        // submit button. TYPE_PHONE/TYPE_REWARD make name and ID read-only and masked, retitle the
        // page and fetch an image code at once. TYPE_COMPLETE keeps only the submit path and hides
        // the right button.
        if (pageMode == TYPE_VERIFIED) {
            this.verifyCodeEdit.setEnabled(false);
            this.getCodeButton.setEnabled(false);
            this.phoneEdit.setText(mobile);
            this.phoneEdit.setEnabled(false);
            this.verifyCodeRow.setVisibility(View.GONE);
            this.serverCodeRow.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.VISIBLE);
        } else if (pageMode == TYPE_PHONE || pageMode == TYPE_REWARD) { // 手机认证
            setTitle("完善领奖资料");
            this.trueNameEdit.setEnabled(false);
            this.idNumberEdit.setEnabled(false);
            // Only the displayed text is masked. trueName and idNumber keep the map values until
            // the next onClick reloads them from these fields.
            this.trueNameEdit.setText(StringUtils.mask(trueName, 0, 0));
            this.idNumberEdit.setText(StringUtils.mask(idNumber, 2, 3));
            startServerCodeTask();
            if (pageMode == TYPE_REWARD) {
                this.servicePhoneRow.setVisibility(View.GONE);
                this.alarmLayout.setVisibility(View.VISIBLE);
                this.verifyCodeLayout.setVisibility(View.VISIBLE);
                this.alarmText.setVisibility(View.GONE);
                this.phoneEdit.setText(mobile);
            }
        } else if (pageMode == TYPE_COMPLETE) {
            this.submitButton.setVisibility(View.VISIBLE);
            this.verifyCodeRow.setVisibility(View.GONE);
            this.serverCodeRow.setVisibility(View.GONE);
            this.servicePhoneRow.setVisibility(View.GONE);
            setRighttButtonVisiable(false);
        }

        // The promoter row appears only when isDixintongRegister is true and the account lacks a
        // bound mobile or authentication. Its visibility later decides the last argument of the
        // 1578 request.
        if (isDixintongRegister()) {
            boolean notBoundMobile = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
            boolean notAuthenticated = !CaiboApp.getInstance().getCurrentAccount().isAuthentication();
            if (notBoundMobile || notAuthenticated)
                this.promoterRow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 验证用户输入是否合法
     *
     * @return boolean 输入合法返回true，输入不合法返回false
     */
    private boolean validateInput() {
        // Name must be 2 to 10 chars, all accepted by isChineseChar, and the ID must pass
        // isIdCard. If response 1534 supplied boundIdCard, checkIdCard must also accept it.
        // Example: "张三" with a valid ID and empty boundIdCard returns true; "Tom" fails on the
        // first char.
        if (trueName.length() >= 2 && trueName.length() <= 10) {
            if (trueName.length() >= 2 && trueName.length() <= 10) {
                for (int i = 0; i < trueName.length(); i++) {
                    char c = trueName.charAt(i);
                    if (!DateFormatter.isChineseChar(c)) {
                        showMessageDialog3("真实姓名不合法，请输入2-10个汉字",
                                "修改信息失败");
                        return false;
                    }
                }
            }
            if (StringUtils.isIdCard(idNumber)) {
                if (StringUtils.isEmpty(boundIdCard) || StringUtils.checkIdCard(boundIdCard, idNumber)) {
                    return true;
                } else {
                    // No return here: execution falls to the final return false, with the age
                    // dialog shown in place of a message dialog.
                    showAgeDialog();
                }
            } else {
                showMessageDialog3("身份证号格式不合法",
                        "修改信息失败");
                return false;
            }
        } else {
            showMessageDialog3("真实姓名不合法，请输入2-10个汉字",
                    "修改信息失败");
        }
        return false;
    }

    /**
     * 拨打客服电话
     *
     */
    private void callServicePhone() {
        // CallPhoneClickListener handles the chosen item index. The builder uses appContext rather
        // than the activity.
        String[] items = { "400-555-0100", "取消" };
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle("是否要拨打Example客服电话：");
        builder.setItems(items, new CallPhoneClickListener(MyIdentityInfoActivity.this));
        builder.show();
    }

    /**
     * 启动倒计时线程
     *
     */
    private void startCountdown() {
        // Locks the button and phone field while counting. updateCountdown unlocks both when run
        // posts -1000.
        this.getCodeButton.setEnabled(false);
        this.phoneEdit.setEnabled(false);
        this.countdownThread = new Thread(MyIdentityInfoActivity.this);
        this.countdownThread.start();
    }

    /**
     * 确认用户输入正确
     *
     */
    void confirmInfo() {
        // Fields are listed per mode: COMPLETE shows name, ID and phone; VERIFIED shows name and
        // ID; PHONE/REWARD show phone only. Values come from the views, so masked text appears
        // masked. ConfirmListener handles OK.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentityInfoActivity.this);
        builder.setTitle("请确认以下信息");
        StringBuffer sbf = new StringBuffer();
        sbf.append("用户名：" + StringUtils.safeString(usernameText.getText().toString()));
        if (pageMode == TYPE_COMPLETE) {
            sbf.append("\n真实姓名：" + StringUtils.safeString(trueNameEdit.getText().toString()));
            sbf.append("\n身份证号码：" + StringUtils.safeString(idNumberEdit.getText().toString()));
            sbf.append("\n手机号码：" + StringUtils.safeString(phoneEdit.getText().toString()));
        } else if (pageMode == TYPE_VERIFIED) {
            sbf.append("\n真实姓名：" + StringUtils.safeString(trueNameEdit.getText().toString()));
            sbf.append("\n身份证号码：" + StringUtils.safeString(idNumberEdit.getText().toString()));
        } else if (pageMode == TYPE_PHONE || pageMode == TYPE_REWARD) {
            sbf.append("\n手机号码：" + StringUtils.safeString(phoneEdit.getText().toString()));
        }
        builder.setMessage(sbf.toString());
        builder.setPositiveButton("确定", new ConfirmListener(MyIdentityInfoActivity.this));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 提交用户输入信息，修改用户个人资料
     *
     */
    final void submitInfo() {
        // promoterId is read only when isDixintongRegister is true; otherwise it keeps its
        // previous value, initially "".
        if (isDixintongRegister()) {
            this.promoterId = this.promoterIdEdit.getText().toString();
        }

        Account account = CaiboApp.getInstance().getCurrentAccount();

        showDialog(MyIdentityInfoActivity.this, "正在提交，请稍候...");


        String notify = getClassName();
        // Request 1578 carries the lowercased ID, user id, name, phone, device id and a tag. The
        // tag is "72", or "72@" + promoterId when the promoter row is visible (e.g. "72@1234").
        // ResponseSuccess handles the result; NeedResend resends the stored bean.
        Text6Packet request = PacketFactory
                .buildPacket1578(getHandler(), getClientInfo(), StringUtils
                                .safeString(this.idNumberEdit.getText().toString().toLowerCase()),
                        account.userId, StringUtils.safeString(this.trueNameEdit.getText().toString()),
                        StringUtils.safeString(this.phoneEdit.getText().toString()),
                        DateFormatter.getDeviceId(this),
                this.promoterRow.getVisibility() == View.VISIBLE ? "72@" + this.promoterId : "72");

        requestSender.send(notify, request);
    }

    /**
     * 跳转到首页并结束当前页面
     *
     */
    final void openIndexAndFinish() {
        Account account = CaiboApp.getInstance().getCurrentAccount();

        Intent intent = IndexActivity.createUserIntent(MyIdentityInfoActivity.this,
                account.userName, account.mid_image, account.nickName);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到首页
     *
     */
    private void openIndex() {
        // Unlike openIndexAndFinish, this leaves the activity open; onKeyDown and the later-verify
        // click decide whether to finish.
        Account account = CaiboApp.getInstance().getCurrentAccount();

        Intent intent = IndexActivity.createUserIntent(this, account.userName, account.mid_image, account.nickName);
        startActivity(intent);
    }

    /**
     * 更新本地账户的认证信息
     *
     */
    final void markAuthenticated() {
        // Writes "key,value" strings: authentication 0, plus true_name and id_number from the
        // cached fields last refreshed by onClick. Nothing is written when appContext is null.
        if (appContext != null) {
            CaiboApp.getInstance().updateAccount(new String[]{"authentication" + "," + 0, "true_name" + ","
                    + trueName, "id_number" + "," + idNumber});
        }
    }

    @Override
    public void NeedResend(int notifyId, Message msg) {
        // Only request 1578 is resent, using the stored RequestBean cast to Text6Packet. A missing
        // bean or any other id is ignored.
        RequestBean req = getRequestBean(notifyId);
        if (req == null)
            return;
        else {
            if (notifyId == 1578) {
                String notify = getClassName();
                requestSender.send(notify, (Text6Packet) req);
            }
        }
    }

    @Override
    public void ResponseError(int notifyId, Message msg, boolean netError) {}

    @Override
    public void ResponseSuccess(int notifyId, Message msg) {
        // For 1578, code "1" updates the local account and then shows "资料已完善". Other codes show
        // the server message under "提示", but only if it is non-null. msg.arg2 is passed as retCode
        // and toHome is false.
        if (notifyId == 1578) {
            ResultResponse result = (ResultResponse) msg.obj;
            if (result.getCode().equals("1")) {
                markAuthenticated();
                showResultDialog(msg.arg2, result.getMessage(), false, "资料已完善");
            } else if (result.getMessage() != null) {
                showResultDialog(msg.arg2, result.getMessage(), false, "提示");
            }
        } else if (notifyId == 1534) {
            // Until 1534 answers, boundIdCard stays null and validateInput skips the ID match.
            BetListResponse response = (BetListResponse) msg.obj;
            boundIdCard = response.idCard;

        }
    }

    /**
     * 开启服务器验证码任务
     *
     */
    public void startServerCodeTask() {
        try {
            // Each call starts a new thread, so repeated taps on the image run separate fetches.
            Thread thread = new Thread(serverCodeTask);
            thread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示年龄过小的弹出框
     *
     */
    public void showAgeDialog() {
        // The dialog must be shown before its window content is replaced and its views looked up.
        // Both inner views route to onClick: OK dismisses it, and the phone row dismisses it and
        // opens callServicePhone.
        this.dialog2 = new AlertDialog.Builder(this).show();
        this.dialog2.getWindow().setContentView(R.layout.eighteenyear_dialog);
        this.dialog2.setCanceledOnTouchOutside(false);
        this.okButton = (Button) this.dialog2.getWindow().findViewById(R.id.ok_btn);
        this.callPhoneLayout = (RelativeLayout) this.dialog2.getWindow()
                .findViewById(R.id.callphone_rel);
        this.okButton.setOnClickListener(this);
        this.callPhoneLayout.setOnClickListener(this);
    }

    /**
     * 发送用户身份信息
     *
     */
    public void sendRegisterInfo() {
        // Sends the cached idNumber and trueName with the live phone text; the reply goes to
        // infoCallback.
        RequestSender.getInstance().sendTextQuadListener(this.idNumber, this.getUserID(),this.trueName,StringUtils.safeString(this.phoneEdit.getText().toString()), infoCallback);
    }

    @Override
    public void onClick(View v) {
        // Every click first refreshes the cached inputs. The ID is lowercased, so a trailing "X"
        // becomes "x", matching what submitInfo sends.
        this.trueName = StringUtils.safeString(this.trueNameEdit.getText().toString());
        this.idNumber = StringUtils.safeString(this.idNumberEdit.getText().toString().toLowerCase());
        String phoneNum = StringUtils.safeString(this.phoneEdit.getText().toString());
        String verifyCode = StringUtils.safeString(this.verifyCodeEdit.getText().toString());
        String serverCode = StringUtils.safeString(this.serverCodeEdit.getText().toString());
        // 确定提交
        if (v.equals(this.getRightButton())) {
            if (pageMode == TYPE_VERIFIED) {
                // 修改真实姓名和身份证号
                if (!this.validateInput()) {
                    return;
                }
            } else if (pageMode == TYPE_PHONE || pageMode == TYPE_REWARD) {
                // 认证手机
                if (!StringUtils.isMobile(phoneNum)) {
                    showMessageDialog3("手机号码格式不合法",
                            "修改信息失败");
                    return;
                } else if (!StringUtils.isMobile(phoneNum) || verifyCode.length() != 6
                        || serverCode.length() != 4) {
                    showMessageDialog3("请输入正确的验证码格式",
                            "修改信息失败");
                    return;
                }
            }
            confirmInfo();
        } else if (v.equals(this.getLeftButton())) {
            this.finish();
        } else if (v.equals(this.getCodeButton)) {
            // 如果是请求验证码
            if (!StringUtils.isMobile(phoneNum)) {
                showMessageDialog3("手机号码格式不合法",
                        "修改信息失败");
            } else {
                // The countdown starts as soon as the request is sent, without waiting for
                // verifyCodeCallback.
                RequestSender.getInstance().sendTextPairListener(phoneNum, this.nickName,
                        this.verifyCodeCallback);
                startCountdown();
                MobclickAgent.onEvent(appContext, "event_wanshanxinxi_huoquyanzhengma");
            }
        } else if (v.equals(this.servicePhoneRow)) {
            // 客服电话
            DateFormatter.dialServicePhone(this);
        } else if (v.equals(this.submitButton)) {
            // 注册后提交
            if (this.validateInput()) {
                if (!StringUtils.isMobile(phoneNum)) {
                    showMessageDialog3("手机号码格式不合法", "提示");
                } else {
                    confirmInfo();
                    MobclickAgent.onEvent(appContext, "event_wanshanxinxi_wancheng");
                    this.submitted = true;
                }
            }
        } else if (v.equals(this.laterVerifyButton)) {
            // 跳转首页
            MobclickAgent.onEvent(appContext, "event_wanshanxinxi_zanbuyanzheng");
            openIndex();
            finish();
        } else if (v.equals(this.verifyOkButton)) {
            // Sends the SMS code, nickname and image code; the result goes to infoCallback.
            if (StringUtils.isMobile(phoneNum) && verifyCode.length() == 6 && serverCode.length() == 4) {
                RequestSender.getInstance().sendTextTripleListener(verifyCode,this.nickName,serverCode, this.infoCallback);
            } else {
                showMessageDialog3("请输入正确的验证码格式",
                        "修改信息失败");
            }
        } else if (v.equals(this.okButton)) {
            this.dialog2.dismiss();
        } else if (v.equals(this.callPhoneLayout)) {
            this.dialog2.dismiss();
            callServicePhone();
        } else if (v.equals(this.serverCodeImage)) {
            startServerCodeTask();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.myidentityinfo);
        this.initView();
        // Runs after initView, so the views exist before responses arrive. 1534 fetches the bound
        // ID card, and infoCallback is registered for callback results.
        String notify = this.getClassName();
        PlainPacketA request = PacketFactory.buildPacket1534(this.getHandler(),
                this.getClientInfo());
        requestSender.send(notify, request);
        RequestSender.getInstance().sendCallbackRequest(infoCallback);
        MobclickAgent.onEvent(appContext, "event_wanshanlingjiangxinxi");
    }

    @Override
    protected void onDestroy() {
        // Makes the countdown loop exit within about one second.
        this.destroyed = true;
        super.onDestroy();
    }

    /** 焦点变化时不做处理 */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.equals(this.trueNameEdit)) {
        } else if (v.equals(this.idNumberEdit)) {
        } else if (v.equals(this.phoneEdit)) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with fromType 50 opens the index and consumes the key without finishing. With 51 it
        // finishes, opening the index first only if submitted. Other sources use the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromType == 50) {
                openIndex();
                return true;
            } else if (fromType == 51) {
                if (submitted) {
                    openIndex();
                }
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void run() {
        // Clears countdownCancelled, then sends 60, 59, …, 1 one second apart, then -1000 before
        // returning. If destroyed or countdownCancelled becomes true, the loop ends early with no
        // -1000 message. Exceptions are printed and the loop continues.
        countdownCancelled = false;
        int count = 60;
        while (!destroyed && !countdownCancelled) {
            try {
                Message msg = new Message();
                msg.what = count;
                if (count <= 0) {
                    msg.what = -1000; // 标志完成
                    this.countdownHandler.sendMessage(msg);
                    return;
                } else {
                    this.countdownHandler.sendMessage(msg);
                    count--;
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
