/*
 * Toggles one JCBean row of a ChampionAdapter list on click. The bean's selected field holds its
 * playId when chosen and an empty string when not. The row background is switched to match, and
 * the adapter's listener, when set, is told the row position.
 */
package com.sylevo.cp365.adapter;

import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caipiaodata.JCBean;

class ChampionItemClickListener implements View.OnClickListener
{
    final ChampionAdapter adapter;
    final JCBean bean;
    final ChampionAdapter.ChampionHolder holder;
    final int position;

    ChampionItemClickListener(ChampionAdapter adapter, JCBean bean, ChampionAdapter.ChampionHolder holder,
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
            // TextUtils.isEmpty treats null and "" alike, so a bean never touched starts out
            // unselected.
            bean.selected = TextUtils.isEmpty(bean.selected) ? bean.playId : "";
            holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected)
                    ? R.drawable.champion_item_bg : R.drawable.championitem_bg_selected);
            // The listener is optional, so a null check guards the callback.
            if (adapter.listener != null) {
                adapter.listener.onIndexChanged(position);
            }
        }
    }
}
