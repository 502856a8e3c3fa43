/*
 * Toggles one JCBean row of a ChampionRunnerupAdapter list on click, mirroring
 * ChampionItemClickListener. The selected field flips between the bean's playId and "". The
 * background drawable follows the new state, and the adapter's listener, if any, receives the
 * position.
 */
package com.sylevo.cp365.adapter;

import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caipiaodata.JCBean;

class ChampionRunnerupClickListener implements View.OnClickListener
{
    final ChampionRunnerupAdapter adapter;
    final JCBean bean;
    final ChampionRunnerupAdapter.RunnerupViewHolder holder;
    final int position;

    ChampionRunnerupClickListener(ChampionRunnerupAdapter adapter, JCBean bean,
                                  ChampionRunnerupAdapter.RunnerupViewHolder holder,
                                  int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only items of the current round can be toggled
        if (bean.isCurrent) {
            // The empty check covers null too, so the first click always selects and sets playId.
            bean.selected = TextUtils.isEmpty(bean.selected) ? bean.playId : "";
            holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected)
                    ? R.drawable.champion_item_bg : R.drawable.championitem_bg_selected);
            // The position is the one captured when the listener was created.
            if (adapter.listener != null) {
                adapter.listener.onIndexChanged(position);
            }
        }
    }
}
