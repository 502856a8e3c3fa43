/*
 * Lists the project's omit items, each row showing the item's title and a fixed prefix followed by
 * its omit count. Size and contents are read from project.omitItems on every call. Each bind
 * attaches a fresh OmitItemClickListener that hands the row's item back to
 * project.onOmitItemClicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.OmitItem;

class KuaiSanOmitAdapter extends BaseAdapter
{

    final KuaiSanLoadProject project;

    KuaiSanOmitAdapter(KuaiSanLoadProject project)
    {
        this.project = project;
    }

    public int getCount()
    {
        return project.omitItems.size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    /**
     * Both the inflate path and the recycle path look up item i, so the binding below serves
     * either path. The holder is created only once per row view.
     */
    public View getView(int i, View view, ViewGroup parent)
    {
        OmitItem item;
        OmitViewHolder holder;
        if(view == null)
        {
            item = project.omitItems.get(i);
            holder = new OmitViewHolder(project);
            view = project.getLayoutInflater().inflate(R.layout.loadproject_item_num_kuaisan, null);
            holder.bgLayout = (LinearLayout)view.findViewById(R.id.loadproject_item_num_lin_bg);
            holder.titleView = (TextView)view.findViewById(R.id.loadproject_item_num_tv_title);
            holder.missionView = (TextView)view.findViewById(R.id.loadproject_item_num_tv_mission);
            view.setTag(holder);
        } else
        {
            holder = (OmitViewHolder)view.getTag();
            item = project.omitItems.get(i);
        }
        holder.titleView.setText(item.getTitle());
        // The count is appended to a fixed prefix, so an omit count of 12 shows the prefix
        // followed by 12.
        holder.missionView.setText((new StringBuilder()).append("\u9057\u6F0F").append(item.getOmitCount()).toString());
        holder.bgLayout.setOnClickListener(new OmitItemClickListener(this, item));
        return view;
    }
}
