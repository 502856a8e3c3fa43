/*
 * Robolectric tests of the betting and comment rules behind the social screens: how many stakes a
 * set of pass types yields, how many pass types the PK game and the beginner guide accept, the
 * two-match minimum of a multiple bet, and the comment length limit of a rating. Before each test
 * player "100" is signed in. After each test, SocialTestSupport.settle waits until the requests
 * still in flight are answered and their replies delivered, so no reply spills into the next test.
 * Screens that load from the server are waited on with Cp365TestSupport.waitUntil before their
 * views are driven.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the social jobs rest on: PK stake counting and limits, comment and rating limits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialRulesTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each screen below opens with player "100" as the current
        // account.
        Cp365TestSupport.signIn("100");
    }

    @After
    public void settle() throws Exception {
        // Also waits out the requests that handling a reply sends, up to the helper's five rounds.
        SocialTestSupport.settle();
    }

    @Test
    public void stakesMultiplyThePicksOfEveryCombinationOfEachPassType() {
        // The picks per match are 2, 1 and 3. Passing both 2串1 and 3串1 sums both sets of
        // combinations: 11 + 6 = 17.
        ArrayList<Integer> picks = new ArrayList<Integer>(Arrays.asList(2, 1, 3));
        // 2串1: 2*1 + 2*3 + 1*3
        assertEquals(11, PKGameMatch.countStakes(picks, new ArrayList<Integer>(Arrays.asList(2))));
        // 3串1 adds 2*1*3
        assertEquals(17, PKGameMatch.countStakes(picks, new ArrayList<Integer>(Arrays.asList(2, 3))));
        // a pass type longer than the picked matches has no combination
        assertEquals(0, PKGameMatch.countStakes(picks, new ArrayList<Integer>(Arrays.asList(4))));
    }

    @Test
    public void atMostFourPassTypesAreTakenInTheGame() throws Exception {
        // Opens the PK game for round "2015051" through its own intent factory.
        final PKGameMatch game = Robolectric.buildActivity(PKGameMatch.class,
                PKGameMatch.createIntent(RuntimeEnvironment.getApplication(), new String[] { "2015051" })).setup().get();
        // the round's six matches come from the server; a win is picked on each
        Cp365TestSupport.waitUntil(() -> game.matchAdapter.getCount() == 6);
        ListView list = (ListView) game.findViewById(R.id.mpkmatch_listview);
        // Each of the six rows is built fresh, with no recycled view, and its win button is
        // clicked, so every match gets one pick.
        for (int row = 0; row < 6; row++) {
            game.matchAdapter.getView(row, null, list).findViewById(R.id.mpk_winloseitem_btnwin).performClick();
        }
        assertEquals(5, game.passBoxes.size()); // 2串1 .. 6串1
        // 2串1 comes checked; 3串1 .. 5串1 make four, 6串1 is one too many
        assertTrue(game.passBoxes.get(0).isChecked());
        // Boxes 1 to 3 (3串1 to 5串1) bring the checked count to four. The click on box 4 (6串1) is
        // the one that must be refused.
        for (int i = 1; i < 5; i++) {
            game.passBoxes.get(i).performClick();
        }
        assertEquals("最多只能选择4个串法", ShadowToast.getTextOfLatestToast());
        // The refused click leaves the count at four, and the box it touched ends unchecked.
        assertEquals(4, game.getPassTypeCount());
        assertFalse(game.passBoxes.get(4).isChecked());
    }

    @Test
    public void theBeginnerGuideTakesAtMostThreePassTypes() {
        PKGameNewHelperActivity guide = Robolectric.buildActivity(PKGameNewHelperActivity.class).setup().get();
        // Clicking next with nothing picked is refused with the two-match toast.
        guide.nextButton.performClick();
        assertEquals("请至少选择2场比赛", ShadowToast.getTextOfLatestToast());
        // The picks are set on the guide's data directly rather than through row views.
        for (PKMatchInfo info : guide.matchData.items) {
            info.winbtn1.selected = true;
        }
        guide.nextButton.performClick();
        // No pass type is checked yet after next, so betting stays off.
        assertFalse(guide.isBetEnabled());
        // Each box is clicked in turn. Once three are selected, the next click is refused with the
        // three-pass-type toast.
        for (CheckBox box : guide.passBoxes) {
            box.performClick();
        }
        assertEquals("最多只能选择3个串法", ShadowToast.getTextOfLatestToast());
        assertEquals(3, guide.getSelectedCount());
        // 5 single picks: C(5,2) + C(5,3) + C(5,4); the total arrives through the screen's handler
        shadowOf(Looper.getMainLooper()).idle();
        // With five single picks, C(5,2) + C(5,3) + C(5,4) = 10 + 10 + 5 = 25 stakes.
        assertEquals("共25注", guide.totalView.getText().toString());
    }

    @Test
    public void aMultipleBetNeedsTwoMatches() throws Exception {
        // The bet screen is opened for issue "2015050" through the "issuekey" extra.
        final PKBetActivity bet = Robolectric.buildActivity(PKBetActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PKBetActivity.class)
                        .putExtra("issuekey", "2015050")).setup().get();
        // the round's matches come from the server; a win is picked in one
        Cp365TestSupport.waitUntil(() -> bet.matchList.size() == 3);
        // One win is picked on the first match's data.
        bet.matchList.get(0).winbtn1.selected = true;
        // Single betting accepts that one pick. Switching to multiple turns confirm off again,
        // while the count still shows one match.
        bet.selectType(PKBetActivity.SINGLE);
        assertTrue(bet.confirmButton.isEnabled());
        bet.selectType(PKBetActivity.MULTIPLE);
        assertFalse(bet.confirmButton.isEnabled());
        assertEquals("已选1场", bet.countView.getText().toString());
    }

    @Test
    public void aRatingCommentIsLimitedTo140Characters() throws Exception {
        // Opens the rating screen for ids "R1", "shop1" and "O1" with a rating of 4 stars, which
        // shows the label "满意".
        CommentActivity rating = Robolectric.buildActivity(CommentActivity.class,
                CommentActivity.createIntent(RuntimeEnvironment.getApplication(), "R1", "shop1", "O1", 4f)).setup().get();
        assertEquals("满意", ((TextView) rating.findViewById(R.id.comment_tv_rating)).getText().toString());
        StringBuilder text = new StringBuilder();
        // 141 characters is one past the 140 limit.
        for (int i = 0; i < 141; i++) {
            text.append("好");
        }
        ((EditText) rating.findViewById(R.id.comment_et_content)).setText(text);
        rating.findViewById(R.id.comment_btn_submit).performClick();
        // The over-long comment is refused on submit with a toast.
        assertEquals("评价内容超出限制", ShadowToast.getTextOfLatestToast());

        // an empty comment is sent as the star label
        ((EditText) rating.findViewById(R.id.comment_et_content)).setText("");
        rating.findViewById(R.id.comment_btn_submit).performClick();
        // The empty comment passes and is sent; the test waits until a request "856" appears in
        // the request log.
        Cp365TestSupport.waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("856");
            }
        });
    }
}
