/*
 * Walks the recharge path under Robolectric: sign in, open HomeActivity, follow the 我的彩票 button
 * into MyLotteryActivity and then its recharge button into RechargeActivity. Each screen is built
 * from the intent its predecessor tried to start. The test waits for the server's list of recharge
 * ways, checks the texts of the rendered rows, clicks each way row in adapter order and checks
 * which screen class it starts. Last, it builds the Alipay screen from the final intent and checks
 * that its title-bar button leads back home.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.layout;
import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.sylevo.caibo.activity.AlipayActivity;
import com.sylevo.caibo.activity.CreditCardChargeActivity;
import com.sylevo.caibo.activity.MyLotteryActivity;
import com.sylevo.caibo.activity.PaymentByMoblieCardActivity;
import com.sylevo.caibo.activity.Recharge_PayByQQ;
import com.sylevo.caibo.activity.Recharge_UnionPay_NewActivity;
import com.sylevo.caibo.activity.Recharge_WeiXin;
import com.sylevo.caibo.activity.Recharge_Wow;
import com.sylevo.caibo.activity.Recharge_baidupay;
import com.sylevo.caibo.activity.Recharge_lianliantong;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Home -> 我的彩票 -> 充值: the ways the server offers are listed, and each opens its recharge screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class RechargeActivityTest {

    @Test
    public void serverRechargeWaysAreListedAndEachOpensItsScreenWithAHomeButton() throws Exception {
        Cp365TestSupport.signIn("0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homebtn_btn_mylottery));
        // Robolectric does not start activities by itself: the intent HomeActivity asked for is
        // taken from its shadow and used to build the next screen. The click must therefore come
        // before the build.
        MyLotteryActivity myLottery = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        click(myLottery.findViewById(R.id.mylottery_recharge_btn));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                shadowOf(myLottery).getNextStartedActivity()).setup().get();
        final RecyclerView ways = (RecyclerView) recharge.findViewById(R.id.recharge_rv_list);
        // Both conditions must hold: ten adapter items and a recorded 1105 request. This way the
        // assertions below see the list that came back from the server.
        waitUntil(new Callable<Boolean>() { // nine ways and the tip footer
            public Boolean call() {
                return ways.getAdapter().getItemCount() == 10 && Cp365TestSupport.requested("1105");
            }
        });
        // Forces a measure and layout pass so the RecyclerView binds its rows. Without it, texts
        // would find no row views and findViewHolderForAdapterPosition could return null.
        layout(ways);
        String shown = texts(ways);
        assertTrue(shown, shown.contains("银行卡快捷支付") && shown.contains("单笔限额5万") && shown.contains("支付宝"));
        // Index i must be the screen that row i opens. Nine entries cover the ways; the tenth
        // adapter item, the tip footer, is never clicked.
        Class<?>[] screens = { Recharge_lianliantong.class, Recharge_WeiXin.class, Recharge_PayByQQ.class,
                Recharge_baidupay.class, PaymentByMoblieCardActivity.class, CreditCardChargeActivity.class,
                Recharge_Wow.class, Recharge_UnionPay_NewActivity.class, AlipayActivity.class };
        // Declared outside the loop so the last intent, the Alipay one at index 8, is still
        // available to build AlipayActivity afterwards.
        android.content.Intent opened = null;
        for (int i = 0; i < screens.length; i++) {
            ways.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads exactly the
            // intent started by that pass's click.
            opened = shadowOf(recharge).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // 支付宝's 首页 in its title bar goes home
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, opened).setup().get();
        assertTrue(alipay.getRightButton().isShown());
        assertEquals("首页", alipay.getRightButton().getText().toString());
        click(alipay.getRightButton());
        assertEquals(HomeActivity.class.getName(), shadowOf(alipay).getNextStartedActivity().getComponent().getClassName());
    }
}
