/*
 * Covers the help and information screens for a signed-in account: one lottery's help page and the
 * FAQ, the notices reached from the weibo screen's news tab, the notice list on its own, and the
 * recommended app list with one app's detail and download. Each next activity is built by hand
 * from the intent its predecessor started, because Robolectric neither launches started activities
 * nor runs LocalActivityManager tab children. Screens that load in the background are polled with
 * waitUntil before their lists or views are checked.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.ApplicationDownloadService;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Reading help pages, the lottery notices and the recommended app list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountHelpTest {

    @Before
    public void signIn() throws Exception {
        // Every test runs with a signed-in account.
        Cp365TestSupport.signIn("10");
    }

    @Test
    public void aLotterysHelpPageOpensExpanded() {
        Intent intent = HelpActivity.createIntent(CaiboApp.getInstance(), HelpActivity.TYPE_LOTTERY, "113");
        // createIntent maps the lottery code 113 to the HELP_DALETOU page index, which is passed
        // as the page extra.
        assertEquals(HelpActivity.HELP_DALETOU, intent.getIntExtra("page", -1));
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        ExpandableListView pages = (ExpandableListView) help.findViewById(R.id.help_explist);
        // The help list has 31 groups, and only the chosen lottery's group is expected to be
        // opened at start.
        assertEquals(31, pages.getExpandableListAdapter().getGroupCount());
        assertTrue(pages.isGroupExpanded(HelpActivity.HELP_DALETOU));
        assertEquals("大乐透", help.lotteryName);

        help.findViewById(R.id.help_wanfajiqiao_btn).performClick();
        Intent tips = shadowOf(help).getNextStartedActivity();
        // The tips button starts WanFaJiQiaoNewActivity.
        assertEquals(WanFaJiQiaoNewActivity.class.getName(), tips.getComponent().getClassName());

        // 常见问题 opens at the sign-in questions, the last of the FAQ's groups
        help.findViewById(R.id.help_faq_btn).performClick();
        // The FAQ page is built from the intent the help page started.
        FAQHelpActivity faq = Robolectric.buildActivity(FAQHelpActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        assertEquals(16, faq.helpListView.getExpandableListAdapter().getGroupCount());
        assertTrue(faq.helpListView.isGroupExpanded(15));
    }

    @Test
    public void theNewsTabOfTheWeiboScreenLeadsByItsBannerToTheNoticesThatOpenWithTheirText() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_weibo));
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tabs.findViewById(R.id.maintab_rb_news).performClick();
        // Clicking the news radio button switches the tab host to the news tab.
        assertEquals("news", tabs.getTabHost().getCurrentTabTag());

        // Robolectric runs no LocalActivityManager children: the news tab's screen starts on its own
        final TweetNewsActivity news = Robolectric.buildActivity(TweetNewsActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return news.bannerPager.getAdapter() != null; // the stand-in's banner item, a notice
            }
        });
        // The first banner item is the maintenance notice.
        assertEquals("系统维护公告", news.bannerTweets.get(0).mNewsTitle);
        ((android.view.View) news.bannerPager.getAdapter().instantiateItem(news.bannerPager, 0)).performClick();
        final GongGaoActivity notices = Robolectric.buildActivity(GongGaoActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        // The notices load in the background, so this polls until both have arrived.
        Cp365TestSupport.waitUntil(() -> notices.tweets.size() == 2);
        // each row: the notice's title over its text (not the title twice)
        assertTrue(Cp365TestSupport.texts(notices.adapter.getView(0, null, null)).contains("本站将于每周二凌晨2:00"));

        // a notice (news id "1") opens as a post with its text
        notices.listView.getRefreshableView().performItemClick(null, 1, 0);
        final BlogDetailsActivity notice = Robolectric.buildActivity(BlogDetailsActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        // The post loads in the background; its text is only checked once the tweet is set.
        Cp365TestSupport.waitUntil(() -> notice.tweet != null);
        assertTrue(((android.widget.TextView) notice.findViewById(R.id.mBlogContentText)).getText().toString().contains("本站将于每周二凌晨2:00至4:00进行系统维护"));
        // After loading, the post page stays open.
        assertFalse(notice.isFinishing());
    }

    @Test
    public void onlyNoticesAreListedFromTheNewsPage() throws Exception {
        final GongGaoActivity notices = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return notices.tweets.size() == 2; // the stand-in's news page holds two notices
            }
        });
        // The second notice is the draw announcement.
        assertEquals("双色球开奖公告", notices.tweets.get(1).mNewsTitle);
    }

    @Test
    public void theAppListShowsTheServersAppsAndOpensOne() throws Exception {
        final ApplicationListActivity apps = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The app list loads in the background; this polls until its three entries have
                // arrived.
                return apps.adapter.getCount() == 3;
            }
        });
        // the download service the detail page binds to
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(apps, ApplicationDownloadService.class),
                Robolectric.buildService(ApplicationDownloadService.class).create().get().onBind(null));
        // Clicking the first row starts AppDetailActivity for that app.
        shadowOf((ListView) apps.findViewById(R.id.application_listview)).performItemClick(0);
        Intent detail = shadowOf(apps).getNextStartedActivity();
        final AppDetailActivity app = Robolectric.buildActivity(AppDetailActivity.class, detail).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The detail loads in the background; this waits until the size text shows
                // "5.00M".
                return "5.00M".equals(app.sizeTextView.getText().toString());
            }
        });
        assertEquals("彩票助手", app.nameTextView.getText().toString());

        // 下载 (357): the download of the app's file starts, keeping the code its install report carries
        app.downloadButton.performClick();
        // The expected value is the account's user id followed by "_1"; the wait passes once
        // AppSettings holds it under the key "1.apk".
        String code = CaiboApp.getInstance().getCurrentAccount().userId + "_1";
        Cp365TestSupport.waitUntil(() -> code.equals(AppSettings.getOptionalString(app, "1.apk")));
    }
}
