/*
 * ButterKnife binder for the station screen. After the base binder's fields are set, it binds the
 * shield text view to tv_shield and attaches a ShieldButtonClickListener to it. unbind clears the
 * base fields first, then nulls tv_shield.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.caibowin.R;

public class StationInfoActivity$$ViewBinder<T extends StationInfoActivity> extends BaseActivity$$ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                super.bind(finder, target, source);
                View view;
                // findRequiredView throws if the layout lacks this view, and the description
                // string names the field and method in that error.
                view = finder.findRequiredView(source, R.id.orderbottom_shield, "field 'tv_shield' and method 'doShield'");
                target.tv_shield = finder.castView(view, R.id.orderbottom_shield, "field 'tv_shield'");
                ((View) view).setOnClickListener(new ShieldButtonClickListener(this, target, finder));
        }

        @Override
        public void unbind(T target) {
                super.unbind(target);

                target.tv_shield = null;
        }



}
