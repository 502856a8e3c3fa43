/*
 * Runs a pull-to-refresh list with a load-more footer. The constructor puts the adapter on the
 * inner ListView and installs refresh, last-item, footer-click and item-click listeners, each of
 * which calls back into this controller or its ListActionCallback. A load starts from a footer tap
 * or, with auto-load on, from the last row coming into view; loadMore sets a lock and asks the
 * callback to fetch. The caller then returns the result through onDataLoaded or requeryAndUpdate,
 * both ending in setHasMore, which releases the lock and adds or removes the footer;
 * onRefreshComplete ends the pull animation.
 */
package com.zentarex.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.activity.BuyTogetherHallAdapter;
import com.sylevo.caibo.activity.CashInfoAdapter;
import com.sylevo.caibo.activity.CommentAdapter;
import com.sylevo.caibo.activity.CommentListAdapter;
import com.sylevo.caibo.activity.FollowListAdapter;
import com.sylevo.caibo.activity.HeMaiAdapter;
import com.sylevo.caibo.activity.HemaiListAdapter;
import com.sylevo.caibo.activity.KaiJiangAdapter;
import com.sylevo.caibo.activity.ListActionCallback;
import com.sylevo.caibo.activity.OrderListAdapter;
import com.sylevo.caibo.activity.PKBetRecordAdapter;
import com.sylevo.caibo.activity.PKLotteryRankAdapter;
import com.sylevo.caibo.activity.TimeLineAdapter;
import com.sylevo.caibo.activity.TweetListAdapter;
import com.sylevo.caibo.activity.TweetNewsListAdapter;
import com.sylevo.caibo.adapter.BetRecordAdapter;
import com.sylevo.caibowin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class LoadMoreFooterController {

    /**
     * Chooses the onDataLoaded branch; it must match the adapter's concrete class, or the cast
     * there throws ClassCastException.
     */
    byte adapterType;
    PullToRefreshListView listView;
    BaseAdapter adapter;
    /**
     * Item clicks and loadMore check this for null, but RefreshListener calls it directly.
     */
    ListActionCallback listener;

    /**
     * When true, the last row coming into view starts a load and setHasMore shows the footer in
     * its loading state; when false the footer waits for a tap.
     */
    boolean autoLoadEnabled = true;
    /**
     * Read on every pull; false ends each pull at once without calling the callback.
     */
    boolean refreshEnabled = true;
    public View footerView;
    private ProgressBar footerProgress;
    private TextView footerText;

    Context context;
    LayoutInflater inflater;

    /**
     * Value from the latest setHasMore; auto-load only fires while it is true.
     */
    boolean hasMore;
    /**
     * Set by loadMore and cleared only by setHasMore, so at most one load runs until a result is
     * reported.
     */
    boolean loadingMore;

    public LoadMoreFooterController(byte adapterType, PullToRefreshListView listView, BaseAdapter adapter,
                                    ListActionCallback listener) {
        this.adapterType = adapterType;
        this.listView = listView;
        this.adapter = adapter;
        this.listener = listener;
        this.context = listView.getContext();
        this.inflater = LayoutInflater.from(context);
        // The footer is created here but not attached; setHasMore or a show method adds it to the
        // list later.
        initFooter();
        this.listView.setOnRefreshListener(new RefreshListener(this));
        this.listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
        // Adapter and item clicks go on the wrapped ListView, not on the pull-to-refresh wrapper
        // itself.
        ListView lv = this.listView.getRefreshableView();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new ItemClickListener(this));
    }

    private void initFooter() {
        footerView = LayoutInflater.from(context).inflate(R.layout.foot_loading, null);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.foot_progress);
        footerText = (TextView) footerView.findViewById(R.id.foot_text);
        footerView.setOnClickListener(new FooterClickListener(this));
    }

    public void loadMore() {
        // Does nothing while the lock is set or when the ListView reports no footer views.
        if (!loadingMore && listView.getRefreshableView().getFooterViewsCount() > 0) {
            loadingMore = true;     	                // 加锁，防止加载多次
            // The footer switches to the spinner and loading text before the callback starts
            // fetching.
            updateFooter(true);
            // The lock stays set even when there is no callback, until setHasMore runs.
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    public void updateFooter(boolean loading) {
        if (footerView == null) {
            return;
        }
        // With an empty adapter the footer and its divider are hidden and the loading flag is
        // ignored.
        if (adapter != null && adapter.getCount() == 0) {
            // 无任何数据的情况下不显示脚标视图
            footerView.setVisibility(View.GONE);
            listView.getRefreshableView().setFooterDividersEnabled(false);
        } else {
            footerView.setVisibility(View.VISIBLE);
            listView.getRefreshableView().setFooterDividersEnabled(true);
            if (loading) {                                	// 正在下载
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(R.string.acquiring_data_in_progress);
            } else {                                    	// 停止下载
                footerProgress.setVisibility(View.GONE);
                footerText.setText(R.string.see_more);
            }
        }
    }

    // 按适配器类型更新数据
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onDataLoaded(boolean hasMore, Object result) {
        // Each case casts adapter to one class, hands it result through a raw cast and notifies
        // the list, so result must be an ArrayList for most types, a Cursor for 3, a Vector for 6
        // and a List for 13.
        switch (adapterType) {
            case 1:
                ((PKLotteryRankAdapter) (adapter)).setItems((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                ((PKBetRecordAdapter) (adapter)).setData((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 3:
                TimeLineAdapter timeLine = (TimeLineAdapter) adapter;
                // A null result keeps the current cursor; otherwise the new one is swapped in and
                // requeried, and no notifyDataSetChanged call is made for this type.
                if (result != null) {
                    timeLine.changeCursor((Cursor) result);
                    timeLine.getCursor().requery();
                }
                break;
            case 4:
                TweetListAdapter tweets = (TweetListAdapter) adapter;
                tweets.setTweets((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 5:
                KaiJiangAdapter kaijiang = (KaiJiangAdapter) adapter;
                kaijiang.setItems((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 6:
                ScoreListAdapter score = (ScoreListAdapter) adapter;
                score.setItems((Vector) result);
                adapter.notifyDataSetChanged();
                break;
            case 7: {
                CommentAdapter cadapter = (CommentAdapter) adapter;
                cadapter.setComments((ArrayList) result);
                adapter.notifyDataSetChanged();
            }
            break;
            case 8:
                HemaiListAdapter sad = (HemaiListAdapter) adapter;
                sad.setList((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 9:
                HeMaiAdapter hemaiAdapter = (HeMaiAdapter) adapter;
                hemaiAdapter.setItems((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 10:
                BuyTogetherHallAdapter hallAdapter = (BuyTogetherHallAdapter) adapter;
                hallAdapter.setItems((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 11:
                CommentListAdapter cadapters = (CommentListAdapter) adapter;
                cadapters.setHotStars((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 12:
                FollowListAdapter followAdapter = (FollowListAdapter) adapter;
                followAdapter.setTweets((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 13:
                CashInfoAdapter ciadapter = (CashInfoAdapter) adapter;
                ciadapter.setItems((List) result);
                adapter.notifyDataSetChanged();
                break;
            // Types 14, 16 and 22 ignore result and only redraw from what the adapter already
            // holds.
            case 14:
                adapter.notifyDataSetChanged();
                break;
            case 15:
                BetRecordAdapter betAdapter = (BetRecordAdapter) adapter;
                betAdapter.setRecords((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            case 16:
                adapter.notifyDataSetChanged();
                break;
            case 17: {
                TweetNewsListAdapter cadapter = (TweetNewsListAdapter) adapter;
                cadapter.setTweets((ArrayList) result);
                adapter.notifyDataSetChanged();
            }
            break;
            case 21: {
                OrderListAdapter oadapter = (OrderListAdapter) adapter;
                oadapter.setItems((ArrayList) result);
                adapter.notifyDataSetChanged();
            }
            break;
            case 22: {
                adapter.notifyDataSetChanged();
            }
            break;
            // Other values, such as 18 to 20, leave the adapter alone; setHasMore below still
            // runs.
            default:
                break;
        }

        // Runs after the data is in place, so the lock is released and the footer reflects the new
        // item count and hasMore.
        setHasMore(hasMore);
    }

    /**
     * Ends the pull-to-refresh animation started when RefreshListener handled the pull.
     */
    public void onRefreshComplete() {
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    public void requeryAndUpdate(boolean hasMore) {
        // Only the cursor-backed type 3 is requeried in place; every other type just updates the
        // footer state.
        switch (adapterType) {
            case 3:
                TimeLineAdapter adapter = (TimeLineAdapter) this.adapter;
                adapter.getCursor().requery();
                break;

            default:
                break;
        }

        setHasMore(hasMore);
    }

    public void showThreeMonthLimit() {
        // The footer is attached only when the ListView reports exactly one footer view, as in
        // setHasMore; hasMore and the lock are left unchanged.
        if (listView.getRefreshableView().getFooterViewsCount() == 1) {
            listView.getRefreshableView().addFooterView(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        footerText.setText("只能查询近3个月的相关记录！");
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // The lock is released for either value, so a setHasMore call alone is enough to end a
        // load.
        this.loadingMore = false;

        if (hasMore) {
            // Exactly one footer view must be present for the footer to be added; once added the
            // count is above one, so repeat calls do not add it again.
            if (listView.getRefreshableView().getFooterViewsCount() == 1) {
                listView.getRefreshableView().addFooterView(footerView);
            }
            footerView.setVisibility(View.VISIBLE);
            // autoLoadEnabled is passed as the loading flag: with auto-load on the footer shows
            // the in-progress text at once, otherwise the see_more text.
            updateFooter(autoLoadEnabled);
        } else if (!hasMore && listView.getRefreshableView().getFooterViewsCount() > 0) {
            // Removal is tried only when at least one footer view exists.
            listView.getRefreshableView().removeFooterView(footerView);
        }
    }

    /** The footer says there is nothing more to load. */
    public void showNoMoreData() {
        // Same attach rule as setHasMore; hasMore and the lock are not touched, and the footer
        // keeps its click listener.
        if (listView.getRefreshableView().getFooterViewsCount() == 1) {
            listView.getRefreshableView().addFooterView(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        footerText.setText("没有更多数据了");
    }

    /** false: a pull does not refresh (load-more only). */
    public void setRefreshEnabled(boolean enabled) {
        // Takes effect on the next pull, since RefreshListener reads the flag each time.
        refreshEnabled = enabled;
    }

    public void showOneMonthLimit() {
        // Same steps as showThreeMonthLimit, with the one-month notice as text.
        if (listView.getRefreshableView().getFooterViewsCount() == 1) {
            listView.getRefreshableView().addFooterView(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        footerText.setText("只能查询近1个月的相关记录！");
    }

    public void setAutoLoad(boolean autoLoad) {
        // Read on each last-row event and by the next setHasMore; the footer currently shown is
        // not redrawn.
        autoLoadEnabled = autoLoad;
    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

}
