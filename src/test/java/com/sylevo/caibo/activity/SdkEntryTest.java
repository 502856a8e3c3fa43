/*
 * Drives two payment SDKs from the screens that launch them and checks what reaches their servers.
 * The card test signs in and opens the recharge screen, counting LotteryService packets until the
 * balance and order requests have gone. It then hands the order reply to the screen directly and
 * runs the SDK's pay dialog through the SMS code to a success dialog. The data-recharge test
 * follows the service and activity intents FlowBuyActivity starts and waits for the page's server
 * answer. SdkStandIn.reset runs before each test and the SDK session is cleared after, so the
 * tests do not share SDK state.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.app.model.TaskResult1450;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.zenbevio.secure.activity.Plugin;
import com.zenbevio.secure.util.SessionManager;

import net.weldara.sdk.flow.view.activity.FlowRechargeActivity;
import net.weldara.sdk.maincontrol.ZebraService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

import standin.sdks.PayGateway;
import standin.sdks.RechargeServer;
import standin.sdks.SdkStandIn;

/**
 * The two SDKs as the app starts them, their servers reached through the app's one server
 * setting: the bank-card SDK from Recharge_lianliantong, the data-recharge SDK from FlowBuyActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SdkEntryTest {

    @Before
    public void setUp() {
        SdkStandIn.reset();
    }

    @After
    public void tearDown() {
        // Drops any session the card SDK stored, so a later test starts without one.
        SessionManager.setSession(null);
    }

    static int unreadablePackets() {
        // Only the count of entries equal to the LotteryService path with the unreadable tag is
        // used, so callers compare it against a count taken earlier.
        return Collections.frequency(Cp365TestSupport.requests(), "/LotteryService|unreadable");
    }

    static void waitForPackets(final int count) throws Exception {
        // Polls until at least count such packets are logged. Waits are relative: with a baseline
        // of 3, waiting for sent + 2 ends at 5.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return unreadablePackets() >= count;
            }
        });
    }

    static Button footButton(Dialog dialog, String text) {
        // Only direct children of the dialog's foot bar are searched. A button nested deeper is
        // not found, and the helper throws an AssertionError naming the text.
        ViewGroup foot = (ViewGroup) dialog.findViewById(com.zenbevio.secure.R.id.ll_dialog_foot);
        for (int i = 0; i < foot.getChildCount(); i++) {
            View v = foot.getChildAt(i);
            // contentEquals compares characters with the button's CharSequence, so a styled label
            // still matches.
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                return (Button) v;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * The order (1450) is a LotteryService packet, which the hidden digest keeps from the stand-in;
     * its answer is given here. The SDK then pays with the bound card through the SMS step, and the
     * gateway's answer comes back to the recharge screen.
     */
    @Test
    public void lianlianRechargePaysThroughTheCardSdkAndShowsItsAnswer() throws Exception {
        Account account = Cp365TestSupport.signIn("100");
        // The baseline keeps the later waits independent of packets that sign-in already sent.
        int sent = unreadablePackets();
        Recharge_lianliantong recharge = Robolectric.buildActivity(Recharge_lianliantong.class).setup().get();
        waitForPackets(sent + 1); // the balance (1423)
        ((EditText) recharge.findViewById(R.id.recharge_amount_et)).setText("10");
        recharge.findViewById(R.id.tijiao_btn).performClick();
        waitForPackets(sent + 2); // the pay order (1450)

        // The order reply is built here and passed to ResponseSuccess with code 1450, the way the
        // screen's handler would get it. Its payUrl is a single-quoted JSON object naming the
        // signed-in user and money 10.00, matching the 10 typed above.
        TaskResult1450 order = new TaskResult1450();
        order.payUrl = "{'oid_partner':'201408071000001','user_id':'" + account.userId + "','no_order':'N7',"
                + "'money_order':'10.00','name_goods':'彩票充值'}";
        Message reply = new Message();
        reply.obj = order;
        recharge.ResponseSuccess(1450, reply);
        // Handling the reply starts the SDK's Plugin activity, which is built from this recorded
        // intent.
        Intent started = shadowOf(recharge).getNextStartedActivity();
        assertEquals(Plugin.class.getName(), started.getComponent().getClassName());

        // A card is bound to the same user id the order names, and the gateway is set to its paid
        // outcome, both before the SDK starts.
        PayGateway.addBoundCard(account.userId, new JSONObject("{'card_no':'6222021234567894','bank_name':'工商银行',"
                + "'id_no':'11010519491231002X','bind_mob':'13812345678'}"));
        PayGateway.setPaid(true);
        Robolectric.buildActivity(Plugin.class, started).setup();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // the gateway's user query opens the pay dialog
            public Boolean call() {
                return Cp365TestSupport.shownDialog(Dialog.class) != null
                        && Cp365TestSupport.shownDialog(Dialog.class).findViewById(com.zenbevio.secure.R.id.ll_resend_button) != null;
            }
        });
        // The dialog is fetched again after the wait, which only checked that it had the resend
        // button.
        final Dialog pay = Cp365TestSupport.shownDialog(Dialog.class);
        // Resend asks the gateway for an SMS code; the wait below ends once PayGateway records
        // one.
        pay.findViewById(com.zenbevio.secure.R.id.ll_resend_button).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return PayGateway.lastSmsCode() != null;
            }
        });
        ((EditText) pay.findViewById(com.zenbevio.secure.R.id.ll_auth_code)).setText(PayGateway.lastSmsCode());
        // The code PayGateway issued is typed before 确认支付 is pressed.
        footButton(pay, "确认支付").performClick();

        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // LianLianTongPayHandler's answer
            public Boolean call() {
                // Any showing dialog counts, because the success message is searched for by text
                // across the whole decor view rather than by id.
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && textsOf(d.getWindow().getDecorView()).contains("支付成功")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // The last request the gateway logged must carry money_order 10.00, the amount entered on
        // the recharge screen.
        assertEquals("10.00", PayGateway.requests().get(PayGateway.requests().size() - 1).getString("money_order"));
    }

    /**
     * Depth-first, with '|' after each child, so a phrase only matches within one TextView. A
     * TextView returns its text without a separator; any other non-group view returns an empty
     * string.
     */
    static String textsOf(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(textsOf(((ViewGroup) v).getChildAt(i))).append('|');
            }
        }
        return b.toString();
    }

    /** FlowBuyActivity starts the data-recharge SDK; its page asks the recharge server, which refuses. */
    @Test
    public void flowBuyStartsTheRechargeSdkAndItsPageAsksTheServer() throws Exception {
        // A baseline count of 853 requests, so the wait below needs one sent after the page opens.
        final int before = Collections.frequency(Cp365TestSupport.requests(), "/mobileClientApi.action|853");
        FlowBuyActivity flow = Robolectric.buildActivity(FlowBuyActivity.class).setup().get();
        // FlowBuyActivity starts both the service and the page; each is read from its own queue of
        // started intents.
        assertEquals(ZebraService.class.getName(), shadowOf(flow).getNextStartedService().getComponent().getClassName());
        Intent page = shadowOf(flow).getNextStartedActivity();
        assertEquals(FlowRechargeActivity.class.getName(), page.getComponent().getClassName());

        FlowRechargeActivity recharge = Robolectric.buildActivity(FlowRechargeActivity.class, page).setup().get();
        // The message TextView is looked up by the literal id the SDK page uses, not through an R
        // field.
        final TextView message = (TextView) recharge.findViewById(524802);
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Both must hold, shown text and a new 853 request, so the message cannot be left
                // over from before.
                return message.getText().length() > 0
                        && Collections.frequency(Cp365TestSupport.requests(), "/mobileClientApi.action|853") > before;
            }
        });
        assertEquals("该渠道流量订购已停止", message.getText().toString());
        // The recharge server's log must contain the Get_FlowOrderPage call.
        assertTrue(RechargeServer.requests().toString().contains("Get_FlowOrderPage"));
    }
}
