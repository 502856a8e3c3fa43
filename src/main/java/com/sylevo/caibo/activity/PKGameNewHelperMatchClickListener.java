/*
 * Click listener for a match row's header buttons. When betting is enabled, it passes the tapped
 * view's id, the row's holder and its match to the activity's onBetClicked. Otherwise the tap is
 * ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.PKMatchInfo;

class PKGameNewHelperMatchClickListener implements View.OnClickListener {
    final PKGameNewHelperMatchAdapter adapter;

    final SchemeHeaderHolder holder;

    final PKMatchInfo matchInfo;

    PKGameNewHelperMatchClickListener(PKGameNewHelperMatchAdapter adapter, SchemeHeaderHolder holder,
            PKMatchInfo matchInfo) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.matchInfo = matchInfo;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.isBetEnabled()) {
            adapter.activity.onBetClicked(v.getId(), holder, matchInfo);
        }
    }
}
