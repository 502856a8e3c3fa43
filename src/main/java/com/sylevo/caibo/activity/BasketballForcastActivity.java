/*
 * Shows a four-page forecast screen for one basketball match, identified by the playid extra that
 * createIntent stores. onCreate computes tabWidth, reads playId, builds the title and pages, sends
 * the data request through RequestSender and opens a wait dialog. For method 414, ResponseSuccess
 * fills the header and all four page lists from the BasketballForcastData it receives. Tab buttons
 * and the ViewPager stay in step: a click sets the pager item, then MyOnPageChangeListener calls
 * moveCursor. currentPage and cursorX are the shared record of where the cursor sits.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.BasketballForcastData;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import java.util.ArrayList;

public class BasketballForcastActivity extends BaseActivity implements android.view.View.OnClickListener
{
    //现在正显示的页面的ID 0:分析，1：欧赔 2：亚盘 3：大小分
    int currentPage;

    /**
     * Left offset in pixels where the cursor's last animation ended. moveCursor starts the next
     * animation from here, so it must change whenever the cursor is animated.
     */
    int cursorX;

    BasketballForcastData forcastData;

    ImageView cursorView, guestLogoView, hostLogoView;

    /**
     * One quarter of the screen width, set in onCreate before initViews; moveCursor and
     * centerCursor both measure in this unit.
     */
    int tabWidth;

    ViewPager viewPager;

    View bigSmallView, analyseView, europView, asiaView;

    ArrayList<View> pageViews;

    Button analyseButton, asiaButton, europButton, bigSmallButton;

    TextView guestNameTv, hostNameTv, leagueNameTv, matchTimeTv;

    ExpandableListView analyseList;

    PullToRefreshListView bigSmallList, europList, asiaList;

    /**
     * Match id from the playid extra; it is sent with the data request and passed to the league
     * rank screen.
     */
    String playId = "";

    /**
     * These stay empty until a 414 response arrives, and onClick joins them for the topic screen,
     * so a click before then sends just "VS".
     */
    String hostName = "", guestName = "";

    Button leagueRankButton;

    /** 四页（分析、欧赔、亚盘、大小分）的分页适配器 */
    static class MyPagerAdapter extends android.support.v4.view.PagerAdapter
    {
        final ArrayList<View> views;

        MyPagerAdapter(ArrayList<View> views)
        {
            this.views = views;
        }

        @Override
        public int getCount()
        {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position)
        {
            // Pages are inflated once in initViews and reused. destroyItem only detaches a view
            // from the container and leaves it in the list for the next instantiateItem.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(android.view.ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }

    public static final Intent createIntent(Context context, String playId)
    {
        // playid is the only extra, and onCreate reads it through getExtras().getString, so the
        // Intent must carry extras, as this one does.
        Intent intent = new Intent(context, BasketballForcastActivity.class);
        Bundle extras = new Bundle();
        extras.putString("playid", playId);
        intent.putExtras(extras);
        return intent;
    }

    void moveCursor(int toPage)
    {
        // Animates from the current offset to the target tab's left edge. With tabWidth 270 (a
        // 1080-pixel-wide screen), going from page 0 to page 2 moves from 0 to 540. setFillAfter
        // keeps the cursor drawn at the end point. cursorX is updated at once, so a second call
        // during the 200 ms animation starts from the new target.
        Animation trans = new TranslateAnimation(cursorX, tabWidth * toPage, 0, 0);
        cursorX = tabWidth * toPage;
        if (trans != null && cursorView != null)
        {
            trans.setFillAfter(true);
            trans.setDuration(200);
            cursorView.startAnimation(trans);
        }
    }

    private void initViews()
    {
        // 获取两只队旗的图标
        guestLogoView = (ImageView) findViewById(R.id.basketballforecast_guestimg);
        hostLogoView = (ImageView) findViewById(R.id.basketballforecast_hostimg);
        cursorView = (ImageView) findViewById(R.id.basketballforcast_img_cursor);
        analyseButton = (Button) findViewById(R.id.basketballforcast_btn_analyse);
        europButton = (Button) findViewById(R.id.basketballforcast_btn_europ);
        asiaButton = (Button) findViewById(R.id.basketballforcast_btn_asia);
        bigSmallButton = (Button) findViewById(R.id.basketballforcast_btn_bigandsmall);
        viewPager = (ViewPager) findViewById(R.id.basketballforcast_viewPager);
        guestNameTv = (TextView) findViewById(R.id.basketballforecast_tv_guestname);
        hostNameTv = (TextView) findViewById(R.id.basketballforecast_tv_hostname);
        leagueNameTv = (TextView) findViewById(R.id.basketballforecast_tv_leaguename);
        matchTimeTv = (TextView) findViewById(R.id.basketballforecast_tv_gametime);
        leagueRankButton = (Button) findViewById(R.id.basketballforcast_btn_leaguerank);
        leagueRankButton.setOnClickListener(this);
        // 初始化分析的布局，获取分析的listView
        analyseView = layoutInflater.inflate(R.layout.basketballforcast_analyse_layout, null);
        analyseList = (ExpandableListView) analyseView.findViewById(R.id.basketballforcast_analyse_epdlistView);

        // 初始化欧赔的布局，获取欧赔的pulltorefreshlistview
        europView = layoutInflater.inflate(R.layout.basketballforcast_europ_layout, null);
        europList = (PullToRefreshListView) europView.findViewById(R.id.basketballforcast_ptrListView_europ);

        // 初始化亚盘的布局，获取亚盘的pulltorefreshlistview
        asiaView = layoutInflater.inflate(R.layout.basketballforcast_asia_layout, null);
        asiaList = (PullToRefreshListView) asiaView.findViewById(R.id.basketballforcast_ptrListView_asia);

        // 初始化大小分的布局，获取大小分的pulltorefreshlistview
        bigSmallView = layoutInflater.inflate(R.layout.basketballforcast_bigsmall_layout, null);
        bigSmallList = (PullToRefreshListView) bigSmallView.findViewById(R.id.basketballforcast_ptrListView_bigsmall);

        // List order fixes each page's index (0 analysis, 1 European odds, 2 Asian handicap, 3
        // totals), which must match the indices onClick passes to setCurrentItem.
        pageViews = new ArrayList<View>();
        pageViews.add(analyseView);
        pageViews.add(europView);
        pageViews.add(asiaView);
        pageViews.add(bigSmallView);
        viewPager.setAdapter(new MyPagerAdapter(pageViews));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
        cursorView.post(new ForcastDelayedRunnable(this));
        analyseButton.setOnClickListener(this);
        europButton.setOnClickListener(this);
        asiaButton.setOnClickListener(this);
        bigSmallButton.setOnClickListener(this);
       // These runnables are posted, so they run after layout, when the button widths are known.
       // Each centers its button in its tab; the cursor stays under the first tab (page 0).
       analyseButton.post(new ForcastButtonCenterRunnable(this, analyseButton));
       europButton.post(new ForcastButtonCenterRunnable(this, europButton));
       asiaButton.post(new ForcastButtonCenterRunnable(this, asiaButton));
       bigSmallButton.post(new ForcastButtonCenterRunnable(this, bigSmallButton));
    }

    // 让游标在一个tab宽度内居中
    final void centerCursor()
    {
        int cursorWidth = cursorView.getWidth();
        // Centers the cursor in one tab by setting its left margin: a 270-pixel tab and a 90-pixel
        // cursor give (270 - 90) / 2 = 90. Run before cursorView is measured, getWidth returns 0
        // and the offset becomes half a tab.
        int offset = (tabWidth - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        params.leftMargin = offset;
        cursorView.setLayoutParams(params);
    }

    private void setupTitle()
    {
        setTitle("八方预测");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton((byte) 0, R.string.tweettalk, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basketballforcast_layout);
        // Set before initViews and any page change, since all cursor positions are multiples of
        // it.
        tabWidth = displayMetrics.widthPixels / 4;
        Bundle extras = getIntent().getExtras();
        playId = extras.getString("playid");
        setupTitle();
        initViews();
        loadData();
        // The dialog is closed by ResponseSuccess or ResponseError, whichever handles the reply.
        initLogoWaitDialog(true);
    }

    /**
     * Maps a provider id string to its display name for the Asian handicap list. Ids not listed
     * return an empty string, and a null id throws NullPointerException because equals is called
     * on it.
     */
    public String asiaCompanyName(String company)
    {
        if (company.equals("8"))
        {
            return "bet365";
        }

        else if (company.equals("2")) return "易胜博";

        else if (company.equals("9")) return "韦德";

        else if (company.equals("1")) return "澳门";

        else if (company.equals("3")) return "皇冠";
        return "";
    }

    @Override
    public void ResponseError(int method, Message msg, boolean needLogin)
    {
        closeLogoWaitDialog();
    }

    @Override
    public void ResponseSuccess(int method, Message msg)
    {
        closeLogoWaitDialog();
        switch (method)
        {
            case 414:
                // A null result leaves the header and every page unchanged, with no adapters set.
                if (msg.obj != null)
                {
                    // For method 414, msg.obj must be a BasketballForcastData, or this cast throws
                    // ClassCastException.
                    forcastData = (BasketballForcastData) msg.obj;
                    hostName = forcastData.hostName;
                    guestName = forcastData.guestName;
                    analyseList.setAdapter(new BasketballForcastExpandableAdapter(this, forcastData));
                    analyseList.expandGroup(0);
                    ImageUtils.loadImage(appContext, forcastData.guestLogo, guestLogoView, -1, -1,
                            new ForcastGuestLogoScaler(this));
                    ImageUtils.loadImage(appContext, forcastData.hostLogo, hostLogoView, -1, -1,
                            new ForcastHostLogoScaler(this));
                    guestNameTv.setText(htmlHelper.parse(forcastData.guestName
                            + htmlHelper.buildMarkup("", getDensityBySP(10), "(客)")));
                    hostNameTv.setText(htmlHelper.parse(forcastData.hostName
                            + htmlHelper.buildMarkup("", getDensityBySP(10), "(主)")));

                    leagueNameTv.setText(forcastData.leagueName);
                    matchTimeTv.setText(forcastData.matchTime);
                    // Each list gets its own odds and change maps from forcastData, plus a kind
                    // code: 1 for the European page, 2 for Asian, 3 for totals. This matches the
                    // numbering BasketballForcastPeilvChange uses for its type.
                    europList.setAdapter(new OddsAdapter(this, (byte) 1, forcastData.europeMap, forcastData.europeChangeMap));
                    asiaList.setAdapter(new OddsAdapter(this, (byte) 2, forcastData.asiaMap, forcastData.asiaChangeMap));
                    bigSmallList.setAdapter(new OddsAdapter(this, (byte) 3, forcastData.bigSmallMap,
                            forcastData.bigSmallChangeMap));// 大小分
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void NeedResend(int method, Message msg)
    {

    }

    public void loadData()
    {

        // Sends the request for playId with this activity's handler; ResponseSuccess handles the
        // result for method 414.
        RequestSender.getInstance().sendTextGenericL(getHandler(), playId);
    }

    public void centerCursorUnder(final Button button)
    {
        button.post(new Runnable()
        {
            public void run()
            {
                // Posted so the button's left edge and width are read after layout. The margin
                // puts the cursor's center under the button's center: a button at left 270, 200
                // wide, with a 90-pixel cursor gives 100 + 270 - 45 = 325.
                int left = button.getLeft();
                int width = button.getWidth();
                int cWidth = cursorView.getWidth();
                int off = (width / 2 + left - cWidth / 2);
                Matrix matrix = new Matrix();
                matrix.postTranslate(off, 0);
                FrameLayout.LayoutParams party = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
                party.leftMargin = off;
                cursorView.setLayoutParams(party);
            }
        });

    }

    public String companyName(String companyid)
    {
        // Maps a provider id string to its display name for the European list, with "0" being the
        // average row. Unknown ids return an empty string, and a null id throws
        // NullPointerException.
        if (companyid.equals("0"))
            return "平均";
        else if (companyid.equals("214"))
            return "bet365";
        else if (companyid.equals("265"))
            return "澳门";
        else if (companyid.equals("212"))
            return "Fonbet";
        else if (companyid.equals("222"))
            return "Miseojeu";
        else if (companyid.equals("82")) return "韦德";
        return "";
    }

    @Override
    public void onClick(View v)
    {

        // setupTitle registers this listener on the right title button, so that button is checked
        // first. It opens a topic screen for the "host VS guest" string.
        if (v.equals(getRightButton()))
        {
            startActivity(TimeLineTopicActivity.createIntent(appContext, (hostName + "VS" + guestName)));
        }
        else

        {
            switch (v.getId())
            {
                case R.id.basketballforcast_btn_leaguerank:
                    startActivity(LeagueRankActivity.createIntent(this, playId));
                    break;

                case R.id.basketballforcast_btn_analyse:
                    // Changing the pager item fires onPageSelected, which moves the cursor, so tab
                    // clicks need no cursor code of their own.
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.basketballforcast_btn_europ:
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.basketballforcast_btn_asia:
                    viewPager.setCurrentItem(2);
                    break;
                case R.id.basketballforcast_btn_bigandsmall:
                    viewPager.setCurrentItem(3);
                    break;

                default:
                    break;
            }
        }
    }

    public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
    {

        final BasketballForcastActivity activity;

        public MyOnPageChangeListener(BasketballForcastActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position)
        {

            // The cursor is animated only when the page really changes. currentPage is updated
            // either way, so the next comparison starts from the page now shown.
            if (activity.currentPage != position && activity.cursorView != null)
                activity.moveCursor(position);
            activity.currentPage = position;


        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }


    }
}
