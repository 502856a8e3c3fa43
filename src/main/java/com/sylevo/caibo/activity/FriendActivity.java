/*
 * Lists a user's friends in one of several modes chosen by a byte key from the intent: the fans
 * factory writes 1, the attention factory 2, the keyword factory 6, and 5 is also handled.
 * onCreate deletes and then queries the local friend rows for that user and key. It wraps the
 * cursor in a TimeLineAdapter behind a load-more footer controller, sets the title and sends the
 * first page request. Page responses go to responseCallback, and scrollListener is handed to the
 * footer controller. onDestroy closes the cursor and deletes the same rows again.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.widget.LoadMoreFooterController;

/**
 * 用户的好友列表
 */
public class FriendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current page; loadNextPage asks for page + 1.
     */
    int page = 0;

    /**
     * Mode selector shared by the title, the request methods and the adapter setup; keys other
     * than 1, 2, 5 and 6 fall through every switch with no title or request.
     */
    byte friendKey;

    String userId;

    LoadMoreFooterController refreshHelper;

    private String keywords;// 搜索的关键字

    boolean selectFriend;

    short maxPage, lastPage;

    short pendingPage = -1;

    public static Intent createFansIntent(Context context, String userId) {
        Intent intent = new Intent(context, FriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putByte("friend_key", (byte) 1);
        bundle.putString("friend_user_id", userId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Only this factory sets keywords and select_friend; for the other modes onCreate reads them
     * back as null and false.
     */
    public static Intent createKeywordIntent(Context context, String keywords, String userId,
            boolean isSelect) {
        Intent intent = new Intent(context, FriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putByte("friend_key", (byte) 6);
        bundle.putString("keywords", keywords);
        bundle.putString("friend_user_id", userId);
        bundle.putBoolean("select_friend", isSelect);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createAttentionIntent(Context context, String userId, boolean auto) {
        Intent intent = new Intent(context, FriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putByte("friend_key", (byte) 2);
        bundle.putString("friend_user_id", userId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void NeedResend(int reqCode, Message msg) {
    }

    @Override
    public void ResponseError(int reqCode, Message msg, boolean sending) {
    }

    @Override
    public void ResponseSuccess(int reqCode, Message msg) {
    }

    /**
     * 设置界面上的标题栏
     */
    public void setupTitle() {
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton("首页", titleRightClickListener);
        // The back and home buttons set above apply to every mode. Each case then overrides the
        // title, and keys 1, 2 and 6 also replace the right button.
        switch (friendKey) {
        case 1:
            setTitle(R.string.mfans);
            setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
            setTitleRightImageButton(R.color.trans, null);
            break;
        case 5:
            setTitle(R.string.mutual_atten);
            break;
        case 2:
            setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
            setTitleRightImageButton(R.color.trans, null);
            // The user id is null-checked and login is checked before the current account is read,
            // so the own-attention title shows only when the list belongs to the logged-in user.
            if (userId != null && isLogin()
                    && userId.equals(CaiboApp.getInstance().getCurrentAccount().userId)) {
                setTitle(R.string.attention_str);
            } else {
                setTitle(R.string.otheratten);
            }
            break;
        case 6:
            setTitle(keywords);
            setTitleRightButton((byte) 2, -1, null);
            break;
        default:
            break;
        }
    }

    /**
     * First pages ask for 30 rows. Search starts at
     * page 1.
     */
    public void loadFirstPage() {
        RequestSender sender = RequestSender.getInstance();
        switch (friendKey) {
        case 1:
            sender.sendTextIntListenerE(userId, 30, responseCallback);
            // Opening the fans list also calls updateCounters(9, 0) on the app object once per
            // first-page load.
            CaiboApp.getInstance().updateCounters(9, 0);
            break;
        case 5:
            sender.sendTextIntListenerD(userId, 30, responseCallback);
            break;
        case 2:
            sender.sendTextIntListenerF(userId, 30, responseCallback);
            break;
        case 6:
            // The search call takes the page before the size (1, 30), while the other first-page
            // calls pass only the user id and size.
            sender.sendTextIntPairListenerG(keywords, 1, 30, responseCallback);
            break;
        default:
            break;
        }
    }

    /**
     * Requests page + 1 with 30 rows. Search uses a different sender method here than for its
     * first page, again with the page before the size.
     */
    public void loadNextPage() {
        RequestSender sender = RequestSender.getInstance();
        switch (friendKey) {
        case 1:
            sender.sendTextIntPairListenerE(userId, 30, page + 1, responseCallback);
            break;
        case 5:
            sender.sendTextIntPairListenerD(userId, 30, page + 1, responseCallback);
            break;
        case 2:
            sender.sendTextIntPairListenerF(userId, 30, page + 1, responseCallback);
            break;
        case 6:
            sender.sendTextIntPairListenerH(keywords, page + 1, 30, responseCallback);
            break;
        default:
            break;
        }
    }

    /**
     * Receives the responses of both loadFirstPage and loadNextPage.
     */
    public MessageHandler responseCallback = new FriendFetchHandler(this);

    /**
     * Built as a field initializer so it exists before onCreate passes it to each footer
     * controller.
     */
    ListViewCallback scrollListener = new FriendListCallback(this);

    @Override
    public void onClick(View v) {
        switch (friendKey) {
        default:
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        friendKey = bundle.getByte("friend_key");
        userId = bundle.getString("friend_user_id");
        selectFriend = bundle.getBoolean("select_friend");
        keywords = bundle.getString("keywords");

        setContentView(R.layout.newpullrefreshlist);
        PullToRefreshListView listview = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        CaiboDatabase database = CaiboDatabase.getInstance();
        Cursor cursor;
        // Rows for this user and mode are deleted before the cursor is opened, so an earlier
        // visit's rows are not shown.
        database.deleteFriends(this, userId, friendKey);
        cursor = database.queryFriends(this, userId, friendKey);

        if (friendKey == 6) {
            TimeLineAdapter mAdapter = new TimeLineAdapter(this, cursor,
                    (byte) 9);
            refreshHelper = new LoadMoreFooterController((byte) 3, listview, mAdapter, scrollListener);
        } else if (friendKey == 5) {
            TimeLineAdapter mAdapter = new TimeLineAdapter(this, cursor,
                    (byte) 20);
            refreshHelper = new LoadMoreFooterController((byte) 3, listview, mAdapter, scrollListener);

        } else {
            // Only this branch installs an item click listener, and it reads the adapter back from
            // the controller so the listener is set on the instance the controller holds.
            TimeLineAdapter mAdapter = new TimeLineAdapter(this, cursor,
                    (byte) 5);
            refreshHelper = new LoadMoreFooterController((byte) 3, listview, mAdapter, scrollListener);
            mAdapter = (TimeLineAdapter) refreshHelper.getAdapter();
            mAdapter.setItemClickListener(new FriendItemClickListener(this));
        }
        // Fans and attention lists turn off the controller's auto-load; search and key 5 keep its
        // default.
        if (friendKey == 2 || friendKey == 1) {
            refreshHelper.setAutoLoad(false);
        }

        setupTitle();

        loadFirstPage();
        initLogoWaitDialog(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cursor is reached through the controller's adapter because onCreate keeps no other
        // reference to it.
        TimeLineAdapter adapter = (TimeLineAdapter) refreshHelper.getAdapter();
        adapter.getCursor().close();
        CaiboDatabase.getInstance().deleteFriends(this, userId, friendKey);

    }
}
