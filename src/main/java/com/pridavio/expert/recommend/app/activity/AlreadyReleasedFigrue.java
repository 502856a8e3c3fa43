/*
 * Shows an expert's published lottery plans in two lists, the latest plans and the history, each
 * inside its own pull-to-refresh frame, and lets the user filter them. The radio group selects the
 * tab and sets `tabType`, and the figure buttons in the shared header select `figureType`. Filter
 * popup items set `newSearchType` or `hisSearchType`. Every load goes through `requestNewList` or
 * `requestHisList`, which post `expertsName`, search type, lottery class code, page and page size
 * to `ApiClient` with a callback that receives the page index. Both adapters hold the same two
 * data lists, so clearing a list here is seen by whichever adapter displays it.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.AlreadyFigureListAdapter;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.AlreadyFigureHis;
import com.pridavio.expert.recommend.app.model.AlreadyFigureNew;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlreadyReleasedFigrue extends BaseActivity implements
		OnClickListener, OnCheckedChangeListener {

	private TextView titleTv;
	private RadioGroup specialistRadioGroup;
	private RadioGroup figureRadioGroup;
	/**
	 * Either "new" or "his"; `loadCurrentList` uses it to decide which list and frame to show and
	 * which request to send.
	 */
	private String tabType = "new";
	private TextView leftTv;
	private TextView rightTv;
	ListView newListView;// 最新
	ListView hisListView;// 历史

	private RadioButton rbOne;
	private RadioButton rbTwo;
	private RadioButton rbThree;
	private RadioButton rbFour;
	private RadioButton rbFive;


	ImageView emptyImage;
	Button haveRestButton;
	
	TextView noHistoryTv;


	
	/**
	 * Built lazily by `toggleFilterPopup` and set back to null on every tab switch, so the next
	 * open rebuilds it with the labels for the tab now checked.
	 */
	PopupWindow filterPopup;

	private RadioButton newRadio, hisRadio;
	
	private LayoutInflater inflater;

	
	
	/**
	 * 最底部“加载条”
	 */
	FooterHolder footAdapter;
	private ApiClient request;
	AlreadyFigureListAdapter hisAdapter;
	AlreadyFigureListAdapter newAdapter;
	Intent intent;
	/**
	 * Ranges over 1 to 5 and is turned into a lottery class code by `getFigureCode`; 1 stands for
	 * all classes and sends an empty code.
	 */
	int figureType = 1;

	List<AlreadyFigureHis.ResultEntity.DataEntity> hisList = new ArrayList();
	List<AlreadyFigureNew.ResultEntity.DataEntity> newList = new ArrayList();
	int pageIndex, resultCount;

	PtrFrameLayout hisPtrFrame;
	PtrFrameLayout newPtrFrame;

	boolean canRelease;// 是否可以发布方案
	String pageSize = "20";
	/**
	 * One-based page counters that are sent as strings; `loadCurrentList` and `resetList` put them
	 * back to 1.
	 */
	int newPage = 1, hisPage = 1;
	boolean isLoadingNew, isLoadingHis;
	private String lotteryClassCode = "";//彩种类型
	
	
	/**
	 * The filter sent with each list request: "0" from the "all" item, and "1" to "4" from the
	 * other filter items in `onClick`.
	 */
	String newSearchType = "0", hisSearchType = "0";

	private void bindRadioGroup(RadioGroup figureRadioGroup) {
		figureRadioGroup
				.setOnCheckedChangeListener(new AlreadyReleasedCheckListener(this));
	}
	

	/**
	 * Must run after both list views and both pull-to-refresh frames are assigned, because its
	 * final `loadCurrentList` call toggles their visibility. The one header view is attached to
	 * both lists, so its figure radio group is shared by both tabs.
	 */
	private void setupAdapters() {
		newAdapter = new AlreadyFigureListAdapter("new", mContext,newList,hisList);
		hisAdapter = new AlreadyFigureListAdapter("his", mContext,newList,hisList);

		
		View v = createHeadView();
		
		figureRadioGroup = (RadioGroup) v.findViewById(R.id.rg_figure);
		bindRadioGroup(figureRadioGroup);
				
		
		newListView.addHeaderView(v);
		newListView.setAdapter(newAdapter);
		
		hisListView.addHeaderView(v);
		hisListView.setAdapter(hisAdapter);
		
		//首次加载
		loadCurrentList();


	}

	/**
	 * Empties both lists, refreshes both adapters and restores the default filter, figure type and
	 * pages, but sends no request; a caller must follow it with `loadCurrentList` to refill.
	 */
	final void resetList(){
		newList.clear();
		hisList.clear();
		newAdapter.notifyDataSetChanged();
		hisAdapter.notifyDataSetChanged();
		newSearchType = "0";
		hisSearchType = "0";
		figureType = 1;
		newPage=1;
		hisPage=1;
	}


	boolean showDialog = true;
	String numberCode = "";//查询方案的彩种
	/**
	 * Shows only the frame and list that match `tabType`, hides the other pair, and requests page
	 * 1 of the visible list. The "new" request shows the wait dialog while `showDialog` is true.
	 */
	final void loadCurrentList() {
		if (tabType.equals("new")) {
			newPage = 1;//重新开始
			newListView.setVisibility(View.VISIBLE);
			newPtrFrame.setVisibility(View.VISIBLE);
			hisListView.setVisibility(View.GONE);
			hisPtrFrame.setVisibility(View.GONE);
			// Passes "0" rather than `newSearchType`, so a load from here asks for the unfiltered
			// list, filtered only by the current figure code.
			requestNewList(expertsName, "0", getFigureCode(), newPage+"", pageSize);

		} else if (tabType.equals("his")) {
			hisPage = 1;//重新开始
			newListView.setVisibility(View.GONE);
			newPtrFrame.setVisibility(View.GONE);
			hisListView.setVisibility(View.VISIBLE);
			hisPtrFrame.setVisibility(View.VISIBLE);
			requestHisList(expertsName, "0", getFigureCode(), hisPage+"", pageSize);
		}
	}
	UserBaseInfo.UserInfo userInfo;

	/**
	 * 返回事件
	 */
	private void bindReturnButton() {
		findViewById(R.id.title_return_iv).setOnClickListener(
				new AlreadyReleasedCloseListener(this));

	}

	final String getFigureCode() {
		// Cases 1 to 5 overwrite `lotteryClassCode`: for example, `figureType` 3 yields "113" and
		// 1 yields "". Any other value falls through, and the code from the previous call is
		// returned unchanged.
		switch (figureType) {
			case 1:
				lotteryClassCode = "";//默认全部
				break;
			case 2:
				lotteryClassCode = "001";
				break;
			case 3:
				lotteryClassCode = "113";
				break;
			case 4:
				lotteryClassCode = "002";
				break;
			case 5:
				lotteryClassCode = "108";
				break;
		}
		return lotteryClassCode;
	}

	String expertsName;// 专家姓名


	/**
	 * Inflates the filter layout and routes all five items to this activity's `onClick`. It only
	 * creates the popup; showing it is left to the caller.
	 */
	private void showFilterPopup() {

		View contentView = getLayoutInflater().inflate(
				R.layout.fliter_bought_number_layout, null);
		contentView.findViewById(R.id.tv_fliter_bought_all_number)
				.setOnClickListener(this);

		TextView fliter_state_not_open = (TextView) contentView
				.findViewById(R.id.tv_fliter_bought_not_open_number);
		fliter_state_not_open.setOnClickListener(this);

		TextView fliter_state_right = (TextView) contentView
				.findViewById(R.id.tv_fliter_bought_right_number);
		fliter_state_right.setOnClickListener(this);

		TextView fliter_state_wrong = (TextView) contentView
				.findViewById(R.id.tv_fliter_bought_wrong_number);
		fliter_state_wrong.setOnClickListener(this);

		TextView fliter_state_no_pass = (TextView) contentView
				.findViewById(R.id.tv_fliter_bought_no_pass_number);
		fliter_state_no_pass.setOnClickListener(this);

		// The labels depend on the tab. On the latest tab, four items get status labels and the
		// last one is made visible.
		if (newRadio.isChecked()) {
			fliter_state_not_open
					.setText(R.string.str_fliter_tv_state_saleing);
			fliter_state_right
					.setText(R.string.str_flitre_tv_state_stop_sale);
			fliter_state_wrong.setText(R.string.str_fliter_tv_state_checking);
			fliter_state_no_pass.setText(R.string.str_fliter_tv_state_no_pass);
			fliter_state_no_pass.setVisibility(View.VISIBLE);
		} else {
			fliter_state_not_open.setText(R.string.str_fliter_tv_state_right);
			fliter_state_right.setText(R.string.str_fliter_tv_state_wrong);
			// On the history tab, only two items get new labels and the third is hidden. The last
			// item keeps whatever visibility the layout gives it.
			fliter_state_wrong.setVisibility(View.GONE);
		}

		// 建立PopupWindow
		filterPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);

		// The touch listener on the full-screen content is the popup's only handler apart from the
		// item clicks.
		contentView.setOnTouchListener(new AlreadyReleasedTouchListener(this));

	}

	/**
	 * If a popup already exists it is dismissed, otherwise one is built; in both cases `onClick`
	 * then shows it at the tapped anchor.
	 */
	private void toggleFilterPopup() {
		if (filterPopup != null) {
			filterPopup.dismiss();
		} else {
			showFilterPopup();
		}

	}

	/**
	 * Caches the five figure buttons from the inflated header in fields; the caller attaches the
	 * view and binds its radio group.
	 */
	public View createHeadView() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.released_head_view_figure, null);
		
		rbOne=((RadioButton) view.findViewById(R.id.rb_one));
		rbTwo=((RadioButton) view.findViewById(R.id.rb_two));
		rbThree=(RadioButton) view.findViewById(R.id.rb_three);
		rbFour=(RadioButton) view.findViewById(R.id.rb_four);
		rbFive=(RadioButton) view.findViewById(R.id.rb_five);

		return view;

	}


	/**
	 * Builds the body map for the "latest" endpoint and hands it to `ApiClient`. The callback
	 * receives `pageIndex`, so the response handler knows which page the result belongs to.
	 */
	public void requestNewList(String expertsName, String searchType,String numberCode, String pageIndex, String pageSize) {
		if (showDialog) {
			startLogoWaitDialog();
		}
		Map<String, Object> bodyParams;
		String url;

		bodyParams = new HashMap();
		bodyParams.put("expertsName", expertsName);

		bodyParams.put("searchType", searchType);
		bodyParams.put("lotteryClassCode", numberCode);
		bodyParams.put("currPage", pageIndex);
		bodyParams.put("pageSize", pageSize);
		// The endpoint is named as "service,method" in a single comma-separated string.
		url = "expertService,getDigitalPublishedNewPlanList";
		Logger.info("数字彩已发最新 bodyParams = " + bodyParams.toString());
		request.requestData(url, bodyParams, new AlreadyFigureCallback(this, pageIndex));

	}
	/**
	 * Same body as `requestNewList` but for the history endpoint, with its own callback and
	 * without the wait dialog.
	 */
	public void requestHisList(String expertsName, String searchType,String numberCode, String pageIndex, String pageSize) {
		Map<String, Object> bodyParams;
		String url;

		bodyParams = new HashMap();
		bodyParams.put("expertsName", expertsName);

		bodyParams.put("searchType", searchType);
		bodyParams.put("lotteryClassCode", numberCode);
		bodyParams.put("currPage", pageIndex);
		bodyParams.put("pageSize", pageSize);
		url = "expertService,getDigitalPublishedHisPlanList";
		Logger.info("数字彩已发历史 bodyParams = " + bodyParams.toString());
		request.requestData(url, bodyParams, new AlreadyReleasedLoadCallback(this, pageIndex));

	}


	/**
	 * Reads the launch extras. A missing "canRelease" defaults to false, and a missing
	 * "numberCode" leaves that field null.
	 */
	@Override
	protected void initData() {

		titleTv.setText(R.string.str_already_released_title);
		bindReturnButton();

		numberCode  = getIntent().getStringExtra("numberCode");
		canRelease = getIntent().getBooleanExtra("canRelease", false);

		Logger.info("数字彩已发 releaseLotteryCode = " + numberCode + ",canRelease = "
				+ canRelease);

	}

	/**
	 * Must create `request` and read `expertsName` before `setupAdapters` runs at the end, because
	 * that triggers the first request.
	 */
	@Override
	protected void initView() {
		request = new ApiClient(mActivity);

		userInfo = UserSession.getUserInfo(mContext);
		expertsName = UserSession.getUserInfo(mContext).getExpertsname();
		titleTv = (TextView) findViewById(R.id.title_name_tv);

		noHistoryTv = (TextView) findViewById(R.id.tv_no_history_number);


		specialistRadioGroup = (RadioGroup) findViewById(R.id.specialist_head_radiogroup_number);

		leftTv = (TextView) findViewById(R.id.iv_left_number);
		rightTv = (TextView) findViewById(R.id.iv_right_number);

		newListView = (ListView) findViewById(R.id.lv_already_released_number);
		emptyImage = (ImageView) findViewById(R.id.iv_act_released_noproject_number);
		haveRestButton = (Button) findViewById(R.id.btn_havearest_number);

		newRadio = (RadioButton) findViewById(R.id.rb_released_new_recomment_number);
		hisRadio = (RadioButton) findViewById(R.id.rb_released_history_number);
		hisListView = (ListView) findViewById(R.id.lv_already_released2_number);
		// Starts hidden because `tabType` starts as "new".
		hisListView.setVisibility(View.GONE);
		inflater = LayoutInflater.from(mContext);

		// A single footer holder is passed to both lists, with the footer initially hidden on
		// each.
		footAdapter = new FooterHolder(inflater);
		newPtrFrame = (PtrFrameLayout) findViewById(R.id.new_already_released_ptrFrameLayout_number);
		setPtrFrame(newPtrFrame);

		setFootVisible(newListView, footAdapter, false);
		hisPtrFrame = (PtrFrameLayout) findViewById(R.id.history_already_released_ptrFrameLayout_number);
		setPtrFrame(hisPtrFrame);

		setFootVisible(hisListView, footAdapter, false);
		setupAdapters();

	}

	/**
	 * Called for the tab group. Each branch lets the filter text over the active list be clicked,
	 * disables the other, swaps their arrow icons, resets the figure to "all" and reloads the
	 * active tab from page 1.
	 */
	@Override
	public void onCheckedChanged(RadioGroup specialistRadioGroup, int id) {
		if (id == R.id.rb_released_new_recomment_number) {
			filterPopup = null;// 默认选择按钮，弹框显示状态同步
			tabType = "new";

			rightTv.setClickable(false);
			leftTv.setClickable(true);
			leftTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
					res.getDrawable(R.drawable.fliter_down), null);
			rightTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
					res.getDrawable(R.drawable.sales_down), null);


			figureType = 1;
			loadCurrentList();
			//重置figue
			RadioButton radioButton = (RadioButton) figureRadioGroup.getChildAt(0);
			// Checking the header's first button after the reload can, if it was not already
			// checked, also fire the header group's own listener.
			radioButton.setChecked(true);
			newAdapter.notifyDataSetChanged();




		} else if (id == R.id.rb_released_history_number) {
			filterPopup = null;

			tabType = "his";


			rightTv.setClickable(true);
			leftTv.setClickable(false);
			rightTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
					res.getDrawable(R.drawable.fliter_down), null);
			leftTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
					res.getDrawable(R.drawable.sales_down), null);

			figureType = 1;
			loadCurrentList();
			//重置figue
			RadioButton radioButton = (RadioButton) figureRadioGroup.getChildAt(0);
			radioButton.setChecked(true);
			hisAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Handles the two filter anchors and the popup items. Each filter item clears the target list,
	 * stores the search type, requests page "1" with the current figure code and dismisses the
	 * popup.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_left_number) {
			toggleFilterPopup();
			// When the popup already existed, `toggleFilterPopup` has just dismissed it, and this
			// line shows it again below the same anchor.
			filterPopup.showAsDropDown(v);
		} else if (id == R.id.iv_right_number) {
			toggleFilterPopup();
			filterPopup.showAsDropDown(v);
		} else if (id == R.id.btn_havearest_number) {

		} else if (id == R.id.tv_fliter_bought_all_number) {
			// `newRadio`, not `tabType`, decides which list the "all", second and third items act
			// on.
			if (newRadio.isChecked()) {
				newList.clear();
				newAdapter.notifyDataSetChanged();
				newSearchType = "0";
				requestNewList(expertsName, newSearchType,getFigureCode(), "1", pageSize);
			} else {
				hisList.clear();
				hisAdapter.notifyDataSetChanged();
				hisSearchType = "0";
				requestHisList(expertsName, hisSearchType,getFigureCode(), "1", pageSize);
			}

			filterPopup.dismiss();

		} else if (id == R.id.tv_fliter_bought_not_open_number) {
			if (newRadio.isChecked()) {
				newList.clear();
				newAdapter.notifyDataSetChanged();
				newSearchType = "1";
				requestNewList(expertsName, newSearchType,getFigureCode(), "1", pageSize);
			} else {
				hisList.clear();
				hisAdapter.notifyDataSetChanged();
				hisSearchType = "1";
				requestHisList(expertsName, hisSearchType,getFigureCode(), "1", pageSize);
			}

			filterPopup.dismiss();

		} else if (id == R.id.tv_fliter_bought_right_number) {
			if (newRadio.isChecked()) {
				newList.clear();
				newAdapter.notifyDataSetChanged();
				newSearchType = "2";
				requestNewList(expertsName, newSearchType, getFigureCode(), "1", pageSize);
			} else {
				hisList.clear();
				hisAdapter.notifyDataSetChanged();
				hisSearchType = "2";
				requestHisList(expertsName, hisSearchType, getFigureCode(),"1", pageSize);
			}

			filterPopup.dismiss();
		} else if (id == R.id.tv_fliter_bought_wrong_number) {

			// The fourth and fifth items always act on the latest list, with types "3" and "4"
			// respectively.
			newList.clear();
			newAdapter.notifyDataSetChanged();
			newSearchType = "3";
			requestNewList(expertsName, newSearchType,getFigureCode(), "1", pageSize);
			filterPopup.dismiss();

		} else if (id == R.id.tv_fliter_bought_no_pass_number) {

			newList.clear();
			newAdapter.notifyDataSetChanged();
			newSearchType = "4";
			requestNewList(expertsName, newSearchType, getFigureCode(),"1", pageSize);
			filterPopup.dismiss();
		}
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_already_released;
	}

	/**
	 * Pull-to-refresh handlers, scroll listeners and item-click listeners are registered
	 * separately for each list, each holding a reference to this activity.
	 */
	@Override
	protected void setListener() {
		newPtrFrame.setPtrHandler(new ReleasedFigureRefreshHandler(this));
		hisPtrFrame.setPtrHandler(new ReleasedHistoryRefreshHandler(this));



		newListView.setOnScrollListener(new ReleasedFigureScrollListener(this));
		hisListView.setOnScrollListener(new ReleasedHistoryScrollListener(this));

		leftTv.setOnClickListener(this);
		rightTv.setOnClickListener(this);

		// Only the left filter text can be tapped while the latest tab is checked, matching the
		// first branch of `onCheckedChanged`.
		if (newRadio.isChecked()) {

			rightTv.setClickable(false);
		}

		specialistRadioGroup.setOnCheckedChangeListener(this);


		newListView.setOnItemClickListener(new ReleasedFigureItemClickListener(this));

		hisListView.setOnItemClickListener(new ReleasedHistoryItemClickListener(this));

		haveRestButton.setOnClickListener(new ReleaseStatusClickListener(this));
	}




}
