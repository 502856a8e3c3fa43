/*
 * Drives the football pool screen and two related screens by handing them replies directly and
 * clicking their views, then reading labels and fields. openPool builds the pool screen, lets its
 * own startup calls finish, then feeds it an issue list (1585) and a 14-match list (1555)
 * serialized with DataOutputStream and read back by MatchList.parse. Row buttons are clicked
 * through the adapter's views, and the stake count and money labels are read back; under 任选九 the
 * count is computed off the main thread, so those tests wait for it. Each test ends by settling
 * the replies of the calls it started.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.app.model.Response1455;
import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibowin.R;
import com.sylevo.core.data.MatchList;
import com.sylevo.cp365.Cp365TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Football pools (14 matches and 任选九): the issue list (1585) and the matches of an issue (1555)
 * are binary replies the stand-in cannot produce, so they are fed to the screen; picks give the
 * stake count. A live-score day without matches (310) comes from the stand-in; the pass
 * statistics of an issue (380) are fed to the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsZucaiScoresTest {

    /** The replies of the calls a test started arrive before the next test. */
    @After
    public void settle() {
        SportsTestSupport.settle();
    }

    /**
     * Packs a reply the way the screens' handlers read it: openPool puts the request code in arg1
     * and the parsed answer in obj, while the error case passes what=1 and a null obj.
     */
    static Message reply(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    /**
     * Returns a pool screen holding issue 15060 and its 14 matches; playType 14 is the 14-match
     * pool and 9 is 任选九, as the tests below use them.
     */
    static ShengfuRenJiuActivity openPool(int playType) throws Exception {
        Intent intent = ShengfuRenJiuActivity.buildIntent(RuntimeEnvironment.getApplication(), false, playType, "",
                null, false, null);
        ShengfuRenJiuActivity a = Robolectric.buildActivity(ShengfuRenJiuActivity.class, intent).setup().get();
        // The screen's own startup calls are answered here, so none of their replies can arrive
        // after the ones fed below.
        SportsTestSupport.settle();
        Response1455 issues = new Response1455();
        issues.getIssues().add(new IssueInfo("15060", "1", "2015-05-02 20:00", "2015-05-02 19:00"));
        // A single issue is fed first, so the match reply that follows belongs to it.
        a.ResponseSuccess(1585, reply(0, 1585, issues));
        // reply 1555 as the server writes it, read by its own parser
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Header of the match reply: a time string, the issue number, then the match count as a
        // short; the loop then writes 11 strings for each match.
        out.writeUTF("2015-05-02 12:00:00");
        out.writeUTF("15060");
        out.writeShort(14);
        for (int i = 0; i < 14; i++) {
            for (String field : new String[] { "1506000" + i, String.valueOf(i + 1), "英超", "主队" + i, "客队" + i,
                    "2015-05-02 19:00", "2015-05-02 20:00", "1.50,3.20,5.00", "", "", "" }) {
                out.writeUTF(field);
            }
        }
        // The bytes go through the app's own parser, so the screen gets the same MatchList type it
        // builds from a server reply.
        MatchList list = MatchList.parse(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), (short) 2555);
        a.ResponseSuccess(1555, reply(0, 1555, list));
        // Runs what the reply handlers posted to the main looper, so the list and labels are
        // filled before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * A null convertView makes the adapter build a fresh row each call; the holder comes back as
     * the view's tag, and its buttons still act on the screen's bet data.
     */
    static ShengfuViewHolder row(ShengfuRenJiuActivity a, int position) {
        View v = a.adapter.getView(position, null, a.listView);
        return (ShengfuViewHolder) v.getTag();
    }

    @Test
    public void fourteenMatchesGiveTheProductOfThePicks() throws Exception {
        ShengfuRenJiuActivity a = openPool(14);
        assertEquals(14, a.betData.matches.size());
        assertEquals("主队0", row(a, 0).homeTeam.getText().toString());
        assertEquals("英超", row(a, 0).leagueName.getText().toString());
        for (int i = 0; i < 13; i++) {
            row(a, i).btnWin.performClick();
        }
        // 13 of 14 matches: no stake yet
        assertEquals("0", a.countText.getText().toString());
        ShengfuViewHolder last = row(a, 13);
        // Two picks on the last match and one on each other match give 1^13 × 2 = 2 stakes; money
        // 4 means 2 per stake.
        last.btnWin.performClick();
        last.btnLose.performClick();
        assertEquals("2", a.countText.getText().toString());
        assertEquals("4", a.moneyText.getText().toString());
        // All 14 matches carry a pick, so all 14 count as selected.
        assertTrue(a.getSelectedItems().size() == 14);
    }

    @Test
    public void renJiuWithTenMatchesCountsEveryNineOfThem() throws Exception {
        // Nine matches with one pick each give exactly C(9, 9) = 1 stake.
        ShengfuRenJiuActivity a = openPool(9);
        for (int i = 0; i < 9; i++) {
            row(a, i).btnDraw.performClick();
        }
        assertEquals("1", a.countText.getText().toString());
        row(a, 9).btnDraw.performClick();
        // C(10, 9) = 10 stakes, computed by the pass calculator
        Cp365TestSupport.waitUntil(() -> "10".equals(a.countText.getText().toString()));
        // Ten stakes at 2 each make 20.
        assertEquals("20", a.moneyText.getText().toString());
    }

    @Test
    public void renJiuWithTenMatchesGoesOnToTheConfirmScreen() throws Exception {
        ShengfuRenJiuActivity a = openPool(9);
        for (int i = 0; i < 10; i++) {
            row(a, i).btnDraw.performClick();
        }
        // The count is computed in the background, so the confirm click must wait until it reads
        // 10.
        Cp365TestSupport.waitUntil(() -> "10".equals(a.countText.getText().toString()));
        // With a valid stake count the confirm button opens the confirm screen for a result rather
        // than a plain start.
        a.confirmButton.performClick();
        assertEquals(ShiSiChangQRActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aDayWithoutMatchesSaysSo() {
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<ScoreLiveHallActivity> c = Robolectric.buildActivity(ScoreLiveHallActivity.class).setup();
        ScoreLiveHallActivity a = c.get();
        a.selectJingcaiTab();
        SportsTestSupport.settle();
        // a refresh of a day the stand-in has no matches of
        a.issueByType.put((byte) 3, "2015-04-30");
        a.refreshDataByType((byte) 3);
        SportsTestSupport.settle();
        // The type-3 list shows no matches, and the toast tells the user the issue has none.
        assertEquals(0, a.listViews.get((byte) 3).getCurrentMatches().size());
        assertTrue(ShadowToast.showedToast("暂无该彩期的比赛列表！"));
        c.destroy();
    }

    @Test
    public void passStatisticsListThePlansAndPageOn() throws Exception {
        Cp365TestSupport.signIn("0"); // 中奖排行 is for signed-in users
        GuoGuanTongJiActivity a = Robolectric.buildActivity(GuoGuanTongJiActivity.class,
                GuoGuanTongJiActivity.createIntent(RuntimeEnvironment.getApplication(), "300", "15060")).setup().get();
        SportsTestSupport.settle();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is emptied first, so the counts below come from the fed pages alone.
        a.resetList();
        JSONObject page = new JSONObject();
        page.put("issue", "15060");
        page.put("drawn", "1");
        JSONArray list = new JSONArray();
        for (int i = 0; i < 20; i++) {
            list.put(new JSONObject().put("userName", "u" + i).put("nickName", "玩家" + i).put("projectId", "P" + i)
                    .put("allRightBets", "1").put("totalBets", "8").put("missOneBets", "2").put("hitMatches", "14"));
        }
        page.put("list", list);
        // A page of 20 rows leaves hasMore set and switches the screen to MODE_RESULT with the
        // issue title filled in.
        a.showPage(page);
        assertEquals(20, a.items.size());
        assertTrue(a.hasMore);
        assertEquals(GuoGuanTongJiActivity.MODE_RESULT, a.currentMode);
        assertEquals("第15060期", ((TextView) a.findViewById(R.id.guoguan_tv_issue)).getText().toString());

        // The same page object is reused with a one-row list; the issue fields it still holds are
        // unchanged.
        page.put("list", new JSONArray().put(new JSONObject().put("userName", "last")));
        a.showPage(page);
        // The second page is appended rather than replacing the first: 20 + 1 = 21 rows, and the
        // short page clears hasMore.
        assertEquals(21, a.items.size());
        assertFalse(a.hasMore);
        assertEquals("已全部加载", a.loadingText.getText().toString());

        // A failed pass-statistics call turns the footer into a retry prompt.
        a.ResponseError(GuoGuanTongJiActivity.PASS_STAT_REQUEST, reply(1, 380, null), true);
        assertEquals("加载失败，点击重试", a.loadingText.getText().toString());
    }
}
