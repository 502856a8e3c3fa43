/*
 * Turns plain or HTML text into a SpannableString with clickable links. Linkify links @names,
 * #topics#, URLs, merchant-station phrases and faxq= tails, each under its own scheme. Every
 * resulting URLSpan, including anchors from the HTML, is then swapped for a LinkSpan over the same
 * range, so clicks go through LinkSpan.
 */
package com.zentarex.common;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.SpanProcessor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkifyHelper {
	/**
	 * Matches everything after "faxq=" to the end of the text. For example, "see faxq=123" gives
	 * "123".
	 */
	public static Pattern faxqPattern=Pattern.compile("(?<=faxq=).{1,}$");
	public static Pattern atPattern = Pattern
			.compile("@([\u4e00-\u9fa5_a-zA-Z0-9]+)");
	/**
	 * Non-greedy, so "#a# and #b#" yields two topics.
	 */
	public static Pattern topicPattern = Pattern.compile("#(.*?)#");
	public static Pattern urlPattern = Pattern
			.compile("(http|ftp|https)://[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");
	public static Pattern cmwbPattern = Pattern
	.compile("(http://shortlink.example/)+[a-zA-Z0-9]{6}");
	public static Pattern xiazaiPattern=Pattern.compile("http://www.promo.example");
	/**
	 * An optional sign, then digits with an optional fraction, or a bare fraction such as ".5".
	 * The empty string also matches, because the second branch is optional.
	 */
	public static Pattern numberPattern=Pattern.compile("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
	/**
	 * Anchored at the start of the text: "第", up to 15 digits, then "号投注站".
	 */
	public static Pattern merchantPattern = Pattern.compile("^第[0-9]{0,15}号投注站(.*?){0,100}");
	/**
	 * 增加链接
	 */
	public static SpannableString buildLinkText(final Context context,
			String text) {
		Matcher urlMatcher = urlPattern.matcher(text);
		StringBuffer stringBuffer=new StringBuffer();
		
		// Any URL with the faxq prefix causes the whole text to be rewritten by
		// StringUtils.formatFaxqLink. The loop keeps scanning the original text.
		while(urlMatcher.find()){
			String urlS=urlMatcher.group();
			if(urlS.contains("http://site.example/faxq")){
				text=StringUtils.formatFaxqLink(text);
			}
		}
		
		urlMatcher = cmwbPattern.matcher(text);
		while (urlMatcher.find()) {
			String urlS=urlMatcher.group();
			if(urlS.contains("http://shortlink.example/")){
				
				// Each short link becomes a blue "链接" anchor, which Html.fromHtml later turns into
				// a URLSpan.
				urlMatcher.appendReplacement(stringBuffer,"<a href='"+urlS+"'" +"><font color='blue'>链接</font></a>");
			}
		}
		urlMatcher.appendTail(stringBuffer);
		
		SpannableString sp;
		// appendTail copies the unmatched remainder, so the buffer holds the full text whenever
		// the text is non-empty.
		if(stringBuffer.length() >0){
			sp = SpannableString.valueOf(Html.fromHtml(stringBuffer.toString()));
		}else{
			sp = SpannableString.valueOf(Html.fromHtml(text));
		}
		Linkify.addLinks(sp, atPattern, "com.sylevo.caibo://");
		Linkify.addLinks(sp, topicPattern, "com.sylevo.caibo.topic://");
		Linkify.addLinks(sp, urlPattern, "http://");
		Linkify.addLinks(sp, merchantPattern, "com.sylevo.caibo.merchantno://");
		Linkify.addLinks(sp, faxqPattern, "faxq://");
		URLSpan[] urlLinks = sp.getSpans(0, sp.length(), URLSpan.class);
		for (URLSpan link : urlLinks) {
			LinkSpan go = new LinkSpan(context, link.getURL());
			int spanStart = sp.getSpanStart(link);
			int spanEnd = sp.getSpanEnd(link);
			sp.removeSpan(link);
			sp.setSpan(go, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		SpanProcessor.getInstance(context).process(sp);
		return sp;
	}

	/**
	 * 增加第**号投注站，查询投注站信息
	 */
	public static SpannableString buildMerchantLinkText(final Context context,
			String text, String search) {

		StringBuffer stringBuffer=new StringBuffer();

		SpannableString sp;
		if(stringBuffer.length() >0){
			sp = SpannableString.valueOf(Html.fromHtml(stringBuffer.toString()));
		}else{
			sp = SpannableString.valueOf(Html.fromHtml(text));
		}
		Linkify.addLinks(sp, merchantPattern, "com.sylevo.caibo.merchantno://");

		URLSpan[] urlLinks = sp.getSpans(0, sp.length(), URLSpan.class);
		for (URLSpan link : urlLinks) {
			// Same swap as in buildLinkText, except each LinkSpan also receives the search string.
			// Only the merchant pattern is linked here.
			LinkSpan go = new LinkSpan(context, link.getURL(), search);
			int spanStart = sp.getSpanStart(link);
			int spanEnd = sp.getSpanEnd(link);
			sp.removeSpan(link);
			sp.setSpan(go, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return sp;
	}
	
}
