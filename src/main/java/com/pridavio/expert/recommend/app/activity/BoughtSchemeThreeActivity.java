/*
 * Shows bought schemes on three swipeable pages, each a BoughtSchemeChildFragment built with its
 * own code string, with a row of three radio buttons kept in step with the pager. initView finds
 * the views and builds the fragments and the adapter. setListener then wires both directions of
 * sync: radio changes go to a BoughtSchemeTabListener built with this activity, and page swipes
 * check the matching button. The index of each fragment in the list is the page position, and it
 * has to match the button order used in onPageSelected.
 */
package com.pridavio.expert.recommend.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.ThreePagerAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.fragment.BoughtSchemeChildFragment;

import java.util.ArrayList;

/**
 * 购买方案
 */
public class BoughtSchemeThreeActivity extends BaseActivity {

    private RadioGroup radioGroup;

    RadioButton bettingRadio;
    RadioButton asiaRadio;
    RadioButton numberRadio;

    ViewPager viewPager;

    private ThreePagerAdapter pagerAdapter;

    /**
     * Page order: index 0, 1 and 2 are shown at pager positions 0, 1 and 2, which onPageSelected
     * maps to the betting, asia and number buttons.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_bought_scheme_three;
    }

    private void initFragments() {
        // The code strings are passed unchanged to newInstance, and the order of these three adds
        // must match the radio button order.
        fragments.add(BoughtSchemeChildFragment.newInstance("-201"));  //查竞彩
        fragments.add(BoughtSchemeChildFragment.newInstance("202"));   //查亚盘
        fragments.add(BoughtSchemeChildFragment.newInstance("3"));     //查号码
    }

    @Override
    protected void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.bought_scheme_three_radioGroup);
        bettingRadio = (RadioButton) findViewById(R.id.bought_scheme_three_rb_betting);
        asiaRadio = (RadioButton) findViewById(R.id.bought_scheme_three_rb_asia);
        numberRadio = (RadioButton) findViewById(R.id.bought_scheme_three_rb_number);

        viewPager = (ViewPager) findViewById(R.id.bought_scheme_three_viewPager);

        // initFragments appends to the list without clearing it, so a second call would give six
        // pages instead of three.
        initFragments();
        pagerAdapter = new ThreePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page within range of any current page, so the
        // pager keeps all three fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        radioGroup.setOnCheckedChangeListener(new BoughtSchemeTabListener(this));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions 0, 1 and 2 check the betting, asia and number buttons; any other
                // position changes nothing.
                if (position == 0) {
                    bettingRadio.setChecked(true);
                } else if (1 == position) {
                    asiaRadio.setChecked(true);
                } else if (2 == position) {
                    numberRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the return view finishes the activity; clicks on other views are ignored.
        if (view.getId() == R.id.bought_scheme_three_return) {
            finish();
        }
    }
}
