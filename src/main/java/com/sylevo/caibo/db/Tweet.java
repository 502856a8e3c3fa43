package com.sylevo.caibo.db;

import com.zentarex.common.util.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One blog post (or news item) of the time lines. A forward carries the forwarded post in mRoot,
 * read from the same map's "_ref" keys.
 */
public class Tweet implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Pattern EMOTICON = Pattern.compile("<img[^>]*?title=\"(\\[[^\\]]+\\])\"[^>]*>");

	public String mTweetID;
	public String mAuthorID;
	public String mAuthorNickname;
	public String mAuthorHead;
	public String mAuthorIsVip;
	public String mContent;
	public String mTimeformate;
	public String mSource;
	public String mAttach;
	public String mAttachSmall;
	public int mPLCount;
	public int mZFCount;
	public String count_dz;
	public String praisestate;
	public int mTweetType;
	/**
	 * Row shape in TimeLineAdapter: 0 is a plaza header row (topic headline), anything else a
	 * post. Nothing in the replies sets it, so every parsed post is 1; the default 0 made every
	 * timeline row render as a header row (no author, no text).
	 */
	public int mType = 1;
	public String type_news1;
	public String mTitle;
	public String mNewsTitle;
	public String mIntro;
	public String mNewsSmallImg;
	public String mNewsBigImg;
	public String issue;
	public String mLotteryId;
	public String mOrignalId;
	public String mStatus;
	/** "2" when the post was deleted. */
	public String isDelete = "";
	public String blogCount;
	public String blogType;
	public String coverType;
	public boolean mIsFav;
	public boolean isActive;
	public ArrayList<GuangchangBean> gcb;
	public Tweet mRoot;

	public boolean isHaveRoot() {
		return mRoot != null;
	}

	public boolean isHaveImage() {
		return mAttach != null && mAttach.length() > 0;
	}

	/**
	 * Turns the server's emoticon images back into their "[name]" codes. Null stays null.
	 */
	public static String replaceEmoticon(String content) {
		if (content == null) {
			return null;
		}
		Matcher m = EMOTICON.matcher(content);
		return m.replaceAll("$1");
	}

	/**
	 * Fills tweet from info; the forwarded post comes from the "_ref" keys when "orignal_id" is set
	 * and not "0".
	 */
	public static void parseTweet(JsonObject info, Tweet tweet) {
		if (info == null || tweet == null) {
			return;
		}
		tweet.mTweetID = info.optString("topicid", "");
		tweet.mAuthorID = info.optString("userid", "");
		tweet.mAuthorNickname = info.optString("nick_name", "");
		tweet.mAuthorHead = info.optString("mid_image", "");
		tweet.mAuthorIsVip = info.optString("vip", "0");
		tweet.mContent = replaceEmoticon(info.optString("content", ""));
		tweet.mTimeformate = info.optString("timeformate", "");
		tweet.mSource = info.optString("source", "");
		tweet.mAttach = info.optString("attach", "");
		tweet.mAttachSmall = info.optString("attach_small", "");
		tweet.mPLCount = toInt(info.optString("count_pl", "0"));
		tweet.mZFCount = toInt(info.optString("count_zf", "0"));
		tweet.count_dz = info.optString("count_dz", "0");
		tweet.praisestate = info.optString("praisestate", "0");
		tweet.mTweetType = toInt(info.optString("type", "0"));
		tweet.type_news1 = info.optString("type_news1", "");
		tweet.mTitle = info.optString("title", "");
		tweet.mNewsTitle = info.optString("newstitle", "");
		tweet.mIntro = info.optString("intro", "");
		tweet.mNewsSmallImg = info.optString("image_s", "");
		tweet.mNewsBigImg = info.optString("image_b", "");
		tweet.issue = info.optString("issue", "");
		tweet.mLotteryId = info.optString("lottery_id", "");
		tweet.mStatus = info.optString("status", "");
		tweet.blogCount = info.optString("blogCount", "");
		tweet.blogType = info.optString("blogtype", "");
		tweet.coverType = info.optString("coverType", "");
		tweet.mIsFav = "1".equals(info.optString("isCc", "0"));
		tweet.mOrignalId = info.optString("orignal_id", "0");
		if (!"0".equals(tweet.mOrignalId) && tweet.mOrignalId.length() > 0) {
			Tweet root = new Tweet();
			root.mTweetID = tweet.mOrignalId;
			root.mAuthorNickname = info.optString("nick_name_ref", "");
			root.mContent = replaceEmoticon(info.optString("content_ref", ""));
			root.mAttach = info.optString("attach_ref", "");
			root.mAttachSmall = info.optString("attach_small_ref", "");
			root.mTimeformate = info.optString("time_formate_ref", "");
			root.mSource = info.optString("source_ref", "");
			root.mPLCount = toInt(info.optString("count_pl_ref", "0"));
			root.mZFCount = toInt(info.optString("count_zf_ref", "0"));
			root.mLotteryId = info.optString("lottery_id_ref", "");
			tweet.mRoot = root;
		}
	}

	private static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
