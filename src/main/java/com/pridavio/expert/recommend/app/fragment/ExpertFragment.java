/*
 * Builds an expert-recommendation screen around a pull-to-refresh ListView. The list has three
 * header views (a view from fragment_specialist_head_use, a banner and customized-expert header,
 * and a three-tab strip). Below them are rows from one of three paged lists fetched with
 * "zjtjIndexService,getExpertsPlanList". A second copy of the tab strip floats over the list once
 * the list has scrolled past position 2. initView1 builds views and adapters, setListener1 wires
 * clicks, scrolling and refresh, and initData1 starts the requests, so the latter two depend on
 * fields the first sets. The chosen tab lives in selectPositionMiddle or selectPositionFloat, and
 * onScroll hands it between them, setting the giver to -1.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.listener.UserInfoListener;
import com.pridavio.expert.recommend.app.adapter.SearchSchemeAdapter;
import com.pridavio.expert.recommend.app.adapter.SpecialistHeadAdapter;
import com.pridavio.expert.recommend.app.adapter.SpecialistNumbersAdapter;
import com.pridavio.expert.recommend.app.adapter.ViewPagerAdapter;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.activity.FigureDetailActivity;
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.activity.RollRecommendActivity;
import com.pridavio.expert.recommend.app.activity.SearchActivity;
import com.pridavio.expert.recommend.app.activity.SpecialistCustomizeActivity;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.FooterHolder;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.model.BannerBean;
import com.pridavio.expert.recommend.app.model.ResultState;
import com.pridavio.expert.recommend.app.model.RollState;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;
import com.pridavio.expert.recommend.app.model.SearchSpecialistSchemeOut;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFour;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFourBean;
import com.pridavio.expert.recommend.app.model.SpecialistNumbers;
import com.pridavio.expert.recommend.app.model.SpecialistNumbersOut;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.view.AutoScrollViewPager;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertFragment
  extends BaseFragment
  implements AbsListView.OnScrollListener, UserInfoListener
{
  SearchSchemeAdapter asiaAdapter;
  /**
   * Backs asiaAdapter; loadAsiaDatas clears it on page 1 and appends on later pages, and the row
   * click handler reads it at list position minus 3.
   */
  ArrayList<SearchSpecialistScheme> asiaDatas = new ArrayList();
  TextView asiaFloatTv;
  View asiaFloatView;
  SearchSchemeAdapter bettingAdapter;
  ArrayList<SearchSpecialistScheme> bettingDatas = new ArrayList();
  TextView bettingFloatTv;
  View bettingFloatView;
  /**
   * Created empty in initView1 before initHeadView, because ViewHolder hands it and mList to
   * ViewPagerAdapter at construction; getBanner passes it to refreshBanners.
   */
  ArrayList<String> bannerDatas;
  /**
   * Next page to request per tab, starting at 1. onScrollStateChanged raises it before a paging
   * load, a failed load above page 1 lowers it back, and pull-to-refresh resets it to 1, which
   * makes the next success replace the rows instead of appending.
   */
  int curPageBet = 1;
  int curPageAsia = 1;
  int curPageNum = 1;
  private int pageSize = 10;
  /**
   * Starts true and is set false by the first betting or asia result, success or failure;
   * loadBettingDatas opens the wait dialog only while it is true, so later loads run without it.
   */
  boolean isShowWaitDialog = true;
  /**
   * onScroll sets it true only while list position 0 is the first visible item; the
   * pull-to-refresh handler requires it, so a pull starts a refresh only from the top of the list.
   */
  boolean canDoRefresh = true;
  ImageView headMore;
  List<BannerBean.ResultEntity> mList;
  SpecialistHeadAdapter headGridViewAdapter;
  /**
   * Holds at most four entries, filled by loadCustomizeFourDatas and read by position in the
   * header grid click handler.
   */
  ArrayList<SpecialistCustomizeFour> headGridDatas = new ArrayList();
  RelativeLayout knowFansLayout;
  LinearLayout knowLayout;
  RelativeLayout knowRollLayout;
  private LinearLayout rbAsiaFloat;
  private LinearLayout rbBettingFloat;
  private LinearLayout rbNumberFloat;
  RelativeLayout rollLayout;
  TextView numberFloatTv;
  View numberFloatView;
  SpecialistNumbersAdapter numbersAdapter;
  ArrayList<SpecialistNumbers> numbersDatas = new ArrayList();
  LinearLayout nullLayout;
  /**
   * Tab index 0 betting, 1 asia, 2 numbers, or -1 once onScroll has handed the selection to the
   * other strip. Float is the strip in the fragment layout, shown while firstVisibleItem is at
   * least 2; Middle is the strip in the list's third header. Both start at 0, so before the first
   * onScroll both name betting.
   */
  int selectPositionFloat = 0;
  int selectPositionMiddle = 0;
  private LinearLayout floatLayout;
  ListView listView;
  GridView headGridView;
  FooterHolder vFooterHolder;
  /**
   * Page counts from the latest successful response of each tab; onScrollStateChanged loads a next
   * page only while the current page does not exceed them. Before any response they are 0, so a
   * paging attempt with curPage raised to 2 loads nothing.
   */
  int totalPageAsia;
  int totalPageBet;
  int totalPageNum;
  private LayoutInflater inflater;
  private TextView title;
  PtrFrameLayout mPtrFrameLayout;
  ViewHolder vholder;
  private ViewHolderUse holderUse;
  private MiddleViewHolder middleVholder;
  
  /**
   * Registers with EventBus for the fragment's whole life, from creation to destruction, not only
   * while its view is shown, so onEventMainThread receives string events in that span.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }
  
  /**
   * Unregisters in onDestroy to pair with onCreate, so the bus stops holding and calling this
   * fragment.
   */
  public void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * Shared by the header links and the three floating tab buttons, all wired in setListener1; the
   * middle strip's buttons reuse the same tab ids but get their own listeners in MiddleViewHolder.
   */
  private View.OnClickListener onClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      int viewId = v.getId();
      if (viewId == R.id.specialist_head_more_img)
      {
        // The login check reads the cached "user_info" object, not UserSession; a missing object
        // or an empty experts name sends the user to login instead of the customize screen.
        UserBaseInfo.UserInfo mUserInfo = (UserBaseInfo.UserInfo) mACache.getAsObject("user_info");
        if ((mUserInfo == null) || (TextUtils.isEmpty(mUserInfo.getExpertsname()))) {
          UserSession.navigateToLogin(getActivity());
        } else {
          Intent intent = new Intent(activity, SpecialistCustomizeActivity.class);
          startActivity(intent);
        }
      }
      else if (viewId == R.id.expert_head_roll_layout)
      {
        startActivity(new Intent(activity, RollRecommendActivity.class));
      }
      else if (viewId == R.id.expert_head_know_roll_layout)
      {
        startActivity(new Intent(activity, RollRecommendActivity.class));
      }
      else if (viewId == R.id.expert_head_know_fans_layout)
      {
        try
        {
          // The target activity is looked up by class name at run time; if that class is not in
          // the app, ClassNotFoundException is caught and printed and nothing opens.
          Intent intent = new Intent(getActivity(), Class.forName("com.sylevo.caibo.activity.KnowRollFansActivity"));
          startActivity(intent);
        }
        catch (ClassNotFoundException e)
        {
          e.printStackTrace();
        }
      }
      else if (viewId == R.id.three_expert_float_betting)
      {
        // Selecting a tab on the floating strip marks it, drops the footer and swaps the list
        // adapter; betting and numbers hide the empty view, while asia shows it when its adapter
        // is empty.
        nullLayout.setVisibility(View.GONE);
        selectPositionFloat = 0;
        setTableSelectUi(bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView, numberFloatTv, numberFloatView);
        removeFooter(listView, vFooterHolder);
        listView.setAdapter(bettingAdapter);
        bettingAdapter.notifyDataSetChanged();
        
        // Position 2 is the middle strip header, so scrolling it to the top makes onScroll see
        // firstVisibleItem 2 and keep the floating strip shown over the swapped rows.
        listView.setSelection(2);
      }
      else if (viewId == R.id.three_expert_float_asia)
      {
        selectPositionFloat = 1;
        setTableSelectUi(asiaFloatTv, asiaFloatView, bettingFloatTv, bettingFloatView, numberFloatTv, numberFloatView);
        removeFooter(listView, vFooterHolder);
        listView.setAdapter(asiaAdapter);
        asiaAdapter.notifyDataSetChanged();
        
        listView.setSelection(2);
        
        if (asiaAdapter.getCount() == 0) {
          nullLayout.setVisibility(View.VISIBLE);
        } else {
          nullLayout.setVisibility(View.GONE);
        }
      }
      else if (viewId == R.id.three_expert_float_numbers)
      {
        nullLayout.setVisibility(View.GONE);
        selectPositionFloat = 2;
        setTableSelectUi(numberFloatTv, numberFloatView, bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView);
        removeFooter(listView, vFooterHolder);
        listView.setAdapter(numbersAdapter);
        numbersAdapter.notifyDataSetChanged();
        
        listView.setSelection(2);
      }
    }
  };
  
  /**
   * Only inflates the layout and keeps the inflater; initView later hands it to initView1 to
   * inflate the three list headers and the footer.
   */
  @Override
  protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_specialist_lottery, container, false);
    
    this.inflater = inflater;
    
    return view;
  }
  
  /**
   * Inflated without a parent so it can be added as a ListView header; the ViewHolder constructor
   * fills fragment fields (rollLayout, knowLayout, headGridView, headMore, knowRollLayout,
   * knowFansLayout) that initData1 and setListener1 use.
   */
  private void initHeadView(LayoutInflater inflater)
  {
    View headView = inflater.inflate(R.layout.fragment_specialist_head, null);
    vholder = new ViewHolder(headView);
  }
  
  class ViewHolder
  {
    View headView;
    AutoScrollViewPager autoScrollViewPager;
    private LinearLayout dotLayout;
    private RelativeLayout rl_vp_container;
    ViewPagerAdapter autoImagePageAdapter;
    
    public ViewHolder(View view)
    {
      headView = view;
      

      autoScrollViewPager = ((AutoScrollViewPager)view.findViewById(R.id.fragment_specialist_head_viewPager));
      dotLayout = ((LinearLayout)view.findViewById(R.id.fragment_specialist_head_dot_layout));
      rl_vp_container = ((RelativeLayout)view.findViewById(R.id.rl_vp_container));
      rollLayout = ((RelativeLayout)view.findViewById(R.id.expert_head_roll_layout));
      knowLayout = ((LinearLayout)view.findViewById(R.id.expert_head_know_layout));
      
      // The banner container takes the full screen width and a height of two ninths of it, using
      // integer division; a 1080 px wide screen gives 2160 / 9 = 240 px.
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      int width = dm.widthPixels;
      
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rl_vp_container.getLayoutParams();
      

      layoutParams.width = width;
      layoutParams.height = (width * 2 / 9);
      rl_vp_container.setLayoutParams(layoutParams);
      
      // bannerDatas and mList must already exist here, which is why initView1 creates them before
      // calling initHeadView.
      autoImagePageAdapter = new ViewPagerAdapter(bannerDatas, getActivity(), dotLayout, mList);
      autoScrollViewPager.setOnPageChangeListener(autoImagePageAdapter);
      autoScrollViewPager.setAdapter(autoImagePageAdapter);
      
      headGridView = ((GridView)view.findViewById(R.id.specialist_head_gridView));
      headGridViewAdapter = new SpecialistHeadAdapter(getActivity(), headGridDatas);
      headGridView.setAdapter(headGridViewAdapter);
      
      headMore = ((ImageView)headView.findViewById(R.id.specialist_head_more_img));
      knowRollLayout = ((RelativeLayout)headView.findViewById(R.id.expert_head_know_roll_layout));
      knowFansLayout = ((RelativeLayout)headView.findViewById(R.id.expert_head_know_fans_layout));
    }
  }
  
  /**
   * Builds the headers that go at list positions 2 (the middle tab strip) and 0 (the
   * fragment_specialist_head_use view); initView1 adds them with the banner header between them.
   */
  private void initMiddleView(LayoutInflater inflater)
  {
    View view = inflater.inflate(R.layout.expert_middle_head_layout, null);
    middleVholder = new MiddleViewHolder(view);
    

    View useView = inflater.inflate(R.layout.fragment_specialist_head_use, null);
    
    holderUse = new ViewHolderUse(useView);
  }
  
  /**
   * Holds the tab strip that scrolls with the list at position 2. Its buttons set
   * selectPositionMiddle and swap the adapter like the floating buttons, but do not call
   * setSelection, so the list stays where it is.
   */
  class MiddleViewHolder
  {
    View middleView;
    TextView bettingMiddleTv;
    View bettingMiddleView;
    TextView asiaMiddleTv;
    View asiaMiddleView;
    TextView numberMiddleTv;
    View numberMiddleView;
    
    public MiddleViewHolder(View view)
    {
      middleView = view;
      
      bettingMiddleTv = ((TextView)view.findViewById(R.id.three_expert_float_betting_tv));
      bettingMiddleView = view.findViewById(R.id.three_expert_float_betting_view);
      asiaMiddleTv = ((TextView)view.findViewById(R.id.three_expert_float_asia_tv));
      asiaMiddleView = view.findViewById(R.id.three_expert_float_asia_view);
      numberMiddleTv = ((TextView)view.findViewById(R.id.three_expert_float_numbers_tv));
      numberMiddleView = view.findViewById(R.id.three_expert_float_numbers_view);
      
      LinearLayout middleRbBetting = (LinearLayout)view.findViewById(R.id.three_expert_float_betting);
      LinearLayout middleRbAsia = (LinearLayout)view.findViewById(R.id.three_expert_float_asia);
      LinearLayout middleRbNumber = (LinearLayout)view.findViewById(R.id.three_expert_float_numbers);
      
      middleRbBetting.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          nullLayout.setVisibility(View.GONE);
          selectPositionMiddle = 0;
          setTableSelectUi(bettingMiddleTv, bettingMiddleView, asiaMiddleTv, asiaMiddleView, numberMiddleTv, numberMiddleView);
          removeFooter(listView, vFooterHolder);
          listView.setAdapter(bettingAdapter);
          bettingAdapter.notifyDataSetChanged();
        }
      });
      middleRbAsia.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          selectPositionMiddle = 1;
          setTableSelectUi(asiaMiddleTv, asiaMiddleView, bettingMiddleTv, bettingMiddleView, numberMiddleTv, numberMiddleView);
          removeFooter(listView, vFooterHolder);
          listView.setAdapter(asiaAdapter);
          asiaAdapter.notifyDataSetChanged();
          if (asiaAdapter.getCount() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
          } else {
            nullLayout.setVisibility(View.GONE);
          }
        }
      });
      middleRbNumber.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          nullLayout.setVisibility(View.GONE);
          selectPositionMiddle = 2;
          setTableSelectUi(numberMiddleTv, numberMiddleView, bettingMiddleTv, bettingMiddleView, asiaMiddleTv, asiaMiddleView);
          removeFooter(listView, vFooterHolder);
          listView.setAdapter(numbersAdapter);
          numbersAdapter.notifyDataSetChanged();
        }
      });
    }
  }
  


  /**
   * Wraps the first list header; only its root view is used, as that header.
   */
  class ViewHolderUse
  {
    View headView;
    
    public ViewHolderUse(View view)
    {
      headView = view;
    }
  }
  
  /**
   * Relies on setContentView having stored the inflater first.
   */
  @Override
  protected void initView(View view) {
    initView1(view, inflater);
  }
  
  /**
   * The search icon is made visible here and opens SearchActivity. The back icon finishes the host
   * activity, but is hidden when the app's package name equals any of three names from string
   * resources.
   */
  private void addTitleButton(View v)
  {
    ImageView title_le_iv = (ImageView)v.findViewById(R.id.title_return_iv);
    ImageView title_ri_iv = (ImageView)v.findViewById(R.id.title_search_iv);
    
    title_ri_iv.setVisibility(View.VISIBLE);
    
    if ((getString(R.string.str_packageName_win).equals(activity.getPackageName())) || 
      (getString(R.string.str_packageName_forecast).equals(activity.getPackageName())) || 
      (getString(R.string.str_packageName_know).equals(activity.getPackageName()))) {
      title_le_iv.setVisibility(View.GONE);
    }
    title_le_iv.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        activity.finish();
      }
    });
    title_ri_iv.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent(activity, SearchActivity.class);
        startActivity(intent);
      }
    });
  }
  
  /**
   * In the app whose package equals str_packageName_know, the know layout replaces the roll layout
   * and getRollState is skipped; otherwise getRollState decides whether rollLayout shows. Then the
   * three tab loads, the banner, header grid and gateway URL requests all start.
   */
  private void initData1()
  {
    if (getString(R.string.str_packageName_know).equals(activity.getPackageName()))
    {
      knowLayout.setVisibility(View.VISIBLE);
      rollLayout.setVisibility(View.GONE);
    }
    else
    {
      knowLayout.setVisibility(View.GONE);
      getRollState();
    }
    loadBettingDatas();
    loadNumbersDatas();
    loadAsiaDatas(false);
    getBanner();
    loadCustomizeFourDatas();
    getGatewayUrl();
  }
  

  /**
   * Stores the result in mACache under "gateway_url" only when the result code is "0000"; other
   * codes and failures leave any earlier cached value.
   */
  private void getGatewayUrl()
  {
    Map<String, Object> map = new HashMap();
    new ApiClient(activity).requestData("zjtjIndexService,getGatewayUrl", map, new DataCallback<ResultState>()
    {
      public void onSuccess(ResultState model)
      {
        if ("0000".equals(model.getResultCode())) {
          mACache.put("gateway_url", model.getResult());
        }
      }
      
      public void onFailed() {}
    });
  }
  
  /**
   * Appends the entries whose type is "0" to mList, the list handed to ViewPagerAdapter in
   * ViewHolder, then asks that adapter to refresh; a failure changes nothing.
   */
  private void getBanner()
  {
    Map<String, Object> map = new HashMap();
    new ApiClient(activity).requestData("zjtjIndexService,getAllCarouseImage", map, new DataCallback<BannerBean>()
    {
      public void onSuccess(BannerBean model)
      {
        for (int i = 0; i < model.getResult().size(); i++) {
          if (((BannerBean.ResultEntity)model.getResult().get(i)).getType().equals("0")) {
            mList.add(model.getResult().get(i));
          }
        }
        vholder.autoImagePageAdapter.refreshBanners(bannerDatas);
      }
      
      public void onFailed() {}
    });
  }
  
  /**
   * Only entries of type "0" matter: whetherShow "1" makes rollLayout visible and any other value
   * hides it, so with several such entries the last one decides. An empty result or a failed
   * request leaves the layout's initial visibility.
   */
  private void getRollState()
  {
    Map<String, Object> map = new HashMap();
    new ApiClient(activity).requestData("zjtjIndexService,getBowlsPicture", map, new DataCallback<RollState>()
    {
      public void onSuccess(RollState model)
      {
        if (model.getResult().size() > 0) {
          for (int i = 0; i < model.getResult().size(); i++)
          {
            if ("0".equals(((RollState.ResultEntity)model.getResult().get(i)).getType())) {
              if ("1".equals(((RollState.ResultEntity)model.getResult().get(i)).getWhetherShow())) {
                rollLayout.setVisibility(View.VISIBLE);
              } else {
                rollLayout.setVisibility(View.GONE);
              }
            }
          }
        }
      }
      
      public void onFailed() {}
    });
  }
  
  /**
   * Requests one page of betting plans (expertClassCode "001", lotteryClassCode "-201") at
   * curPageBet with pageSize 10. Page 1 replaces bettingDatas and later pages append. On failure
   * curPageBet drops by one if above 1, so the next paging attempt asks for the same page: page 3
   * fails, curPageBet goes back to 2, and the next scroll raises it to 3 again.
   */
  final void loadBettingDatas()
  {
    if (isShowWaitDialog) {
      startLogoWaitDialog();
    }
    ApiClient apiClient = new ApiClient(activity);
    Map<String, Object> map = new HashMap();
    map.put("expertClassCode", "001");
    map.put("curPage", Integer.valueOf(curPageBet));
    map.put("pageSize", Integer.valueOf(pageSize));
    map.put("lotteryClassCode", "-201");
    map.put("levelType", "1");
    apiClient.requestData("zjtjIndexService,getExpertsPlanList", map, new DataCallback<SearchSpecialistSchemeOut>()
    {
      public void onSuccess(SearchSpecialistSchemeOut model)
      {
        if ((curPageBet == 1) && (!bettingDatas.isEmpty())) {
          bettingDatas.clear();
        }
        bettingDatas.addAll(model.getResult().getData());
        bettingAdapter.notifyDataSetChanged();
        
        totalPageBet = model.getResult().getPageInfo().getTotalPage();
        closeLogoWaitDialog();
        isShowWaitDialog = false;
        mPtrFrameLayout.refreshComplete();
      }
      
      public void onFailed()
      {
        closeLogoWaitDialog();
        isShowWaitDialog = false;
        mPtrFrameLayout.refreshComplete();
        if (curPageBet > 1) {
          curPageBet--;
        }
      }
    });
  }
  
  /**
   * Works like loadBettingDatas for lotteryClassCode "202" with curPageAsia, but it never opens
   * the wait dialog, only closes it. showEmptyState is false for the first load from initData1 and
   * true for paging and pull refresh, so the empty view is toggled only on those later loads.
   */
  final void loadAsiaDatas(final boolean showEmptyState)
  {
    ApiClient apiClient = new ApiClient(activity);
    Map<String, Object> map = new HashMap();
    map.put("expertClassCode", "001");
    map.put("curPage", Integer.valueOf(curPageAsia));
    map.put("pageSize", Integer.valueOf(pageSize));
    map.put("lotteryClassCode", "202");
    map.put("levelType", "1");
    apiClient.requestData("zjtjIndexService,getExpertsPlanList", map, new DataCallback<SearchSpecialistSchemeOut>()
    {
      public void onSuccess(SearchSpecialistSchemeOut model)
      {
        if ((curPageAsia == 1) && (!asiaDatas.isEmpty())) {
          asiaDatas.clear();
        }
        asiaDatas.addAll(model.getResult().getData());
        asiaAdapter.notifyDataSetChanged();
        
        totalPageAsia = model.getResult().getPageInfo().getTotalPage();
        if (showEmptyState) {
          if (asiaAdapter.getCount() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
          } else {
            nullLayout.setVisibility(View.GONE);
          }
        }
        closeLogoWaitDialog();
        isShowWaitDialog = false;
        mPtrFrameLayout.refreshComplete();
      }
      
      public void onFailed()
      {
        closeLogoWaitDialog();
        isShowWaitDialog = false;
        mPtrFrameLayout.refreshComplete();
        if (curPageAsia > 1) {
          curPageAsia--;
        }
      }
    });
  }
  
  /**
   * Same page handling for numbers plans (expertClassCode "002", empty lotteryClassCode) with
   * curPageNum; it neither opens nor closes the wait dialog and leaves isShowWaitDialog as it is.
   */
  final void loadNumbersDatas()
  {
    ApiClient apiClient = new ApiClient(activity);
    Map<String, Object> map = new HashMap();
    map.put("expertClassCode", "002");
    map.put("curPage", Integer.valueOf(curPageNum));
    map.put("pageSize", Integer.valueOf(pageSize));
    map.put("lotteryClassCode", "");
    map.put("levelType", "1");
    apiClient.requestData("zjtjIndexService,getExpertsPlanList", map, new DataCallback<SpecialistNumbersOut>()
    {
      public void onSuccess(SpecialistNumbersOut model)
      {
        if ((curPageNum == 1) && (!numbersDatas.isEmpty())) {
          numbersDatas.clear();
        }
        numbersDatas.addAll(model.getResult().getData());
        numbersAdapter.notifyDataSetChanged();
        
        totalPageNum = model.getResult().getPageInfo().getTotalPage();
        mPtrFrameLayout.refreshComplete();
      }
      
      public void onFailed()
      {
        mPtrFrameLayout.refreshComplete();
        if (curPageNum > 1) {
          curPageNum--;
        }
      }
    });
  }
  

  /**
   * Asks for the user's own experts, sending the session user's experts name, or an empty string
   * when there is no user or no name. The grid list is cleared and refilled with at most the first
   * four results: six results fill four cells and two fill two. A failed request leaves the grid
   * as it was.
   */
  private void loadCustomizeFourDatas()
  {
    ApiClient apiClient = new ApiClient(activity);
    Map<String, Object> map = new HashMap();
    map.put("userName", (UserSession.getUserInfo(activity) != null) && (!TextUtils.isEmpty(UserSession.getUserInfo(activity).getExpertsname())) ? UserSession.getUserInfo(activity).getExpertsname() : "");
    map.put("type", "1");
    apiClient.requestData("zjtjIndexService,getMyExperts", map, new DataCallback<SpecialistCustomizeFourBean>()
    {
      public void onSuccess(SpecialistCustomizeFourBean model)
      {
        headGridDatas.clear();
        for (int i = 0; (i < model.getResult().size()) && (i < 4); i++)
        {
          SpecialistCustomizeFour four = (SpecialistCustomizeFour)model.getResult().get(i);
          headGridDatas.add(four);
        }
        headGridViewAdapter.notifyDataSetChanged();
      }
      
      public void onFailed() {}
    });
  }
  

  /**
   * Greenrobot EventBus delivers posted String events to this method on the main thread.
   * "focusExpertBet" and "focusExpertNum" reload the header grid. The select events update
   * whichever strip is in use: the middle strip when floatLayout is GONE (value 8), otherwise the
   * floating strip, followed by setSelection(2) to keep it shown.
   */
  public void onEventMainThread(String str)
  {
    if (("focusExpertBet".equals(str)) || ("focusExpertNum".equals(str))) {
      loadCustomizeFourDatas();
    }
    if (8 == floatLayout.getVisibility()) {
      if ("selectBetting".equals(str))
      {
        selectPositionMiddle = 0;
        setTableSelectUi(middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
        removeFooter(listView, vFooterHolder);
        listView.setAdapter(bettingAdapter);
        bettingAdapter.notifyDataSetChanged();
      }
      else if ("selectAsia".equals(str))
      {
        selectPositionMiddle = 1;
        setTableSelectUi(middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
        removeFooter(listView, vFooterHolder);
        listView.setAdapter(asiaAdapter);
        asiaAdapter.notifyDataSetChanged();
      }
      else if ("selectNumber".equals(str))
      {
        selectPositionMiddle = 2;
        setTableSelectUi(middleVholder.numberMiddleTv, middleVholder.numberMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView);
        removeFooter(listView, vFooterHolder);
        listView.setAdapter(numbersAdapter);
        numbersAdapter.notifyDataSetChanged();
      }
    } else if ("selectBetting".equals(str))
    {
      selectPositionFloat = 0;
      setTableSelectUi(bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView, numberFloatTv, numberFloatView);
      removeFooter(listView, vFooterHolder);
      listView.setAdapter(bettingAdapter);
      bettingAdapter.notifyDataSetChanged();
      
      listView.setSelection(2);
    }
    else if ("selectAsia".equals(str))
    {
      selectPositionFloat = 1;
      setTableSelectUi(asiaFloatTv, asiaFloatView, bettingFloatTv, bettingFloatView, numberFloatTv, numberFloatView);
      removeFooter(listView, vFooterHolder);
      listView.setAdapter(asiaAdapter);
      asiaAdapter.notifyDataSetChanged();
      
      listView.setSelection(2);
    }
    else if ("selectNumber".equals(str))
    {
      selectPositionFloat = 2;
      setTableSelectUi(numberFloatTv, numberFloatView, bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView);
      removeFooter(listView, vFooterHolder);
      listView.setAdapter(numbersAdapter);
      numbersAdapter.notifyDataSetChanged();
      
      listView.setSelection(2);
    }
  }
  

  /**
   * Argument order picks the selected tab: the first text turns blue and its indicator shows. The
   * other two get the black text color and INVISIBLE indicators, which keep their layout space so
   * the strip does not shift.
   */
  final void setTableSelectUi(TextView selectTextView, View selectView, TextView unSelectTextView1, View unSelectView1, TextView unSelectTextView2, View unSelectView2)
  {
    selectTextView.setTextColor(getResources().getColor(R.color.color_text_blue));
    unSelectTextView1.setTextColor(getResources().getColor(R.color.color_tv_black_87));
    unSelectTextView2.setTextColor(getResources().getColor(R.color.color_tv_black_87));
    selectView.setVisibility(View.VISIBLE);
    unSelectView1.setVisibility(View.INVISIBLE);
    unSelectView2.setVisibility(View.INVISIBLE);
  }
  
  /**
   * Set by onScroll when the last or second-to-last position is on screen; onScrollStateChanged
   * reads it when scrolling stops to decide whether to load a next page.
   */
  private boolean mLastItemVisible;
  
  /**
   * With totalItemCount 14, firstVisibleItem 6 and visibleItemCount 7, 6 + 7 = 13 >= 14 - 1, so
   * the list counts as at its end. Zero items never count.
   */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    mLastItemVisible = ((totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1));
    if (firstVisibleItem == 0) {
      canDoRefresh = true;
    } else {
      canDoRefresh = false;
    }
    // Once position 2 or later is first visible, the floating strip shows and takes the middle
    // selection once, setting middle to -1 so later scroll events skip this branch. Below 2 it
    // hides and hands the selection back the same way. For example, middle 1 and first reaching 2
    // gives float 1 with asia highlighted and middle -1.
    if (firstVisibleItem >= 2) {
      floatLayout.setVisibility(View.VISIBLE);
      if (selectPositionMiddle == 0)
      {
        selectPositionFloat = 0;
        setTableSelectUi(bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView, numberFloatTv, numberFloatView);
        
        selectPositionMiddle = -1;
      }
      else if (1 == selectPositionMiddle)
      {
        selectPositionFloat = 1;
        setTableSelectUi(asiaFloatTv, asiaFloatView, bettingFloatTv, bettingFloatView, numberFloatTv, numberFloatView);
        selectPositionMiddle = -1;
      }
      else if (2 == selectPositionMiddle)
      {
        selectPositionFloat = 2;
        setTableSelectUi(numberFloatTv, numberFloatView, bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView);
        selectPositionMiddle = -1;
      }
    }
    else
    {
      floatLayout.setVisibility(View.GONE);
      if (selectPositionFloat == 0)
      {
        selectPositionMiddle = 0;
        setTableSelectUi(middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
        
        selectPositionFloat = -1;
      }
      else if (1 == selectPositionFloat)
      {
        selectPositionMiddle = 1;
        setTableSelectUi(middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
        selectPositionFloat = -1;
      }
      else if (2 == selectPositionFloat)
      {
        selectPositionMiddle = 2;
        setTableSelectUi(middleVholder.numberMiddleTv, middleVholder.numberMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView);
        selectPositionFloat = -1;
      }
    }
  }
  
  /**
   * When scrolling stops with the end in view, the tab held in selectPositionFloat gets its page
   * raised and, if still within its total, a progress footer and a load. Past the last page only
   * setFootProgressVisible(false) runs: with totalPageBet 3, curPageBet going to 4 sends no
   * request.
   */
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    if ((scrollState == SCROLL_STATE_IDLE) && (mLastItemVisible)) {
      removeFooter(listView, vFooterHolder);
      if (selectPositionFloat == 0)
      {
        curPageBet += 1;
        if (curPageBet <= totalPageBet)
        {
          setFootProgressVisible(true, listView, vFooterHolder);
          loadBettingDatas();
        }
        else
        {
          setFootProgressVisible(false, listView, vFooterHolder);
        }
      }
      else if (1 == selectPositionFloat)
      {
        curPageAsia += 1;
        if (curPageAsia <= totalPageAsia)
        {
          setFootProgressVisible(true, listView, vFooterHolder);
          loadAsiaDatas(true);
        }
        else
        {
          setFootProgressVisible(false, listView, vFooterHolder);
        }
      }
      else if (2 == selectPositionFloat)
      {
        curPageNum += 1;
        if (curPageNum <= totalPageNum)
        {
          setFootProgressVisible(true, listView, vFooterHolder);
          loadNumbersDatas();
        }
        else
        {
          setFootProgressVisible(false, listView, vFooterHolder);
        }
      }
    }
  }
  
  /**
   * Delegates to initData1, which needs knowLayout, rollLayout, vholder and the adapters that
   * initView1 sets.
   */
  @Override
  protected void initData() {
    initData1();
  }
  
  /**
   * Wires the header grid, header links, floating tab buttons, list rows, scrolling and
   * pull-to-refresh; every field touched here is set in initView1 or by the holders it builds.
   */
  protected void setListener1() {
    headGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long id)
      {
        // A cell whose EXPERTS_CODE_ARRAY is "001" opens ProfessorDetailActivity with the betting
        // codes; any other value, null included, opens FigureDetailActivity with class "002". Both
        // send an empty order id and type "1", and the cell is marked read after the activity
        // starts.
        String go2info = ((SpecialistCustomizeFour)headGridDatas.get(i)).getEXPERTS_CODE_ARRAY();
        String activeUserName = (UserSession.getUserInfo(getActivity()) != null) && (!TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) ? UserSession.getUserInfo(getActivity()).getExpertsname() : "";
        Intent intent;
        if ("001".equals(go2info))
        {
          intent = new Intent(activity, ProfessorDetailActivity.class);
          intent.putExtra("expertsName", ((SpecialistCustomizeFour)headGridDatas.get(i)).getEXPERTS_NAME());
          intent.putExtra("expertsClassCode", "001");
          intent.putExtra("loginUserName", activeUserName);
          intent.putExtra("orderId", "");
          intent.putExtra("type", "1");
          intent.putExtra("lotteryClassCode", "-201");
        }
        else
        {
          intent = new Intent(activity, FigureDetailActivity.class);
          intent.putExtra("expertsName", ((SpecialistCustomizeFour)headGridDatas.get(i)).getEXPERTS_NAME());
          intent.putExtra("expertsClassCode", "002");
          intent.putExtra("loginUserName", activeUserName);
          intent.putExtra("orderId", "");
          intent.putExtra("type", "1");
          intent.putExtra("lotteryClassCode", "");
        }
        startActivity(intent);
        
        headGridViewAdapter.markRead(i);
      }
    });
    knowRollLayout.setOnClickListener(onClickListener);
    knowFansLayout.setOnClickListener(onClickListener);
    rollLayout.setOnClickListener(onClickListener);
    headMore.setOnClickListener(onClickListener);
    
    rbBettingFloat.setOnClickListener(onClickListener);
    rbAsiaFloat.setOnClickListener(onClickListener);
    rbNumberFloat.setOnClickListener(onClickListener);
    

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {

      public void onItemClick(AdapterView<?> adapterView, View view, int i, long id)
      {
        // Whichever of selectPositionFloat and selectPositionMiddle holds a tab picks the data
        // list, since onScroll sets the other to -1; both are 0 at start. If neither holds 0 to 2,
        // intent stays null and nothing opens.
        Intent intent = null;
        String activeUserName = (UserSession.getUserInfo(getActivity()) != null) && (!TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) ? UserSession.getUserInfo(getActivity()).getExpertsname() : "";
        
        // list items follow the three header views
        if ((selectPositionFloat == 0) || (selectPositionMiddle == 0))
        {
          // Positions 0 to 2 are the three header views (2 is the middle tab strip) and open
          // nothing. Data rows start at 3, so row i maps to index i - 3 (position 3 is item 0).
          if (i < 3) {
            return;
          }
          intent = new Intent(activity, ProfessorDetailActivity.class);
          intent.putExtra("expertsClassCode", "001");
          intent.putExtra("loginUserName", activeUserName);
          intent.putExtra("expertsName", ((SearchSpecialistScheme)bettingDatas.get(i - 3)).getEXPERTS_NAME());
          intent.putExtra("orderId", ((SearchSpecialistScheme)bettingDatas.get(i - 3)).getER_AGINT_ORDER_ID());
          intent.putExtra("lotteryClassCode", "-201");
        }
        else if ((1 == selectPositionFloat) || (1 == selectPositionMiddle))
        {
          if (i < 3) {
            return;
          }
          intent = new Intent(activity, ProfessorDetailActivity.class);
          intent.putExtra("expertsClassCode", "001");
          intent.putExtra("loginUserName", activeUserName);
          intent.putExtra("expertsName", ((SearchSpecialistScheme)asiaDatas.get(i - 3)).getEXPERTS_NAME());
          intent.putExtra("orderId", ((SearchSpecialistScheme)asiaDatas.get(i - 3)).getER_AGINT_ORDER_ID());
          intent.putExtra("lotteryClassCode", "202");
        }
        else if ((2 == selectPositionFloat) || (2 == selectPositionMiddle))
        {
          if (i < 3) {
            return;
          }
          // Numbers rows pass the row's own lottery class code, while betting and asia rows pass
          // fixed codes.
          intent = new Intent(activity, FigureDetailActivity.class);
          intent.putExtra("expertsName", ((SpecialistNumbers)numbersDatas.get(i - 3)).getEXPERTS_NAME());
          intent.putExtra("expertsClassCode", "002");
          intent.putExtra("loginUserName", activeUserName);
          intent.putExtra("orderId", ((SpecialistNumbers)numbersDatas.get(i - 3)).getER_AGINT_ORDER_ID());
          intent.putExtra("lotteryClassCode", ((SpecialistNumbers)numbersDatas.get(i - 3)).getLOTTEY_CLASS_CODE());
        }
        if (intent != null) {
          startActivity(intent);
        }
      }
    });
    listView.setOnScrollListener(this);
    
    // A pull starts only when canDoRefresh (list at its top) and the default handler agree. It
    // reloads page 1 of the tab in selectPositionMiddle, which holds the selection at the top
    // because onScroll hands it back from the floating strip there.
    mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler()
    {
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
      {
        return (canDoRefresh) && (super.checkCanDoRefresh(frame, content, header));
      }
      
      public void onRefreshBegin(PtrFrameLayout frame)
      {
        removeFooter(listView, vFooterHolder);
        if (selectPositionMiddle == 0)
        {
          curPageBet = 1;
          loadBettingDatas();
        }
        else if (1 == selectPositionMiddle)
        {
          curPageAsia = 1;
          loadAsiaDatas(true);
        }
        else if (2 == selectPositionMiddle)
        {
          curPageNum = 1;
          loadNumbersDatas();
        }
      }
    });
  }
  
  /**
   * Closes any wait dialog a pending betting load opened, so it does not stay open while the
   * fragment is stopped.
   */
  public void onStop()
  {
    super.onStop();
    closeLogoWaitDialog();
  }
  

  /**
   * Banner auto-scroll runs only between onResume and onPause; both use vholder, so initHeadView
   * must have run before.
   */
  public void onResume()
  {
    super.onResume();
    

    vholder.autoScrollViewPager.startAutoScroll();
  }
  
  public void onPause()
  {
    super.onPause();
    

    vholder.autoScrollViewPager.stopAutoScroll();
  }
  
  /**
   * Banner lists come before initHeadView. The headers are added as 0 the
   * fragment_specialist_head_use view, 1 the banner header, 2 the middle strip. That order fixes
   * the offset 3 in the row click handler and the position 2 used by setSelection and onScroll.
   */
  private void initView1(View view, LayoutInflater inflater)
  {
    mPtrFrameLayout = ((PtrFrameLayout)view.findViewById(R.id.fragment_specialist_ptrFrameLayout));
    

    setPtrFrame(mPtrFrameLayout);
    

    mPtrFrameLayout.disableWhenHorizontalMove(true);
    title = ((TextView)view.findViewById(R.id.title_name_tv));
    title.setText(R.string.str_specialist);
    addTitleButton(view);
    
    bannerDatas = new ArrayList();
    mList = new ArrayList();
    
    listView = ((ListView)view.findViewById(R.id.fragment_specialist_lottery_lv));
    initHeadView(inflater);
    initMiddleView(inflater);
    
    vFooterHolder = new FooterHolder(inflater);
    bettingAdapter = new SearchSchemeAdapter(activity, bettingDatas);
    asiaAdapter = new SearchSchemeAdapter(activity, asiaDatas);
    numbersAdapter = new SpecialistNumbersAdapter(activity, numbersDatas);
    

    // Adding headers before setAdapter matters, since older Android versions reject addHeaderView
    // after an adapter is set; reordering or adding headers shifts positions 2 and 3 used
    // elsewhere.
    listView.addHeaderView(holderUse.headView);
    listView.addHeaderView(vholder.headView);
    listView.addHeaderView(middleVholder.middleView);
    setFootVisible(listView, vFooterHolder, false);
    listView.setAdapter(bettingAdapter);
    
    floatLayout = ((LinearLayout)view.findViewById(R.id.float_head_layout));
    

    this.rbBettingFloat = ((LinearLayout)view.findViewById(R.id.three_expert_float_betting));
    this.rbAsiaFloat = ((LinearLayout)view.findViewById(R.id.three_expert_float_asia));
    this.rbNumberFloat = ((LinearLayout)view.findViewById(R.id.three_expert_float_numbers));
    

    bettingFloatTv = ((TextView)view.findViewById(R.id.three_expert_float_betting_tv));
    bettingFloatView = view.findViewById(R.id.three_expert_float_betting_view);
    asiaFloatTv = ((TextView)view.findViewById(R.id.three_expert_float_asia_tv));
    asiaFloatView = view.findViewById(R.id.three_expert_float_asia_view);
    numberFloatTv = ((TextView)view.findViewById(R.id.three_expert_float_numbers_tv));
    numberFloatView = view.findViewById(R.id.three_expert_float_numbers_view);
    

    // Empty-state view, shown only for the asia tab when its adapter has no rows.
    nullLayout = ((LinearLayout)view.findViewById(R.id.expert_empty_layout));
  }
  

  /**
   * UserInfoListener callback: the grid request sends the session user's name, so a user change
   * reloads the grid.
   */
  public void onUserInfochanged()
  {
    loadCustomizeFourDatas();
  }
  
  @Override
  protected void setListener() {
    setListener1();
  }
}
