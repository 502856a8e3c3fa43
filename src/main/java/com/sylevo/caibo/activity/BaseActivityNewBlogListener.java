/*
 * Opens the new-post screen from a BaseActivity. It builds the intent with
 * SendblogActivity.getNewBlog, passing null as the second argument, starts that activity, and then
 * logs a click event through doMobClick.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.common.ClickEventUtil;

class BaseActivityNewBlogListener implements android.view.View.OnClickListener {
    final BaseActivity baseActivity;

    BaseActivityNewBlogListener(BaseActivity activity)
    {
        baseActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent i = SendblogActivity.getNewBlog(baseActivity, null);
        baseActivity.startActivity(i);
        baseActivity.doMobClick(ClickEventUtil.buildEvent((byte) 20, ""));
    }
}
