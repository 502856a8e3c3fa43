/*
 * Click listener that opens the scheme detail screen for the tip it was built with; getView sets
 * it on free tips with status 0 or 1.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.RollExpertBean.ResultBean.RollExpertInfo;

class RollSchemeDetailClickListener implements View.OnClickListener {

    final RollExpertAdapter adapter;
    final RollExpertInfo bean;

    RollSchemeDetailClickListener(RollExpertAdapter adapter, RollExpertInfo bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only the tip's order id goes into the intent.
        adapter.context.startActivity(RollSchemeDetailActivity.newIntent(adapter.context, bean.getErAgintOrderId()));
    }
}
