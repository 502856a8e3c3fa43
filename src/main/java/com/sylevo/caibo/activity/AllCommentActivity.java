/*
 * Shows the reviews of one betting-station account, named by the "m_username" intent extra, as
 * label tags plus a paged comment list. reloadComments sets pageIndex to 1 and requestComments
 * increments it; both ask for 20 items with a label filter. Reply 868 redraws the tags and then
 * replaces or extends the comment list. LoadMoreFooterController handles pull-to-refresh and the
 * load-more footer through loadListener, and the checkbox has its own listener.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.EvaluationBean;
import com.sylevo.caibo.db.NewCommentBean;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.horse.FlowLayout;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity {
	//投注站账户
	String targetUserName;
			
	FlowLayout featureLayout;
	PullToRefreshListView commentListView;
	private TextRowAdapter commentAdapter;
	private LoadMoreFooterController listController;
	private int pageIndex;
	
	List<NewCommentBean> comments;
	
	CheckBox filterCheckBox;
	
	private void initViews() {
		comments=new ArrayList<NewCommentBean>();
		featureLayout=(FlowLayout) findViewById(R.id.feature_fl);
		
		commentListView=(PullToRefreshListView) findViewById(R.id.allcomment_ptrListView);
		commentAdapter=new TextRowAdapter(this);
		// loadListener is a field initializer, so it is already set when initViews runs from
		// onCreate.
		listController=new LoadMoreFooterController((byte)22, commentListView, commentAdapter, loadListener);
		
		filterCheckBox=(CheckBox) findViewById(R.id.allcomment_cb_filter);
		filterCheckBox.setOnCheckedChangeListener(new AllCommentCheckedListener(this));
	}
	
	ListViewCallback loadListener=new AllCommentCallback(this);
	
	private void showEvaluation(EvaluationBean evaluation){
		List<EvaluationBean.AppraiseLabelEntity> labels=evaluation.getAppraise_Label();
		this.featureLayout.removeAllViews();
		addLabelViews(labels, featureLayout);
		// Adds an error-ticket tag only when the count is positive, for example "出错票(3)".
		if (evaluation.getErrorTicketCount()>0) {
			addTagViews("出错票("+evaluation.getErrorTicketCount()+")", featureLayout,R.layout.commitorder_tag_text1); 
		}
	}
	
	final void requestComments(String lable){
		pageIndex++;
		RequestSender.getInstance().sendIntPairTextAlt(targetUserName, 20, pageIndex, getHandler(), lable);
	}
	
	private void addTagViews(String tagInfo, FlowLayout container, @LayoutRes int layout) {
		if (!StringUtils.isEmpty(tagInfo)) {
			// A comma-separated string gives one tag per part, so "a,b" gives two tags; text
			// without a comma gives a single tag.
			if (tagInfo.contains(",")) {
				String[] tagInfos = tagInfo.split(",");
				for (int i = 0; i < tagInfos.length; i++) {
					// Inflating against the container without attaching it gives the view the
					// container's layout params; addView then attaches it.
					TextView tv = (TextView) LayoutInflater.from(appContext).inflate(layout, container, false); // 加入container时设置它的LayoutParams
					tv.setText(tagInfos[i]);
					container.addView(tv);
					container.requestLayout();
				}
			} else {
				TextView tv = (TextView) LayoutInflater.from(appContext).inflate(layout, container, false);
				tv.setText(tagInfo);
				container.addView(tv);
				container.requestLayout();
			}
		}
	}
	
	private void addLabelViews(List<EvaluationBean.AppraiseLabelEntity> labelInfo, FlowLayout container) {
		for (int i = 0; i < labelInfo.size(); i++) {
			EvaluationBean.AppraiseLabelEntity label = labelInfo.get(i);
			TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.orderstation_tag_text, container, false); // 加入container时设置它的LayoutParams
			// Each label shows its name and count, for example "好(5)".
			tv.setText(label.getLableName()+"("+label.getNum()+")");
			container.addView(tv);
			container.requestLayout();
		}
	}
	
	final void reloadComments(String lable){
		pageIndex=1;
		RequestSender.getInstance().sendIntPairTextAlt(targetUserName, 20, pageIndex, getHandler(), lable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allcomment);
		
		// Without the extra, targetUserName stays null and is sent as is.
		if (getIntent().hasExtra("m_username")) {
			targetUserName=getIntent().getStringExtra("m_username");
		}
		
		initLogoWaitDialog(true);
		initViews();
		// The first load uses page 1 and an empty label filter.
		reloadComments("");
		setTitle("投注站评价");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
	}

	@Override
	public void NeedResend(int what, Message msg) {}

	@Override
	public void ResponseError(int what, Message msg, boolean logicError) {
		if(what==868){
			closeLogoWaitDialog();
			listController.onRefreshComplete();
			// Undoes the increment from requestComments so the failed page is asked for again.
			// Example: a failure loading page 3 returns pageIndex to 2, while page 1 is never
			// lowered.
			if(pageIndex>1){
				pageIndex--;
			}
		}
	}

	@Override
	public void ResponseSuccess(int what, Message msg) {
		if(what==868){
			closeLogoWaitDialog();
			listController.onRefreshComplete();
			EvaluationBean bean=(EvaluationBean) msg.obj;
			showEvaluation(bean);
			if(pageIndex==1){
				// Page 1 replaces the list with the response's own list, and later pages are
				// appended to it.
				comments=bean.getRetList();
			}else{
				comments.addAll(bean.getRetList());
			}
			// A full page of 20 means more may follow; 13 items ends paging.
			boolean hasMore=bean.getRetList().size()>=20;
			commentAdapter.notifyDataSetChanged();
			listController.onDataLoaded(hasMore, comments);
		}
	}

}
