/*
 * Shows one expert's profile and plan lists, loaded in a single "expertService,getExpertInfo"
 * request built from the starting Intent's extras. initView reads those extras and binds the
 * views. initData inflates the ball-label header and starts the request. FigureLoadCallback stores
 * the response in detailForFigure, fills the profile through bindExpertInfo, and checks the radio
 * that matches the lottery code; checking it fires onCheckedChanged, which copies the chosen tab's
 * lists out of detailForFigure into field lists and attaches new adapters. Focus and unfocus
 * requests share the isRequesting flag. A purchase runs loadLoginUserInfo, then buyPlan, and ends
 * by opening SchemeDetailsActivity.
 */
package com.pridavio.expert.recommend.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.BaseNetworkData;
import com.pridavio.expert.recommend.app.model.DetailForFigure;
import com.pridavio.expert.recommend.app.model.DetailForFigure.ResultEntity.ExpertBaseInfoEntity;
import com.pridavio.expert.recommend.app.model.DetailForFigure.ResultEntity.NewPlanList3DEntity;
import com.pridavio.expert.recommend.app.model.DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity;
import com.pridavio.expert.recommend.app.model.DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity;
import com.pridavio.expert.recommend.app.model.DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.model.UserInfoResult;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.network.JsonHttpCallback;
import com.pridavio.expert.recommend.app.util.Constants;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.Utils;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;
import com.pridavio.expert.recommend.app.view.Customtoast;
import com.pridavio.expert.recommend.app.view.PayDialog;
import com.pridavio.expert.recommend.app.view.AgreementPayDialog;
import com.pridavio.expert.recommend.app.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnCheckedChangeListener so that typeGroup, registered in initView, reports tab
 * changes to onCheckedChanged.
 */
public class FigureDetailActivity extends BaseActivity implements OnCheckedChangeListener{
	private TextView titleName;
	private LinearLayout starLayout;
	private ImageView expertIcon;
	private TextView nameText;
	TextView attentionText;
	private TextView describeText;
	private LinearLayout attentionLayout;
	ImageView attentionIcon;
	RadioGroup  typeGroup;
	private RadioButton doubleRadio;
	private RadioButton bigRadio;
	private RadioButton threeDRadio;
	private RadioButton paiLie3Radio;
	private TextView historyText;
	private ListView detailList;
	String expertName;
	String expertClassCode;
	String loginUserName;
	private String lotteryClassCode;
	private ApiClient serviceClient;
	/**
	 * Stays null until a load response with result code 1 arrives; onCheckedChanged and
	 * ConsultClickListener test it before reading it.
	 */
	DetailForFigure detailForFigure;
	
	ShareDialog numberDetailView;
	private View noRecommendView;
	private ImageView noRecommendImage;
	
	/**
	 * Every PlanListAdapter receives all four of these lists plus the selected type code; each tab
	 * branch refills only its own list, so the other lists keep whatever they last held.
	 */
	private List<NewPlanListShuangSeQiuEntity> newDoubleList=new ArrayList<NewPlanListShuangSeQiuEntity>();
	private List<NewPlanListDaLeTouEntity> newBigList=new ArrayList<NewPlanListDaLeTouEntity>();
	private List<NewPlanList3DEntity> newThreeDList=new ArrayList<NewPlanList3DEntity>();
	private List<NewPlanListPaiLie3Entity> newPaiLie3List=new ArrayList<NewPlanListPaiLie3Entity>();
	
	private PlanListAdapter doubleAdapter;
	private PlanListAdapter bigAdapter;
	private PlanListAdapter threeDAdapter;
	private PlanListAdapter paiLie3Adapter;
	
	/**
	 * Starts as "001" and is returned unchanged by getSelectedType when no radio is checked.
	 */
	private String selectedType="001";
	private ListView newRecommendList;
	private LinearLayout numberDetailLayout;
	private UserBaseInfo.UserInfo userInfo;
	private ImageView vIconImage;
	private View divider;
	/**
	 * These recent-plan lists feed FigureDetailAdapter on detailList the same way the new-plan
	 * lists feed PlanListAdapter.
	 */
	private List<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> leastDoubleList=new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> ();
	private List<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> leastBigList=new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> ();
	private List<DetailForFigure.ResultEntity.LeastTenPlanList_3D> leastThreeDList=new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanList_3D> ();
	private List<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> leastPaiLie3List=new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> ();
	/**
	 * Copied from lotteryClassCode in initView; MoneyCallback later passes it to buyPlan as
	 * matchNumbers.
	 */
	String lotteryCode="";
	/**
	 * Stays "0" unless the Intent carries a "type" extra; it is sent as the "type" request
	 * parameter.
	 */
	private String typeCode="0";
	PayDialog popupHelper;
	String planPrice;
	AgreementPayDialog waitDialog;//弹出框
	/**
	 * Set from the server's focus status in bindExpertInfo and flipped by the focus callbacks;
	 * FocusClickListener reads it to choose focus or unfocus.
	 */
	boolean isFocused=false;
	/**
	 * Set before a focus or unfocus request and cleared in each of their callbacks, so taps made
	 * while a request is pending are dropped.
	 */
	boolean isRequesting=false;
	
