/*
 * Covers orders handed to a station instead of being ticketed directly, checking both the screens
 * and the request codes the server saw. One test builds a single-match pick by hand, confirms it
 * and follows CommitOrderActivity's nearby list to a station page. Another logs the seeded user in
 * from home, bets through its default station and cancels the reservation until the record reads
 * 已退款. The last rates one order twice, then checks the comment list and the rating tag in the
 * station list. tearDown settles pending work, clears the location property and resets
 * iso2oversion to "0".
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.shownDialog;
import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AllCommentActivity;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.BetRecordNewActivity;
import com.sylevo.caibo.activity.CommentActivity;
import com.sylevo.caibo.activity.CommitOrderActivity;
import com.sylevo.caibo.activity.SportsTestSupport;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caipiaodata.BettingResponseData;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.sylevo.cp365.ui.activity.StationInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** A station order: confirm -> the stations that can take it (838) -> a station's page; the seeded user with a default station signs in and bets on 冠军 through it; rating a station's order (856), its comments (868) and its labels in the station list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class StationOrderTest {

    @After
    public void tearDown() throws Exception {
        SportsTestSupport.settle();
        Cp365TestSupport.quiet(); // an order's detail reloads its status
        // System properties are JVM-wide, so the location set by a test is cleared here before
        // later tests run.
        System.clearProperty("baidu.location");
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "iso2oversion", "0");
    }

    @Test
    public void confirmedOrderListsStationsThatOpenTheirPage() throws Exception {
        Cp365TestSupport.signIn("100");
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "iso2oversion", "1"); // a station-order account
        // A single hand-built selection on one match: the confirm screen needs only these fields
        // for this order.
        ArrayList<JCBean> beans = new ArrayList<JCBean>();
        JCBean bean = new JCBean();
        bean.matchId = "m1";
        bean.matchNo = "001";
        bean.playId = "1";
        bean.hostTeam = "队1";
        bean.odds = "3.50";
        bean.selected = "1";
        beans.add(bean);
        final JingcaiConfirmActivity confirm = Robolectric.buildActivity(JingcaiConfirmActivity.class,
                JingcaiConfirmActivity.newIntent(RuntimeEnvironment.getApplication(), beans, "20106", (byte) 0)).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The balance read from the server matches the "100" given to signIn, which shows
                // the account has loaded before the bet is placed.
                return ((TextView) confirm.findViewById(R.id.jingcaiconfirm_tv_balance)).getText().toString().contains("100.00");
            }
        });
        click(confirm.findViewById(R.id.jingcaiconfirm_btn_touzhu));
        // A one-element array lets the anonymous Callable pass the started intent out of the wait.
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() { // the order waits for a station: the commit screen opens
            public Boolean call() {
                next[0] = shadowOf(confirm).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(CommitOrderActivity.class.getName(), next[0].getComponent().getClassName());

        // Comma-separated coordinates and place names, set before CommitOrderActivity is built so
        // the location is in place when the screen starts.
        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,朝阳区,建国路1号");
        CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, next[0]).setup().get();
        final ListView list = (ListView) order.findViewById(R.id.nearbylist);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 1; // the stations and the shielded-stations footer
            }
        });
        assertTrue(requested("838"));
        // Row 0 is the nearest station, the one whose page is opened below.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("阳光投注站"));

        // getView makes a fresh row outside the list and clicks it; the resulting intent is read
        // from the order screen's shadow.
        list.getAdapter().getView(0, null, list).performClick();
        final StationInfoActivity page = Robolectric.buildActivity(StationInfoActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "北京市朝阳区建国路1号".equals(((TextView) page.findViewById(R.id.address)).getText().toString());
            }
        });
    }

    @Test
    public void theSeededStationUserBetsOnTheChampionThroughItsDefaultStationUntilItsReservationIsCancelled() throws Exception {
        Cp365TestSupport.logInFromHome("yuyue", "abc123");
        // Logging in fills iso2oversion asynchronously, so the bet waits until it reads "1".
        waitUntil(() -> "1".equals(AppSettings.getOptionalString(RuntimeEnvironment.getApplication(), "iso2oversion"))); // its default station

        final JingcaiConfirmActivity confirm = ChampionActivityTest.confirmAChampionPick();
        waitUntil(() -> ((TextView) confirm.findViewById(R.id.jingcaiconfirm_tv_balance)).getText().toString().contains("100.00"));
        click(confirm.findViewById(R.id.jingcaiconfirm_btn_touzhu));
        final Intent[] order = new Intent[1];
        waitUntil(() -> (order[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(CommitOrderActivity.class.getName(), order[0].getComponent().getClassName());
        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,朝阳区,建国路1号");
        final CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class, order[0]).setup().get();
        assertFalse(commit.findViewById(R.id.nearbylist_collected_rl).isShown()); // 收藏的彩站: no heading before the list comes
        // Two stations are listed, and the first, the user's default, is already selected before
        // anything is clicked.
        waitUntil(() -> commit.nearbyStations.size() == 2 && commit.nearbyStations.get(0).isSelect); // the default, picked
        click(commit.findViewById(R.id.commit_confirmbtn));
        final Dialog[] placed = new Dialog[1];
        // The dialog is found by its message text and stored in the array from inside the lambda,
        // so the wait ends only once that dialog exists.
        waitUntil(() -> (placed[0] = shownDialog(d -> texts(d.getWindow().getDecorView()).contains("已交给阳光投注站出票"))) != null);
        click(((AlertDialog) placed[0]).getButton(Dialog.BUTTON_POSITIVE)); // to 投注记录: the order waits until 取消预约 refunds it

        BetRecordNewActivity records = Robolectric.buildActivity(BetRecordNewActivity.class,
                shadowOf(commit).getNextStartedActivity()).setup().get();
        final PullToRefreshListView pull = (PullToRefreshListView) records.findViewById(R.id.pull_refresh_list_order);
        final ListView rows = pull.getRefreshableView();
        waitUntil(() -> rows.getAdapter().getCount() > 2); // the pull header, the day row and the order
        // Index 2 skips the pull header and the day row, as the wait above counts them.
        assertTrue(texts(rows.getAdapter().getView(2, null, rows)).contains("待抢约"));

        // The same index 2 is clicked, because the item positions include the header.
        shadowOf(rows).performItemClick(2);
        final SavedBetRecordInfoActivity detail = Robolectric.buildActivity(SavedBetRecordInfoActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        final View cancel = detail.findViewById(R.id.betrecordinfo_tv_bottomcancelorder); // 取消预约
        waitUntil(() -> cancel.getVisibility() == View.VISIBLE);
        click(cancel);
        click(((AlertDialog) Cp365TestSupport.shownDialog(d -> texts(d.getWindow().getDecorView()).contains("确定取消预约?")))
                .getButton(Dialog.BUTTON_POSITIVE));
        final View screen = detail.getWindow().getDecorView();
        waitUntil(() -> { // its 订单状态
            Cp365TestSupport.layout(screen);
            return texts(screen).contains("已退款");
        });
        // Forces the record list to reload so row 2 picks up the refund done on the detail screen.
        pull.setRefreshing();
        waitUntil(() -> texts(rows.getAdapter().getView(2, null, rows)).contains("已退款"));
        shadowOf(rows).performItemClick(2); // reopened, the refunded record offers 再来一单 alone
        final SavedBetRecordInfoActivity refunded = Robolectric.buildActivity(SavedBetRecordInfoActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().visible().get();
        waitUntil(() -> refunded.findViewById(R.id.betrecordinfo_tv_orderagain).isShown());
        assertFalse(refunded.findViewById(R.id.betrecordinfo_tv_cuidan).isShown());
        assertFalse(refunded.findViewById(R.id.betrecordinfo_tv_cancelorder).isShown());
    }

    @Test
    public void stationOrderIsRatedOnceAndListedInItsComments() throws Exception {
        Account account = Cp365TestSupport.signIn("10");
        PacketResponse reply = CaiboApp.getInstance().getRepository()
                .submitBet("43^^m1:001:[1]^1^1^2^1^1^^^0@1", (byte) 0, (byte) 1, "0").toBlocking().first();
        String orderNo = BettingResponseData.parse(reply.stream, reply.code).prjId; // held by the first station, zhan01

        // i = 0 is the first rating, which finishes the screen; i = 1 is refused and leaves it
        // open. assertEquals(i == 0, …) checks both outcomes.
        for (int i = 0; i < 2; i++) { // the second rating of the same order is refused
            final CommentActivity rate = Robolectric.buildActivity(CommentActivity.class, CommentActivity.createIntent(
                    RuntimeEnvironment.getApplication(), "-", "zhan01", orderNo, 4f)).setup().get();
            ((EditText) rate.findViewById(R.id.comment_et_content)).setText("评价" + account.userName);
            ((CheckBox) ((ViewGroup) rate.findViewById(R.id.comment_ll_tags)).getChildAt(0)).setChecked(true); // 出票快
            click(rate.findViewById(R.id.comment_btn_submit));
            SportsTestSupport.settle();
            assertEquals(i == 0, rate.isFinishing());
        }

        final AllCommentActivity comments = Robolectric.buildActivity(AllCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class).putExtra("m_username", "zhan01"))
                .setup().get();
        SportsTestSupport.settle();
        Cp365TestSupport.layout(comments.findViewById(R.id.allcomment_ptrListView));
        String shown = texts(comments.findViewById(R.id.allcomment_ptrListView));
        // Splitting with limit −1 keeps trailing empty pieces, so pieces − 1 counts occurrences
        // even when the text ends with the marker. For example, "x评价u" gives ["x", ""], which is
        // one occurrence. Without −1 the trailing "" would be dropped and the count would be 0.
        assertEquals(1, shown.split("评价" + account.userName, -1).length - 1);

        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,朝阳区,建国路1号"); // the stations an order can go to show the label
        CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class,
                CommitOrderActivity.buildIntent(RuntimeEnvironment.getApplication(), "2", "8", "1", "20106")).setup().get();
        final ListView list = (ListView) order.findViewById(R.id.nearbylist);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // One rating with the 出票快 tag is counted, because the second attempt was refused.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("出票快(1)"));
    }
}
