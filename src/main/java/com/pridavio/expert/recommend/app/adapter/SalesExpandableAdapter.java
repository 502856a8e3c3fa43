/*
 * Feeds an ExpandableListView from a list of monthly sales groups, each carrying a list of day
 * entries as its children. Group rows show the group's month-day name. Child rows show type, date,
 * price and total, and the expert class code picks which fields fill type and date. Both kinds of
 * row are recycled: a view is inflated only when convertView is null, and its holder is stored in
 * the view tag so that later binds just fetch it. The constructor's list is kept by reference.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SalesDetaliBean;

import java.util.ArrayList;
import java.util.List;

public class SalesExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Each group's getMonthDayData() list supplies that group's children; a null or empty outer
     * list counts as zero groups.
     */
    private ArrayList<SalesDetaliBean.ResultEntity.DataEntity> salesList;
    private Context context;

    public SalesExpandableAdapter(Context context, ArrayList<SalesDetaliBean.ResultEntity.DataEntity> salesList) {
        this.salesList = salesList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 子控件
     */
    @Override
    public Object getChild(int groupListPosition, int childListPosition) {
        // Indexes first into the groups and then into that group's day list, with no bounds
        // checks, so positions must stay within the counts below.
        List<SalesDetaliBean.ResultEntity.DataEntity.MonthDayDataEntity> list = salesList.get(groupListPosition).getMonthDayData();

        return list.get(childListPosition);
    }

    /**
     * 子控件Id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * 复用子View
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SalesChildHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout params in the XML are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.item_exp_sales_child, null);
            holder = new SalesChildHolder(this,convertView);
            // Storing the holder in the tag is what lets recycled views take the else branch
            // below.
            convertView.setTag(holder);
        } else {
            holder = (SalesChildHolder) convertView.getTag();
        }

        List<SalesDetaliBean.ResultEntity.DataEntity.MonthDayDataEntity> list = salesList.get(groupPosition)
                .getMonthDayData();

        SalesDetaliBean.ResultEntity.DataEntity.MonthDayDataEntity entity = list
                .get(childPosition);

        // Example: code "002" shows the lottery class name and issue, and "001" shows the home and
        // away names joined with nothing between them and clears the date. Any other code leaves
        // type, date and icon as the recycled view last had them.
        if("002".equals(entity.getEXPERTS_CLASS_CODE())){
            holder.typeView.setText(entity.getLOTTERY_CLASS_NAME());
            // Concatenating with "" turns the value into text, so a null value shows as "null".
            holder.dateView.setText("" + entity.getER_ISSUE());
            holder.asiaSaleIcon.setVisibility(View.GONE);
        }else if("001".equals(entity.getEXPERTS_CLASS_CODE())){
            // The icon is shown only for lottery class code "202". The else branch must hide it
            // because a recycled view may still show it from an earlier row.
            if("202".equals(entity.getLOTTERY_CLASS_CODE())){
                holder.asiaSaleIcon.setVisibility(View.VISIBLE);
            }else{
                holder.asiaSaleIcon.setVisibility(View.GONE);
            }
            holder.typeView.setText(entity.getHOME_NAME()+""+entity.getAWAY_NAME());
            holder.dateView.setText("");
        }
        // Price and total are set for every entry, whatever its class code.
        holder.priceView.setText("" + entity.getAMOUNT());
        holder.totalView.setText("" + entity.getALL_AMOUNT());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups; otherwise the size of that group's day list, so a
        // group with 3 day entries gives 3 child rows.
        return salesList==null || salesList.isEmpty() ? 0 : salesList.get(groupPosition).getMonthDayData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return salesList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives 0 groups, so the list view shows nothing instead of throwing.
        return salesList==null || salesList.isEmpty() ? 0 : salesList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position itself serves as the group id.
        return groupPosition;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        GroupHolder holder;

        if (convertView == null) {
            // Unlike the child rows, this inflates against the parent without attaching, so the
            // group layout's params are resolved for the list.
            convertView = inflater.inflate(R.layout.item_parent_expandable, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Get the holder for this view
            holder = (GroupHolder) convertView.getTag();
        }

        // Update UI elements with new data
        holder.titleView.setText(salesList.get(groupPosition).getMonthDayName());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int location) {
        // Every child row can be selected.
        return true;
    }

}
