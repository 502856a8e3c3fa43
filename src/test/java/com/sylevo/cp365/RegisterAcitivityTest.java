/*
 * Tests registration on RegisterAcitivity in three ways. The first is a full run from the home
 * screen: it checks the checkUserName and register requests, the new current account, the 注册成功
 * screen and its red-packet dialog. The second calls the static password-strength check directly.
 * The third fills screens with bad input and checks that clicking register sends no request to the
 * server. The fill helper gives every bad case a freshly built activity, so no entered text
 * carries over from one case to the next.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.caibo.activity.AfterRegisterActivity;
import com.sylevo.cp365.service.PushSyncIntentService;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.RegisterAcitivity;
import com.zentarex.control.HongbaoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Register a new account, and the password and name rules checked before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class RegisterAcitivityTest {

    /**
     * Builds a new activity for every call and sets the three fields directly, without key events,
     * before returning it unclicked.
     */
    private RegisterAcitivity fill(String name, String password, String again) {
        RegisterAcitivity activity = Robolectric.buildActivity(RegisterAcitivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_register_loginname)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_register_loginpwd)).setText(password);
        ((EditText) activity.findViewById(R.id.edit_register_loginpwd2)).setText(again);
        return activity;
    }

    @Test
    public void aNewUserRegistersFromHomeAndSeesRegisterSuccessWithItsRedPacket() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.home_btn_top));
        final RegisterAcitivity activity = Robolectric.buildActivity(RegisterAcitivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The suffix is the clock modulo 100000: a nanoTime ending in 7712345 gives "reg12345".
        // Repeated runs against the same server are thus unlikely to reuse a taken name. abc135x
        // passes every password rule, as the last assertion of passwordRulesAreCheckedInOrder
        // shows.
        final String name = "reg" + (System.nanoTime() % 100000);
        ((EditText) activity.findViewById(R.id.edit_register_loginname)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_register_loginpwd)).setText("abc135x");
        ((EditText) activity.findViewById(R.id.edit_register_loginpwd2)).setText("abc135x");
        activity.findViewById(R.id.btn_register).performClick();
        // On a successful registration the activity finishes itself, so finishing marks the end of
        // both server calls.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(requested("register"));
        assertTrue(requested("checkUserName"));
        // The newly registered name becomes the current account without a separate login.
        assertEquals(name, CaiboApp.getInstance().getCurrentAccount().userName);
        Cp365TestSupport.startedService(PushSyncIntentService.class); // the push switches are synced

        // on top: 注册成功, with the register promotion's red packet the server sent
        Intent after = shadowOf(activity).getNextStartedActivity();
        AfterRegisterActivity success = Robolectric.buildActivity(AfterRegisterActivity.class, after).setup().get();
        assertEquals("注册成功", ((TextView) success.findViewById(R.id.title_text)).getText().toString());
        // Advances the paused main looper's clock by two seconds so that messages posted with a
        // delay up to then are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the packet opens
        final TextView tip = (TextView) success.findViewById(R.id.afterregister_tv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tip.getText().toString().startsWith("完善领奖资料可获得5");
            }
        });
        HongbaoDialog packet = Cp365TestSupport.shownDialog(HongbaoDialog.class);
        // texts joins the visible texts with "|", so this checks the dialog message followed by
        // its button label.
        assertTrue(Cp365TestSupport.texts(packet.getWindow().getDecorView()).startsWith("注册成功，完善信息送您5元红包|去完善|"));
    }

    /**
     * Each input breaks more than one rule, and the expected result shows which check runs first.
     * "111111" is both repeated and all digits but yields password_same_number. "Ab" is both too
     * short and mixed-case but yields password_upper_case. "abc-135" fails on its character. "ab1"
     * fails only on length. A passing password returns 0.
     */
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
        // Each screen has one bad field in turn: passwords differing in the last character, an
        // all-digit name, a three-letter name, and a name equal to the password. None of them may
        // reach checkUserName or register.
        fill("reguser1", "abc135x", "abc135y").findViewById(R.id.btn_register).performClick();
        fill("123456", "abc135x", "abc135x").findViewById(R.id.btn_register).performClick();
        fill("abc", "abc135x", "abc135x").findViewById(R.id.btn_register).performClick();
        fill("abc135x", "abc135x", "abc135x").findViewById(R.id.btn_register).performClick();
        // (screens that earlier tests left open in this JVM may ask the stand-in meanwhile)
        assertFalse(requested("checkUserName") || requested("register"));
    }
}
