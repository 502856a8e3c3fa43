/*
 * Opens the scheme detail for one plan by passing its getErAgintOrderId() to the
 * ProfessorDetailActivity held by its adapter; NewPlanAdapter sets it on open free plans.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean.ResultEntity;

class BuyPlanClickListener implements View.OnClickListener {
    final ResultEntity.NewPlanListEntity plan;

    final NewPlanAdapter adapter;
    BuyPlanClickListener(NewPlanAdapter newPlanAdapter, ResultEntity.NewPlanListEntity newPlanListEntity) {
        adapter = newPlanAdapter;
        plan = newPlanListEntity;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.openSchemeDetail(plan.getErAgintOrderId());
    }
}
