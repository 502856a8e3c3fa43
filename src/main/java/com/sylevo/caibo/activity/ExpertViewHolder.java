/*
 * Caches the five views of one expert list row, so StrategyExpertAdapter.getView looks them up
 * only when it inflates a new row.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class ExpertViewHolder {

	    public ExpertViewHolder(StrategyExpertAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        final StrategyExpertAdapter adapter;

        public ImageView photo;
	    public TextView name;
	    public ImageView type;
	    public TextView rate;
	    public TextView introduce;
}
