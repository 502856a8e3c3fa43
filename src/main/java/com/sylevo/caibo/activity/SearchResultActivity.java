/*
 * Shows the results of a user search whose type and key arrive as intent extras. onCreate reads
 * the extras, builds the title bar and list, then opens a cancelable progress dialog and sends one
 * of two requests through RequestSender, with callback receiving the replies. The search type also
 * decides which click listener the list gets. Request ids stay at -1 until a request is sent;
 * onDestroy cancels any id that is set.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

/**
 * 搜索结果列表界面
 * 
 */
public class SearchResultActivity extends BaseActivity {
	
	/** 默认请求ID：-1 */
	short requestId = -1;
	/**
	 * Second request id, cancelled in onDestroy like requestId whenever it is no longer -1.
	 */
	short pendingRequestId = -1;
	
	/**
	 * Built in the constructor, so it exists before onCreate passes it to either request call.
	 */
	MessageHandler callback;
	ArrayList<PKData> results;
	SearchResultAdapter adapter;
	Button attentionButton;
	ListView listView;
	TextView noResultText;
	String searchKey;
	byte searchType;
	UserInfo userInfo;
	ProgressDialog searchProgressDialog;
	ProgressDialog pendingDialog;
	Context context;
	
	public SearchResultActivity() {
		this.callback = new SearchResultHandler(this);
	}
	
	/**
	 * Builds an intent for a type-17 search, which gets the dialog-style item listener in
	 * initViews and the sendTextGenericK request in onCreate.
	 */
	public static Intent createIntent(Context context , String key){
		Intent intent = new Intent(context , SearchResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("searchresule_type", (byte) 17);
		bundle.putString("searchkey", key);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The extras must be read before initTitleBar, which uses searchKey as the title.
		Bundle bundle = this.getIntent().getExtras();
		searchKey = StringUtils.normalize(bundle.getString("searchkey"));
		searchType = bundle.getByte("searchresule_type");
		results = new ArrayList<PKData>();
		initTitleBar();
		setContentView(R.layout.pksearchresult);
		initViews();		
		searchProgressDialog = ProgressDialog.show(this, null, "正在搜索...");
        searchProgressDialog.setCancelable(true);
		// Type 16 sends searchPk; every other type, including 17, sends sendTextGenericK.
		if(searchType == 16){
			requestId = RequestSender.getInstance().searchPk(callback, searchKey);
		}else{
			requestId = RequestSender.getInstance().sendTextGenericK(callback, searchKey);
		}
	}

	protected void onDestroy() {
		if (requestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(requestId);
		}
		if (pendingRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingRequestId);
		}
		super.onDestroy();
	}
	
	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.pksearchresult_listview);
		noResultText = (TextView) findViewById(R.id.pksearch_noresult);
		//设置结果绑定器
		adapter = new SearchResultAdapter(this, this);
		listView.setAdapter(adapter);
		// Types other than 16 and 17 leave the list with no click listener.
		if(searchType == 16){
			OnItemClickListener listener = new SearchResultItemListener(this);
			listView.setOnItemClickListener(listener);
		}else if (searchType == 17){
			// The items are shown in this order, so the listener sees a tap on "取消" as the last
			// index.
			String[] items = {"TA的彩票", "TA的合买", "TA的资料","@TA", "TA的微博", "取消"};
			listView.setOnItemClickListener(new SearchResultDialogListener(this, items));
		}

	}
	
	/**
	 * Relationship codes 0 and 2 show the follow text and 1 and 3 show the unfollow text. Any
	 * other code leaves the label unchanged, as does a button that is GONE.
	 */
	final void updateAttentionButton(int relationship) {
		if (attentionButton.getVisibility() != View.GONE) {
			switch (relationship) {
				case 0:
				case 2:
					attentionButton.setText(R.string.mattention);
					break;
				case 1:
				case 3:
					attentionButton.setText(R.string.mCanelAttention);
					break;
				default:
					break;
			}
		}
	}
	
	private void initTitleBar(){
		setTitle(searchKey);
		setTitleLeftImageButton(R.drawable.title_btn_back,imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
    }

	
	public void NeedResend(int reqid, Message msg) {}
	
	public void ResponseError(int reqid, Message msg, boolean isSocketTimeOut) {
	
	}
	
	public void ResponseSuccess(int reqid, Message msg) {}

	
}
