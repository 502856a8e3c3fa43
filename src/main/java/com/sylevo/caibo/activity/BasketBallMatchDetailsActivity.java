/*
 * Shows one basketball match's details: the two teams, score, start time, status, and four
 * swipeable pages for per-quarter scores, European odds, handicap odds and over/under odds.
 * onCreate builds the pager and the shared adapters, then sends request 416 with playId;
 * ResponseSuccess passes the JSON reply to showDetail, which fills the header and replaces every
 * adapter's data. The first reply that looks live starts a 30-second Timer that calls refresh
 * again. onDestroy cancels that timer, so the timer lives exactly as long as the activity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

/**
 * 篮球比赛详情：两队、比分、状态，四页：赛况（每节比分）、欧赔、让分、大小分。数据由请求 416（比赛编号）
 * 得到，回复 {guestLogo, hostLogo, hostName, guestName, score, startTime, status, sp, leagueName,
 * events:[{title, score "客:主"}], europe:{公司: "[..]"}, europeChange:{公司: 变化}, asia, asiaChange,
 * bigSmall, bigSmallChange}；比赛进行中每 30 秒刷新一次。
 */
public class BasketBallMatchDetailsActivity extends BaseActivity {

    /**
     * Only replies whose request id equals this value reach showDetail; every other success just
     * closes the wait dialog.
     */
    static final int DETAIL_REQUEST = 416;
    /**
     * Used as both the first delay and the period, so the first automatic refresh comes 30 s after
     * the live reply that started the timer, and then every 30 s.
     */
    static final long REFRESH_PERIOD = 30000L;

    String issue = "";
    /**
     * Read from the "playid" extra and sent as the only argument of the detail request.
     */
    String playId = "";
    /** 赔率变化页要的内容：客队旗帜、主队旗帜、联赛名 */
    String matchId = "";
    String matchTime = "";
    String matchInfo = "";
    /** 主队名、客队名、比分、开赛时间、状态、赔率（赔率变化页按这个顺序读） */
    TextView firstValueView;
    TextView secondValueView;
    TextView thirdValueView;
    TextView fourthValueView;
    TextView handicapView;
    TextView sixthValueView;
    ImageView hostLogoView;
    ImageView guestLogoView;
    ViewPager viewPager;
    RadioGroup tabGroup;
    /**
     * The same list object is handed to eventAdapter, so showDetail clears and refills it in place
     * and then notifies the adapter instead of replacing the list.
     */
    final ArrayList<BasketBallEventItem> events = new ArrayList<BasketBallEventItem>();
    BasketBallEventAdapter eventAdapter;
    BasketBallOddsAdapter europAdapter;
    BasketBallOddsAdapter asiaAdapter;
    BasketBallOddsAdapter bigSmallAdapter;
    /**
     * Stays null until a live reply arrives; the null check in showDetail keeps later replies from
     * starting a second timer.
     */
    Timer refreshTimer;

