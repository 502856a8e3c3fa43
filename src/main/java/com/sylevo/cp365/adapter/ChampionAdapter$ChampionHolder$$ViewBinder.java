/*
 * Fills the holder's number, team and odds views from the row view passed as source, one id at a
 * time, and clears the same three fields on unbind. Each lookup goes through findRequiredView, so
 * a row missing any of the three ids fails at bind time and not later at setText.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The binder ButterKnife looks up for ChampionAdapter.ChampionHolder (the holder's class name plus "$$ViewBinder"):
 * fills its @Bind fields from the row view.
 */
public class ChampionAdapter$ChampionHolder$$ViewBinder<T extends ChampionAdapter.ChampionHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is only the description used in the failure; the id is what must
        // match the row layout.
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.champion_item_tv_no, "field 'tv_no'");
        target.tv_no = finder.castView(view, com.sylevo.caibowin.R.id.champion_item_tv_no, "field 'tv_no'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.champion_item_tv_team, "field 'tv_team'");
        target.tv_team = finder.castView(view, com.sylevo.caibowin.R.id.champion_item_tv_team, "field 'tv_team'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.champion_item_tv_odds, "field 'tv_odds'");
        target.tv_odds = finder.castView(view, com.sylevo.caibowin.R.id.champion_item_tv_odds, "field 'tv_odds'");
    }

    /**
     * Nulls the same three fields bind set, so the holder drops its view references.
     */
    @Override
    public void unbind(T target) {
        target.tv_no = null;
        target.tv_team = null;
        target.tv_odds = null;
    }
}
