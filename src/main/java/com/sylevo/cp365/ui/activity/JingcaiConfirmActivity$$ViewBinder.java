/*
 * Wires the confirm screen's views to the activity's fields and click handlers, then clears them
 * again. bind first lets the parent binder handle inherited views. It then looks up each required
 * view by resource id and casts it into the matching target field. For six of these views it also
 * attaches a listener built from this binder and the target. unbind mirrors this: the parent
 * clears its fields first, then every field set here is nulled so the activity no longer holds its
 * views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.caibowin.R;

/**
 * Generic over T so the bindings also work for subclasses of the activity; inherited fields are
 * left to the parent binder this extends.
 */
public class JingcaiConfirmActivity$$ViewBinder<T extends JingcaiConfirmActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Must run after the layout is set, because findRequiredView fails when an id is absent; the
     * description string names the field and handler in that failure's message.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        // The parent binds first so views declared by the base activity are in place before this
        // class's own views are looked up.
        super.bind(finder, target, source);

        View view;
        // One local view variable is reused for every lookup; each result is cast and stored
        // before the next lookup overwrites it.
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_recyclerview, "field 'recycler_selected'");
        target.recycler_selected = finder.castView(view, R.id.jingcaiconfirm_recyclerview, "field 'recycler_selected'");
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_ll_protocal, "field 'll_protocal' and method 'protocalclick'");
        target.ll_protocal = finder.castView(view, R.id.jingcaiconfirm_ll_protocal, "field 'll_protocal'");
        // The description names protocalclick as the handler this listener is bound for; the
        // listener receives both the binder and the target.
        view.setOnClickListener(new JingcaiProtocolClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_tv_betcount, "field 'tv_betcount'");
        target.tv_betcount = finder.castView(view, R.id.jingcaiconfirm_tv_betcount, "field 'tv_betcount'");
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_tv_shouldpay, "field 'tv_shouldpay'");
        target.tv_shouldpay = finder.castView(view, R.id.jingcaiconfirm_tv_shouldpay, "field 'tv_shouldpay'");
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_tv_expectbonus, "field 'tv_expectbonus'");
        target.tv_expectbonus = finder.castView(view, R.id.jingcaiconfirm_tv_expectbonus, "field 'tv_expectbonus'");
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_tv_balance, "field 'tv_balance'");
        target.tv_balance = finder.castView(view, R.id.jingcaiconfirm_tv_balance, "field 'tv_balance'");
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_tv_beitou, "field 'tv_beitou'");
        target.tv_beitou = finder.castView(view, R.id.jingcaiconfirm_tv_beitou, "field 'tv_beitou'");
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_ll_beitou, "field 'll_beitou' and method 'beitou'");
        target.ll_beitou = finder.castView(view, R.id.jingcaiconfirm_ll_beitou, "field 'll_beitou'");
        // Tapping the multiple row is bound to beitou, which slides the number-input panel in or
        // out.
        view.setOnClickListener(new JingcaiBeitouClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_btn_add, "field 'btn_add' and method 'add'");
        target.btn_add = finder.castView(view, R.id.jingcaiconfirm_btn_add, "field 'btn_add'");
        // The plus and minus buttons are bound to add and subtract, which only rewrite the
        // multiple text.
        view.setOnClickListener(new JingcaiAddClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_btn_subtract, "field 'btn_subtract' and method 'subtract'");
        target.btn_subtract = finder.castView(view, R.id.jingcaiconfirm_btn_subtract, "field 'btn_subtract'");
        view.setOnClickListener(new JingcaiSubtractClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_btn_private, "field 'btn_private' and method 'setPrivate'");
        target.btn_private = finder.castView(view, R.id.jingcaiconfirm_btn_private, "field 'btn_private'");
        view.setOnClickListener(new JingcaiPrivateClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.include_ll_inputnum, "field 'll_inputnum'");
        target.ll_inputnum = finder.castView(view, R.id.include_ll_inputnum, "field 'll_inputnum'");
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_ll_aboveinputnum, "field 'll_aboveinputnum'");
        target.ll_aboveinputnum = finder.castView(view, R.id.jingcaiconfirm_ll_aboveinputnum, "field 'll_aboveinputnum'");
        // The bet button is bound to dobet, which runs the login, account, amount and balance
        // checks before ordering.
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_btn_touzhu, "field 'btn_touzhu' and method 'dobet'");
        target.btn_touzhu = finder.castView(view, R.id.jingcaiconfirm_btn_touzhu, "field 'btn_touzhu'");
        view.setOnClickListener(new JingcaiBetClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.jingcaiconfirm_tv_protocal, "field 'tv_protocal'");
        target.tv_protocal = finder.castView(view, R.id.jingcaiconfirm_tv_protocal, "field 'tv_protocal'");
    }

    /**
     * The parent clears its fields first, then each field bound above is set to null; any field
     * added to bind must also be cleared here.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.recycler_selected = null;
        target.ll_protocal = null;
        target.tv_betcount = null;
        target.tv_shouldpay = null;
        target.tv_expectbonus = null;
        target.tv_balance = null;
        target.tv_beitou = null;
        target.ll_beitou = null;
        target.btn_add = null;
        target.btn_subtract = null;
        target.btn_private = null;
        target.ll_inputnum = null;
        target.ll_aboveinputnum = null;
        target.btn_touzhu = null;
        target.tv_protocal = null;
    }
}
