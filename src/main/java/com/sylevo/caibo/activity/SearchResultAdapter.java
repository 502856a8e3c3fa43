/*
 * Adapter that draws the search screen's results straight from the activity's results field, so a
 * replaced list is picked up on the next redraw. Rows are inflated once and then reused through
 * SearchItemHolder. For search type 17 with no pending request, binding a row also sets the
 * screen's follow button. The button is hidden when the search key equals the user's own nickname
 * and is otherwise wired to that row's user. When no user info is loaded yet, binding also sends a
 * lookup.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

public class SearchResultAdapter extends BaseAdapter {

	final SearchResultActivity activity;
	LayoutInflater inflater;
	Context context;

	public SearchResultAdapter(SearchResultActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.results.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.results.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItemHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pksearch_item, null);
			holder = new SearchItemHolder(activity);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.pksearch_item_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.pksearch_item_name);
			holder.attentionButton = (Button) convertView.findViewById(R.id.searchitem_btn_isatten);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder in the tag set when the row was first inflated.
			holder = (SearchItemHolder) convertView.getTag();
		}

		PKData data = activity.results.get(position);

		// The lookup below stores its request id, so once it is no longer -1 rows skip this branch
		// and get only avatar and name.
		if (activity.searchType == 17 && activity.pendingRequestId == -1) {
			String userName = activity.getNickName();

			if (activity.searchKey.equals(userName)) {
				// The screen holds a single button reference, which points at the last row bound
				// in this branch.
				activity.attentionButton = holder.attentionButton;
				activity.attentionButton.setVisibility(View.GONE);
			} else {
				activity.attentionButton = holder.attentionButton;
				activity.attentionButton.setOnClickListener(new ItemAttentionClickListener(this, data));
				activity.attentionButton.setVisibility(View.VISIBLE);
			}

			// The lookup is sent only while userInfo is null, so loaded info prevents a repeat
			// request.
			if (activity.userInfo == null) {
				activity.pendingRequestId = RequestSender.getInstance().sendTextTripleAccountJ("", data.userId, data.mNickName, activity.callback);
			}
		}

		// The avatar and name are set for every row, whatever the search type.
		ImageUtils.loadImage(context, data.mMidImage, holder.avatarView, R.drawable.default_portrait, -1);
		holder.nameView.setText(data.mNickName);

		return convertView;
	}
}
