/*
 * Checks the PK game screens: the path from home to the fun screen, entering a round, picking
 * matches and submitting bets, the bet details, the records and ranks, and the rules page. For
 * packets the server can't read, the test builds the response object itself. It passes that object
 * to the screen's ResponseSuccess in a Message made by reply, with the packet code in arg1, so the
 * screen's handling is checked with no request answered. A bet is pressed through submitButton,
 * then confirmLatestDialog is called twice: once to confirm, and once after isSelectable turns
 * false. The started detail intent is then read off the shadow. Screens inside the tab host are
 * taken from its LocalActivityManager by tag.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.horse.HorseSplashActivity;
import com.sylevo.net.response.PkEntryResult;
import com.sylevo.net.response.PkIssueList;
import com.sylevo.protocol.model.BetRecordPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** The PK game: entering a round, betting on its matches, and the PK records and ranks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialPkGameTest {

    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    @After
    public void settle() throws Exception {
        SocialTestSupport.settle();
    }

    /**
     * Every caller here puts the packet code both in the first argument of ResponseSuccess and in
     * arg1, with what and arg2 left at 0.
     */
    static Message reply(int what, int arg1, int arg2, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        return msg;
    }

    static void confirmLatestDialog() {
        // Takes the latest shown dialog and presses its OK button. Each call comes after the step
        // that shows that dialog.
        Dialog dialog = Cp365TestSupport.shownDialog(Dialog.class);
        dialog.findViewById(R.id.control_dialog_ok).performClick();
    }

    @Test
    public void theFunScreenIsReachedFromHomeAndLeadsToTheGames() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homebtn_btn_fun).performClick();
        // Each button is checked only by the component of the next started intent. Of the screens
        // reached, only FunActivity is built.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FunActivity.class.getName(), started.getComponent().getClassName());
        FunActivity fun = Robolectric.buildActivity(FunActivity.class, started).setup().get();
        fun.findViewById(R.id.ll_jingcaigame).performClick();
        assertEquals(PKGameActivity.class.getName(), shadowOf(fun).getNextStartedActivity().getComponent().getClassName());
        fun.findViewById(R.id.ll_pkmatch).performClick();
        assertEquals(PKBattleTabActivity.class.getName(), shadowOf(fun).getNextStartedActivity().getComponent().getClassName());
        fun.findViewById(R.id.ll_horse).performClick();
        assertEquals(HorseSplashActivity.class.getName(), shadowOf(fun).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOpenRoundLeadsFromTheGameToItsMatches() {
        // the entry (1644) and round (1645) packets can't be read by the server: the answers are given here
        PKGameActivity game = Robolectric.buildActivity(PKGameActivity.class).setup().get();
        PkEntryResult entry = new PkEntryResult();
        entry.status = 1;
        // The entry status is 1 and the round list holds one id, so the screen starts PKGameMatch
        // with that id first in its issues extra.
        game.ResponseSuccess(1644, reply(0, 1644, 0, entry));
        PkIssueList issues = new PkIssueList();
        issues.issues.add("2015050");
        game.ResponseSuccess(1645, reply(0, 1645, 0, issues));

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(PKGameMatch.class.getName(), started.getComponent().getClassName());
        assertEquals("2015050", started.getStringArrayExtra("issues")[0]);
    }

    @Test
    public void aPickedPairIsBetInTheRoundAndThePlayerIsRanked() throws Exception {
        final PKGameMatch activity = Robolectric.buildActivity(PKGameMatch.class,
                PKGameMatch.createIntent(RuntimeEnvironment.getApplication(), new String[] { "2015050" })).setup().visible().get();
        // the round's matches come from the server
        Cp365TestSupport.waitUntil(() -> activity.matchAdapter.getCount() == 3);
        ListView list = (ListView) activity.findViewById(R.id.mpkmatch_listview);
        // Win is picked on the first two rows. Each row is freshly bound with getView, so the
        // click acts on the adapter's data, not on a laid-out list.
        for (int row = 0; row < 2; row++) {
            activity.matchAdapter.getView(row, null, list).findViewById(R.id.mpk_winloseitem_btnwin).performClick();
        }
        // two picked matches: 2串1 is the only pass type and comes checked
        assertEquals(1, activity.passBoxes.size());
        // Two picked matches allow one pass type, 2串1, and it comes checked, so the total reads
        // one stake.
        assertTrue(activity.passBoxes.get(0).isChecked());
        Cp365TestSupport.waitUntil(() -> "共1注".equals(activity.totalView.getText().toString()));

        activity.submitButton.performClick();
        confirmLatestDialog();
        // isSelectable turning false marks the bet as accepted, before the second dialog.
        Cp365TestSupport.waitUntil(() -> !activity.isSelectable());
        // The bet reads as match:pick pairs, then | and the pass: matches 1 and 2, each with the
        // win pick written as 3, in a pass of 2.
        assertEquals("1:3,2:3|2", activity.lastBet);
        confirmLatestDialog();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PKBetDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the ranking lists the player with the stakes bet
        final PKLotteryRankActivity rank = Robolectric.buildActivity(PKLotteryRankActivity.class).setup().get();
        Cp365TestSupport.waitUntil(() -> {
            // Looks for the signed-in nickname among the rank rows and accepts only a bet count of
            // 1. The wait goes on while the player is missing.
            for (PKData p : rank.newData) {
                if (p.mNickName.equals(account.nickName)) {
                    return "1".equals(p.mBetCount);
                }
            }
            return false;
        });
    }

    @Test
    public void aBetIsListedInTheRoundsRecordsAndTheBettorsWithItsMatches() throws Exception {
        final PKGameMatch game = Robolectric.buildActivity(PKGameMatch.class,
                PKGameMatch.createIntent(RuntimeEnvironment.getApplication(), new String[] { "2015050" })).setup().get();
        Cp365TestSupport.waitUntil(() -> game.matchAdapter.getCount() == 3);
        ListView matches = (ListView) game.findViewById(R.id.mpkmatch_listview);
        // Win on row 1 and draw on row 2: two matches, one pick each, so the total is 1 stake.
        game.matchAdapter.getView(1, null, matches).findViewById(R.id.mpk_winloseitem_btnwin).performClick();
        game.matchAdapter.getView(2, null, matches).findViewById(R.id.mpk_winloseitem_btndraw).performClick();
        Cp365TestSupport.waitUntil(() -> game.total == 1);
        game.submitButton.performClick();
        confirmLatestDialog();
        Cp365TestSupport.waitUntil(() -> !game.isSelectable());
        confirmLatestDialog();
        // 投注成功 → 方案详情 (326): the two matches with the picks
        final PKBetDetailActivity detail = Robolectric.buildActivity(PKBetDetailActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        // The detail lists both matches. The assertions read the first match's host and the second
        // match's number.
        Cp365TestSupport.waitUntil(() -> detail.schemes.size() == 2);
        assertEquals("皇马", detail.schemes.get(0).mHostName);
        assertEquals("1", detail.schemes.get(1).mSingleMatchNumber);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homebtn_btn_fun).performClick();
        FunActivity fun = Robolectric.buildActivity(FunActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        fun.findViewById(R.id.ll_pkmatch).performClick();
        PKBattleTabActivity tabs = Robolectric.buildActivity(PKBattleTabActivity.class, shadowOf(fun).getNextStartedActivity()).setup().get();
        // If tabs finished at once, the rules screen was started in its place. Its button starts a
        // new PKBattleTabActivity, which is built from the intent it started.
        if (tabs.isFinishing()) { // the rules first, until their 跳过
            ShowPKInfoActivity rules = Robolectric.buildActivity(ShowPKInfoActivity.class,
                    shadowOf((android.app.Activity) tabs).getNextStartedActivity()).setup().get();
            rules.findViewById(R.id.pkinfo_btn).performClick();
            tabs = Robolectric.buildActivity(PKBattleTabActivity.class, shadowOf(rules).getNextStartedActivity()).setup().get();
        }
        // 投注记录 (370) of the first round and 竞猜战况 (374) of the round under way, titled by it, start with the bet
        tabs.tabRadioGroup.check(R.id.pkbattle_rb_all);
        tabs.tabRadioGroup.check(R.id.pkbattle_rb_bet);
        for (String tab : new String[] { "bet", "all" }) {
            final PKBetRecordActivity records = (PKBetRecordActivity) tabs.getLocalActivityManager().getActivity(tab);
            // In both tabs, the first row is account's bet. The title is waited for separately
            // because it is filled in with the round id.
            Cp365TestSupport.waitUntil(() -> records.pageLoader.getAdapter().getCount() > 0);
            assertEquals(account.nickName, ((PKData) records.pageLoader.getAdapter().getItem(0)).mNickName);
            android.widget.TextView title = (android.widget.TextView) records.findViewById(R.id.title_center_text);
            Cp365TestSupport.waitUntil(() -> "2015050".equals(title.getText().toString()));
        }
        // 我的投注 (372) lists the bettor's one bet; it opens the same matches (its order id)
        tabs.tabRadioGroup.check(R.id.pkbattle_rb_mine);
        final PKMybetRecordActivity mine = (PKMybetRecordActivity) tabs.getLocalActivityManager().getActivity("mine");
        Cp365TestSupport.waitUntil(() -> mine.records.size() == 1);
        assertEquals("1", mine.records.get(0).mBetCount);
        // Position 1 with id 1 opens the first record. The scheme screen loads the same two
        // matches the bet had.
        mine.listHelper.getListView().getRefreshableView().performItemClick(null, 1, 1);
        final PKSchemeDetailActivity scheme = Robolectric.buildActivity(PKSchemeDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        Cp365TestSupport.waitUntil(() -> scheme.schemes.size() == 2);
        assertEquals("拜仁", scheme.schemes.get(1).mHostName);
    }

    @Test
    public void aJoinedRoundsSinglesAreBetAndListedInMyBets() throws Exception {
        standin.lottery.AccountAnswers.bindMobile(account.userName, "13812345678"); // betting needs a bound mobile
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homebtn_btn_fun).performClick();
        FunActivity fun = Robolectric.buildActivity(FunActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        fun.findViewById(R.id.ll_pkmatch).performClick();
        PKBattleTabActivity tabs = Robolectric.buildActivity(PKBattleTabActivity.class, shadowOf(fun).getNextStartedActivity()).setup().get();
        if (tabs.isFinishing()) { // the rules first, until their 跳过
            ShowPKInfoActivity rules = Robolectric.buildActivity(ShowPKInfoActivity.class,
                    shadowOf((android.app.Activity) tabs).getNextStartedActivity()).setup().get();
            rules.findViewById(R.id.pkinfo_btn).performClick();
            tabs = Robolectric.buildActivity(PKBattleTabActivity.class, shadowOf(rules).getNextStartedActivity()).setup().get();
        }
        // 我的投注 → 参赛 (once the rounds are in): the matches of the round still to start
        tabs.tabRadioGroup.check(R.id.pkbattle_rb_mine);
        final PKMybetRecordActivity mine = (PKMybetRecordActivity) tabs.getLocalActivityManager().getActivity("mine");
        // The rounds must be loaded before joinButton is pressed. The button starts PKBetActivity
        // for a result through the tab host.
        Cp365TestSupport.waitUntil(() -> mine.issues.size() > 0);
        mine.joinButton.performClick();
        // The request is read from the tabs' shadow. Its requestCode is used again when the result
        // is passed back to mine.
        ShadowActivity.IntentForResult join = shadowOf((android.app.Activity) tabs).getNextStartedActivityForResult();
        final PKBetActivity bet = Robolectric.buildActivity(PKBetActivity.class, join.intent).setup().get();
        Cp365TestSupport.waitUntil(() -> bet.matchAdapter.getCount() == 6);
        ListView list = (ListView) bet.findViewById(R.id.pkbet_listview);
        // Win on match 1, then win and draw on match 3: three single stakes, as the comment below
        // counts.
        bet.matchAdapter.getView(0, null, list).findViewById(R.id.mpk_winloseitem_btnwin).performClick();
        bet.matchAdapter.getView(2, null, list).findViewById(R.id.mpk_winloseitem_btnwin).performClick();
        bet.matchAdapter.getView(2, null, list).findViewById(R.id.mpk_winloseitem_btndraw).performClick();
        bet.confirmButton.performClick();

        // 单关: the first match's win and the third's win and draw, three stakes
        Intent confirmIntent = shadowOf(bet).getNextStartedActivityForResult().intent;
        final PKBetConfirmActivity confirm = Robolectric.buildActivity(PKBetConfirmActivity.class, confirmIntent).setup().get();
        confirm.submitButton.performClick();
        Cp365TestSupport.waitUntil(confirm::isFinishing);
        assertTrue(ShadowToast.showedToast("投注成功"));
        // Robolectric doesn't pass results back on its own. The confirm's result is handed to bet,
        // then bet's result to mine with the saved requestCode, and after that mine lists one
        // record.
        shadowOf(bet).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        mine.onActivityResult(join.requestCode, shadowOf(bet).getResultCode(), shadowOf(bet).getResultIntent());
        Cp365TestSupport.waitUntil(() -> mine.records.size() == 1);
        assertEquals("3", mine.records.get(0).mBetCount);
        mine.listHelper.getListView().getRefreshableView().performItemClick(null, 1, 1);
        final PKSchemeDetailActivity scheme = Robolectric.buildActivity(PKSchemeDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        Cp365TestSupport.waitUntil(() -> scheme.schemes.size() == 2);
        assertEquals("米兰", scheme.schemes.get(1).mHostName);
        assertEquals("31", scheme.schemes.get(1).mSingleMatchNumber);
    }

    @Test
    public void anEmptyRankReloadLeavesNoStaleRows() throws Exception {
        // the rank packet (1643) can't be read by the server: the answers are given here
        int seen = Cp365TestSupport.requests().size();
        PKGameRanklistActivity rank = Robolectric.buildActivity(PKGameRanklistActivity.class).setup().get();
        SocialTestSupport.waitForRefusedPacket(seen);
        com.sylevo.caibo.model.HotStarListResponse stars = new com.sylevo.caibo.model.HotStarListResponse();
        com.sylevo.caibo.db.HotStar star = new com.sylevo.caibo.db.HotStar();
        star.userId = "U1";
        star.nickName = "老王";
        star.midImage = "";
        stars.stars.add(star);
        rank.ResponseSuccess(1643, reply(0, 1643, 0, stars));
        Cp365TestSupport.layout(rank.dayList);
        assertTrue(Cp365TestSupport.texts(rank.dayList).contains("老王"));

        // After an empty answer, the screen must show nullDataLayout, and dayList must hold no
        // text at all, not the earlier row.
        rank.ResponseSuccess(1643, reply(0, 1643, 0, new com.sylevo.caibo.model.HotStarListResponse()));
        assertEquals(View.VISIBLE, rank.nullDataLayout.getVisibility());
        Cp365TestSupport.layout(rank.dayList);
        assertEquals("", Cp365TestSupport.texts(rank.dayList));
    }

    static com.sylevo.caibo.model.HotStarListResponse ranked(String userName, String nickName) {
        com.sylevo.caibo.model.HotStarListResponse stars = new com.sylevo.caibo.model.HotStarListResponse();
        com.sylevo.caibo.db.HotStar star = new com.sylevo.caibo.db.HotStar();
        star.userId = "U" + userName;
        star.userName = userName;
        star.nickName = nickName;
        star.midImage = "";
        stars.stars.add(star);
        return stars;
    }

    @Test
    public void aDayRowTappedBeforeTheDayReloadOpensItsOwnPlayer() throws Exception {
        // the rank packet (1643) can't be read by the server: the answers are given here
        PKGameRanklistActivity rank = Robolectric.buildActivity(PKGameRanklistActivity.class).setup().get();
        // The first answer fills the day list. After the switch to 周榜, the next answer fills the
        // week list, so the day list keeps the first player.
        rank.ResponseSuccess(1643, reply(0, 1643, 0, ranked("laowang", "老王")));
        rank.findViewById(R.id.mpkgame_rank_week_ll).performClick();
        rank.ResponseSuccess(1643, reply(0, 1643, 0, ranked("xiaoli", "小李")));
        // back to 日榜: its rows stay until the reload comes
        rank.findViewById(R.id.mpkgame_rank_day_ll).performClick();
        Cp365TestSupport.layout(rank.dayList);
        assertTrue(Cp365TestSupport.texts(rank.dayList).contains("老王"));
        // The tap opens messageBox, and its first button starts PKRecordsActivity with the tapped
        // row's userName as username.
        rank.dayList.performItemClick(rank.dayList.getChildAt(0), 0, 0);
        rank.messageBox.findViewById(R.id.comtral_messagebox_btn1).performClick(); // TA的PK赛方案
        Intent started = shadowOf(rank).getNextStartedActivity();
        assertEquals(PKRecordsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("laowang", started.getStringExtra("username"));
    }

    @Test
    public void theRecordsListEveryBetUnderItsDay() throws Exception {
        // the records packet (1641) can't be read by the server: the page is given here
        int seen = Cp365TestSupport.requests().size();
        PKRecordsActivity records = Robolectric.buildActivity(PKRecordsActivity.class).setup().get();
        SocialTestSupport.waitForRefusedPacket(seen);
        BetRecordPage page = new BetRecordPage();
        // Two of the three bets share a day, so the list puts a day header before each day's bets:
        // 5 entries, with headers at positions 0 and 3.
        for (String time : new String[] { "2015-05-02 10:00", "2015-05-02 11:00", "2015-05-03 09:00" }) {
            BetRecordItem item = new BetRecordItem();
            item.recordId = "R" + time;
            item.recordType = "1";
            item.time = time;
            item.status = "等待开奖";
            page.items.add(item);
        }
        page.count = 3;
        page.winTotal = "88.0";
        records.ResponseSuccess(1641, reply(0, 1641, 0, page));

        // two day headers and three bets
        assertEquals(5, records.records.size());
        assertTrue(records.records.get(0).isDateHeader);
        assertTrue(records.records.get(3).isDateHeader);
        // winTotal is shown as given, with no formatting applied.
        assertEquals("88.0", records.winMoneyView.getText().toString());
    }

    static com.sylevo.caibo.db.PKIssue pkIssue(String issue, String status) {
        com.sylevo.caibo.db.PKIssue i = new com.sylevo.caibo.db.PKIssue();
        i.issue = issue;
        i.status = status;
        return i;
    }

    @Test
    public void theRecordsMenuOpensTheRulesWithoutTheirSkipButton() throws Exception {
        PKBetRecordActivity records = Robolectric.buildActivity(PKBetRecordActivity.class,
                PKBetRecordActivity.createAllIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        SocialTestSupport.settle();
        records.getRightImgButton().performClick();
        ListView menu = records.menu.listView;
        Cp365TestSupport.layout(menu);
        // texts puts | after each entry, so the menu holds exactly two entries, and the second, at
        // position 1, is 活动说明.
        assertEquals("参赛|活动说明|", Cp365TestSupport.texts(menu));
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Intent started = shadowOf(records).getNextStartedActivity();
        assertEquals(ShowPKInfoActivity.class.getName(), started.getComponent().getClassName());
        ShowPKInfoActivity rules = Robolectric.buildActivity(ShowPKInfoActivity.class, started).setup().get();
        // Opened from the menu, the rules screen hides the button that the tab flow presses to go
        // on.
        assertEquals(View.GONE, rules.findViewById(R.id.pkinfo_btn).getVisibility());
    }

    @Test
    public void aNewRoundListReplacesTheRoundsShown() throws Exception {
        PKBetRecordActivity records = Robolectric.buildActivity(PKBetRecordActivity.class,
                PKBetRecordActivity.createAllIntent(RuntimeEnvironment.getApplication())).setup().get();
        SocialTestSupport.settle(); // the stand-in's rounds: 2015050 under way, 2015051 to start
        // a later list, every round held
        com.sylevo.caibo.db.PKIssue[] held = { pkIssue("2015050", "1"), pkIssue("2015049", "1") };
        // The same list is given twice, yet issueNames holds it once, so a new list replaces the
        // rounds shown instead of adding to them. With both rounds held, openIssueNames holds
        // both, and the first becomes selectedIssue.
        records.ResponseSuccess(369, reply(0, 369, 0, held));
        records.ResponseSuccess(369, reply(0, 369, 0, held));
        assertEquals(java.util.Arrays.asList("2015050", "2015049"), records.issueNames);
        assertEquals(java.util.Arrays.asList("2015050", "2015049"), records.openIssueNames);
        assertEquals("2015050", records.selectedIssue);
    }
}
