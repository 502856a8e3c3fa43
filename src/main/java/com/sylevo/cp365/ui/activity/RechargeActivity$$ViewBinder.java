/*
 * Binds RechargeActivity's four views by id (user name text, balance text, method list and toolbar
 * home link) after the base binder's fields, and sets all four to null in unbind. If an id is
 * missing, findRequiredView fails with the field description, so the activity's layout must
 * contain every one of them. The descriptions name the same fields that are assigned.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.caibowin.R;

public class RechargeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.RechargeActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T>
{
    @Override 

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.recharge_username, "field 'musername'");
        target.musername = finder.castView(view, R.id.recharge_username, "field 'musername'");
        view = finder.findRequiredView(source, R.id.recharge_usermoney, "field 'musermoney'");
        target.musermoney = finder.castView(view, R.id.recharge_usermoney, "field 'musermoney'");
        view = finder.findRequiredView(source, R.id.recharge_rv_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recharge_rv_list, "field 'mRecyclerView'");
        // The home link is looked up in the same source as the rest, so the toolbar must be part
        // of the bound layout.
        view = finder.findRequiredView(source, R.id.toolbar_tv_homepage, "field 'toolbar_tv_homepage'");
        target.toolbar_tv_homepage = finder.castView(view, R.id.toolbar_tv_homepage, "field 'toolbar_tv_homepage'");
    }

    @Override 
    public void unbind(T target) {
        super.unbind(target);
        target.musername = null;
        target.musermoney = null;
        target.mRecyclerView = null;
        target.toolbar_tv_homepage = null;
    }
}
