/*
 * Names the tweets table and its content URIs; getTweetId returns path segment 1, so tweets/77
 * yields "77", which the provider matches against topicid.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;

public class TweetsContract implements TweetsColumns {
	public static final String TABLE_NAME = "tweets";
	public static final Uri CONTENT_URI = ProviderContract.BASE_URI
			.buildUpon().appendPath(TABLE_NAME).build();

	public static final int TWEETS = 102;
	public static final int TWEETS_BY_ID = 103;

	public static Uri buildUri(String topic_id) {
		return CONTENT_URI.buildUpon().appendPath(topic_id).build();
	}

	public static String getTweetId(Uri uri) {
		return uri.getPathSegments().get(1);
	}
}
