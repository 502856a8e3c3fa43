/*
 * Draws two stacked result-trend charts, the host team above and the guest team below, each with a
 * title bar, a four-row grid, a connected line of match points and a three-block legend on the
 * right. The constructor derives every size from the screen width and density and fixes the view's
 * own width from the longer list, so the chart widens as matches are added. onDraw runs the same
 * steps for both teams and shifts the guest section down by guestTitleHeight. One lazily built
 * Paint is shared by every step, so each step sets its own color, text size or stroke before
 * drawing.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.db.ForcastChartingBean;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * 主客队战绩走势图，宽度随场次数量向左延伸，
 * 右侧为胜、平、负的结果描述
 */
public class ForcastCharting extends View {

	
	
	/**
	 * Filled on first use by getDisplayMetrics; getPerWidth and onDraw then read the field
	 * directly, after a getter call has filled it.
	 */
	DisplayMetrics displayMetrics;
	Paint paint;
	
	ArrayList<ForcastChartingBean> guestBeans; //客队战绩走势
	ArrayList<ForcastChartingBean> hostBeans; // 主队战绩走势
	String hostName;
	String guestName;
	
	//格子的列数，至少为10
	int maxCount;
	float headerHeight;// 头部高度
	float rowHeight; // 每行高度
	float blockHeight; //块高
	float legendWidth; // 右侧结果描述
	
	Bitmap hostIcon;
	Bitmap guestIcon;

	/**
	 * Legend labels, drawn top to bottom in the three legend blocks.
	 */
	String[] resultLabels = new String[]{"胜","平","负"};
	
