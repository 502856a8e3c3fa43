/*
 * Routes every click on the blog details screen by view id. The comment and original-comment tabs
 * fill the comment list from cache or trigger a refresh. The two content images open the preview
 * screen. The author portrait opens the login screen or the personal page. The original-post area
 * opens another details screen for the forwarded post. The three admin buttons open the password
 * dialog, each with its own state value.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.db.Comment;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;

import java.util.ArrayList;

class BlogClickListener implements View.OnClickListener {
    final BlogDetailsActivity activity;

    BlogClickListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        if (btn.getId() == R.id.mBlog_comment_btn) {
            ArrayList<Comment> comments;
            // The comment tab works only when the post reports at least one comment; otherwise a
            // toast is shown and the list is left as it was.
            if (activity.tweet.mPLCount > 0) {
                activity.isRetweetView = false;
                comments = activity.loadCachedComments(activity.tweetId);
                activity.setComments(comments);

                // Cached comments are used only when there are more than one, and only if no
                // refresh is pending or the cache already holds the full count. For example, with
                // mPLCount 10 and pendingRefresh true, 4 cached comments trigger a refresh, while
                // 10 go straight to the list. The flag passed is !pendingRefresh.
                if (activity.comments.size() > 1) {
                    if (!(activity.pendingRefresh) || activity.comments.size() >= activity.tweet.mPLCount) {
                        activity.commentListHelper.onDataLoaded(!(activity.pendingRefresh), activity.comments);

                    } else {
                        activity.refreshComments();
                    }
                } else {
                    activity.refreshComments();
                }
            } else {
                Toast.makeText(activity, R.string.blogdetail_noComment, Toast.LENGTH_LONG).show();
            }

            // Runs after both outcomes, including the toast case, so the tab highlight always
            // follows the click.
            activity.updateTabState();
        } else if (btn.getId() == R.id.mBlog_original_comment_btn) {
            // The original-comment tab works only for a forwarded post. Cached comments of the
            // root post are loaded, and the threshold is one comment rather than two. The counts
            // are checked against the root's mPLCount and the pendingLoad flag.
            if (activity.tweet.isHaveRoot()) {
                activity.isRetweetView = true;
                ArrayList<Comment> comments = activity.loadCachedComments(activity.tweet.mRoot.mTweetID);
                activity.setComments(comments);
                if(activity.comments.size()>0){
                    if (!(activity.pendingLoad) || activity.comments.size() >= activity.tweet.mRoot.mPLCount) {
                        activity.commentListHelper.onDataLoaded(!(activity.pendingLoad), activity.comments);
                    } else {
                        activity.refreshComments();
                    }
                }else{
                    activity.refreshComments();
                }
            } else {
                Toast.makeText(activity, R.string.blogdetail_isNotTransmit, Toast.LENGTH_LONG).show();
            }

            activity.updateTabState();
        } else if (btn.getId() == R.id.mBlogContentImage) {
            activity.startActivity(PreviewActivity.createIntent(
                    activity.appContext3, activity.tweet.mAttach, true));
        } else if (btn.getId() == R.id.mOriginalBlogContentImage) {
            activity.startActivity(PreviewActivity.createIntent(
                    activity.appContext3, activity.tweet.mRoot.mAttach, true));
        }

        else if (btn.getId()==R.id.lyItemPortrait){

            // A visitor who is not logged in is sent to the login screen instead of the author's
            // page.
            if(!activity.isLogin()){
                Intent intent=new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }else
            activity.openPersonalPage(activity.authorId,activity.authorNickname);
        }

        else if(btn.getId()==R.id.LinearLayout_blogoriginalcontent || btn.getId()==R.id.mOriginalBlogContentText){
                // The original post opens only when its isDelete flag is not "2" and the text
                // already shown does not contain the fixed deletion notice. A post in either state
                // does nothing on click.
                if (!activity.tweet.mRoot.isDelete.equals("2") && !activity.originalContentText.getText().toString().contains("抱歉，此微博已被删除。如需帮助，请联系客服。")) {
                    Intent forwardBlogDetailsActivityIntent = BlogDetailsActivity.newTopicIntent(activity, activity.tweet.mOrignalId, 2, activity.activityType);
                    activity.startActivity(forwardBlogDetailsActivityIntent);
                }

        }else if(btn.getId()==R.id.guanliyuan_user){
            // All three admin buttons show the same password prompt. Only the state value differs:
            // stateNormal, stateRetweet or stateComment.
            activity.showPasswordDialog("NPC！输入密码吧",activity.stateNormal,"");
        }else if(btn.getId()==R.id.guanliyuan_deleteuser){
            activity.showPasswordDialog("NPC！输入密码吧",activity.stateRetweet,"");
        }else if(btn.getId()==R.id.guanliyuan_deleteblog){
            activity.showPasswordDialog("NPC！输入密码吧", activity.stateComment,"");
        }
    }
}
