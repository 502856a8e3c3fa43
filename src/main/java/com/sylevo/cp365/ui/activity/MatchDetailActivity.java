/*
 * Match detail screen with a schedule page and, for leagues, a scoreboard page. onCreate reads id,
 * name and type from the intent first, because setTitle, initComponent and the fragments depend on
 * them. It then builds the page and title lists and hands them to the pager adapter, which the tab
 * layout mirrors. Scoreboard selections arrive through onSelect and are forwarded to the
 * scoreboard fragment when it exists.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.MatchDetailViewPagerAdapter;
import com.sylevo.cp365.ui.fragment.ScheduleFragment;
import com.sylevo.cp365.ui.fragment.ScoreboardCallback;
import com.sylevo.cp365.ui.fragment.ScoreboardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情
 *
 */
public class MatchDetailActivity extends BaseActivity implements
        ScoreboardCallback {

    @Bind(R.id.matchdetail_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.matchdetail_vp)
    ViewPager mViewPager;
    /**
     * Fragment 列表
     */
    List<Fragment> fragments;
    List<String> pageTitles;
    /**
     * ViewPager adapter
     */
    MatchDetailViewPagerAdapter pagerAdapter;
    ScoreboardFragment scoreboardFragment;
    ScheduleFragment scheduleFragment;

    FragmentManager fragmentManager;
    private String matchName;
    private String matchType;
    private String matchId;

    private void initComponent() {

        fragments = new ArrayList<Fragment>();
        pageTitles = new ArrayList<String>();
        scheduleFragment = ScheduleFragment.newInstance(matchId);
        fragments.add(scheduleFragment);
        pageTitles.add("赛程");
        // A null "lei" extra throws here. Only the exact type "联赛" adds the scoreboard; any other
        // value leaves a single page and hides the tabs.
        if (matchType.equals("联赛")) {

            scoreboardFragment = new ScoreboardFragment();

            fragments.add(scoreboardFragment);
            pageTitles.add("积分榜");

        } else {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        fragmentManager = getSupportFragmentManager();

        pagerAdapter = new MatchDetailViewPagerAdapter(fragmentManager, fragments, pageTitles);

        mViewPager.setAdapter(pagerAdapter);
        // Runs even when the tabs are hidden; the titles come from pageTitles, kept in step with
        // fragments.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void readIntentExtras() {
        matchId = getIntent().getStringExtra("id");
        matchName = getIntent().getStringExtra("name");
        matchType = getIntent().getStringExtra("lei");
    }

    @Override
    public void onSelect(String league) {
        // scoreboardFragment stays null for non-league types, so the selection is dropped.
        if (scoreboardFragment != null) {
            scoreboardFragment.loadLeague(league);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchdetail);
        readIntentExtras();
        setTitle(matchName);
        initComponent();
        initViewPager();
    }

}
