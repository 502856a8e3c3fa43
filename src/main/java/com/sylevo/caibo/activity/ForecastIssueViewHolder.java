/*
 * Holds the two text views of one issue row for ForecastIssueAdapter, together with the forecast
 * activity.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class ForecastIssueViewHolder {
    TextView lotteryName;
    TextView issue;
    ForecastIssueViewHolder(StrategyForecastActivity activity){
        this.activity = activity;
        
    }
    final StrategyForecastActivity activity;
}
