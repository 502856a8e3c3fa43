/*
 * Gates sensitive actions behind identity checks and, after a password or gesture check, either
 * runs the pending action or sends the user to finish their identity details.
 * verifyIdentityAccessForced stores the requested action code in userGestureState. It then opens
 * the gesture-lock screen (request 1000) or asks for the login password. For non-"0" login types
 * it requests user info right away instead of asking. The method-118 reply lands in
 * ResponseSuccess, which caches the account fields and either calls retryVerification, offers a
 * gesture-setup tip, or calls routeAfterIdentityCheck. retryVerification forwards the stored code
 * to onAction, which is empty here, so the guarded work happens only where it is overridden.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.PasswordInputDialog;

import java.util.Hashtable;

public class NeedIdentityActivity extends BaseActivity {
    /**
     * 当前验证对应的操作类型
     */
    public byte userGestureState = 0;
	/**
	 * Filled from the method-118 reply; a bankBindStatus of "1" is stored as the bound flag in
	 * settings.
	 */
	String bankNo = "";
	String bankName = "";
	String bankBindStatus = "";
	String bankAddress = "";

	String trueName = "";
	String userIdCard = "";
	public String mobile="";
	String nickName="";

    @Override
    public void ResponseSuccess(int methodCode, Message msg) {
        // Only method 118 with a non-null payload is handled. Each lookup below calls toString on
        // the value, so the reply must contain every key read here.
        if (methodCode == 118 && msg.obj != null) {
            Hashtable<String, Object> userInfo = (Hashtable<String, Object>) msg.obj;
            String userStatus = userInfo.get("code").toString();// 返回码 ,0正常返回，1密码错误
            // 获取银行卡绑定信息
        	bankNo = userInfo.get("bankNo").toString();
        	bankName = userInfo.get("bankName").toString();
        	bankBindStatus = userInfo.get("bankBindStatus").toString();
        	bankAddress = userInfo.get("bank_address").toString();

        	trueName =  userInfo.get("true_name").toString();
        	userIdCard =  userInfo.get("user_id_card").toString();
        	mobile =  userInfo.get("mobile").toString();
            nickName = userInfo.get("nick_name").toString();
        	// Settings are written before the status check, so phone and bind state update even
        	// when the reply reports a wrong password.
        	AppSettings.setSettingString(this, "phonenum", mobile);
        	AppSettings.setSettingBoolean(this, "isbindbank", "1".equals(bankBindStatus));
            if (userStatus.equals("0")) {
                /**
                 * 是否属于需要手势密码验证的操作
                 */
                if (isGestureLockRequired()) {
                    // Under login type "0", actions 4–6 skip the gesture tip and run at once. For
                    // the other guarded actions, the tip appears only on first display, when no
                    // gesture is set (status not 2) and the login type is "0".
                    if ((userGestureState == 4 || userGestureState == 5 || userGestureState == 6) && getLoginType().equals("0")) {
                        retryVerification();
                    } else {
                        //判断当前用户是否设置手势
                        if (isFirstShowGestureLockDialog() && getUserGestureStatues() != 2 && getLoginType().equals("0")) {
                            // The pending action is not run on this path; the dialog's
                            // GestureLockCallback takes over.
                            showGestureLockTipDialog();
                        } else {
                            retryVerification();
                        }
                    }
                } else {
                    // Non-gesture actions go to routing with the whole reply, which carries name,
                    // ID card and mobile.
                    routeAfterIdentityCheck(userInfo);
                }
            } else if (userStatus.equals("1")) {
                // 密码错误
                showPasswordErrorDialog();
            } else {
                // Any code other than "0" or "1" lands here.
                showToast("获取用户信息失败，请稍后再试");
            }
        }
    }

    /**
     * The mobile requirement always comes from the account. The real-name requirement comes from
     * the account for login type "0" and otherwise from the reply. Example: login type "1", mobile
     * bound, true_name set but user_id_card empty gives mNeedScanCode true and opens TYPE_REWARD.
     */
    protected void routeAfterIdentityCheck(Hashtable<String, Object> userInfo) {
        Intent intent = new Intent();
        boolean mNeedRegisterMobile = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
        boolean mNeedScanCode = !CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        if (!getLoginType().equals("0")) {
            mNeedScanCode = StringUtils.isEmpty(userInfo.get("true_name")) || StringUtils.isEmpty(userInfo.get("user_id_card"));
        }

        // With nothing missing, the confirm screen opens and this activity stays open.
        if ((!mNeedRegisterMobile) && (!mNeedScanCode)) {
            //都不需要绑定
            intent = buildConfirmIdentityIntent(userInfo);
            startActivity(intent);
        } else {
            //需要完善身份信息
            Intent oldIntent = intent;
            if ((!mNeedRegisterMobile) && mNeedScanCode) {
                oldIntent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_REWARD, userInfo, userGestureState);
            }
            if (mNeedRegisterMobile && (!mNeedScanCode)) {
                oldIntent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_VERIFIED, userInfo, userGestureState);
            }
            if (mNeedRegisterMobile && mNeedScanCode) {
                // TYPE_COMPLETE is passed null instead of the reply.
                oldIntent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_COMPLETE, null, userGestureState);
            }
            startActivity(oldIntent);

            // 不在首页、注册后页面及投注确认页面时关闭当前页面
            if (!(getClassName().equals(HomeActivity.class.getName()) || getClassName().equals(AfterRegisterActivity.class.getName())
                    || TextUtils.equals(getClassName(), ShuzicaiConfirmActivity.class.getName())
                    || TextUtils.equals(getClassName(), JingcaiQRActivity.class.getName())
                    || TextUtils.equals(getClassName(), JingCaiBasketBallQRActivity.class.getName())
                    || TextUtils.equals(getClassName(), ShiSiChangQRActivity.class.getName())
            )) {

                // Screens in the list above stay open beneath the identity screen; every other
                // screen closes.
                finish();
            }
            // Action 66 closes the screen even when it is one of the listed exceptions.
            if (userGestureState == (byte) 66) {
                finish();
            }
        }
    }

    /**
     * A null userInfo gives four empty strings; a non-null one must hold all four keys, or
     * toString fails.
     */
    protected Intent buildConfirmIdentityIntent(Hashtable<String, Object> userInfo) {
    	Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ConfirmIdentityActivity.class);

        Bundle b = new Bundle();
        b.putString("username", userInfo == null ? "" : userInfo.get("nick_name").toString());
        b.putString("truename", userInfo == null ? "" : userInfo.get("true_name").toString());
        b.putString("idcard", userInfo == null ? "" : userInfo.get("user_id_card").toString());
        b.putString("phonenum", userInfo == null ? "" : userInfo.get("mobile").toString());
        
        
        intent.putExtras(b);
        return intent;
	}

	@Override
    public void ResponseError(int methodCode, Message msg, boolean show) {

    }

    @Override
    public void NeedResend(int methodCode, Message msg) {

    }


    protected void onPrepareData() {

    }

    /**
     * 是否属于需要手势密码验证的操作
     *
     * @return
     */
    public boolean isGestureLockRequired() {
        // Membership decides both whether the gesture screen may be used and how ResponseSuccess
        // branches. Example: 66 is not listed, so a successful reply for it goes straight to
        // routing.
        return userGestureState == 1
                || userGestureState == 2
                || userGestureState == 3
                || userGestureState == 4
                || userGestureState == 5
                || userGestureState == 6

                || userGestureState == 55
                || userGestureState == 56
                || userGestureState == 57
                
                
                || userGestureState == (byte) 60
                || userGestureState == (byte) 61
                || userGestureState == (byte) 62
                || userGestureState == (byte) 63
                || userGestureState == (byte) 64
                || userGestureState == (byte) 65
        		
                ;

    }

    /**
     * 弹出手势密码提示框
     */
    private void showGestureLockTipDialog() {
        String tip = getString(R.string.gesturelock_tip_message);
        // Dialog type 1 with a confirm and a cancel button; the callback handles the choice.
        MessageDialog d = new MessageDialog(this, 1, new GestureLockCallback(this), getString(R.string.gesturelock_tip_title), tip);

        d.setConfirmText("马上设置");
        d.setCancelText("以后再说");
        d.setSubMessage(getString(R.string.gesturelock_tip_smallmessage));
        d.show();
    }

    protected void onReset() {

    }

    /**
     * 手势密码或输入密码验证成功后调用
     */
    protected void retryVerification() {
        // The byte code widens to int unchanged, because every code used here is below 128; the 1
        // is passed as the only extra argument.
        onAction(userGestureState, 1);
    }

    protected void onAction(int action, Object... args) {

    }

    /**
     * Passes false, so a set gesture is preferred whenever the action is gesture-guarded.
     */
    public void verifyIdentityAccess(byte userGestureStatue, byte notAuthenticationError) {
        verifyIdentityAccessForced(userGestureStatue, notAuthenticationError, false);
    }

    /**
     * @param userGestureStatue         验证状态
     * @param notAuthenticationError    提示类型：1 长时间未操作，2 输入登录密码，3 查看身份信息
     * @param isUniversalPassword       为true时不使用手势密码
     */
    public void verifyIdentityAccessForced(byte userGestureStatue, byte notAuthenticationError, boolean isUniversalPassword) {
        // Stored first so that onActivityResult and ResponseSuccess later act on this action.
        this.userGestureState = userGestureStatue;
        //已设置手势密码时使用手势验证
        if (getUserGestureStatues() == 2 && isGestureLockRequired() && !isUniversalPassword) {
            //使用手势密码操作
            startActivityForResult(new Intent(this, GestureLockScreenActivity.class), 1000);
            // The gesture result returns through onActivityResult with request code 1000.
            overridePendingTransition(R.anim.gesturelock_show, R.anim.gesturelock_gone);
        } else {
            // Codes outside 1–3 show nothing, so no verification starts.
            if (notAuthenticationError == 1) {
                showVerifyMessageDialog("由于长时间未操作,您需要重新输入密码后才能投注");
            } else if (notAuthenticationError == 2) {
                showVerifyMessageDialog("请输入登录密码");
            } else if (notAuthenticationError == 3) {
                showVerifyMessageDialog("查看身份信息，请输入登录密码。");
            }
        }
    }

    /**
     * Only login type "0" asks for a password; other types request user info at once with an empty
     * password and token flag "1".
     */
    protected void showVerifyMessageDialog(String message) {
        if (getLoginType().equals("0")) {
            new PasswordInputDialog(this, new NeedIdentityDialogCallback(this), message).show();
        } else {
            requestUserInfo("", "1");
        }
    }

    /**
     * 以登录名和密码请求用户信息
     *
     * @param password
     * @param bToken
     */
    protected void requestUserInfo(String password, String bToken) {
        // The wait dialog opens before the request is sent. An account nickName that is null or
        // blank falls back to the saved last login name.
        showManyPostDialog(this, "获取数据中,请稍候....");
        String loginName = CaiboApp.getInstance().getCurrentAccount().nickName;
        if (loginName == null || loginName.trim().equals("")) {
            loginName = AppSettings.getOptionalString(this, "lastAccout_loginname");
        }
        // The reply is delivered through this activity's handler.
        RequestSender.getInstance().sendTextTripleListener(loginName, password, bToken, getHandler());
    }

    /**
     * Created once and reused; showing is skipped while it is already up, so repeated wrong
     * passwords don't stack dialogs.
     */
    MessageDialog identityDialog;

    public void showPasswordErrorDialog() {
        if (identityDialog == null) {
            identityDialog =
                new MessageDialog(this, 2, new NeedIdentityLoginCallback(this), "提示", "您输入的密码不正确");
        }
        if (!identityDialog.isDialogShowing()) {
            identityDialog.show();
        }
    }

    /**
     * Both checks require a login first, so a logged-out user reads as neither authenticated nor
     * bound.
     */
    public boolean isAuthenticated() {
        return isLogin() && CaiboApp.getInstance().getCurrentAccount().isAuthentication();
    }

    public boolean isMobileBound() {
        return isLogin() && CaiboApp.getInstance().getCurrentAccount().isBindMobile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1000 runs the pending action; a cancelled gesture check
        // leaves it unrun.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                //手势密码验证回调
                retryVerification();
            }
        }
    }
}