    /**
     * The extra keys written here must match the ones onCreate reads; leagueName becomes the title
     * until a reply brings a non-empty one.
     */
    public static Intent createIntent(Context context, String issue, String playId, String leagueName) {
        Intent intent = new Intent(context, BasketBallMatchDetailsActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("playid", playId);
        intent.putExtra("leaguename", leagueName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basketballdetail_layout);
        issue = value(getIntent().getStringExtra("issue"));
        playId = value(getIntent().getStringExtra("playid"));
        matchInfo = value(getIntent().getStringExtra("leaguename"));
        // An empty league name falls back to the fixed title "比赛详情".
        setTitle(matchInfo.length() > 0 ? matchInfo : "比赛详情");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        firstValueView = (TextView) findViewById(R.id.basketballdetail_tv_hostname);
        secondValueView = (TextView) findViewById(R.id.basketballdetail_tv_guestname);
        thirdValueView = (TextView) findViewById(R.id.basketballdetail_tv_score);
        fourthValueView = (TextView) findViewById(R.id.basketballdetail_tv_starttime);
        handicapView = (TextView) findViewById(R.id.basketballdetail_tv_status);
        sixthValueView = (TextView) findViewById(R.id.basketballdetail_tv_sp);
        hostLogoView = (ImageView) findViewById(R.id.basketballdetail_img_hostlogo);
        guestLogoView = (ImageView) findViewById(R.id.basketballdetail_img_guestlogo);
        viewPager = (ViewPager) findViewById(R.id.basketballdetail_pager);
        tabGroup = (RadioGroup) findViewById(R.id.basketballdetail_rgroup);

        eventAdapter = new BasketBallEventAdapter(this, events);
        // The byte selects what the adapter shows (1 European, 2 handicap, 3 over/under), matching
        // the setData calls in showDetail. The empty maps are replaced on each reply.
        europAdapter = new BasketBallOddsAdapter(this, (byte) 1, new HashMap<String, String>(), new HashMap<String, String>());
        asiaAdapter = new BasketBallOddsAdapter(this, (byte) 2, new HashMap<String, String>(), new HashMap<String, String>());
        bigSmallAdapter = new BasketBallOddsAdapter(this, (byte) 3, new HashMap<String, String>(), new HashMap<String, String>());
        // The four ListViews are created once, in the order of tabs below, and the PagerAdapter
        // hands out these same instances instead of building new ones.
        final ArrayList<View> pages = new ArrayList<View>();
        for (android.widget.BaseAdapter adapter : new android.widget.BaseAdapter[] { eventAdapter, europAdapter, asiaAdapter,
                bigSmallAdapter }) {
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
                // The stored ListView itself is the page key, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        final int[] tabs = { R.id.basketballdetail_rbtn_event, R.id.basketballdetail_rbtn_europ,
                R.id.basketballdetail_rbtn_asia, R.id.basketballdetail_rbtn_bigsmall };
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tabs array is in the same order as pages, so page index i checks radio
                // button tabs[i].
                tabGroup.check(tabs[position]);
            }
        });
        tabGroup.setOnCheckedChangeListener(new BasketBallTabChangeListener(this));
        // Set up before the request so ResponseSuccess or ResponseError can close it.
        initLogoWaitDialog(true);
        refresh();
    }

    /**
     * Turns a missing intent extra into "" so the later length() calls cannot throw.
     */
    private static String value(String s) {
        return s == null ? "" : s;
    }

    /** 请求详情（416）；刷新定时器在后台线程调用它 */
    void refresh() {
        // The request carries playId only; issue is read from the intent but is not sent.
        RequestSender.getInstance().getCountN(getHandler(), playId);
    }

    /** 赔率公司名（让分、大小分） */
    String getOddsName(String key) {
        // Unknown keys are returned unchanged, so a new company still shows by its code.
        if ("8".equals(key)) {
            return "bet365";
        } else if ("2".equals(key)) {
            return "易胜博";
        } else if ("9".equals(key)) {
            return "韦德";
        } else if ("1".equals(key)) {
            return "澳门";
        } else if ("3".equals(key)) {
            return "皇冠";
        }
        return key;
    }

    /** 欧赔公司名 */
    String getEuropName(String key) {
        if ("0".equals(key)) {
            return "平均";
        } else if ("214".equals(key)) {
            return "bet365";
        } else if ("265".equals(key)) {
            return "澳门";
        } else if ("212".equals(key)) {
            return "Fonbet";
        } else if ("222".equals(key)) {
            return "Miseojeu";
        } else if ("82".equals(key)) {
            return "韦德";
        }
        return key;
    }

    /** 416 的回复 */
    void showDetail(JSONObject json) {
        // matchId receives the guest logo URL and matchTime the host logo URL; each is loaded only
        // when non-empty.
        matchId = json.optString("guestLogo");
        matchTime = json.optString("hostLogo");
        // A blank league name in the reply keeps the name from the intent.
        if (json.optString("leagueName").length() > 0) {
            matchInfo = json.optString("leagueName");
        }
        firstValueView.setText(json.optString("hostName"));
        secondValueView.setText(json.optString("guestName"));
        // No score yet (a match that has not started) shows "VS".
        thirdValueView.setText(json.optString("score").length() == 0 ? "VS" : json.optString("score"));
        fourthValueView.setText(json.optString("startTime"));
        handicapView.setText(json.optString("status"));
        sixthValueView.setText(json.optString("sp"));
        if (matchTime.length() > 0) {
            ImageUtils.loadImage(this, matchTime, hostLogoView, -1, -1, new BasketBallHostLogoTransformation(this));
        }
        if (matchId.length() > 0) {
            ImageUtils.loadImage(this, matchId, guestLogoView, -1, -1, new BasketBallGuestLogoTransformation(this));
        }
        // Events are rebuilt from scratch on every refresh; null array entries are skipped.
        events.clear();
        JSONArray list = json.optJSONArray("events");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject e = list.optJSONObject(i);
            if (e != null) {
                events.add(new BasketBallEventItem(this, e.optString("title"), e.optString("score")));
            }
        }
        eventAdapter.notifyDataSetChanged();
        // toMap turns a missing section into an empty map, so a reply without odds clears that
        // page rather than keeping old rows.
        europAdapter.setData(toMap(json.optJSONObject("europe")), toMap(json.optJSONObject("europeChange")));
        asiaAdapter.setData(toMap(json.optJSONObject("asia")), toMap(json.optJSONObject("asiaChange")));
        bigSmallAdapter.setData(toMap(json.optJSONObject("bigSmall")), toMap(json.optJSONObject("bigSmallChange")));
        europAdapter.notifyDataSetChanged();
        asiaAdapter.notifyDataSetChanged();
        bigSmallAdapter.notifyDataSetChanged();
        // Live means a non-empty score and a status other than "完场". An empty score, such as
        // before tip-off, starts no timer.
        boolean live = !"完场".equals(json.optString("status")) && json.optString("score").length() > 0;
        if (live && refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.schedule(new BasketBallRefreshTask(this), REFRESH_PERIOD, REFRESH_PERIOD);
        }
    }

    /**
     * Copies each key to its optString value; a null object gives an empty map.
     */
    static HashMap<String, String> toMap(JSONObject o) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (o != null) {
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, o.optString(key));
            }
        }
        return map;
    }

    @Override
    protected void onDestroy() {
        // The timer may never have been created, for example when the match already showed as
        // finished.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void ResponseSuccess(int requestId, Message msg) {
        // The wait dialog is closed for any request id, even one this screen ignores.
        closeLogoWaitDialog();
        if (requestId == DETAIL_REQUEST && msg.obj instanceof JSONObject) {
            showDetail((JSONObject) msg.obj);
        }
    }

    @Override
    public void ResponseError(int requestId, Message msg, boolean flag) {
        closeLogoWaitDialog();
    }

    @Override
    public void NeedResend(int requestId, Message msg) {
        // A resend repeats the same detail request with the current playId.
        refresh();
    }
}
