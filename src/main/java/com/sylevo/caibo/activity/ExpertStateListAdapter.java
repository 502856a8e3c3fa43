/*
 * Shows expert recommendations grouped in an expandable list. Each inner list of groups is one
 * group: its header shows the date of its first record, the weekday and the record count, and its
 * children are the recommendations. Child rows reuse views through a holder in the tag, so each
 * bind resets every text, color and visibility. Taps go through per-view listeners built with the
 * row's positions: the name and photo open the details screen, and the row opens the scheme
 * screen, all through the owning activity.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.model.ExpertRecord;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

//自定义适配器
class ExpertStateListAdapter extends BaseExpandableListAdapter
{
	/**
	 * Read by the click listeners for startActivityForResult, and by binding for the app context
	 * and colors.
	 */
	final StrategyExpertActivity activity;
	
    /**
     * Each inner list is one group; the field starts empty, so the list shows nothing until
     * setGroups.
     */
    List<List<ExpertRecord>> groups= new ArrayList<List<ExpertRecord>>();

    ExpertStateListAdapter(StrategyExpertActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Replaces the reference, which the click listeners also read at click time; call
     * notifyDataSetChanged afterwards to redraw.
     */
    public void setGroups(List<List<ExpertRecord>> groups)
    {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are only the child position, so they repeat across groups; hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
    	LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        final ExpertStateHolder holder;

        // Child views are looked up only on first inflation; recycled rows get the holder back
        // from the tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.expret_state_list_layout, null);
            holder = new ExpertStateHolder(this);
            holder.photoImage = (ImageView) convertView.findViewById(R.id.expret_photo);
            holder.nameText = (TextView) convertView.findViewById(R.id.expret_name);
            holder.titleImage = (ImageView) convertView.findViewById(R.id.expret_chenghao);
            holder.rateText = (TextView) convertView.findViewById(R.id.expret_rate);
            holder.matchLayout = (LinearLayout) convertView.findViewById(R.id.match_duizhen);
            holder.hiddenTipsText = (TextView) convertView.findViewById(R.id.hid_match_tips);
            holder.hostNameText = (TextView) convertView.findViewById(R.id.host_name);
            holder.handicapText = (TextView) convertView.findViewById(R.id.match_rangqiu);
            holder.guestNameText = (TextView) convertView.findViewById(R.id.custom_name);
            holder.matchNoText = (TextView) convertView.findViewById(R.id.match_no);
            holder.playTypeText = (TextView) convertView.findViewById(R.id.play_type);
            holder.stateText = (TextView) convertView.findViewById(R.id.state_or_price);
            convertView.setTag(holder);
        } else
        {
            holder = (ExpertStateHolder) convertView.getTag();
        }

        String url = groups.get(groupPosition).get(childPosition).photoUrl;

        // The photo uses icon_default as placeholder and the rounded-corner transformation.
        ImageUtils.loadImage(activity.appContext, url, holder.photoImage, R.drawable.icon_default, -1, new ExpertStateRoundTransformation(this));
        holder.nameText.setText(groups.get(groupPosition).get(childPosition).expertName);

        String code = groups.get(groupPosition).get(childPosition).titleCode;

        // titleCode "0", "1" and "9" pick a title badge; other codes clear the background.
        if (code.equals("0"))
        	holder.titleImage.setBackgroundResource(R.drawable.expert_mingzui);
        else if (code.equals("1"))
        	holder.titleImage.setBackgroundResource(R.drawable.expert_caopanshou);
        else if (code.equals("9"))
        	holder.titleImage.setBackgroundResource(R.drawable.expert_football);
        else
        	holder.titleImage.setBackgroundResource(0);
        	
       String handicap = groups.get(groupPosition).get(childPosition).handicap;
       // Same handicap rule as the buy history: null, empty or "0" hides it, a '-' makes it green
       // and anything else red, so "1" shows as a red "(1)".
       if(handicap != null && !handicap.equals("0")  && !handicap.equals("")){
    	   holder.handicapText.setVisibility(View.VISIBLE);
           holder.handicapText.setText("(" + groups.get(groupPosition).get(childPosition).handicap + ")");
       	if(handicap.contains("-")){
       		holder.handicapText.setTextColor(activity.getColorFromRes(R.color.green));
       	}else{
       		holder.handicapText.setTextColor(activity.getColorFromRes(R.color.red));            		
       	}
       	
       }else{
       	
   		holder.handicapText.setVisibility(View.GONE);
   		
   	}
        

        // The weekly win rate gets a prefix and a percent sign, so 60 reads "周胜率60%".
        holder.rateText.setText("周胜率" + groups.get(groupPosition).get(childPosition).weekWinRate + "%");

        holder.hostNameText.setText(groups.get(groupPosition).get(childPosition).hostName);

        holder.guestNameText.setText(groups.get(groupPosition).get(childPosition).guestName);

        holder.matchNoText.setText(groups.get(groupPosition).get(childPosition).matchNo);
        
        holder.playTypeText.setText(ChineseNumber.getPlayTypeName(groups.get(groupPosition).get(childPosition).playType));

        String state = groups.get(groupPosition).get(childPosition).buyState;

        // Any non-null buyState other than "1" shows the price, and hides the match when
        // matchHidden is "1". A buyState of "1" or null shows the bought label and always reveals
        // the match.
        if(null!=state&&!state.equals("1")){
	        holder.stateText.setText(groups.get(groupPosition).get(childPosition).price + "彩金");
	        if (groups.get(groupPosition).get(childPosition).matchHidden.equals("1"))
	        {
	            holder.matchLayout.setVisibility(View.GONE);
	            holder.hiddenTipsText.setVisibility(View.VISIBLE);
	        } else
	        {
	            holder.matchLayout.setVisibility(View.VISIBLE);
	            holder.hiddenTipsText.setVisibility(View.GONE);
	        }
        }
        else
        {
            holder.stateText.setText("已购买");
            holder.matchLayout.setVisibility(View.VISIBLE);
            holder.hiddenTipsText.setVisibility(View.GONE);
        }
        // New listeners are bound each time, so the captured positions match the row's current
        // place.
        holder.nameText.setOnClickListener(new ExpertStateDetailsClickListener(this, groupPosition, childPosition));
      holder.photoImage.setOnClickListener(new ExpertStatePhotoClickListener(this, groupPosition, childPosition));
      convertView.setOnClickListener(new ExpertStateSchemeClickListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
    	// Inflates a new header on every call and ignores convertView, so no state carries over
    	// between groups.
    	View groupView = LayoutInflater.from(activity.appContext).inflate(R.layout.expret_state_group_layout, null);
    	TextView dateText = (TextView) groupView.findViewById(R.id.expert_date);
    	TextView weekText = (TextView)groupView.findViewById(R.id.expert_week);
    	TextView countText = (TextView) groupView.findViewById(R.id.changshu);
    	ImageView arrowImage=(ImageView)groupView.findViewById(R.id.img_arrow);

        // A null or empty group leaves the header texts at their layout defaults.
        if (groups != null && groups.size() > 0 && groups.get(groupPosition) != null && groups.get(groupPosition).size() > 0)
        {
            String date = groups.get(groupPosition).get(0).dateTime;
            countText.setText("推荐" + groups.get(groupPosition).size() + "场");

            // Only the part before the first space is shown, so "aa bb" shows "aa".
            if (groups.get(groupPosition) != null && groups.get(groupPosition).size() > 0 && date != null && date.length() > 0 && date.contains(" "))
            {
                dateText.setText(date.substring(0, date.indexOf(" ")));
            }

            weekText.setText(DateFormatter.getWeekDay(date));
        }
        
        // arrowdown marks an expanded group and arrowup a collapsed one.
        arrowImage.setBackgroundResource(isExpanded?R.drawable.arrowdown:R.drawable.arrowup);
        

        return groupView;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    public boolean isChildSelectable(int i, int j)
    {
        // Because children are not selectable, the list sends no child-click events; taps reach
        // the listeners set in getChildView.
        return false;
    }
}
