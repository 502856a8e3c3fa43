/*
 * Checks the saved bet record screen for orders that really exist on the server. A test first
 * submits a bet through the repository, blocks on the reply and parses its project id. It then
 * opens SavedBetRecordInfoActivity through newIntent with that id. One test waits for the
 * order-status list and checks the detail requests, the two-page pager and the pull-to-refresh
 * wrapper. Another checks a basketball row's team labels and its buy button. A third clicks a
 * station name inside a status line and checks the intent that opens the station page.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.requested;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caipiaodata.BettingResponseData;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.sylevo.cp365.ui.activity.StationInfoActivity;
import com.sylevo.cp365.ui.fragment.BetRecordInfoFragment;
import com.sylevo.cp365.ui.fragment.OrderStatusFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** A submitted order's record: its detail is fetched and its status list shows the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SavedBetRecordInfoActivityTest {

    @After
    public void letRepliesLand() throws Exception {
        Cp365TestSupport.quiet(); // an order's detail reloads its status
    }

    @Test
    public void orderRecordShowsItsStatus() throws Exception {
        Account account = Cp365TestSupport.signIn("10");
        PacketResponse reply = CaiboApp.getInstance().getRepository()
                .submitBet("43^^m1:001:[1]^1^1^2^1^1^^^0@1", (byte) 0, (byte) 1, "1").toBlocking().first();
        // parse reads the reply stream using the reply code, and prjId is the order number that
        // the intent below carries.
        String order = BettingResponseData.parse(reply.stream, reply.code).prjId;

        final SavedBetRecordInfoActivity activity = Robolectric.buildActivity(SavedBetRecordInfoActivity.class,
                SavedBetRecordInfoActivity.newIntent(RuntimeEnvironment.getApplication(), order, "-", "20106", "",
                        account.userName, "4", "HAVEORDERID")).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // statusList is null until the status fragment has created its view, so it is
                // checked before its adapter is read.
                return statusList(activity) != null && statusList(activity).getAdapter().getItemCount() == 1;
            }
        });
        assertTrue(requested("1501"));
        assertTrue(requested("getOrderDetail"));
        // Two pages: the bet detail and the order status, whose fragments are searched for by type
        // below.
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.betrecordinfo_viewpager))
                .getAdapter().getCount());
        // the bet detail page is pulled to refresh as a whole
        View detail = null;
        // Keeps the view of the last BetRecordInfoFragment found; other fragments leave the value
        // unchanged.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            detail = f instanceof BetRecordInfoFragment ? f.getView() : detail;
        }
        // The scroll view must be the PtrFrameLayout's content view itself. A pull anywhere on the
        // detail then refreshes it as one piece.
        assertSame(detail.findViewById(R.id.betrecordinfo_scrollview),
                ((in.srain.cube.views.ptr.PtrFrameLayout) detail.findViewById(R.id.betrecordinfo_ptrframe)).getContentView());
    }

    @Test
    public void aBasketballRecordNamesItsTeamsOverItsMatch() throws Exception {
        Account account = Cp365TestSupport.signIn("10");
        PacketResponse reply = CaiboApp.getInstance().getRepository().submitBet(
                "200^01^周三301;湖人;-1.5;0;98:102;主负;-;0;主胜;-;05-02 08:00;-;-;火箭;NBA;201505020301;-^1^1",
                (byte) 0, (byte) 1, "1").toBlocking().first();
        String order = BettingResponseData.parse(reply.stream, reply.code).prjId;
        final SavedBetRecordInfoActivity activity = Robolectric.buildActivity(SavedBetRecordInfoActivity.class,
                SavedBetRecordInfoActivity.newIntent(RuntimeEnvironment.getApplication(), order, "-", "200", "",
                        account.userName, "4", "HAVEORDERID")).setup().get();
        // A one-element array lets the anonymous Callable hand the found layout out of the wait,
        // since a captured local must be final.
        final android.view.ViewGroup[] rows = new android.view.ViewGroup[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                rows[0] = (android.view.ViewGroup) activity.findViewById(R.id.mybetrecordinfo_ll_betcontentlist);
                // Exactly one child, because the submitted bet holds a single match.
                return rows[0] != null && rows[0].getChildCount() == 1;
            }
        });
        // basketball reads guest first: the row's first line is relabelled 客队 - 主队
        android.view.ViewGroup row = (android.view.ViewGroup) rows[0].getChildAt(0);
        assertEquals("客队|湖人|-1.5|主队|火箭|", Cp365TestSupport.texts(row.getChildAt(0)));
        assertTrue(Cp365TestSupport.texts(row).contains("98:102|主负|"));
        // the whole record is shown: its buy button offers the lottery's reservation
        assertEquals("竞彩篮球预约", ((android.widget.TextView) activity.findViewById(R.id.betrecordinfo_btn_continuebuy)).getText().toString());
    }

    @Test
    public void theStationNamedInAnOrderStatusOpensItsPage() throws Exception {
        Cp365TestSupport.signIn("10");
        SavedBetRecordInfoActivity activity = Robolectric.buildActivity(SavedBetRecordInfoActivity.class,
                SavedBetRecordInfoActivity.newIntent(RuntimeEnvironment.getApplication(), "-", "-", "20106", "",
                        "zhan01", "4", "")).setup().get();
        // format makes the occurrence of "zhan01" in the status text clickable. The first
        // ClickableSpan's onClick is then called directly with a null view, so the handler must
        // not need the view.
        android.text.Spanned status = com.zentarex.common.LinkTextUtil.format(activity, "zhan01已出票", "zhan01");
        status.getSpans(0, status.length(), android.text.style.ClickableSpan.class)[0].onClick(null);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(new android.content.ComponentName(activity, StationInfoActivity.class), opened.getComponent());
        assertEquals("zhan01", opened.getStringExtra("username"));
    }

    /**
     * Returns the list of the first OrderStatusFragment whose view exists, or null before any has
     * one. The callers poll it until the list appears.
     */
    private static RecyclerView statusList(SavedBetRecordInfoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderStatusFragment && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.include_recyclerview);
            }
        }
        return null;
    }
}
