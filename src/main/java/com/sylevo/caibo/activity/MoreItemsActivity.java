/*
 * Builds and runs the settings screen. onCreate inflates the layout, calls
 * showGestureLockTipDialog to bind every row, and starts a background HandlerThread that receives
 * cacheClearTask. That method also shows, hides, greys or wires each row based on login state,
 * login type and distribution channel. onClick routes a tapped row to its activity, dialog or
 * identity check by comparing the view with the stored fields. onResume refreshes the voice icon
 * and gesture-lock status, and onRestart re-enables the share row once logged in. The network
 * dialog exposes networkText, which copyNetworkText puts on the clipboard.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.SmsPushSettingActivity;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.control.MessageDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@SuppressLint("NewApi")
public class MoreItemsActivity extends NeedIdentityActivity implements
        View.OnClickListener {
    private View pushSettingsView;
    private View pushSmsSettingsView;
    private View changeImgView;
    TextView downloadMarketTextView;

    private RelativeLayout shareLayout;
    ImageView shareIconImage;
    TextView shareTextView;

    LinearLayout changePasswordLayout;
    LinearLayout personInfoLayout;
    AlertDialog networkDialog;
    Button networkCopyButton;
    Button networkCloseButton;
    TextView networkText;

    private RelativeLayout myIdentityInfoLayout;
    private RelativeLayout voiceSettingsLayout;
    private RelativeLayout recommendLayout;
    private RelativeLayout inviteLayout;
    private RelativeLayout downloadMarketLayout;
    private RelativeLayout gestureLockLayout;
    private RelativeLayout networkDetectionLayout;
    private RelativeLayout logoutLayout;
    RelativeLayout clearCacheLayout;

    TextView identityStatusTextView;
    TextView changePasswordTextView;
    TextView pushTextView;
    TextView smsPushTextView;
    TextView changeImgTextView;
    TextView myIdentityTextView;
    TextView recommendTextView;
    TextView inviteTextView;
    TextView gestureStatusTextView;

    ImageView pushArrowImage;
    ImageView changeImgArrowImage;
    ImageView myIdentityArrowImage;
    ImageView recommendArrowImage;
    ImageView pushIconImage;
    ImageView smsPushIconImage;
    ImageView changeImgIconImage;
    ImageView myIdentityIconImage;
    ImageView recommendIconImage;
    ImageView inviteIconImage;
    private ImageView voiceTagImage;

    Handler workerHandler;
    HandlerThread cacheThread;
    private String pendingStatus = null;
    TextView cacheSizeTextView;
    String lastMessage = null;


    Handler messageHandler = new CacheSizeHandler(this);

    /**
     * Posted once to the worker thread by startWorker during onCreate, and removed from that
     * thread's queue in onDestroy.
     */
    Runnable cacheClearTask = new CacheSizeCalculator(this);


    final void copyNetworkText() {
        // Guards against an empty result, so the user gets a toast instead of an empty clipboard
        // when no network feedback has been written yet.
        if (networkText.getText() == null || "".equals(networkText.getText())) {
            showLongToast("还没有检测到网络反馈信息");
            return;
        }
        String text = networkText.getText().toString();
        // This is the android.text ClipboardManager, whose setText stores plain text; it replaces
        // whatever the clipboard held.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        showLongToast("已复制");
    }
    /**
     * Runs the system ping against host and blocks the calling thread until the process exits, so
     * callers should keep it off the UI thread. The result is a success or failure line followed
     * by every line of ping output, each ending in CRLF. On an IOException or interruption it
     * returns whatever text was gathered so far, which may be an empty string.
     */
    String pingHost(String host) {
        String str = "";
        int status = 0;
        Process p = null;
        BufferedReader buf = null;
        try {
            // -c 3 sends three echo requests and -w 4 sets an overall deadline of four seconds,
            // which bounds how long waitFor can block.
            p = Runtime.getRuntime()
                    .exec("ping -c 3 -w 4 " + host);
            // The exit status is taken before reading, so the first line of the result can report
            // success or failure ahead of the raw output.
            status = p.waitFor();

            buf = new BufferedReader(new InputStreamReader(p
                    .getInputStream()));
            // An exit status of 0 from ping means at least one reply arrived; any other status is
            // reported as a connection failure.
            if (status == 0) {
                str += (host + " 连接成功" + "\r\n");
            } else {
                str += (host + " 连接失败" + "\r\n");
            }
            String result = "";
            while ((result = buf.readLine()) != null) {
                str += (result + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the reader and destroys the process on every path,
            // including the exception paths.
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return str;
    }
      Runnable networkTask = new CacheClearTask(this);
    /**
     * The handler is bound to the HandlerThread's looper, so the posted task runs on that
     * background thread. The thread must already be started, because getLooper returns null for a
     * thread that is not alive.
     */
    private void startWorker(HandlerThread ht) {
        workerHandler = new Handler(ht.getLooper());
        workerHandler.post(cacheClearTask);
    }


    /**
     * 隐藏 手势锁 布局
     */
    private void hideGestureLayout() {
        // Called from onResume whenever the user is logged out or the login type is not "0",
        // because gesture lock only applies to that login type.
        gestureLockLayout.setVisibility(View.GONE);
    }



    @Override
    public void ResponseError(int reqId, Message msg, boolean isConnectionError) {
    }


    /**
     * Records requestId in userGestureState before branching. Login type "0" goes through
     * verifyIdentityAccess with mode 2; any other type requests user info directly. onClick calls
     * this with 51 for the personal info row.
     */
    public void applyUserAction(byte requestId) {
        userGestureState = requestId;
        if (getLoginType().equals("0")) {
            verifyIdentityAccess(requestId, (byte) 2);
        } else {
            requestUserInfo("", "1");
        }
    }

    /**
     * 查看请求回应
     */
    @Override
    public void ResponseSuccess(int reqId, Message msg) {
        // Only delegates to NeedIdentityActivity; this screen adds no handling of its own for
        // successful responses.
        super.ResponseSuccess(reqId, msg);

    }



    @Override
    public void NeedResend(int reqId, Message msg) {
    }

    /**
     * Binds every settings row and sets its visibility, listener and colours. It needs the
     * morelist layout to be set first, which onCreate does before calling it.
     */
    public void showGestureLockTipDialog() {
        setTitle("设置");
        shareLayout = (RelativeLayout) findViewById(R.id.settings_share);
        shareIconImage = (ImageView) findViewById(R.id.share_img_icon);
        shareTextView = (TextView) findViewById(R.id.share_tv);

        pushSettingsView = findViewById(R.id.settings_pushsettings);// 推送消息
        pushSmsSettingsView = findViewById(R.id.settings_pushsmssettings);

        voiceSettingsLayout = (RelativeLayout) findViewById(R.id.settings_voicesettings);
        pushTextView = (TextView) findViewById(R.id.pushsetting_tv);
        smsPushTextView = (TextView) findViewById(R.id.smspushsetting_tv);
        pushArrowImage = (ImageView) findViewById(R.id.pushsetting_img_arrow);
        pushIconImage = (ImageView) findViewById(R.id.pushsetting_img_icon);
        smsPushIconImage = (ImageView) findViewById(R.id.smspushsetting_img_icon);
        voiceTagImage = (ImageView) findViewById(R.id.voicesetting_img_tag);

        changeImgView = findViewById(R.id.settings_changeimg);
        changeImgTextView = (TextView) findViewById(R.id.changeimg_tv);
        changeImgArrowImage = (ImageView) findViewById(R.id.changeimg_img_arrow);
        changeImgIconImage = (ImageView) findViewById(R.id.changeimg_img_icon);

        myIdentityInfoLayout = (RelativeLayout) findViewById(R.id.settings_myidentityinfo);
        gestureLockLayout = (RelativeLayout) findViewById(R.id.settings_rela_gesturelock);
        myIdentityTextView = (TextView) findViewById(R.id.myidentityinfo_tv);
        myIdentityArrowImage = (ImageView) findViewById(R.id.myidentityinfo_img_arrow);
        myIdentityIconImage = (ImageView) findViewById(R.id.myidentityinfo_img_icon);

        inviteTextView = (TextView) findViewById(R.id.invite_software_tv);
        inviteIconImage = (ImageView) findViewById(R.id.invite_software_icon);

        recommendLayout = (RelativeLayout) findViewById(R.id.application_recommend);
        recommendTextView = (TextView) findViewById(R.id.recommend_software_tv);
        recommendArrowImage = (ImageView) findViewById(R.id.recommend_software_arrow);
        recommendIconImage = (ImageView) findViewById(R.id.recommend_software_icon);
        inviteLayout = (RelativeLayout) findViewById(R.id.application_invite);
        downloadMarketLayout = (RelativeLayout) findViewById(R.id.morelist_rl_downloadanzhuomarket);
        downloadMarketTextView = (TextView) findViewById(R.id.downloadanzhuomarket_tv);
        gestureStatusTextView = (TextView) this.findViewById(R.id.setting_tv_gesturelock_statue);
        networkDetectionLayout = (RelativeLayout) findViewById(R.id.network_detection);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.settings_rela_clearcache);
        cacheSizeTextView = (TextView) findViewById(R.id.setting_tv_cachesize);

        clearCacheLayout.setOnClickListener(this);

        logoutLayout = (RelativeLayout) findViewById(R.id.setting_loginout_rl);
        logoutLayout.setOnClickListener(this);
        personInfoLayout = (LinearLayout) findViewById(R.id.mylottery_btn_personinfo);
        changePasswordLayout = (LinearLayout) findViewById(R.id.mylottery_changepassword);
        personInfoLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        changePasswordTextView = (TextView) findViewById(R.id.xbp_fixpsd_tv);
        identityStatusTextView = (TextView) findViewById(R.id.xbp_mylottery_isfinish_userinfo_tv);
        // The "info incomplete" hint is shown only when logged in and the account is not both
        // authenticated and mobile-bound. When logged out, the layout's default visibility is
        // kept.
        if (isLogin()) {
            if (isAuthenticated() && isMobileBound()) {
                identityStatusTextView.setVisibility(View.GONE);
            } else {
                identityStatusTextView.setVisibility(View.VISIBLE);
            }
        }
        // For login types other than "0", the change-password row is hidden and its listener
        // removed, so the changePasswordLayout branch in onClick cannot be reached.
        if (!getLoginType().equals("0")) {
            changePasswordLayout.setVisibility(View.GONE);
            changePasswordTextView.setVisibility(View.GONE);
            changePasswordLayout.setOnClickListener(null);
        }
        // The market download row becomes visible and clickable only for the isAnzhuo and is91
        // channels. The is91 channel also hides the recommend row and relabels the download row.
        if (isAnzhuo()) {
            downloadMarketLayout.setVisibility(View.VISIBLE);
            downloadMarketLayout.setOnClickListener(this);
        } else if (is91()) {
            downloadMarketLayout.setVisibility(View.VISIBLE);
            downloadMarketLayout.setOnClickListener(this);
            recommendLayout.setVisibility(View.GONE);
            downloadMarketTextView.setText("泡91，淘应用");
        }
        if (isSanxing()) {
            recommendLayout.setVisibility(View.GONE);
        }
        // The recommend row is hidden for further channels. These checks only hide rows and never
        // re-show one hidden earlier.
        if (isAnzhi() || isAnzhuo() || isOppo() || isUnionBranch() || isUnionyidong18()) {
            recommendLayout.setVisibility(View.GONE);
        }

        // Account-related rows get click listeners only when logged in. When logged out they are
        // greyed with gray text, arrows and icons and have no listener, so taps on them do
        // nothing.
        if (isLogin()) {
            changeImgView.setOnClickListener(this);

            pushSettingsView.setOnClickListener(this);
            pushSmsSettingsView.setOnClickListener(this);
            myIdentityInfoLayout.setOnClickListener(this);
            recommendLayout.setOnClickListener(this);
            inviteLayout.setOnClickListener(this);
            gestureLockLayout.setOnClickListener(this);
            voiceSettingsLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
        } else {
            shareIconImage.setImageResource(R.drawable.share_gray);

            shareTextView.setTextColor(Color.GRAY);
            myIdentityTextView.setTextColor(Color.GRAY);
            changeImgTextView.setTextColor(Color.GRAY);
            pushTextView.setTextColor(Color.GRAY);
            smsPushTextView.setTextColor(Color.GRAY);
            recommendTextView.setTextColor(Color.GRAY);
            inviteTextView.setTextColor(Color.GRAY);

            myIdentityArrowImage.setImageResource(R.drawable.arrow_gray);
            changeImgArrowImage.setImageResource(R.drawable.arrow_gray);
            pushArrowImage.setImageResource(R.drawable.arrow_gray);
            recommendArrowImage.setImageResource(R.drawable.arrow_gray);

            myIdentityIconImage.setImageResource(R.drawable.myidentity_gray);
            changeImgIconImage.setImageResource(R.drawable.portrait_gray);
            pushIconImage.setImageResource(R.drawable.pushsetting_gray);
            smsPushIconImage.setImageResource(R.drawable.smspushsetting_gray);
            recommendIconImage.setImageResource(R.drawable.application_logo);
            inviteIconImage.setImageResource(R.drawable.invite_gray);
        }
        // Network detection is wired regardless of login state, so it works for logged-out users
        // too.
        networkDetectionLayout.setOnClickListener(this);
    }

    private void showNetworkDialog() {
        // The dialog is shown before its window content is replaced, and the findViewById calls
        // below are made on the dialog afterwards. As a result, the buttons and text view come
        // from the network_dialog layout.
        networkDialog = new AlertDialog.Builder(MoreItemsActivity.this).show();
        networkDialog.getWindow().setContentView(R.layout.network_dialog);
        networkCopyButton = (Button) networkDialog.findViewById(R.id.network_copy);
        networkCloseButton = (Button) networkDialog.findViewById(R.id.network_close);
        networkText = (TextView) networkDialog.findViewById(R.id.network_text);
        ServerLoadTask serverTask = new ServerLoadTask(this);
        serverTask.execute();
        // The copy button's listener is built with this activity; the close button gets a separate
        // dismiss listener.
        networkCopyButton.setOnClickListener(new ItemsButtonClickListener(this));
        networkCloseButton.setOnClickListener(new DialogDismissListener(this));
        new ServerLoadTask(this).execute();
    }

    protected void showLogoutConfirm() {
        // A MessageDialog with type 1 asks for confirmation; the confirmed action is handled by
        // LogoutCallback.
        new MessageDialog(appContext, 1, new LogoutCallback(this), "提示",
                getString(R.string.exitcurrents)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The intent is shared by branches that only call setClass on it. Branches are tested in
        // order and the first matching view wins.
        Intent intent = new Intent();
        if (v.equals(pushSettingsView)) {
            doMobClick(ClickEventUtil.forView(v.getId()));
            intent.setClass(this, SendNoticeSettings.class);
            startActivity(intent);

        } else if (v.equals(pushSmsSettingsView)) {
            intent.setClass(this, SmsPushSettingActivity.class);
            startActivity(intent);

        } else if (v.equals(changeImgView)) {
            // Edit info is opened only after re-checking login and passes the current account's
            // userId. A logged-out user never has this listener attached.
            doMobClick(ClickEventUtil.forView(v.getId()));
            if (isLogin()) {
                startActivity(EditInfoActivity.createIntent(this, CaiboApp.getInstance().getCurrentAccount().userId));
            }
        } else if (v.equals(myIdentityInfoLayout)) {
            doMobClick(ClickEventUtil.forView(v.getId()));
            String loginType = getLoginType();
            // Login type "0" goes through verifyIdentityAccess with request 59 and mode 3; any
            // other or null type requests user info directly.
            if (loginType != null && loginType.equals("0")) {
                verifyIdentityAccess((byte) 59, (byte) 3);
            } else {
                requestUserInfo("", "1");
            }


        } else if (v.equals(inviteLayout)) {
            startActivity(InviteFriendActivity.createIntent(this));
        }

        else if (v.equals(recommendLayout)) {
            com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_wodecaipiao_shezhi_jingpintuijian");
            boolean ky = true;
            boolean ms = true;
            //手机号是否已经绑定
            if (!CaiboApp.getInstance().getCurrentAccount().isBindMobile()) {
                ky = false;
            } else {
                ky = true;
            }
            if (!CaiboApp.getInstance().getCurrentAccount().isAuthentication()) {
                ms = false;
            }
            if (ky && ms) {
                intent = new Intent(this, ApplicationListActivity.class);
                startActivity(intent);
            }else{
                verifyIdentityAccess((byte) 53, (byte) 3);
            }




        } else if (v.equals(downloadMarketLayout)) {
            String url = "";
            // The app id selects which of two download links is opened; any id other than this one
            // gets the second link, handed to the system with ACTION_VIEW.
            if (CaiboApp.getInstance().getAppId().equals("27003330001")) {
                url = "http://dl.sj.91.com/business/91soft/91assistant_Andphone181.apk";
            } else {
                url = "http://sc.hiapk.com/Download.aspx?aid=51&sc=1";
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (v.equals(gestureLockLayout)) {
            com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_shezhi_shoushimima");
            startActivity(new Intent(appContext, GestureLockSettingsActivity.class));

        } else if (v.equals(shareLayout)) {
            com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_shezhi_fenxiang");
            startActivity(new Intent(this, ShareSettingsActivity.class));
        } else if (v.equals(clearCacheLayout)) {
            // Clearing the cache is confirmed first; the confirmed action is handled by
            // ClearCacheCallback.
            new MessageDialog(appContext, 1, new ClearCacheCallback(
                    this), "提示", "确定要清空缓存数据?").show();
        } else if (v == networkDetectionLayout) {
            showNetworkDialog();
        } else if (v == logoutLayout) {
            showLogoutConfirm();
        } else if (v == voiceSettingsLayout) {
            Intent intentVoice = new Intent();
            intentVoice.setClass(MoreItemsActivity.this.appContext, MailVoiceSettingActivity.class);
            startActivity(intentVoice);
        } else if (v == personInfoLayout && !isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (v == personInfoLayout) {
            applyUserAction((byte) 51);
        } else if (v == changePasswordLayout) {
            // The intent is built from the account's nickname and then pointed at
            // Change_PassWord_Activity. Request code 0 returns to onActivityResult, which only
            // delegates to super.
            Intent changePasswordIntent = Change_PassWord_Activity.createIntent(CaiboApp.getInstance().getCurrentAccount().nickName);
            changePasswordIntent.setClass(MoreItemsActivity.this.appContext, Change_PassWord_Activity.class);
            startActivityForResult(changePasswordIntent, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before showGestureLockTipDialog, since every findViewById there
        // depends on the morelist layout.
        setContentView(R.layout.morelist);
        setTitle("设置");
        setTitleLeftImageButton(
                R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton((byte) 2, -1, null);
        showGestureLockTipDialog();

        // The thread is started before startWorker so its looper exists when the handler is
        // created.
        cacheThread = new HandlerThread("cachethread");
        cacheThread.start();
        startWorker(cacheThread);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Quitting the looper stops the worker thread. removeCallbacks then drops cacheClearTask
        // if it had not yet run.
        cacheThread.quit();
        workerHandler.removeCallbacks(cacheClearTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // After returning, for example from LoginActivity, only the share row is re-enabled and
        // recoloured. The other rows keep the greyed state set at creation.
        if (isLogin()) {
            shareLayout.setOnClickListener(this);
            shareIconImage.setImageResource(R.drawable.sharesetting_blue);
            shareTextView.setTextColor(Color.BLACK);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The "WarningTone_new" setting defaults to false, so the off icon is shown until it has
        // been turned on.
        if (AppSettings.getSettingBooleanWithDefault(appContext, "WarningTone_new",false)) {
            voiceTagImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_on_setting));
        } else {
            voiceTagImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_off_setting));
        }
        // userGestureState is reset on every resume, clearing the request id that applyUserAction
        // stored before leaving.
        userGestureState = 0;
        if (isLogin()) {
            String loginType = getLoginType();
            if (loginType.equals("0")) {
                // Status 3 shows "not set", 2 shows "on" and 1 shows "off". Any other value leaves
                // the text unchanged.
                if (getUserGestureStatues() == 3) {
                    gestureStatusTextView.setText("未设置");
                } else if (getUserGestureStatues() == 2) {
                    gestureStatusTextView.setText("开启");
                } else if (getUserGestureStatues() == 1) {
                    gestureStatusTextView.setText("关闭");
                }
            } else {
                hideGestureLayout();
            }
        } else {
            hideGestureLayout();
        }

    }


}
