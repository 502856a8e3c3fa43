/*
 * Error callback for loading the shield merchant list. ErrorAction handles the throwable, then the
 * loading view is hidden.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class ShieldListErrorSubscriber extends ErrorAction {
    final ShieldMerchantActivity activity;
    final boolean loadMore;

    ShieldListErrorSubscriber(ShieldMerchantActivity activity, Context context, boolean loadMore) {
        super(context);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        activity.hideLoadingView();

        // The retry view appears only for a first or refresh load. A failed load-more keeps the
        // entries already shown.
        if (!loadMore) {
            activity.recyclerPager.showRetry();
        }
    }

    @Override
    public void call(Object throwable) {
        handleError((Throwable) throwable);
    }
}
