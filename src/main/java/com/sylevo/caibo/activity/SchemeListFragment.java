/*
 * Lists an expert's schemes for one play type, built from the newInstance arguments. onCreate
 * reads those arguments and requests the expert's base info. onCreateView inflates the layout,
 * binds the sticky scroll view, creates the adapter and requests the first page. Pull-down reloads
 * from the start, and pull-up asks for the next page using the stored page info, with results
 * going to PageLoadCallback. layoutPanels and setScrollY keep the top placeholder and the sticky
 * scroll view in step with an outer scrolling header.
 */
package com.sylevo.caibo.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;
import com.pridavio.expert.recommend.app.model.PageInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.fragment.ForcastBaseFragment;
import com.zentarex.widget.StickyScrollView;

import java.util.HashMap;
import java.util.Map;

public class SchemeListFragment extends ForcastBaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    String userId;
    private String playId;
    private String iconUrl;
    private String nickName;
    int position;
    PageInfo pageInfo = null;
    boolean loading;
    ListView listView;
    cache.disk.store.DataCache manager = null;
    com.pridavio.expert.recommend.app.adapter.SportsLotteryAdapter adapter;
    // 顶部占位view
    View topView;

    /**
     * The arguments are stored in a Bundle so they are restored with the fragment, and onCreate
     * reads them back under the same keys.
     */
    public static SchemeListFragment newInstance(int position, String playId, String userId, String iconUrl, String nickName)
    {
        SchemeListFragment fragment = new SchemeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playId", playId);
        bundle.putString("userId", userId);
        bundle.putString("iconUrl", iconUrl);
        bundle.putString("nickName", nickName);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListView(View view)
    {
        listView = (ListView) view.findViewById(R.id.lv_scheme_list);
        stickyScroll.setScrollListener(new SchemeSelectionListener(this));

    }

    /**
     * A null argument requests the first page, sending only playId and, when logged in, userName.
     * A non-null argument uses the stored page info. If the current page equals the total, no
     * request is made. Otherwise currPage is the current page plus one, so page 2 of 5 asks for
     * page 3 with the same pageSize.
     */
    private void loadPage(PageInfo pageInfo)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        if (pageInfo != null)
        {
            if (this.pageInfo.getNowPage() == this.pageInfo.getTotalPage())
            {
                onNoMorePages();
                return;
            }

            props.put("currPage", this.pageInfo.getNowPage() + 1);
            props.put("pageSize", this.pageInfo.getPageSize());
        }
        props.put("playId", playId);

        if (CaiboApp.getInstance().isLoggedIn()) {
            props.put("userName", CaiboApp.getInstance().getCurrentAccount().userName);
        }
        ApiClient client = new ApiClient(getActivity());
        // The reply is handled asynchronously by PageLoadCallback, which receives this fragment
        // and the same page info passed in here.
        client.requestData("sMGExpertService,getAginOrderListByPlayId", props, new PageLoadCallback(this, pageInfo));
    }

    private void loadExpertInfo(String userId, String expertName, String iconUrl) {
        Map<String, Object> props = new HashMap<String, Object>();
        // The expert is looked up by userId under the expertsName key, while expertName and
        // iconUrl only go to the callback.
        props.put("expertsName", userId);

        ApiClient client = new ApiClient(getActivity());
        client.requestData("expertService,getExpertBaseInfo", props, new UserInfoCallback(this, userId, expertName, iconUrl));
    }

    private void initAdapter()
    {
        // Creating the adapter also starts the first page request, so listView must already have
        // been found by initListView.
        adapter = new com.pridavio.expert.recommend.app.adapter.SportsLotteryAdapter<>(getActivity());
        listView.setAdapter(adapter);
        loadPage(null);
    }

    final void onNoMorePages()
    {

    }

    @Override
    public void ensureLoaded()
    {
        // No reload is started while the loading flag is set.
        if (!loading)
        {
            loadPage(null);
        }
    }

    @Override
    public void setScrollY(int y)
    {
        super.setScrollY(y);
        // The inner sticky scroll view follows the same vertical offset.
        stickyScroll.scrollTo(0, y);
    }

    /**
     * 根据滚动布局调整顶部占位view的高度和StickyScrollView的上边距
     */
    @Override
    public void layoutPanels(int height, int translate)
    {
        // The placeholder height is the header height minus the translation minus 10dp. For height
        // 300, translate 100 and density 2 this gives 300 - 100 - 20 = 180 pixels.
        LinearLayout.LayoutParams topLp = (LinearLayout.LayoutParams) topView.getLayoutParams();
        float margin10 = 10.0F * Resources.getSystem().getDisplayMetrics().density;
        topLp.height = (int) (height - translate - margin10);
        topView.setLayoutParams(topLp);
        LinearLayout.LayoutParams sjlp = (LinearLayout.LayoutParams) stickyScroll.getLayoutParams();
        // The sticky scroll view is pushed down by exactly the translation, so together with the
        // placeholder it tracks the header.
        sjlp.topMargin = translate;
        stickyScroll.setLayoutParams(sjlp);
    }

    @Override
    public void handleMessage(int queueId, Message msg)
    {

    }

    @Override
    public void handleMessageFlagged(int queueId, Message msg, boolean opt)
    {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        loadPage(null);
    }

    protected void initResources()
    {
        // Runs after initListView in onCreateView. The listener field is created when the fragment
        // is constructed, so it already exists here.
        listView.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new SchemeItemClickListener(this);

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Passes the stored page info, so loadPage either asks for the next page or stops at the
        // last one.
        loadPage(pageInfo);
    }

    @Override
    public void handleOtherMessage(int what, Message msg)
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The disk cache is opened before any view exists.
        manager = cache.disk.store.DataCache.get(getActivity());
        if (getArguments() != null) {
            playId = getArguments().getString("playId");
            position = getArguments().getInt("position");
            userId = getArguments().getString("userId");
            iconUrl = getArguments().getString("iconUrl");
            nickName = getArguments().getString("nickName");
            // The expert info request starts only when arguments are present, and it runs before
            // the view is created.
            loadExpertInfo(userId, nickName, iconUrl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.cp365fr_scheme_list, container, false);
        topView = view.findViewById(R.id.forcast_top_view);
        // stickyScroll must be assigned before initListView, which attaches a scroll listener to
        // it.
        stickyScroll = (StickyScrollView) view.findViewById(R.id.stickyScroll);
        initListView(view);
        initAdapter();
        initResources();
        return view;
    }
}
