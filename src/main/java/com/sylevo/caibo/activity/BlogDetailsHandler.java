/*
 * Reacts to service replies for the blog details screen. postResult gets the raw data first: it
 * caches comment pages and comment lists in the database under a fixed id and type 6, and hands
 * the superclass a smaller payload. handleMessage reads what as the outcome (0 for success) and
 * arg1 as the service id. On success it updates the activity's tweet, comments, counters and
 * favorite state, then refreshes views; on failure it shows toasts. saveTweetState writes the
 * tweet back only for activityType 1.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
class BlogDetailsHandler extends MessageHandler {

	/**
	 * Screen whose fields every branch reads and changes; the handler keeps no state of its own.
	 */
	final BlogDetailsActivity activity;

	BlogDetailsHandler(final BlogDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Once active is false, each message is dropped, so the views of a closed screen are left
		// alone.
		if (activity.active) {
			int messageType = msg.what;
			int serviceIdentifier = msg.arg1;
			// The wait dialog closes for every message, success or failure, before dispatch.
			activity.closeLogoWaitDialog();
			if (messageType == 0) {
				switch (serviceIdentifier) {
				case 114: {
					UserInfo userInfo = (UserInfo) msg.obj;
					break;
				}
				case 53: {
					boolean hasMore;
					// arg2 is the page size, and a full page of 20 means more may follow; e.g. 20
					// gives hasMore true and 19 gives false.
					if (msg.arg2 >= 20) {
						hasMore = true;
					}else{
						hasMore = false;
					}
					ArrayList<Comment> comments = new ArrayList<Comment>();

					// In retweet view the comments belong to the root tweet, so the cache is read
					// under mRoot.mTweetID, the key postResult saved them under.
					if (activity.isRetweetView) {
						comments = activity
								.loadCachedComments(activity.tweet.mRoot.mTweetID);
						activity.setComments(comments);
						// The count only grows. If the cache holds at least as many comments as
						// the stored count, the count and mPLCount become the cache size and are
						// saved; e.g. count 5 with 8 cached gives 8.
						if (activity.rootCommentCount > activity.comments
								.size()) {
							activity.rootCommentCount = activity.rootCommentCount;
						} else {

							activity.rootCommentCount = activity.comments
									.size();
							activity.tweet.mRoot.mPLCount = activity.comments
									.size();
							saveTweetState();
						}
						activity.pendingLoad = !hasMore;
					} else {
						comments = activity
								.loadCachedComments(activity.tweetId);
						activity.setComments(comments);
						if (activity.commentCount > activity.comments.size()) {
							activity.commentCount = activity.commentCount;
						} else {
							activity.commentCount = activity.comments.size();
							activity.tweet.mPLCount = activity.comments.size();
							saveTweetState();
						}
						activity.pendingRefresh = !hasMore;
					}
					// The helper gets hasMore and the whole list set just above, not only the new
					// page.
					activity.commentListHelper
							.onDataLoaded(hasMore, activity.comments);
					// The refresh indicator stops only when this was not a load-more request.
					if (!activity.isLoadingMore) {
						activity.commentListHelper
								.onRefreshComplete();
					}
					break;

				}
				// The payload comes in one of two shapes: a single Tweet, or a list whose first
				// element is the tweet and whose whole list goes to setComments.
				case 103: {
					if (msg.obj instanceof Tweet) {
						Tweet tweet = (Tweet) msg.obj;
						// Status "1" means the tweet no longer exists, so the screen shows a toast
						// and closes.
						if (tweet.mStatus != null && "1".equals(tweet.mStatus)) {
							Toast.makeText(activity,
									R.string.blogid_not_exist,
									Toast.LENGTH_SHORT).show();
							activity.finish();
						}
						activity.tweet = tweet;
						saveTweetState();
						// The single-tweet path keeps no comments: it clears the list and sets
						// pendingRefresh.
						activity.pendingRefresh = true;
						activity.comments.clear();
					} else {
						ArrayList<Tweet> tweets = (ArrayList<Tweet>) msg.obj;
						activity.tweet = tweets.get(0);
						saveTweetState();
						activity.commentCount = activity.tweet.mPLCount;
						activity.setComments(tweets);
						// A fresh list restarts paging at page 1, and hasMore uses the same
						// threshold of 20.
						activity.commentPage = 1;
						boolean hasMore = activity.comments.size() >= 20;
						activity.pendingRefresh = !hasMore;
						activity.commentListHelper
								.onDataLoaded(hasMore, activity.comments);
					}
					activity.bindTweet();
					activity.initTitleBar();
					break;
				}
				case 101:
					activity.favoriteButton
							.setBackgroundResource(R.drawable.attention_select);
					activity.isFavorited = activity.tweet.mIsFav = true;// 修改成功随后修改本地变量
					saveTweetState();
					Context mContext=activity.appContext3;
					// The iscollection preference holds comma-terminated ids such as "12,34,". A
					// leading comma is added so that only whole ids match: ",12,34," contains
					// ",34," but not ",4,".
					if(("," + AppSettings.getString(mContext, "iscollection", "")).contains("," + activity.tweetId + ",")){
						Toast.makeText(activity.appContext3, "已存在", Toast.LENGTH_SHORT).show();
					}else{
						StringUtils.appendPreference(
								activity.appContext3,
								activity.tweetId+",", "iscollection");
						Toast.makeText(activity.appContext3, "收藏成功", Toast.LENGTH_SHORT).show();
						MobclickAgent.onEvent(activity.appContext3, "event_weibohudong_xiangqing_shoucang");
					}
					break;
				case 102:
					activity.favoriteButton
							.setBackgroundResource(R.drawable.attention_normal);
					activity.isFavorited = activity.tweet.mIsFav = false;
					saveTweetState();
					mContext=activity.appContext3;
					// If the id is found, its "tweetId," entry is removed; otherwise the user is
					// told it was not favorited.
					if((AppSettings.getString(mContext, "iscollection", "").contains(activity.tweetId))==true){
						StringUtils.removePreference(mContext, activity.tweetId+",", "iscollection");
						Toast.makeText(activity.appContext3, "取消收藏成功", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(activity.appContext3, "未收藏", Toast.LENGTH_SHORT).show();
					}
					break;
				case 295:
					String content = (String) msg.obj;
					activity.extraText = content;
					if (activity.replyAuthorNickname.equals(activity.extraText)) {
					}
					break;
				// Removes the tweet from the current account's local cache for this list type,
				// then closes the screen.
				case 289:
					String userId = CaiboApp.getInstance().getCurrentAccount().userId;
					CaiboDatabase.getInstance().deleteTweet(activity, userId,
							activity.listType, activity.tweetId, null);
					// 删除成功后提示消息
					if (289 == serviceIdentifier) {
						activity.showToast("删除博文成功");
					} else if (290 == serviceIdentifier) {
						activity.showToast("删除通知成功");
					}
					activity.finish();
					break;

				// Like 289, but the waiting dialog is closed first.
				case 773:
					activity.closeDialog();
					// 本地删除后跳转
					userId = CaiboApp.getInstance().getCurrentAccount().userId;
					CaiboDatabase.getInstance().deleteTweet(activity, userId,
							activity.listType, activity.tweetId, null);
					activity.showToast("删除成功");
					activity.finish();
					break;

				// Only confirms; the screen stays open.
				case 772:
					activity.closeDialog();
					activity.showToast("删除成功");
					break;

				// Reloads the comments. When the tweet has a root, the root's cached comments are
				// cleared too.
				case 405:
					activity.loadComments();
					if (activity.tweet.isHaveRoot()) {
						// postResult always caches comments under the fixed id, so the delete
						// below uses that id whether or not an account is logged in.
						CaiboDatabase
								.getInstance()
								.clearCachedTweets(activity.appContext3, "99999999999999999",
										6, null,
										activity.tweet.mRoot.mTweetID);
					}
					activity.showToast("删除成功");
					break;

				case 774:
					activity.closeDialog();
					activity.loadComments();
					if (activity.tweet.isHaveRoot()) {
						CaiboDatabase
								.getInstance()
								.clearCachedTweets(activity.appContext3, "99999999999999999",
										6, null,
										activity.tweet.mRoot.mTweetID);
					}
					activity.showToast("删除成功");
					break;

				case 775: {
					activity.closeDialog();
					// List layout: 0 user id, 1 user name, 2 registration time, 3 balance, 4
					// source. A balance above 3 shows as "> 3"; e.g. "5.2" shows "余额> 3元" and "2"
					// shows "余额:2". parseDouble throws on a balance that is not numeric.
					ArrayList<String> al = (ArrayList<String>) msg.obj;
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					if (Double.parseDouble(al.get(3)) > 3) {
						builder.setMessage("用户名：" + al.get(1) + "\n用户id:"
								+ al.get(0) + "\n注册时间:" + al.get(2)
								+ "\n余额> 3元" + "\n注册来源：" + al.get(4));
					} else {
						builder.setMessage("用户名：" + al.get(1) + "\n用户id:"
								+ al.get(0) + "\n注册时间:" + al.get(2) + "\n余额:"
								+ al.get(3) + "\n注册来源：" + al.get(4));
					}
					builder.setNegativeButton("确定",
							new UserInfoDismissListener(this));

					builder.show();
					break;
				}
				}
			} else {

				// Every failed service stops the list refresh and rebuilds the title bar before
				// its own toast.
				activity.commentListView.onRefreshComplete();
				activity.initTitleBar();
				switch (serviceIdentifier) {
				case 405:
					activity.showToast("删除失败");
					break;
				// A failed add is taken as already favorited: the pressed icon shows and mIsFav is
				// set true and saved. Case 102 does the reverse.
				case 101:
					activity.showToast("已添加收藏");
					activity.favoriteActionButton
							.setCompoundDrawables(
									null,
									activity.loadDrawable(R.drawable.blogbottom_addfav_pressed),
									null, null);
					activity.tweet.mIsFav = true;
					saveTweetState();
					break;
				case 102:
					activity.showToast("已取消收藏");
					activity.favoriteActionButton.setCompoundDrawables(
							null,
							activity.loadDrawable(R.drawable.blogbottom_addfav_normal),
							null, null);
					activity.tweet.mIsFav = false;
					saveTweetState();
					break;
				case 289:
					activity.showToast("删除博文失败");
					break;
					// All three admin delete services share this failure handling.
					case 772:
					case 773:
					case 774: {
						activity.closeDialog();
						activity.showToast("删除失败");
						break;
					}
					case 775: {
						activity.closeDialog();
						activity.showToast("获取失败");
						break;
					}
				default:
					// The mapper is given messageType, not the service id. A result of 0 means
					// there is no message, so no toast is shown.
					int error = ErrorMessageMapper.getErrorMessageRes(messageType);
					if (error != 0)
						Toast.makeText(activity, error, Toast.LENGTH_LONG)
								.show();
					break;

				}
			}
		}
	}

	/**
	 * Other activity types change only the tweet held in memory.
	 */
	private void saveTweetState() {
		if (activity.activityType == 1) {
			CaiboDatabase.getInstance().saveTweet( activity, activity.authorId,
					activity.tweetId, activity.listType, activity.tweet);
		}
	}

	@Override
	public void postResult(int activityId, int state, int rank, Object data) {
		// Null data passes straight through with a null payload, whatever the state.
		if (data == null) {
			super.postResult(activityId, state, rank, null);
			return;
		}
		// 用于将数据缓存到数据库中
		if (state == 53) {
			Comment[] comments = (Comment[]) data;
			// The page length goes to the superclass as rank, and the comments themselves are sent
			// as null; handleMessage reads them back from the cache.
			int realSize = comments.length;
			// A fresh load clears the cached comments first, so the cache holds only the new first
			// page. Loading more appends to it instead.
			if (!activity.isLoadingMore) {
				if (activity.isRetweetView) {
					CaiboDatabase
							.getInstance()
							.clearCachedTweets(activity.appContext3,"99999999999999999",
									6, null,
									activity.tweet.mRoot.mTweetID);
				} else {
					CaiboDatabase
							.getInstance()
							.clearCachedTweets(activity.appContext3, "99999999999999999",
									6, null,
									activity.tweetId);
				}
			}
			// The page counter moves forward only when a page is not empty, so an empty reply
			// leaves it where it is.
			if (comments != null && comments.length > 0) {
				if (activity.isRetweetView) {
					activity.rootCommentPage++;
					CaiboDatabase.getInstance()
							.saveComments( activity,
									"99999999999999999",6, activity.tweet.mRoot.mTweetID,
									comments);
				} else {
					activity.commentPage++;
					CaiboDatabase.getInstance().saveComments(
							activity,
							"99999999999999999",
							6, activity.tweetId,
							comments);
				}
			}

			super.postResult(activityId, state, realSize, null);
			return;

		} else if (state == 103
				|| state == 1793) {

			if (data instanceof Tweet) {
				Tweet tweet = (Tweet) data;
				// An empty or null like count becomes "0" before it is sent; e.g. id 77 with a
				// null count gives "77&0".
				if ("".equals(tweet.count_dz) || tweet.count_dz == null) {

					tweet.count_dz = "0";
				}
				activity.updateZanCount(tweet.mTweetID, tweet.mTweetID + "&"
						+ tweet.count_dz);
				super.postResult(activityId, state, 0, tweet);
				return;
			}

					// A list reply replaces the cached comments for tweetId. An empty list only
					// clears the cache, and the list is still passed on.
					CaiboDatabase
					.getInstance()
					.clearCachedTweets(activity.appContext3, "99999999999999999",
							6, null, activity.tweetId);
					ArrayList<Tweet> tweets = (ArrayList<Tweet>) data;
			if (tweets.size() > 0) {
				CaiboDatabase.getInstance().saveCommentList(activity, "99999999999999999",
						6, activity.tweetId, tweets);
			}
			super.postResult(activityId, state, 0, tweets);
			return;
		}

		// User info keeps its data, because case 775 in handleMessage reads the string list.
		if (state == 775) {
			super.postResult(activityId, state, rank, data);
			return;
		}

		// Every other state goes on with a null payload.
		super.postResult(activityId, state, rank, null);
	}
}
