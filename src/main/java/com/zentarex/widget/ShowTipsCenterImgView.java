/*
 * Draws a badge bitmap near the centre of an ImageView, on top of its normal image. The badge is
 * the number icon when a positive count is set and the dot icon otherwise. The count is stored as
 * a string, but drawing only checks whether it is null. Both constructors that take a Context load
 * the two icons.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;

public class ShowTipsCenterImgView extends ImageView{
	
	Context context;
	//推送的信息数量
	String pushNumber;
	// 没有数量时显示的图标
	Bitmap dotIcon;
	//有数量时显示的图标
	Bitmap numIcon;
	
	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		int scrollX = getScrollX();
        int scrollY = getScrollY();
        canvas.save();
        // Translating by the scroll offset keeps the badge fixed within the view. save and restore
        // undo the translation afterwards.
        canvas.translate(scrollX, scrollY);
				
		// The constructors load both icons. Width 100, icons 30 and 10 give left = 30.
		int tagLeft = getWidth()/2 - (numIcon.getWidth()+dotIcon.getWidth())/2;
		// Height 40 with a 20 px tall numIcon gives tipTop = 10.
		int tipTop = getHeight()/2 - numIcon.getHeight()/2;
		
		if(pushNumber!=null){
			// With numIcon 30 px and dotIcon 10 px wide, numIcon goes at tagLeft + 2 and the dot,
			// below, at tagLeft + 7.
			canvas.drawBitmap(numIcon,
					tagLeft + dotIcon.getWidth()/4, 
					tipTop, 
					null);

		}else{
			canvas.drawBitmap(dotIcon, 
					tagLeft + numIcon.getWidth()/4, 
					getHeight()/2 - dotIcon.getHeight()/2, 
					null);
		}
		
		canvas.restore();
	}

	protected ShowTipsCenterImgView() {
		super(null);
	}

	public ShowTipsCenterImgView(Context context) {
		super(context);
		this.context = context;
		dotIcon = DateFormatter.loadBitmap(context, R.drawable.new_icon);
		numIcon = DateFormatter.loadBitmap(context, R.drawable.number_icon);
	}

	public ShowTipsCenterImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		dotIcon = DateFormatter.loadBitmap(context, R.drawable.new_icon);
		numIcon = DateFormatter.loadBitmap(context, R.drawable.number_icon);
	}
	
	/**
	 * 设置显示的提示数量。传入0代表不显示数量
	 * @param mNumber 显示的数量
	 */
	public void setPushNumber(int mNumber){
		// Zero or a negative value clears the count and switches to the dot icon. 5 becomes "5".
		if(mNumber>0){
			this.pushNumber = mNumber+"";
		}else{
			this.pushNumber = null;
		}
		// Redraws the view so the chosen icon shows immediately.
		invalidate();
	}
	
	public void setmNumIcon(int mNumIcon) {
		// No invalidate is called here, so the new icon appears on the next redraw.
		this.numIcon = DateFormatter.loadBitmap(context, mNumIcon);
	}
	
}
