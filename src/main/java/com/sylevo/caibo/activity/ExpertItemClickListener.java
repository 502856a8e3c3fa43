/*
 * Opens the detail screen for the expert at the stored position in the adapter's experts list. It
 * starts that screen for a result with request code 2, so the returning result can be told apart.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

// 点击事件，打开详情
class ExpertItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = StrategyExpertDetailsActivity.createIntent(adapter.activity.appContext,adapter.experts.get(position));
			adapter.activity.startActivityForResult(intent, 2);
		}

        ExpertItemClickListener(StrategyExpertAdapter adapter, int position) {
            super();
            this.adapter = adapter;
            this.position = position;
        }
        final StrategyExpertAdapter adapter;
        final int position;
	}