	public ForcastCharting(Context context,String hostName, String guestName,ArrayList<ForcastChartingBean> hosts ,ArrayList<ForcastChartingBean> bs) {
		super(context);
		this.headerHeight = getDensity()*35;
		// getPerWidth returns an int, so this is integer arithmetic and rowHeight holds a whole
		// number; a 1080 px screen at density 3 gives a cell of 98 and a row of 294/5 = 58.
		this.rowHeight = getPerWidth()*3/5;		//行高为单元格宽度的3/5
		// The three legend blocks together span four rows plus about 3.5 dp, so they line up with
		// the grid; with rowHeight 58 and density 3, (232+6)/3+1.5 ≈ 80.8.
		this.blockHeight = (rowHeight*4+getDensity()*2)/3+getDensity()/2;
		this.legendWidth = blockHeight + getDensity()* 2;
		this.hostBeans = hosts;
		this.guestBeans = bs;
		this.hostName = hostName;
		this.guestName = guestName;
		guestIcon = BitmapFactory.decodeResource(getResources(), R.drawable.forcast_charting_gesture_guest);
		hostIcon = BitmapFactory.decodeResource(getResources(), R.drawable.forcast_charting_gesture_host);
		
		// Both charts share one column count taken from the longer list. It and legendWidth must
		// be set before getAllWidth is used for the layout below.
		maxCount = Math.max(hostBeans.size(), guestBeans.size());
		if(maxCount < 10){
			maxCount = 10;
		}
		
		// Sets the view to the full chart width, e.g. 11*98+86.8 ≈ 1165 px for ten columns, which
		// is wider than a 1080 px screen; the height fills the parent.
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams((int)getAllWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(layout);
	}

	
	public DisplayMetrics getDisplayMetrics() {
		if(displayMetrics == null){
			displayMetrics = this.getContext().getResources().getDisplayMetrics();;
		}
		return displayMetrics;
	}
	
	public Paint getPaint() {
		if(paint == null){
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		return paint;
	}
	
	/*
	 * PURPOSE:取得总共宽度
	 */
	public float getAllWidth(){
		// One cell per column, one extra cell, then the legend on the right.
		return (maxCount+1)*getPerWidth()+legendWidth;
	}
	
	public float getDensity(){
		return getDisplayMetrics().density;
	}

	/*
	 * PURPOSE: 取得单个单元格的宽度
	 */
	public int getPerWidth(){
		// Screens narrower than 600 dp fit 11 cells, wider ones 15; 1080 px at density 3 is 360
		// dp, giving 1080/11 = 98.
		return (getDisplayMetrics().widthPixels < getDensity() * 600 )?displayMetrics.widthPixels/11:displayMetrics.widthPixels/15;
	}
	/*
	 * PURPOSE: 画图
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/*
		 * PURPOSE: 画主队战绩走势
		 */
		//上边标题部分
		
		getPaint().setColor(getResources().getColor(R.color.white));
		canvas.drawRect(0, 0, getAllWidth(), headerHeight, getPaint());
		getPaint().setColor(getResources().getColor(R.color.forcast_hostcolor));
		getPaint().setTextSize(18*getDensity());
		if(maxCount>=20){
			// With 20 or more columns, a second title at the far left marks the earlier matches.
			canvas.drawText(hostName +"-战绩走势(更早的10场)", 10*getDensity(), (headerHeight - getPaint().getTextSize())/2+getPaint().getTextSize()-2*getDensity(), getPaint());
		}
		// Starts the title one screen width in from the right edge, so it sits in the rightmost
		// screen-wide part of the chart. The baseline centers the text in the header, raised 2 dp:
		// header 105, text 54 and density 3 give 25.5+54−6 = 73.5.
		canvas.drawText(hostName +"-战绩走势", getAllWidth()-displayMetrics.widthPixels+10*getDensity(), (headerHeight - getPaint().getTextSize())/2+getPaint().getTextSize()-2*getDensity(), getPaint());
		
		canvas.drawBitmap(hostIcon, getAllWidth()-hostIcon.getWidth()-10*getDensity(), (headerHeight-hostIcon.getHeight())/2 , paint);
		
		getPaint().setColor(getResources().getColor(R.color.forcast_hostcolor));
		getPaint().setStrokeWidth(2*displayMetrics.density);
		// The 2 dp line is centered 1 dp above headerHeight, so its lower edge meets the top of
		// the grid.
		canvas.drawLine(0,headerHeight - 1*displayMetrics.density, getAllWidth(), headerHeight -1*displayMetrics.density, getPaint());
		
		//中间方格部分
		//画方格
		getPaint().setColor(getResources().getColor(R.color.forcast_d6d7d7));
		getPaint().setStrokeWidth(1*getDensity());
		for(int i=0;i<=4;i++){
			int yPos = (int)( headerHeight +(i+1)*rowHeight);
			// Lines under rows one to five. The last one, under the label row, also crosses the
			// legend; the others stop at it.
			canvas.drawLine(0, yPos, getAllWidth()-((i==4)?0:legendWidth), yPos, getPaint());
		}
		for(int i=0;i<=maxCount;i++){
			int xPos = i * getPerWidth();
			// A line at every cell edge. The leftmost runs down through the label row; the rest
			// stop after four rows.
			canvas.drawLine(xPos, headerHeight, xPos, headerHeight + (i==0?5:4)*rowHeight , getPaint());
		}
		//画结果描述
		getPaint().setColor(getResources().getColor(R.color.forcast_hostcolor));
		for(int i=0;i<3;i++){
			// Each block is inset 2 dp at the top and 3 dp at the bottom of its slot, which leaves
			// a gap between blocks.
			canvas.drawRect(getAllWidth()-legendWidth, headerHeight + i*blockHeight-2*getDensity(), getAllWidth(), headerHeight + (i+1)*blockHeight - 3*getDensity(), getPaint());
		}
		//画折线
		for(int i=0;i<hostBeans.size();i++){
			getPaint().setColor(getResources().getColor(R.color.forcast_hostcolor));
			ForcastChartingBean chartingBean = hostBeans.get(i); 
			// Entry 0 lands on the rightmost column line and each later entry one column further
			// left; getPosition picks which row line the point sits on.
			int xPos =(maxCount-i)*getPerWidth();
			int yPos = (int)(headerHeight+ chartingBean.getPosition()*rowHeight);
			// The first point is drawn with a 6 dp half-size and later ones with 3 dp. An isHost
			// of "1" gives a circle; any other value gives a square.
			if(i==0){
				//画点，主场画圆形，客场画方形
				if(chartingBean.isHost.equals("1")){
					canvas.drawCircle(xPos, yPos, 6*getDensity(), paint);
				}else{
					canvas.drawRect(new Rect((int)(xPos-6*getDensity()), (int)(yPos-6*getDensity()), (int)(xPos+6*getDensity()), (int)(yPos+6*getDensity())), paint);
				}
			}else{//在下一个点位画线
				//画点
				if(chartingBean.isHost.equals("1")){
					canvas.drawCircle(xPos, yPos, 3*getDensity(), paint);
				}else{
					canvas.drawRect(new Rect((int)(xPos-3*getDensity()), (int)(yPos-3*getDensity()), (int)(xPos+3*getDensity()), (int)(yPos+3*getDensity())), paint);
				}
				//画线
				canvas.drawLine(xPos, yPos, getPerWidth()+xPos, headerHeight + hostBeans.get(i-1).getPosition()*rowHeight, paint);
			}
			//画下边
			getPaint().setColor(getResources().getColor(R.color.jckjbottom));
			paint.setTextSize(12*getDensity());
			// Label in the fifth row under the point, shifted left 3 dp for one character and 6 dp
			// otherwise so it sits roughly centered.
			canvas.drawText( chartingBean.bottom, xPos - ((chartingBean.bottom.length()<2)?3:6)*getDensity(), headerHeight + 5*rowHeight - (rowHeight-12*getDensity())/2,paint );
		}
		//画右侧结果
		getPaint().setColor(Color.WHITE);
		getPaint().setTextSize(13*getDensity());
		for(int i =0;i<3;i++){
			// Centers one glyph horizontally, treating its width as the text size.
			float xPos = (getAllWidth() - legendWidth) +(legendWidth -getPaint().getTextSize())/2;
			// Baseline roughly centered in each block, allowing for the block's 3 dp bottom inset.
			float yPos = headerHeight+(i+1)*blockHeight -4*getDensity() -(blockHeight-getPaint().getTextSize())/2;
			canvas.drawText(resultLabels[i], xPos, yPos, getPaint());
		}
		//假如没有数据，画两个空单元格并填上================================================
		if(hostBeans.size()==0){
			paint.setColor(getResources().getColor(R.color.white));
			canvas.drawRect(5*getPerWidth(), headerHeight+rowHeight, 7*getPerWidth(), headerHeight+3*rowHeight, getPaint());
			paint.setColor(getResources().getColor(R.color.titletextcolor));
			paint.setTextSize(14*getDensity());
			canvas.drawText("暂无", 5*getPerWidth()+(2*getPerWidth()-2*paint.getTextSize())/2, headerHeight+3*rowHeight-(2*rowHeight-paint.getTextSize())/2, paint);
		}
		
		
		/*
		 * 客队战绩走势
		 */
		float guestTitleHeight = headerHeight+5*rowHeight+10*getDensity();
		//上边标题部分
		getPaint().setColor(getResources().getColor(R.color.white));
		canvas.drawRect(0, guestTitleHeight, getAllWidth(), guestTitleHeight+headerHeight, getPaint());
		getPaint().setColor(getResources().getColor(R.color.forcast_guestcolor));
		getPaint().setTextSize(18*getDensity());
		if(maxCount>=20){
			canvas.drawText(guestName +"-战绩走势(更早的10场)", 10*getDensity(), guestTitleHeight+(headerHeight - getPaint().getTextSize())/2+getPaint().getTextSize()-2*getDensity(), getPaint());
		}
		canvas.drawText(guestName +"-战绩走势", getAllWidth()-displayMetrics.widthPixels+10*getDensity(), guestTitleHeight+(headerHeight - getPaint().getTextSize())/2+getPaint().getTextSize()-2*getDensity(), getPaint());
		canvas.drawBitmap(guestIcon, getAllWidth()-guestIcon.getWidth()-10*getDensity(), guestTitleHeight+(headerHeight-guestIcon.getHeight())/2 , paint);
		
		getPaint().setColor(getResources().getColor(R.color.forcast_guestcolor));
		getPaint().setStrokeWidth(2*displayMetrics.density);
		canvas.drawLine(0,guestTitleHeight+headerHeight - 1*displayMetrics.density, getAllWidth(), guestTitleHeight +headerHeight -1*displayMetrics.density, getPaint());
		
		//中间方格部分
		//画方格
		getPaint().setColor(getResources().getColor(R.color.forcast_d6d7d7));
		getPaint().setStrokeWidth(1*getDensity());
		// Only four lines here, all stopping at the legend, unlike the host grid's five.
		for(int i=0;i<4;i++){
			int yPos = (int) (headerHeight + guestTitleHeight + (i+1)*rowHeight);
			canvas.drawLine(0, yPos, getAllWidth()-legendWidth, yPos, getPaint());
		}
		for(int i=0;i<=maxCount;i++){
			int xPos = i * getPerWidth();
			// The leftmost line runs five rows plus 5 px; the others run four rows.
			canvas.drawLine(xPos, guestTitleHeight+headerHeight, xPos, guestTitleHeight+headerHeight + (i==0?5:4)*rowHeight + (i==0?5:0), getPaint());
		}
		//画结果描述
		getPaint().setColor(getResources().getColor(R.color.forcast_guestcolor));
		for(int i=0;i<3;i++){
			canvas.drawRect(getAllWidth()-legendWidth, headerHeight + guestTitleHeight+ i*blockHeight-2*getDensity(), getAllWidth(), headerHeight + guestTitleHeight+(i+1)*blockHeight - 3*getDensity(), getPaint());
		}
		//画折线
		for(int i=0;i<guestBeans.size();i++){
			getPaint().setColor(getResources().getColor(R.color.forcast_guestcolor));
			ForcastChartingBean chartingBean = guestBeans.get(i); 
			// Same column and row mapping as the host chart, shifted down by guestTitleHeight.
			int xPos =(maxCount-i)*getPerWidth();
			int yPos = (int)(headerHeight + guestTitleHeight + chartingBean.getPosition()*rowHeight);
			if(i==0){
				//画点，主场画圆形，客场画方形
				if(chartingBean.isHost.equals("1")){
					canvas.drawCircle(xPos, yPos, 6*getDensity(), paint);
				}else{
					canvas.drawRect(new Rect((int)(xPos-6*getDensity()), (int)(yPos-6*getDensity()), (int)(xPos+6*getDensity()), (int)(yPos+6*getDensity())), paint);
				}
			}else{//在下一个点位画线
				//画点
				if(chartingBean.isHost.equals("1")){
					canvas.drawCircle(xPos, yPos, 3*getDensity(), paint);
				}else{
					canvas.drawRect(new Rect((int)(xPos-3*getDensity()), (int)(yPos-3*getDensity()), (int)(xPos+3*getDensity()), (int)(yPos+3*getDensity())), paint);
				}
				//画线
				canvas.drawLine(xPos, yPos, getPerWidth()+xPos, headerHeight + guestTitleHeight + guestBeans.get(i-1).getPosition()*rowHeight, paint);
			}
			//画下边
			getPaint().setColor(getResources().getColor(R.color.jckjbottom));
			paint.setTextSize(12*getDensity());
			canvas.drawText( chartingBean.bottom, xPos - ((chartingBean.bottom.length()<2)?3:6)*getDensity(), headerHeight + guestTitleHeight+ 5*rowHeight - (rowHeight-12*getDensity())/2,paint );
		}
		//画右侧结果
		getPaint().setColor(Color.WHITE);
		getPaint().setTextSize(13*getDensity());
		for(int i =0;i<3;i++){
			float xPos = (getAllWidth() - legendWidth) +(legendWidth -getPaint().getTextSize())/2;
			float yPos = headerHeight + guestTitleHeight+(i+1)*blockHeight -4*getDensity() -(blockHeight-getPaint().getTextSize())/2;
			canvas.drawText(resultLabels[i], xPos, yPos, getPaint());
		}
		//假如没有数据，画两个空单元格并填上================================================
		if(guestBeans.size()==0){
			paint.setColor(getResources().getColor(R.color.white));
			canvas.drawRect(5*getPerWidth(), headerHeight+guestTitleHeight+rowHeight, 7*getPerWidth(), headerHeight+guestTitleHeight+3*rowHeight, getPaint());
			paint.setColor(getResources().getColor(R.color.titletextcolor));
			paint.setTextSize(14*getDensity());
			canvas.drawText("暂无", 5*getPerWidth()+(2*getPerWidth()-2*paint.getTextSize())/2, headerHeight+guestTitleHeight+3*rowHeight-(2*rowHeight-paint.getTextSize())/2, paint);
		}
	}
}
