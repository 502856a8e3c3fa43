/*
 * Robolectric test that signs in with "100", the balance later shown as 100.00, and builds
 * JingcaiConfirmActivity from two JCBean selections on one match. It then walks the order through
 * the price display, stepping the multiple, the balance and expected-bonus load, confirmation and
 * payment. Payment is checked three ways: the balance TextView, the request log through
 * requested("1446"), and a fresh queryBalance call to the repository.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;
import com.zentarex.common.util.StreamUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.Callable;


/** Confirming a jingcai champion order: two teams at multiple 1 cost 4 yuan, paid from the balance; the expected bonus spans the two teams' odds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class JingcaiConfirmActivityTest {

    @Test
    public void confirmedOrderIsSubmittedAndPaid() throws Exception {
        final Account account = Cp365TestSupport.signIn("100");
        ArrayList<JCBean> beans = new ArrayList<JCBean>();
        // The two beans share matchId m1 and differ in playId, hostTeam and odds: team 1 at 3.50
        // and team 2 at 5.00.
        for (String team : new String[]{"1", "2"}) {
            JCBean bean = new JCBean();
            bean.matchId = "m1";
            bean.matchNo = "001";
            bean.playId = team;
            bean.hostTeam = "队" + team;
            bean.odds = "1".equals(team) ? "3.50" : "5.00";
            bean.selected = team;
            beans.add(bean);
        }
        final JingcaiConfirmActivity activity = Robolectric.buildActivity(JingcaiConfirmActivity.class,
                JingcaiConfirmActivity.newIntent(RuntimeEnvironment.getApplication(), beans, "20106", (byte) 0))
                .setup().get();
        // contains is a loose check that any text holding the digit 4 passes.
        assertTrue(((TextView) activity.findViewById(R.id.jingcaiconfirm_tv_shouldpay)).getText().toString().contains("4"));
        // the multiple opens at 1; + and - step it
        TextView multiple = (TextView) activity.findViewById(R.id.jingcaiconfirm_tv_beitou);
        assertEquals("1", multiple.getText().toString());
        Cp365TestSupport.click(activity.findViewById(R.id.jingcaiconfirm_btn_add));
        assertEquals("2", multiple.getText().toString());
        Cp365TestSupport.click(activity.findViewById(R.id.jingcaiconfirm_btn_subtract));
        assertEquals("1", multiple.getText().toString());
        // The bonus range is traced as 2 x 3.50 = 7.00 up to 2 x 5.00 = 10.00, giving the
        // 7.00-10.00 text.
        waitUntil(new Callable<Boolean>() { // the balance and the expected bonus (one team wins: 2 x odds) have arrived
            public Boolean call() {
                return ((TextView) activity.findViewById(R.id.jingcaiconfirm_tv_balance)).getText().toString().contains("100.00")
                        && ((TextView) activity.findViewById(R.id.jingcaiconfirm_tv_expectbonus)).getText().toString().contains("7.00-10.00");
            }
        });

        Cp365TestSupport.click(activity.findViewById(R.id.jingcaiconfirm_btn_touzhu));
        // The bet button opens a confirmation dialog, and payment goes out only after its OK is
        // clicked.
        Dialog confirm = Cp365TestSupport.shownDialog(Dialog.class);
        Cp365TestSupport.click(confirm.findViewById(R.id.control_dialog_ok));
        // 100.00 - 4.00 = 96.00, and equals is an exact match, unlike the contains checks above.
        waitUntil(new Callable<Boolean>() { // the order went through and the shown balance dropped
            public Boolean call() {
                return "96.00".equals(((TextView) activity.findViewById(R.id.jingcaiconfirm_tv_balance)).getText().toString());
            }
        });
        assertTrue(requested("1446"));
        // toBlocking().first() waits for the Observable's first emission, so the repository's
        // balance is read synchronously and must agree with the screen.
        PacketResponse balance = CaiboApp.getInstance().getRepository().queryBalance(account.userName).toBlocking().first();
        assertEquals("96.00", StreamUtil.readString(balance.stream));
    }
}
