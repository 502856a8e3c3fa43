/*
 * Robolectric tests that walk the account screens as a user would, against the LotteryServer
 * singleton that keeps users, mobiles and SMS codes across tests. Each flow builds the next
 * activity from the Intent the previous screen started, so the extras really carried by that
 * Intent are what the later screen sees. Server replies arrive asynchronously, so the tests poll
 * with Cp365TestSupport.waitUntil rather than asserting right after a click. User names get a
 * System.nanoTime() suffix so that tests sharing the one server never collide. The static helpers
 * logIn, signIn, fromMyLottery and confirmPassword are shared by several tests and must be called
 * in that order: sign in first, then open a screen, then answer its password dialog.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.control.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import standin.lottery.AccountAnswers;
import standin.lottery.LotteryServer;

/**
 * Finding a lost password (user name, SMS code, new password, and the password rules); the identity
 * check (118) that asks for the password before the identity pages; changing the password; binding a mobile
 * on the identity page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountPasswordTest {

    @Test
    public void findPasswordGoesFromUserNameToCodeToNewPassword() throws Exception {
        // from the sign-in page's 忘记密码
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in page only starts the find-password screen; the Intent it started is popped
        // below and used to build that screen.
        signIn.findViewById(R.id.login_wangjimima).performClick();
        final FindPassWordLogin login = Robolectric.buildActivity(FindPassWordLogin.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        // An empty user name is refused before any request is sent, so the toast is already the
        // latest one and no wait is needed.
        login.findViewById(R.id.password_change_ok).performClick();
        assertEquals("请输入正确用户名", ShadowToast.getTextOfLatestToast());

        // a name the server does not know has no bound mobile
        login.usernameInput.editText.setText("nobody" + System.nanoTime());
        // The name typed just above carries a nanoTime suffix, so the server cannot know it and
        // the refusal must come from the server.
        login.findViewById(R.id.password_change_ok).performClick();
        // showedToast matches any toast shown so far, not only the latest, so a later toast cannot
        // hide the refusal.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("用户名不存在或未绑定手机");
            }
        });

        // a known one with a bound mobile: the server's SMS code, then a new password
        final String name = "pw" + System.nanoTime();
        // addUser puts the user on the server with the password "old_pass1" and a balance of 1,
        // and bindMobile then gives it a mobile, which the code screen needs.
        LotteryServer.get().addUser(name, "old_pass1", new BigDecimal("1"));
        AccountAnswers.bindMobile(name, "13812345678");
        login.usernameInput.editText.setText(name);
        login.findViewById(R.id.password_change_ok).performClick();
        // A one-element array lets the anonymous Callable store the Intent, because a captured
        // local must be effectively final.
        final Intent[] next = new Intent[1];
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity removes the Intent from the queue, so the poll keeps it
                // in next[0] for the build after the wait.
                return (next[0] = shadowOf(login).getNextStartedActivity()) != null;
            }
        });
        final FindPassWordChecking checking = Robolectric.buildActivity(FindPassWordChecking.class, next[0]).setup().get();
        // The mobile is shown masked with only its first three and last four digits, as in 138 -
        // **** - 5678 for the bound number.
        assertEquals("138 - **** - 5678", checking.mobileText.getText().toString());
        checking.getCodeButton.performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            // uuid holds "0" until the code request is answered, so a different value shows that
            // the server issued a code.
            public Boolean call() {
                return !"0".equals(checking.uuid);
            }
        });
        // AccountAnswers.smsCode reads the code the server issued for this user, so the test can
        // type the correct one.
        checking.codeInput.editText.setText(AccountAnswers.smsCode(name));
        checking.confirmButton.performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(checking).getNextStartedActivity()) != null;
            }
        });
        // The code button's countdown is still running in pendingRequest; stopping it keeps it
        // from firing after the test has moved on.
        checking.pendingRequest.stop();

        final FindPassWordChange change = Robolectric.buildActivity(FindPassWordChange.class, next[0]).setup().get();
        change.newPasswordInput.editText.setText("abc_135x");
        change.confirmPasswordInput.editText.setText("abc_135y");
        // The two fields differ in their last character, so the screen refuses them at once with a
        // toast and sends nothing.
        change.findViewById(R.id.password_change_ok).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        change.newPasswordInput.editText.setText("abc_135x"); // the mismatch cleared both
        change.confirmPasswordInput.editText.setText("abc_135x");
        change.findViewById(R.id.password_change_ok).performClick();
        // A successful change closes the screen, so isFinishing is the signal that the server has
        // accepted the new password.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return change.isFinishing();
            }
        });
        assertTrue(ShadowToast.showedToast("修改成功")); // (not the latest: another screen may toast a refusal after it)
        // the server now takes the new password
        assertEquals("0", Cp365TestSupport.await(CaiboApp.getInstance().getRepository().login(name, "abc_135x")).code);
    }

    @Test
    public void theNewPasswordsStrengthShowsAsItIsTyped() throws Exception {
        // The argument to Cp365TestSupport.signIn is the account balance; this test needs a
        // signed-in user so the settings screen opens the change-password page.
        Cp365TestSupport.signIn("0");
        MoreItemsActivity settings = Robolectric.buildActivity(MoreItemsActivity.class).setup().get();
        settings.findViewById(R.id.mylottery_changepassword).performClick();
        Change_PassWord_Activity change = Robolectric.buildActivity(Change_PassWord_Activity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The strength bars stay hidden until a new password has been typed.
        assertEquals(android.view.View.GONE, change.strengthLayout.getVisibility());
        change.newPasswordInput.editText.setText("abc_1234"); // 7 to 13 characters: two bars
        // Two bars means the middle bar is shown while the high bar is INVISIBLE, so it still
        // takes up its space in the layout.
        assertEquals(android.view.View.VISIBLE, change.strengthMiddle.getVisibility());
        assertEquals(android.view.View.INVISIBLE, change.strengthHigh.getVisibility());
    }

    @Test
    public void codeScreenShowsTheServersRefusals() throws Exception {
        String name = "pr" + System.nanoTime();
        LotteryServer.get().addUser(name, "old_pass1", new BigDecimal("1"));
        AccountAnswers.bindMobile(name, "13812345678");
        // The Intent is built directly with the username and mobile extras, skipping the user-name
        // screen.
        Intent intent = new Intent(CaiboApp.getInstance(), FindPassWordChecking.class)
                .putExtra("username", name).putExtra("mobile", "13812345678");
        final FindPassWordChecking checking = Robolectric.buildActivity(FindPassWordChecking.class, intent).setup().get();
        // five codes an hour: the sixth is refused with the server's text and the countdown is reset
        for (int i = 0; i <= 5; i++) {
            // The toast count is taken before each click, so the wait below ends only when this
            // click's answer has been shown.
            final int shown = ShadowToast.shownToastCount();
            checking.getCodeButton.performClick();
            Cp365TestSupport.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return ShadowToast.shownToastCount() > shown;
                }
            });
            if (i == 0) { // a wrong code is refused, the countdown goes on
                checking.codeInput.editText.setText("abc");
                checking.confirmButton.performClick();
                Cp365TestSupport.waitUntil(new Callable<Boolean>() {
                    public Boolean call() {
                        return ShadowToast.showedToast("验证码错误");
                    }
                });
                // While a countdown is running the code button stays disabled, even after a wrong
                // code has been refused.
                assertFalse(checking.getCodeButton.isEnabled());
            }
            // Stopping the countdown on each of the first five rounds lets the next click go
            // through; on the sixth round the refusal has already reset it.
            if (i < 5) {
                checking.pendingRequest.stop();
            }
        }
        assertEquals("1小时内已经尝试5次，请稍后再试", ShadowToast.getTextOfLatestToast());
        // After the refusal the button is enabled again and pendingRequest is null, so no
        // countdown is left running.
        assertTrue(checking.getCodeButton.isEnabled());
        assertNull(checking.pendingRequest);
    }

    @Test
    public void newPasswordRules() {
        // The screen is built straight from createIntent, so validatePassword can be checked
        // without going through the earlier screens.
        Intent intent = FindPassWordChange.createIntent(CaiboApp.getInstance(), "someone", "u1");
        FindPassWordChange screen = Robolectric.buildActivity(FindPassWordChange.class, intent).setup().get();
        // validatePassword returns the string resource of the first rule a password breaks, or 0
        // when it breaks none; each sample below breaks exactly one rule, for example "ab13"
        // breaks only the length rule with its four characters.
        assertEquals(R.string.password_same_number, screen.validatePassword("777777"));
        assertEquals(R.string.password_upper_case, screen.validatePassword("Abc135"));
        assertEquals(R.string.password_feifa, screen.validatePassword("ab-135"));
        assertEquals(R.string.password_consecutive_number, screen.validatePassword("1a2b3c"));
        assertEquals(R.string.password_length_limit, screen.validatePassword("ab13"));
        assertEquals(0, screen.validatePassword("abc_135x"));

        // all digits are refused before the rules, and the fields are cleared
        screen.newPasswordInput.editText.setText("135792");
        screen.confirmPasswordInput.editText.setText("135792");
        // A password of digits only is refused before validatePassword's rules run, and the field
        // is emptied, which is why getInputText returns "".
        screen.findViewById(R.id.password_change_ok).performClick();
        assertEquals("密码不能由纯数字构成，请输入6-16位字符。", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.newPasswordInput.getInputText());
    }

    /** A new stand-in user signed in through the login screen; returns its name. */
    static String logIn(String mobile) throws Exception {
        // The nanoTime suffix gives each call a new name; a null mobile leaves the user with no
        // bound mobile.
        String name = "id" + System.nanoTime();
        LotteryServer.get().addUser(name, "old_pass1", new BigDecimal("1"));
        if (mobile != null) {
            AccountAnswers.bindMobile(name, mobile);
        }
        // Every user made here has the password "old_pass1", which the identity and settings tests
        // type later.
        signIn(name, "old_pass1");
        return name;
    }

    /** Signs the stand-in user in through the login screen. */
    static void signIn(String name, String password) throws Exception {
        // A fresh login screen is built for each call, so earlier screens do not matter.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.UserName)).setText(name);
        ((EditText) login.findViewById(R.id.edit_loginpwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes only after the server accepts the name and password, so the
        // wait also confirms that the sign-in worked.
        Cp365TestSupport.waitUntil(() -> login.isFinishing());
    }

    /** Home -> 我的彩票, then one of its buttons; the screen that button starts. */
    static <T extends android.app.Activity> T fromMyLottery(int button, Class<T> screen) {
        // Each call builds a new home screen and follows two started Intents, home to 我的彩票 and
        // then the chosen button, so the returned screen gets the extras the app itself put on
        // them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity myLottery = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Cp365TestSupport.click(myLottery.findViewById(button));
        return Robolectric.buildActivity(screen, shadowOf(myLottery).getNextStartedActivity()).setup().get();
    }

    /** Types the password into the identity check's dialog and confirms. */
    static void confirmPassword(String password) {
        // The password field is the last child of the dialog's contentLayout, which is where the
        // text is typed.
        MessageDialog dialog = Cp365TestSupport.shownDialog(MessageDialog.class);
        ((EditText) dialog.contentLayout.getChildAt(dialog.contentLayout.getChildCount() - 1)).setText(password);
        dialog.findViewById(R.id.control_dialog_ok).performClick();
    }

    @Test
    public void theIdentityCheckRefusesAWrongPasswordAndThenOpensTheIdentityPage() throws Exception {
        // The user is signed in with this mobile bound, which decides which identity page opens
        // later.
        String name = logIn("13812345678");
        // the login answered the bound mobile
        assertEquals("13812345678", CaiboApp.getInstance().getCurrentAccount().mobile);
        assertTrue(CaiboApp.getInstance().getCurrentAccount().isBindMobile());

        final DrawMoneyActivity draw = fromMyLottery(R.id.mylottery_drawmoney_btn, DrawMoneyActivity.class);
        // Opening the identity page first shows a password dialog; nothing is started until it is
        // confirmed.
        draw.findViewById(R.id.drawmoney_linear_intentrecharge).performClick();
        assertEquals("查看身份信息，请输入登录密码。",
                ((MessageDialog) Cp365TestSupport.shownDialog(android.app.Dialog.class)).messageView.getText().toString());
        // A wrong password is checked by the server, so the refusal shows up in
        // draw.identityDialog only after the reply, hence the wait.
        confirmPassword("wrong_pass");
        Cp365TestSupport.waitUntil(() -> draw.identityDialog != null && draw.identityDialog.isDialogShowing());
        assertEquals("您输入的密码不正确", draw.identityDialog.messageView.getText().toString());
        // No screen is started after the refusal.
        assertNull(shadowOf(draw).getNextStartedActivity());

        // Dismissing the refusal and clicking again opens a new password dialog for the correct
        // password.
        draw.identityDialog.dismiss();
        draw.findViewById(R.id.drawmoney_linear_intentrecharge).performClick();
        confirmPassword("old_pass1");
        final Intent[] next = new Intent[1];
        Cp365TestSupport.waitUntil(() -> (next[0] = shadowOf(draw).getNextStartedActivity()) != null);
        // signed in as verified, with a bound mobile: the confirmed identity, the mobile partly hidden
        assertEquals(ConfirmIdentityActivity.class.getName(), next[0].getComponent().getClassName());
        ConfirmIdentityActivity identity = Robolectric.buildActivity(ConfirmIdentityActivity.class, next[0]).setup().get();
        assertEquals(name, ((TextView) identity.findViewById(R.id.confirm_username_tv)).getText().toString());
        // This page masks the mobile as 138****5678, unlike the spaced 138 - **** - 5678 of the
        // find-password screen.
        assertEquals("138****5678", ((TextView) identity.findViewById(R.id.confirm_phonenum_tv)).getText().toString());
    }

    @Test
    public void selfServicesBankCardPageOpensWithTheCardOnFile() throws Exception {
        signIn("test", "123456"); // the starting state's user, whose card and mobile are on file
        final DrawMoneyActivity draw = fromMyLottery(R.id.mylottery_drawmoney_btn, DrawMoneyActivity.class);
        draw.findViewById(R.id.drawmoney_linear_intentrecharge).performClick();
        confirmPassword("123456");
        final Intent[] next = new Intent[1];
        Cp365TestSupport.waitUntil(() -> (next[0] = shadowOf(draw).getNextStartedActivity()) != null);
        ConfirmIdentityActivity identity = Robolectric.buildActivity(ConfirmIdentityActivity.class, next[0]).setup().get();
        // The self-service button starts SelfServiceActivity, built below from that Intent.
        identity.findViewById(R.id.confirm_selfservice_btn).performClick();
        final SelfServiceActivity self = Robolectric.buildActivity(SelfServiceActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        // bankBindStatus "0": 银行卡管理 is open
        assertTrue(self.findViewById(R.id.selfservice_4).isEnabled());
        // 银行卡管理 asks for the password once more before it opens.
        self.findViewById(R.id.selfservice_4).performClick();
        confirmPassword("123456");
        Cp365TestSupport.waitUntil(() -> "以后再说".equals(((android.widget.Button) Cp365TestSupport.shownDialog(MessageDialog.class) // not the request's progress dialog
                .findViewById(R.id.control_dialog_cancel)).getText().toString()));
        Cp365TestSupport.shownDialog(MessageDialog.class).findViewById(R.id.control_dialog_cancel).performClick(); // no gesture lock
        // Declining the gesture lock starts the bank card screen, so its Intent is read without a
        // wait.
        next[0] = shadowOf(self).getNextStartedActivity();
        SelfService_BankCard card = Robolectric.buildActivity(SelfService_BankCard.class, next[0]).setup().get();
        assertEquals("用户名   test", ((TextView) card.findViewById(R.id.selfservice_username01)).getText().toString());
        // The card and identity numbers on file come back masked, with only a few leading and
        // trailing characters shown.
        assertEquals("6**************3445", ((TextView) card.findViewById(R.id.selfservicemodify_oldbanknum)).getText().toString());
        assertEquals("1*************1234", ((TextView) card.findViewById(R.id.selfservicemodify_oldidentiynum)).getText().toString());
    }

    @Test
    public void thePasswordIsChangedFromTheSettingsOnceTheCurrentOneIsRight() throws Exception {
        // No mobile is needed to change the password from the settings.
        String name = logIn(null);
        MoreItemsActivity settings = fromMyLottery(R.id.mylottery_more_rl, MoreItemsActivity.class);
        Cp365TestSupport.click(settings.findViewById(R.id.mylottery_changepassword));
        // The settings screen starts the change-password page for a result, so its Intent is taken
        // from getNextStartedActivityForResult.
        final Change_PassWord_Activity change = Robolectric.buildActivity(Change_PassWord_Activity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        // The new passwords match, so only the wrong current password can cause the refusal.
        change.oldPasswordInput.editText.setText("not_mine1");
        change.newPasswordInput.editText.setText("new_pass2");
        change.confirmPasswordInput.editText.setText("new_pass2");
        change.findViewById(R.id.change_password_ok).performClick();
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("当前密码不正确"));
        // After the refusal the screen stays open, so the same fields can be retried.
        assertFalse(change.isFinishing());

        // Only the current password is retyped; the new and confirm fields keep "new_pass2" from
        // the first try.
        change.oldPasswordInput.editText.setText("old_pass1");
        change.findViewById(R.id.change_password_ok).performClick();
        Cp365TestSupport.waitUntil(() -> change.isFinishing());
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        // Signing in afresh through the repository with the new password returns code "0", showing
        // that the server stored the change.
        assertEquals("0", Cp365TestSupport.await(CaiboApp.getInstance().getRepository().login(name, "new_pass2")).code);
    }

    @Test
    public void aMobileIsBoundOnTheIdentityPageWithThePictureAndSmsCodes() throws Exception {
        String name = "bp" + System.nanoTime();
        // The mobile is 139 followed by the last eight digits of nanoTime, zero-padded: nanoTime
        // ending in 00012345 gives 13900012345, so each run binds a new number.
        String mobile = String.format("139%08d", System.nanoTime() % 100000000L);
        LotteryServer.get().addUser(name, "old_pass1", new BigDecimal("1"));
        // The mobile is bound but not confirmed, which is why the identity page below offers the
        // picture and SMS codes.
        AccountAnswers.bindUnconfirmedMobile(name, "13812345678");
        signIn(name, "old_pass1");
        final MoreItemsActivity settings = fromMyLottery(R.id.mylottery_more_rl, MoreItemsActivity.class);
        Cp365TestSupport.click(settings.findViewById(R.id.settings_myidentityinfo));
        confirmPassword("old_pass1");
        final Intent[] next = new Intent[1];
        Cp365TestSupport.waitUntil(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        // the mobile awaits its confirmation: the page with the picture and SMS codes, and the bonus it earns
        ActivityController<MyIdentityInfoActivity> page = Robolectric.buildActivity(MyIdentityInfoActivity.class, next[0]).setup();
        final MyIdentityInfoActivity identity = page.get();
        final TextView bonus = (TextView) identity.findViewById(R.id.myinfo_caijin);
        // The picture code and the bonus text are loaded separately after the page opens, so the
        // wait covers both.
        Cp365TestSupport.waitUntil(() -> identity.serverCodeImage.getDrawable() != null && bonus.getText().length() > 0);
        assertEquals("中验证,验证后可获取5元彩金。", bonus.getText().toString());
        assertEquals("13812345678", identity.phoneEdit.getText().toString());

        identity.phoneEdit.setText(mobile);
        identity.getCodeButton.performClick();
        // The server issues the SMS code to the number typed, so the wait looks it up by mobile
        // rather than by user name.
        Cp365TestSupport.waitUntil(() -> AccountAnswers.smsCode(mobile) != null);
        String code = AccountAnswers.smsCode(mobile);
        identity.serverCodeEdit.setText(AccountAnswers.pictureCode(name));
        // a wrong SMS code is refused with the server's text and binds nothing
        identity.verifyCodeEdit.setText("000000".equals(code) ? "111111" : "000000");
        // The dialog shown before the click is kept, so the wait can tell by reference when a new
        // dialog has appeared.
        final android.app.AlertDialog before = Cp365TestSupport.shownDialog(android.app.AlertDialog.class);
        identity.verifyOkButton.performClick();
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.shownDialog(android.app.AlertDialog.class) != before);
        assertEquals("提示", shadowOf(Cp365TestSupport.shownDialog(android.app.AlertDialog.class)).getTitle().toString());
        assertEquals("短信验证码错误", shadowOf(Cp365TestSupport.shownDialog(android.app.AlertDialog.class)).getMessage().toString());
        // After the refusal the server still has the old mobile.
        assertEquals("13812345678", Cp365TestSupport.await(CaiboApp.getInstance().getRepository().login(name, "old_pass1")).userInfo.mobile);

        final android.app.AlertDialog refused = Cp365TestSupport.shownDialog(android.app.AlertDialog.class);
        identity.verifyCodeEdit.setText(code);
        identity.verifyOkButton.performClick();
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.shownDialog(android.app.AlertDialog.class) != refused);
        assertEquals("资料已完善", shadowOf(Cp365TestSupport.shownDialog(android.app.AlertDialog.class)).getTitle().toString());
        assertEquals("手机号码" + mobile + "绑定成功", shadowOf(Cp365TestSupport.shownDialog(android.app.AlertDialog.class)).getMessage().toString());
        // After the bind the current account is authenticated on the client as well as on the
        // server.
        assertTrue(CaiboApp.getInstance().getCurrentAccount().isAuthentication());
        // the server keeps the new mobile, confirmed
        com.sylevo.cp365.caibodata.UserInfo user = Cp365TestSupport.await(CaiboApp.getInstance().getRepository().login(name, "old_pass1")).userInfo;
        assertEquals(mobile, user.mobile);
        assertEquals("0", user.authentication);
        page.pause().stop().destroy(); // ends the code button's countdown
    }
}
