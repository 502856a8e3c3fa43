/*
 * An adapter over a WeiboQuestion list supplied by the owning activity, showing each question's
 * name, body and image. The list starts null and is replaced through setQuestions. getCount and
 * getItem report zero and null while the list is null or empty. Row views keep a
 * WeiboQuestionViewHolder in their tag.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.WeiboQuestion;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import java.util.List;

class WeiboQuestionAdapter extends BaseAdapter {
	final WeiboQuestionActivity activity;

	WeiboQuestionAdapter(WeiboQuestionActivity activity) {
		this.activity = activity;
	}

	private List<WeiboQuestion> questions;

	public List<WeiboQuestion> getQuestions() {
		return questions;
	}

	public void setQuestions(List<WeiboQuestion> questions) {
		this.questions = questions;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list can be shown before any data is set.
		return (questions!=null&&questions.size()>0)?questions.size():0;
	}

	@Override
	public Object getItem(int position) {
		return (questions!=null&&questions.size()>0)?questions.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every bind overwrites the activity's inflater field, using the application context.
		activity.inflater = LayoutInflater.from(activity.appContext);
		WeiboQuestion mMsg = new WeiboQuestion();
		if(questions!=null&&questions.size()>0){
			mMsg = getQuestions().get(position);
		}
		if (convertView == null) {
			convertView = activity.inflater.inflate(
					R.layout.weibo_question_item, null);
			WeiboQuestionViewHolder holder = new WeiboQuestionViewHolder(activity);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.weibo_question_item_tv1);
			holder.bodyView = (TextView) convertView
					.findViewById(R.id.weibo_question_item_tv2);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.weibo_question_item_img);
			convertView.setTag(holder);
		}
		// New and recycled rows both read the holder back from the tag here, so they share the
		// binding code below.
		WeiboQuestionViewHolder holder = (WeiboQuestionViewHolder) convertView.getTag();
		holder.nameView.setText(mMsg.getName());
		holder.bodyView.setText(mMsg.getBody());
		ImageUtils.loadImageAlt(activity, mMsg.getImgUrl(),holder.imageView,-1,-1,null);
		return convertView;
	}
}
