/*
 * Toggles a group of the activity's analyseList when a touch ends on a group view. The group
 * position comes from the view's R.id.tag_getview_parentid tag. ACTION_UP expands and selects a
 * collapsed group, or collapses an expanded one. Every other action does nothing, and every event
 * is reported as consumed.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.caibowin.R;

/**
 * 
 * <p>
 * <b>BasketballForcastExpandableAdapter中GroupView中TouchListener，主要处理点击展开。<b>
 * </p>
 * 
 * @see com.sylevo.caibo.activity.BasketballForcastExpandableAdapter
 *
 */
class ExpandGroupTouchListener implements View.OnTouchListener {

    final BasketballForcastExpandableAdapter holder;
    
    ExpandGroupTouchListener(BasketballForcastExpandableAdapter holder) {
        this.holder = holder;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //获取当前父视图的分组位置，没有时为-1
        Object parentId = v.getTag(R.id.tag_getview_parentid);
        // The tag's text must parse as an integer: "2" gives group 2. A missing tag gives -1, and
        // the touch is then ignored.
        int groupPosition = parentId != null ? Integer.parseInt(parentId.toString()) : -1;
        if(event.getAction() == MotionEvent.ACTION_DOWN){
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            if(groupPosition != -1){
                if(!this.holder.activity.analyseList.isGroupExpanded(groupPosition)){
                    this.holder.activity.analyseList.expandGroup(groupPosition);
                    //选中当前展开的分组
                    this.holder.activity.analyseList.setSelectedGroup(groupPosition);
                }else{
                    this.holder.activity.analyseList.collapseGroup(groupPosition);
                }
            }

        }
        // Returning true for every event consumes it, so the view's own touch handling never
        // receives it.
        return true;
    }
}
