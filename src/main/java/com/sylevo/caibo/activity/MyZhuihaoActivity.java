/*
 * Requests pages of bet records with code 1570 and keeps only rows whose buyType is 追号. A date
 * header is inserted whenever the day changes, so items mixes headers and records for
 * ZhuihaoAdapter. loadData(true) resets paging, and the next reply clears the old rows before
 * appending; later pages append and carry lastDate over. After each reply,
 * LoadMoreFooterController is told whether more pages are expected, and a RESULT_OK for request
 * code 1 reloads from page one.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.model.BetRecord;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.model.BetRecordListResponse;
import com.sylevo.request.PacketFactory;
import com.zentarex.widget.LoadMoreFooterController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 我的追号: the user's chase orders (the bet records of 1570 bought as 追号), under a header per day.
 * A row opens its chase detail.
 */
public class MyZhuihaoActivity extends BaseActivity {

	/**
	 * Page size sent with each request and compared with the reply's count to decide whether
	 * another page may exist.
	 */
	static final int PAGE_SIZE = 20;
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0.
	 */
	static final String[] WEEK = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/** The chase records shown (ZhuihaoAdapter reads them by position). */
	final ArrayList<BetRecord> items = new ArrayList<BetRecord>();
	ZhuihaoAdapter adapter;
	PullToRefreshListView listView;
	LoadMoreFooterController listController;
	View emptyView;
	/**
	 * Count of pages received; the request asks for pageNo + 1, so the first request asks for page
	 * 1.
	 */
	int pageNo;
	boolean refreshing;
	/**
	 * Day of the last header added; it carries across pages so a day that continues onto the next
	 * page gets no second header.
	 */
	String lastDate = "";

	ArrayList<BetRecord> getItems() {
		return items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myzhuihao_layout);
		setTitle("我的追号");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		emptyView = findViewById(R.id.myzhuihao_tv_empty);
		listView = (PullToRefreshListView) findViewById(R.id.myzhuihao_ptr_list);
		adapter = new ZhuihaoAdapter(this);
		listController = new LoadMoreFooterController((byte) 8, listView, adapter, new ZhuihaoListCallback(this));
		loadData(true);
	}

	/** First page (refresh) or the next one. */
	void loadData(boolean refresh) {
		if (refresh) {
			pageNo = 0;
			// The old rows stay visible until the reply arrives and clears them.
			refreshing = true;
		}
		requestSender.send(getClassName(), PacketFactory.buildPacket1570(getHandler(), getClientInfo(), "0", PAGE_SIZE,
				pageNo + 1, getUserName(), "0", ""));
	}

	static int toInt(String s) {
		try {
			// Null or non-numeric input returns 0, since NullPointerException and
			// NumberFormatException are both RuntimeExceptions; surrounding spaces are trimmed
			// first.
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** "yyyy-MM-dd..." gives the day header of a record. */
	static BetRecord dateHeader(String createTime) {
		BetRecord header = new BetRecord();
		header.isDateHeader = true;
		// Characters 5 to 9 of a "yyyy-MM-dd" prefix are the "MM-dd" part; a shorter string is
		// used whole.
		header.date = createTime.length() >= 10 ? createTime.substring(5, 10) : createTime;
		header.week = "";
		try {
			Calendar day = Calendar.getInstance();
			// A string shorter than 10 characters throws in substring, which is caught and leaves
			// the weekday empty.
			day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(createTime.substring(0, 10)));
			header.week = WEEK[day.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (Exception e) {
			// not a date: no weekday
		}
		return header;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadData(true);
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		// Other request codes or payloads are ignored.
		if (requestId != 1570 || !(message.obj instanceof BetRecordListResponse)) {
			return;
		}
		BetRecordListResponse resp = (BetRecordListResponse) message.obj;
		// Clearing here rather than in loadData keeps the list filled while the refresh is in
		// flight.
		if (refreshing) {
			refreshing = false;
			items.clear();
			lastDate = "";
			listView.onRefreshComplete();
		}
		// Counted even if no row of the page is a chase, so paging still advances.
		pageNo++;
		for (BetRecord record : resp.list) {
			if (!"追号".equals(record.buyType)) {
				continue;
			}
			String time = record.createTime == null ? "" : record.createTime;
			String day = time.length() >= 10 ? time.substring(0, 10) : time;
			// Records without a time share the day "" and get a single header with an empty date.
			if (!day.equals(lastDate)) {
				lastDate = day;
				items.add(dateHeader(time));
			}
			items.add(record);
		}
		emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
		// More pages are assumed while the server's count is at least PAGE_SIZE; this is judged on
		// the unfiltered reply, not on the rows added.
		listController.onDataLoaded(resp.count >= PAGE_SIZE, items);
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Ends a pending refresh without clearing the list, and stops further loading.
		refreshing = false;
		listView.onRefreshComplete();
		listController.onDataLoaded(false, items);
	}
}
