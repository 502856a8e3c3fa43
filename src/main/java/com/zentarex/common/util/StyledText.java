/*
 * Turns markup such as <style>color^size@text</style> into a Spannable. parseMarkup splits the
 * markup into StyleSegment pieces in reading order, and buildSpannable joins their text and lays
 * colour and size spans over each piece's range. buildMarkup writes the same form, so its output
 * can be fed back to parse.
 */
package com.zentarex.common.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public class StyledText {
	
	
	private Spannable buildSpannable(ArrayList<StyleSegment> segments) {
		// get unstyled String
		StringBuffer builder = new StringBuffer();
		if(segments.size()!=0){
			
			for(int i=0;i<segments.size();i++)
			{
			builder.append(segments.get(i).getText());
			}
		}
		// create spannable
		SpannableStringBuilder spannable = new SpannableStringBuilder(builder);
		// set span for each style segment
		if(segments.size()!=0){
			// position is the start offset of the current segment in the joined text; for pieces
			// "Hi " then "red", the second piece's spans cover 3 to 6.
			int position = 0;
			for(int i=0;i<segments.size();i++)
			{
				StyleSegment segment = segments.get(i);
			if(segment.getColor()!=null&&!segment.getColor().equals("")){
				new Color();
				// Color.parseColor throws IllegalArgumentException here, and Integer.parseInt
				// below throws NumberFormatException, on bad values; both propagate out of parse.
				int color = Color.parseColor(segment.getColor());
				spannable.setSpan(new ForegroundColorSpan(color),position, position+segment.getText().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}if(segment.getSize()!=null&&!segment.getSize().equals("")){
				int size = Integer.parseInt(segment.getSize());
				// false makes size a pixel value rather than dip.
				spannable.setSpan(new AbsoluteSizeSpan(size, false), position, position+segment.getText().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
			}if(segment.getText()!=null&&segment.getText().length()!=0){
				position += segment.getText().length();
			}
			}
		}
		return spannable;
	}
	
	// markup form: <style>color^size@text</style>, color or size may stand alone
	private Spannable parseMarkup(String markup) {
		ArrayList<StyleSegment> segmentsList = new ArrayList<StyleSegment>();
		// Splitting on "<style>" and then "</style>" yields plain and styled pieces in reading
		// order. A piece that directly follows "<style>" and contains "@" is read as styled.
		String[] parseBlock = markup.split("<style>");
		if(parseBlock.length!=0)
		{
			boolean styled = false;
			for(String str : parseBlock)
			{
				String[] styleSegment = str.split("</style>");
				if(styleSegment.length!=0)
				{
					for(String styleStr:styleSegment)
					{
						// Example: "Hi <style>#f00^14@red</style> end" yields "Hi " as plain text,
						// then "#f00^14@red" as styled because it directly follows <style>, then "
						// end" as plain because styled is reset after the first piece.
						if(styled&&styleStr.indexOf("@")!=-1)
						{
							StyleSegment segment = new StyleSegment(this);
							// Limit 2 splits only at the first "@", so any later "@" stays in the
							// text.
							String[] style = styleStr.split("@", 2);
							if(style.length>=2)
							{
							segment.setText(style[1]);
							// With no "^", a "#" marks a colour and anything else is a size, so
							// "12@x" sets size 12.
							if(style[0].indexOf("^")==-1)//只有color或者size
								{
								if(style[0].indexOf("#")==-1)//size
									segment.setSize(style[0]);
								else
									segment.setColor(style[0]);
								}else
								{
								String[] colorAndsize = style[0].split("\\^");
								// A missing part, as in "#f00^", leaves both unset and keeps only
								// the text.
								if(colorAndsize.length>=2)//带颜色的文字
									{
									segment.setColor(colorAndsize[0]);
									segment.setSize(colorAndsize[1]);
									}
								}
							}
							segmentsList.add(segment);
						}else{
							segmentsList.add(new StyleSegment(this,styleStr));
						}
						styled = false;
					}
				}
				styled = true;
			}
		}

		return buildSpannable(segmentsList);
	}

	public Spannable parse(String markup) {
		return parseMarkup(markup);
	}
	
	/**
	 * The text must not contain <style> or </style>, since parse splits on those tags.
	 */
	public String buildMarkup(String color,int size,CharSequence m){
		StringBuffer buffer = new StringBuffer();
		buffer.append("<style>").append(color+"^"+size+"@").append(m).append("</style>");
		return buffer.toString();
	}
	
	public String buildMarkup(String color,int size,String m){
		StringBuffer buffer = new StringBuffer();
		buffer.append("<style>").append(color+"^"+size+"@").append(m).append("</style>");
		return buffer.toString();
	}
	
}
