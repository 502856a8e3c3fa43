/*
 * Names the accounts table and its content URIs for the provider: buildUri appends an account's
 * user_id as a child segment, and getAccountId reads it back from path segment index 1.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;

/**
 * 账户数据表
 */
public class AccountsContract implements AccountsColumns {
	public static final String TABLE_NAME = "accounts";
	public static final Uri CONTENT_URI = ProviderContract.BASE_URI
			.buildUpon().appendPath(TABLE_NAME).build();

	public static final int ACCOUNTS = 100;
	public static final int ACCOUNTS_BY_ID = 101;

	public static Uri buildUri(String account_id) {
		return CONTENT_URI.buildUpon().appendPath(account_id).build();
	}

	public static String getAccountId(Uri uri) {
		return uri.getPathSegments().get(1);
	}
}
