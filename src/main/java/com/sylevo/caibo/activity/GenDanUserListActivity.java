/*
 * Lists GenDan users for a project number page by page, in a ListView with a loading footer.
 * loadMore sends packet 1556 for the next page of ten. ResponseSuccess either appends the rows and
 * refreshes the list or shows the finished state. A 295 response carries text for the dialog about
 * selectedUser. isLoading, noMoreData and firstPage together hold off overlapping page requests
 * and choose between the first-page dialog and the footer.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.db.GenDanUserInfo;
import com.sylevo.caibo.db.GenDanUserInfo.GenDanUserXiangQing;
import com.sylevo.caibowin.R;
import com.sylevo.message.LabelRangePacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;

import java.util.ArrayList;
import java.util.List;

public class GenDanUserListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * users holds every row shown and backs the adapter; newUsers holds only the last page
     * received.
     */
    List<GenDanUserXiangQing> users, newUsers;

    GenDanUserAdapter adapter;

    ListView listView;

    public View footerView;

    TextView loadingText;

    ProgressBar loadingBar;

    boolean isLoading = false, noMoreData = false, firstPage = true;

    /**
     * Id of the outstanding 1556 request, or -1 when none is pending.
     */
    short requestId = -1;

    /**
     * Page to request next. loadMore posts the current value and then increments it, so the first
     * request asks for page 1 and leaves 2 here.
     */
    int pageIndex = 1;
    
    int totalCount;

    String atContent2;

    String projectNumber;
    
    GenDanUserXiangQing selectedUser;

    public static String projectNumberKey="projectnumber";

    public static Intent createIntent(Context context, String projectNumber) {
        Intent intent = new Intent(context, GenDanUserListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(projectNumberKey, projectNumber);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void NeedResend(int reqCode, Message msg) {
        RequestBean bean = this.getRequestBean(reqCode);
        // Only a 1556 packet is resent, reusing the stored request bean and recording the new
        // request id.
        if (bean != null && reqCode == 1556) {
            LabelRangePacket packet = (LabelRangePacket) bean;
            requestId = requestSender.send(getClassName(), packet);
        }

    }

    @Override
    public void ResponseSuccess(int reqCode, Message msg) {
        if(reqCode == 1556){
            GenDanUserInfo info = (GenDanUserInfo)msg.obj;
            newUsers = info.gendanuserxiangqinglist;
            totalCount = info.size;
            // A non-zero total that is a multiple of ten keeps paging open: a total of 30 leaves
            // noMoreData false, while 25 sets it true.
            if (totalCount != 0) {
                if (totalCount % 10 == 0) {// 若是总条数刚好整除
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
                // Rows are appended to users before refreshList, so the adapter built over that
                // same list sees them.
                users.addAll(newUsers);
                refreshList();
            } else {
                noMoreData = true;
                isLoading = true;
                // After the first request pageIndex is 2, so an empty first page toasts no data
                // and an empty later page toasts that loading finished; showLoadFinished clears
                // isLoading again.
                if (this.pageIndex == 2) {
                    showLoadFinished(getString(R.string.nodata));
                } else
                    showLoadFinished(getString(R.string.loadfinish));
            }
            requestId = -1;
        }else if(reqCode == 295){
            atContent2 = (String)msg.obj;
            // selectedUser must be set before the 295 response arrives, since its names fill the
            // dialog.
            getAtTADialog(selectedUser.username,selectedUser.nickname,atContent2);
        }
    }

    @Override
    public void ResponseError(int reqCode, Message msg, boolean sending) {
        // Every error, whatever the request code, shows the retry text in the footer.
        showLoadFailed(getString(R.string.fail_tryagain));
    }

    /**
     * 设置界面上的标题栏
     */
    public void setupTitle() {
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton("首页", titleRightClickListener);
        baseLayout.titleBar.setBackgroundDrawable(null);
        setTitle(R.string.joinbuytogether);
    }

    public void setupListView() {
        listView = (ListView) findViewById(R.id.buytogeter_listview);
        listView.setOnItemClickListener(new GenDanUserItemClickListener(this));
        listView.setOnScrollListener(new GenDanUserScrollListener(this));
        footerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.caipiao_loading, null);
        loadingBar = (ProgressBar) footerView.findViewById(R.id.progressBar1);
        loadingText = (TextView) footerView.findViewById(R.id.loading);
        footerView.setOnClickListener(new GenDanUserLoadMoreListener(this));
    }

    /**
     * The footer always shows the loadover text; info only goes to the toast.
     */
    private void showLoadFinished(String info) {
        loadingBar.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        footerView.setClickable(false);
        loadingText.setText(getString(R.string.loadover));
        loadingText.setTextColor(Color.BLACK);
        isLoading = false;
        showToast(info);
    }

    private void showLoadFailed(String info) {
        loadingBar.setVisibility(View.GONE);
        loadingText.setText(info);
        // The footer is made clickable again so its load-more listener can fire.
        footerView.setClickable(true);
    }

    final void loadMore() {
        // Blocks a second request while one is running; refreshList, finishLoading and
        // showLoadFinished clear the flag.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (!noMoreData) {
            requestId = requestSender.send(this.getClassName(), PacketFactory.buildPacket1556(this.getHandler(), this.getClientInfo(),projectNumber, pageIndex++, 10));
            
            // The first page uses a dialog because the footer is not yet attached to the list.
            if (firstPage) {
                showDialog(this, "正在获取数据，请稍候...");
            } else {
                footerView.setVisibility(View.VISIBLE);
                footerView.setClickable(false);
            }

        } else {
            finishLoading();
        }
    }

    private void finishLoading() {
        loadingBar.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        footerView.setClickable(false);
        loadingText.setText(getString(R.string.loadover));
        loadingText.setTextColor(Color.BLACK);
        isLoading = false;
    }

    private void refreshList() {
        if (firstPage) {
            firstPage = false;
            adapter = new GenDanUserAdapter(this, users);
            // The footer is added once, before setAdapter, and is not selectable.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView, null, false);
            }
            listView.setAdapter(adapter);
        } else {
            // Later pages hide the footer and only notify, since the adapter already wraps users.
            footerView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        isLoading = false;
    }

    @Override
    public void onClick(View v) {
    }

    public String[] tabNames = { "TA的彩票", "TA的合买", "TA的资料", "@TA", "TA的微博", "取消" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joinbuytogeter);
        Bundle bundle = getIntent().getExtras();
        // The key is the shared projectNumberKey that createIntent wrote.
        projectNumber = bundle.getString(projectNumberKey);
        users = new ArrayList<GenDanUserXiangQing>();
        setupTitle();
        setupListView();
    }

}
