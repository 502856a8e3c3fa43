/*
 * Builds three ListView pages, one for each entry of MATCH_STATUS, and fills each with its own
 * request. The pages are shown in a ViewPager, and changing the page checks the matching radio
 * button. Each page owns its list and adapter. loadBought fills that same list in place and then
 * notifies the adapter. The page index, the MATCH_STATUS index and the ids array in onPageSelected
 * must stay in the same order.
 */
package com.pridavio.expert.recommend.app.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.RollBoughtListAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.RollBoughtBean;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已购滚球方案：进行中、未开赛、已结束三页
 */
public class RollBoughtActivity extends BaseActivity {

    /** Page order: ing, before, finish (see RollBoughtTabListener). */
    static final String[] MATCH_STATUS = {"matchIng", "matchBefore", "matchFinish"};

    ViewPager viewPager;
    private RadioGroup radioGroup;
    /**
     * Indexed like MATCH_STATUS, and read directly by the pager adapter for its count and its
     * views.
     */
    final List<ListView> pages = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_roll_bought;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.expert2_roll_bought_title);
        radioGroup = (RadioGroup) findViewById(R.id.roll_bought_scheme_radioGroup);
        viewPager = (ViewPager) findViewById(R.id.roll_bought_viewPager);
    }

    @Override
    protected void initData() {
        // For each status, the list given to the adapter is the same object that loadBought fills,
        // so results show up without building a new adapter.
        for (String status : MATCH_STATUS) {
            ListView listView = new ListView(mActivity);
            List<RollBoughtBean.ResultBean.RollBoughtInfo> list = new ArrayList<>();
            listView.setAdapter(new RollBoughtListAdapter(mActivity, list, status));
            pages.add(listView);
            // The requests start before the pager adapter is set, and their results arrive later
            // through the callback.
            loadBought(status, list, listView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page itself is added, not a copy, so destroyItem has to remove it before the
                // pager can add it again.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // With three pages and a limit of two, every page stays instantiated from any position.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_return_iv).setOnClickListener(new RollBoughtCloseListener(this));
        radioGroup.setOnCheckedChangeListener(new RollBoughtTabListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The ids follow the MATCH_STATUS order. For example, position 1 (matchBefore)
                // checks roll_bought_rb_before.
                int[] ids = {R.id.roll_bought_rb_ing, R.id.roll_bought_rb_before, R.id.roll_bought_rb_finish};
                radioGroup.check(ids[position]);
            }
        });
    }

    final void loadBought(String matchStatus, final List<RollBoughtBean.ResultBean.RollBoughtInfo> list, final ListView listView) {
        Map<String, Object> params = new HashMap<>();
        // With no session, the request is sent with an empty userName.
        params.put("userName", UserSession.getUserInfo(mContext) == null ? "" : UserSession.getUserInfo(mContext).getExpertsname());
        params.put("matchStatus", matchStatus);
        // Only the first page of up to 20 rows is requested, and this class loads no further
        // pages.
        params.put("curPage", "1");
        params.put("pageSize", "20");
        new ApiClient(mContext).requestData("zjtjIndexService,getGqBuyOrderList", params, new DataCallback<RollBoughtBean>() {
            @Override
            public void onSuccess(RollBoughtBean data) {
                // The list is cleared before adding, so a repeated load replaces the rows instead
                // of appending. A null result or null data leaves the page empty.
                list.clear();
                if (data != null && data.getResult() != null && data.getResult().getData() != null) {
                    list.addAll(data.getResult().getData());
                }
                ((RollBoughtListAdapter) listView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Clicks are handled by the listeners set in setListener, so this method is left empty.
     */
    @Override
    public void onClick(View v) {
    }
}
