/*
 * Shows the details of one order in a pager: a BetRecordInfoFragment detail page, plus an
 * OrderStatusFragment status page unless the isSaved extra is true. Around the pager sit a bottom
 * action bar and a slide-up share panel. onCreate reads the order identifiers from the extras
 * written by newIntent and builds both fragments. Through the ShareCallback overrides the activity
 * receives contact, rating and state values. setMerchantNo stores the state in currentState and
 * calls initComponent, which turns it into a setCount layout code; setCount always ends in
 * updateBottomButtons. Bar clicks and menu items mostly forward to betRecordInfoFragment, and
 * EventBus events refresh the bar, switch pages or open the share panel.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.model.FlagHolder;
import com.sylevo.cp365.model.OrderRefreshEvent;
import com.sylevo.cp365.model.ShareEvent;
import com.sylevo.cp365.ui.fragment.BetRecordInfoFragment;
import com.sylevo.cp365.ui.fragment.OrderStatusFragment;
import com.sylevo.cp365.ui.fragment.ShareCallback;
import com.zentarex.common.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SavedBetRecordInfoActivity
  extends BaseActivity
  implements ShareCallback
{
  @Bind({R.id.betrecordinfo_btn_continuebuy})
  Button btn_continuebuy;
  /**
   * Filled by setContact; doCall does nothing while StringUtils.isEmpty reports callNumber as
   * empty.
   */
  public String callId;
  public String callNumber;
  @Bind({R.id.betrecordinfo_img_call})
  ImageButton call_ll;
  @Bind({R.id.betrecordinfo_tv_chaodan})
  TextView chaodan_ll;
  @Bind({R.id.betrecordinfo_img_letter})
  ImageButton bottom_img_letter;
  @Bind({R.id.betrecordinfo_ratingbar})
  RatingBar bottom_rating;
  @Bind({R.id.betrecordinfo_ll_continuebuy})
  RelativeLayout rl_continuebuy;
  @Bind({R.id.betrecordinfo_tv_bottomcancelorder})
  TextView tv_cancelorder;
  @Bind({R.id.betrecordinfo_tv_cuidan})
  TextView tv_cuidan;
  @Bind({R.id.betrecordinfo_unenable_ratingbar})
  RatingBar unenable_rating;
  @Bind({R.id.bt_cancle})
  Button mCancleShare;
  @Bind({R.id.share_anim_shadow})
  View mShareShadow;
  @Bind({R.id.rel_share_to_weibo})
  RelativeLayout mShareToWeibo;
  @Bind({R.id.lin_share_to_weibo})
  LinearLayout mShareToWeiboLin;
  @Bind({R.id.wb_share_1_lin})
  LinearLayout mShare_1;
  @Bind({R.id.wb_share_2_lin})
  LinearLayout mShare_2;
  @Bind({R.id.wb_share_3_lin})
  LinearLayout mShare_3;
  @Bind({R.id.wb_share_4_lin})
  LinearLayout mShare_4;
  @Bind({R.id.betrecordinfo_tabs})
  TabLayout mTabLayout;
  @Bind({R.id.betrecordinfo_viewpager})
  ViewPager mViewPager;
  @Bind({R.id.betrecordinfo_tab_divider})
  View betrecordinfo_tab_divider;
  @Bind({R.id.betrecordinfo_ll_bottom})
  LinearLayout ll_bottom;
  @Bind({R.id.betrecordinfo_ll_ratingbar})
  LinearLayout ll_rating;
  @Bind({R.id.betrecordinfo_tv_cancelorder})
  TextView tv_cancel;
  @Bind({R.id.betrecordinfo_tv_orderagain})
  TextView tv_orderagain;
  /**
   * The animation last started on mShareToWeiboLin; showShareMenu and hideShareMenu each replace
   * it with a freshly loaded one.
   */
  Animation shareAnimation;
  /**
   * shareShown makes repeated show or hide calls no-ops, and tabSwitched lets an enabled
   * FlagHolder jump to the status page only once.
   */
  boolean shareShown;
  boolean tabSwitched;
  /**
   * These identifiers come from the intent extras in onCreate; a missing key becomes an empty
   * string, and a missing isSaved becomes false.
   */
  String longProjectNum;
  String lotteryId;
  String projectNumber;
  String fanganBelong;
  boolean isSaved;
  BetRecordInfoFragment betRecordInfoFragment;
  OrderStatusFragment orderStatusFragment;
  BetRecordAdapter pagerAdapter;
  String userName = "";
  String orderStatus = "";
  String fromActivity = "";
  /**
   * currentState starts empty, which matches no branch in initComponent, so the bottom bar is left
   * as laid out until setMerchantNo supplies a state.
   */
  String currentState = "";

  /**
   * This overload writes no isSaved extra, so onCreate reads false and shows both the detail and
   * status tabs.
   */
  public static Intent newIntent(Context context, String projectNumber, String longProjectNum, String lotteryId, String fanganBelong, String userName, String status, String fromActivity)
  {
    Intent intent = new Intent(context, SavedBetRecordInfoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("projectnumber", projectNumber);
    bundle.putString("fanganbelong", fanganBelong);
    bundle.putString("m_username", userName);
    bundle.putString("m_status", status);
    bundle.putString("m_fromwhichactivity", fromActivity);
    bundle.putString("LOTTERYID", lotteryId);
    bundle.putString("LONGPROJECTNUM", longProjectNum);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Same keys plus isSaved; true gives a single detail page with the tab strip hidden.
   */
  public static Intent newIntent(Context context, String projectNumber, String longProjectNum, String lotteryId, String fanganBelong, String userName, String status, String fromActivity, boolean isSaved)
  {
    Intent intent = new Intent(context, SavedBetRecordInfoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("projectnumber", projectNumber);
    bundle.putString("fanganbelong", fanganBelong);
    bundle.putString("m_username", userName);
    bundle.putString("m_status", status);
    bundle.putString("m_fromwhichactivity", fromActivity);
    bundle.putString("LOTTERYID", lotteryId);
    bundle.putString("LONGPROJECTNUM", longProjectNum);
    bundle.putBoolean("isSaved", isSaved);
    intent.putExtras(bundle);
    return intent;
  }

  // For states "0" and "1" only the bottom cancel button is offered while the bottom bar is hidden.
  private void updateBottomButtons()
  {
    // Other statuses touch neither view, so both keep their layout defaults.
    if (this.orderStatus.equals("0") || this.orderStatus.equals("1"))
    {
      // ll_bottom is read after setCount has settled it; for example, setCount(6) with canCancel
      // true hides the bar, and for status "1" tv_cancelorder then becomes the only cancel
      // control.
      if (this.ll_bottom.getVisibility() == View.GONE)
      {
        this.tv_cancelorder.setVisibility(View.VISIBLE);
        this.rl_continuebuy.setVisibility(View.GONE);
      }
      else
      {
        this.tv_cancelorder.setVisibility(View.GONE);
        this.rl_continuebuy.setVisibility(View.GONE);
      }
    }
  }

  private void setupShareButtons()
  {
    // The first branch needs WeChat present and one of the two package checks; otherwise the
    // second layout is used even when WeChat is installed. The two branches swap the icons and
    // labels of slots 2 and 4.
    if (WeixinUtil.checkExists(this) && (isCaiboPackage() || isO2oCustomer()))
    {
      // Each share slot must hold the icon at child 0 and a TextView at child 1, or the casts
      // below fail.
      this.mShare_1.getChildAt(0).setBackgroundResource(R.drawable.yuecai_blog);
      ((TextView)this.mShare_1.getChildAt(1)).setText("彩民微博");
      this.mShare_2.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_weixin_img);
      ((TextView)this.mShare_2.getChildAt(1)).setText("微信朋友圈");
      this.mShare_3.getChildAt(0).setBackgroundResource(R.drawable.weixin_friend);
      ((TextView)this.mShare_3.getChildAt(1)).setText("微信好友");
      this.mShare_4.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_sina_img);
      ((TextView)this.mShare_4.getChildAt(1)).setText("新浪微博");
      this.mShare_1.setOnClickListener(new SelectTabOneListener(this));
      this.mShare_2.setOnClickListener(new SelectTabZeroListener(this));
      this.mShare_3.setOnClickListener(new SelectTabTwoListener(this));
      this.mShare_4.setOnClickListener(new SelectTabThreeListener(this));
    }
    else
    {
      // Without WeChat the WeChat entries are shown but not clickable.
      this.mShare_1.getChildAt(0).setBackgroundResource(R.drawable.yuecai_blog);
      ((TextView)this.mShare_1.getChildAt(1)).setText("彩民微博");
      this.mShare_4.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_weixin_img);
      ((TextView)this.mShare_4.getChildAt(1)).setText("微信朋友圈");
      this.mShare_4.setClickable(false);
      this.mShare_3.getChildAt(0).setBackgroundResource(R.drawable.weixin_friend);
      ((TextView)this.mShare_3.getChildAt(1)).setText("微信好友");
      this.mShare_3.setClickable(false);
      this.mShare_2.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_sina_img);
      ((TextView)this.mShare_2.getChildAt(1)).setText("新浪微博");
      // In this branch only slots 1 and 2 get listeners.
      this.mShare_1.setOnClickListener(new SelectTabOneRefreshListener(this));
      this.mShare_2.setOnClickListener(new SelectTabThreeRefreshListener(this));
    }
    // The cancel button gets its listener in both branches.
    this.mCancleShare.setOnClickListener(new ResetViewListener(this));
  }

  @OnClick({R.id.betrecordinfo_tv_bottomcancelorder})
  void bottomCancelOrder(View view)
  {
    // Asks for confirmation first; the cancel action itself is left to the TabChangeListener
    // passed as the dialog's callback.
    showConfirmDialog("确定取消预约?", "提示", new TabChangeListener(this));
  }

  @OnClick({R.id.betrecordinfo_img_call})
  void doCall(View view)
  {
    // The stored number and id are passed to the fragment's contact dialog; with no number yet the
    // tap is ignored.
    if (!StringUtils.isEmpty(this.callNumber))
      this.betRecordInfoFragment.showContactDialog(this.callNumber, this.callId, "拨打电话");
  }

  @OnClick({R.id.betrecordinfo_btn_continuebuy})
  void doContinusBuy(View view)
  {
    // Continue-buy is handled entirely by the fragment's chaseBuy.
    this.betRecordInfoFragment.chaseBuy();
  }

  @OnClick({R.id.betrecordinfo_tv_cuidan})
  void doCuidan(View view)
  {
    // The label doubles as state: setCount case 1 sets it to this urge text and case 2 to a
    // ticket-error text. The same button therefore either urges the order or opens the edit
    // dialog, and cases that do not set it keep the earlier text.
    if (this.tv_cuidan.getText().toString().equals("催单"))
    {
      this.betRecordInfoFragment.urgeOrder();
      return;
    }
    this.betRecordInfoFragment.showEditDialog();
  }

  @OnClick({R.id.betrecordinfo_img_letter})
  void goPrivateMsg(View view)
  {
    this.betRecordInfoFragment.sendLetter();
  }

  @OnClick({R.id.betrecordinfo_tv_cancelorder})
  void cancelOrder(View view)
  {
    // setCount case 1 gives tv_cancel this cancel-reservation label, which routes to
    // onCancelClick; any other label, such as the one case 2 sets, opens the ticket check dialog
    // instead.
    if (this.tv_cancel.getText().toString().equals("取消预约"))
    {
      this.betRecordInfoFragment.onCancelClick();
      return;
    }
    this.betRecordInfoFragment.showTicketCheckDialog();
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_betrecordinfo);
    // getExtras() must be non-null, which both newIntent overloads ensure; every string key falls
    // back to an empty string.
    this.projectNumber = getIntent().getExtras().getString("projectnumber", "");
    this.fanganBelong = getIntent().getExtras().getString("fanganbelong", "");
    this.lotteryId = getIntent().getExtras().getString("LOTTERYID", "");
    this.longProjectNum = getIntent().getExtras().getString("LONGPROJECTNUM", "");
    this.fromActivity = getIntent().getExtras().getString("m_fromwhichactivity", "");
    this.orderStatus = getIntent().getExtras().getString("m_status", "");
    this.userName = getIntent().getExtras().getString("m_username", "");
    this.isSaved = getIntent().getExtras().getBoolean("isSaved", false);
    // orderStatusFragment is built even when the saved layout never adds it.
    this.betRecordInfoFragment = BetRecordInfoFragment.newInstance(this.projectNumber, this.longProjectNum, this.lotteryId, this.fanganBelong, this.userName, this.orderStatus, this.fromActivity);
    this.orderStatusFragment = OrderStatusFragment.newInstance(this.projectNumber, this.fromActivity, this.userName);
    this.pagerAdapter = new BetRecordAdapter(getSupportFragmentManager());
    // Pages are added before setAdapter, since the adapter's count is read when it is attached.
    if (!this.isSaved)
    {
      this.pagerAdapter.addPage(this.betRecordInfoFragment, "方案详情");
      this.pagerAdapter.addPage(this.orderStatusFragment, "订单状态");
    }
    else
    {
      this.pagerAdapter.addPage(this.betRecordInfoFragment, "方案详情");
      this.mTabLayout.setVisibility(View.GONE);
    }
    // setupWithViewPager then creates one tab per page from getPageTitle; in saved mode the single
    // tab sits in the hidden strip.
    this.mViewPager.setAdapter(this.pagerAdapter);
    this.mTabLayout.setupWithViewPager(this.mViewPager);
    // The share slots are configured once here, after setContentView, so the bound views exist.
    setupShareButtons();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    // No menu items are added until the fragment has loaded projectInfo; the type check picks the
    // share menu or the more menu, and returning true still shows whatever was inflated.
    if (this.betRecordInfoFragment.projectInfo != null)
    {
      if (this.betRecordInfoFragment.isNormalType())
        getMenuInflater().inflate(R.menu.common_menu_share, menu);
      else
        getMenuInflater().inflate(R.menu.common_menu_more, menu);
    }
    return true;
  }

  /**
   * Re-applies the bottom bar for the stored currentState without changing that state.
   */
  public void onEvent(OrderRefreshEvent event)
  {
    initComponent();
  }

  public void onEvent(FlagHolder flagHolder)
  {
    // An enabled flag moves to the second page only the first time; a disabled flag moves there
    // every time. In saved mode there is one page, and ViewPager clamps index 1 to 0.
    if (flagHolder.getEnabled())
    {
      if (!this.tabSwitched)
      {
        this.tabSwitched = true;
        this.mViewPager.setCurrentItem(1);
      }
      return;
    }
    this.mViewPager.setCurrentItem(1);
  }

  /**
   * EventBus delivers onEventMainThread on the main thread, which showShareMenu needs because it
   * changes views and starts an animation.
   */
  public void onEventMainThread(ShareEvent event)
  {
    showShareMenu();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case R.id.menu_item_more:
      // The more item reuses the fragment's share dialog anchor listener, passing the menu item's
      // view as the anchor.
      this.betRecordInfoFragment.shareDialogHelper.anchorClickListener.onClick(findViewById(R.id.menu_item_more));
      break;
    case R.id.menu_item_share:
      // For lotteryId "113", only play types "00" and "01" may be shared, and others leave without
      // posting; projectInfo is non-null here because the menu is only inflated once it exists.
      if ((this.betRecordInfoFragment.projectInfo.lotteryId.equals("113")) && (!this.betRecordInfoFragment.projectInfo.playType.equals("00")) && (!this.betRecordInfoFragment.projectInfo.playType.equals("01")))
        break;
      // Subscribers such as onEventMainThread react to this ShareEvent by opening the share panel;
      // an analytics event is logged alongside it.
      EventBus.getDefault().post(new ShareEvent());
      MobclickAgent.onEvent(this, "event_wodecaipiao_baocunfangan_fenxiang");
      break;
    default:
      break;
    }
    // Every branch, including the skipped share, still reaches the superclass handler.
    return super.onOptionsItemSelected(item);
  }

  // Maps the current order state to the bottom bar state.
  public void initComponent()
  {
    // States "9", "10", "1", "5", "17" and "6" all map to layout 6. "11" maps to 99, which
    // setCount's default treats as hiding the bar. "2" or "3" map to -1 only while the bar is
    // already hidden, e.g. state "2" after setCount(6) hid it. Any other value, including the
    // initial empty string, changes nothing.
    if (!this.currentState.equals("9") && !this.currentState.equals("10") && !this.currentState.equals("1") && !this.currentState.equals("5") && !this.currentState.equals("17") && !this.currentState.equals("6"))
    {
      if (this.currentState.equals("11"))
        setCount(99);
      else if ((this.currentState.equals("2") || this.currentState.equals("3")) && this.ll_bottom.getVisibility() == View.GONE)
        setCount(-1);
    }
    else
    {
      setCount(6);
    }
  }

  public void showShareMenu()
  {
    if (!this.shareShown)
    {
      // Clearing first stops an unfinished slide-out, so the slide-in always starts cleanly.
      this.mShareToWeiboLin.clearAnimation();
      this.shareShown = true;
      this.mShareToWeibo.setVisibility(View.VISIBLE);
      this.mShareShadow.setVisibility(View.VISIBLE);
      this.shareAnimation = AnimationUtils.loadAnimation(this, R.anim.share_bottom_in);
      // fillAfter keeps the panel at the slide-in's end position once the animation finishes.
      this.shareAnimation.setFillAfter(true);
      this.shareAnimation.setAnimationListener(new ShareInAnimationListener(this));
      this.mShareToWeiboLin.startAnimation(this.shareAnimation);
    }
  }

  public void hideShareMenu()
  {
    if (this.shareShown)
    {
      this.mShareToWeiboLin.clearAnimation();
      this.shareShown = false;
      // This method itself leaves mShareToWeibo and mShareShadow visible and sets no fillAfter;
      // only the listener runs when the slide-out ends.
      this.shareAnimation = AnimationUtils.loadAnimation(this, R.anim.share_bottom_out);
      this.shareAnimation.setAnimationListener(new ShareAnimationEndListener(this));
      this.mShareToWeiboLin.startAnimation(this.shareAnimation);
    }
  }

  @Override
  public void setContact(String callNumber, String callId)
  {
    // Stored for doCall, which needs a non-empty callNumber.
    this.callNumber = callNumber;
    this.callId = callId;
  }

  // Shows the bottom action bar in the layout for the given order state.
  @Override
  public void setCount(int state)
  {
    // The bar is made visible first so each case only decides its children; case 6 and the default
    // may hide it again. Cases do not reset views they leave out, so the outcome also depends on
    // earlier calls; case -1, for example, keeps tv_orderagain as it was.
    this.ll_bottom.setVisibility(View.VISIBLE);
    switch (state)
    {
    case -1:
      this.tv_cuidan.setVisibility(View.VISIBLE);
      this.tv_cuidan.setBackgroundColor(getResources().getColor(R.color.order_bottom_gray));
      this.tv_cancel.setVisibility(View.VISIBLE);
      this.tv_cancel.setBackgroundColor(getResources().getColor(R.color.order_bottom_gray));
      this.ll_rating.setVisibility(View.GONE);
      this.chaodan_ll.setVisibility(View.GONE);
      break;
    case 0:
      this.tv_cuidan.setVisibility(View.VISIBLE);
      this.tv_cuidan.setBackgroundColor(getResources().getColor(R.color.order_bottom_blue));
      this.tv_cancel.setVisibility(View.VISIBLE);
      this.tv_cancel.setBackgroundColor(getResources().getColor(R.color.order_bottom_gray));
      this.ll_rating.setVisibility(View.GONE);
      this.chaodan_ll.setVisibility(View.GONE);
      this.tv_orderagain.setVisibility(View.GONE);
      break;
    case 1:
      this.tv_cuidan.setVisibility(View.VISIBLE);
      this.tv_cuidan.setBackgroundColor(getResources().getColor(R.color.order_bottom_gray));
      // Case 1 sets the labels that cancelOrder and doCuidan compare against.
      this.tv_cancel.setText("取消预约");
      this.tv_cancel.setVisibility(View.VISIBLE);
      this.tv_cancel.setBackgroundColor(getResources().getColor(R.color.order_bottom_blue));
      this.tv_cuidan.setText("催单");
      this.ll_rating.setVisibility(View.GONE);
      this.chaodan_ll.setVisibility(View.GONE);
      this.tv_orderagain.setVisibility(View.GONE);
      break;
    case 2:
      this.tv_cuidan.setVisibility(View.VISIBLE);
      this.tv_cuidan.setBackgroundColor(getResources().getColor(R.color.order_bottom_error));
      // Case 2 relabels both buttons, sending later taps to showEditDialog and
      // showTicketCheckDialog.
      this.tv_cuidan.setText("出票错误");
      this.tv_cancel.setVisibility(View.VISIBLE);
      this.tv_cancel.setBackgroundColor(getResources().getColor(R.color.order_bottom_blue));
      this.tv_cancel.setText("出票正确");
      this.ll_rating.setVisibility(View.GONE);
      this.chaodan_ll.setVisibility(View.GONE);
      this.tv_orderagain.setVisibility(View.GONE);
      break;
    case 3:
      // Cases 3 to 5 replace the buttons with the rating row: 3 shows the read-only
      // unenable_rating, 4 the editable bottom_rating, and 5 bottom_rating locked by
      // setIsIndicator(true).
      this.tv_cuidan.setVisibility(View.GONE);
      this.tv_cancel.setVisibility(View.GONE);
      this.ll_rating.setVisibility(View.VISIBLE);
      this.bottom_rating.setVisibility(View.GONE);
      this.unenable_rating.setVisibility(View.VISIBLE);
      this.ll_rating.setBackgroundColor(getResources().getColor(R.color.order_bottom_gray));
      this.unenable_rating.setIsIndicator(true);
      // These separators are looked up by id on each call, because they are not bound fields.
      findViewById(R.id.orderbottom_line1).setVisibility(View.GONE);
      findViewById(R.id.orderbottom_line2).setVisibility(View.GONE);
      this.chaodan_ll.setVisibility(View.GONE);
      this.ll_rating.setOnClickListener(new AwardWarningClickListener(this));
      this.tv_orderagain.setVisibility(View.GONE);
      break;
    case 4:
      this.tv_cuidan.setVisibility(View.GONE);
      this.tv_cancel.setVisibility(View.GONE);
      this.ll_rating.setVisibility(View.VISIBLE);
      this.unenable_rating.setVisibility(View.GONE);
      this.bottom_rating.setVisibility(View.VISIBLE);
      this.bottom_rating.setIsIndicator(false);
      findViewById(R.id.orderbottom_line1).setVisibility(View.GONE);
      // Only case 4 lets the user change the rating, so only here is a change listener attached.
      this.bottom_rating.setOnRatingBarChangeListener(new RatingChangeListener(this));
      this.tv_orderagain.setVisibility(View.GONE);
      // chaodan_ll is shown only for the normal type, but its listener is set either way.
      if (this.betRecordInfoFragment.isNormalType())
        this.chaodan_ll.setVisibility(View.VISIBLE);
      else
        this.chaodan_ll.setVisibility(View.GONE);
      this.chaodan_ll.setOnClickListener(new ReloadListPrimaryListener(this));
      break;
    case 5:
      if (this.betRecordInfoFragment.isNormalType())
        this.chaodan_ll.setVisibility(View.VISIBLE);
      else
        this.chaodan_ll.setVisibility(View.GONE);
      this.tv_cuidan.setVisibility(View.GONE);
      this.tv_cancel.setVisibility(View.GONE);
      this.ll_rating.setVisibility(View.VISIBLE);
      this.bottom_rating.setVisibility(View.VISIBLE);
      this.unenable_rating.setVisibility(View.GONE);
      this.bottom_rating.setIsIndicator(true);
      findViewById(R.id.orderbottom_line1).setVisibility(View.GONE);
      this.ll_rating.setOnClickListener(new StationInfoClickListener(this));
      this.chaodan_ll.setOnClickListener(new ReloadListSecondaryListener(this));
      this.tv_orderagain.setVisibility(View.GONE);
      break;
    case 6:
      // The reorder button appears only when the fragment has loaded projectInfo and canCancel is
      // false; otherwise the whole bar is hidden, which updateBottomButtons then sees as GONE.
      if (!this.betRecordInfoFragment.canCancel && this.betRecordInfoFragment.projectInfo != null)
      {
        this.tv_orderagain.setVisibility(View.VISIBLE);
        this.tv_orderagain.setOnClickListener(new ReloadListTertiaryListener(this));
        break;
      }
      this.ll_bottom.setVisibility(View.GONE);
      break;
    case 7:
      // When the type is not normal, chaodan_ll keeps whatever visibility it had before.
      if (this.betRecordInfoFragment.isNormalType())
        this.chaodan_ll.setVisibility(View.VISIBLE);
      this.tv_cuidan.setVisibility(View.GONE);
      this.tv_cancel.setVisibility(View.GONE);
      this.chaodan_ll.setOnClickListener(new ReloadListQuaternaryListener(this));
      break;
    default:
      // Any other code, such as the 99 from initComponent, hides the bar.
      this.ll_bottom.setVisibility(View.GONE);
      break;
    }
    // Runs last so that it reads ll_bottom's final visibility for this state.
    updateBottomButtons();
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    // Shows or hides the continue-buy area; the bottom bar has its own switch in setVisible.
    this.rl_continuebuy.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setMerchantNo(String state)
  {
    // Order matters: the fragment gets the code and recomputes its win state, and currentState
    // must be set before initComponent reads it.
    this.betRecordInfoFragment.ticketStatusCode = state;
    this.currentState = state;
    this.betRecordInfoFragment.updateWinState();
    initComponent();
  }

  @Override
  public void setProgress(float rating)
  {
    // The value is shown on bottom_rating; in case 5 it stays fixed, because that bar is set as an
    // indicator there.
    this.bottom_rating.setRating(rating);
  }

  @Override
  public void setStatus(String status)
  {
    // Pass-through: the status is kept only on the fragment.
    this.betRecordInfoFragment.status = status;
  }

  @Override
  public void setTitle(String title)
  {
    // With a String argument, Java picks this overload over Activity.setTitle(CharSequence), so a
    // call like setTitle("x") relabels btn_continuebuy rather than the window title.
    this.btn_continuebuy.setText(title);
  }

  @Override
  public void setUsername(String userName)
  {
    // The name is kept both on the fragment and in this activity's copy.
    this.betRecordInfoFragment.username = userName;
    this.userName = userName;
  }

  @Override
  public void setVisible(boolean visible)
  {
    // Unlike setCount, this changes only the bar itself and never calls updateBottomButtons.
    this.ll_bottom.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Serves a fixed list of pages in the order addPage was called.
   */
  static class BetRecordAdapter extends FragmentPagerAdapter
  {
    /**
     * Parallel lists: addPage appends to both, so index i gives a page and its title.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    public BetRecordAdapter(FragmentManager manager)
    {
      super(manager);
    }

    public void addPage(Fragment fragment, String title)
    {
      this.fragments.add(fragment);
      this.titles.add(title);
    }

    @Override
    public int getCount()
    {
      return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
      // FragmentPagerAdapter asks for a page only when it has no fragment for it yet, so the same
      // instance from the list is returned each time.
      return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
      // The title at the same index feeds the tab text that setupWithViewPager creates.
      return this.titles.get(position);
    }
  }
}
