package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one history row's views so getView can rebind a recycled row without calling findViewById
 * again.
 */
class KuaiSanHistoryViewHolder {
	final KuaiSanHistoryAdapter adapter;
    public TextView issueView;
    public TextView resultView;
    public ImageView splitView;
    public TextView sumView;
    public TextView typeView;

    KuaiSanHistoryViewHolder(KuaiSanHistoryAdapter adapter) {
    	this.adapter = adapter;
    }
}
