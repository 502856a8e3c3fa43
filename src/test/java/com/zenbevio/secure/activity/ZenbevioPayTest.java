/*
 * Runs the payment SDK's screens end to end against the server whose address setUp puts in the
 * caibo.server property. Plugin.pay starts Plugin from a plain host activity; the test builds that
 * activity from the recorded intent and waits for its auth info. It then drives the card form, the
 * SMS dialog, the card manager, the SMS check screen and the pattern lock. PayGateway is read to
 * see what the server received, such as bound cards and the last SMS code, and SessionManager's
 * session is cleared after each test.
 */
package com.zenbevio.secure.activity;

import static com.zenbevio.secure.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.util.SessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import android.app.Application;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.sdks.PayGateway;
import standin.sdks.SdkStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone, without the app's start-up
public class ZenbevioPayTest {

    /**
     * The order is written as single-quoted JSON; user_id u1 is the user whose bound cards the
     * tests add and read.
     */
    static final String ORDER = "{'oid_partner':'201408071000001','user_id':'u1','no_order':'N1',"
            + "'money_order':'10.00','name_goods':'彩票充值'}";

    /**
     * Copies of the messages the pay handler receives; the new-card test expects none.
     */
    final List<Message> results = new ArrayList<Message>();

    Activity host;

    @Before
    public void setUp() throws Exception {
        // The property is set before the host or any SDK screen is built, and reset() clears what
        // an earlier test left on the server.
        System.setProperty("caibo.server", SdkStandIn.start());
        SdkStandIn.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clearing the property and the session keeps one test's login from carrying into the
        // next.
        System.clearProperty("caibo.server");
        SessionManager.setSession(null);
    }

    private Plugin startPlugin() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the looper recycles the one it
                // dispatches once handleMessage returns.
                results.add(Message.obtain(msg));
            }
        };
        // pay accepts the order and starts Plugin from host; Robolectric only records that start,
        // so the activity is built from the recorded intent.
        assertTrue(Plugin.pay(ORDER, handler, 7, host));
        Intent started = shadowOf(host).getNextStartedActivity();
        final Plugin plugin = Robolectric.buildActivity(Plugin.class, started).setup().get();
        // The auth info arrives from the server in the background, so the form is used only once
        // it is set.
        waitFor(() -> plugin.payContext.getAuthInfo() != null);
        return plugin;
    }

    private static Button footButton(Dialog dialog, String text) {
        // The foot row holds several buttons, so one is picked by its text; contentEquals compares
        // the CharSequence from getText without converting it.
        ViewGroup foot = (ViewGroup) dialog.findViewById(R.id.ll_dialog_foot);
        for (int i = 0; i < foot.getChildCount(); i++) {
            View v = foot.getChildAt(i);
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                return (Button) v;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The SMS step of the pay dialog: ask for the code, type what the gateway sent, confirm. */
    private static void passSmsStep(Dialog dialog) throws Exception {
        // The resend click asks the gateway to send a code; the test waits until a code is
        // recorded, then types it into the code field.
        dialog.findViewById(R.id.ll_resend_button).performClick();
        waitFor(() -> PayGateway.lastSmsCode() != null);
        ((EditText) dialog.findViewById(R.id.ll_auth_code)).setText(PayGateway.lastSmsCode());
        footButton(dialog, "确认支付").performClick();
    }

    @Test
    public void newCardIsBoundThroughTheSmsStepAndThePaymentIsNotPaid() throws Exception {
        Plugin plugin = startPlugin();
        ((EditText) plugin.findViewById(R.id.ll_bankcard_number)).setText("6222021234567894");
        ((EditText) plugin.findViewById(R.id.ll_username)).setText("张三");
        ((EditText) plugin.findViewById(R.id.ll_user_idcard)).setText("11010519491231002X");
        ((EditText) plugin.findViewById(R.id.ll_phone_number)).setText("13812345678");
        // Next, with a new card filled in, opens the pay dialog, which is the latest dialog
        // Robolectric has recorded.
        plugin.findViewById(R.id.ll_next_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        passSmsStep(dialog);
        // After the SMS step the card is bound on the gateway, yet the payment ends in PayFailure
        // with 未支付, started on the application rather than the host, and the handler receives
        // nothing.
        waitFor(() -> !PayGateway.boundCards("u1").isEmpty());
        final Intent[] failure = new Intent[1];
        // The intent is caught through an array element because a lambda cannot assign to a local
        // variable.
        waitFor(() -> (failure[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(PayFailure.class.getName(), failure[0].getComponent().getClassName());
        assertEquals("未支付", failure[0].getStringExtra("PAY_RESULT_RETMSG"));
        assertEquals("6222021234567894", PayGateway.boundCards("u1").get(0).getString("card_no"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void boundCardIsUnboundFromTheCardManager() throws Exception {
        PayGateway.addBoundCard("u1", new JSONObject("{'card_no':'6222021234567894','bank_name':'工商银行'}"));
        startPlugin();
        BankCardManager manager = Robolectric.buildActivity(BankCardManager.class).setup().get();
        ListView list = (ListView) manager.findViewById(R.id.ll_card_list);
        // With one bound card the list has 2 rows; after unbinding it has 0.
        assertEquals(2, list.getAdapter().getCount());

        // Clicking row 1 opens a dialog whose 解绑 button unbinds the card; the list empties once
        // the server's reply is handled.
        shadowOf(list).performItemClick(1);
        footButton(ShadowDialog.getLatestDialog(), "解绑").performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);

        assertTrue(PayGateway.boundCards("u1").isEmpty());
    }

    @Test
    public void smsCheckWithoutAKnownCardAsksForNoCode() throws Exception {
        // pay is called with no handler only to set up the order; PayAuthSms then starts with no
        // card chosen, and its resend click neither closes the screen nor gets a code sent.
        Plugin.pay(ORDER, null, 0, host);
        PayAuthSms sms = Robolectric.buildActivity(PayAuthSms.class).setup().get();
        sms.findViewById(R.id.ll_resend_button).performClick();
        assertFalse(sms.isFinishing());
        assertNull(PayGateway.lastSmsCode());
    }

    @Test
    public void patternIsSetThenVerified() throws Exception {
        Plugin.pay(ORDER, null, 0, host);
        List<Integer> pattern = Arrays.asList(0, 1, 2, 5);

        // SET takes the same pattern twice and finishes with RESULT_OK once both entries match.
        Intent set = new Intent(host, PatternLock.class).putExtra("SIGNCODE_EXTRA_ACTION", "SET");
        final PatternLock setter = Robolectric.buildActivity(PatternLock.class, set).setup().get();
        setter.onPatternComplete(pattern);
        setter.onPatternComplete(pattern);
        waitFor(setter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setter).getResultCode());

        Intent verify = new Intent(host, PatternLock.class).putExtra("SIGNCODE_EXTRA_ACTION", "VERIFY");
        // VERIFY with a different pattern shows 手势密码错误 and keeps the screen open.
        final PatternLock wrong = Robolectric.buildActivity(PatternLock.class, verify).setup().get();
        wrong.onPatternComplete(Arrays.asList(0, 3, 6, 7));
        waitFor(() -> ShadowToast.showedToast("手势密码错误"));
        assertFalse(wrong.isFinishing());

        final PatternLock right = Robolectric.buildActivity(PatternLock.class, verify).setup().get();
        // The stored pattern finishes with RESULT_OK and returns its point indexes as the string
        // "0125".
        right.onPatternComplete(pattern);
        waitFor(right::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());
        assertEquals("0125", shadowOf(right).getResultIntent().getStringExtra(""));
    }
}
