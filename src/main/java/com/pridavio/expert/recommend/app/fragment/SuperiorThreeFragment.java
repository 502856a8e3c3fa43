/*
 * Pages between three SuperiorChildFragment instances (betting, asia and number, in that order),
 * with a radio group acting as tabs. Checking a button moves the pager to its page, and a page
 * change checks the matching button, so both controls show the same index.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.SearchActivity;
import com.pridavio.expert.recommend.app.adapter.ThreePagerAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * 精选方案：竞彩、亚盘、数字彩三页
 */
public class SuperiorThreeFragment extends BaseFragment {

    RadioGroup radioGroup;
    ViewPager viewPager;

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_superior_three, container, false);
    }

    @Override
    protected void initView(View view) {
        radioGroup = (RadioGroup) view.findViewById(R.id.superior_three_title_radioGroup);
        viewPager = (ViewPager) view.findViewById(R.id.fragment_superior_three_viewPager);
        view.findViewById(R.id.superior_three_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.superior_three_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(getActivity(), SearchActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        // The order here fixes the indexes both listeners use: 0 betting, 1 asia, 2 number.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(SuperiorChildFragment.newInstance(SuperiorChildFragment.TYPE_BETTING));
        fragments.add(SuperiorChildFragment.newInstance(SuperiorChildFragment.TYPE_ASIA));
        fragments.add(SuperiorChildFragment.newInstance(SuperiorChildFragment.TYPE_NUMBER));
        // The child manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new ThreePagerAdapter(getChildFragmentManager(), fragments));
        // With three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and 2 are
        // both within two steps, and the same holds from page 2.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three, such as -1 after a cleared check, leaves the current
                // page unchanged.
                if (checkedId == R.id.superior_three_rb_betting) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.superior_three_rb_asia) {
                    viewPager.setCurrentItem(1);
                } else if (checkedId == R.id.superior_three_rb_number) {
                    viewPager.setCurrentItem(2);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ids must follow the page order in initData because position indexes it directly;
                // a page added without a matching id here would index past the array end.
                int[] ids = {R.id.superior_three_rb_betting, R.id.superior_three_rb_asia, R.id.superior_three_rb_number};
                radioGroup.check(ids[position]);
            }
        });
    }
}
