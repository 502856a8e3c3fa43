/*
 * Lists a user's hemai records in a pull-to-refresh list grouped by date. refreshData resets
 * paging and asks for page 1 with packet 1576, while loadMoreData asks for the next page.
 * ResponseSuccess tells the two apart by isLoading: a refresh clears the list first. It then
 * inserts a title row whenever an item's date differs from the previous one, and hands the shared
 * list to LoadMoreFooterController. Ids of pending requests are kept so onDestroy can cancel them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.message.LabelNotePacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.net.response.HeMaiItem;
import com.sylevo.net.response.HeMaiListData;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

public class MyHeMaiActivity extends BaseActivity implements View.OnClickListener {
    HeMaiAdapter adapter;
    PullToRefreshListView listView;

    String userName;
    String nickName;
    String userId;
    /**
     * Chooses between the "他的合买" and "我的合买" titles and is passed to the adapter.
     */
    boolean isOther;

    TextView tipsText;
    ImageView nullImage;
    /** 默认没有加载 */
    private boolean isLoading = false;

    /** 第一页 */
    int pageIndex = 1;
    /** 发送请求，并保存返回状态 */
    short requestId = -1;
    /** 发送请求，并保存返回状态 */
    short moreRequestId = -1;
    /**
     * Item count of the most recent page; 20 or more marks the page as full.
     */
    int lastPageSize = 0;

    /**
     * The same list is given to the adapter, so it holds both date title rows and real items in
     * display order.
     */
    private ArrayList<HeMaiItem> dataList = new ArrayList<HeMaiItem>();
    /** 分页大小，默认是20条 */
    final int pageSize = 20;

    /**
     * 刷新辅助类
     */
    LoadMoreFooterController refreshHelper;

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, String username, String nickname, boolean isother, String userID) {
        Intent intent = new Intent(context, MyHeMaiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("nickname", nickname);
        bundle.putString("userid", userID);
        bundle.putBoolean("isother", isother);
        intent.putExtras(bundle);
        return intent;
    }

    private void openUserPage(String userid, String nickname) {
        // Matching the current account's nickname opens the user's own data screen; any other
        // nickname opens that user's information page.
        if (nickname.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
            startActivity(new Intent(this, MyDataActivity.class));
        } else {
            startActivity(PersonalInformationActivity.createIntent(appContext, userid,
                    nickname, 1));
        }
    }

    @Override
    public void NeedResend(int requestid, Message msg) {
        // Only packet 1576 is resent, using the RequestBean stored for that id.
        RequestBean request = getRequestBean(requestid);
        if (request != null) {
            switch (requestid) {
            case 1576:
                LabelNotePacket packet = (LabelNotePacket) request;
                requestSender.send(getClassName(), packet);
            default:
            }
        }
    }

    @Override
    public void ResponseError(int id, Message msg, boolean resend) {
        closeLogoWaitDialog();
        // A failed refresh stops the pull spinner and clears its request id; a failed load-more
        // leaves moreRequestId set.
        if (isLoading) {
            listView.onRefreshComplete();
            isLoading = false;
            requestId = -1;
        }
    }

    @Override
    public void ResponseSuccess(int id, Message msg) {
        closeLogoWaitDialog();

        switch (id) {
        case 1576:
            // A refresh reply clears the list and lastDate so grouping restarts; otherwise it is a
            // load-more reply and only its id is cleared.
            if (isLoading) {
                listView.onRefreshComplete();
                isLoading = false;
                lastDate = "";
                dataList.clear();
                requestId = -1;
            } else
                moreRequestId = -1;

            HeMaiListData heMaiVo = (HeMaiListData) msg.obj;

            // After a refresh pageIndex goes from 0 to 1; after load-more it goes, for example,
            // from 1 to 2, so the next request asks for page 3.
            pageIndex++;
            lastPageSize = heMaiVo.list.size();
           boolean  isAll = lastPageSize >= 20;
            for (int i = 0; i < heMaiVo.list.size(); i++) {
            HeMaiItem item = (HeMaiItem) heMaiVo.list.get(i);
                String itemDate = item.time;
                // A time beginning with "20" is cut to characters 5–9, so a "yyyy-MM-dd HH:mm"
                // value becomes "MM-dd"; other values are compared whole.
                if (itemDate.startsWith("20"))
                    itemDate = itemDate.substring(5, 10);
                // Items sharing the previous date are appended directly. A new date gets a title
                // row copying the item's full time. Because lastDate survives between pages, a
                // date that continues onto the next page gets no second header.
                if (!lastDate.equals("") && lastDate.equals(itemDate)) {
                    dataList.add(item);
                } else {
                    lastDate = itemDate;

                    HeMaiItem dateItem = new HeMaiItem();
                    dateItem.time = item.time;
                    dateItem.isTitle = true;
                    dataList.add(dateItem);
                    dataList.add(item);
                }
            }

            // pageIndex is 1 here only right after a refresh, so the empty image and tip appear
            // only when the first page is empty.
            if(pageIndex == 1 && lastPageSize == 0){
                nullImage.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
            }else{
                nullImage.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);
            }
            // 加载完一页数据
            refreshHelper.onDataLoaded(isAll, dataList);
            // The three-month notice appears for a partial non-empty page (for example 7 items) or
            // an empty later page; a full page of 20 never shows it.
            if(lastPageSize != 0 && !isAll)
                refreshHelper.showThreeMonthLimit();
            else if(pageIndex != 1 && lastPageSize == 0 )
                refreshHelper.showThreeMonthLimit();
            break;
        default:
            break;
        }

    }

    /** 全局有效，可用于记录上一条记录的内容，来显示时间 */
    String lastDate = "";

    public void initTitleBar() {
        setTitleLeftImageButton(R.drawable.title_btn_back,
                imageClickListener);
        setTitleRightButton("首页", titleRightClickListener);
        if (isOther)
            setTitle("他的合买");
        else
            setTitle("我的合买");
    }

    ListViewCallback refreshListener = new HeMaiItemListener(this);

    public void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tipsText = (TextView) findViewById(R.id.pulltorefresh_tv_tips);
        nullImage = (ImageView) findViewById(R.id.null_img);
        adapter = new HeMaiAdapter(dataList, this, isOther);
        refreshHelper = new LoadMoreFooterController(
                (byte) 9, listView, adapter, refreshListener);
    }

    public void refreshData() {
        // Starting from 0 makes the request ask for page 1 and the reply's increment land on 1.
        pageIndex = 0;
        isLoading = true;
        requestId = requestSender.send(getClassName(), PacketFactory.buildPacket1576(
                getHandler(), getClientInfo(), userName, "", pageIndex + 1, pageSize));
    }

    public void loadMoreData() {
        // isLoading stays unchanged here, so the reply is appended instead of replacing the list.
        moreRequestId = requestSender.send(getClassName(), PacketFactory.buildPacket1576(
                getHandler(), getClientInfo(), userName, "", pageIndex + 1, pageSize));
    }

    @Override
    public void onClick(View view) {
        if (view.equals(getRightImgButton())) {
            openUserPage(userId, nickName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpullrefreshnewlist);
        // Expects the extras written by createIntent.
        Bundle bundle = getIntent().getExtras();
        userName = bundle.getString("username");
        nickName = bundle.getString("nickname");
        userId = bundle.getString("userid");
        isOther = bundle.getBoolean("isother");
        initTitleBar();
        initViews();
        refreshData();
        initLogoWaitDialog(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // -1 marks no pending request; any outstanding refresh or load-more is cancelled so its
        // reply is not delivered to a destroyed screen.
        if (requestId != -1) {
            requestSender.getRequestQueue().cancelRequest(requestId);
            requestId = -1;
        }
        if (moreRequestId != -1) {
            requestSender.getRequestQueue().cancelRequest(moreRequestId);
            moreRequestId = -1;
        }
        // The list is released after destroy, and the adapter that shares it is dropped as well.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }

        if (adapter != null)
            adapter = null;
    }
}
