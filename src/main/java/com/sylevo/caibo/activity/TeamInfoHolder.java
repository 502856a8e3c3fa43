/*
 * Caches the four text views of one team sub-view so OptimizeAdapter can refill them without
 * lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class TeamInfoHolder {
	final BonusOptimizeActivity activity;
	
	public TeamInfoHolder(BonusOptimizeActivity a){
		activity=a;
	}
	
	TextView numberView, hostView, guestView, resultView;

}
