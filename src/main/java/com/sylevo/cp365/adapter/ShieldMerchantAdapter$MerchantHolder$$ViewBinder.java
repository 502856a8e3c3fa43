/*
 * Fills and clears the rating bar and name fields of a ShieldMerchantAdapter.MerchantHolder. bind
 * finds each view by id under source, fails when one is missing, and casts it to the field's type.
 * unbind nulls both fields again.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ShieldMerchantAdapter$MerchantHolder$$ViewBinder<T extends ShieldMerchantAdapter.MerchantHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.shieldmerchant_item_ratingbar, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, com.sylevo.caibowin.R.id.shieldmerchant_item_ratingbar, "field 'mRatingBar'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.shieldmerchant_item_tv_name, "field 'tv_merchantname'");
        target.tv_merchantname = finder.castView(view, com.sylevo.caibowin.R.id.shieldmerchant_item_tv_name, "field 'tv_merchantname'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row views.
        target.mRatingBar = null;
        target.tv_merchantname = null;
    }
}
