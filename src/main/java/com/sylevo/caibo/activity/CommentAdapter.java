/*
 * Binds a list of Comment objects to list rows, reusing row views through a BlogDetailsViews
 * holder stored as the view tag. Each bind sets the name, time and floor, any reply prefix and
 * link handling. Comments from one fixed author nickname that have content also get a row of
 * buttons, and their text is rendered with links; it goes in a separate area when it holds the
 * plan detail link. The buttons lead to the question pages, the web page and the call dialog, and
 * link taps go through LinkClickListener.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.Comment;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.LinkifyHelper;
import com.zentarex.common.SpanLinkMovementMethod;
import com.zentarex.widget.RichTextClickListener;
import com.zentarex.widget.RichTextView;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter{
		
	private ArrayList<Comment> comments;
	Context context;
	LayoutInflater inflater;
	/**
	 * One link listener is shared by all rows; it reads the context from this adapter.
	 */
	RichTextClickListener linkListener = new LinkClickListener(this);
	
	 public CommentAdapter(Context context, ArrayList<Comment> comments) {
	       this.comments=comments;
	      this.context=context;
	       inflater = LayoutInflater.from(context);
	    }

		
		/**
		 * Only swaps the list reference; rows change after notifyDataSetChanged is called.
		 */
		public void setComments(ArrayList<Comment> comments) {
			this.comments = comments;
			
		}
		
		@Override
		public int getCount() {
			// The list must not be null, because size is called on it directly.
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they do not stay with a comment when the list changes.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final BlogDetailsViews views;
			// Only a newly inflated row runs findViewById for the cached views; recycled rows take
			// the holder from the tag.
			if (convertView == null) {
				views = new BlogDetailsViews();
				convertView = inflater.inflate((R.layout.weibodetails_line_item),
						parent, false);
				
				views.deleteUserLayout=(LinearLayout) convertView.findViewById(R.id.timeline_item_layout);
				
				views.portraitImage = (ImageView) convertView.findViewById(R.id.newsimgview);
				views.levelImage = (ImageView) convertView.findViewById(R.id.headImgView);
				
				views.vipImage = (ImageView) convertView.findViewById(R.id.headImgView_V);
				views.originalTimeText = (TextView) convertView.findViewById(R.id.wall_img);
				views.nameText = (TextView) convertView.findViewById(R.id.usernameView);
								
				views.attachImage = (ImageView) convertView.findViewById(R.id.locationImgView);
				views.forwardImage = (ImageView) convertView.findViewById(R.id.isImgView);
				
				views.timeText = (TextView) convertView.findViewById(R.id.time);
				views.contentText = (RichTextView) convertView.findViewById(R.id.tweetcontext);
				views.contentImage = (ImageView) convertView.findViewById(R.id.preimage_statues);
				views.contentLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
				views.originalContentText = (RichTextView) convertView.findViewById(R.id.root_blogContextView);
				views.originalContentImage = (ImageView) convertView.findViewById(R.id.root_preimage_view);
				views.originalLayout = (RelativeLayout) convertView.findViewById(R.id.source_layout);
				views.originalBottomLayout = (LinearLayout) convertView.findViewById(R.id.number_layout);
				views.originalNameText = (TextView) convertView.findViewById(R.id.txt_source);
				views.replyCountText = (TextView) convertView.findViewById(R.id.comment);
				views.forwardCountText = (TextView) convertView.findViewById(R.id.retweet);
				views.replyLayout = (LinearLayout) convertView.findViewById(R.id.tweet_layout);
				
				views.likeCountText = (TextView) convertView.findViewById(R.id.pushtweetcontext);
				views.deleteCountText = (TextView) convertView.findViewById(R.id.replyDivider);//评论跟转发中间了分割符号
				
				views.adminLayout = (LinearLayout) convertView.findViewById(R.id.detail_faxq_ly);
				views.adminText = (TextView) convertView.findViewById(R.id.faxq_tv);
				
				convertView.setTag(views);
			} else {
				views = (BlogDetailsViews) convertView.getTag();
			}
			
			
			final Comment comment = comments.get(position);
			
			// These five views are looked up again on every bind rather than kept in the holder.
			views.deleteBlogLayout=(LinearLayout) convertView.findViewById(R.id.weibo_question);
			views.adminButton=(Button) convertView.findViewById(R.id.weibo_question_bt1);
			views.firstButton=(Button) convertView.findViewById(R.id.weibo_question_bt2);
			views.secondButton=(Button) convertView.findViewById(R.id.weibo_question_bt3);
			views.thirdButton=(Button) convertView.findViewById(R.id.weibo_question_bt4);
			
			// The button row and admin area appear only for the fixed nickname with non-empty
			// content. The content plus a trailing space is turned into link text by
			// LinkifyHelper.
			if("活动管理员".equals(comment.mAuthorNickname)&&comment.mContent!=null&&!"".equals(comment.mContent)) {
				views.deleteBlogLayout.setVisibility(ViewGroup.VISIBLE);
				views.adminLayout.setVisibility(ViewGroup.VISIBLE);
				String content=comment.mContent;
				SpannableString contentText = LinkifyHelper.buildLinkText(
						context, content + " ");
				// The check ignores case. Content holding the plan detail link is shown in
				// adminText, and the normal content view is hidden.
				if(content.toLowerCase().contains("http://lotto-site.example/faxq")){//方案详情链接显示在单独的区域
					views.adminLayout.setVisibility(ViewGroup.VISIBLE);
					views.contentText.setVisibility(ViewGroup.GONE);
					views.adminText.setMovementMethod(new SpanLinkMovementMethod(new EmptyClickListener()));
					views.adminLayout.setClickable(false);
					views.adminText.setText(contentText);
				}else{
					views.contentText.setVisibility(ViewGroup.VISIBLE);
					views.adminLayout.setVisibility(ViewGroup.GONE);
					views.contentText.setMovementMethod(new SpanLinkMovementMethod(new EmptyClickListener()));
					views.contentText.setText(contentText);
				}
				
			}else{
				// Other comments restore the default layout, since a recycled row may still show
				// the admin views.
				views.deleteBlogLayout.setVisibility(ViewGroup.GONE);
				views.adminLayout.setVisibility(ViewGroup.GONE);
				views.contentText.setVisibility(ViewGroup.VISIBLE);
			}
			
			
			// The background is reset on every bind because row views are recycled.
			views.deleteUserLayout.setBackgroundColor(context.getResources().getColor(R.color.trans));

			// Click response is off while text is set. contentText gets it back with the link
			// listener below, while originalContentText stays off.
			views.contentText.setClickResponse(false);
			views.originalContentText.setClickResponse(false);
			
			Account account = CaiboApp.getInstance().getCurrentAccount();  
			
			// A VIP flag of "2" colors the name red; any other value colors it black.
			views.nameText.setTextColor(comment.mAuthorIsVip.equals("2") ? Color.RED : Color.BLACK);
				
			// The author's own comments show "我" instead of the nickname. With no logged-in
			// account, the nickname is always shown.
			if (account == null || !comment.mAuthorNickname.equals(account.nickName)) {
				views.nameText.setText(comment.mAuthorNickname);
			}else{
				views.nameText.setText("我");
			}
			// For example, time "10:05" on floor 3 gives "10:05  3楼".
			views.timeText.setText(comment.mTimeformate
					+ "  " + comment.plFloor
					+ "楼");
			
			String content = comment.mContent;

			// A reply id that is neither null nor "0" marks a reply. The prefix names the
			// replied-to author, or "我" when that author is the current account; a null author
			// gets no prefix.
			if (comment.mReplyCommentId != null && !comment.mReplyCommentId.equals("0")) {
				if (comment.mReplyAuthorNickname==null)
				{
					// 回复动态
					views.contentText.setText(content);
					
				}else if (account != null && comment.mReplyAuthorNickname.equals(account.nickName))
				{
					views.contentText.setText("回复 " + "我" + ":"
							+ content);
				}
				else
				{
					views.contentText.setText("回复 " + comment.mReplyAuthorNickname + ":"
							+ content);
				}
			} else {
				views.contentText.setText(content);
			}

				// Level, VIP, content image and original-post parts are hidden for every comment,
				// while originalTimeText is shown.
				views.levelImage.setVisibility(ViewGroup.GONE);
		
				views.vipImage.setVisibility(ViewGroup.GONE);
			
			views.contentLayout.setVisibility(ViewGroup.GONE);
			
			views.originalNameText.setVisibility(ViewGroup.GONE);
			views.originalBottomLayout.setVisibility(ViewGroup.GONE);
			views.originalTimeText.setVisibility(ViewGroup.VISIBLE);
			
			// Link taps on the content go to the shared LinkClickListener.
			views.contentText.setClickResponse(true);
			views.contentText.setClickListener(linkListener);
			
			// New button listeners are created on each bind; they hold only the adapter, not the
			// row position.
			views.adminButton.setOnClickListener(new WeiboQuestionClickListener(this));
			views.firstButton.setOnClickListener(new WeiboQuestionTaskListener(this));
			views.secondButton.setOnClickListener(new CustomWebClickListener(this));
			views.thirdButton.setOnClickListener(new CallDialogClickListener(this));
			
			return convertView;
		}
		
		/**
		 * Lists the number and a cancel entry; CallDialogListener dials only for index 0.
		 */
		final void showCallDialog(){
			String[] whichCallCenter = {"400-555-0100","取消"};
			AlertDialog.Builder builder=new AlertDialog.Builder(context);
			
			builder.setTitle("是否要拨打Lotto客服电话：");
			builder.setItems(whichCallCenter, new CallDialogListener(this));
			builder.show();
		}
}
