/*
 * Handles a page of the shield merchant list. On status "0000" it advances the page counter,
 * optionally clears the list for a refresh, appends the entries, updates the pager and notifies
 * the adapter. Any other status only hides the loading view.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.ShieldMerchantListData;

import rx.functions.Action1;

class ShieldListResultCallback implements Action1<ShieldMerchantListData> {
    final ShieldMerchantActivity activity;
    final boolean refresh;

    ShieldListResultCallback(ShieldMerchantActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public void onShieldListLoaded(ShieldMerchantListData shieldData) {
        activity.hideLoadingView();
        if (shieldData.getStatus().equals("0000")) {
            // The page advances only on success, so a failed page is requested again.
            activity.pageNumber++;
            if (refresh) {
                // Clearing before addAll makes a refresh replace the list instead of appending
                // duplicates.
                activity.merchants.clear();
            }
            activity.merchants.addAll(shieldData.getShieldList());
            // The flag is whether the page held fewer than 20 entries. For example, 13 entries
            // pass true and 20 pass false.
            activity.recyclerPager.finishLoading(shieldData.getShieldList().size() < 20);
            activity.merchantAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void call(ShieldMerchantListData shieldMerchantListData) {
        onShieldListLoaded(shieldMerchantListData);
    }

}
