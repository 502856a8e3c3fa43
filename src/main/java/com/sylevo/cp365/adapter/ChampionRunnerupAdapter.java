/*
 * Shows each JCBean of a shared list as one RecyclerView row holding the number, the host and
 * guest teams and the odds. Each bind chooses the background from whether bean.selected is empty
 * and the alpha from bean.isCurrent. It gives the click to a new ChampionRunnerupClickListener
 * that holds the adapter, bean, holder and position. The list is held by reference, so additions
 * or removals by the caller change getItemCount at once. Apart from the extra guest team view and
 * its layout, rows behave as in the single champion list.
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
 * Rows of the champion and runner-up guess (lottery type 44): number, the two teams and odds.
 * Pairs no longer on sale are dimmed and can't be picked; the selection lives on each bean.
 */
public class ChampionRunnerupAdapter extends RecyclerView.Adapter<ChampionRunnerupAdapter.RunnerupViewHolder> {

    final List<JCBean> beans;
    final ChampionTabListener listener;

    public ChampionRunnerupAdapter(List<JCBean> beans, ChampionTabListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public RunnerupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; RecyclerView adds the row to the parent itself.
        return new RunnerupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_champion_runnerup, parent, false));
    }

    @Override
    public void onBindViewHolder(RunnerupViewHolder holder, int position) {
        JCBean bean = beans.get(position);
        holder.tv_no.setText(bean.playId);
        holder.tv_host.setText(bean.hostTeam);
        // guestTeam fills the second team view; the single champion rows show only hostTeam.
        holder.tv_guest.setText(bean.guestTeam);
        holder.tv_odds.setText(bean.odds);
        // null and "" both count as not selected and get the plain background.
        holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected)
                ? R.drawable.champion_item_bg : R.drawable.championitem_bg_selected);
        holder.itemView.setAlpha(bean.isCurrent ? 1f : 0.4f);
        // Rebuilt on every bind so a recycled row never keeps the previous bean or position.
        holder.itemView.setOnClickListener(new ChampionRunnerupClickListener(this, bean, holder, position));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class RunnerupViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.champion_item_tv_no)
        TextView tv_no;
        @Bind(R.id.champion_item_tv_host)
        TextView tv_host;
        @Bind(R.id.champion_item_tv_guest)
        TextView tv_guest;
        @Bind(R.id.champion_item_tv_odds)
        TextView tv_odds;

        RunnerupViewHolder(View itemView) {
            super(itemView);
            // Fills all four fields through the matching binder before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
