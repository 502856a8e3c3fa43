/*
 * Robolectric tests of ReleaseAthleticsActivity, each built from a LeastMatchInfo parsed from JSON
 * and the source code 1. The first drives the pick rules and text checks up to a send, which fails
 * before reaching any server. The others cover the play type of a match with both play flags at 0,
 * and the shared PopupTip once the screen is destroyed. Price and discount lists are fed to their
 * callbacks directly.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.model.ListDiscountInfo;
import com.pridavio.expert.recommend.app.model.ListPriceInfo;
import com.pridavio.expert.recommend.app.util.PopupTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class AthleticsReleaseTest {

    /** A 竞彩 scheme for a match picked on the competition screen: result rules, then title/reason, then it is sent. */
    @Test
    public void athleticsSchemeFollowsThePickRulesBeforeItIsSent() throws Exception {
        // Signed in with expert code 001 before the screen is built and reads the session.
        ExpertTestSupport.signIn("expertB", "001");
        // spfSp gives the win, draw and loss odds as 1.15, 3.40 and 6.00, which the pick rules
        // below depend on. rangQiu and shengPingFu are 1 here, unlike the 0 of the second test.
        LeastMatchListInfo.LeastMatchInfo match = new Gson().fromJson("{\"matchId\":\"m1\",\"ccId\":\"周一001\",\"playId\":\"p1\","
                + "\"matchStatus\":\"0\",\"matchTime\":\"2024-01-01 20:00\",\"hostNameSimply\":\"甲队\",\"guestNameSimply\":\"乙队\","
                + "\"leagueNameSimply\":\"英超\",\"spfSp\":\"1.15 3.40 6.00\",\"rangQiuSp\":\"2.10 3.30 2.90\",\"rq\":\"-1\","
                + "\"rangQiu\":1,\"shengPingFu\":1}", LeastMatchListInfo.LeastMatchInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseAthleticsActivity.class)
                .putExtra("data", match).putExtra(ReleaseAthleticsActivity.CODE_SOURCE, "1");
        final ReleaseAthleticsActivity activity = Robolectric.buildActivity(ReleaseAthleticsActivity.class, intent).setup().get();
        // The header joins ccId, two spaces, and the two short team names around VS.
        assertEquals("周一001  甲队VS乙队", activity.tv_content_game.getText().toString());

        // The price and discount answers are handed to the callbacks directly instead of coming
        // from the network.
        new PriceCallback(activity).onSuccess(new Gson().fromJson(
                "{\"result\":[{\"priceName\":\"免费\",\"price\":\"0\"},{\"priceName\":\"10元\",\"price\":\"10\"}]}", ListPriceInfo.class));
        new DiscountCallback(activity).onSuccess(new Gson().fromJson(
                "{\"result\":[{\"discountName\":\"原价\",\"discountCoeff\":\"1\"},{\"discountName\":\"八折\",\"discountCoeff\":\"0.8\"}]}",
                ListDiscountInfo.class));
        // The preselected values: price 10 is the second of the two entries, and discount
        // coefficient 1 is the first.
        assertEquals("10", activity.sPrice);
        assertEquals("1", activity.sDiscount);

        activity.findViewById(R.id.btn_bet_scheme).performClick();
        assertEquals("有必选项未选！", ShadowToast.getTextOfLatestToast()); // no result picked

        CheckBox win = activity.ckbox_gameresult_win;
        win.setChecked(true); // 主胜 at 1.15: a single pick below 1.2 is refused
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        // The refusal is compared with the string resource rather than with a literal.
        assertEquals(activity.getString(R.string.str_toast_choose_single_more), ShadowToast.getTextOfLatestToast());

        activity.ckbox_gameresult_deuce.setChecked(true);
        activity.ckbox_gameresult_lost.setChecked(true); // a third pick is taken back at once
        assertFalse(activity.ckbox_gameresult_lost.isChecked());
        win.setChecked(false); // 平 at 3.40 alone is allowed

        activity.edit_recommend_reason.setText("两队近期状态接近，交锋多为平局，主队伤病较多，客队客场保守，看好平局结果。");
        // 21 characters, one over the limit of 20.
        activity.edit_scheme_title.setText("123456789012345678901");
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        assertEquals("方案标题为20字以内！", ShadowToast.getTextOfLatestToast());

        activity.edit_scheme_title.setText("英超焦点战看平");
        activity.findViewById(R.id.btn_bet_scheme).performClick();
        // Releasing is set once the checks pass and the send is under way.
        assertTrue(activity.isReleaseing());
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.isReleaseing(); // ReleaseResultCallback.onFailed
            }
        });
        // The send fails before any server is reached: ExpertTestSupport finds the request that
        // Volley refused in the log.
        assertTrue(ExpertTestSupport.transportRefused());
    }

    /** A match that offers neither play: the picked play type stays picked. */
    @Test
    public void playTypeOfAMatchWithoutEitherPlayStaysPicked() {
        ExpertTestSupport.signIn("expertB", "001");
        LeastMatchListInfo.LeastMatchInfo match = new Gson().fromJson("{\"matchId\":\"m2\",\"ccId\":\"周二002\",\"playId\":\"p2\","
                + "\"matchStatus\":\"0\",\"hostNameSimply\":\"丙队\",\"guestNameSimply\":\"丁队\",\"spfSp\":\"2.10 3.10 3.20\","
                + "\"rangQiuSp\":\"4.10 3.60 1.70\",\"rq\":\"-1\","
                + "\"rangQiu\":0,\"shengPingFu\":0}", LeastMatchListInfo.LeastMatchInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseAthleticsActivity.class)
                .putExtra("data", match).putExtra(ReleaseAthleticsActivity.CODE_SOURCE, "1");
        ReleaseAthleticsActivity activity = Robolectric.buildActivity(ReleaseAthleticsActivity.class, intent).setup().get();
        activity.findViewById(R.id.rbtn_playmethon_two).performClick();
        assertEquals(R.id.rbtn_playmethon_two, activity.rbtnGrop.getCheckedRadioButtonId());
    }

    /** Closing the screen drops the shared tip popup made for it, so the popup no longer keeps the screen. */
    @Test
    public void closedScreenDropsItsTipPopup() {
        ExpertTestSupport.signIn("expertB", "001");
        LeastMatchListInfo.LeastMatchInfo match = new Gson().fromJson("{\"matchId\":\"m3\",\"ccId\":\"周三003\",\"playId\":\"p3\","
                + "\"matchStatus\":\"0\",\"hostNameSimply\":\"甲队\",\"guestNameSimply\":\"乙队\",\"spfSp\":\"2.10 3.10 3.20\","
                + "\"rangQiuSp\":\"4.10 3.60 1.70\",\"rq\":\"-1\",\"rangQiu\":1,\"shengPingFu\":1}", LeastMatchListInfo.LeastMatchInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseAthleticsActivity.class)
                .putExtra("data", match).putExtra(ReleaseAthleticsActivity.CODE_SOURCE, "1");
        // Kept as a controller so the screen can be driven through pause, stop and destroy.
        org.robolectric.android.controller.ActivityController<ReleaseAthleticsActivity> screen =
                Robolectric.buildActivity(ReleaseAthleticsActivity.class, intent).setup();
        PopupTip tip = PopupTip.getInstance(); // made for this screen when it was set up
        // Runs the rest of the lifecycle; the assertion expects getInstance to answer a new popup
        // afterwards.
        screen.pause().stop().destroy();
        assertNotSame(tip, PopupTip.getInstance());
    }
}
