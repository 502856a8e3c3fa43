package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.net.response.PkEntryResult;
import com.sylevo.net.response.PkIssueList;
import com.sylevo.protocol.model.BetRecordPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The PK game: entering a round, betting on its matches, and the PK records and ranks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialPkGameTest {

    @Before
    public void signIn() throws Exception {
        Cp365TestSupport.signIn("100");
    }

    static Message reply(int what, int arg1, int arg2, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        return msg;
    }

    static PKMatchInfo match(String host, String guest) {
        PKMatchInfo info = new PKMatchInfo();
        info.mLeagueName = "英超";
        info.mGameStartDate = "2015-05-02 19:45:00";
        info.mHostName = host;
        info.mGuestName = guest;
        info.mEurWin = "2.10";
        info.mEurDraw = "3.20";
        info.mEurLost = "3.40";
        return info;
    }

    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.control_dialog_ok).performClick();
    }

    @Test
    public void anOpenRoundLeadsFromTheGameToItsMatches() {
        PKGameActivity game = Robolectric.buildActivity(PKGameActivity.class).setup().get();
        PkEntryResult entry = new PkEntryResult();
        entry.status = 1;
        game.ResponseSuccess(1644, reply(0, 1644, 0, entry));
        PkIssueList issues = new PkIssueList();
        issues.issues.add("2015050");
        game.ResponseSuccess(1645, reply(0, 1645, 0, issues));

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(PKGameMatch.class.getName(), started.getComponent().getClassName());
        assertEquals("2015050", started.getStringArrayExtra("issues")[0]);
    }

    @Test
    public void aPickedPairIsBetAsTwoInOneAndTheBetCanBeOpened() throws Exception {
        Intent intent = PKGameMatch.createIntent(RuntimeEnvironment.getApplication(), new String[] { "2015050" });
        final PKGameMatch activity = Robolectric.buildActivity(PKGameMatch.class, intent).setup().visible().get();
        activity.matchHandler.handleMessage(reply(0, 378, 0,
                new PKMatchInfo[] { match("曼联", "切尔西"), match("皇马", "巴萨"), match("拜仁", "多特") }));

        ListView list = (ListView) activity.findViewById(R.id.mpkmatch_listview);
        for (int row = 0; row < 2; row++) {
            View view = activity.matchAdapter.getView(row, null, list);
            view.findViewById(R.id.mpk_winloseitem_btnwin).performClick();
        }
        assertEquals(1, activity.passBoxes.size());
        // two picked matches: 2串1 is the only pass type and comes checked
        CheckBox twoInOne = activity.passBoxes.get(0);
        assertTrue(twoInOne.isChecked());
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "共1注".equals(activity.totalView.getText().toString());
            }
        });

        activity.submitButton.performClick();
        confirmLatestDialog();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("KeyedRequest.createWithFiveTexts");
            }
        });
        assertEquals("1:3,2:3|2", activity.lastBet);

        activity.matchHandler.handleMessage(reply(0, 379, 0, "ok"));
        assertFalse(activity.isSelectable());
        confirmLatestDialog();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PKBetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1:3,2:3|2", detail.getStringExtra("recordid"));
    }

    @Test
    public void theRecordsListEveryBetUnderItsDay() {
        PKRecordsActivity records = Robolectric.buildActivity(PKRecordsActivity.class).setup().get();
        BetRecordPage page = new BetRecordPage();
        for (String time : new String[] { "2015-05-02 10:00", "2015-05-02 11:00", "2015-05-03 09:00" }) {
            BetRecordItem item = new BetRecordItem();
            item.recordId = "R" + time;
            item.recordType = "1";
            item.time = time;
            page.items.add(item);
        }
        page.count = 3;
        page.winTotal = "88.0";
        records.ResponseSuccess(1641, reply(0, 1641, 0, page));

        // two day headers and three bets
        assertEquals(5, records.records.size());
        assertTrue(records.records.get(0).isDateHeader);
        assertTrue(records.records.get(3).isDateHeader);
        assertEquals("88.0", records.winMoneyView.getText().toString());
    }

    @Test
    public void theRankingShowsThePlayersOfTheChosenPeriod() {
        PKLotteryRankActivity rank = Robolectric.buildActivity(PKLotteryRankActivity.class).setup().get();
        ArrayList<PKData> players = new ArrayList<PKData>();
        PKData first = new PKData();
        first.mNickName = "高手";
        first.mAwardMoney = "300";
        players.add(first);
        java.util.HashMap<String, Object> result = new java.util.HashMap<String, Object>();
        result.put("pkdatas", players);
        result.put("issue", "1");
        rank.ResponseSuccess(368, reply(0, 368, 0, result));
        assertEquals(1, rank.newData.size());
        assertEquals("高手", rank.newData.get(0).mNickName);
    }
}
