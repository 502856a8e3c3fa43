/*
 * Shows paged records in a ListView, ten per request, and loads the next page when the list is
 * scrolled to its end or when the footer is tapped after a failure. loadNextPage sends a 1404
 * packet for the current page and advances page. The reply appends to records, decides from its
 * count whether more may follow, and refreshes the list; an error rolls page back so a retry asks
 * for the same page. The loading flag keeps one request in flight at a time, and firstLoad
 * switches between a wait dialog with a new adapter for the first page and the footer with
 * notifyDataSetChanged afterwards.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.protocol.message.NumTextPacket;
import com.sylevo.caibo.model.TiKuanRecord;
import com.sylevo.net.model.TiKuanRecordList;

import java.util.ArrayList;
import java.util.List;

public class TiKuanJiLuActivity extends BaseActivity implements
		View.OnClickListener {

	List<TiKuanRecord> records;
	List<TiKuanRecord> pageRecords;
	TiKuanJiLuAdapter adapter;

	/**
	 * True while a page request is outstanding; loadNextPage sets it and each finishing path
	 * clears it.
	 */
	boolean loading = false;
	/**
	 * Set once a reply says no further page should be asked for, after which loadNextPage only
	 * shows the load-over footer.
	 */
	boolean noMore = false;
	boolean firstLoad = true;
	short requestId = -1;
	/**
	 * The number of the next page to request; it starts at 1 and advances each time a request is
	 * sent.
	 */
	int page = 1;
	int totalCount = 0;

	// 脚部View
	public View footerView = null;
	// 脚部View上放的进度条
	ProgressBar loadingProgress;
	// 脚部View上放的文字
	TextView loadingText;

	// 滚动到底部时加载下一页
	class MyScrollListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (totalItemCount == 0) {
				return;
			}

			// Fires when the last item is visible and the list overflows the screen: with 11
			// items, first visible 5 and 6 visible, 11 - 5 == 6 and 11 > 6, so a load starts; a
			// list that fits on screen never triggers it.
			if (totalItemCount - firstVisibleItem == visibleItemCount
					&& totalItemCount > visibleItemCount)
				loadNextPage();
		}
	}

	final void loadNextPage() {
		if (loading) {
			return;
		}
		// 正在加载下一页
		loading = true;
		if (!noMore) {
			// page++ sends the current number and then advances it, so the first call asks for
			// page 1 and leaves page at 2; the 10 is the page size.
			requestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1404(getHandler(),
							getClientInfo(), 0, 0, "-", "-", "-", "desc", 10,
							page++));

			if (firstLoad) {

				showDialog(TiKuanJiLuActivity.this,
						"正在获取数据，请稍候...");

			} else {
				// 正在加载更多
				footerView.setVisibility(View.VISIBLE);
				// 点击事件，正在加载更多，无效
				footerView.setClickable(false);
			}

		} else {
			
			showLoadOver();
		}

	}

	private void showLoadFinished(String toast) {
		loadingProgress.setVisibility(View.GONE);
		footerView.setVisibility(View.VISIBLE);
		// 重新设置点击事件
		footerView.setClickable(false);
		loadingText.setText(getString(R.string.loadover));
		loading = false;
		showToast(toast);
	}

	/**
	 * For example, after page 3 was sent page holds 4, and the rollback below returns it to 3.
	 * This is the only path that makes the footer clickable.
	 */
	private void showLoadFailed(String errMsg) {
		// 进度条不显示
		loadingProgress.setVisibility(View.GONE);
		// 显示文本信息
		loadingText.setText(errMsg);
		// 点击事件，失败重新加载
		footerView.setClickable(true);
		loading = false;
		// the retry asks for the failed page again
		page--;
	}

	private class MyItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The footer is added as non-selectable and there is no header, so positions map
			// straight onto records.
			startActivity(TiKuanXiangQing.newIntent(TiKuanJiLuActivity.this, records.get(position)));

		}
	}

	private class MyRetryClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (!loading) {
				loadNextPage();
			}
		}
	}

	private void refreshAdapter() {
		if (firstLoad) {
			firstLoad = false;
			adapter = new TiKuanJiLuAdapter(this,
					records, this);
			// The count guard keeps the footer from being added twice, and the footer is added
			// before setAdapter, which older Android versions require.
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView, null, false);
			}
			listView.setAdapter(adapter);

		} else {
			// 隐藏下一页按钮
			footerView.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
		// 下一页加载结束
		loading = false;
	}
	private ListView listView;
	private void showLoadOver() {
		// 进度条不显示
		loadingProgress.setVisibility(View.GONE);
		// 显示下一页按钮
		footerView.setVisibility(View.VISIBLE);
		// 重新设置点击事件
		footerView.setClickable(false);
		// 显示文本信息
		loadingText.setText(getString(R.string.loadover));
		// 加载完成
		loading = false;
	}

	@Override
	public void NeedResend(int eventId, Message msg) {
		// Only a 1404 request is resent, using the stored packet as it was built, so it asks for
		// the same page number again.
		RequestBean requestBean = getRequestBean(eventId);
		if (requestBean == null) {
			return;
		}
		if (eventId == 1404) {
			NumTextPacket bean = (NumTextPacket) requestBean;
			requestSender.send(getClassName(), bean);
		}

	}

	@Override
	public void ResponseError(int eventId, Message msg, boolean bFormatErr) {

		// Every error, whatever its event id, is handled as a failed page load.
		showLoadFailed(getString(R.string.fail_tryagain));

	}

	@Override
	public void ResponseSuccess(int eventId, Message msg) {

		if (eventId == 1404) {
			TiKuanRecordList result = (TiKuanRecordList) msg.obj;
			this.pageRecords = result.list;
			totalCount = result.count;
			// A count of 0 ends paging: if page is 2, the very first request came back empty, so
			// "no data" is shown; otherwise "load finished" is shown.
			if(totalCount==0){
				noMore = true;
				loading = true;
				if(page == 2){
					showLoadFinished(getString(R.string.nodata));
				}
				else{
					showLoadFinished(getString(R.string.loadfinish));
				}
			}
			else{
				// A count that is a multiple of the page size 10 leaves paging open: 20 allows
				// another request, while 23 stops it.
				if (totalCount % 10 == 0) {
					noMore = false;
				} else {
					noMore = true;
				}
				records.addAll(pageRecords);
				refreshAdapter();
			}
			requestId = -1;
			
		}
	}

	@Override
	public void onClick(View v) {

	}

	public void setupTitleBar() {

		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("", titleRightClickListener);
		baseLayout.rightButton.setBackgroundDrawable(null);
		setTitle(R.string.intentrechargejilu);
		
	}

	public void findViews() {
		listView = (ListView) findViewById(R.id.tikuanjilu_listview);
		listView.setOnScrollListener(new MyScrollListener());
		listView.setOnItemClickListener(new MyItemClickListener());
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 脚部View
		footerView = inflater.inflate(R.layout.caipiao_loading, null);
		// "加载更多"上的进度条
		loadingProgress = (ProgressBar) footerView
				.findViewById(R.id.progressBar1);
		// "加载更多"文字
		loadingText = (TextView) footerView.findViewById(R.id.loading);
		// 加载失败时点击重试
		footerView.setOnClickListener(new MyRetryClickListener());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tikuanjilu);

		// records must exist before loadNextPage runs, since every reply appends to it and the
		// adapter is built on it.
		records = new ArrayList<TiKuanRecord>();
		
		setupTitleBar();
		findViews();
		// Requests the first page, which is shown with the wait dialog because firstLoad is still
		// true.
		loadNextPage();

	}

}
