/*
 * Backs a list view with rows built from a shared Vector, choosing the row layout by the itemType
 * given at construction: football and basketball rows read Match objects, draw-result rows read
 * LotteryByIssue objects. getView dispatches to the matching builder. Each builder inflates its
 * layout once per row, caches the child views in a holder kept as the row's tag, and on reuse
 * rebinds the fields from the item at that position. listStyle switches match rows between an
 * arrow and a checkbox and picks the number renderer for draw rows. gameCode must be set through
 * setGameCode before any draw row is bound.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.LotteryList.LotteryByIssue;
import com.sylevo.caibo.db.Match;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;

import java.util.Vector;

public class ScoreListAdapter extends BaseAdapter{
	/**
	 * Created once from the constructor's context and reused for every row inflation.
	 */
	private LayoutInflater inflater;
	/**
	 * Each element must be a Match for match and basketball rows and a LotteryByIssue for draw
	 * rows, because the row builders cast it without checking.
	 */
	private Vector items;
	/**
	 * Fixed at construction and compared with the view type constants in getView; as a byte it
	 * widens to int for that switch.
	 */
	private byte itemType;
	/**
	 * Package-visible so the click listeners can show toasts and start activities with it.
	 */
	Context context;
	/**
	 * These are the values getView compares itemType with; 1 has no case of its own, so such an
	 * adapter renders match rows through the default branch.
	 */
	private final int viewTypeMatch = 0;
	private final int viewTypeCompact = 1;
	private final int viewTypeLottery = 2;
	private final int viewTypeBasketball = 3;
	/**
	 * Read by getLotteryIssueView to choose between the dice renderer, the lucky blue number and
	 * the ball renderers.
	 */
	public String gameCode;

	private int selectedPosition = 0;
	
	public int displayMode = 1;
	
	/**
	 * For match rows 0 shows the arrow and 1 the checkbox; for draw rows 1 selects football
	 * numbers, 2 poker cards, and any other value the renderer chosen by game code.
	 */
	public int listStyle;
	
	public ScoreListAdapter(Context context, Vector item,byte itemType){
		// Defaults listStyle to 0, the arrow style.
		this(context, item, itemType, 0);
	}
	/**
	 * 
	 * @param context
	 * @param item
	 * @param itemType
	 * @param listStyle 0=箭头；1＝checkbox
	 */
	public ScoreListAdapter(Context context, Vector item, byte itemType,int listStyle){
		// Stores the given Vector itself, so later changes made to it through other references
		// show up in the rows.
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = item;
		this.listStyle = listStyle;
		this.itemType = itemType;
	}
	//设置GameCode
	
	public void setGameCode(String gameCode){
		// Needed before any draw row is bound, because getLotteryIssueView calls equals on this
		// code and a null code throws NullPointerException.
		this.gameCode = gameCode;
	}
	public void setItems(Vector items){
		// Replaces the backing list by reference; getCount and getView read the new list from
		// their next call on.
		this.items = items;
	}
	public Vector getItems(){
		return items;
	}

	/**
	 * 竞足彩列表内容
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	private View getMatchView(final int position,View convertView,ViewGroup parent) {
		View v;
		MatchViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// children looked up once; a recycled row brings back its holder through its tag.
		if(convertView == null){
			v = inflater.inflate(R.layout.match_listitem, null);
			holder = new MatchViewHolder(this);
			holder.seqNumber = (TextView)v.findViewById(R.id.textView_xuhao);
			holder.status = (TextView)v.findViewById(R.id.textView_status);
			holder.statusAbove = (TextView)v.findViewById(R.id.textView_status_above);
			holder.statusBelow = (TextView)v.findViewById(R.id.textView_status_below);
			holder.home = (TextView)v.findViewById(R.id.textView_home);
			holder.leagueName = (TextView)v.findViewById(R.id.textView_leagueName);
			holder.scoresButton = (TextView)v.findViewById(R.id.button_scores);
			holder.animationImage = (ImageView)v.findViewById(R.id.donghua);
			holder.away = (TextView)v.findViewById(R.id.textView_away);
			holder.lotteryResult = (TextView)v.findViewById(R.id.textView_caiguo);
			holder.arrow = (TextView)v.findViewById(R.id.textView_arrow);
			holder.chooseCheckBox = (CheckBox)v.findViewById(R.id.checkbox_choose);
			holder.positionImage = (ImageView)v.findViewById(R.id.imageView_shouzhi);
			//进球提醒的类
			holder.goalNotifyImage = (ImageView)v.findViewById(R.id.goal_notify);
			// Inflated look of the score button and the live icon, restored when a recycled row is bound.
			holder.scoresButton.setTag(R.id.button_scores, new Object[]{holder.scoresButton.getLayoutParams(), holder.scoresButton.getBackground()});
			// Index 0 to 3 hold left, top, right and bottom padding and index 4 the visibility;
			// the live-icon binding below reads them back by these indices.
			holder.animationImage.setTag(R.id.donghua, new int[]{holder.animationImage.getPaddingLeft(), holder.animationImage.getPaddingTop(), holder.animationImage.getPaddingRight(), holder.animationImage.getPaddingBottom(), holder.animationImage.getVisibility()});
			// Keeps the checkbox from taking taps itself; its checked state is set only from the
			// match's attention flag further down.
			holder.chooseCheckBox.setClickable(false);
			
			v.setTag(holder);
		}else{
			v= convertView;
			holder = (MatchViewHolder)v.getTag();
		}
		//进球提醒的类
		Match match = (Match)items.elementAt(position);
		// Only the exact string "1" shows the goal reminder icon; INVISIBLE rather than GONE keeps
		// its space so the other columns do not shift on recycled rows.
		if(match.isGoalNotice != null && "1".equals(match.isGoalNotice)){
			holder.goalNotifyImage.setVisibility(View.VISIBLE);
		}else{
			holder.goalNotifyImage.setVisibility(View.INVISIBLE);
			
		}
		// The sequence number is shown only for lottery ids "201" and "400" and removed from the
		// layout otherwise; a null lotteryId throws here.
		if (match.lotteryId.equals("201") || match.lotteryId.equals("400")) {
			holder.seqNumber.setVisibility(View.VISIBLE);
			holder.seqNumber.setText(match.xh);
		} else {
			holder.seqNumber.setVisibility(View.GONE);	
		}
		
		// A status with exactly one inner space is split over two lines, e.g. "A B" puts "A" above
		// and "B" below; with no space or several, the length is not 2 and the whole status goes
		// into the single-line view.
		String[] asplit = match.status.split(" ");
		if (asplit != null && asplit.length == 2) {
			holder.statusAbove.setVisibility(View.VISIBLE);
			holder.statusBelow.setVisibility(View.VISIBLE);
			holder.status.setVisibility(View.GONE);
			holder.statusAbove.setText(asplit[0]);
			holder.statusBelow.setText(asplit[1]);
		} else {
			holder.statusAbove.setVisibility(View.GONE);
			holder.statusBelow.setVisibility(View.GONE);
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setText(match.status);
		}
		
		// matchBgType "1" gives the alternate background; the else branch is needed so a recycled
		// row loses it again.
		if(match.matchBgType.equals("1"))
		{
			Logger.log("VectorAdapter","bg_changed");
			v.setBackgroundResource( R.drawable.scorelive_list_bg_changed);
		}
		else
		{
			v.setBackgroundResource( R.drawable.scorelive_list_bg);
		}
		//判断是否存在比分
		if(match.scoreHost.equals("")|| match.awayHost.equals("")){
			// With either score missing, the button is collapsed to fixed 44 by 2 layout params
			// with the no_score background and no text; the same collapsed look is used when start
			// is neither "1" nor "2".
			holder.scoresButton.setLayoutParams (new android.widget.LinearLayout.LayoutParams(44,2));
			holder.scoresButton.setBackgroundResource(R.drawable.no_score);
			holder.scoresButton.setText("");
		}else{
			StringBuffer strBuffer = new StringBuffer();
			// Only start values "1" and "2" show a score; the inflated layout params and
			// background saved in the tag are restored first, since an earlier binding of this row
			// may have collapsed the button. Example: scores "2" and "1" show "2:1".
			if(match.start.equals("2") || match.start.equals("1")){
				Object[] originalScores = (Object[])holder.scoresButton.getTag(R.id.button_scores);
				holder.scoresButton.setLayoutParams((ViewGroup.LayoutParams)originalScores[0]);
				holder.scoresButton.setBackgroundDrawable((Drawable)originalScores[1]);
				strBuffer.append(match.scoreHost).append(":").append(match.awayHost);
				holder.scoresButton.setText(strBuffer.toString());
			}else{
				holder.scoresButton.setLayoutParams (new android.widget.LinearLayout.LayoutParams(44,2));
				holder.scoresButton.setBackgroundResource(R.drawable.no_score);	
				holder.scoresButton.setText("");
			}	
		}
		
		// Built as HTML and rendered through Html.fromHtml further down, so the gray marker keeps
		// its color while the rest takes the row color.
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("彩果:");
		strBuffer.append(match.caiguo);
		// No marker for a null or empty lotteryNumber; three or more characters show (全), shorter
		// values are shown as they are, e.g. "31" appends "(31)" after the caiguo text.
		if(match.lotteryNumber == null  || match.lotteryNumber.equals("")){
			
		}else{
		if(match.lotteryNumber.length()>=3){
			strBuffer.append("<font color='gray'>(全)</font>");
		}else{
			strBuffer.append("<font color='gray'>("+match.lotteryNumber+")</font>");	
		}
		}
		//设置颜色
		int color;
		// start "0" gives gray result and score text, "2" red, and any other value blue; only that
		// last case also turns the status text red.
		if(match.start.equals("0")){
			color=context.getResources().getColor(R.color.gray);
			holder.status.setTextColor(context.getResources().getColor(R.color.black));
		}else if(match.start.equals("2")){
			color=context.getResources().getColor(R.color.red);
			holder.status.setTextColor(context.getResources().getColor(R.color.black));
		}else {
			color=context.getResources().getColor(R.color.blue);
			holder.status.setTextColor(context.getResources().getColor(R.color.red));
		}

		//直播页面动画
		int[] originalLive = (int[])holder.animationImage.getTag(R.id.donghua);
		if(!TextUtils.isEmpty(match.liveUrl)){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
			// Depends on the score button text having been bound above: empty text means the
			// collapsed score button, and the icon then gets a top padding of 25; otherwise the
			// saved padding is restored.
			if(TextUtils.isEmpty(holder.scoresButton.getText())){
				holder.animationImage.setPadding(0, 25, 0, 0);
			}else{
				holder.animationImage.setPadding(originalLive[0], originalLive[1], originalLive[2], originalLive[3]);
			}
			holder.animationImage.setVisibility(View.VISIBLE);
		
			// A new listener per binding carries the current match, so a recycled row opens the
			// live page of the match now shown.
			holder.animationImage.setOnClickListener(new LiveClickListener(this,match));
		
		}else{
			// Without a live link the inflated padding and visibility come back and the click
			// handler is removed, so a recycled row does not keep the previous match's link.
			holder.animationImage.setPadding(originalLive[0], originalLive[1], originalLive[2], originalLive[3]);
			holder.animationImage.setVisibility(originalLive[4]);
			holder.animationImage.setOnClickListener(null);
		}
		
		
		
		holder.lotteryResult.setTextColor(color);
		holder.lotteryResult.setText(Html.fromHtml(strBuffer.toString()));
		holder.scoresButton.setTextColor(color);
		
		strBuffer=new StringBuffer();
		// Team names are cut to their first four characters, e.g. "ABCDEF" becomes "ABCD".
		strBuffer.append(match.home.length()>4?match.home.subSequence(0, 4).toString():match.home);
		// The handicap is appended in parentheses unless null, empty or "0", e.g. "-1" gives
		// "ABCD(-1)"; the away name never gets one.
		if(match.rangqiu!=null&&!match.rangqiu.equals("")&&!match.rangqiu.equals("0")){
			strBuffer.append("(");
			strBuffer.append(match.rangqiu);
			strBuffer.append(")");
		}
		holder.home.setText(strBuffer.toString());
	
		holder.leagueName.setText(match.leagueName);
		String away=match.away.length()>4?match.away.subSequence(0, 4).toString():match.away;
		holder.away.setText(away);
		
			
		// matchTeamColor "1" turns the home name red, "2" the away name, "3" both and "0" neither.
		if(match.matchTeamColor.equals("0")){
			holder.home.setTextColor(context.getResources().getColor(R.color.black));
			holder.away.setTextColor(context.getResources().getColor(R.color.black));
		}else if(match.matchTeamColor.equals("1")){
			holder.home.setTextColor(context.getResources().getColor(R.color.red));
			holder.away.setTextColor(context.getResources().getColor(R.color.black));
		}else if(match.matchTeamColor.equals("2")){
			holder.home.setTextColor(context.getResources().getColor(R.color.black));
			holder.away.setTextColor(context.getResources().getColor(R.color.red));
		}else if(match.matchTeamColor.equals("3")){
			holder.home.setTextColor(context.getResources().getColor(R.color.red));
			holder.away.setTextColor(context.getResources().getColor(R.color.red));
		}
		
		// listStyle 0 shows the arrow and 1 the checkbox, each hiding the other.
		switch (listStyle) {
		
		case 0:
			holder.arrow.setVisibility(View.VISIBLE);
			holder.chooseCheckBox.setVisibility(View.GONE);
			break;
			
		case 1:
			holder.chooseCheckBox.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.GONE);
			break;
		}
		
		
		// The checked state is written only while the checkbox is visible, checked exactly when
		// isAttention is "1".
		if (holder.chooseCheckBox.getVisibility() == View.VISIBLE) {
			if (match.isAttention.equals("1")) {
				holder.chooseCheckBox.setChecked(true);
			} else {
				holder.chooseCheckBox.setChecked(false);
			}
		}
		
		// Made visible first so the default branch of the switch below is the only place that
		// hides the icon.
		holder.positionImage.setVisibility(View.VISIBLE);
		String shouzhiHint = "";
		int shouzhi;
		
		// An empty pos hides the position icon; otherwise pos is parsed, so a non-numeric value
		// throws NumberFormatException out of getView.
		if("".equals(match.pos)){
			shouzhi = -1;
		}else{
			shouzhi = Integer.valueOf(match.pos);
		}
		// pos 0, 1 and 2 each pick their own drawable and hint string; any other number hides the
		// icon and leaves the hint empty.
		switch (shouzhi) {

			case 0 :
				holder.positionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.mo));
				shouzhiHint = context.getResources().getString(R.string.shouzhi_mo);
				break;
			case 1 :
				holder.positionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ci));
				shouzhiHint = context.getResources().getString(R.string.shouzhi_ci);
				break;
			case 2:
				holder.positionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shou));
				shouzhiHint = context.getResources().getString(R.string.shouzhi_shou);
				break;
	
			default:
				holder.positionImage.setVisibility(View.GONE);
				break;
		
		}
		// Tapping the icon toasts the hint chosen above, through the adapter's context.
		holder.positionImage.setOnClickListener(new HintClickListener(this,shouzhiHint));

		return v;
	}

	/**
	 * Binds one basketball row from the lanqiu_ fields of a Match, coloring score and team names
	 * by match state and team marker.
	 */
	private View getBasketballView(int position, View convertView, ViewGroup parent) {
		View v;
		BasketballViewHolder viewHolder;
		// Same holder pattern as match rows: views are looked up once on inflation and kept as the
		// row's tag.
		if(convertView == null){
			viewHolder = new BasketballViewHolder(this);
			v = inflater.inflate(R.layout.livescore_lanqiu_item, null);
			viewHolder.guest = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_guest);
			viewHolder.halfScore = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_halfscore);
			viewHolder.host = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_host);
			viewHolder.leagueName = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_leaguename);
			viewHolder.matchNo = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_matchno);
			viewHolder.score = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_score);
			viewHolder.startTime = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_starttime);
			viewHolder.state = (TextView) v.findViewById(R.id.livescore_lanqiuitem_tv_state);
			viewHolder.whiteBackground = (LinearLayout) v.findViewById(R.id.livescore_lanqiuitem_ll_whitebg);
			
			v.setTag(viewHolder);
		}else{
			v = convertView;
			viewHolder = (BasketballViewHolder)v.getTag();
		}
    	Match item = (Match)items.elementAt(position);
    	viewHolder.matchNo.setText(item.lanqiu_matchNo);
    	viewHolder.leagueName.setText(item.lanqiu_liansainame);
    	String startTime = "";
    	// Spaces in the start time become line breaks, e.g. "A B" shows "A" above "B"; a null time
    	// leaves the view empty.
    	if (item.lanqiu_matchStartTime!=null) {
    		startTime = item.lanqiu_matchStartTime.replace(" ", "\n");
		}
    	viewHolder.startTime.setText(startTime);
    	String host = item.lanqiu_host;
    	String guest = item.lanqiu_guest;
    	viewHolder.guest.setText(guest);
    	viewHolder.host.setText(host);
    	viewHolder.state.setText(item.status);
    	//半场分
    	if (!StringUtils.isEmpty(item.lanqiu_bcbf)) {
    		// The half-time score gets the "半场 " prefix when present; INVISIBLE rather than GONE
    		// keeps the row layout fixed when it is missing.
    		viewHolder.halfScore.setVisibility(View.VISIBLE);
    		viewHolder.halfScore.setText("半场 "+item.lanqiu_bcbf);
		}else {
			viewHolder.halfScore.setVisibility(View.INVISIBLE);
		}
		// lanqiu_state "0" shows "VS" on a transparent background; "1" and "2" show guest score
		// first, e.g. guest 88 and host 92 give "88:92".
		if(item.lanqiu_state.equals("0")){
			viewHolder.score.setText("VS");
			viewHolder.score.setTextColor(context.getResources().getColor(R.color.huanghui));
			viewHolder.score.setBackgroundResource(R.color.trans);
			viewHolder.state.setTextColor(context.getResources().getColor(R.color.huanghui));
		}else if(item.lanqiu_state.equals("1")){
			viewHolder.score.setText(item.lanqiu_guestscore + ":" + item.lanqiu_hostscore);
			viewHolder.score.setBackgroundResource(R.drawable.livescore_lanqiu_scorebg);
			//进行中
			//如果是中场或结束，特殊处理
			if (item.status.contains("中场") || item.status.contains("结束")) {
				// While the state is "1", a status containing 中场 or 结束 gets the muted colors; any
				// other status gets red score and state text.
				viewHolder.score.setTextColor(context.getResources().getColor(R.color.betinfoscorelive_middle_color));
				viewHolder.state.setTextColor(context.getResources().getColor(R.color.huanghui));
			}else {
				viewHolder.score.setTextColor(context.getResources().getColor(R.color.red));
				viewHolder.state.setTextColor(context.getResources().getColor(R.color.red));
			
			}
			
		}else if(item.lanqiu_state.equals("2")){
			viewHolder.score.setText(item.lanqiu_guestscore + ":" + item.lanqiu_hostscore);
			// State "2" uses the finish color for both the score and the state text.
			viewHolder.score.setTextColor(context.getResources().getColor(R.color.betinfoscorelive_finish_color));
			viewHolder.score.setBackgroundResource(R.drawable.livescore_lanqiu_scorebg);
			//完场颜色
			viewHolder.state.setTextColor(context.getResources().getColor(R.color.betinfoscorelive_finish_color));
		}
		//主客队颜色
		if(item.matchTeamColor.equals("1")){
			// matchTeamColor "1" reds the host, "2" the guest and "3" both, each on the yellow row
			// background; any other value gives dark names on the white background.
			viewHolder.host.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.guest.setTextColor(context.getResources().getColor(R.color.livescore_lanqiu_darkcolor));
			viewHolder.whiteBackground.setBackgroundResource(R.drawable.livescore_lanqiuitem_yellowbg);
		}else if(item.matchTeamColor.equals("2")){
			viewHolder.guest.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.host.setTextColor(context.getResources().getColor(R.color.livescore_lanqiu_darkcolor));
			viewHolder.whiteBackground.setBackgroundResource(R.drawable.livescore_lanqiuitem_yellowbg);
		}else if(item.matchTeamColor.equals("3")){
			viewHolder.guest.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.host.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.whiteBackground.setBackgroundResource(R.drawable.livescore_lanqiuitem_yellowbg);
		}else {
			viewHolder.guest.setTextColor(context.getResources().getColor(R.color.livescore_lanqiu_darkcolor));
			viewHolder.host.setTextColor(context.getResources().getColor(R.color.livescore_lanqiu_darkcolor));
			viewHolder.whiteBackground.setBackgroundResource(R.drawable.livescore_lanqiuitem_whitebg);
		}
		return v;
	}
	
	/**
	 * Binds one draw-result row from a LotteryByIssue, then picks a number renderer by listStyle
	 * and game code; the top row gets its own renderer variants and background.
	 */
	public View getLotteryIssueView(int position, View convertView, ViewGroup parent) {
		View v;
		LotteryIssueViewHolder holder;

		if(convertView == null){
			v = inflater.inflate(R.layout.lotterybyissue_listitem, null);
			holder = new LotteryIssueViewHolder(this);
			holder.issueName = (TextView)v.findViewById(R.id.textView_issue_name);
			holder.drawDate = (TextView)v.findViewById(R.id.textView_ernie_date);
			holder.ballLeft = (LinearLayout)v.findViewById(R.id.lotterybyissue_ball_left);
			holder.ballRight = (LinearLayout)v.findViewById(R.id.lotterybyissue_ball_right);
			//下面两个量为扑克type
			holder.pokerLayout = (LinearLayout)v.findViewById(R.id.lotteryissue_ll_pocker);
			holder.pokerType = (TextView)v.findViewById(R.id.lotterybyissue_pocker_tv_type);
			//快三的总和
			holder.sumText = (TextView)v.findViewById(R.id.lotterylist_item_tv_hezhi);
			holder.luckyBlue = (TextView)v.findViewById(R.id.lotterylist_item_tv_luckyblue);
			v.setTag(holder);
		}else{
			v= convertView;
			holder = (LotteryIssueViewHolder)v.getTag();
		}
		
		//第一折背景为白色
		if(position == 0){
			// The else is needed because a view first bound at position 0 can be recycled for a
			// lower row.
			v.setBackgroundColor(context.getResources().getColor(R.color.white));
		}else{
			v.setBackgroundColor(context.getResources().getColor(R.color.background));
		}
		
		LotteryByIssue lottery = (LotteryByIssue)items.elementAt(position);
		// The issue number is colored through an HTML font tag, e.g. issue 5 renders as "第 5 期"
		// with only the 5 colored.
		String issueNumberText = "<font color='#13a3ff'>" + lottery.issue + "</font>";
		holder.issueName.setText(Html.fromHtml("第 " + issueNumberText + " 期"));
		holder.drawDate.setText(lottery.ernie_date);
		//调用工具类将中奖号码进行分割并显示
		//足彩 
		
		if(listStyle == 1)
		{
			
			// Both football variants fill the two ball layouts with 14 passed through; only
			// position 0 uses the First variant.
			if(position == 0)
				DateFormatter.showFootballNumbersFirst(lottery.lotteryNumber,  holder.ballLeft,holder.ballRight,14);
			else
				DateFormatter.showFootballNumbers(lottery.lotteryNumber,  holder.ballLeft, holder.ballRight,14);
			holder.luckyBlue.setVisibility(View.GONE);
		}
		else if(listStyle == 2)
		{
			// Poker rows show the poker layout and hand it the type text for the helper to fill.
			holder.pokerLayout.setVisibility(View.VISIBLE);
			if (position == 0) {
				
				DateFormatter.showPokerNumbersFirst(lottery.lotteryNumber,holder.pokerLayout,holder.pokerType);
			} else {
				
				DateFormatter.showPokerNumbers(lottery.lotteryNumber,holder.pokerLayout,holder.pokerType);
			}
			holder.luckyBlue.setVisibility(View.GONE);
		}
		else if (getGameCode().equals("012") || getGameCode().equals("013") || getGameCode().equals("018") || getGameCode().equals("019")) {
			//快三
			DateFormatter.showDiceNumbers(lottery.lotteryNumber,  holder.ballLeft,3);
			// Dice games draw three dice into the left ball layout only and never show the lucky
			// blue number.
			holder.luckyBlue.setVisibility(View.GONE);
			
		}else
		{
			//其他彩 
			holder.luckyBlue.setVisibility(View.GONE);
			// The lucky blue number is hidden first and shown only for game code "001" with a
			// non-empty Luck_blueNumber; the two branches differ only in the First ball renderer
			// for position 0.
			if(position == 0){
				if(getGameCode().equals("001")){
					if (!StringUtils.isEmpty(lottery.Luck_blueNumber)) {
						holder.luckyBlue.setVisibility(View.VISIBLE);
						holder.luckyBlue.setText(lottery.Luck_blueNumber);
					}else {
						holder.luckyBlue.setVisibility(View.GONE);
					}
				}
				DateFormatter.showBallNumbersFirst(lottery.lotteryNumber, getGameCode(), holder.ballLeft, holder.ballRight, 14);
			}else{
				//如果是双色球
				if(getGameCode().equals("001")){
					if (!StringUtils.isEmpty(lottery.Luck_blueNumber)) {
						holder.luckyBlue.setVisibility(View.VISIBLE);
						holder.luckyBlue.setText(lottery.Luck_blueNumber);
					}else {
						holder.luckyBlue.setVisibility(View.GONE);
					}
				}
				DateFormatter.showBallNumbers(lottery.lotteryNumber, getGameCode(), holder.ballLeft,holder.ballRight, 14);
			}
			
		}
		
		//是快三
		if (getGameCode().equals("012") || getGameCode().equals("013") || getGameCode().equals("018") || getGameCode().equals("019")) {
			
			// Runs for dice game codes whatever the listStyle; exactly three comma-separated
			// numbers are summed, e.g. "2,3,5" gives 5 then 10 and shows "和值：10". A non-numeric
			// part throws NumberFormatException; any other count clears the text.
			String number[] = lottery.lotteryNumber.split(",");
			
			if (number.length == 3) {
				
				int num1 = Integer.parseInt(number[0]) + Integer.parseInt(number[1]);
				int num2 = num1 + Integer.parseInt(number[2]);
				
				holder.sumText.setText("和值：" + num2);
				
			} else {
				
				holder.sumText.setText("");
				
			}
		
			holder.luckyBlue.setVisibility(View.GONE);
		}

		return v;
	}
	
	@Override
	public int getCount() {
		// Row count follows the backing Vector directly.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.elementAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items are inserted before
		// it.
		return position;
	}
	public String getGameCode()
	{
		return gameCode;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// itemType 0 builds match rows, 2 draw rows and 3 basketball rows; every other value,
		// including 1, builds match rows.
		switch (itemType) {
		case viewTypeMatch:
			return getMatchView(position, convertView, parent);
		case viewTypeLottery:
			return getLotteryIssueView(position, convertView, parent);
		case viewTypeBasketball:
			return getBasketballView(position, convertView, parent);
		default:
			return getMatchView(position, convertView, parent);
		}
	}
}
