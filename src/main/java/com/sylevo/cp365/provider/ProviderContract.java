/*
 * Defines the authority and base content URI that every table contract extends.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;

public class ProviderContract {
    public static final String AUTHORITY = "com.sylevo.caibowin.yuecai.provider";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

}
