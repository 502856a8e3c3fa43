/*
 * Tests a betting station's page, StationInfoActivity, through its bottom bar: collecting and
 * shielding, the one-default-station rule, the station search, and the 出错票 tag. Every page comes
 * from open, which calls StationInfoActivity.launch, builds the started intent and waits for the
 * nickname. Reopening a page after an action therefore checks what the server kept, not only what
 * the screen shows. The test also reads text fields and checks that button labels are readable: it
 * compares a label's colour with its drawn background using the relative-luminance formula.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.layout;
import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.SearchBettingShopActivity;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caipiaodata.BettingResponseData;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.ShieldMerchantActivity;
import com.sylevo.cp365.ui.activity.StationInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** A station's home page; collecting it, shielding it (which drops the collection), the shielded list and lifting the shield. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class StationInfoActivityTest {

    @Test
    public void stationIsCollectedThenShielded() throws Exception {
        Cp365TestSupport.signIn("0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final StationInfoActivity page = open(home, "zhan01");
        assertEquals("北京市朝阳区建国路1号", ((TextView) page.findViewById(R.id.address)).getText().toString());
        // Non-digits are stripped: "收藏(12)" becomes "12", parsed to 12, so the counts after
        // collecting and shielding can be compared with it.
        int collectors = Integer.parseInt(text(page, R.id.colletcount).replaceAll("\\D", "")); // "收藏(n)"

        click(page.findViewById(R.id.orderbottom_collect));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "取消收藏".equals(text(page, R.id.orderbottom_collect_tv));
            }
        });
        assertReadable(page, R.id.orderbottom_collect, R.id.orderbottom_collect_tv);
        // The count is read from a freshly opened page: one more collector than before.
        assertEquals("收藏(" + (collectors + 1) + ")", text(open(page, "zhan01"), R.id.colletcount)); // the server keeps it

        click(page.findViewById(R.id.orderbottom_shield));
        ((AlertDialog) Cp365TestSupport.shownDialog(android.app.Dialog.class)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "已屏蔽".equals(text(page, R.id.orderbottom_shield));
            }
        });
        // Back to the starting count, because the shield also removed this user's collection.
        assertEquals("收藏(" + collectors + ")", text(open(page, "zhan01"), R.id.colletcount)); // shielding dropped the collection

        ShieldMerchantActivity shielded = Robolectric.buildActivity(ShieldMerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShieldMerchantActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) shielded.findViewById(R.id.include_recyclerview);
        // Each poll lays the list out again, since rows are bound only after layout and the data
        // arrives asynchronously.
        waitUntil(new Callable<Boolean>() { // the shielded station is listed
            public Boolean call() {
                layout(list);
                return texts(list).contains("阳光投注站");
            }
        });

        // the shielded station's row opens its page, where the shield is lifted
        click(list.findViewHolderForAdapterPosition(0).itemView);
        final StationInfoActivity fromList = Robolectric.buildActivity(StationInfoActivity.class,
                shadowOf(shielded).getNextStartedActivity()).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "已屏蔽".equals(text(fromList, R.id.orderbottom_shield));
            }
        });
        click(fromList.findViewById(R.id.orderbottom_shield));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "屏蔽".equals(text(fromList, R.id.orderbottom_shield));
            }
        });
        // The lift also holds on a freshly opened page, not only on this one.
        assertEquals("屏蔽", text(open(fromList, "zhan01"), R.id.orderbottom_shield));
    }

    @Test
    public void oneDefaultStationPerUser() throws Exception {
        Cp365TestSupport.signIn("0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final StationInfoActivity first = open(home, "zhan01");
        click(first.findViewById(R.id.orderbottom_default));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "取消默认".equals(text(first, R.id.orderbottom_default_tv));
            }
        });
        assertReadable(first, R.id.orderbottom_default, R.id.orderbottom_default_tv);

        // another station: the server refuses a second default (0009) and the app asks to move it
        final StationInfoActivity second = open(first, "zhan02");
        click(second.findViewById(R.id.orderbottom_default));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The dialog must be an AlertDialog and also showing; a dialog left from an
                // earlier step would not yet count.
                return Cp365TestSupport.shownDialog(android.app.Dialog.class) instanceof AlertDialog && Cp365TestSupport.shownDialog(android.app.Dialog.class).isShowing();
            }
        });
        ((AlertDialog) Cp365TestSupport.shownDialog(android.app.Dialog.class)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "取消默认".equals(text(second, R.id.orderbottom_default_tv));
            }
        });
        // The first station lost its default when the second took it, so the user keeps exactly
        // one default.
        assertEquals("默认特派", text(open(second, "zhan01"), R.id.orderbottom_default_tv));
    }

    @Test
    public void aSearchFindsTheServersStationsAsTheUserSeesThem() throws Exception {
        Cp365TestSupport.signIn("0");
        final StationInfoActivity page = open(Robolectric.buildActivity(HomeActivity.class).setup().get(), "zhan01");
        click(page.findViewById(R.id.orderbottom_collect));
        // The station is collected first so that the search row below can show the 收藏 flag.
        waitUntil(() -> "取消收藏".equals(text(page, R.id.orderbottom_collect_tv)));

        // the order screen's search (opened with no extras), by a part of the name the order screen lists
        SearchBettingShopActivity shops = Robolectric.buildActivity(SearchBettingShopActivity.class).setup().get();
        TextView search = (TextView) shops.findViewById(R.id.search_edit);
        search.setText("阳光");
        // Calls the editor action the keyboard's search key would send, which starts the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView list = (ListView) shops.findViewById(R.id.search_content);
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row).contains("阳光投注站"));
        TextView flag = (TextView) row.findViewById(R.id.good_flag_iv); // collected by this user
        // Visibility and text are joined into one string so a single assertion checks both:
        // View.VISIBLE is 0, so the expected value is "0收藏".
        assertEquals(View.VISIBLE + "收藏", flag.getVisibility() + flag.getText().toString());
    }

    @Test
    public void aDisputedTicketShowsOnAStationWithoutLabels() throws Exception {
        Account account = Cp365TestSupport.signIn("10");
        final StationInfoActivity page = open(Robolectric.buildActivity(HomeActivity.class).setup().get(), "zhan02");
        click(page.findViewById(R.id.orderbottom_default)); // the user's station orders go to it; nobody rated it
        waitUntil(() -> "取消默认".equals(text(page, R.id.orderbottom_default_tv)));
        PacketResponse reply = CaiboApp.getInstance().getRepository()
                .submitBet("43^^m1:001:[1]^1^1^2^1^1^^^0@1", (byte) 0, (byte) 1, "0").toBlocking().first();
        // await blocks until the dispute is stored, so the page opened next already counts it.
        Cp365TestSupport.await(CaiboApp.getInstance().getRepository().submitReason(
                BettingResponseData.parse(reply.stream, reply.code).prjId, account.userName, "1", "票上的场次不对"));

        StationInfoActivity again = open(page, "zhan02");
        View tags = again.findViewById(R.id.tag_fl);
        // isShown needs the tag layout and all its ancestors visible; the texts are given as the
        // failure message.
        assertTrue(texts(tags), tags.isShown() && texts(tags).startsWith("出错票("));
    }

    /** Opens a station's page the way every caller does (StationInfoActivity.launch) and waits for it. */
    private static StationInfoActivity open(Activity from, String station) throws Exception {
        // launch starts the page from the given activity, so its intent is read back from that
        // activity's shadow.
        StationInfoActivity.launch(from, station);
        final StationInfoActivity page = Robolectric.buildActivity(StationInfoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A non-empty nickname marks that the station's details have loaded.
                return text(page, R.id.station_nickname).length() > 0;
            }
        });
        return page;
    }

    private static String text(StationInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The label reads on its button: its colour and the background's differ in lightness by 3:1 at least (WCAG's rule for large text). */
    private static void assertReadable(Activity page, int button, int label) {
        // Draws the button background into an 8×8 bitmap and samples the centre pixel (4, 4).
        // Edges or rounded corners of the drawable do not decide the colour.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.drawable.Drawable background = page.findViewById(button).getBackground();
        background.setBounds(0, 0, 8, 8);
        background.draw(new android.graphics.Canvas(bitmap));
        double text = luminance(((TextView) page.findViewById(label)).getCurrentTextColor()), back = luminance(bitmap.getPixel(4, 4));
        // Contrast ratio is (lighter + 0.05) / (darker + 0.05). For example, white text (1.0) on
        // black (0.0) gives 1.05 / 0.05 = 21; the test needs at least 3.
        assertTrue(text + " on " + back, (Math.max(text, back) + 0.05) / (Math.min(text, back) + 0.05) >= 3);
    }

    /**
     * Linearises each sRGB channel, then weights red, green and blue. A channel of 128 is 0.502,
     * above 0.03928, so ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216. A mid-grey colour therefore has
     * luminance ≈ 0.216, and white has 1.0.
     */
    private static double luminance(int colour) {
        double[] c = { android.graphics.Color.red(colour) / 255.0, android.graphics.Color.green(colour) / 255.0, android.graphics.Color.blue(colour) / 255.0 };
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
