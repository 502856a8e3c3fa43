/*
 * Robolectric tests of SavedBetRecordInfoActivity for an order sent to a station. openPrintedOrder
 * signs in, submits a bet through the repository, parses the project id from the reply and opens
 * the detail screen. It then waits until the screen shows 未上传票样 with its confirm button visible.
 * One test confirms the ticket through a dialog, and the other first sends an empty reason that is
 * refused, then a reason that marks the ticket disputed.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caipiaodata.BettingResponseData;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** An order a station printed: its ticket state shows; the user confirms the ticket, or disputes it with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class OrderProofTest {

    @After
    public void letRepliesLand() throws Exception {
        Cp365TestSupport.quiet(); // an order's detail reloads its status
    }

    @Test
    public void printedTicketIsConfirmed() throws Exception {
        final SavedBetRecordInfoActivity activity = openPrintedOrder();
        // On a printed order the betrecordinfo_tv_cancelorder view carries 出票正确, so it serves as
        // the confirm action here.
        assertEquals("出票正确", text(activity, R.id.betrecordinfo_tv_cancelorder));

        click(activity.findViewById(R.id.betrecordinfo_tv_cancelorder));
        Dialog check = Cp365TestSupport.shownDialog(Dialog.class);
        click(check.findViewById(R.id.control_dialog_ok));
        // The status change is awaited first, and the submitReason request is checked only after
        // it.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "票样已确认".equals(text(activity, R.id.betrecordinfo_tv_ticketstatus));
            }
        });
        assertEquals(true, requested("submitReason"));
    }

    @Test
    public void wrongTicketNeedsAReasonAndIsDisputed() throws Exception {
        final SavedBetRecordInfoActivity activity = openPrintedOrder();
        // The count is taken before the clicks, so the refused empty reason can be shown to add no
        // submitReason request.
        int sent = submits();
        click(activity.findViewById(R.id.betrecordinfo_tv_cuidan)); // "出票错误"
        Dialog edit = Cp365TestSupport.shownDialog(Dialog.class);
        click(edit.findViewById(R.id.editdialog_yes)); // no reason: refused on the device
        assertTrue(ShadowToast.showedToast("请输入原因")); // (another screen may toast a refusal after it)
        assertEquals(sent, submits());

        click(activity.findViewById(R.id.betrecordinfo_tv_cuidan));
        edit = Cp365TestSupport.shownDialog(Dialog.class);
        ((EditText) edit.findViewById(R.id.dialog_edit)).setText("票上的场次不对");
        click(edit.findViewById(R.id.editdialog_yes));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "票样有异议".equals(text(activity, R.id.betrecordinfo_tv_ticketstatus));
            }
        });
    }

    /** A new user's order that went to a station (appPlan "0"), opened as the order list opens it; waits for its ticket state. */
    private static SavedBetRecordInfoActivity openPrintedOrder() throws Exception {
        Account account = Cp365TestSupport.signIn("10");
        // toBlocking().first() makes the submit synchronous, so the order exists before the screen
        // opens.
        PacketResponse reply = CaiboApp.getInstance().getRepository() // appPlan "0": the order goes to a station
                .submitBet("43^^m1:001:[1]^1^1^2^1^1^^^0@1", (byte) 0, (byte) 1, "0").toBlocking().first();
        // BettingResponseData.parse reads the reply stream together with its code and yields
        // prjId, the order id the detail screen is opened with.
        String order = BettingResponseData.parse(reply.stream, reply.code).prjId;

        final SavedBetRecordInfoActivity activity = Robolectric.buildActivity(SavedBetRecordInfoActivity.class,
                SavedBetRecordInfoActivity.newIntent(RuntimeEnvironment.getApplication(), order, "-", "20106", "",
                        account.userName, "4", "HAVEORDERID")).setup().get();
        // Both conditions are awaited together so that the tests start only once the screen shows
        // an unconfirmed printed ticket with its action visible.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "未上传票样".equals(text(activity, R.id.betrecordinfo_tv_ticketstatus))
                        && activity.findViewById(R.id.betrecordinfo_tv_cancelorder).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    private static int submits() {
        int n = 0;
        for (String r : Cp365TestSupport.requests()) {
            // Counts every submitReason entry, including other tests' entries, so only the
            // difference between two counts is meaningful.
            n += r.endsWith("|submitReason") ? 1 : 0;
        }
        return n;
    }

    private static String text(SavedBetRecordInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
