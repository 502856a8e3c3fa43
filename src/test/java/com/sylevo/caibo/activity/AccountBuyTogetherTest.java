/*
 * Covers the buy-together screens for a signed-in account: the hall tabs and scheme list, the
 * hot-star list, starting a scheme, and a scheme's follower list. The hall, detail and follower
 * pages get hand-built replies through ResponseSuccess, with the payload in msg.obj. The hot-star
 * test instead submits a real bet through the app repository and polls until the list fills in the
 * background. Robolectric does not start LocalActivityManager children, so a tab's page is built
 * from the intent the tab activity keeps.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.app.bean.Response1603;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.GenDanUserInfo;
import com.sylevo.caibowin.R;
import com.sylevo.core.data.BuyResult;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.model.scheme.HallScheme;
import com.zentarex.control.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Buy-together: browsing the hall, starting a scheme (with the 1% rule), the scheme's followers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountBuyTogetherTest {

    /**
     * Set before each test; its user name and nick name are expected in the hot-star entry and its
     * row.
     */
    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    /**
     * Only the id, the initiator name and the progress vary per row; the total, the remaining
     * copies and the streak are fixed.
     */
    static HallScheme scheme(String id, String initiator, String progress) {
        HallScheme s = new HallScheme();
        s.id = id;
        s.initiatorName = initiator;
        s.totalAmount = "1000";
        s.progress = progress;
        s.leftCopies = "200";
        s.streakRecord = "3";
        return s;
    }

    @Test
    public void theHallListsSchemesAndOpensOne() {
        // a number lottery's 合买大厅: tabs of the latest, the most popular schemes and the hot stars
        NewBuyTogetherHallActivity tabs = Robolectric.buildActivity(NewBuyTogetherHallActivity.class,
                NewBuyTogetherHallActivity.createIntent(CaiboApp.getInstance(), "2026150", "双色球", "001", "")).setup().get();
        // The hall opens on the zuixin tab; the renqi button switches the tab tag.
        assertEquals("zuixin", tabs.getTabHost().getCurrentTabTag());
        tabs.renqiButton.performClick();
        assertEquals("renqi", tabs.getTabHost().getCurrentTabTag());
        // Robolectric runs no LocalActivityManager children: the tab's page starts on its own
        Intent intent = tabs.renqiIntent;
        // Built from renqiIntent, so the page gets the lottery name and code that the tab activity
        // was given.
        NewBuyTogetherZuiXinRenQiActivity hall = Robolectric.buildActivity(NewBuyTogetherZuiXinRenQiActivity.class, intent)
                .setup().get();
        assertEquals("双色球", hall.lotteryButton.getText().toString());
        Response1603 page = new Response1603();
        page.schemes.add(scheme("9001", "老王", "80"));
        page.schemes.add(scheme("9002", "小李", "35"));
        HashMap<String, Object> answer = new HashMap<String, Object>();
        // The page reads the scheme list from the "list" key of a map, not from the message object
        // itself.
        answer.put("list", page);
        hall.ResponseSuccess(1603, reply(answer));
        // Both schemes become rows, in the order they were added.
        assertEquals(2, hall.recordAdapter.getCount());
        View row = hall.recordAdapter.getView(0, null, null);
        assertEquals("老王", ((TextView) row.findViewById(R.id.buytogetherhall_item_tv_name)).getText().toString());

        // the list's first row sits under the pull header: position 2 is the second scheme
        new RenQiListCallback(hall).onItemClick(hall.listController, row, 2);
        Intent opened = shadowOf(hall).getNextStartedActivity();
        assertEquals(MyBetRecordInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The detail page receives the scheme id as its planId extra.
        assertEquals("9002", opened.getStringExtra("planId"));
    }

    @Test
    public void theHotStarsAreTheServersLatestBettorsWithWhatTheyWon() throws Exception {
        // six reds and a blue that the newest draw has not: a 2-yuan bet that won nothing
        String[] drawn = standin.lottery.AccountAnswers.newestDraw("001").split("\\+");
        String reds = "";
        // Collects two-digit numbers from 01 upward that are absent from the drawn reds, until the
        // string is 17 characters long: six numbers and five commas. For example, if 01 and 03
        // were drawn, the list starts 02,04.
        for (int n = 1; reds.length() < 17; n++) {
            reds += drawn[0].contains(String.format("%02d", n)) ? "" : (reds.isEmpty() ? "" : ",") + String.format("%02d", n);
        }
        // The blue is 02 when the drawn blue is 01 and 01 otherwise, so the blue misses too. await
        // blocks until the submission completes, so the bet exists before the hot-star page loads.
        Cp365TestSupport.await(CaiboApp.getInstance().getRepository()
                .submitBet("001^01^" + reds + "|" + ("01".equals(drawn[1]) ? "02" : "01") + "^1^1^2", (byte) 0, (byte) 0, "0"));
        final NewBuyTogetherHotStarActivity stars = Robolectric.buildActivity(NewBuyTogetherHotStarActivity.class,
                NewBuyTogetherHotStarActivity.createIntent(CaiboApp.getInstance(), "2026150", "001", "双色球", ""))
                .setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The hot-star list fills in the background, so this polls until at least one
                // entry exists.
                return !stars.hotStars.isEmpty();
            }
        });
        // The first star is this account, from the bet just placed, with the lottery code it was
        // placed on.
        assertEquals(account.userName, stars.hotStars.get(0).userName);
        assertEquals("001", stars.hotStars.get(0).caizhong);
        // the star's row: head picture, award and name
        View row = stars.hotStarAdapter.getView(0, null, null);
        assertEquals(account.nickName, ((TextView) row.findViewById(R.id.hotstar_item_name)).getText().toString());
        // The award shows 0 because the bet won nothing.
        assertEquals("0", ((TextView) row.findViewById(R.id.hotstar_item_awardmoney)).getText().toString());
    }

    @Test
    public void startingASchemeNeedsOnePercentAndEnoughBalance() {
        Intent intent = BuyTogetherDetailActivity.createIntent(CaiboApp.getInstance(), "250", "100", "001", "01",
                "01,02,03,04,05,06|07", "2026150", (short) 1, "1", false);
        BuyTogetherDetailActivity activity = Robolectric.buildActivity(BuyTogetherDetailActivity.class, intent)
                .setup().get();
        assertEquals("3", activity.subscribeEdit.getHint().toString()); // 1% of 250 shares, rounded up

        // 2 is below the 3-share minimum, so buying is refused with a toast before any dialog
        // appears.
        activity.subscribeEdit.setText("2");
        activity.findViewById(R.id.buytogether_btntouzhu).performClick();
        assertEquals("最少认购份数不能少于总分数的1%", ShadowToast.getTextOfLatestToast());

        // 10 shares meets the minimum; the confirmation must be accepted before request 1539 is
        // sent.
        activity.subscribeEdit.setText("10");
        activity.findViewById(R.id.buytogether_btntouzhu).performClick();
        MessageDialog confirm = (MessageDialog) Cp365TestSupport.shownDialog(android.app.Dialog.class);
        assertEquals("确认投注吗?", confirm.messageView.getText().toString());
        confirm.findViewById(R.id.control_dialog_ok).performClick();
        assertNotNull(CaiboApp.getBean(activity.getClassName(), 1539));

        BuyResult result = new BuyResult();
        result.resultCode = 1;
        result.schemeId = "9003";
        activity.ResponseSuccess(1539, reply(result));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The starting balance of 100 less the 10 shares bought gives 90.
        assertEquals(90.0, activity.balance, 0.001);
    }

    @Test
    public void sharesTooLongForAnIntAreCappedToWhatIsLeft() {
        Intent intent = BuyTogetherDetailActivity.createIntent(CaiboApp.getInstance(), "250", "100", "001", "01",
                "01,02,03,04,05,06|07", "2026150", (short) 1, "1", false);
        BuyTogetherDetailActivity activity = Robolectric.buildActivity(BuyTogetherDetailActivity.class, intent)
                .setup().get();
        // A value too long for an int is replaced by the most the field may hold: 250 shares less
        // the 3 subscribed by default gives 247.
        activity.guaranteeEdit.setText("12345678901");
        assertEquals("247", activity.guaranteeEdit.getText().toString()); // 250 shares less the 3 subscribed
        activity.subscribeEdit.setText("12345678901");
        // The subscription is capped at the whole scheme, 250 shares.
        assertEquals("250", activity.subscribeEdit.getText().toString());
    }

    @Test
    public void aSchemesFollowersArePaged() {
        GenDanUserListActivity activity = Robolectric.buildActivity(GenDanUserListActivity.class,
                GenDanUserListActivity.createIntent(CaiboApp.getInstance(), "9001")).setup().get();
        GenDanUserInfo info = new GenDanUserInfo();
        for (int i = 0; i < 3; i++) {
            GenDanUserInfo.GenDanUserXiangQing user = new GenDanUserInfo.GenDanUserXiangQing();
            user.username = "f" + i;
            user.nickname = "跟单" + i;
            user.canyufenshu = "5";
            user.canyumoney = "5";
            user.canyutime = "2026-12-15 10:00";
            info.gendanuserxiangqinglist.add(user);
        }
        // The reported size equals the three rows delivered, and the list is then expected to mark
        // that there are no more pages.
        info.size = 3;
        activity.ResponseSuccess(1556, reply(info));
        assertEquals(3, activity.users.size());
        assertTrue(activity.noMoreData);
    }
}
