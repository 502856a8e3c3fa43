/*
 * Connects SavedBetRecordInfoActivity's view fields and click handlers to the inflated layout, and
 * releases them again. bind first lets the base binder do its part. It then looks up each required
 * view by id in source, casts it to the field's type and stores it on target. For the six
 * clickable views it also installs a debouncing listener that forwards the click to the matching
 * activity method. unbind mirrors this: it calls the base first and then nulls every field bind
 * assigned, so those fields are only usable between a bind and the next unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.caibowin.R;

/**
 * T lets the same binder serve the activity or a subclass of it, since only fields and methods
 * declared on SavedBetRecordInfoActivity are touched below.
 */
public class SavedBetRecordInfoActivity$$ViewBinder<T extends SavedBetRecordInfoActivity> extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The base binder runs first, so whatever BaseActivity$$ViewBinder binds is in place before
    // this class's own fields are assigned.
    super.bind(finder, target, source);
    // ButterKnife's findRequiredView throws when the id is absent from source, and castView throws
    // when the view has a different type; the description string names the field in either error,
    // so a layout lacking betrecordinfo_ll_bottom cannot be bound at all.
    target.ll_bottom = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_ll_bottom, "field 'll_bottom'"), R.id.betrecordinfo_ll_bottom, "field 'll_bottom'"));
    target.ll_rating = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_ll_ratingbar, "field 'll_rating'"), R.id.betrecordinfo_ll_ratingbar, "field 'll_rating'"));
    target.tv_orderagain = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_tv_orderagain, "field 'tv_orderagain'"), R.id.betrecordinfo_tv_orderagain, "field 'tv_orderagain'"));
    target.bottom_rating = ((RatingBar)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_ratingbar, "field 'bottom_rating'"), R.id.betrecordinfo_ratingbar, "field 'bottom_rating'"));
    target.unenable_rating = ((RatingBar)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_unenable_ratingbar, "field 'unenable_rating'"), R.id.betrecordinfo_unenable_ratingbar, "field 'unenable_rating'"));
    // A view that is both a field and a click target is looked up once into a local, so the stored
    // instance and the wired instance are the same; its description names both the field and the
    // method for the error message.
    View letterView = (View)finder.findRequiredView(source, R.id.betrecordinfo_img_letter, "field 'bottom_img_letter' and method 'goPrivateMsg'");
    target.bottom_img_letter = ((ImageButton)finder.castView(letterView, R.id.betrecordinfo_img_letter, "field 'bottom_img_letter'"));
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap normally reaches
    // goPrivateMsg only once.
    letterView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.goPrivateMsg(view);
      }
    });
    View callView = (View)finder.findRequiredView(source, R.id.betrecordinfo_img_call, "field 'call_ll' and method 'doCall'");
    target.call_ll = ((ImageButton)finder.castView(callView, R.id.betrecordinfo_img_call, "field 'call_ll'"));
    // call_ll is bound to an ImageButton, and its taps go to doCall, which does nothing until a
    // call number has been stored.
    callView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.doCall(view);
      }
    });
    // Taps reach doCuidan, which chooses its action from the label tv_cuidan currently shows, not
    // from anything set here.
    View cuidanView = (View)finder.findRequiredView(source, R.id.betrecordinfo_tv_cuidan, "field 'tv_cuidan' and method 'doCuidan'");
    target.tv_cuidan = ((TextView)finder.castView(cuidanView, R.id.betrecordinfo_tv_cuidan, "field 'tv_cuidan'"));
    cuidanView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.doCuidan(view);
      }
    });
    // The two cancel views cross over: betrecordinfo_tv_cancelorder becomes field tv_cancel with
    // cancelOrder, while betrecordinfo_tv_bottomcancelorder below becomes tv_cancelorder with
    // bottomCancelOrder.
    View cancelView = (View)finder.findRequiredView(source, R.id.betrecordinfo_tv_cancelorder, "field 'tv_cancel' and method 'cancelOrder'");
    target.tv_cancel = ((TextView)finder.castView(cancelView, R.id.betrecordinfo_tv_cancelorder, "field 'tv_cancel'"));
    cancelView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.cancelOrder(view);
      }
    });
    target.chaodan_ll = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_tv_chaodan, "field 'chaodan_ll'"), R.id.betrecordinfo_tv_chaodan, "field 'chaodan_ll'"));
    target.mShareToWeibo = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rel_share_to_weibo, "field 'mShareToWeibo'"), R.id.rel_share_to_weibo, "field 'mShareToWeibo'"));
    target.mShareToWeiboLin = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin_share_to_weibo, "field 'mShareToWeiboLin'"), R.id.lin_share_to_weibo, "field 'mShareToWeiboLin'"));
    target.mShare_1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.wb_share_1_lin, "field 'mShare_1'"), R.id.wb_share_1_lin, "field 'mShare_1'"));
    target.mShare_2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.wb_share_2_lin, "field 'mShare_2'"), R.id.wb_share_2_lin, "field 'mShare_2'"));
    target.mShare_3 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.wb_share_3_lin, "field 'mShare_3'"), R.id.wb_share_3_lin, "field 'mShare_3'"));
    target.mShare_4 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.wb_share_4_lin, "field 'mShare_4'"), R.id.wb_share_4_lin, "field 'mShare_4'"));
    // mShareShadow is kept as a plain View, so only the lookup is needed and no castView step.
    target.mShareShadow = ((View)finder.findRequiredView(source, R.id.share_anim_shadow, "field 'mShareShadow'"));
    target.mCancleShare = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.bt_cancle, "field 'mCancleShare'"), R.id.bt_cancle, "field 'mCancleShare'"));
    target.rl_continuebuy = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_ll_continuebuy, "field 'rl_continuebuy'"), R.id.betrecordinfo_ll_continuebuy, "field 'rl_continuebuy'"));
    View continueBuyView = (View)finder.findRequiredView(source, R.id.betrecordinfo_btn_continuebuy, "field 'btn_continuebuy' and method 'doContinusBuy'");
    target.btn_continuebuy = ((Button)finder.castView(continueBuyView, R.id.betrecordinfo_btn_continuebuy, "field 'btn_continuebuy'"));
    continueBuyView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.doContinusBuy(view);
      }
    });
    target.mTabLayout = ((TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_tabs, "field 'mTabLayout'"), R.id.betrecordinfo_tabs, "field 'mTabLayout'"));
    // Like mShareShadow, the tab divider is stored as a plain View without a cast.
    target.betrecordinfo_tab_divider = ((View)finder.findRequiredView(source, R.id.betrecordinfo_tab_divider, "field 'betrecordinfo_tab_divider'"));
    target.mViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.betrecordinfo_viewpager, "field 'mViewPager'"), R.id.betrecordinfo_viewpager, "field 'mViewPager'"));
    // The bottom cancel view is wired last; its taps lead to bottomCancelOrder's confirmation
    // dialog.
    View bottomCancelView = (View)finder.findRequiredView(source, R.id.betrecordinfo_tv_bottomcancelorder, "field 'tv_cancelorder' and method 'bottomCancelOrder'");
    target.tv_cancelorder = ((TextView)finder.castView(bottomCancelView, R.id.betrecordinfo_tv_bottomcancelorder, "field 'tv_cancelorder'"));
    bottomCancelView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.bottomCancelOrder(view);
      }
    });
  }

  /**
   * Drops the activity's references to the layout's views; the click listeners set in bind are not
   * removed and stay on the views themselves.
   */
  @Override
  public void unbind(T target)
  {
    // The base class clears its own bindings first, then this class nulls exactly the fields its
    // bind assigned.
    super.unbind(target);
    target.ll_bottom = null;
    target.ll_rating = null;
    target.tv_orderagain = null;
    target.bottom_rating = null;
    target.unenable_rating = null;
    target.bottom_img_letter = null;
    target.call_ll = null;
    target.tv_cuidan = null;
    target.tv_cancel = null;
    target.chaodan_ll = null;
    target.mShareToWeibo = null;
    target.mShareToWeiboLin = null;
    target.mShare_1 = null;
    target.mShare_2 = null;
    target.mShare_3 = null;
    target.mShare_4 = null;
    target.mShareShadow = null;
    target.mCancleShare = null;
    target.rl_continuebuy = null;
    target.btn_continuebuy = null;
    target.mTabLayout = null;
    target.betrecordinfo_tab_divider = null;
    target.mViewPager = null;
    target.tv_cancelorder = null;
  }
}
