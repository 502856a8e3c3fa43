/*
 * Shows one issue's daily picks page. onCreate reads the issue from the intent extras, sets up the
 * title bar and views, and, when an issue is present, shows a wait dialog and requests that
 * issue's data through RequestSender. ResponseSuccess dispatches on the message code. Code 417
 * carries a TianTianJincCaiData that showData renders into four sections. Code 418 carries a list
 * of issue strings, which are offered in a choice dialog. Each section string has the form
 * "title:payload", with entries separated by "/" and fields by "^". A parsing failure in one
 * section is caught and printed, so the other sections still render.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.TianTianJincCaiData;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.ListChoiceDialog;

import java.util.ArrayList;

public class TianTianJingCaiActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Read from the "issue" extra. When it is empty, no issue request is sent, and neither the
	 * title head nor the button text is set.
	 */
	public String issue;
	
	TextView lmssTitle;
	TextView mr4x1Title;
	TextView ttwdTitle;
	
	LinearLayout lmssList;
	LinearLayout mr4x1List;
	LinearLayout tthdList;
	LinearLayout ttwdList;
	
	Button weiboButton;
	ArrayList<Tweet> tweets;
	/**
	 * Replaced by the issue list from a 418 response and passed to ListChoiceDialog together with
	 * the current issue as the selection.
	 */
	ArrayList<String> options = new ArrayList<String>();

	/**
	 * Handler given to the request that onCreate sends when no issue is supplied.
	 */
	public MessageHandler	callback	= new TianTianJingCaiDataHandler(this);
	Handler titleHandler = new TianTianJingCaiTitleHandler(this);
	
	
	/**
	 * Attached to the title head only when issue is non-empty (see setupTitleBar).
	 */
	public View.OnClickListener headClickListener = new TianTianJingCaiRefreshListener(this);
	
	final void showIssueDialog(){
		new ListChoiceDialog(this, new TianTianJingCaiIssueListener(this), options, issue).show();
	}
	/**
	 * Does nothing on an empty issue. Otherwise the wait dialog stays up until ResponseSuccess or
	 * ResponseError closes it.
	 */
	final void loadIssueData(){
		if(!StringUtils.isEmpty(issue)){
			startLogoWaitDialog();
			RequestSender.getInstance().getCountO(getHandler(),  issue);
		}
	}
	
	/**
	 * All four lists are cleared first, so a repeated 417 response replaces the content instead of
	 * appending to it.
	 */
	private void showData(TianTianJincCaiData data)
	{
		ttwdList.removeAllViews();
		lmssList.removeAllViews();
		tthdList.removeAllViews();
		mr4x1List.removeAllViews();
		
//		1.天天问答
		try {		
			// The title is the text before the first ":", and the payload is the text between the
			// first and second ":". With no ":" at all, index 1 throws and the section keeps only
			// its title.
			String[] ttwdTitleArray = data.ttwendan.split(":");
			String ttwdTitleS = ttwdTitleArray[0];
			ttwdTitle.setText(ttwdTitleS);
			
			String tmpStr = ttwdTitleArray[1];
			addVersusItems(tmpStr, ttwdList);
			
			// 删掉最后一个divider
			if (ttwdList.getChildCount() > 0)
			{
				// addVersusItems appends a divider after every item, so removing the last child
				// drops the trailing one.
				ttwdList.removeViewAt(ttwdList.getChildCount() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
//		2.联盟搜索
		try {
			String[] lmstitleArray = data.lmsearch.split(":");
			String lmssTitleS = lmstitleArray[0];
			lmssTitle.setText(lmssTitleS);
			
			String tmpStr = lmstitleArray[1];
			addVersusItems(tmpStr, lmssList);
			
			// 删掉最后一个divider
			if (lmssList.getChildCount() > 0)
			{
				lmssList.removeViewAt(lmssList.getChildCount() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
//		3.mr4x1
		
		try {
			String[] mr4x1TitleArray = data.mr4x1.split(":");
			String mr4x1TitleS = mr4x1TitleArray[0];
			mr4x1Title.setText(mr4x1TitleS);
			String datasStr = mr4x1TitleArray[1];
			
			String[] dataStrs = null;
			// A payload without "/" becomes a single entry.
			if (datasStr.contains("/"))
			{
				dataStrs = datasStr.split("/");
			}
			else
			{
				dataStrs = new String[]{datasStr};
			}
			
			// A header row and its divider are added before any item, so the list already holds
			// two children at this point.
			View titleView = layoutInflater.inflate(R.layout.ttjc_mr4x1_layout_title, null);
			mr4x1List.addView(titleView);
			{
				ImageView divider = createTthdDivider();
				mr4x1List.addView(divider);
			}
			for (String string : dataStrs) {
				View itemView = layoutInflater.inflate(R.layout.ttjc_mr4x1_layout_item, null);
				TextView timeTv = (TextView) itemView.findViewById(R.id.ttjc_mr4x1_item_tv_time);
				TextView versusTv = (TextView) itemView.findViewById(R.id.ttjc_mr4x1_item_tv_versus);
				TextView touzhuTv = (TextView) itemView.findViewById(R.id.ttjc_mr4x1_item_tv_touzhu);
				// An entry needs at least four "^" fields, and shorter entries are skipped. For
				// example, "1201^A^B^3,1" gives time "12\n01", versus "A VS B" and bet "3 1".
				String[] items = string.split("\\^");
				if (items.length > 3)
				{
					
					String timeS = items[0];
					if (timeS.length() > 2)
					{
						// Time text longer than two characters is broken onto two lines after the
						// second character.
						timeS = timeS.substring(0, 2) + "\n" + timeS.substring(2);
					}
					timeTv.setText(timeS);
					String versusS = items[1] + " VS " + items[2];
					versusTv.setText(versusS);
					String touzhuS = items[3];
					touzhuTv.setText(touzhuS.replaceAll(",", " "));
					mr4x1List.addView(itemView);
					{
						ImageView divider = createTthdDivider();
						mr4x1List.addView(divider);
					}
				}
			}
			
			// 删掉最后一个divider
			if (mr4x1List.getChildCount() > 2)
			{
				// The check is greater than 2 rather than greater than 0 because the header and
				// its divider must stay. This removes only the divider that follows the last item.
				mr4x1List.removeViewAt(mr4x1List.getChildCount() - 1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
//		4.tthaodan
		try {
			// Only the first ":" part is displayed. The whole split array goes to
			// BlogDetailsClickListener, which handles the tap.
			String[] tthdStrs = data.tthaodan.split("\\:");
			View tthdItemView = layoutInflater.inflate(R.layout.ttjc_tthd_item_layout, null);
			TextView tthdItemTv = (TextView) tthdItemView.findViewById(R.id.ttjc_tthd_item_tv);
			tthdItemTv.setText(tthdStrs[0]);
			tthdItemView.setOnClickListener(new BlogDetailsClickListener(this, tthdStrs));
			tthdList.addView(tthdItemView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Each entry needs at least five "^" fields: odds, host, guest, percent and analysis. A
	 * missing field or a bad percent throws out to showData's try block, which leaves the items
	 * added so far on screen. For example, "1.5,3.2^A^B^45%^text" gives two odds badges, "A vs B",
	 * and "45" on the percent60 background.
	 */
	private void addVersusItems(String str, LinearLayout versusList)
	{
		String[] data = null;
		if (str.contains("/"))
		{
			data = str.split("/");
		}
		else
		{
			data = new String[]{str};
		}
		
		for (String string : data) {
			String[] items = string.split("\\^");
			
			View itemView = layoutInflater.inflate(R.layout.ttjc_versus_item, null);
			LinearLayout peilvLayout = (LinearLayout) itemView.findViewById(R.id.ttjc_versus_item_ll_peilv);
			TextView versusTv = (TextView) itemView.findViewById(R.id.ttjc_versus_item_tv_versus);
			LinearLayout ttjc_percentLayout = (LinearLayout) itemView.findViewById(R.id.ttjc_versus_item_ll_percent);
			TextView ttjc_jiexiTv = (TextView) itemView.findViewById(R.id.ttjc_versus_item_tv_jiexi);
			TextView ttjc_percentTv = (TextView) itemView.findViewById(R.id.ttjc_versus_item_tv_percent);
			
			String[] peilvItems = null;
			if (items[0].contains(","))
			{
				peilvItems = items[0].split(",");
			}
			else
			{
				peilvItems = new String[]{items[0]};
			}
			// Each odds badge is followed by a 5-unit spacer. The spacer after the last badge is
			// removed just below.
			for (String string2 : peilvItems) {
				peilvLayout.addView(createOddsView(string2));
				peilvLayout.addView(createSpacer(5));
			}
			if (peilvLayout.getChildCount() > 0)
			{
				peilvLayout.removeViewAt(peilvLayout.getChildCount() - 1);
			}
			// Host and guest names are set at 18sp and " vs " at 15sp. The markup pieces are
			// joined and then parsed into one styled text.
			String hostMarkup =htmlHelper.buildMarkup("", getDensityBySP(18), items[1]);
			String vsMarkup =htmlHelper.buildMarkup("", getDensityBySP(15), " vs ");
			String guestMarkup =htmlHelper.buildMarkup("", getDensityBySP(18), items[2]);
			versusTv.setText(htmlHelper.parse(hostMarkup + vsMarkup + guestMarkup));
			ttjc_jiexiTv.setText(items[4]);
			
			String ttjc_percentS = items[3].replace("%", "");
			ttjc_percentTv.setText(ttjc_percentS);
			// The value must be a whole integer once "%" is removed, so "45.5" would throw
			// NumberFormatException. Buckets are checked in ascending order: below 20, 40, 60 and
			// 80, with anything else (including values over 100) taking percent100.
			int ttjc_percentI = Integer.parseInt(ttjc_percentS);
			if (ttjc_percentI < 20)
			{
				ttjc_percentLayout.setBackgroundResource(R.drawable.ttjc_percent20);
			}
			else if (ttjc_percentI < 40)
			{
				ttjc_percentLayout.setBackgroundResource(R.drawable.ttjc_percent40);
			}
			else if (ttjc_percentI < 60)
			{
				ttjc_percentLayout.setBackgroundResource(R.drawable.ttjc_percent60);
			}
			else if (ttjc_percentI < 80)
			{
				ttjc_percentLayout.setBackgroundResource(R.drawable.ttjc_percent80);
			}
			else
			{
				ttjc_percentLayout.setBackgroundResource(R.drawable.ttjc_percent100);
			}
			
			versusList.addView(itemView);
			versusList.addView(createSlashDivider());
		}
	}
	
	private void bindViews(){
		lmssTitle = (TextView) findViewById(R.id.ttjc_lmss_tv_title);
		mr4x1Title = (TextView) findViewById(R.id.ttjc_mr4x1_tv_title);
		ttwdTitle = (TextView) findViewById(R.id.ttjc_ttwd_tv_title);
		lmssList = (LinearLayout) findViewById(R.id.ttjc_ll_lmss_list);
		mr4x1List = (LinearLayout) findViewById(R.id.ttjc_ll_mr4x1_list);
		tthdList = (LinearLayout) findViewById(R.id.ttjc_ll_tthd_list);
		ttwdList = (LinearLayout) findViewById(R.id.ttjc_ll_ttwd_list);
		weiboButton = (Button) findViewById(R.id.ttjc_btn_weiboreyi);
		// Without an issue, the button keeps its layout text.
		if(!StringUtils.isEmpty(issue)){
			weiboButton.setText("#天天竞彩"+issue+"#");
		}
		weiboButton.setOnClickListener(this);
	}
	private void setupTitleBar(){
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		if(!StringUtils.isEmpty(issue))
			setClickHead("天天竞彩" + issue + "期", headClickListener);
	}
	@Override
	public void ResponseSuccess(int message, Message msg) {
		closeLogoWaitDialog();
		// Code 417 is the issue data and 418 is the issue list. Any other code only closes the
		// wait dialog.
		if(message==417){
			if (msg.obj != null) {
				showData((TianTianJincCaiData) msg.obj);
			}
		}else if(message == 418){
			if (msg.obj != null) {
				options = (ArrayList<String>) msg.obj;
				// The issue dialog opens only when the list is non-empty.
				if(options.size()>0)
					showIssueDialog();
			}
		}
		
	}

	@Override
		public void ResponseError(int message, Message msg,
				boolean isNeedResend) {
			// Errors only dismiss the wait dialog. Nothing is retried or shown.
			closeLogoWaitDialog();
			
	}
	@Override
		public void NeedResend(int message, Message msg) {
			
	}
	
	public View createSpacer(int height) {
		View view = new View(this);

		// Height is given in density-independent units and scaled by the screen density.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (height * density)));

		return view;
	}
	
	public ImageView createSlashDivider() {
		ImageView view = new ImageView(this);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Top and bottom margins of 3 units, scaled by density, separate the divider from
		// neighbouring items.
		param.topMargin = (int) (3 * density);
		param.bottomMargin = (int) (3 * density);
		view.setLayoutParams(param);
		view.setBackgroundResource(R.drawable.ttjc_ttwd_slash);

		return view;
	}
	
	public TextView createOddsView(String s) {
		TextView view = new TextView(this);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(param);
		view.setText(s);
		view.setTextColor(getResources().getColor(R.color.white));
		view.setTextSize(14);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundResource(R.drawable.ttjc_peilv_bg);

		return view;
	}
	
	public ImageView createTthdDivider() {
		ImageView view = new ImageView(this);

		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		view.setBackgroundResource(R.drawable.ttjc_tthd_slash);

		return view;
	}
	
	/**
	 * Stores the issue under the "issue" key, which onCreate reads back.
	 */
	public static Intent createIntent(Context context,String issue){
		Intent i = new Intent(context,TianTianJingCaiActivity.class);
		Bundle b = new Bundle();
		b.putString("issue", issue);
		i.putExtras(b);
		return i;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiantianjingcai_layout);
		// The intent must carry extras, as createIntent builds them. getExtras returns null
		// otherwise.
		issue=getIntent().getExtras().getString("issue");
		if(StringUtils.isEmpty(issue)){
			tweets = new ArrayList<Tweet>();
			// This path runs only when no issue is given. The tweets list is created before the
			// request goes out with callback.
			RequestSender.getInstance().sendIntListenerF(25, callback);
		}
		setupTitleBar();
		bindViews();
		loadIssueData();
		initLogoWaitDialog(true);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Re-evaluated on every resume, so the right title button switches from login to write
		// after the user signs in.
		if(isLogin())
			setTitleRightImageButton(R.drawable.title_btn_write_bg, rightClickListener);
		else
			setTitleRightButton((byte)0, R.string.loginandregister, this);
	}
	@Override
	public void onClick(View view) {
		// When logged out, the weibo button opens login. When logged in, it logs click event 69
		// and opens the topic timeline "天天竞彩" plus the issue. The right button is the
		// login/register button shown while logged out.
		if(view.equals(weiboButton)){
			
			if(!isLogin())
				startActivity(new Intent(this,LoginActivity.class));
			else
			{
				doMobClick(ClickEventUtil.buildEvent((byte)69,""));
				startActivity(TimeLineTopicActivity.createIntent(appContext, "天天竞彩"+issue));
			}
		}else if(view.equals(getRightButton()))
			startActivity(new Intent(this,LoginActivity.class));
	}
}
