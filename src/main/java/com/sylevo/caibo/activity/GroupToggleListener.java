/*
 * Touch listener on a group header in the basketball match list that expands or collapses the
 * group when the finger lifts. It reads the group index from a view tag. Expanding a type-0 group
 * that is not loaded notifies the activity and may request that date's matches. It returns true,
 * so it consumes every touch event.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.data.model.MatchGroup;
import com.sylevo.caibowin.R;

class GroupToggleListener implements View.OnTouchListener {
	final JingcaiBasketBallAdapter holder;
	
	GroupToggleListener(JingcaiBasketBallAdapter holder) {
		this.holder = holder;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent ev){
		//利用getTag获取这个按钮对应的组索引
		Object obj_parentid = v.getTag(R.id.tag_getview_parentid);
		
		
    	// -1 marks a view that has no tag; such touches are still consumed but change nothing.
    	int groupPosition = -1;
    	if(obj_parentid != null){
    		groupPosition = Integer.parseInt(obj_parentid.toString());
    	}
    	
    	if ((ev.getAction() == MotionEvent.ACTION_UP) && (groupPosition != -1)) {
			//如果未展开组时才要展开
			if (!holder.activity.matchListView.isGroupExpanded(groupPosition)) {
				MatchGroup group = (MatchGroup) holder.activity.groupAdapter.getGroups().get(groupPosition);
				// A type-0 group opens only when needLogin() is false; groups of any other type
				// open without that check.
				if(group.getGroupType() != 0 || !holder.activity.needLogin()){
					holder.activity.matchListView.expandGroup(groupPosition);
					holder.activity.matchListView.setSelectedGroup(groupPosition);
					holder.activity.groupAdapter.notifyDataSetChanged();	
				
					// 在分组展开后，尝试查询竟猜列表
					if (group.getGroupType() == 0 && !group.isLoaded()) {
						holder.activity.onGroupExpanded(groupPosition);
					
						// The request is skipped when loadedGroups already holds this index; the
						// date sent is the part of the group title before the first underscore.
						if (!holder.activity.loadedGroups.contains(groupPosition)) {
							holder.activity.requestMatchesByDate(holder.activity.getPlayType(),
									((MatchGroup) holder.activity.groupAdapter.getGroups()
											.get(groupPosition)).getTitleDateandWeek().split(
													"_")[0]);
						}
					}
				}
				
					
			} else {
				// Tapping an expanded group collapses it, whatever its type.
				holder.activity.matchListView.collapseGroup(groupPosition);
			}				
		}
    	return true;
    }
}
