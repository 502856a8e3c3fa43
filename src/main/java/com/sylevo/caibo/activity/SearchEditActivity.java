/*
 * Full-screen search entry with a button row, a cancel link and a list of recent searches.
 * onCreate reads the search type from the intent, hides the title bar and wires the views and
 * listeners. It also schedules ShowKeyboardTask on a Timer 500 ms after the field requests focus.
 * onClick checks the input first: the user button opens the friend screen with the keyword, and
 * the right-button branch only validates. History is kept in the SEARCHHISTORY_WEIBO setting
 * through addHistory, loadHistory and saveHistory, in the same oldest-first comma format used by
 * the betting shop search.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.util.StringUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.zentarex.widget.MyAutoCompleteTextView1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class SearchEditActivity extends BaseActivity implements View.OnClickListener {
	byte searchType;
	private TextView cancelButton;
	private Button userSearchButton;
	private Button blogSearchButton;
	MyAutoCompleteTextView1 searchEdit;
	ListView historyList;
	LinearLayout buttonLayout;
	com.sylevo.caibo.adapter.HistoryListener adapterCallback = new SearchHistoryListener(this);
	/**
	 * Always sets search type 18, which makes onCreate hide the button row and show the weibo
	 * search hint.
	 */
	public static Intent createIntent(Context context){
		Intent intent=new Intent(context,SearchEditActivity.class);
		Bundle bundle=new Bundle();
		bundle.putByte("search_type", (byte) 18);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
	 * Reverses the caller's list in place before joining it, so a newest-first list [c, b, a] is
	 * stored as "a,b,c".
	 */
	void saveHistory(ArrayList<String> searchHistory) {
		Collections.reverse(searchHistory);
		StringBuilder history = new StringBuilder();  
		for (String string : searchHistory) {  
		    if(history.length() == 0) {  
		        history.append(string);  
		    } else {  
		        history.append(",").append(string);  
		    }  
		}  
		AppSettings.setSettingString(this, "SEARCHHISTORY_WEIBO", history.toString());  	
	}  


	public void onClick(View v) {
		// Both buttons need a non-empty trimmed keyword. Only the user button starts a screen,
		// passing the current account's userId.
		if( v.equals(blogSearchButton) ||  v.equals(userSearchButton)) {
				String content = searchEdit.getText().toString().trim(); 
				if("".equals(content)) {
					showToast("请输入要搜索的内容");
					return;
				}
				final String userId = CaiboApp.getInstance().getCurrentAccount().userId;
				if( v.equals(userSearchButton) ) {
					Intent intent = FriendActivity.createKeywordIntent(this, content, userId,false);
					this.startActivity(intent);
				} 
		} else if( v.equals(this.getRightButton())){
			// This keyword is cleaned by StringUtils.clean after trimming. A keyword containing %
			// is rejected and the field is cleared.
			String keyword = com.zentarex.common.util.StringUtils.clean(searchEdit.getText().toString().trim());
			if("".equals(keyword)) {
				showToast("请输入要搜索的内容");
				return;
			}
			if(keyword.contains("%")) {
				showToast("搜索的内容不能包含%");
				searchEdit.setText("");
				return;
			}

		}
		// This check is not part of the else chain, so a cancel click passes the earlier tests
		// without matching them and is handled here.
		if(v.equals(cancelButton)) {
			searchEdit.setText("");
			showToast("取消搜索");
			finish();
		} 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editsearch);
		
		if(getIntent()!=null){
			// getExtras is read whenever an intent exists, so the starting intent must carry
			// extras, as createIntent provides.
			searchType=getIntent().getExtras().getByte("search_type");
		}
		baseLayout.titleBar.setVisibility(View.GONE);
		buttonLayout = (LinearLayout) findViewById(R.id.LinearLayout_button);
		userSearchButton = (Button) findViewById(R.id.searchUser);
		userSearchButton.setOnClickListener(this);
		blogSearchButton = (Button) findViewById(R.id.searchBlog);
		blogSearchButton.setOnClickListener(this);
		blogSearchButton.setVisibility(View.GONE);
		cancelButton = (TextView) findViewById(R.id.search_cancel);
		cancelButton.setOnClickListener(this);
		searchEdit = (MyAutoCompleteTextView1)findViewById(R.id.EditText_searchedit);
		searchEdit.requestFocus();
		// The Timer runs ShowKeyboardTask on its own thread after 500 ms, once requestFocus has
		// already been called.
		new Timer().schedule(new ShowKeyboardTask(this),500);		
		historyList = (ListView) findViewById(R.id.search_history);
		
		// Types 17 and 18 hide the button row and set their own hint. Any other type keeps the
		// buttons and the layout's default hint.
		if (searchType == 17) {
			buttonLayout.setVisibility(View.GONE);
			searchEdit.setHint(getResources().getString(R.string.searchpkbattlescheme));
		} else if (searchType == 18) {
			buttonLayout.setVisibility(View.GONE);
			searchEdit.setHint(getResources().getString(R.string.search_weibo));
		}
		historyAdapter = new com.sylevo.caibo.adapter.HistoryAdapter(getHistory());
		historyAdapter.setListener(adapterCallback);
		historyList.setAdapter(historyAdapter);
		searchEdit.setOnEditorActionListener(new SearchEditActionListener(this));
		searchEdit.setOnFocusChangeListener(new SearchEditFocusListener(this));
		searchEdit.addTextChangedListener(new SearchEditTextWatcher(this));
		historyList.setOnItemClickListener(new SearchHistoryItemListener(this));
	}
	com.sylevo.caibo.adapter.HistoryAdapter historyAdapter;

	public void addHistory(String keyword) {
		ArrayList<String> arrays = loadHistory();  
		// A duplicate keyword is not moved to the front, and the list and adapter stay unchanged.
		if(! arrays.contains(keyword)) {
			arrays.add(0, keyword);  
			saveHistory(arrays);
			historyAdapter.setItems(getHistory());
			historyAdapter.notifyDataSetChanged();
		}
	}  
	/**
	 * Turns the stored string around to newest first and drops the oldest entry once four or more
	 * load, so "a,b,c,d" loads as [d, c, b].
	 */
	public ArrayList<String> loadHistory(){  
		ArrayList<String> arrays = new ArrayList<String>();  
		String history = AppSettings.getSettingString(this, "SEARCHHISTORY_WEIBO", "");  
		if (!TextUtils.isEmpty(history)) {  
		    List<String> historyList = Arrays.asList(history.split(","));  
		    Collections.reverse(historyList);
		    arrays.addAll(historyList);  
		    if(arrays.size() >= 4) {
		    	arrays.remove(arrays.size() - 1);
		    }
		}  
		return arrays;  
	}  	
	public ArrayList<String> getHistory() {
		return loadHistory();
	}
	public void ResponseSuccess(int queueId, Message msg) {

	}

	public void ResponseError(int queueId, Message msg, boolean opt) {

	}

	public void NeedResend(int queueId, Message msg) {

	}
}
