package com.sylevo.cp365.caibodata;

/**
 * Reply to posting a blog; result "succ" is success.
 */
public class SendBlogData {
    public String result;
}
