/*
 * Turns text into a span-decorated TextView. setText embeds the incoming text in a font tag,
 * parses it with Html.fromHtml, and runs six regex passes in a fixed order. Each pass attaches a
 * RichTextSpan, tagged with a type from 1 to 6, to every match. The result then goes to
 * SpanProcessor and is shown as SPANNABLE. setStyleSizes, with mode 0, makes each pass with at
 * least one match also add three absolute font-size spans. setClickResponse switches span click
 * handling and view clickability on or off together.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextView extends TextView {

	private static Pattern mentionPattern = Pattern.compile("@([\u4e00-\u9fa5_a-zA-Z0-9]+)");
	/**
	 * The match is lazy, so '#a# and #b#' yields two matches instead of one spanning both.
	 */
	private static Pattern topicPattern = Pattern.compile("#(.*?)#");
	private static Pattern urlPattern = Pattern
			.compile("(http|ftp|https)://[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");
	//[蓝胆飞盘]标签-------------------------------------------------------------------
		private static final Pattern bluePlanPattern = Pattern
				.compile("\\[(([蓝胆飞盘]){0,2}([ ]){0,1}([0-9]){1,2})\\]");

		
		//[方案详情]标签-------------------------------------------------------------------
		private static final Pattern planDetailPattern = Pattern
						.compile("\\[(([方案详情]){0,2}([ ]){0,1}([0-9]){1,2})\\]");

		//中英文、数字组成的词
		private static final Pattern wordPattern =		
				Pattern.compile("[\u4e00-\u9fa5a-zA-Z0-9+|]+");
		
		/**
		 * Matches a single character, so each occurrence gets its own span.
		 */
		private static final Pattern planCharPattern =		
				Pattern.compile("[方案详情]");

		public RichTextClickListener clickListener;
	private boolean clickResponse = false;
	/**
	 * 当前显示样式，为0时按sizeList设置字体大小
	 */
	private int styleMode = -1;
	/**
	 * styleMode为0时使用的截取位置：
	 * [0,第一个位置)字体大小为14dp，
	 * [第一个位置,第二个位置)字体大小为24dp，
	 * [第二个位置,文字末尾)字体大小为9dp
	 */
	private ArrayList<Integer> sizeList;
	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		context.getResources();
	}

	public RichTextView(Context context) {
		super(context);
		context.getResources();

	}
	
	/**
	 * 设置显示样式以及选择样式的截取位置
	 * @param styleMode
	 * @param sizeList
	 */
	public void setStyleSizes(int styleMode, ArrayList<Integer> sizeList){
		// The list reference is stored, not copied. When styleMode is 0, it needs at least two
		// ascending offsets within the text, or setSpan throws.
		this.styleMode = styleMode;
		this.sizeList = sizeList;
	}
	
	public void setClickListener(RichTextClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	/**
	 * Each non-empty match gets a RichTextSpan carrying the matched text and the given type.
	 */
	private void applyPattern(Pattern p,Spannable spanText, byte type){
		Matcher matcher = p.matcher(spanText);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			if(start>=end)
				continue;
			CharSequence subText = spanText.subSequence(start, end);
			spanText.setSpan(new RichTextSpan(this, subText.toString(), type),
					start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// These size spans are added inside the loop, so they appear only if this pattern
			// matched at least once. With sizeList [2,5] and 8 characters, 0-2 is 14dp, 2-5 is
			// 24dp and 5-8 is 9dp.
			if(styleMode==0&&sizeList!=null){
				spanText.setSpan(new AbsoluteSizeSpan(14,true),0,
						sizeList.get(0),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new AbsoluteSizeSpan(24,true),
						sizeList.get(0),
						sizeList.get(1),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new AbsoluteSizeSpan(9,true),
						sizeList.get(1),
						spanText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// New size spans can change the measured height, hence the layout request.
		requestLayout();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.i("RichTextView", "getTop = " + getTop() + ",getBottom =" + getBottom() + ",getLeft =" + getLeft() + ",getRight =" + getRight());
	}
	
	public void setClickResponse(boolean clickResponse){
		this.clickResponse = clickResponse;
		if(this.clickResponse){
			// ClickableLinkMethod routes touches to spans only while click response is on. Turning
			// it off removes the method and all clickability.
			setMovementMethod(ClickableLinkMethod.getInstance());
			setFocusable(true);
			setClickable(true);
			setLongClickable(true);
		}else{
			setMovementMethod(null);
			setFocusable(false);
			setClickable(false);
			setLongClickable(false);
		}
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		Log.i("DEBUG", "text = " + text);
		// The incoming text is converted to a string, so its own spans are dropped and any markup
		// inside it is parsed as HTML. The type argument is ignored.
		Spannable spanText = (Spannable) Html.fromHtml("<font color='" + "(24,84,152)" + "'>" + text + "</font>");
		// The patterns run in this order and may overlap. For example, '@abc' gets a type 1 span
		// and 'abc' also gets a type 4 span.
		applyPattern(mentionPattern, spanText, (byte) 1);
		applyPattern(topicPattern, spanText, (byte) 2);
		applyPattern(urlPattern, spanText, (byte) 3);
		applyPattern(wordPattern, spanText, (byte) 4);
		applyPattern(planCharPattern,spanText,(byte) 5);
		applyPattern(planDetailPattern, spanText,
	  			(byte) 6);		

		// Runs after every RichTextSpan is attached and before the text is displayed.
		SpanProcessor.getInstance(getContext()).processSpans(spanText);
		super.setText(spanText, BufferType.SPANNABLE);
	}


	@Override
	public void setTextAppearance(Context context, int resid) {
		super.setTextAppearance(context, resid);
	}
}
