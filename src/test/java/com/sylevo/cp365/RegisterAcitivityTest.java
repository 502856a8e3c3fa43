package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.requests;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.RegisterAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Register a new account, and the password and name rules checked before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class RegisterAcitivityTest {

    private RegisterAcitivity fill(String name, String password, String again) {
        RegisterAcitivity activity = Robolectric.buildActivity(RegisterAcitivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_register_loginname)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_register_loginpwd)).setText(password);
        ((EditText) activity.findViewById(R.id.edit_register_loginpwd2)).setText(again);
        return activity;
    }

    @Test
    public void registerSignsTheNewAccountIn() throws Exception {
        final String name = "reg" + (System.nanoTime() % 100000);
        final RegisterAcitivity activity = fill(name, "abc135x", "abc135x");
        activity.findViewById(R.id.btn_register).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(requested("register"));
        assertTrue(requested("checkUserName"));
        assertEquals(name, CaiboApp.getInstance().getCurrentAccount().userName);
    }

    @Test
    public void passwordRulesAreCheckedInOrder() {
        assertEquals(R.string.password_same_number, RegisterAcitivity.checkPasswordStrength("111111"));
        assertEquals(R.string.password_upper_case, RegisterAcitivity.checkPasswordStrength("Ab"));
        assertEquals(R.string.password_allnum, RegisterAcitivity.checkPasswordStrength("135790"));
        assertEquals(R.string.password_char_limit, RegisterAcitivity.checkPasswordStrength("abc-135"));
        assertEquals(R.string.password_length_limit, RegisterAcitivity.checkPasswordStrength("ab1"));
        assertEquals(0, RegisterAcitivity.checkPasswordStrength("abc135x"));
    }

    @Test
    public void badNamesAndMismatchedPasswordsSendNothing() {
        int before = requests().size();
        fill("reguser1", "abc135x", "abc135y").findViewById(R.id.btn_register).performClick();
        fill("123456", "abc135x", "abc135x").findViewById(R.id.btn_register).performClick();
        fill("abc", "abc135x", "abc135x").findViewById(R.id.btn_register).performClick();
        fill("abc135x", "abc135x", "abc135x").findViewById(R.id.btn_register).performClick();
        assertEquals(before, requests().size());
    }
}
