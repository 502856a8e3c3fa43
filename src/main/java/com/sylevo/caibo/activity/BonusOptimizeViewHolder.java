/*
 * Holder of view references for a BonusOptimizeActivity screen: titles, layouts and the confirm
 * and clear buttons are assigned by code outside this class, while the constructor sets only the
 * activity link and the items list.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

class BonusOptimizeViewHolder
{
    TextView titleView;
    
    TextView subtitleView;
    
    TextView totalView;
    
    TextView hintView;
    
    LinearLayout topLayout;
    
    RelativeLayout containerLayout;
    
    /**
     * Created empty by the constructor, so TeamInfoHolder entries can be added without a null
     * check.
     */
    ArrayList<TeamInfoHolder> items;
    
    LinearLayout bottomLayout;
    
    Button confirmButton;
    
    Button clearButton;
    
    final BonusOptimizeActivity activity;
    
    BonusOptimizeViewHolder(BonusOptimizeActivity activity)
    {
        this.activity = activity;
        items = new ArrayList<TeamInfoHolder>();
    }
    
}
