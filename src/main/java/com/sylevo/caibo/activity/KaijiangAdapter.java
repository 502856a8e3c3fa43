/*
 * Feeds a list view of result groups. Each row shows one group's match details and a strip of
 * cells, one cell per item in the group. Rows are recycled through a holder stored as the view
 * tag, and each bind resets every cell's content, visibility, background and listener, so nothing
 * from a previous group survives. Tapping a cell stores its column in the screen's selectedIndex
 * and redraws the list, and the background choice here then reads that value.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.data.BeidanMatchGroup;
import com.sylevo.lottery.bean.BeidanMatchItem;
import com.sylevo.lottery.bean.KaijiangCellHolder;
import com.sylevo.core.data.KaijiangRowHolder;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * 开奖列表Adapter
 */
class KaijiangAdapter extends BaseAdapter {
    final JingcaiZuqiuKaijiangActivity activity;
    /**
     * Starts as the screen's own group list. getCount and getView read this field on every call,
     * so it must be non-null, and setItems changes what later calls see.
     */
    ArrayList<BeidanMatchGroup> items;

    public KaijiangAdapter(JingcaiZuqiuKaijiangActivity activity) {
        this.activity = activity;
        items = activity.getMatchGroups();
    }

    public void setItems(ArrayList<BeidanMatchGroup> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BeidanMatchGroup group = items.get(position);
        KaijiangRowHolder holder;
        // The holder is built only when a row is inflated. The cells array is sized by the
        // children of the container. Cells are filled per child of the container.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.zucaikaijiangchilditem, null);
            holder = new KaijiangRowHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.jckaijiang_lin_childitem);
            holder.cells = new KaijiangCellHolder[holder.container.getChildCount()];
            for (int i = 0; i < holder.container.getChildCount(); i++) {
                holder.cells[i] = new KaijiangCellHolder();
                View cell = holder.container.getChildAt(i);
                holder.cells[i].scoreText = (TextView) cell.findViewById(R.id.jckjchilditem_tv_bifen);
                holder.cells[i].oddsText = (TextView) cell.findViewById(R.id.jckjchilditem_lv_peilv);
                holder.cells[i].cellLayout = (LinearLayout) cell.findViewById(R.id.jckjchilditem_lin);
            }

            holder.weekText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_week);
            holder.orderText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_xuhao);
            holder.leagueText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_saishi);
            holder.resultText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_jiezhi);
            holder.homeTeamText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_zhudui);
            holder.handicapText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_rangqiu);
            holder.awayTeamText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_kedui);
            holder.scoreText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_bifen);

            convertView.setTag(holder);
        } else {
            holder = (KaijiangRowHolder) convertView.getTag();
        }

        // Example: a container with 5 children bound to a group of 3 items shows cells 0 to 2 and
        // clears cells 3 and 4. INVISIBLE rather than GONE keeps the space of those cells, so the
        // strip keeps its width.
        for (int i = 0; i < holder.cells.length; i++) {
            KaijiangCellHolder c = holder.cells[i];
            if (i >= group.getItemCount()) {
                c.scoreText.setText("");
                c.oddsText.setText("");
                // The listener is removed because a recycled row may still carry one for a cell
                // that now has no item.
                c.cellLayout.setOnClickListener(null);
                c.cellLayout.setVisibility(View.INVISIBLE);
                continue;
            }
            c.cellLayout.setVisibility(View.VISIBLE);
            BeidanMatchItem item = (BeidanMatchItem) group.getItems().get(i);
            c.scoreText.setText(item.getScore().replace("@", ""));
            c.oddsText.setText(item.getOdds());
            // The highlight depends only on the column, not on the row: a selectedIndex of 2
            // paints the third cell red in every row and the other cells blue.
            int bgIndex = (i != activity.selectedIndex) ? R.drawable.beidan_bifen_blue : R.drawable.beidan_bifen_red;
            c.cellLayout.setBackgroundResource(bgIndex);
            // A new listener is created on each bind, so it always carries the current column.
            c.cellLayout.setOnClickListener(new ChildItemClickListener(this, i));
        }

        holder.weekText.setText(group.getWeek());
        holder.orderText.setText(group.getOrderNo());
        holder.leagueText.setText(group.getLeague());
        holder.resultText.setText(group.getDeadline());
        holder.homeTeamText.setText(group.getHomeTeam());
        // The handicap is wrapped in parentheses, so a value of -1 shows as (-1).
        holder.handicapText.setText("(" + group.getHandicap() + ")");
        holder.awayTeamText.setText(group.getAwayTeam());
        holder.scoreText.setText(group.getScore());

        return convertView;
    }
}