	/**
	 * Bound by inflateHeaderView; because initData calls it twice, these fields end up pointing at
	 * the second header, which is the one added to detailList.
	 */
	private TextView ballText0;
	private TextView ballText1;
	private TextView ballText2;
	private TextView ballText3;
	private TextView ballText4;
	private TextView ballText5;
	private TextView ballText6;
	private TextView ballText7;
	private TextView ballText8;
	private TextView ballText9;
	private TextView ballText10;
	private ScrollView scrollContainer;
	private FigureDetailAdapter leastDoubleAdapter;
	private FigureDetailAdapter leastBigAdapter;
	private FigureDetailAdapter leastThreeDAdapter;
	private FigureDetailAdapter leastPaiLie3Adapter;
	/**
	 * Holds the "back_type" extra; the value "back" stops FigureLoadCallback from saving the
	 * returned user info.
	 */
	private String backType="";
	private Intent schemeIntent;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			case 51:
				UserSession.saveUserInfo(this,data);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Reports RESULT_OK to the caller on every back press, whatever happened on this screen.
		setResult(Activity.RESULT_OK);
		finish();
		super.onBackPressed();
	}
	/**
	 * Each branch scrolls to the top, relabels the header balls, refills that tab's new-plan list
	 * with a fresh PlanListAdapter, toggles the empty view, and then does the same for the
	 * recent-plan list, hiding detailList when it is empty.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A tab tapped before the expert info has returned has no lists to show yet.
		if (detailForFigure == null) {
			return;
		}
		// The double tab needs only nine labels, so the tenth ball is hidden.
		if(checkedId == R.id.rb_act_figure_detail_double){
			scrollContainer.smoothScrollTo(0, 0);
			
			ballText10.setVisibility(View.GONE);
			setWhiteTextColor();
			setDoubleColorBalls();
			
			newDoubleList.clear();
			newDoubleList.addAll(detailForFigure.getResult().getNewPlanList_shuangSeQiu());
			// The radio group has already updated the checked state, so getSelectedType returns
			// the new tab's code, "001" here.
			doubleAdapter=new PlanListAdapter(this,mContext,getSelectedType(),newDoubleList,newBigList,newThreeDList,newPaiLie3List);
			newRecommendList.setAdapter(doubleAdapter);
			doubleAdapter.notifyDataSetChanged();
			if (newDoubleList.size()>0) {
				hideNoRecommend();
			}else {
				showNoRecommend();
			}
			
			leastDoubleList.clear();
			leastDoubleList.addAll(detailForFigure.getResult().getLeastTenPlanList_shuangSeQiu());
			if (leastDoubleList.size()>0) {
				detailList.setVisibility(View.VISIBLE);
				leastDoubleAdapter=new FigureDetailAdapter(this,mContext,getSelectedType(),leastDoubleList,leastBigList,leastThreeDList,leastPaiLie3List);
				detailList.setAdapter(leastDoubleAdapter);
				leastDoubleAdapter.notifyDataSetChanged();
			}else {
				detailList.setVisibility(View.GONE);
			}
		}else if(checkedId == R.id.rb_act_figure_detail_big){
			scrollContainer.smoothScrollTo(0, 0);
			newDoubleList.clear();
			doubleAdapter.notifyDataSetChanged();
			
			ballText10.setVisibility(View.GONE);
			setWhiteTextColor();
			setDoubleColorBalls();
			// These three labels overwrite what setDoubleColorBalls just set, so they must come
			// after that call or its labels would return.
			ballText3.setText("10码");
			ballText7.setText("6码");
			ballText8.setText("3码");
			
			newBigList.clear();
			newBigList.addAll(detailForFigure.getResult().getNewPlanList_daLeTou());
			bigAdapter=new PlanListAdapter(this,mContext,getSelectedType(),newDoubleList,newBigList,newThreeDList,newPaiLie3List);
			newRecommendList.setAdapter(bigAdapter);
			bigAdapter.notifyDataSetChanged();
			if (newBigList.size()>0) {
				hideNoRecommend();
			}else {
				showNoRecommend();
			}
			
			leastBigList.clear();
			leastBigList.addAll(detailForFigure.getResult().getLeastTenPlanList_daLeTou());
			if (leastBigList.size()>0) {
				detailList.setVisibility(View.VISIBLE);
				leastBigAdapter=new FigureDetailAdapter(this,mContext,getSelectedType(),leastDoubleList,leastBigList,leastThreeDList,leastPaiLie3List);
				detailList.setAdapter(leastBigAdapter);
				leastBigAdapter.notifyDataSetChanged();
			}else {
				detailList.setVisibility(View.GONE);
			}
		}else if(checkedId == R.id.rb_act_figure_detail_3d){
			scrollContainer.smoothScrollTo(0, 0);
			// The 3D and paiLie3 tabs use all ten labels, so the tenth ball is shown again; the
			// hideNoRecommend call below is then settled by the size check.
			ballText10.setVisibility(View.VISIBLE);
			hideNoRecommend();
			setThreeDLabels();
			setBlueTextColor();
			
			newThreeDList.clear();
			newThreeDList.addAll(detailForFigure.getResult().getNewPlanList_3D());
			threeDAdapter=new PlanListAdapter(this,mContext,getSelectedType(),newDoubleList,newBigList,newThreeDList,newPaiLie3List);
			newRecommendList.setAdapter(threeDAdapter);
			threeDAdapter.notifyDataSetChanged();
			if (newThreeDList.size()>0) {
				hideNoRecommend();
			}else {
				showNoRecommend();
			}
			
			leastThreeDList.clear();
			leastThreeDList.addAll(detailForFigure.getResult().getLeastTenPlanList_3D());
			if (leastThreeDList.size()>0) {
				detailList.setVisibility(View.VISIBLE);
				leastThreeDAdapter=new FigureDetailAdapter(this,mContext,getSelectedType(),leastDoubleList,leastBigList,leastThreeDList,leastPaiLie3List);
				detailList.setAdapter(leastThreeDAdapter);
				leastThreeDAdapter.notifyDataSetChanged();
			}else {
				detailList.setVisibility(View.GONE);
			}
			
		}else if(checkedId == R.id.rb_act_figure_detail_three){
			// Uses the same ten labels and blue text as the 3D tab; only the source lists differ.
			scrollContainer.smoothScrollTo(0, 0);
			ballText10.setVisibility(View.VISIBLE);
			setThreeDLabels();
			setBlueTextColor();
			
			
			newPaiLie3List.clear();
			newPaiLie3List.addAll(detailForFigure.getResult().getNewPlanList_PaiLie3());
			paiLie3Adapter=new PlanListAdapter(this,mContext,getSelectedType(),newDoubleList,newBigList,newThreeDList,newPaiLie3List);
			newRecommendList.setAdapter(paiLie3Adapter);
			paiLie3Adapter.notifyDataSetChanged();
			if (newPaiLie3List.size()>0) {
				hideNoRecommend();
			}else {
				showNoRecommend();
			}
			
			leastPaiLie3List.clear();
			leastPaiLie3List.addAll(detailForFigure.getResult().getLeastTenPlanList_PaiLie3());
			if (leastPaiLie3List.size()>0) {
				detailList.setVisibility(View.VISIBLE);
				leastPaiLie3Adapter=new FigureDetailAdapter(this,mContext,getSelectedType(),leastDoubleList,leastBigList,leastThreeDList,leastPaiLie3List);
				detailList.setAdapter(leastPaiLie3Adapter);
				leastPaiLie3Adapter.notifyDataSetChanged();
			}else {
				detailList.setVisibility(View.GONE);
			}
			
		}
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Scrolls back to the top each time the screen returns to the foreground.
		scrollContainer.smoothScrollTo(0, 0);
	}


	@Override
	protected int setContentView() {
		return R.layout.activity_figure_detail_fragment;
	}

	@Override
	protected void setListener() {
		// The focus area toggles between focusing and unfocusing through FocusClickListener.
		attentionLayout.setOnClickListener(new com.pridavio.expert.recommend.app.activity.FocusClickListener(this));
	}

	@Override
	protected void initData() {
		// The order matters: the header inflated at the second inflateHeaderView call is the one
		// whose ball fields are kept and added to detailList. The load is asynchronous, so the
		// header is added before any data arrives.
		scrollContainer.smoothScrollTo(0, 0);
		titleName.setText(R.string.str_act_prodetail_title_name);
		
		initTitleBar();
		updateListAdapter();
		inflateHeaderView();
		loadExpertInfo(expertName,expertClassCode,loginUserName,lotteryClassCode);
		detailList.addHeaderView(inflateHeaderView());

		// Both dialogs are created here and used only by the purchase callbacks.
		waitDialog=new AgreementPayDialog(this);
		popupHelper=new PayDialog(this);
	}

	@Override
	protected void initView() {
		// Reads the optional "type" and "back_type" extras and the required expert, user, lottery
		// and order extras, then binds every view. getStringExtra yields null for any extra that
		// is absent.
		userInfo = UserSession.getUserInfo(mContext);
		serviceClient=new ApiClient(mContext);
		Intent intent=getIntent();
		if (intent.hasExtra("type")) {
			typeCode=intent.getStringExtra("type");
		}
		if (getIntent().hasExtra("back_type")) {
			backType=getIntent().getStringExtra("back_type");
		}
		expertName=intent.getStringExtra("expertsName");
		expertClassCode=intent.getStringExtra("expertsClassCode");
		loginUserName=intent.getStringExtra("loginUserName");
		lotteryClassCode=intent.getStringExtra("lotteryClassCode");
		orderId=intent.getStringExtra("orderId");
		// Keeps a second copy of the lottery code for the purchase path in MoneyCallback.
		lotteryCode=lotteryClassCode;
		titleName=(TextView) findViewById(R.id.title_name_tv);
		expertIcon=(ImageView) findViewById(R.id.iv_act_prodetail_icon);
		nameText=(TextView) findViewById(R.id.tv_act_professor_name);
		describeText=(TextView) findViewById(R.id.tv_act_professor_describe);
		attentionText=(TextView) findViewById(R.id.tv_attention);
		starLayout=(LinearLayout) findViewById(R.id.ll_star);
		attentionLayout=(LinearLayout) findViewById(R.id.ll_attention);
		typeGroup=(RadioGroup) findViewById(R.id.rg_act_figure_detail);
		doubleRadio=(RadioButton) findViewById(R.id.rb_act_figure_detail_double);
		bigRadio=(RadioButton) findViewById(R.id.rb_act_figure_detail_big);
		threeDRadio=(RadioButton) findViewById(R.id.rb_act_figure_detail_3d);
		paiLie3Radio=(RadioButton) findViewById(R.id.rb_act_figure_detail_three);
		vIconImage=(ImageView)findViewById(R.id.iv_v);
		divider=findViewById(R.id.view_one);
		historyText=(TextView) findViewById(R.id.tv_act_prodetail_history);
		detailList=(ListView) findViewById(R.id.lv_act_figure_detail);
		scrollContainer=(ScrollView) findViewById(R.id.sv_container);
		noRecommendImage=(ImageView) findViewById(R.id.iv_act_prodetail_norecomment);
		attentionIcon=(ImageView) findViewById(R.id.iv_attention);
		
		noRecommendView=(View) findViewById(R.id.view_two);
		newRecommendList=(ListView) findViewById(R.id.lv_new_recomment);
		// The four adapters are built before any data exists, so tab branches can notify them;
		// getSelectedType here yields "001" unless the layout already checks a radio.
		threeDAdapter=new PlanListAdapter(this ,mContext, getSelectedType(), newDoubleList, newBigList, newThreeDList, newPaiLie3List);
		paiLie3Adapter=new PlanListAdapter(this ,mContext,getSelectedType(), newDoubleList, newBigList, newThreeDList, newPaiLie3List);
		doubleAdapter=new PlanListAdapter(this ,mContext, getSelectedType(), newDoubleList, newBigList, newThreeDList, newPaiLie3List);
		bigAdapter=new PlanListAdapter(this ,mContext, getSelectedType(), newDoubleList, newBigList, newThreeDList, newPaiLie3List);
		// The listener is registered after the adapters exist, because a tab change notifies
		// doubleAdapter.
		typeGroup.setOnCheckedChangeListener(this);
		//推荐详情
		numberDetailLayout = (LinearLayout)findViewById(R.id.number_detail_linearLayout);
		// The share dialog is built around the detail layout and the scroll container;
		// ConsultClickListener fills it and shows it.
		numberDetailView = new ShareDialog(mActivity,numberDetailLayout, scrollContainer);
	}
	
	
	/**
	 * Requires detailForFigure to be set. It stores expertBaseInfo, which FocusClickListener
	 * null-checks, and fills the profile views.
	 */
	protected void bindExpertInfo() {
		expertBaseInfo = detailForFigure.getResult().getExpertBaseInfo();
		nameText.setText(expertBaseInfo.getExpertsNickName());
		// A source of "0" shows the badge icon; any other value leaves the icon as the layout
		// defines it.
		if (expertBaseInfo.getSource().equals("0")) {
			vIconImage.setVisibility(View.VISIBLE);
		}
		
		// Written as "0".equals so that a null status does not throw; null or any value other than
		// "0" counts as focused. For example, "1" shows the focused text, colour and icon.
		if (!"0".equals(expertBaseInfo.getFocusStatus())) {
			isFocused=true;
			attentionText.setText(R.string.str_have_focus);
			attentionText.setTextColor(Color.RED);
			attentionIcon.setImageResource(R.drawable.icon_expert_attention);
		}
		
		// An empty or null introduction hides the description line instead of showing the bare
		// prefix.
		if (!TextUtils.isEmpty(expertBaseInfo.getExpertsIntroduction())) {
			describeText.setText("简介:"+expertBaseInfo.getExpertsIntroduction());
		}else {
			describeText.setVisibility(View.GONE);
		}
		
		// Glide caches the portrait on disk, crops it to a circle, and shows the placeholder while
		// it loads.
		Glide.with(mContext).load(expertBaseInfo.getHeadPortrait()).centerCrop()
		.transform(new CircleCropTransformation(mContext)).diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.user_img_bg).into(expertIcon);
		// Expects the level value to be a decimal integer string, because Integer.parseInt throws
		// otherwise.
		setExpertLevel(Integer.parseInt(expertBaseInfo.getExpertsLevelValue()));
	}
	
	private void setExpertLevel(int levelValue){
	}
	
	/**
	 * The share icon is shown unless this app's package name equals one of the three package-name
	 * string resources. Both title icons get their click listeners here.
	 */
	private void initTitleBar() {
		ImageView  return_iv=(ImageView) findViewById(R.id.title_return_iv);
		ImageView  share_iv=(ImageView) findViewById(R.id.title_share_iv);
		if (!(getString(R.string.str_packageName_win).equals(getPackageName())
				||getString(R.string.str_packageName_forecast).equals(getPackageName())	
				||getString(R.string.str_packageName_know).equals(getPackageName()))) {
			share_iv.setVisibility(View.VISIBLE);
		}
		 
		return_iv.setOnClickListener(new com.pridavio.expert.recommend.app.activity.FinishClickListener(this));
		share_iv.setOnClickListener(new com.pridavio.expert.recommend.app.activity.ConsultClickListener(this));
	}

	// checks the radio button matching the lottery class code
	private void selectLotteryRadio(String lotteryCode) {
		switch (lotteryCode) {
		case "002":
			threeDRadio.setChecked(true);
			break;
		case "108":
			paiLie3Radio.setChecked(true);
			break;
		case "001":
			doubleRadio.setChecked(true);
			break;
		case "113":
			bigRadio.setChecked(true);
			break;
		case "":
			doubleRadio.setChecked(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the wait dialog and posts the expert query. The lottery code is not sent; it rides in
	 * the callback so the matching tab can be checked afterwards.
	 */
	void loadExpertInfo(String name,String expertsClassCode,String loginName,String lotteryCode) {
		startLogoWaitDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("expertsName", name);
		params.put("expertsClassCode", expertsClassCode);
		params.put("loginUserName", loginName);
		params.put("erAgintOrderId", orderId);
		params.put("type", typeCode);
		serviceClient.requestData("expertService,getExpertInfo",
				params,new com.pridavio.expert.recommend.app.activity.FigureLoadCallback(this, lotteryCode));
	}
	@SuppressLint("ValidFragment")
	private class FigureLoadCallback extends JsonHttpCallback<DetailForFigure> {
		String lotteryCode="";
		public FigureLoadCallback(FigureDetailActivity proDetailActivity,String lotteryCode) {
			super( DetailForFigure.class);
			this.lotteryCode=lotteryCode;
		}

		@Override
		public void onRetry(int retryNo) {
		}

		@Override
		public void onSuccess(DetailForFigure entity) {			
			switch (entity.getResultCode()) {
			case 1:
				// Must be assigned before selectLotteryRadio, because onCheckedChanged returns at
				// once while detailForFigure is null.
				detailForFigure=entity;
				bindExpertInfo();
				selectLotteryRadio(lotteryCode);
				// Saves the response's user info unless the screen was opened with back_type
				// "back".
				if (!backType.equals("back")) {
					UserSession.saveUserInfo(FigureDetailActivity.this, detailForFigure.getUserInfo());
				}
				

				break;
			case -1:
				Toast.makeText(getApplicationContext(), entity.getResultDesc(), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}

		@Override
		public void onFailure(Throwable error, String msg) {
			// On a network failure, the wait dialog is closed and a generic network-error toast is
			// shown.
			closeLogoWaitDialog();
			ToastUtils.show(mContext, Constants.STR_NETWORK_ERROR);
		}


	}
	/**
	 * The image and the divider view always change together, so the empty state is either fully
	 * shown or fully hidden.
	 */
	public void showNoRecommend() {
		noRecommendImage.setVisibility(View.VISIBLE);
		noRecommendView.setVisibility(View.VISIBLE);
	}
	
	public void hideNoRecommend() {
		noRecommendImage.setVisibility(View.GONE);
		noRecommendView.setVisibility(View.GONE);
	}
	
	/**
	 * Gives balls 1 to 6 a red background and balls 7 to 9 a blue one, and sets their labels;
	 * ballText0 is left untouched.
	 */
	public void setDoubleColorBalls() {
		ballText1.setBackgroundResource(R.color.color_bg_red_88);
		ballText2.setBackgroundResource(R.color.color_bg_red_88);
		ballText3.setBackgroundResource(R.color.color_bg_red_88);
		ballText4.setBackgroundResource(R.color.color_bg_red_88);
		ballText5.setBackgroundResource(R.color.color_bg_red_88);
		ballText6.setBackgroundResource(R.color.color_bg_red_88);
		ballText7.setBackgroundResource(R.color.color_bg_blue_88);
		ballText8.setBackgroundResource(R.color.color_bg_blue_88);
		ballText9.setBackgroundResource(R.color.color_bg_blue_88);
		ballText1.setText("25码");
		ballText2.setText("20码");
		ballText3.setText("12码");
		ballText4.setText("3胆");
		ballText5.setText("杀3码");
		ballText6.setText("杀6码");
		ballText7.setText("4码");
		ballText8.setText("2码");
		ballText9.setText("杀3码");
	}
	
	public void setWhiteTextColor() {
		ballText1.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText2.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText3.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText4.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText5.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText6.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText7.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText8.setTextColor(getResources().getColor(R.color.color_tv_white));
		ballText9.setTextColor(getResources().getColor(R.color.color_tv_white));
	}
	
	/**
	 * Puts the same neutral background on all ten balls and sets the ten labels used by the 3D and
	 * paiLie3 tabs.
	 */
	public void setThreeDLabels() {
		ballText1.setBackgroundResource(R.color.coloe_view_black_5);
		ballText2.setBackgroundResource(R.color.coloe_view_black_5);
		ballText3.setBackgroundResource(R.color.coloe_view_black_5);
		ballText4.setBackgroundResource(R.color.coloe_view_black_5);
		ballText5.setBackgroundResource(R.color.coloe_view_black_5);
		ballText6.setBackgroundResource(R.color.coloe_view_black_5);
		ballText7.setBackgroundResource(R.color.coloe_view_black_5);
		ballText8.setBackgroundResource(R.color.coloe_view_black_5);
		ballText9.setBackgroundResource(R.color.coloe_view_black_5);
		ballText10.setBackgroundResource(R.color.coloe_view_black_5);
		ballText1.setText("独胆");
		ballText2.setText("双胆");
		ballText3.setText("三胆");
		ballText4.setText("杀1码");
		ballText5.setText("杀3码");
		ballText6.setText("五码");
		ballText7.setText("六码");
		ballText8.setText("三和尾");
		ballText9.setText("三跨度");
		ballText10.setText("5码定位");
	}
	
	public void setBlueTextColor() {
		ballText1.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText2.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText3.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText4.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText5.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText6.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText7.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText8.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText9.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
		ballText10.setTextColor(getResources().getColor(R.color.color_tv_figure_blue));
	}
	
	@SuppressLint("ValidFragment")
	public class FocusClickListener implements OnClickListener{
		Activity activity;
		public FocusClickListener(Activity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			
			if(null != expertBaseInfo){
				if (!isFocused) {
					focusExpert();
				}else {
					cancelFocusExpert();
				}
			}
			
		}
	}
	/**
	 * The request is skipped while another focus request is pending. The class code sent is the
	 * fixed "001", not expertClassCode.
	 */
	final void focusExpert() {
		if (!isRequesting) {
			isRequesting=true;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("expertName", expertName);
			params.put("expertClassCode", "001");
			params.put("userName", loginUserName);
			serviceClient.requestData("zjtjIndexService,focusExpert", params,
					new com.pridavio.expert.recommend.app.activity.FocusSuccessCallback(this));
		}
	}
	@SuppressLint("ValidFragment")
	private class FocusSuccessCallback extends JsonHttpCallback<BaseNetworkData> {
		Activity activity;

		public FocusSuccessCallback(Activity activity) {
			super(BaseNetworkData.class);
			this.activity = activity;
		}

		@Override
		public void onFailure(Throwable error, String msg) {
			isRequesting = false;
			Toast.makeText(getApplicationContext(), "请求出错", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onRetry(int retryNo) {
			isRequesting = false;
			super.onRetry(retryNo);
		}

		@Override
		public void onSuccess(BaseNetworkData dataEntity) {
			isRequesting = false;
			switch (dataEntity.getResultCode()) {
			case 1:
				attentionText.setText(R.string.str_have_focus);
				attentionText.setTextColor(Color.RED);
				attentionIcon.setImageResource(R.drawable.icon_expert_attention);
				isFocused=true;
				Toast.makeText(getApplicationContext(), "关注成功", Toast.LENGTH_SHORT).show();
				break;
			case -1:
				Toast.makeText(getApplicationContext(), dataEntity.getResultDesc(), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	}
	/**
	 * Uses the same pending-request guard and fixed class code as focusExpert.
	 */
	final void cancelFocusExpert() {
		if (!isRequesting) {
			isRequesting=true;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("expertName", expertName);
			params.put("expertClassCode", "001");
			params.put("userName", loginUserName);
			serviceClient.requestData("zjtjIndexService,cancelFocusExpert", params,
					new com.pridavio.expert.recommend.app.activity.CancelFocusCallback(this));
		}
	}
	@SuppressLint("ValidFragment")
	private class CancelFocusCallback extends JsonHttpCallback<BaseNetworkData> {
		Activity activity;

		public CancelFocusCallback(Activity activity) {
			super(BaseNetworkData.class);
			this.activity = activity;
		}

		@Override
		public void onFailure(Throwable error, String msg) {
			isRequesting = false;
			Toast.makeText(getApplicationContext(), "请求出错", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onRetry(int retryNo) {
			isRequesting = false;
			super.onRetry(retryNo);
		}

		@Override
		public void onSuccess(BaseNetworkData dataEntity) {
			isRequesting = false;
			switch (dataEntity.getResultCode()) {
			case 0:
				attentionText.setText(R.string.str_focus);
				attentionText.setTextColor(Color.BLACK);
				attentionIcon.setImageResource(R.drawable.icon_expert_unattention);
				isFocused=false;
				Toast.makeText(getApplicationContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
				break;
			case -1:
				Toast.makeText(getApplicationContext(), dataEntity.getResultDesc(), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * The first checked radio, in the order double, big, 3D, paiLie3, decides the code. With none
	 * checked, the previous value is returned.
	 */
	private String getSelectedType(){
		if(doubleRadio.isChecked()){
			selectedType="001";
		}else if(bigRadio.isChecked()){
			selectedType="113";
		}else if(threeDRadio.isChecked()){
			selectedType="002";
		}else if(paiLie3Radio.isChecked()){
			selectedType="108";
		}
		return selectedType;
	}

	/**
	 * Attaches an adapter to newRecommendList based on the checked radio; if no radio is checked,
	 * nothing is attached.
	 */
	private void updateListAdapter() {
		if(doubleRadio.isChecked()){
			newRecommendList.setAdapter(doubleAdapter);
		}else if(bigRadio.isChecked()){
			newRecommendList.setAdapter(bigAdapter);
		}else if(threeDRadio.isChecked()){
			newRecommendList.setAdapter(doubleAdapter);
		}else if(paiLie3Radio.isChecked()){
			newRecommendList.setAdapter(doubleAdapter);
		}
	}
	/**
	 * With data loaded, it fills the share dialog with the nickname, the lottery code, the
	 * portrait and a link. For example, code "002" and nickname "A" give the share constant
	 * followed by "002&expertName=A&expertClassCode=001". Without data, it shows the network-error
	 * toast.
	 */
	class ConsultClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.title_share_iv) {
				if (detailForFigure!=null) {
					FigureDetailActivity.this.numberDetailView.setShareData(
							detailForFigure.getResult().getExpertBaseInfo().getExpertsNickName(),
							lotteryClassCode,
							detailForFigure.getResult().getExpertBaseInfo().getHeadPortrait(),
							Constants.INFO_SERVER_SHARE_FIGURE_DETAIL+lotteryClassCode+"&expertName="+detailForFigure.getResult().getExpertBaseInfo().getExpertsNickName()+"&expertClassCode="+"001");
					FigureDetailActivity.this.numberDetailView.show();
				}else {
					 Utils.makeText(FigureDetailActivity.this, Constants.STR_NETWORK_ERROR,Customtoast.COMMON_TOAST_LEVEL);
				}
			}
			
		}
		
	}
	class FinishClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.title_return_iv) {
				FigureDetailActivity.this.finish();
			}
			
		}
		
	}
	/**
	 * Each call inflates a new header with no parent and rebinds all eleven ball fields to it.
	 */
	private View inflateHeaderView() {
		View  headerView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_figure_detail, null);
		ballText0=(TextView) headerView.findViewById(R.id.text0);
		ballText1=(TextView) headerView.findViewById(R.id.text1);
		ballText2=(TextView) headerView.findViewById(R.id.text2);
		ballText3=(TextView) headerView.findViewById(R.id.text3);
		ballText4=(TextView) headerView.findViewById(R.id.text4);
		ballText5=(TextView) headerView.findViewById(R.id.text5);
		ballText6=(TextView) headerView.findViewById(R.id.text6);
		ballText7=(TextView) headerView.findViewById(R.id.tex7);
		ballText8=(TextView) headerView.findViewById(R.id.tex8);
		ballText9=(TextView) headerView.findViewById(R.id.tex9);
		ballText10=(TextView) headerView.findViewById(R.id.tex10);
		return headerView;
	}
	String tempText;
	
	
	
	
	
	String tempKey;
	/**
	 * Read from the "orderId" extra; sent as erAgintOrderId by both loadExpertInfo and buyPlan.
	 */
	private String orderId;
	
	ExpertBaseInfoEntity expertBaseInfo;
	
	/**
	 * The scheme id and lottery type are passed to SchemeDetailsActivity as Intent extras.
	 */
	final void openSchemeDetail(String matchNumbers,int conmmon){
		schemeIntent = new Intent(mContext,SchemeDetailsActivity.class);
		schemeIntent.putExtra("lottery_type",conmmon);
		schemeIntent.putExtra("scheme_id",matchNumbers);
		startActivity(schemeIntent);
	}
	
	@SuppressLint("ValidFragment")
	private class BuyCallback extends JsonHttpCallback<BaseNetworkData> {
		 String loginUserName;
		 String erAgintOrderId;
		 int conmmon;
		 String matchNumbers;

		BuyCallback(FigureDetailActivity context,String matchNumbers,String loginUserName,String erAgintOrderId,int conmmon) {
			super(BaseNetworkData.class);
			this.matchNumbers = matchNumbers;
			this.loginUserName = loginUserName;
			this.erAgintOrderId = erAgintOrderId;
			this.conmmon=conmmon;
		}

		@Override
		public void onRetry(int retryNo) {
		}

		@Override
		public void onFailure(Throwable error, String msg) {
			closeLogoWaitDialog();
			ToastUtils.show(mContext,Constants.STR_NETWORK_ERROR);
		}

		@Override
		public void onSuccess(BaseNetworkData entity) {
			waitDialog.dismiss();
			switch (entity.getResultCode()) {
			case 1:
				Constants.SEANSRETURN = true;
				popupHelper.setContent("操作成功"); popupHelper.show();
				popupHelper.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(android.content.DialogInterface dialog) {
						openSchemeDetail(matchNumbers,conmmon);
					}
				});
				break;
			case -1:
				Utils.makeText(mContext,entity.getResultDesc(),Customtoast.COMMON_TOAST_LEVEL);
				break;
			}
		}
	
	}
	/**
	 * Only the user name, order id and a fixed order source are sent; matchNumbers and conmmon
	 * stay in BuyCallback for the follow-up screen.
	 */
	void buyPlan(String loginUserName,String erAgintOrderId,int conmmon,String matchNumbers) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginUserName",loginUserName);
		params.put("erAgintOrderId",erAgintOrderId);
		params.put("orderSource", "10001000");
		serviceClient.requestData("commonExpertService,buyPlan", params,
				new com.pridavio.expert.recommend.app.activity.BuyCallback(this,matchNumbers,loginUserName,erAgintOrderId,conmmon));
	}
	
	/**
	 * Fetches the login user's info; MoneyCallback decides from the stored balance whether to
	 * start a purchase.
	 */
	final void loadLoginUserInfo(String loginUserName) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginUserName",loginUserName);
		serviceClient.requestData("expertService,getLoginUserInfo", params,
				new com.pridavio.expert.recommend.app.activity.MoneyCallback(this));
	}
	@SuppressLint("ValidFragment")
	private class MoneyCallback extends JsonHttpCallback<UserInfoResult> {


		public MoneyCallback(FigureDetailActivity infoDetailsActivity) {
			super(UserInfoResult.class);
		}

		@Override
		public void onRetry(int retryNo) {
		}
		@Override
		public void onFailure(Throwable error, String msg) {
			closeLogoWaitDialog();
			ToastUtils.show(mContext,Constants.STR_NETWORK_ERROR);
		}

		@Override
		public void onSuccess(UserInfoResult entity) {
			waitDialog.dismiss();
			switch (entity.getResultCode()) {
			case "0":
				UserBaseInfo.UserInfo resultUserInfo=entity.getUserInfo();	
				if (resultUserInfo!=null) {
					// The balance is read from the stored UserSession, not from the response; the
					// response's user info is only null-checked.
					Constants.ACCOUNT_REAL_PAY=UserSession.getUserInfo(mContext).getAccountRealPay();
					
					// A stored balance of at least 10 starts buyPlan with orderId, type 1 and
					// lotteryCode. For example, "12.5" buys and "9.99" does nothing; a null or
					// non-numeric balance makes parseFloat throw.
					if (Float.parseFloat(Constants.ACCOUNT_REAL_PAY)>=10f) {
						buyPlan(loginUserName, orderId,1,lotteryCode);
					}
				}
				
				break;
			case "-1":
				Utils.makeText(mContext,entity.getResultDesc(),Customtoast.COMMON_TOAST_LEVEL);
				break;
			}
		}

	}

}
