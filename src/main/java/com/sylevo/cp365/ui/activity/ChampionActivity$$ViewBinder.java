/*
 * Binds the activity's bet-bar widgets into the target's fields after the superclass has bound its
 * own, and hooks the clear and confirm buttons to the target's clear and selOk methods. unbind
 * reverses this by nulling the same five fields after the superclass unbinds. Each lookup is
 * required, so the layout must contain every listed id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.caibowin.R;

public class ChampionActivity$$ViewBinder<T extends ChampionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.btn_chuanfa = (Button) finder.castView((View) finder.findRequiredView(source, R.id.jclottery_chuanfa, "field 'btn_chuanfa'"), R.id.jclottery_chuanfa, "field 'btn_chuanfa'");
        // The view is kept in a local because it is used twice: cast into the field and given the
        // click listener.
        View view = (View) finder.findRequiredView(source, R.id.jclottery_clear, "field 'img_clear' and method 'clear'");
        target.img_clear = (ImageButton) finder.castView(view, R.id.jclottery_clear, "field 'img_clear'");
        // The debouncing listener filters rapid repeated taps, so one burst of taps triggers clear
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clear();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.jclottery_selOK, "field 'btn_selectOk' and method 'selOk'");
        target.btn_selectOk = (Button) finder.castView(view, R.id.jclottery_selOK, "field 'btn_selectOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.selOk();
            }
        });
        target.tv_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jclottery_tv_money, "field 'tv_money'"), R.id.jclottery_tv_money, "field 'tv_money'");
        target.tv_zhu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jclottery_tv_zhu, "field 'tv_zhu'"), R.id.jclottery_tv_zhu, "field 'tv_zhu'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // After these are nulled, any call that touches the widgets, such as updateTotals, can no
        // longer reach them.
        target.btn_chuanfa = null;
        target.img_clear = null;
        target.btn_selectOk = null;
        target.tv_money = null;
        target.tv_zhu = null;
    }
}
