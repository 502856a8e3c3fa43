/*
 * Searches betting shops by keyword and shows the matches, keeping a short search history in app
 * settings. onCreate hides the title bar, finds the views, and attaches the history adapter and
 * the search field listeners. Replies arrive in ResponseSuccess. Queue 849 triggers the search
 * request, and queue 864 carries the nearby station result, which fills the result list or hides
 * it with a toast. addHistory, loadHistory and saveHistory share one comma-joined setting stored
 * oldest first.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.NearbyStationResult;
import com.sylevo.caibo.db.NearbyStation;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.widget.MyAutoCompleteTextView1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchBettingShopActivity extends BaseActivity {
	String searchKeyword;
	String searchId;
	public void ResponseSuccess(int queueId, Message msg) {
		
			// Queue ids other than these two are ignored.
			switch(queueId) {
				case 849:
					requestSearch();
					break;
				case 864:
					NearbyStationResult nearbyStationResult = (NearbyStationResult)msg.obj;
					// A non-empty result clears nearbyStations, refills it and attaches a fresh
					// adapter. An empty result hides the list and leaves the old stations in
					// place.
					if(nearbyStationResult.stations.size() > 0) {
						nearbyStations.clear();
						contentList.setVisibility(View.VISIBLE);
						nearbyStations.addAll(nearbyStationResult.stations);
						searchAdapter = new BettingShopAdapter(this);
						contentList.setAdapter(searchAdapter);
						searchAdapter.notifyDataSetChanged();
					} else {
						contentList.setVisibility(View.GONE);
						showToast("没有相关信息");
					}
					break;
			}
	}

	public void ResponseError(int queueId, Message msg, boolean opt) {
		
	}

	public void NeedResend(int queueId, Message msg) {
		
	}

	public void requestSearch() {
		// Sends searchId, the app id, a fixed client string and the user name, with the reply
		// delivered through this activity's handler.
		RequestSender.getInstance().sendTextQuadE(getHandler(),searchId,CaiboApp.getInstance().getAppId(),"android_3.6",getUserName());
	}
	com.sylevo.caibo.adapter.HistoryAdapter historyAdapter;
	MyAutoCompleteTextView1 searchEdit;
	private BettingShopAdapter searchAdapter;
	private TextView cancelButton;
	ListView historyList;
	ListView contentList;
	ArrayList<NearbyStation> nearbyStations = new ArrayList<NearbyStation>();
	private String searchText = "";
	private String lastText = "";
	
	/**
	 * Reverses the caller's list in place, so a newest-first list [c, b, a] is saved as "a,b,c".
	 * Entries that contain commas would split into several on the next load.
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
		AppSettings.setSettingString(this, "SEARCHHISTORY", history.toString());  
	}  



	
	private void initViews() {
		searchEdit = (MyAutoCompleteTextView1)findViewById(R.id.search_edit);
		historyList = (ListView) findViewById(R.id.search_history);
		contentList = (ListView) findViewById(R.id.search_content);
		cancelButton = (TextView) findViewById(R.id.search_cancel);
		
		historyList.setVisibility(View.VISIBLE);
		contentList.setOnItemClickListener(new BettingShopItemClickListener(this));
	}
	


	public void addHistory(String keyword) {
		ArrayList<String> arrays = loadHistory();  
		// A keyword already in the list is not moved to the front, and nothing is saved or
		// refreshed.
		if(! arrays.contains(keyword)) {
			arrays.add(0, keyword);  
			saveHistory(arrays);
			historyAdapter.setItems(getHistory());
			historyAdapter.notifyDataSetChanged();
		}
	}  
	/**
	 * Reverses the stored oldest-first string to newest first. When four or more entries load, the
	 * last (oldest) one is dropped, so "a,b,c,d" loads as [d, c, b]. Together with addHistory this
	 * keeps the stored list at four entries or fewer.
	 */
	public ArrayList<String> loadHistory(){  
		ArrayList<String> arrays = new ArrayList<String>();  
		arrays = new ArrayList<String>();  
		String history = AppSettings.getSettingString(this, "SEARCHHISTORY", "");  
		if (!TextUtils.isEmpty(history)) {  
		    // Arrays.asList gives a fixed-size view, so it is reversed in place and copied into
		    // arrays before anything is removed.
		    List<String> historyList = Arrays.asList(history.split(","));  
		    Collections.reverse(historyList);
		    arrays.addAll(historyList);  
		    if(arrays.size() >= 4) {
		    	arrays.remove(arrays.size() - 1);
		    }
		}  
		return arrays;  
	}  	
	com.sylevo.caibo.adapter.HistoryListener adapterCallback = new BettingShopHistoryListener(this);

	private void initListeners() {
		historyAdapter = new com.sylevo.caibo.adapter.HistoryAdapter(getHistory());
		historyAdapter.setListener(adapterCallback);
		historyList.setAdapter(historyAdapter);
		searchEdit.setOnEditorActionListener(new BettingShopSearchListener(this));
		searchEdit.setOnFocusChangeListener(new BettingShopFocusListener(this));
		searchEdit.addTextChangedListener(new BettingShopTextWatcher(this));
		cancelButton.setOnClickListener(new BettingShopCloseListener(this));
	}

	public ArrayList<String> getHistory() {
		return loadHistory();
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_betting_shop_activity);
		baseLayout.titleBar.setVisibility(View.GONE);
		// initListeners uses the views that initViews finds, so initViews must run first.
		initViews();
		initListeners();
	}

}
