/*
 * Shows two pages of AlreadyBettingChildFragment in a ViewPager, one of type TYPE_BETTING and one
 * of type TYPE_ASIA. It also hooks a radio group to AlreadyBettingThreeCheckedListener and makes
 * the return button finish the screen. initData and setListener use the views looked up in
 * initView, so initView has to run before either of them. Both counts read from the starting
 * Intent are given to both pages, whatever the page's type.
 */
package com.pridavio.expert.recommend.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.ThreePagerAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.fragment.AlreadyBettingChildFragment;

import java.util.ArrayList;

/**
 * 已发竞彩、亚盘方案
 */
public class AlreadyBettingThreeActivity extends BaseActivity {

    private RadioGroup radioGroup;
    ViewPager viewPager;

    @Override
    protected int setContentView() {
        return R.layout.activity_already_betting_three;
    }

    @Override
    protected void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.released_betting_three_radioGroup);
        viewPager = (ViewPager) findViewById(R.id.released_betting_three_viewPager);
        // The method reference sends the return button to onClick below, which acts only on this
        // id.
        findViewById(R.id.released_betting_three_return).setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, so a page gets 0 for any count the caller did not send.
        int releaseNumBet = getIntent().getIntExtra("alreadyBet", 0);
        int releaseNumAsia = getIntent().getIntExtra("alreadyAsia", 0);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order of adding sets the page index: TYPE_BETTING is page 0 and TYPE_ASIA is page 1.
        fragments.add(AlreadyBettingChildFragment.newInstance(AlreadyBettingChildFragment.TYPE_BETTING, releaseNumBet, releaseNumAsia));
        fragments.add(AlreadyBettingChildFragment.newInstance(AlreadyBettingChildFragment.TYPE_ASIA, releaseNumBet, releaseNumAsia));
        viewPager.setAdapter(new ThreePagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(new AlreadyBettingThreeCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.released_betting_three_return) {
            finish();
        }
    }
}
