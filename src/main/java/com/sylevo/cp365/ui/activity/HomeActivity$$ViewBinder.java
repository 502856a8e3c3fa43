/*
 * Attaches HomeActivity's view fields and click handlers to the inflated layout, and detaches them
 * again. bind first lets the BaseActivity binder do its part. It then looks up each required view
 * by id, casts it to the field's widget type and stores it on the target. Eight of the nine
 * buttons also get a listener object that holds both this binder and the target. unbind reverses
 * this by clearing the same fourteen fields after the base class clears its own, so bind must run
 * before any of these fields is read.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.caibowin.R;

public class HomeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HomeActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    // Calling super first puts the base class's bindings in place before this class adds its own;
    // without it, BaseActivity's fields would stay unset.
    super.bind(paramFinder, paramT, paramObject);
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView fails if the view found is not a Button. So a layout change that removes or
    // retypes home_btn_top breaks bind itself rather than a later use.
    paramT.btn_top = ((Button)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.home_btn_top, "field 'btn_top'"), R.id.home_btn_top, "field 'btn_top'"));
    // One local view is reused for each clickable button: it is looked up once, cast into the
    // field and then given its listener, which is why its description names both the field and the
    // click method.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_info, "field 'homebtn_news' and method 'goToInfo'");
    paramT.homebtn_news = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_info, "field 'homebtn_news'"));
    // Each listener receives the binder and the target, so it can reach the activity instance that
    // owns the button.
    localView.setOnClickListener(new HomeInfoClickListener(this, paramT));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_kaijiang, "field 'homebtn_kaijiang' and method 'goToKaiJiang'");
    paramT.homebtn_kaijiang = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_kaijiang, "field 'homebtn_kaijiang'"));
    localView.setOnClickListener(new KaiJiangClickListener(this, paramT));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_buylottery, "field 'homebtn_buylottery' and method 'goToBuyLottery'");
    paramT.homebtn_buylottery = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_buylottery, "field 'homebtn_buylottery'"));
    localView.setOnClickListener(new BuyLotteryClickListener(this, paramT));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_expert, "field 'homebtn_expert' and method 'goToExpert'");
    paramT.homebtn_expert = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_expert, "field 'homebtn_expert'"));
    localView.setOnClickListener(new ExpertClickListener(this, paramT));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_lesson, "field 'homebtn_lesson' and method 'goToJinnang'");
    paramT.homebtn_lesson = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_lesson, "field 'homebtn_lesson'"));
    localView.setOnClickListener(new JinnangClickListener(this, paramT));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_weibo, "field 'homebtn_weibo' and method 'goToFocus'");
    paramT.homebtn_weibo = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_weibo, "field 'homebtn_weibo'"));
    localView.setOnClickListener(new FocusClickListener(this, paramT));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_scorelive, "field 'homebtn_scorelive' and method 'goToScoreLive'");
    paramT.homebtn_scorelive = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_scorelive, "field 'homebtn_scorelive'"));
    localView.setOnClickListener(new ScoreLiveClickListener(this, paramT));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.homebtn_btn_mylottery, "field 'homebtn_mylottery' and method 'goToMylottery'");
    paramT.homebtn_mylottery = ((Button)paramFinder.castView(localView, R.id.homebtn_btn_mylottery, "field 'homebtn_mylottery'"));
    localView.setOnClickListener(new MyLotteryClickListener(this, paramT));
    // The last five views are bound without listeners; the strategy and fun buttons are not bound
    // here at all, because onCreate wires them through findViewById.
    paramT.tv_activemsg = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.home_tv_activemsg, "field 'tv_activemsg'"), R.id.home_tv_activemsg, "field 'tv_activemsg'"));
    paramT.ll_activemsg = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.home_ll_activemsg, "field 'll_activemsg'"), R.id.home_ll_activemsg, "field 'll_activemsg'"));
    paramT.ll_homebtns = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.home_ll_btns, "field 'll_homebtns'"), R.id.home_ll_btns, "field 'll_homebtns'"));
    paramT.viewstub_activemsg = ((ViewStub)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.home_viewstub_activemsg, "field 'viewstub_activemsg'"), R.id.home_viewstub_activemsg, "field 'viewstub_activemsg'"));
    paramT.fr_content = ((FrameLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.home_fl_content, "field 'fr_content'"), R.id.home_fl_content, "field 'fr_content'"));
  }
  
  @Override
  public void unbind(T paramT)
  {
    // The base unbind runs first, then each field assigned in bind is set to null so the activity
    // holds none of these views after unbinding; a field added to bind needs a matching line here.
    super.unbind(paramT);
    paramT.btn_top = null;
    paramT.homebtn_news = null;
    paramT.homebtn_kaijiang = null;
    paramT.homebtn_buylottery = null;
    paramT.homebtn_expert = null;
    paramT.homebtn_lesson = null;
    paramT.homebtn_weibo = null;
    paramT.homebtn_scorelive = null;
    paramT.homebtn_mylottery = null;
    paramT.tv_activemsg = null;
    paramT.ll_activemsg = null;
    paramT.ll_homebtns = null;
    paramT.viewstub_activemsg = null;
    paramT.fr_content = null;
  }
}
