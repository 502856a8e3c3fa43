/*
 * Robolectric tests of the strategy screens (expert recommendations, bought schemes, voices,
 * topics, forecasts and the winners ranking) and of the location screens (the province and city
 * chooser and the map). Every test signs in as "100". Afterwards the "baidu.location" property is
 * cleared and outstanding requests are settled. Where the server can't read a packet, the test
 * waits for the refusal with waitForRefusedPacket and then calls the screen's ResponseSuccess with
 * a payload wrapped by reply(). strategyTab reaches a tab page through the home screen. editTextOf
 * finds the password field in a dialog.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.CityInfo;
import com.sylevo.caibo.model.PkMatchBetDetailList;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.protocol.model.ExpertRecord;
import com.sylevo.protocol.response.ExpertInfoResult;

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
import java.util.List;

/** Strategy experts, their schemes and voice lists; betting stations, places and one's location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialStrategyStationsTest {

    @Before
    public void signIn() throws Exception {
        // Signs in before every test so each screen below has a current account.
        Cp365TestSupport.signIn("100");
    }

    @After
    public void noLocationAndNoReplyLeft() throws Exception {
        // Clears the map's location fix so the next test starts without one;
        // noLocationFixIsReported depends on it being unset.
        System.clearProperty("baidu.location");
        // Then waits for the replies still owed to this test.
        SocialTestSupport.settle();
    }

    /**
     * Wraps a payload in a Message with only obj set. The packet number is passed to
     * ResponseSuccess separately, so what and arg1 stay 0.
     */
    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    /**
     * Builds an expert record with fixed field values around the given name and time. Tests change
     * only what they check, such as buyState, price and a.
     */
    static ExpertRecord record(String name, String dateTime) {
        ExpertRecord r = new ExpertRecord();
        r.expertName = name;
        r.dateTime = dateTime;
        r.titleCode = "0";
        r.weekWinRate = "60";
        r.handicap = "0";
        r.playType = "01";
        r.buyState = "1";
        r.matchHidden = "0";
        return r;
    }

    @Test
    public void theExpertsRecommendationsAreGroupedByDay() throws Exception {
        // the experts' packet (1651) can't be read by the server: the list is given here
        int seen = Cp365TestSupport.requests().size();
        // Opening the screen sends the experts packet 1651; its index must come after seen.
        StrategyExpertActivity experts = Robolectric.buildActivity(StrategyExpertActivity.class).setup().get();
        SocialTestSupport.waitForRefusedPacket(seen);
        // Two records fall on 2015-05-02 and one on 2015-05-01. Grouping by the date part of
        // dateTime should therefore give two groups, the first holding two.
        PkMatchBetDetailList list = new PkMatchBetDetailList();
        list.matchBets = new ArrayList<ExpertRecord>();
        list.matchBets.add(record("甲", "2015-05-02 10:00"));
        list.matchBets.add(record("乙", "2015-05-02 12:00"));
        list.matchBets.add(record("丙", "2015-05-01 09:00"));
        // The list is handed in as if the 1651 reply had succeeded.
        experts.ResponseSuccess(1651, reply(list));
        assertEquals(2, experts.stateAdapter.groups.size());
        assertEquals(2, experts.stateAdapter.groups.get(0).size());
    }

    @Test
    public void aSchemeIsShownOnceBought() throws Exception {
        // buyState "0" with a price of "5" makes the scheme an unbought one, so the buy button
        // must show.
        ExpertRecord expert = record("甲", "2015-05-02 10:00");
        expert.buyState = "0";
        expert.price = "5";
        expert.a = "R7";
        StrategyExpertSchemeActivity scheme = Robolectric.buildActivity(StrategyExpertSchemeActivity.class,
                StrategyExpertSchemeActivity.createIntent(RuntimeEnvironment.getApplication(), expert)).setup().get();
        View buy = scheme.findViewById(R.id.scheme_btn_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        // the purchase packet (1647) can't be read by the server: its answer is given here
        int seen = Cp365TestSupport.requests().size();
        // Confirming the purchase dialog sends packet 1647.
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.control_dialog_ok).performClick();
        // A bean is registered in CaiboApp under this screen's class name and packet 1647.
        assertNotNull(CaiboApp.getBean(scheme.getClassName(), 1647));
        // The test then waits for the refusal of that packet.
        SocialTestSupport.waitForRefusedPacket(seen);

        // The bought reply carries one expert record whose recommendation is "主胜".
        ExpertInfoResult result = new ExpertInfoResult();
        ExpertRecord bought = new ExpertRecord();
        bought.recommend = "主胜";
        result.experts.add(bought);
        scheme.ResponseSuccess(1647, reply(result));
        // Once the reply is handled, the recommendation is shown, the buy button is gone and the
        // screen's result is set to RESULT_OK.
        assertEquals("主胜", scheme.recommendText.getText().toString());
        assertEquals(View.GONE, buy.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(scheme).getResultCode());
    }

    @Test
    public void theVoicesComeFromTheServerAndATopMovesOneUp() throws Exception {
        final StrategyVoiceListActivity voices = Robolectric.buildActivity(StrategyVoiceListActivity.class).setup().get();
        // Waits until both voices from the server are in the adapter.
        Cp365TestSupport.waitUntil(() -> voices.adapter.getCount() == 2);
        assertEquals(View.VISIBLE, voices.lv_voice.getVisibility());
        // Keeps the short id of the second voice, which topping should move to the front.
        final String second = voices.voiceItems.get(1).getShortid();

        // topping asks for the player's password
        View row = voices.adapter.getView(1, null, voices.lv_voice);
        // The top button sits on the second voice's freshly built row.
        row.findViewById(R.id.voiceitem_btn_roottop).performClick();
        AlertDialog dialog = Cp365TestSupport.shownDialog(AlertDialog.class);
        // The password field is found by searching the dialog's whole view tree.
        editTextOf(dialog.getWindow().getDecorView()).setText("secret1");
        // The negative button is the one whose click sends the top request; the test then waits
        // for "置顶成功".
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("置顶成功"));
        // the list is asked for again, the topped voice first
        Cp365TestSupport.waitUntil(() -> !voices.getReady() && second.equals(voices.voiceItems.get(0).getShortid()));
    }

    @Test
    public void theStrategyTabsOpenFromHomeOnTheTopics() {
        // The home screen's strategy button must start the tab screen, which is then built from
        // the started intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homebtn_btn_strategy).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StrategyTabActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric runs no LocalActivityManager children: the tab screens are tested on their own
        StrategyTabActivity tabs = Robolectric.buildActivity(StrategyTabActivity.class, started).setup().get();
        // The tab screen opens on "topic". Clicking each radio button switches the tab tag to
        // "voice" and then "expert".
        assertEquals("topic", tabs.getTabHost().getCurrentTabTag());
        tabs.findViewById(R.id.strategy_rb_voice).performClick();
        assertEquals("voice", tabs.getTabHost().getCurrentTabTag());
        tabs.findViewById(R.id.strategy_rb_expert).performClick();
        assertEquals("expert", tabs.getTabHost().getCurrentTabTag());
    }

    /** The page of one tab of 攻略, opened from the home screen. */
    static Activity strategyTab(int button) {
        // Opens the tab screen from the intent the home screen's strategy button starts.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_strategy));
        StrategyTabActivity tabs = Robolectric.buildActivity(StrategyTabActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Checking a radio button switches the tab. The page returned is the activity that the tab
        // screen's LocalActivityManager holds as current.
        tabs.tabRadioGroup.check(button);
        return tabs.getLocalActivityManager().getCurrentActivity();
    }

    @Test
    public void theTopicsComeFromThePostsAndATopicListsItsPosts() throws Exception {
        // A post whose content starts with the topic tag "#看球夜#" and has empty user id and image.
        java.util.Map<String, String> post = new java.util.HashMap<String, String>();
        post.put("userId", "");
        post.put("content", "#看球夜# 主队必胜");
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 20:00:00");
        // The post is added under the server object's lock, before the topics tab opens, so the
        // first request already sees it.
        synchronized (standin.lottery.LotteryServer.get()) {
            standin.lottery.LotteryServer.get().posts.add(post);
        }
        final StrategyTopicActivity topics = (StrategyTopicActivity) strategyTab(R.id.strategy_rb_topic);
        // Waits until requestChatRoom is back at -1, the sign the test uses that the topics
        // request is done.
        Cp365TestSupport.waitUntil(() -> topics.requestChatRoom == -1);
        // The first topic shown is the post's hashtag. Clicking it starts a timeline screen, which
        // is built from that intent.
        assertEquals("#看球夜#", topics.topicOne.getText().toString());
        topics.topicOne.performClick();
        final TimeLineTopicActivity timeline = Robolectric.buildActivity(TimeLineTopicActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();
        // Waits until the timeline request is done and the list has exactly one post, the one
        // added above.
        Cp365TestSupport.waitUntil(() -> timeline.requestId1 == -1 && timeline.listAdapter.getAdapter().getCount() == 1);
        assertTrue(Cp365TestSupport.texts(timeline.listAdapter.getAdapter().getView(0, null,
                new android.widget.FrameLayout(timeline))).contains("主队必胜"));
    }

    @Test
    public void theForecastsOfferEachLotterysNextIssue() throws Exception {
        // Waits until requestId is -1, then lays out the list so its rows exist.
        final StrategyForecastActivity forecasts = (StrategyForecastActivity) strategyTab(R.id.strategy_rb_forecast);
        Cp365TestSupport.waitUntil(() -> forecasts.requestId == -1);
        String next = "2024002"; // the issue after the server's 双色球 draw 2024001
        Cp365TestSupport.layout(forecasts.listView); // 快3's row by the name the draw hall gives it
        assertTrue(Cp365TestSupport.texts(forecasts.listView), Cp365TestSupport.texts(forecasts.listView).contains("新快三"));
        // Scans every issue; for the 双色球 row it checks the offered issue and clicks that position.
        for (int i = 0; i < forecasts.issueList.size(); i++) {
            if ("双色球".equals(forecasts.issueList.get(i).lotteryName)) {
                assertEquals(next, forecasts.issueList.get(i).issue);
                forecasts.onItemClick(forecasts.listView, null, i, i);
            }
        }
        // The started screen gets the topic "双色球" + issue + "期预测", here "双色球2024002期预测".
        assertEquals("双色球" + next + "期预测", shadowOf(forecasts).getNextStartedActivity().getStringExtra("topic"));
    }

    @Test
    public void theWinnersRankingListsAWonBet() throws Exception {
        // the newest 双色球 draw's six reds and its blue: a first prize
        Cp365TestSupport.await(CaiboApp.getInstance().getRepository().submitBet("001^01^"
                + standin.lottery.AccountAnswers.newestDraw("001").replace("+", "|") + "^1^1^2", (byte) 0, (byte) 0, "0"));
        // Waits until requestId returns to -1 on the winners tab.
        final StrategyHotStarActivity winners = (StrategyHotStarActivity) strategyTab(R.id.strategy_rb_hotstar);
        Cp365TestSupport.waitUntil(() -> winners.requestId == -1);
        String mine = null;
        // mine ends as the lottery name of the last star whose nickname is the current account's,
        // or null if none matches.
        for (com.sylevo.caibo.db.HotStar star : winners.hotStars) {
            mine = star.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName) ? star.caizhong : mine;
        }
        assertEquals("双色球", mine);
        // Every loaded star must appear as a row in the list.
        assertEquals(winners.hotStars.size(), winners.listView.getAdapter().getCount());
    }

    /**
     * Depth-first search. It returns the view itself if it is an EditText, otherwise the first
     * match among its children in order. It returns null for a non-group view or a tree without
     * one.
     */
    static EditText editTextOf(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCityIsChosenFromTheProvinceList() {
        SetLocationActivity location = Robolectric.buildActivity(SetLocationActivity.class).setup().get();
        ListView cities = (ListView) location.findViewById(android.R.id.list);
        // Clicking position 4 picks the fifth province and opens a dialog of its cities; item 1 is
        // its second city.
        shadowOf(cities).performItemClick(4); // the fifth province
        AlertDialog dialog = Cp365TestSupport.shownDialog(AlertDialog.class);
        shadowOf(dialog).clickOnItem(1);
        Intent result = shadowOf(location).getResultIntent();
        // The province extra is 1-based: position 4 gives 5.
        assertEquals(5, result.getIntExtra("province", 0));
        // The city extra counts across all provinces. It is the city counts of the first four
        // provinces plus 2 for the second city; for example, four provinces of 10 cities each
        // would give 42.
        List<CityInfo> all = SetLocationActivity.loadCities(location);
        assertEquals(all.get(0).getCityNames().length + all.get(1).getCityNames().length
                + all.get(2).getCityNames().length + all.get(3).getCityNames().length + 2,
                result.getIntExtra("city", 0));
    }

    @Test
    public void theMapOffersTheCurrentPlaceAndReturnsIt() {
        // The fake fix is a comma list read in this order: latitude, longitude, two names shown as
        // 北京市, district, and address.
        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,东城区,东长安街1号");
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        // Idling the main looper delivers the fix, which yields one place result and the city
        // "北京市".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map.locationResults.size());
        assertEquals("北京市", map.city);

        ListView places = (ListView) map.findViewById(R.id.baidumap_lv_location);
        // Picking the first place returns its address, its latitude in "Lan" (39.9) and its
        // district.
        shadowOf(places).performItemClick(0);
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("东长安街1号", picked.getStringExtra("Address"));
        assertEquals(39.9, picked.getDoubleExtra("Lan", 0), 1e-9);
        assertEquals("东城区", picked.getStringExtra("district"));
    }

    @Test
    public void noLocationFixIsReported() {
        // No "baidu.location" property is set, so no fix arrives.
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure toast is shown and the place list stays empty.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("当前位置查询失败"));
        assertEquals(0, map.locationResults.size());
    }
}
