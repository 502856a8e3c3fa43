/*
 * Routes taps on links inside comment text. Type 3 links are matched by prefix, ignoring case, to
 * open a topic detail, a bet record, or otherwise an in-app web page with the raw content. The
 * method always returns false.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentarex.widget.RichTextClickListener;

class LinkClickListener implements RichTextClickListener {
	final CommentAdapter adapter;
	
	LinkClickListener(CommentAdapter a){
		
		adapter=a;
	}
	
	@Override
	public boolean onRichTextClick(View view, String content, int type) {
		switch (type) {

		// 链接
		case 3:

			Uri uri = Uri.parse(content);
			if (uri.toString().toLowerCase().startsWith("http://lotto-site.example/wbxq=")) {
				// The id is the text between the first and second '='; for example, text ending in
				// "wbxq=123" gives "123".
				String topicId = uri.toString().split("=")[1];
				Intent intent = BlogDetailsActivity.newTopicIntent(adapter.context, topicId, 2, -1);
				adapter.context.startActivity(intent);

			} else if (uri.toString().toLowerCase().startsWith("http://lotto-site.example/faxq=")) {
				// The record id is split from the original string, so its case is kept even though
				// matching used the lowercased copy.
				String recordId = uri.toString().split("=")[1];
				Intent intent = MyBetRecordInfoActivity.createIntent(adapter.context, recordId, 0);
				adapter.context.startActivity(intent);
			}else {
				Intent intent = CustomWebActivity.createIntent(adapter.context, content, "Lotto");
				adapter.context.startActivity(intent);
			}

			break;
		default:
			break;
		}
		return false;
	}
};
