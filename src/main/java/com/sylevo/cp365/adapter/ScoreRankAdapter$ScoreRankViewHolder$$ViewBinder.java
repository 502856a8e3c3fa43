/*
 * Fills and clears the seven TextView fields of a ScoreRankViewHolder. bind finds each view by its
 * id under source, casts it to the field's type, and stores it on target. unbind sets the same
 * fields back to null so the row views are no longer referenced. ScoreRankViewHolder's constructor
 * triggers bind through ButterKnife.bind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ScoreRankAdapter$ScoreRankViewHolder$$ViewBinder<T extends ScoreRankAdapter.ScoreRankViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the layout, and the quoted field name
     * appears in that error message.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_num, "field 'tv_num'");
        // castView casts the found view to the type of the target field, here TextView.
        target.tv_num = finder.castView(view, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_teamname, "field 'tv_teamname'");
        target.tv_teamname = finder.castView(view, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_teamname, "field 'tv_teamname'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_sai, "field 'tv_sai'");
        target.tv_sai = finder.castView(view, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_sai, "field 'tv_sai'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_win, "field 'tv_win'");
        target.tv_win = finder.castView(view, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_win, "field 'tv_win'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_same, "field 'tv_same'");
        target.tv_same = finder.castView(view, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_same, "field 'tv_same'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_lost, "field 'tv_lost'");
        target.tv_lost = finder.castView(view, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_lost, "field 'tv_lost'");
        view = finder.findRequiredView(source, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_score, "field 'tv_score'");
        target.tv_score = finder.castView(view, com.sylevo.caibowin.R.id.forcast_jifengbangdialogitem_tv_score, "field 'tv_score'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the views once the holder is unbound.
        target.tv_num = null;
        target.tv_teamname = null;
        target.tv_sai = null;
        target.tv_win = null;
        target.tv_same = null;
        target.tv_lost = null;
        target.tv_score = null;
    }
}
