/*
 * Robolectric tests for the recharge screens, and each test signs in first through signIn. A
 * submit is judged by whether CaiboApp holds a request bean under the activity's class name and a
 * request code: 1450 for pay orders, 1125 for card recharge and 1423 for the balance. A payment
 * answer is fed straight into ResponseSuccess, wrapped by reply, without waiting for the server.
 * The payment SDK classes BaiduPay and Utils record what they were given and answer as set, so the
 * tests can read them back.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.android.pay.BaiduPay;
import com.sylevo.app.model.TaskResult1450;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.protocol.data.YhmItem;
import com.sylevo.protocol.response.PayUrlResponse;
import com.sylevo.protocol.response.RechargeResult;
import com.unicom.dcLoader.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The recharge channels: what each sends, what it refuses, and what the payment answer does; the
 * data packages of the mobile-data recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class RechargeScreensTest {

    @Before
    public void signIn() throws Exception {
        Cp365TestSupport.signIn("100");
    }

    /**
     * ResponseSuccess reads its payload from Message.obj, so a reply is just a message that
     * carries the response object.
     */
    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    static void type(BaseActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void weixinRechargeAsksForAPayOrderAndOpensItsPage() throws Exception {
        final Recharge_WeiXin activity = Robolectric.buildActivity(Recharge_WeiXin.class).setup().get();
        type(activity, R.id.recharge_amount_et, "50");
        activity.findViewById(R.id.tijiao_btn).performClick();

        // Submitting registers the pay-order request under the activity's class name and code 1450
        // before any reply comes.
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1450));
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // the order request reaches the server
            public Boolean call() {
                return Cp365TestSupport.requested("unreadable");
            }
        });

        TaskResult1450 order = new TaskResult1450();
        order.payUrl = "http://pay.example/weixin?order=7";
        // Given a pay URL, the screen opens it in the web activity under the "url" extra.
        activity.ResponseSuccess(1450, reply(order));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://pay.example/weixin?order=7", started.getStringExtra("url"));
    }

    @Test
    public void rechargeAmountsAreCheckedBeforeAnythingIsSent() {
        Recharge_WeiXin activity = Robolectric.buildActivity(Recharge_WeiXin.class).setup().get();
        // Beans are kept by class name across screens, so one left over would make the assertNull
        // below fail for the wrong reason.
        CaiboApp.clearBeans(activity.getClassName()); // an earlier test's order may still wait for its reply
        Button submit = (Button) activity.findViewById(R.id.tijiao_btn);

        // The checks run in order: empty, below 1, then not a whole number; none of them registers
        // a 1450 request.
        submit.performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.recharge_amount_et, "0");
        submit.performClick();
        assertEquals("输入金额不能小于1元", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.recharge_amount_et, "1.5");
        submit.performClick();
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(CaiboApp.getBean(activity.getClassName(), 1450));
    }

    @Test
    public void aCouponNeedsItsLeastRecharge() {
        Recharge_WeiXin activity = Robolectric.buildActivity(Recharge_WeiXin.class).setup().get();
        CaiboApp.clearBeans(activity.getClassName());
        YhmItem coupon = new YhmItem();
        coupon.code = "Y10";
        coupon.name = "满100减10";
        coupon.minAmount = "100";
        activity.couponList.add(coupon);
        type(activity, R.id.recharge_amount_et, "50");
        // With the button showing the coupon as chosen and 50 entered against its minimum of 100,
        // the submit stops at the toast and sends nothing.
        activity.couponButton.setText("已选择满100减10");
        activity.findViewById(R.id.tijiao_btn).performClick();

        assertEquals("至少充值100元才能使用该优惠码！", ShadowToast.getTextOfLatestToast());
        assertNull(CaiboApp.getBean(activity.getClassName(), 1450));
    }

    @Test
    public void alipayAmountButtonsFillTheAmountThatIsSent() {
        AlipayActivity activity = Robolectric.buildActivity(AlipayActivity.class,
                AlipayActivity.newIntent(CaiboApp.getInstance())).setup().get();
        CaiboApp.clearBeans(activity.getClassName());
        activity.findViewById(R.id.btn_50).performClick(); // the button's label is the amount
        assertEquals("50", ((EditText) activity.findViewById(R.id.recharge_unionpayplug_jine)).getText().toString());
        // The filled amount passes every check, so a 1450 request is registered.
        activity.findViewById(R.id.tijiao_btn).performClick();
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1450));
    }

    @Test
    public void mobileCardRechargeSendsTheCardAndConfirmsOnStatusOne() {
        Intent intent = PaymentByMoblieCardActivity.newIntent(CaiboApp.getInstance(), 1);
        PaymentByMoblieCardActivity activity = Robolectric.buildActivity(PaymentByMoblieCardActivity.class, intent)
                .setup().get();
        // Without a card number and password the first check fires; once they are given, the
        // missing face value is reported next.
        activity.findViewById(R.id.tijiao_btn).performClick();
        assertEquals("请输入卡号和密码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.mobilecard_cardid_et, "1234567890123");
        type(activity, R.id.mobilecard_cardpwd_et, "87654321");
        activity.findViewById(R.id.tijiao_btn).performClick();
        assertEquals("请选择充值卡面额", ShadowToast.getTextOfLatestToast());

        // the face value comes from the amount list
        activity.showAmountDialog();
        // clearChecked followed by checking item 3 leaves 50 as the only choice, and done_tv
        // copies it into the amount field.
        activity.clearChecked();
        activity.amountItems.get(3).checked = true;
        activity.amountDialog.findViewById(R.id.done_tv).performClick();
        assertEquals("50", activity.amountEdit.getText().toString());
        activity.findViewById(R.id.tijiao_btn).performClick();
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1125));

        RechargeResult result = new RechargeResult();
        // Status 1 shows the server's message as a toast and keeps the response dialog open.
        result.status = 1;
        result.message = "充值成功";
        activity.ResponseSuccess(1125, reply(result));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.responseDialog.isShowing());
    }

    static PayUrlResponse payOrder(String order) {
        PayUrlResponse response = new PayUrlResponse();
        response.payUrl = order;
        return response;
    }

    @Test
    public void baiduWalletRechargeIsUnpaidUnlessTheWalletPays() {
        Recharge_baidupay activity = Robolectric.buildActivity(Recharge_baidupay.class).setup().get();
        type(activity, R.id.recharge_amount_et, "20");
        activity.findViewById(R.id.tijiao_btn).performClick();
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1450));

        // With no answer set, the wallet returns without paying: the order info is passed on, but
        // the screen reports cancellation.
        activity.ResponseSuccess(1450, reply(payOrder("order=B1")));
        assertEquals("order=B1", BaiduPay.getLastOrderInfo());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // Once the wallet answers paid, success is shown and a 1423 request reads the balance
        // again.
        BaiduPay.setAnswer(0, "paid");
        activity.ResponseSuccess(1450, reply(payOrder("order=B2")));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1423)); // the balance is read again
    }

    @Test
    public void phoneBillRechargeNeedsAnAmountAndStaysUnpaid() {
        Recharge_Wow activity = Robolectric.buildActivity(Recharge_Wow.class).setup().get();
        activity.findViewById(R.id.tijiao_btn).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.wow_amount_20).performClick();
        activity.findViewById(R.id.tijiao_btn).performClick();
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1450));

        // The pay URL is handed on as the pay code, and without a completed payment the screen
        // reports it unfinished.
        activity.ResponseSuccess(1450, reply(payOrder("W20")));
        assertEquals("W20", Utils.getLastPayCode());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDataRechargeListsThePackagesOnSale() throws Exception {
        // FlowBuyActivity has no starter in the tree: started as its declaration allows
        final FlowBuyActivity activity = Robolectric.buildActivity(FlowBuyActivity.class).setup().visible().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the package list has arrived from the server.
                return activity.flowItems != null;
            }
        });
        android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.flowlist);
        // Laid out so the rows exist; texts joins each row's texts with '|', so a package shows as
        // size|price.
        Cp365TestSupport.layout(list);
        String shown = Cp365TestSupport.texts(list);
        assertTrue(shown, shown.contains("100M|10元"));
    }
}
