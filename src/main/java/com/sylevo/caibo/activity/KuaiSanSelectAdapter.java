/*
 * Lists the project's select items as toggle buttons, each with a mission text. Each bind styles
 * the button from the item's selected state through project.styleButton. It also attaches a
 * SelectItemClickListener, which toggles the item and calls back into the project. Data is read
 * from project.selectItems on every call.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.SelectItem;

class KuaiSanSelectAdapter extends BaseAdapter
{

    final KuaiSanLoadProject project;

    KuaiSanSelectAdapter(KuaiSanLoadProject project)
    {
        this.project = project;
    }

    public int getCount()
    {
        return project.selectItems.size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup parent)
    {
        SelectItem item;
        SelectViewHolder holder;
        if(view == null)
        {
            item = project.selectItems.get(i);
            holder = new SelectViewHolder(project);
            view = project.getLayoutInflater().inflate(R.layout.loadproject_item_selnum_kuaisan, null);
            holder.titleButton = (Button)view.findViewById(R.id.loadproject_item_selnum_btn_title);
            holder.missionView = (TextView)view.findViewById(R.id.loadproject_item_selnum_tv_mission);
            view.setTag(holder);
        } else
        {
            holder = (SelectViewHolder)view.getTag();
            item = project.selectItems.get(i);
        }
        // Styling is reapplied on every bind so a recycled row shows the new item's state rather
        // than the previous one's.
        project.styleButton(holder.titleButton, item.isSelected());
        holder.titleButton.setOnClickListener(new SelectItemClickListener(this, item));
        holder.titleButton.setText(item.getTitle());
        holder.missionView.setText(item.getMission());
        return view;
    }
}
