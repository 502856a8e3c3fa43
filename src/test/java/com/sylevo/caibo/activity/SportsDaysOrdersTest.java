/*
 * Drives three app flows end to end under Robolectric: reaching the daily jingcai page from a news
 * banner and switching its day, reading the 快3 missed-draw counts per sum after four draws are
 * recorded, and placing a station order from the jingcai confirm screen. Each screen is opened
 * through open(), which records its controller so close() can tear every screen down after the
 * test. Intents passed between screens are taken from the launching activity's shadow. Replies are
 * awaited with waitUntil rather than assumed, and result() reads the order's outcome dialog as one
 * string.
 */
package com.sylevo.caibo.activity;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibowin.R;
import com.sylevo.core.list.HallListItem;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;
import com.zentarex.widget.ListChoiceDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import standin.lottery.NumberLotteryAnswers;

/** 天天竞彩 from 资讯's banner and its days (417, 418); 快3's missed draws per sum (805); a station order's 确认 (837). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsDaysOrdersTest {

    /**
     * Controllers in start order; close() walks the list backwards so a screen is destroyed before
     * the one that launched it.
     */
    final ArrayList<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    @After
    public void close() {
        // Settling first means replies of calls the test started are handled while their screens
        // still exist.
        SportsTestSupport.settle();
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // Cleared so the location set by the station-order test does not reach later tests.
        System.clearProperty("baidu.location");
    }

    <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start, resume and visible, so its views
        // exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void item(ListView list, String code) {
        // Linear search over the adapter: the first position whose HallListItem code equals code
        // is clicked; the 快3 test clicks "k3" and then "012" this way.
        int i = 0;
        while (!code.equals(((HallListItem) list.getAdapter().getItem(i)).getCode())) {
            i++;
        }
        // The view argument is null, so the list's item click listener gets only the position to
        // act on.
        list.performItemClick(null, i, 0);
    }

    @Test
    public void tianTianJingCaiOpensFromTheNewsBannerAndSwitchesToAnotherDay() throws Exception {
        // A null intent launches the home screen as the entry point.
        HomeActivity home = open(HomeActivity.class, null);
        click(home.findViewById(R.id.homebtn_btn_weibo));
        // The tab host is built from the intent the home screen started when its button was
        // clicked.
        MainTabActivity tabs = open(MainTabActivity.class, shadowOf(home).getNextStartedActivity());
        tabs.findViewById(R.id.maintab_rb_news).performClick();
        final TweetNewsActivity news = (TweetNewsActivity) tabs.getLocalActivityManager().getCurrentActivity();
        // The banner adapter is set only once the news reply is in, so the search below waits for
        // it.
        waitUntil(() -> news.bannerPager.getAdapter() != null);
        int banner = 0;
        // Finds the first banner tweet whose type_news1 is "10"; clicking that banner's page
        // starts the daily screen.
        while (!"10".equals(news.bannerTweets.get(banner).type_news1)) {
            banner++;
        }
        ((View) news.bannerAdapter.instantiateItem(news.bannerPager, banner)).performClick();
        final TianTianJingCaiActivity daily = open(TianTianJingCaiActivity.class, shadowOf(news).getNextStartedActivity());
        waitUntil(() -> daily.tthdList.getChildCount() > 0); // the last section: the day's 好单 post
        // The title carries issue 150502, the newest day in the list.
        assertEquals("天天竞彩150502期", daily.baseLayout.titleCenterText.getText().toString());
        assertTrue(texts(daily.ttwdList).contains("皇马 vs 巴萨"));
        assertTrue(texts(daily.tthdList).contains("今日好单，阿森纳vs切尔西主胜"));

        daily.baseLayout.titleCenterLayout.performClick(); // the days with jingcai matches, newest first (418)
        waitUntil(() -> Cp365TestSupport.shownDialog(ListChoiceDialog.class) != null
                && Cp365TestSupport.shownDialog(ListChoiceDialog.class).isShowing());
        // options holds the days the dialog lists, so row 1 is "150501".
        assertEquals(Arrays.asList("150502", "150501"), daily.options);
        Dialog days = Cp365TestSupport.shownDialog(ListChoiceDialog.class);
        ((ListView) days.findViewById(R.id.control_list_listView)).performItemClick(null, 1, 0);
        // The pick takes effect only on the dialog's OK, which reloads all three sections for that
        // day.
        days.findViewById(R.id.control_secrecydialog_ok).performClick();
        waitUntil(() -> texts(daily.ttwdList).contains("拜仁 vs 多特"));
        assertEquals("天天竞彩150501期", daily.baseLayout.titleCenterText.getText().toString());
        assertTrue(texts(daily.tthdList).contains("今日好单，拜仁vs多特主胜"));
    }

    @Test
    public void kuaiSanShowsHowManyDrawsEachSumHasMissed() throws Exception {
        String[] drawn = { "1,1,1", "2,3,4", "1,2,2", "3,5,6" }; // oldest first: sums 3, 9, 5, 14
        for (int i = 0; i < drawn.length; i++) {
            // Issues 240301010 to 240301013, one per draw for lottery "012" in the order given, so
            // the last draw is the latest.
            NumberLotteryAnswers.draw("012", "2403010" + (10 + i), drawn[i]);
        }
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.homebtn_btn_buylottery).performClick();
        GCNewHallTabActivity tabs = open(GCNewHallTabActivity.class, shadowOf(home).getNextStartedActivity());
        GCNewHallActivity hall = (GCNewHallActivity) tabs.getLocalActivityManager().getCurrentActivity();
        ListView list = (ListView) hall.findViewById(R.id.gcnewhall_lv_lottery);
        item(list, "k3");
        item(list, "012");
        final KuaiSanActivity k3 = open(KuaiSanActivity.class, shadowOf(hall).getNextStartedActivity());
        final TextView three = (TextView) k3.findViewById(R.id.kuaisan_hezhi_lou_san);
        // Sum 3 shows "3" because 9, 5 and 14 were drawn after it; waiting for it means the counts
        // are filled.
        waitUntil(() -> "3".equals(three.getText().toString()));
        int[] ids = { R.id.kuaisan_hezhi_lou_si, R.id.kuaisan_hezhi_lou_wu, R.id.kuaisan_hezhi_lou_jiu,
                R.id.kuaisan_hezhi_lou_shisi, R.id.kuaisan_hezhi_lou_shiba };
        String[] missed = { "7", "1", "2", "0", "7" }; // sums 4 and 18 never drawn: these four and the stand-in's three
        // Traced: sum 5 was followed only by 14, so 1; sum 9 by 5 and 14, so 2; sum 14 is the
        // latest draw, so 0.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(missed[i], ((TextView) k3.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void aStationOrderIsTakenByThePickedStationAndRefusedWithoutOne() throws Exception {
        // Signed in with "100", which the confirm screen shows as 100.00.
        Cp365TestSupport.signIn("100");
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "iso2oversion", "1"); // a station-order account
        // One match with a single 胜 pick at odds 2.10 is the whole order handed to the confirm
        // screen.
        ArrayList<JCBean> beans = new ArrayList<JCBean>();
        JCBean bean = new JCBean();
        bean.matchId = "201505020001";
        bean.matchNo = "001";
        bean.playId = "1";
        bean.hostTeam = "阿森纳";
        bean.odds = "2.10";
        bean.selected = "1";
        beans.add(bean);
        final JingcaiConfirmActivity confirm = open(JingcaiConfirmActivity.class,
                JingcaiConfirmActivity.newIntent(RuntimeEnvironment.getApplication(), beans, "20106", (byte) 0));
        waitUntil(() -> ((TextView) confirm.findViewById(R.id.jingcaiconfirm_tv_balance)).getText().toString().contains("100.00"));
        click(confirm.findViewById(R.id.jingcaiconfirm_btn_touzhu));
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent the confirm screen starts, since
        // a lambda may capture only effectively final locals.
        waitUntil(() -> (next[0] = shadowOf(confirm).getNextStartedActivity()) != null);

        // Set before the order screen is built; close() clears it again.
        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,朝阳区,建国路1号");
        final CommitOrderActivity order = open(CommitOrderActivity.class, next[0]);
        waitUntil(() -> order.nearbyStations.size() == 2); // none is the default: none picked
        click(order.confirmBtn);
        // With no station picked, confirming is refused with this title and message.
        assertEquals("预约失败请选择投注站", result());
        Cp365TestSupport.shownDialog(Dialog.class).dismiss();

        ListView list = (ListView) order.findViewById(R.id.nearbylist);
        // getView with no recycled view builds row 1; clicking its button picks that row's
        // station.
        list.getAdapter().getView(1, null, list).findViewById(R.id.touzhubtn).performClick(); // 星光彩票店
        click(order.confirmBtn);
        // saveNum is the order number the screen holds; the message names it and the picked
        // station.
        assertTrue(result().startsWith("预约成功订单" + order.saveNum + "已交给星光彩票店出票，送票地址："));
        Cp365TestSupport.shownDialog(Dialog.class).dismiss();

        click(order.confirmBtn); // once placed, the order is refused and the screen closes
        assertEquals("预约失败该订单已不能预约", result());
        ((android.support.v7.app.AlertDialog) Cp365TestSupport.shownDialog(Dialog.class)).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work the OK button posted, so the finish request is recorded before isFinishing
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(order.isFinishing());
    }

    /** The result dialog of 837: its title and message. */
    static String result() throws Exception {
        // Waits for a showing AlertDialog that mentions 预约, which is the reply to the confirm
        // click.
        waitUntil(() -> Cp365TestSupport.shownDialog(Dialog.class) instanceof android.support.v7.app.AlertDialog
                && Cp365TestSupport.shownDialog(Dialog.class).isShowing() && texts(Cp365TestSupport.shownDialog(Dialog.class).getWindow().getDecorView()).contains("预约"));
        // texts joins view texts with "|"; removing those separators and the button's 确定 leaves
        // title and message run together, e.g. "预约失败" followed by "请选择投注站".
        return texts(Cp365TestSupport.shownDialog(Dialog.class).getWindow().getDecorView()).replace("|", "").replace("确定", "");
    }
}
