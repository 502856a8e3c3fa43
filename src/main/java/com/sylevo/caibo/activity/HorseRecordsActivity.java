/*
 * Shows a paged list of bet records, either for the current account or for a user named in the
 * launch intent, with date header rows between the records. onCreate picks the user and the title,
 * builds the list views and then calls refreshRecords to ask for the first page through request
 * 1641; loadRecords asks for the following pages. ResponseSuccess appends each page to the records
 * list, which the adapter and the footer controller also hold. It inserts a header item whenever
 * the date changes and shows or hides the empty-state views. The page counter, lastDate and the
 * refreshing flag are shared by these methods, so a refresh resets them before its response is
 * handled.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.request.PacketFactory;
import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.protocol.record.BetRecordResponse;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.List;

public class HorseRecordsActivity extends BaseActivity implements View.OnClickListener {
   
    PullToRefreshListView listView;
    
    Context context;
    PkRecordAdapter adapter;
    
    TextView tipsText;
    ImageView emptyImage;
    String userName;
    String userId;
    /**
     * Ids returned by requestSender for the refresh request and the load-more request; -1 means
     * nothing is pending, and onDestroy cancels any id that is still set.
     */
    private short pendingRequestId = -1;
    private short pendingRequestIdSecondary = -1;
    /**
     * Count of pages already loaded; each request asks for page + 1.
     */
    private int page = 1;
    /**
     * The same list is given to the adapter and the footer controller, and it mixes date-header
     * items with real records.
     */
    List<BetRecordItem> records = new ArrayList<BetRecordItem>();
    String nickName = "";
    boolean reloadOnResume = false;
    final int pageSize = 20;
    /**
     * Fills the name, nickname and id from the current account; onCreate calls this only when the
     * intent carries no username.
     */
    private void loadUserInfo() {
        userName = getUserName();
        nickName = CaiboApp.getInstance().getCurrentAccount().nickName;
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
    }
    LoadMoreFooterController pullRefreshHelper;
    
    ListViewCallback refreshListener = new HorseRecordsCallback(this);
    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pkpull_refresh_list);
        tipsText = (TextView) findViewById(R.id.pkpulltorefresh_tv_tips);
        emptyImage = (ImageView) findViewById(R.id.pknull_img);
        adapter = new PkRecordAdapter(records, context);
        // The footer controller gets the same adapter and list listener, so it drives load-more
        // paging over the shared records.
        pullRefreshHelper = new LoadMoreFooterController((byte) 18,
                listView, adapter, refreshListener);
    }

    boolean refreshing;
    
    /**
     * Sets page to 0 and marks refreshing, so the response clears the list before appending and
     * the request asks for page 1 with 20 items. With a null userName no request is sent and
     * refreshing stays true.
     */
    final void refreshRecords() {
        page = 0;
        refreshing = true;
        if(userName == null){
            showToast("该用户信息暂时无法查看");
        }else{  
            pendingRequestId = requestSender.send(getClassName(),
                    PacketFactory.buildPacket1641(getHandler(), getClientInfo(), userName, "0", "119",
                            page + 1, 20));
        }
    }

    @Override
    public void NeedResend(int retCode, Message msg) {
    }

    @Override
    public void ResponseError(int retCode, Message msg, boolean isTimeout) {
        // Ends the pull animation on any error; neither pending id is cleared here.
        listView.onRefreshComplete();
        closeLogoWaitDialog();
    }
    // 最近一个日期分组
    String lastDate = "";
    
    @Override
    public void ResponseSuccess(int retCode, Message msg) {
        closeLogoWaitDialog();
        switch (retCode) {
        case 1641:
            // A refresh response drops the old rows and the header state, while a load-more
            // response only clears its own pending id.
            if (refreshing) {
                listView.onRefreshComplete();
                refreshing = false;
                lastDate = "";
                records.clear();
                pendingRequestId = -1;
            } else {
                pendingRequestIdSecondary = -1;
            }
            page++;
            BetRecordResponse response = (BetRecordResponse) msg.obj;
            
            int resultSize = response.count;
            // A full page of 20 means more may exist: a count of 20 gives hasMore true, a count of
            // 7 gives false.
            boolean hasMore = resultSize < 20 ? false : true;
            for (int i = 0, len = resultSize; i < len; i++) {
                BetRecordItem item = (BetRecordItem) response.items.get(i);
                String cdate;
                // A date starting with "20" is read as "yyyy-MM-dd…", and characters 5 to 9 give
                // the "MM-dd" key; substring throws if such a date is shorter than 10 characters.
                if(item.date.startsWith("20")){
                    cdate = item.date.substring(5, 10);
                }
                else
                    cdate = item.date;
                // A new key adds a header item that carries the full date of the record, placed
                // just before that record.
                if (lastDate.equals("") || !lastDate.equals(cdate)){       
                    lastDate = cdate;
                    BetRecordItem newItem = new BetRecordItem();
                    newItem.isDateHeader = true;
                    newItem.date = item.date;
                    records.add(newItem);
                    records.add(item);
                }else{
                    records.add(item);
                }
               
            }

            // The empty-state image and tip show only when the first page comes back with no
            // records.
            if (page == 1 && resultSize == 0) {
                emptyImage.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
            } else {
                emptyImage.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);
            }

            pullRefreshHelper.onDataLoaded(hasMore, records);
            // The no-more footer shows when a non-empty page was shorter than 20, or when a later
            // page came back empty.
            if (resultSize != 0 && !hasMore) {
                pullRefreshHelper.showNoMoreData();
            } else {
                if (!(page == 1) && resultSize == 0){
                    pullRefreshHelper.showNoMoreData();
                    
                }
            }
            break;
        }
    }

    public void setMyBetTitle(){
        setTitle("我的投注");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
    }
    public void setTaBetTitle(){
        setTitle("TA的战绩");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled so their responses are not delivered after the activity
        // is gone.
        if (pendingRequestId != -1) {
            requestSender.getRequestQueue().cancelRequest(pendingRequestId);
            pendingRequestId = -1;
        }
        
        if (pendingRequestIdSecondary != -1) {
            requestSender.getRequestQueue().cancelRequest(pendingRequestIdSecondary);
            pendingRequestIdSecondary = -1;
        }
        
        if (records != null) {
            records.clear();
            records = null;
        }
        
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When reloadOnResume is set, each resume runs a full refresh from page 1.
        if (reloadOnResume) {
            refreshRecords();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myhorserecord);
        context = this;
        // A "username" extra selects another user's records, and the "TA" title is used; an empty
        // or absent extra means the current account.
        userName = getIntent().getStringExtra("username");
        if(StringUtils.isEmpty(userName)){
            loadUserInfo();
            setMyBetTitle();
        }else{
            setTaBetTitle();
        }
        initViews();
        refreshRecords();
        initLogoWaitDialog(true);
    }
    
    /**
     * Asks for page + 1 without resetting anything, so the results are appended; its id is kept
     * apart from the refresh id.
     */
    public void  loadRecords(){
        if(userName == null){
            showToast("该用户信息暂时无法查看");
        }else{  
            pendingRequestIdSecondary = requestSender.send(getClassName(),
                    PacketFactory.buildPacket1641(getHandler(), getClientInfo(), userName, "0", "119",
                            page + 1, 20));
        }
    }
    @Override
    public void onClick(View v) {
    }

}
