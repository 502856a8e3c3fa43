/*
 * Names the matches table and its content URIs; codes 104 and 105 must stay distinct from the
 * other contracts' codes, because CaiboProvider switches on all of them together.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;

public class MatchesContract implements MatchesColumns {
    public static final String TABLE_NAME = "matches";
    public static final Uri CONTENT_URI = ProviderContract.BASE_URI
            .buildUpon().appendPath(TABLE_NAME).build();

    public static final int MATCHES = 104;
    public static final int MATCHES_BY_ID = 105;

    public static Uri buildUri(String match_id) {
        return CONTENT_URI.buildUpon().appendPath(match_id).build();
    }

    public static String getMatchId(Uri uri) {
        return uri.getPathSegments().get(1);
    }
}
