/*
 * Lists RechargeWay options in a RecyclerView. Each bind loads the row icon through ImageLoader,
 * sets the title, fee and content texts, and shows the long divider on the first row and the short
 * one on all others. The click listener is handed to every RechargeViewHolder at creation rather
 * than attached during binding.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.RechargeWay;
import com.sylevo.cp365.customview.OnItemClickListener;
import com.sylevo.cp365.util.ImageLoader;

import java.util.List;

public class RechargeWayAdapter extends RecyclerView.Adapter<RechargeViewHolder>
{

    private Context context;
    private List<RechargeWay> ways;
    /**
     * Package-visible, and passed into each holder in onCreateViewHolder.
     */
    OnItemClickListener listener;

    public RechargeWayAdapter(Context context, List<RechargeWay> ways, OnItemClickListener listener)
    {
        this.context = context;
        this.ways = ways;
        this.listener = listener;
    }

    private void bindWayText(RechargeWay way, RechargeViewHolder holder)
    {
        holder.title.setText(way.getTitle());
        // The fee line comes from getFreeContent.
        holder.poundage.setText(way.getFreeContent());
        holder.content.setText(way.getContent());
    }

    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(context)
                                      .inflate(R.layout.recharge_rv_item, parent, false);
        return new RechargeViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RechargeViewHolder holder, int position)
    {
        RechargeWay way = ways.get(position);
        ImageLoader.loadImageWithTransforms(context,
                way.getUrl(),
                holder.icon,
                -1,
                -1);
        // Text is set on every bind, so recycled rows never keep another way's labels.
        bindWayText(way, holder);
        // The first item uses the long divider, the others the short one
        if (position == 0) {
            // Each branch sets both dividers, because a holder recycled from row 0 to row 3 would
            // otherwise still show the long one.
            holder.dividerLong.setVisibility(View.VISIBLE);
            holder.dividerShort.setVisibility(View.GONE);
        } else {
            holder.dividerShort.setVisibility(View.VISIBLE);
            holder.dividerLong.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        // The count comes straight from the list given to the constructor.
        return ways.size();
    }
}
