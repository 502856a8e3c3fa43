/*
 * Lists the forecast activity's issueList, each row showing a lottery name and its issue number
 * with 期 appended. The adapter keeps no list of its own. Count, items and row data are read from
 * activity.issueList whenever the list view asks, so rows reflect that list's current contents.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibowin.R;

/** 选择期数列表数据绑定 */
public class ForecastIssueAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    public ForecastIssueAdapter(StrategyForecastActivity stgfoc, Context context) {
        super();
        activity = stgfoc;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.issueList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.issueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        
        ForecastIssueViewHolder holder;
        // Only a new row is inflated and has its views looked up; a recycled row reuses the holder
        // stored in its tag.
        if(view == null){
            holder = new ForecastIssueViewHolder(activity);
            view = inflater.inflate(R.layout.jn_chooselottery_layout_item, null);
            holder.lotteryName = (TextView)view.findViewById(R.id.chooselottery_lotteryname);
            holder.issue = (TextView)view.findViewById(R.id.chooselottery_issue);
            view.setTag(holder);
            
        }else{
            holder = (ForecastIssueViewHolder)view.getTag();
        }
        
        // The entry is read by position on every bind, so a recycled row shows the entry now at
        // that position.
        IssueInfo info = activity.issueList.get(position);
        holder.lotteryName.setText(info.lotteryName);
        // issue must not be null. An empty issue clears the text; a non-empty one gets 期 appended.
        if(info.issue.length()>0){
            holder.issue.setText(""+info.issue+"期");
        }else{
            holder.issue.setText("");
        }
        
        
        return view;
    }
    
    final StrategyForecastActivity activity;
}
