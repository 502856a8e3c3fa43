/*
 * Robolectric tests of LoginActivity: a helper builds the screen and fills in name and password,
 * then each test clicks and checks the current account on CaiboApp, toasts, finishing state or the
 * started intent. Replies arrive asynchronously, so outcomes are awaited with waitUntil, and
 * requested("login") shows whether the login request went out. The last test signs in and
 * registers a pending transfer with AccountAnswers. It then builds the home and follows the
 * AgreementDialog it shows through to the transfer toast.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.customview.AgreementDialog;
import com.sylevo.cp365.ui.activity.BindSinaActivity;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.lottery.AccountAnswers;

/** Log in (account and Sina), log out, the input rules of the login screen, and an account transfer agreed at sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class LoginActivityTest {

    /**
     * Returns the screen filled but not submitted, so each test decides whether and how to click
     * btn_login.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.UserName)).setText(user);
        ((EditText) activity.findViewById(R.id.edit_loginpwd)).setText(password);
        return activity;
    }

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        final LoginActivity activity = login("test", "123456");
        activity.findViewById(R.id.btn_login).performClick();
        // Finishing is taken as the sign of success, and only after it are the stored account and
        // session id checked.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(requested("login"));
        assertEquals("test", CaiboApp.getInstance().getCurrentAccount().userName);
        assertTrue(CaiboApp.getSessionId() != null);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysSignedOut() throws Exception {
        final LoginActivity activity = login("test", "wrong1");
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("用户名或密码错误"); // a screen left by another test may toast after it
            }
        });
        // These are checked only after the toast, so the reply has already been handled and they
        // reflect its outcome.
        assertFalse(activity.isFinishing());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
    }

    @Test
    public void emptyFieldsOrNoAgreementSendNothing() {
        LoginActivity activity = login("test", "");
        // both fields are needed: the button stays disabled and a click sends nothing
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        activity = login("test", "123456");
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        // Clicking shifoutongyi withdraws the agreement and hides its image, but the button stays
        // enabled, so the refusal shows up as a toast from the click.
        activity.findViewById(R.id.shifoutongyi).performClick(); // withdraw the agreement
        assertEquals(View.GONE, activity.findViewById(R.id.xbp_register_register_img_protocal).getVisibility());
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请同意使用协议", ShadowToast.getTextOfLatestToast());
        // (screens that earlier tests left open in this JVM may ask the stand-in meanwhile)
        assertFalse(requested("login"));
    }

    @Test
    public void sinaLoginOpensTheBindPageWithItsSource() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No request is awaited because the next intent is read synchronously right after the
        // click.
        activity.findViewById(R.id.relative_login_bysina).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindSinaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("key_loginsource"));
    }

    @Test
    public void logOutForgetsTheAccountAndAsksForANewLogin() throws Exception {
        // Signs in first so that openLogin has an account to forget.
        Cp365TestSupport.signIn("0");
        // openLogin is given the application rather than an activity, so the start is recorded on
        // the application's shadow.
        LoginActivity.openLogin(CaiboApp.getInstance());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        Intent next = shadowOf(CaiboApp.getInstance()).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(ShadowToast.showedToast("基于安全因素，请重新登录"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPendingTransferIsAgreedAtTheHomesStart() throws Exception {
        String notice = "您的账户需转移至新平台，请阅读协议后确认转移";
        String name = Cp365TestSupport.signIn("0").userName;
        // Must run before the home is built, because the notice is expected in the home's
        // user-info reply.
        AccountAnswers.pendingTransfer(name, notice);
        Robolectric.buildActivity(HomeActivity.class).setup(); // its getUserInfo tells the notice
        // shownDialog with a predicate returns a matching shown dialog or null, and waitUntil
        // polls until one exists.
        waitUntil(() -> Cp365TestSupport.shownDialog(d -> d instanceof AgreementDialog) != null);
        android.app.Dialog shown = Cp365TestSupport.shownDialog(d -> d instanceof AgreementDialog);
        assertEquals(notice, ((TextView) shown.findViewById(R.id.tv_dialog_message)).getText().toString());
        ((CheckBox) shown.findViewById(R.id.cb_dialog_xieyi)).setChecked(true);
        // The agreement box is ticked before OK is clicked.
        shown.findViewById(R.id.tv_resultdialog_ok).performClick();
        waitUntil(() -> ShadowToast.showedToast("转移成功"));
        assertEquals("1", Cp365TestSupport.await(CaiboApp.getInstance().getRepository().getUserInfo(name)).result); // carried out
    }
}
