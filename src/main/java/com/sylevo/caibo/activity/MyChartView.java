/*
 * Draws a chart whose Y axis is labelled "对" and "错". setData stores the labels, values, title and
 * a column spacing derived from the width. onDraw then draws the axes with arrow bitmaps, the X
 * labels, line segments between consecutive values and a green or red dot per value, plus the
 * title. Every Y position passes through scaleToY and then valueToY, and nothing is drawn until
 * setData has supplied a non-empty values array.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.sylevo.caibowin.R;

/**
 * Custom view for displaying a line chart.
 */

public class MyChartView extends View {

	public String[] xLabels;
	public String[] yLabels;
	public int[] values;
	public String title;
	public float xStep = 0;
	/**
	 * Stays at 11 until setData replaces it with maxValue minus minValue.
	 */
	public float valueRange = 11;
	public float chartWidth = 0;
	float density;
	public MyChartView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public MyChartView(Context context) {
		super(context);
	}
	/**
	 * Returns a fixed 0 whatever the array holds; together with maxValue's fixed 1, valueRange
	 * becomes 1 and valueToY always takes its non-zero branch.
	 */
	public static float minValue(int[] v){
		return 0;
	}
	public static float maxValue(int[] v){
		return 1;
	}
	/**
	 * Reserves 160 px of width and spreads the remainder, less 60, over nine steps. For example,
	 * width 760 gives chartWidth 600 and xStep 60, so onDraw's loops run for i from 0 to 10.
	 */
	public void setData(String[] xLabels, String[] yLabels, int[] values, String title, float width, float height){
		density = getResources().getDisplayMetrics().density;
		this.xLabels = xLabels;
		this.yLabels = yLabels;
		this.valueRange = (maxValue(values)-minValue(values));
		this.values = values;
		this.title = title;
		chartWidth = (width-160);
		xStep = (chartWidth-0-60)/9;
	}
	/**
	 * The X axis sits at 155*density. With the fixed min 0 and max 1 at density 1, value 0 maps to
	 * about 137.1 and value 1 to about 47.9.
	 */
	float valueToY(float value){
		if (maxValue(values)-minValue(values) !=0){
			return density*155 - density*125/7 - density*125/7*5*((value-minValue(values))/(maxValue(values)-minValue(values)));
		}
		return density*155 - density*125/2;
	}
	/**
	 * The bitmap takes the drawable's intrinsic size, and ARGB_8888 is used unless the drawable
	 * reports itself opaque. Bitmap.createBitmap throws for a drawable without a positive
	 * intrinsic size.
	 */
	public static Bitmap drawableToBitmap(final Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
}

	private float scaleToY(float data){//根据固定范围与数据之间的比例关系来确定绘图坐标。
		try{
			// yLabels[1] is parsed as the divisor. If yLabels is missing, too short or not
			// numeric, the exception is caught and the input is returned unchanged.
			data = 155*density - valueRange*data / (Integer.parseInt(yLabels[1]));
		}  
		catch(Exception e)  
		{
		e.printStackTrace();
		}
		return data;
		
	}
  
