/*
 * Renders app screens with Robolectric's native graphics on a 360×640dp xhdpi phone and checks
 * measured geometry rather than view state alone: that a post row spans its list, that ball
 * numbers fit inside their row, that play-way cells are not clipped, and that a selected tab or
 * picked ball draws differently. Each test starts from a screen the user reaches. It builds the
 * next activity from the intent the previous one started, and waits on request ids or adapter
 * counts until the reply has arrived. Two private helpers read views: one samples a background
 * pixel, one gathers TextViews recursively.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.data.model.LotteryResultItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.lottery.LotteryServer;
import standin.lottery.NumberLotteryAnswers;

/** How screens lay out what they show, measured as drawn on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Cp365TestSupport.App.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenLooksTest {

    @After
    public void noReplyLeft() throws Exception {
        // Runs after each test, so whatever SocialTestSupport.settle waits for has completed
        // before the next test sets up its own state.
        SocialTestSupport.settle();
    }

    @Test
    public void aTopicOfOnePostDrawsItsRowAsWideAsTheScreen() throws Exception {
        Cp365TestSupport.signIn("100");
        Map<String, String> post = new HashMap<String, String>();
        post.put("userId", "");
        // The row check below matches only the text after the #-delimited tag, 主队必胜.
        post.put("content", "#独一帖# 主队必胜");
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 20:00:00");
        // Holding the server object's monitor while adding, as SocialActionsTest.post also does,
        // keeps this change from interleaving with other code that locks the same object.
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
        }
        final StrategyTopicActivity topics = (StrategyTopicActivity) SocialStrategyStationsTest.strategyTab(R.id.strategy_rb_topic);
        // Waits for requestChatRoom to read -1, the same idle value the other screens' requestId1
        // fields are polled for, before clicking the first topic.
        Cp365TestSupport.waitUntil(() -> topics.requestChatRoom == -1);
        topics.topicOne.performClick();
        // Building from the recorded intent passes its extras, and visible() attaches the activity
        // to a window so its views get real laid-out widths.
        final TimeLineTopicActivity timeline = Robolectric.buildActivity(TimeLineTopicActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().visible().get();
        final ListView list = timeline.listView.getRefreshableView();
        // the list's header row, then the post
        Cp365TestSupport.waitUntil(() -> timeline.requestId1 == -1 && list.getChildCount() > 1);
        // Settles again before measuring, so work still running from the page reply has finished
        // when widths are compared.
        SocialTestSupport.settle();
        // Child 0 is the list's header row, so child 1 is the single post.
        View row = list.getChildAt(1);
        assertTrue(Cp365TestSupport.texts(row).contains("主队必胜"));
        // A row narrower than its list fails here even though its text matched.
        assertEquals(list.getWidth(), row.getWidth());
        assertTrue(row.findViewById(R.id.number_layout).getHeight() > 0); // 转发 评论 赞
    }

    @Test
    public void theDrawHallShowsAllTwentyNumbersOfKuaile8() throws Exception {
        // Sets the draw reported for lottery id 016 to twenty comma-separated numbers, which the
        // hall's request is expected to return.
        NumberLotteryAnswers.draw("016", "2024001", "01,05,09,12,18,23,27,31,36,40,44,49,52,57,61,66,70,73,77,80");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homebtn_btn_kaijiang).performClick();
        final KaiJiangActivity hall = Robolectric.buildActivity(KaiJiangActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // The adapter fills only once the reply is handled; until then there are no rows to scan.
        Cp365TestSupport.waitUntil(() -> hall.adapter.getCount() > 0);
        ListView list = hall.pullListView.getRefreshableView();
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i is adapter item firstVisible + i - headerCount. For example, with one header
            // and first visible position 0, child 0 maps to -1 and is skipped, and child 1 is item
            // 0. Indices outside the adapter, such as headers and footers, are skipped.
            int position = list.getFirstVisiblePosition() + i - list.getHeaderViewsCount();
            if (position >= 0 && position < hall.adapter.getCount()
                    && "016".equals(((LotteryResultItem) hall.adapter.getItem(position)).lotteryId)) {
                // The last matching child wins; the 016 row has to be on screen, since row stays
                // null otherwise.
                row = list.getChildAt(i);
            }
        }
        ArrayList<TextView> numbers = new ArrayList<TextView>();
        // Every TextView under kaijiang_ball_left counts as a number, so the layout must hold
        // exactly the twenty balls and no other text.
        collectTexts(row.findViewById(R.id.kaijiang_ball_left), numbers);
        assertEquals(20, numbers.size());
        int[] rowAt = new int[2];
        row.getLocationOnScreen(rowAt);
        for (TextView number : numbers) {
            int[] at = new int[2];
            number.getLocationOnScreen(at);
            // A number counts as cut if its view is narrower than its text measured with its own
            // paint, or if its right edge on screen passes the row's. For example, a row at x=0
            // and width 720 fails a ball at x=700 and width 40.
            assertTrue(number.getText() + " is cut", number.getWidth() >= number.getPaint().measureText(number.getText().toString())
                    && at[0] + number.getWidth() <= rowAt[0] + row.getWidth());
        }
    }

    @Test
    public void theMessageTabsMarkTheSelectedTabAndShowTheCursor() throws Exception {
        Cp365TestSupport.signIn("0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_weibo));
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // Checking the radio button switches the tab host's current local activity, which is then
        // read as the MessageGroup.
        tabs.tabRadioGroup.check(R.id.maintab_rb_message);
        final MessageGroup messages = (MessageGroup) tabs.getLocalActivityManager().getCurrentActivity();
        Cp365TestSupport.waitUntil(() -> messages.tabWidth > 0); // the cursor placed under the first tab
        // Clicking the comment title moves the selection off titleawoke, so the cursor must stay
        // shown with a width and the two titles must now differ in text colour.
        Cp365TestSupport.click(messages.findViewById(R.id.titlecomment));
        assertTrue(messages.cursorView.isShown() && messages.cursorView.getWidth() > 0);
        assertNotEquals(((TextView) messages.findViewById(R.id.titleawoke)).getCurrentTextColor(),
                ((TextView) messages.findViewById(R.id.titlecomment)).getCurrentTextColor());
    }

    @Test
    public void kuaiSansPlayWaysShowEveryCellWithItsBonus() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homebtn_btn_buylottery).performClick();
        ActivityController<GCNewHallTabActivity> tabs = Robolectric.buildActivity(GCNewHallTabActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // Right after setup, the current local activity of the tab host is the lottery hall.
        GCNewHallActivity hall = (GCNewHallActivity) tabs.get().getLocalActivityManager().getCurrentActivity();
        ListView list = (ListView) hall.findViewById(R.id.gcnewhall_lv_lottery);
        // Two list clicks through SportsDaysOrdersTest.item, first k3 and then 012; after them the
        // hall's next started intent is KuaiSanActivity.
        SportsDaysOrdersTest.item(list, "k3");
        SportsDaysOrdersTest.item(list, "012");
        ActivityController<KuaiSanActivity> k3 = Robolectric.buildActivity(KuaiSanActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().visible();
        k3.get().handleMenuClick("玩法选择"); // the menu's 玩法选择
        // Idling the main looper runs what the menu click posted, so the grid is filled and laid
        // out before its children are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView ways = (GridView) k3.get().findViewById(R.id.gridviewone);
        // getChildCount counts only cells the GridView has laid out, so a grid too short to show
        // all eight play ways fails here.
        assertEquals(8, ways.getChildCount());
        for (int i = 0; i < 8; i++) {
            View cell = ways.getChildAt(i);
            // A cell counts as cut if its bottom passes the grid's height or its bonus text,
            // wanfa_jiangjin, got no height.
            assertTrue(i + " is cut", cell.getBottom() <= ways.getHeight() && cell.findViewById(R.id.wanfa_jiangjin).getHeight() > 0);
        }
        // Both controllers are taken down so neither activity outlives the test.
        k3.pause().stop().destroy();
        tabs.pause().stop().destroy();
    }

    @Test
    public void aPickedBallLooksOtherThanTheOthers() throws Exception {
        ActivityController<GCShuangseqiuActivity> ssq = Robolectric.buildActivity(GCShuangseqiuActivity.class, // as the hall opens 双色球
                GCShuangseqiuActivity.newIntent(RuntimeEnvironment.getApplication(), "", false)).setup().visible();
        // Each pair is a grid id and the CompoundButton id inside its cells: red balls first, then
        // blue.
        int[][] grids = { { R.id.ssq_gv_red, R.id.tb_ssq_item }, { R.id.ssq_gv_blue, R.id.tb_ssq_blue_item } };
        for (int[] grid : grids) {
            // Picks cell 0 in each grid and leaves cell 1 unpicked as the comparison.
            NumberLotteryJobsTest.pick((GridView) ssq.get().findViewById(grid[0]), 0, grid[1]);
        }
        // Idling lets the checked state reach the buttons' background drawables before they are
        // sampled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int[] grid : grids) {
            GridView balls = (GridView) ssq.get().findViewById(grid[0]);
            CompoundButton picked = (CompoundButton) balls.getChildAt(0).findViewById(grid[1]);
            CompoundButton other = (CompoundButton) balls.getChildAt(1).findViewById(grid[1]);
            assertTrue(picked.isChecked() && !other.isChecked());
            // A checked flag alone is not enough: the two backgrounds must render a different
            // pixel at their centres.
            assertNotEquals(backgroundAtCentre(picked), backgroundAtCentre(other));
        }
        ssq.pause().stop().destroy();
    }

    /** The colour a view's background draws at its centre, in the view's state. */
    private static int backgroundAtCentre(View view) {
        // ARGB_8888 keeps every channel, so two state drawables that differ in any channel compare
        // unequal. The view must already be laid out, since a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A drawable paints only within its bounds, so they are set to the view's size. For
        // example, a 96×96 view is sampled at (48, 48).
        view.getBackground().setBounds(0, 0, view.getWidth(), view.getHeight());
        // The background drawable carries the view's current state, so a checked button draws its
        // checked look.
        view.getBackground().draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Depth-first in child order. A TextView, including Button and CompoundButton subclasses, is
     * added itself. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private static void collectTexts(View view, ArrayList<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
