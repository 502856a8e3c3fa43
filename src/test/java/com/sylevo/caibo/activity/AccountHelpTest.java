package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.widget.ExpandableListView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.App;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Reading help pages, the lottery notices and the recommended app list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountHelpTest {

    @Before
    public void signIn() throws Exception {
        Cp365TestSupport.signIn("10");
    }

    @Test
    public void aLotterysHelpPageOpensExpanded() {
        Intent intent = HelpActivity.createIntent(CaiboApp.getInstance(), HelpActivity.TYPE_LOTTERY, "113");
        assertEquals(HelpActivity.HELP_DALETOU, intent.getIntExtra("page", -1));
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        ExpandableListView pages = (ExpandableListView) help.findViewById(R.id.help_explist);
        assertEquals(31, pages.getExpandableListAdapter().getGroupCount());
        assertTrue(pages.isGroupExpanded(HelpActivity.HELP_DALETOU));
        assertEquals("大乐透", help.lotteryName);

        help.findViewById(R.id.help_wanfajiqiao_btn).performClick();
        Intent tips = shadowOf(help).getNextStartedActivity();
        assertEquals(WanFaJiQiaoNewActivity.class.getName(), tips.getComponent().getClassName());
    }

    static Tweet news(String title, String type) {
        Tweet tweet = new Tweet();
        tweet.mNewsTitle = title;
        tweet.mIntro = title;
        tweet.type_news1 = type;
        return tweet;
    }

    @Test
    public void onlyNoticesAreListedFromTheNewsPage() throws Exception {
        final GongGaoActivity notices = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("152");
            }
        });
        Tweet[] page = { news("双色球停售公告", "2"), news("彩市要闻", "1"), news("系统维护公告", "2") };
        notices.noticeHandler.handleMessage(Message.obtain(null, 0, 152, 0, page));
        assertEquals(2, notices.tweets.size());
        assertEquals("系统维护公告", notices.tweets.get(1).mNewsTitle);
    }

    static App app(String name) {
        App app = new App();
        app.mAppInfoId = name;
        app.mAppName = name;
        app.mAppFileSize = "5242880";
        app.mRewardFee = "2";
        return app;
    }

    @Test
    public void theAppListShowsTheServersApps() throws Exception {
        final ApplicationListActivity apps = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("355");
            }
        });
        apps.resultHandler.postResult(0, 355, 0, new App[] { app("彩票助手"), app("比分直播") });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, apps.appList.size());
        assertEquals(2, apps.adapter.getCount());
    }
}
