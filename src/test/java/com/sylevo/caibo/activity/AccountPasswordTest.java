package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import standin.lottery.AccountAnswers;
import standin.lottery.LotteryServer;

/** Finding a lost password: user name, SMS code, new password (and the password rules). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountPasswordTest {

    @Test
    public void findPasswordGoesFromUserNameToCodeToNewPassword() throws Exception {
        // from the sign-in page's 忘记密码
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn.findViewById(R.id.login_wangjimima).performClick();
        final FindPassWordLogin login = Robolectric.buildActivity(FindPassWordLogin.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.password_change_ok).performClick();
        assertEquals("请输入正确用户名", ShadowToast.getTextOfLatestToast());

        // a name the server does not know has no bound mobile
        login.usernameInput.editText.setText("nobody" + System.nanoTime());
        login.findViewById(R.id.password_change_ok).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名不存在或未绑定手机".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // a known one with a bound mobile: the server's SMS code, then a new password
        final String name = "pw" + System.nanoTime();
        LotteryServer.get().addUser(name, "old_pass1", new BigDecimal("1"));
        AccountAnswers.bindMobile(name, "13812345678");
        login.usernameInput.editText.setText(name);
        login.findViewById(R.id.password_change_ok).performClick();
        final Intent[] next = new Intent[1];
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(login).getNextStartedActivity()) != null;
            }
        });
        final FindPassWordChecking checking = Robolectric.buildActivity(FindPassWordChecking.class, next[0]).setup().get();
        assertEquals("138 - **** - 5678", checking.mobileText.getText().toString());
        checking.getCodeButton.performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !"0".equals(checking.uuid);
            }
        });
        checking.codeInput.editText.setText(AccountAnswers.smsCode(name));
        checking.confirmButton.performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(checking).getNextStartedActivity()) != null;
            }
        });
        checking.pendingRequest.stop();

        final FindPassWordChange change = Robolectric.buildActivity(FindPassWordChange.class, next[0]).setup().get();
        change.newPasswordInput.editText.setText("abc_135x");
        change.confirmPasswordInput.editText.setText("abc_135y");
        change.findViewById(R.id.password_change_ok).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        change.newPasswordInput.editText.setText("abc_135x"); // the mismatch cleared both
        change.confirmPasswordInput.editText.setText("abc_135x");
        change.findViewById(R.id.password_change_ok).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return change.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the server now takes the new password
        assertEquals("0", Cp365TestSupport.await(CaiboApp.getInstance().getRepository().login(name, "abc_135x")).code);
    }

    @Test
    public void theNewPasswordsStrengthShowsAsItIsTyped() throws Exception {
        Cp365TestSupport.signIn("0");
        MoreItemsActivity settings = Robolectric.buildActivity(MoreItemsActivity.class).setup().get();
        settings.findViewById(R.id.mylottery_changepassword).performClick();
        Change_PassWord_Activity change = Robolectric.buildActivity(Change_PassWord_Activity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(android.view.View.GONE, change.strengthLayout.getVisibility());
        change.newPasswordInput.editText.setText("abc_1234"); // 7 to 13 characters: two bars
        assertEquals(android.view.View.VISIBLE, change.strengthMiddle.getVisibility());
        assertEquals(android.view.View.INVISIBLE, change.strengthHigh.getVisibility());
    }

    @Test
    public void codeScreenShowsTheServersRefusals() throws Exception {
        String name = "pr" + System.nanoTime();
        LotteryServer.get().addUser(name, "old_pass1", new BigDecimal("1"));
        AccountAnswers.bindMobile(name, "13812345678");
        Intent intent = new Intent(CaiboApp.getInstance(), FindPassWordChecking.class)
                .putExtra("username", name).putExtra("mobile", "13812345678");
        final FindPassWordChecking checking = Robolectric.buildActivity(FindPassWordChecking.class, intent).setup().get();
        // five codes an hour: the sixth is refused with the server's text and the countdown is reset
        for (int i = 0; i <= 5; i++) {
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
                        return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
                    }
                });
                assertFalse(checking.getCodeButton.isEnabled());
            }
            if (i < 5) {
                checking.pendingRequest.stop();
            }
        }
        assertEquals("1小时内已经尝试5次，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(checking.getCodeButton.isEnabled());
        assertNull(checking.pendingRequest);
    }

    @Test
    public void newPasswordRules() {
        Intent intent = FindPassWordChange.createIntent(CaiboApp.getInstance(), "someone", "u1");
        FindPassWordChange screen = Robolectric.buildActivity(FindPassWordChange.class, intent).setup().get();
        assertEquals(R.string.password_same_number, screen.validatePassword("777777"));
        assertEquals(R.string.password_upper_case, screen.validatePassword("Abc135"));
        assertEquals(R.string.password_feifa, screen.validatePassword("ab-135"));
        assertEquals(R.string.password_consecutive_number, screen.validatePassword("1a2b3c"));
        assertEquals(R.string.password_length_limit, screen.validatePassword("ab13"));
        assertEquals(0, screen.validatePassword("abc_135x"));

        // all digits are refused before the rules, and the fields are cleared
        screen.newPasswordInput.editText.setText("135792");
        screen.confirmPasswordInput.editText.setText("135792");
        screen.findViewById(R.id.password_change_ok).performClick();
        assertEquals("密码不能由纯数字构成，请输入6-16位字符。", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.newPasswordInput.getInputText());
    }
}
