package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Finding a lost password: user name, SMS code, new password (and the password rules). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountPasswordTest {

    @Test
    public void findPasswordGoesFromUserNameToCodeToNewPassword() throws Exception {
        final FindPassWordLogin login = Robolectric.buildActivity(FindPassWordLogin.class).setup().get();
        login.findViewById(R.id.password_change_ok).performClick();
        assertEquals("请输入正确用户名", ShadowToast.getTextOfLatestToast());

        // an unknown name: the stand-in knows no such account, so no mobile comes back
        login.usernameInput.editText.setText("nobody");
        login.findViewById(R.id.password_change_ok).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名不存在或未绑定手机".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(Cp365TestSupport.requested("FieldRequest.createWithValuePair"));

        // a known one: its bound mobile opens the code check
        login.responseListener.handleMessage(Message.obtain(null, 0, 0, 0, "13812345678"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPassWordChecking.class.getName(), next.getComponent().getClassName());
        assertEquals("nobody", next.getStringExtra("username"));

        FindPassWordChecking checking = Robolectric.buildActivity(FindPassWordChecking.class, next).setup().get();
        assertEquals("138 - **** - 5678", checking.mobileText.getText().toString());
        checking.confirmButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        checking.responseListener.handleMessage(Message.obtain(null, -1, 769, 0, "1小时内已经尝试3次"));
        assertTrue(checking.getCodeButton.isEnabled());
        checking.responseListener.handleMessage(Message.obtain(null, 0, 770, 0, "uuid-7"));
        Intent change = shadowOf(checking).getNextStartedActivity();
        assertEquals("uuid-7", change.getStringExtra(FindPassWordChange.uuidKey));

        FindPassWordChange changeScreen = Robolectric.buildActivity(FindPassWordChange.class, change).setup().get();
        changeScreen.newPasswordInput.editText.setText("abc_135x");
        changeScreen.confirmPasswordInput.editText.setText("abc_135y");
        changeScreen.findViewById(R.id.password_change_ok).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        changeScreen.newPasswordInput.editText.setText("abc_135x");
        changeScreen.confirmPasswordInput.editText.setText("abc_135x");
        changeScreen.findViewById(R.id.password_change_ok).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("FieldRequest.createWithKeyTriple");
            }
        });
        changeScreen.responseListener.handleMessage(Message.obtain(null, 0, 771, 0, "ok"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(changeScreen.isFinishing());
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
