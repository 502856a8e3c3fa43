/*
 * Shows a basketball league table for one match, split into east and west pages. onCreate builds
 * two fixed ListView pages over eastItems and westItems, links the radio tabs and the pager in
 * both directions, and sends the rank request for playId. The 415 reply goes through showRank,
 * which refills both lists in place and redraws them. A cursor under the tabs tracks the current
 * page once the tab width is known.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.sylevo.caibo.db.LeagueRankData;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.json.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 篮球联赛排名：东部 / 西部两页，本场两队高亮。数据由请求 415（比赛编号）得到，回复
 * {homeTeamId, guestTeamId, east:[{teamId, teamName, winCount, lostCount, winPoor, winRate}], west:[...]}。
 */
public class LeagueRankActivity extends BaseActivity {

    static final int RANK_REQUEST = 415;

    /**
     * Match id sent with the rank request; empty when the launch Intent has none.
     */
    String playId = "";
    String homeTeamId = "";
    String guestTeamId = "";
    RadioGroup tabGroup;
    View cursorView;
    /**
     * Width of one tab in pixels. It is 0 until measured, which keeps the cursor at the left edge.
     */
    int tabWidth;
    ViewPager viewPager;
    /**
     * Filled in place, never replaced, because each adapter holds these exact lists.
     */
    final ArrayList<LeagueRankData.LeagueRankItem> eastItems = new ArrayList<LeagueRankData.LeagueRankItem>();
    final ArrayList<LeagueRankData.LeagueRankItem> westItems = new ArrayList<LeagueRankData.LeagueRankItem>();
    LeagueRankAdapter eastAdapter;
    LeagueRankAdapter westAdapter;
    final Handler handler = new Handler();

    public static Intent createIntent(Context context, String playId) {
        Intent intent = new Intent(context, LeagueRankActivity.class);
        intent.putExtra("playid", playId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaguerank_layout);
        // A missing extra falls back to an empty string, so playId is never null.
        playId = getIntent().getStringExtra("playid") == null ? "" : getIntent().getStringExtra("playid");
        setTitle("联赛排名");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        tabGroup = (RadioGroup) findViewById(R.id.leaguerank_rgroup);
        cursorView = findViewById(R.id.leaguerank_cursor);
        viewPager = (ViewPager) findViewById(R.id.leaguerank_pager);
        eastAdapter = new LeagueRankAdapter(this, eastItems);
        westAdapter = new LeagueRankAdapter(this, westItems);
        final ArrayList<View> pages = new ArrayList<View>();
        // Pages are created once; the pager only attaches and detaches these same views.
        for (LeagueRankAdapter adapter : new LeagueRankAdapter[] { eastAdapter, westAdapter }) {
            ListView list = new ListView(this);
            list.setAdapter(adapter);
            pages.add(list);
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
                // The pager adds the stored page itself and uses that view as its key, matched by
                // identity in isViewFromObject.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the matching radio button and moves the cursor, keeping the tabs
                // and the pager in step.
                tabGroup.check(position == 0 ? R.id.leaguerank_rbtn_east : R.id.leaguerank_rbtn_west);
                moveCursor(position);
            }
        });
        tabGroup.setOnCheckedChangeListener(new LeagueRankCheckListener(this));
        // Deferred with post, so it runs after onCreate returns.
        tabGroup.post(new LeagueRankWidthUpdater(this));
        loadRank();
    }

    void loadRank() {
        initLogoWaitDialog(true);
        RequestSender.getInstance().sendTextGenericM(getHandler(), playId);
    }

    /** 标签宽度量好之后把游标放到当前页下面 */
    void onTabWidthMeasured() {
        // The cursor is resized only when the width is known, but it is placed either way.
        if (tabWidth > 0) {
            cursorView.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, cursorView.getLayoutParams().height));
        }
        moveCursor(viewPager.getCurrentItem());
    }

    void moveCursor(int page) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
        // The offset is page times tab width: page 1 with 360px tabs starts at 360.
        params.leftMargin = page * tabWidth;
        cursorView.setLayoutParams(params);
    }

    /** 415 的回复 */
    void showRank(JSONObject json) {
        // Missing keys read as empty strings through optString.
        homeTeamId = json.optString("homeTeamId");
        guestTeamId = json.optString("guestTeamId");
        fill(eastItems, json.optJSONArray("east"));
        fill(westItems, json.optJSONArray("west"));
        eastAdapter.notifyDataSetChanged();
        westAdapter.notifyDataSetChanged();
    }

    static void fill(ArrayList<LeagueRankData.LeagueRankItem> items, JSONArray array) {
        // The list is cleared first, so a reply without that side leaves the page empty instead of
        // stale.
        items.clear();
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (o == null) {
                continue;
            }
            LeagueRankData.LeagueRankItem item = new LeagueRankData.LeagueRankItem();
            item.teamId = o.optString("teamId");
            item.teamName = o.optString("teamName");
            item.winCount = o.optString("winCount");
            item.lostCount = o.optString("lostCount");
            item.winPoor = o.optString("winPoor");
            item.winRate = o.optString("winRate");
            items.add(item);
        }
    }

    @Override
    public void ResponseSuccess(int requestId, Message msg) {
        closeLogoWaitDialog();
        // Only the 415 reply with an object payload is shown; any other reply just closes the wait
        // dialog.
        if (requestId == RANK_REQUEST && msg.obj instanceof JSONObject) {
            showRank((JSONObject) msg.obj);
        }
    }

    @Override
    public void ResponseError(int requestId, Message msg, boolean flag) {
        closeLogoWaitDialog();
        showToast("获取排名失败");
    }

    @Override
    public void NeedResend(int requestId, Message msg) {
        // A resend request repeats the whole load.
        loadRank();
    }
}
