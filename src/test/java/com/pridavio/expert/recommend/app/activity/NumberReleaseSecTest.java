/*
 * Drives the second release step for number schemes under Robolectric. Each test signs in and
 * starts the screen with a fixed pick, issue, lottery code and release count. It then feeds JSON
 * answers straight into the price, discount and result callbacks instead of waiting for the
 * network. start must run before answerLists, because the price and discount choices are set only
 * from the lists those callbacks receive. Sending is judged by the toast texts and the releasing
 * flag, and success by the release counter and the dialog that is shown.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.model.ListDiscountInfo;
import com.pridavio.expert.recommend.app.model.ListPriceInfo;
import com.pridavio.expert.recommend.app.model.LotteryNumberIssueInfo;
import com.pridavio.expert.recommend.app.view.ReleaseSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class NumberReleaseSecTest {

    /**
     * Five prices: two share the top whole value 20, and the last is not a number at all. The
     * expected default of 20 labelled with suffix A shows that the first of the two equal top
     * prices is chosen.
     */
    private static final String PRICES = "{\"result\":[{\"priceName\":\"免费\",\"price\":\"0\"},{\"priceName\":\"5元\",\"price\":\"5\"},"
            + "{\"priceName\":\"20元A\",\"price\":\"20\"},{\"priceName\":\"20元B\",\"price\":\"20\"},{\"priceName\":\"面议\",\"price\":\"x\"}]}";
    /**
     * Three discounts, two of them with coefficient 1. The expected default is the last of those
     * two, not the first entry of the list.
     */
    private static final String DISCOUNTS = "{\"result\":[{\"discountName\":\"原价\",\"discountCoeff\":\"1\"},"
            + "{\"discountName\":\"八折\",\"discountCoeff\":\"0.8\"},{\"discountName\":\"不打折\",\"discountCoeff\":\"1\"}]}";

    /**
     * Signs in and builds the issue through Gson, so it has the same shape as a server answer. It
     * then takes the activity through its full lifecycle with the pick, issue, lottery code and a
     * release count of 0 as extras. The success test counts up from that 0.
     */
    private ReleaseNumberSecActivity start() {
        ExpertTestSupport.signIn("expertA", "002");
        LotteryNumberIssueInfo issue = new Gson().fromJson("{\"result\":{\"NAME\":\"2024001\",\"END_TIME\":\"2024-01-02 20:00:00\"}}",
                LotteryNumberIssueInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseNumberSecActivity.class)
                .putExtra("allchoose", "HONG_QIU_25_MA=09,10").putExtra("issuenum", issue)
                .putExtra("lottery_code", "001").putExtra("totalNum", 0);
        return Robolectric.buildActivity(ReleaseNumberSecActivity.class, intent).setup().get();
    }

    /**
     * Hands both lists to their callbacks as successful answers would; the screen picks its
     * default price and discount from them.
     */
    private void answerLists(ReleaseNumberSecActivity activity) {
        new PriceListCallback(activity).onSuccess(new Gson().fromJson(PRICES, ListPriceInfo.class));
        new DiscountListCallback(activity).onSuccess(new Gson().fromJson(DISCOUNTS, ListDiscountInfo.class));
    }

    /** The highest whole price is offered first (the first of equal ones); the last coefficient "1" is the default discount. */
    @Test
    public void defaultPriceIsTheHighestAndDefaultDiscountTheLastFullPrice() {
        ReleaseNumberSecActivity activity = start();
        answerLists(activity);
        assertEquals("20", activity.sPrice);
        // The price label is formatted from the chosen entry's name, so it shows which of the two
        // entries priced 20 won.
        assertEquals(String.format(activity.res.getString(R.string.str_money_format), "20元A"), activity.tv_choose_price.getText().toString());
        assertEquals("1", activity.sDiscount);
        assertEquals(activity.getString(R.string.str_act_release_title_discount) + "不打折", activity.tv_choose_discount.getText().toString());

        // A second discount answer replaces the first, and the default is chosen again from the
        // new list.
        new DiscountListCallback(activity).onSuccess(new Gson().fromJson(
                "{\"result\":[{\"discountName\":\"九折\",\"discountCoeff\":\"0.9\"},{\"discountName\":\"八折\",\"discountCoeff\":\"0.8\"}]}",
                ListDiscountInfo.class));
        assertEquals("0.9", activity.sDiscount); // no full price: the first entry
    }

    /** Title 1..20 characters, reason 30..200; a valid scheme is sent and the failed send unlocks the screen. */
    @Test
    public void releaseChecksTitleAndReasonThenSends() throws Exception {
        final ReleaseNumberSecActivity activity = start();
        // No list has arrived yet, so no price or discount is set and the first check fails on the
        // required options.
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        assertEquals("有必选项未选！", ShadowToast.getTextOfLatestToast());

        answerLists(activity);
        EditText title = (EditText) activity.findViewById(R.id.edit_item_schemetitle_content);
        EditText reason = (EditText) activity.findViewById(R.id.edit_item_reason_content);
        // The lists are now answered but the title is still empty, so the title check is the next
        // to fail.
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        assertEquals("方案标题不能为空！", ShadowToast.getTextOfLatestToast());

        // 21 characters, one over the title limit.
        title.setText("123456789012345678901");
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        assertEquals("方案标题为20字以内", ShadowToast.getTextOfLatestToast());

        title.setText("双色球红球精选");
        reason.setText("12345678901234567890123456789"); // 29
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        assertEquals("推荐理由30~200字以内", ShadowToast.getTextOfLatestToast());
        // A form that fails its checks must leave the releasing flag false, so the screen stays
        // usable.
        assertFalse(activity.isReleaseing());

        reason.setText("123456789012345678901234567890"); // 30
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        // The flag is set before the request goes out. The test transport refuses the request, the
        // failure callback clears the flag, and waitUntil polls until that has happened.
        assertTrue(activity.isReleaseing());
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.isReleaseing(); // ReleaseNumberResultCallback.onFailed
            }
        });
        // Confirms that the request reached the transport and was not stopped before it.
        assertTrue(ExpertTestSupport.transportRefused());
    }

    /** The server's success answer (code "0000", no description) counts the release and shows the released dialog; another code does not. */
    @Test
    public void successAnswerCountsTheReleaseAndShowsTheDialog() {
        ReleaseNumberSecActivity activity = start();
        ReleaseNumberResultCallback callback = new ReleaseNumberResultCallback(activity);
        // A result code other than the success code leaves the release count at 0.
        callback.onSuccess(new Gson().fromJson("{\"resultCode\":\"0101\",\"resultDesc\":\"该场比赛不能重复发布\"}", BaseResult.class));
        assertEquals(0, activity.totalNum);

        // The success code counts even with an empty description and an empty result object: the
        // count rises from the 0 passed at start to 1.
        callback.onSuccess(new Gson().fromJson("{\"resultCode\":\"0000\",\"resultDesc\":\"\",\"result\":{}}", BaseResult.class));
        assertEquals(1, activity.totalNum);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReleaseSuccessDialog && dialog.isShowing());
        assertEquals("方案已提交，审核通过后将对外发布", ((TextView) dialog.findViewById(R.id.tv_dia_content)).getText().toString());
        // Closes the shown dialog so it does not stay open after the test.
        dialog.cancel();
    }
}
