/*
 * Shows league standings rows: position, played, won, drawn, lost, points and team name. Rows are
 * inflated from item_rv_scoreboard, and ButterKnife binds their views in ScoreRankViewHolder. Each
 * bind also paints the position cell with the row's hex colour, or with the trans colour when that
 * value is unusable. setItems swaps the backing list.
 */
package com.sylevo.cp365.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.zentarex.common.util.StringUtils;

import java.util.List;

public class ScoreRankAdapter extends RecyclerView.Adapter<ScoreRankAdapter.ScoreRankViewHolder>
{
    /**
     * Replaced wholesale by setItems; rows read it by position.
     */
    List<ScoreRankData.DatasEntity.LeagueData> items;

    public ScoreRankAdapter(List<ScoreRankData.DatasEntity.LeagueData> items)
    {
        this.items = items;
    }

    /**
     * Parses a hex colour such as "#RRGGBB"; returns -1 when the value is empty
     * or is not six characters long once '#' is removed.
     */
    public int parseColor(String color) {
        if (!StringUtils.isEmpty(color)) {
            // Every '#' is removed, not only a leading one.
            String formatColor = color.replace("#", "");

            if (formatColor.length() != 6) {
                return -1;
            }

            // Example: "#1A2B3C" splits into 1A, 2B and 3C and gives Color.rgb(26, 43, 60). A
            // non-hex character makes Integer.valueOf throw NumberFormatException.
            String r = formatColor.substring(0, 2);
            String g = formatColor.substring(2, 4);
            String b = formatColor.substring(4, 6);
            return Color.rgb(Integer.valueOf(r, 16), Integer.valueOf(g, 16),
                Integer.valueOf(b, 16));
        }

        return -1;
    }

    @Override
    public ScoreRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view
                = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_rv_scoreboard, parent, false);
        return new ScoreRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoreRankViewHolder holder, int position) {
        ScoreRankData.DatasEntity.LeagueData leagueData = items.get(position);

        // The counts are passed to setText as returned; they must be text, since an int would be
        // read as a resource id.
        holder.tv_num.setText(leagueData.getNum());
        holder.tv_sai.setText(leagueData.getSai());
        holder.tv_win.setText(leagueData.getWin());
        holder.tv_same.setText(leagueData.getSame());
        holder.tv_lost.setText(leagueData.getLost());
        holder.tv_score.setText(leagueData.getScore());

        holder.tv_teamname.setText(leagueData.getTeam_name());

        // Both branches set a background because a recycled holder would otherwise keep the
        // previous row's colour; a value parseColor rejects falls back to the transparent colour.
        String color = leagueData.getColor();
        // This check repeats parseColor's empty and length tests, so parseColor never returns -1
        // here.
        if (!StringUtils.isEmpty(color) && color.replace("#", "").length() == 6) {
            holder.tv_num.setBackgroundColor(parseColor(color));
        } else {
            holder.tv_num.setBackgroundColor(holder.itemView.getResources()
                                                            .getColor(R.color.trans));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Observers are not notified, so the RecyclerView shows the new list only after a notify call.
     */
    public void setItems(List<ScoreRankData.DatasEntity.LeagueData> items)
    {
        this.items = items;
    }

    static class ScoreRankViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.forcast_jifengbangdialogitem_tv_lost)
        TextView tv_lost;
        @Bind(R.id.forcast_jifengbangdialogitem_tv_num)
        TextView tv_num;
        @Bind(R.id.forcast_jifengbangdialogitem_tv_sai)
        TextView tv_sai;
        @Bind(R.id.forcast_jifengbangdialogitem_tv_same)
        TextView tv_same;
        @Bind(R.id.forcast_jifengbangdialogitem_tv_score)
        TextView tv_score;
        @Bind(R.id.forcast_jifengbangdialogitem_tv_teamname)
        TextView tv_teamname;
        @Bind(R.id.forcast_jifengbangdialogitem_tv_win)
        TextView tv_win;

        public ScoreRankViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor sets every field before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
