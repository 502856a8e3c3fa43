/*
 * Drives the champion and final-pair bets screen by screen: from the football hall to
 * ChampionActivity, then to JingcaiConfirmActivity, and for a paying user on to the bet records
 * and their detail. Robolectric does not launch started activities, so each next screen is built
 * by hand from shadowOf(..).getNextStartedActivity(). Lists fill from asynchronous replies, so
 * tests wait on the adapter count and then call layout() so the RecyclerView binds its view
 * holders before anything is clicked. typePasswordBeforeABet builds on confirmAChampionPick, and
 * after every test quiet() lets outstanding requests settle.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.layout;
import static com.sylevo.cp365.Cp365TestSupport.shownDialog;
import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.BetRecordNewActivity;
import com.sylevo.caibo.activity.GCNewHallActivity;
import com.sylevo.caibo.activity.GCNewHallTabActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibo.activity.MyLotteryActivity;
import com.sylevo.caibo.db.OrderList;
import com.sylevo.caibowin.R;
import com.sylevo.core.list.HallListItem;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.ChampionActivity;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The football hall opens the champion bets under their names; their lists come from the stand-in; entries no longer sold can't be picked; picks go to the confirm screen, which asks a user without a bound mobile for the password first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class ChampionActivityTest {

    /**
     * Runs after every test. It keeps idling until the server has seen no new request for half a
     * second, so a late reply does not land in the next test.
     */
    @After
    public void letRepliesLand() throws Exception {
        Cp365TestSupport.quiet(); // an order's detail reloads its status
    }

    @Test
    public void theFootballHallOpensTheChampionBetsUnderTheirName() throws Exception {
        // Only setup() is needed here: the button's click starts the next activity whether or not
        // the window is visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // click re-enables ButterKnife's debounced listeners before clicking, then idles the main
        // looper so the start is recorded.
        click(home.findViewById(R.id.homebtn_btn_buylottery));
        assertEquals(GCNewHallTabActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the tabs' football page (Robolectric runs no tab children)
        ActivityController<GCNewHallActivity> page = Robolectric.buildActivity(GCNewHallActivity.class,
                GCNewHallActivity.createIntent(RuntimeEnvironment.getApplication(), (byte) 5)).setup();
        // The hall page is built directly with its intent, because the tab activity does not
        // create its child pages.
        GCNewHallActivity hall = page.get();
        ListView rows = (ListView) hall.findViewById(R.id.gcnewhall_lv_lottery);
        // -1 means not found. The loop keeps the last row whose code is "20107", and the assert
        // fails if there is none.
        int row = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("20107".equals(((HallListItem) rows.getAdapter().getItem(i)).getCode())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // Passing a null convertView makes the adapter inflate a fresh row, whose title is read
        // and which is then handed to performItemClick.
        android.view.View view = rows.getAdapter().getView(row, null, rows);
        assertEquals("竞彩冠亚军", ((TextView) view.findViewById(R.id.gchall_item_title)).getText().toString());
        // The click records the intent for ChampionActivity on the hall's shadow, so it can still
        // be read after the hall is destroyed.
        rows.performItemClick(view, row, 0);
        page.pause().stop().destroy(); // stops its countdown timer

        // The champion screen is built from exactly the intent the hall started, so its type comes
        // from the hall's choice.
        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        // A true result confirms the hall opened the pair variant, not the single-champion one.
        assertTrue(activity.isLotteryType44());
        assertEquals("竞彩冠亚军", ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle().toString());
    }

    @Test
    public void championEntriesArePickedAndConfirmed() throws Exception {
        // The type-43 intent opens the single-champion list.
        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                ChampionActivity.createType43Intent(RuntimeEnvironment.getApplication())).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        waitUntil(new Callable<Boolean>() { // header + three teams
            public Boolean call() {
                return list.getAdapter().getItemCount() == 4;
            }
        });
        // Without a layout pass the RecyclerView has no children, so getChildAt(0) and
        // findViewHolderForAdapterPosition would return null.
        layout(list);
        // Child 0 is the header row bound at adapter position 0.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.champion_header_tv_leaguename)).getText()
                .toString().contains("2026世界杯冠军"));

        click(list.findViewHolderForAdapterPosition(3).itemView); // 阿根廷 is out: not picked
        // The bet count stays "0" because the click on the team that is out selected nothing.
        assertEquals("0", ((TextView) activity.findViewById(R.id.jclottery_tv_zhu)).getText().toString());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        // Each pick costs 2, so two picks give 2 × 2 = 4.
        assertEquals("4", ((TextView) activity.findViewById(R.id.jclottery_tv_money)).getText().toString());

        click(activity.findViewById(R.id.jclottery_selOK));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JingcaiConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The confirm screen receives the picks as a parcelable list under "BETARRAY". Its first
        // entry is the team at position 1.
        ArrayList<JCBean> picked = next.getExtras().getParcelableArrayList("BETARRAY");
        assertEquals(2, picked.size());
        assertEquals("巴西", picked.get(0).hostTeam);
    }

    @Test
    public void theSeededUserPaysItsChampionBetsFromItsBalanceAndTheirRecordsOpenTheirDetail() throws Exception {
        // The seeded user already has a bound mobile, so betting skips the completion dialog.
        MyLotteryActivity mine = Cp365TestSupport.logInFromHome("test", "123456"); // its mobile bound: no 完善信息
        // i = 0 bets on the champion and i = 1 on the pair. The index also drives the balance
        // arithmetic below.
        Intent[] games = {ChampionActivity.createType43Intent(RuntimeEnvironment.getApplication()),
                ChampionActivity.createType44Intent(RuntimeEnvironment.getApplication())};
        for (int i = 0; i < games.length; i++) { // 冠军 巴西, 冠亚军 巴西—德国
            ChampionActivity champion = Robolectric.buildActivity(ChampionActivity.class, games[i]).setup().get();
            final RecyclerView list = (RecyclerView) champion.findViewById(R.id.include_recyclerview);
            waitUntil(() -> list.getAdapter().getItemCount() > 2);
            layout(list);
            // Position 1 is the first entry under the header: 巴西, or the pair 巴西—德国.
            click(list.findViewHolderForAdapterPosition(1).itemView);
            click(champion.findViewById(R.id.jclottery_selOK));
            final JingcaiConfirmActivity confirm = Robolectric.buildActivity(JingcaiConfirmActivity.class,
                    shadowOf(champion).getNextStartedActivity()).setup().get();
            final TextView balance = (TextView) confirm.findViewById(R.id.jingcaiconfirm_tv_balance);
            // Worked through: for i = 0 the balance goes from "100.00" to "98.00", and for i = 1
            // from "98.00" to "96.00", since each single pick costs 2.
            final String before = (100 - 2 * i) + ".00", after = (98 - 2 * i) + ".00";
            // contains allows extra text around the amount until the balance reply arrives. The
            // after-check below needs an exact match.
            waitUntil(() -> balance.getText().toString().contains(before));
            confirm.findViewById(R.id.jingcaiconfirm_btn_touzhu).performClick();
            // The type-based shownDialog skips the home's window and returns the newest other
            // dialog, here the payment confirmation.
            click(Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.control_dialog_ok));
            waitUntil(() -> after.equals(balance.getText().toString())); // the bet went through
        }

        // 我的彩票 → 投注记录: each bet's row reads paid and opens its detail, which names the picked team (冠亚军: the pair)
        click(mine.findViewById(R.id.mylottery_betrecord_rl));
        // The records screen is the one opened from 我的彩票, which already holds the session set up
        // by the login.
        BetRecordNewActivity records = Robolectric.buildActivity(BetRecordNewActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // Rows are read from the inner ListView, so adapter indexes include the pull header.
        final ListView rows = ((PullToRefreshListView) records.findViewById(R.id.pull_refresh_list_order)).getRefreshableView();
        waitUntil(() -> rows.getAdapter().getCount() > 3 && rows.getAdapter().getItem(3) instanceof OrderList); // under the pull header and the day row
        // Collects "host|guest|;" for each order. texts ends every TextView with "|", so an empty
        // guest gives "巴西||;".
        String picks = "";
        // Rows 2 and 3 are the two orders placed above, below the pull header and the day row.
        for (int row = 2; row < 4; row++) {
            assertTrue(texts(rows.getAdapter().getView(row, null, rows)).contains("已出票")); // paid directly, no station
            shadowOf(rows).performItemClick(row);
            Intent opened = shadowOf(records).getNextStartedActivity();
            assertEquals(SavedBetRecordInfoActivity.class.getName(), opened.getComponent().getClassName());
            final SavedBetRecordInfoActivity detail = Robolectric.buildActivity(SavedBetRecordInfoActivity.class, opened).setup().get();
            // The detail fills its bet lines from a reply, so the wait covers both a missing view
            // and a list that has not filled yet.
            waitUntil(() -> detail.findViewById(R.id.mybetrecordinfo_ll_betcontentlist) != null
                    && ((android.view.ViewGroup) detail.findViewById(R.id.mybetrecordinfo_ll_betcontentlist)).getChildCount() == 1);
            android.view.View line = ((android.view.ViewGroup) detail.findViewById(R.id.mybetrecordinfo_ll_betcontentlist)).getChildAt(0);
            picks += texts(line.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname))
                    + texts(line.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname)) + ";";
        }
        // The orders may be listed in either sequence, so each expected string is checked by
        // contains rather than by position.
        assertTrue(picks, picks.contains("巴西||;") && picks.contains("巴西|德国|;"));
    }

    @Test
    public void finalPairsAreSplitIntoTheirTwoTeams() throws Exception {
        // The type-44 intent opens the final pairs.
        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                ChampionActivity.createType44Intent(RuntimeEnvironment.getApplication())).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        waitUntil(new Callable<Boolean>() { // header + two pairs
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        layout(list);
        // Row 1 is the first pair, whose single entry is split into host 巴西 and guest 德国.
        assertEquals("巴西", ((TextView) list.getChildAt(1).findViewById(R.id.champion_item_tv_host)).getText().toString());
        assertEquals("德国", ((TextView) list.getChildAt(1).findViewById(R.id.champion_item_tv_guest)).getText().toString());
    }

    @Test
    public void thePasswordBeforeABetOpensTheIdentityScreen() throws Exception {
        // "secret1" is the password signIn gives every new user, so this is the correct one.
        final JingcaiConfirmActivity confirm = typePasswordBeforeABet("secret1");
        final Intent[] next = new Intent[1];
        // A one-element array holds the started intent, because the lambda cannot assign a local
        // variable.
        waitUntil(() -> (next[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(MyIdentityInfoActivity.class.getName(), next[0].getComponent().getClassName());
        MyIdentityInfoActivity identity = Robolectric.buildActivity(MyIdentityInfoActivity.class, next[0]).setup().get();
        String shown = texts(identity.getWindow().getDecorView());
        // Matching "text|" checks whole TextView texts, not fragments of longer ones.
        assertTrue(shown, shown.contains("我的身份信息|") && shown.contains(CaiboApp.getInstance().getCurrentAccount().nickName + "|"));
    }

    @Test
    public void aWrongPasswordBeforeABetIsRefused() throws Exception {
        final JingcaiConfirmActivity confirm = typePasswordBeforeABet("wrong12");
        // The refusal arrives as a dialog after the reply, so the test waits for it. No activity
        // may start afterwards.
        waitUntil(() -> shownDialog(d -> texts(d.getWindow().getDecorView()).contains("您输入的密码不正确|")) != null);
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
    }

    /**
     * A user signed in with a password (login type "0", as the login screen records it) whose mobile the stand-in has
     * not bound (the home's getUserInfo tells) picks 巴西 under 冠军 and bets: 完善信息, then the password typed.
     */
    private static JingcaiConfirmActivity typePasswordBeforeABet(String password) throws Exception {
        Cp365TestSupport.signIn("100"); // password secret1
        // Sets the login type in settings to "0", as the login screen records it.
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "logintype", "0");
        // Building the home triggers the user-info request. That request clears the bound-mobile
        // flag that signIn had set to "1".
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waiting for the flag to turn false ensures the confirm screen sees an unbound user and
        // asks for completion first.
        waitUntil(() -> !CaiboApp.getInstance().getCurrentAccount().isBindMobile());
        JingcaiConfirmActivity confirm = confirmAChampionPick();
        // The bet button on an unbound account opens the 完善信息 prompt instead of paying.
        click(confirm.findViewById(R.id.jingcaiconfirm_btn_touzhu));
        click(shownDialog(d -> texts(d.getWindow().getDecorView()).contains("请先完善您的个人信息")).findViewById(R.id.control_dialog_ok)); // 完善信息
        // After the prompt's OK, the password input dialog is found by its field rather than by
        // its type or text.
        AlertDialog dialog = (AlertDialog) shownDialog(d -> d.findViewById(R.id.inputdialog_et_passwd) != null);
        ((EditText) dialog.findViewById(R.id.inputdialog_et_passwd)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return confirm;
    }

    /** 冠军 (the hall's intent) -> 巴西 -> 投注: the confirm screen the pick opens. */
    static JingcaiConfirmActivity confirmAChampionPick() throws Exception {
        ChampionActivity activity = Robolectric.buildActivity(ChampionActivity.class,
                ChampionActivity.createType43Intent(RuntimeEnvironment.getApplication())).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        // Waits for four items (the header and three teams) before laying out, so position 1 is
        // bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        layout(list);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(activity.findViewById(R.id.jclottery_selOK));
        // The confirm screen is built from the intent the pick started and is returned fully set
        // up.
        return Robolectric.buildActivity(JingcaiConfirmActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }
}
