/*
 * Shows MatchCenter entries as rows with an icon and a name. onBindViewHolder loads the icon
 * through ImageLoader, with default_match as the drawable argument. It also attaches a
 * MatchCenterClickListener that opens the match detail screen using this adapter's context.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.MatchCenter;
import com.sylevo.cp365.util.ImageLoader;

import java.util.List;

public class MatchCenterAdapter extends RecyclerView.Adapter<MatchCenterViewHolder>
{
    /**
     * Package-visible so MatchCenterClickListener can build its Intent and start the activity from
     * it.
     */
    Context context;
    private List<MatchCenter> matchCenters;

    public MatchCenterAdapter(Context context, List<MatchCenter> matchCenters)
    {
        this.context = context;
        this.matchCenters = matchCenters;
    }

    @Override
    public MatchCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView
                = LayoutInflater.from(context).inflate(R.layout.item_rv_matchcenter, parent, false);
        return new MatchCenterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MatchCenterViewHolder holder, int position) {
        MatchCenter center = matchCenters.get(position);
        ImageLoader.loadImage(context,
                center.getUrl(),
                holder.icon,
                R.drawable.default_match,
                -1);
        holder.name.setText(center.getName());
        // A new listener on every bind keeps a recycled row pointing at the entry now shown.
        holder.itemView.setOnClickListener(new MatchCenterClickListener(this, center));
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to it show after a notify call.
        return matchCenters.size();
    }
}