  private float measureTextWidth(String text, Paint mPaint){
	  return mPaint.measureText(text);
  }
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(values != null && values.length != 0){
			final int innerOffset = 0;
			final int mSideOfft = 80;
			Paint paint;
			paint = new Paint();

			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setTextSize(14*density);
			paint.setStrokeWidth(0);
			paint.setColor(Color.WHITE);
			canvas.drawText("对", mSideOfft-measureTextWidth("对",paint)-10, valueToY(scaleToY(1)) + measureTextWidth("对",paint)/2, paint);//Y轴的标注
			canvas.drawText("错", mSideOfft-measureTextWidth("错",paint)-10, valueToY(scaleToY(0)) +measureTextWidth("错",paint)/2, paint);
			paint.setStrokeWidth(3);	
			paint.setColor(getResources().getColor(R.color.expert_chart_blue));  //设置坐标轴颜色
			// The X axis runs from the 80 px side offset to 80 + chartWidth at the 155*density
			// baseline, with the arrow bitmap centred on its right end.
			canvas.drawLine(mSideOfft, density*155, chartWidth+mSideOfft, density*155, paint);
			Bitmap triangle = drawableToBitmap(getResources().getDrawable(R.drawable.charting_expert_arrow_right));
			float canvasWidth = triangle.getWidth()/2;
			float canvasHeight = triangle.getHeight()/2;
			canvas.drawBitmap(triangle, mSideOfft+chartWidth - canvasWidth, density*155 - canvasHeight, paint); 
			// The iteration count comes from chartWidth and xStep, not from the array lengths. An
			// index past xLabels or values throws inside the try, and that column is skipped.
			for(int i = 0;i*xStep<=chartWidth;i++){
				paint.setStrokeWidth(2);	
				paint.setColor(getResources().getColor(R.color.expert_chart_blue));  //设置坐标轴颜色
				if(i == 0){
					Bitmap icon = drawableToBitmap(getResources().getDrawable(R.drawable.charting_expert_arrow_up));
					float canvasWidth1 = icon.getWidth()/2;
					float canvasHeight1 = icon.getHeight()/2;
					paint.setStrokeWidth(3);
					// Drawn only on the first pass: the Y axis rises 125*density from the
					// baseline, with the up arrow centred at 30*density.
					canvas.drawLine(mSideOfft + i*xStep + innerOffset +0, density*155, mSideOfft + i*xStep + innerOffset +0, density*155-density*125, paint); 
					canvas.drawBitmap(icon, mSideOfft + i*xStep + innerOffset +0- canvasWidth1, density*30 - canvasHeight1, paint); 
				}
				try{
					paint.setTextSize(14*density);
					paint.setStrokeWidth(0);
					paint.setColor(Color.WHITE);
					Log.e ("test", "XLabel[i] = " + xLabels[i]);
					canvas.drawText(xLabels [i], mSideOfft + i*xStep + innerOffset+0-measureTextWidth(xLabels[i],paint)/2+30, density*155+45, paint); //此处为X轴的标注
					// A segment joins the previous point only when i is above 0 and neither scaled
					// value equals -999. The +30 offsets keep the segments aligned with the labels
					// and dots.
					if(i > 0 && scaleToY(values [i-1]) != -999 && scaleToY(values [i]) != -999){
						paint.setColor(getResources().getColor(R.color.expert_chart_blue));
						paint.setStrokeWidth(3);
						canvas.drawLine(mSideOfft + (i-1)*xStep + innerOffset +0+30, valueToY(scaleToY(values [i-1])), mSideOfft + i*xStep + innerOffset +0+30, valueToY(scaleToY(values [i])), paint); //此处划出统计线
					}
				}
				catch(Exception e)  
				{
					e.printStackTrace();
				} 
				
			}
			// Dots are drawn in a second pass after all lines, so they sit on top. A value of 0
			// gets the green circle and any other value the red one.
			for(int i = 0;i*xStep<=chartWidth;i++){
				try{
					if(values [i] == 0){
						Bitmap point = drawableToBitmap(getResources().getDrawable(R.drawable.charting_circle_green));
						float radius = point.getHeight()/2;
						canvas.drawBitmap(point, mSideOfft + i*xStep + innerOffset +0- radius +30, valueToY(scaleToY(values [i])) - radius, paint); 
					}
					else{
						Bitmap point = drawableToBitmap(getResources().getDrawable(R.drawable.charting_circle_red));
						float radius = point.getHeight()/2;
						canvas.drawBitmap(point, mSideOfft + i*xStep + innerOffset +0- radius +30, valueToY(scaleToY(values [i])) - radius, paint); 
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			paint.setTextSize(14*density);
			paint.setStrokeWidth(0);
			paint.setColor(Color.WHITE);
			// The title is drawn last, near the top-left, just left of the side offset.
			canvas.drawText(title, mSideOfft-19*density, 12*density, paint); //此处为图表标题
		}
		
		
	}
}
