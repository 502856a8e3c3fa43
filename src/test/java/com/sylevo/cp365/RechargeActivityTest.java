package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.layout;
import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.sylevo.caibo.activity.MyLotteryActivity;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Home -> 我的彩票 -> 充值: the ways the server offers are listed, except the ones the app leaves out (彩金). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class RechargeActivityTest {

    @Test
    public void serverRechargeWaysAreListed() throws Exception {
        Cp365TestSupport.signIn("0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity myLottery = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        click(myLottery.findViewById(R.id.mylottery_recharge_btn));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                shadowOf(myLottery).getNextStartedActivity()).setup().get();
        final RecyclerView ways = (RecyclerView) recharge.findViewById(R.id.recharge_rv_list);
        waitUntil(new Callable<Boolean>() { // two ways and the tip footer
            public Boolean call() {
                return ways.getAdapter().getItemCount() == 3 && Cp365TestSupport.requested("1105");
            }
        });
        layout(ways);
        String shown = texts(ways);
        assertTrue(shown, shown.contains("支付宝") && shown.contains("银行卡快捷支付"));
        assertFalse(shown, shown.contains("彩金卡"));
    }
}
