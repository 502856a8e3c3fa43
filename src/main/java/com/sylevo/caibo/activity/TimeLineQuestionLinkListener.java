/*
 * Turns a rich-text link click into the saved bet record screen. For mode 3 links that start with
 * the R.string.bcfaxq prefix in any letter case, the rest of the link becomes the order id. Every
 * call returns false.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.zentarex.widget.RichTextClickListener;

/**
 * 打开方案详情链接
 */
class TimeLineQuestionLinkListener implements RichTextClickListener {
	final TimeLineAdapter adapter;

	TimeLineQuestionLinkListener(TimeLineAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onRichTextClick(View widget, String clickedString, int modeFlag) {
		if (modeFlag == 3) {
			Uri uri = Uri.parse(clickedString);
			if (uri.toString()
					.toLowerCase().startsWith(adapter.activity.getResources().getString(R.string.bcfaxq))) {
				// The id is the text after the prefix, matched in any letter case by the
				// lowercased startsWith check.
				String id = uri.toString().substring(adapter.activity.getResources().getString(R.string.bcfaxq).length());
				// Besides the id, only the "HAVEORDERID" marker is set, and the other five
				// arguments are empty strings.
				Intent it = SavedBetRecordInfoActivity.newIntent(
						adapter.activity, id, "", "", "", "", "",
						"HAVEORDERID");
				adapter.activity.startActivity(it);
			}
		}
		return false;
	}

}
