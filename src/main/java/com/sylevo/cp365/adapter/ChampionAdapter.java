/*
 * Shows each JCBean of a shared list as one RecyclerView row with number, team and odds, with
 * views filled through ButterKnife when a holder is created. Each bind picks the background from
 * whether bean.selected is empty and the alpha from bean.isCurrent. It hands the click to a new
 * ChampionItemClickListener that gets the adapter, bean, holder and position. The list is held by
 * reference, so the adapter's size and rows always reflect the caller's list.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.ChampionTabListener;

import java.util.List;

/**
 * Rows of the champion guess (lottery type 43): team number, team and odds. Teams no longer on
 * sale are dimmed and can't be picked; the selection lives on each bean.
 */
public class ChampionAdapter extends RecyclerView.Adapter<ChampionAdapter.ChampionHolder> {

    final List<JCBean> beans;
    final ChampionTabListener listener;

    public ChampionAdapter(List<JCBean> beans, ChampionTabListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public ChampionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the row itself.
        return new ChampionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_champion, parent, false));
    }

    @Override
    public void onBindViewHolder(ChampionHolder holder, int position) {
        JCBean bean = beans.get(position);
        holder.tv_no.setText(bean.playId);
        holder.tv_team.setText(bean.hostTeam);
        holder.tv_odds.setText(bean.odds);
        // TextUtils.isEmpty treats null and "" alike, so any empty selection gets the plain
        // background.
        holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected)
                ? R.drawable.champion_item_bg : R.drawable.championitem_bg_selected);
        // 1f for a current team, 0.4f for any other.
        holder.itemView.setAlpha(bean.isCurrent ? 1f : 0.4f);
        // A fresh listener on each bind, because recycled rows are rebound to other beans and the
        // captured bean and position must match.
        holder.itemView.setOnClickListener(new ChampionItemClickListener(this, bean, holder, position));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Fields are package-private so the binder class in this package can set them.
     */
    static class ChampionHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.champion_item_tv_no)
        TextView tv_no;
        @Bind(R.id.champion_item_tv_team)
        TextView tv_team;
        @Bind(R.id.champion_item_tv_odds)
        TextView tv_odds;

        ChampionHolder(View itemView) {
            super(itemView);
            // Must run here so the three fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
