/*
 * Per-row cache of the views in a prize list row, filled once by the adapter when the row is
 * inflated and stored as the row's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class MatchraffleViewHolder {
	
    MatchraffleViewHolder ( MatchraffleActivity activity )
    {
    	this.activity = activity;
    }
    
    final MatchraffleActivity activity;
    
    TextView nameView;
    TextView awardView;
    TextView monthView;
    TextView dayView;
    TextView kindsView;
    LinearLayout parentLayout;
    
    TextView headLineView;
}
