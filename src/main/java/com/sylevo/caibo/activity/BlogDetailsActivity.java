/*
 * Shows one microblog post with its author, text, image, optional retweeted root post, like and
 * favorite state, and a pull-to-refresh comment list, and turns taps into comment, retweet,
 * favorite, share, like and delete flows. onCreate reads the intent extras and then calls
 * initCommentTypes, initWeixin, initViews, loadData, initTitleBar and setupShareOptions in that
 * order. loadData either binds a Tweet carried in the extras and requests the first comment page,
 * or requests the post by id. Replies come back through detailsHandler, and the many listener
 * objects built with this activity work on its package-visible fields, so those fields are shared
 * state. Like state lives in app settings as comma-terminated strings under "zanstate" (post ids)
 * and "zancount" ("id&count" entries).
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.ClickableMovementMethod;
import com.zentarex.control.MessageDialog;
import com.zentarex.common.util.StringUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.widget.CircleImageView;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementing View.OnClickListener lets the bottom bar, share panel, popup rows and title buttons
 * all route into onClick. The header views use the separate clickListener object instead.
 */
public class BlogDetailsActivity extends BaseActivity implements
		View.OnClickListener {


	/**
	 * Intent extras captured in onCreate; loadData later pulls the serialized Tweet from here when
	 * activityType is 1.
	 */
	private Bundle extras;
	private ImageButton commentButton;
	private ImageButton retweetButton;

	private Button commentActionButton; // 评论
	private Button retweetActionButton; // 转发
	Button favoriteActionButton; // 收藏/取消收藏
	private Button shareActionButton; // 分享
	private Button deleteActionButton; // 删除

	private TextView usernameText;
	private TextView contentText;
	private TextView timeText;
	private TextView sourceText;

	private ImageView contentImage;
	/**
	 * Single progress bar in the header, shared by both the post image and the root post image in
	 * loadImage.
	 */
	ProgressBar progressBar;

	private RadioButton commentTab;
	private RadioButton originalCommentTab;
	private View commentLine;
	private View originalCommentLine;

	private RelativeLayout userInfoBar;
	private Button adminDeleteBlogButton;
	private Button adminDeleteUserButton;
	private Button adminUserButton;
	private CircleImageView userImage;
	private ImageView userVerifiedImage;

	/**
	 * The post itself is a header view of this list, so the whole screen scrolls as one list with
	 * the comments below the post.
	 */
	PullToRefreshListView commentListView;
	/**
	 * Drives paging of commentListView; initViews turns its auto-loading off.
	 */
	com.zentarex.widget.LoadMoreFooterController commentListHelper;
	private CommentAdapter commentAdapter;

	/**
	 * Set to this activity in onCreate before initViews runs. CommentAdapter, dialogs, settings
	 * reads and database calls all take it as their Context.
	 */
	Context appContext3;
	private LinearLayout retweetLayout;
	private LinearLayout commentLayout;
	private LinearLayout zanLayout;
	private LinearLayout originalContentLayout;
	TextView originalContentText;
	private TextView originalRetweetCountText;
	private TextView originalCommentCountText;
	private ImageView originalContentImage;
	
	private TextView zanCountText;
	private TextView forwardCountText;
	private ImageView zanIcon;
	ImageView favoriteButton;
	
	private TextView retweetText;
	private TextView commentText;
	private TextView zanText;

	LinearLayout faxqLayout;
	TextView faxqText;
	ImageView faxqIcon;
	LinearLayout originalFaxqLayout;
	TextView originalFaxqText;
	ImageView originalFaxqIcon;
	
	//分享面板
	private Button cancelButton;    //取消
	private LinearLayout shareLayout;    //整个的样式
	View shareShadow; //阴影
	private LinearLayout shareOption1Layout;
	private LinearLayout shareOption2Layout;
	private LinearLayout shareOption3Layout;
	RelativeLayout shareToWeiboLayout;
	private IWXAPI wxApi;
	WeixinUtil weixinUtil;
	/**
	 * Chooses between the two share panel layouts in setupShareOptions.
	 */
	boolean weixinInstalled;
	/**
	 * Starts as the "topicid" extra and is overwritten from the Tweet in loadData and bindTweet,
	 * so it always names the post currently shown once a Tweet is bound.
	 */
	String tweetId;
	/**
	 * First taken from the "atten" extra, then replaced in bindTweet by whether the "iscollection"
	 * setting contains tweetId.
	 */
	boolean isFavorited;

	String authorId;
	String authorNickname;
	String authorIsVip;
	/**
	 * Set only in initTitleBar and only when logged in. The right title button shows the share
	 * panel when false and the more-actions popup when true.
	 */
	boolean isOwnTweet;
	/**
	 * Guards showShareMenu and hideShareMenu so a second tap does not restart the slide animation;
	 * prepareBaseLayoutFor also clears it.
	 */
	boolean shareShowing;
	Animation shareAnimation;
	String rootText;
	String forwardBlogId;
	String commentAuthorNickname;
	boolean pendingRefresh;
	boolean pendingLoad;
	/** Text of the last 295 reply and the nickname a reply is addressed to. */
	String extraText = "";
	String replyAuthorNickname = "";
	/** Password-prompt types of the admin buttons: user info, delete user, delete blog, delete comment. */
	final byte stateNormal = 0, stateRetweet = 1, stateComment = 2, stateFavorite = 3;
	/**
	 * From the "backtype" extra. Values 5 and 6 choose where goBack navigates and which page
	 * onCreate records; any other value just finishes.
	 */
	int backType = 0;
	/**
	 * From the "auto" int extra. Value 1 disables the comment button and gives it a different icon
	 * in initViews.
	 */
	int autoMode = 0;
	/**
	 * Each of these listener objects is built with this activity, so they read and change its
	 * fields rather than keeping their own state.
	 */
	public View.OnClickListener clickListener = new BlogClickListener(this);
	public MessageHandler detailsHandler = new BlogDetailsHandler(this);
	ListViewCallback listViewCallback = new CommentListCallback(this);
	View.OnLongClickListener longClickListener = new CopyContentLongClickListener(this);
	com.sylevo.cp365.util.progress.ResultListener resultListener = new DownloadProgressListener(this);
	com.zentarex.control.DialogCallback dialogCallback = new DeleteConfirmCallback(this);
	/**
	 * Holds the value returned by the last comment-page request. After a send, a value of -1 makes
	 * the caller end the pull-to-refresh indicator, because no reply will arrive to end it.
	 */
	private short commentRequestId = -1;
	short tweetRequestId = -1;
	short shareRequestId = -1;
	/**
	 * Last loaded page of the post's comments and of the root post's comments. loadMoreComments
	 * asks for page + 1 with 20 items per page, so with commentPage 2 the next request is page 3.
	 * refreshComments resets both to 0 and asks for page 1.
	 */
	int commentPage = 0;
	int rootCommentPage = 0;
	int commentCount = 0;
	int rootCommentCount = 0;
	/**
	 * The same list instance is handed to CommentAdapter in initViews, so setComments refills it
	 * in place instead of replacing it. onDestroy clears it and sets it to null.
	 */
	ArrayList<Comment> comments = new ArrayList<Comment>();
	boolean isLoadingMore = false;
	/**
	 * False shows the post's own comments and true shows the root post's comments. It decides
	 * which id loadMoreComments and refreshComments request and which tab updateTabState
	 * highlights.
	 */
	boolean isRetweetView = false;

	public Byte byteZero = (byte) 0;
	public Byte byteOne = (byte) 1;
	public Byte byteTwo = (byte) 2;
	public Byte byteThree = (byte) 3;
	/**
	 * Codes stored in pendingAction before confirmDialog is shown, so the shared dialogCallback
	 * can tell which action the user is confirming.
	 */
	byte actionFavorite = 1;
	byte actionCancelFavorite = 2;
	byte actionDelete = 3;

	/**
	 * From the "activity_type" extra. 1 means a full Tweet was passed and is bound at once; 2
	 * means only an id was passed and the post is requested.
	 */
	int activityType;
	/**
	 * Like count shown in zanCountText. It is parsed in updateZanView and then stepped by one on
	 * each like or unlike tap in onClick.
	 */
	private int zanCount;
	/**
	 * Created in initSharePopup and dismissed and set to null in onStop. onClick recreates it when
	 * it is null, so it can be used again after the activity returns.
	 */
	PopupWindow sharePopup;

	com.zentarex.control.MessageBoxModel commentActionSheetData;
	com.zentarex.control.MessageBoxDialog commentActionSheet;
	com.zentarex.control.MessageDialog confirmDialog;
	byte listType;
	byte pendingAction;
	/**
	 * Null until loadData binds the extras copy or a reply supplies the post. Most of the action
	 * branches in onClick check it before use.
	 */
	Tweet tweet;
	
	private FrameLayout portraitLayout;

	Account account;
	/**
	 * Lottery ids for which posts of type 8, 9 or 10 get the scheme icon in bindTweet; filled by
	 * initCommentTypes.
	 */
	ArrayList<String> lotteryIds;

	/**
	 * Packs the whole Tweet so loadData can bind it without a request when type is 1. Both ints
	 * are narrowed to byte, so values above 127 wrap, e.g. (byte) 200 becomes -56.
	 */
	public static Intent newTweetIntent(Context context, Tweet tweetDetails,
			int type, int listType) {
		Intent i = new Intent(context, BlogDetailsActivity.class);
		Bundle b = new Bundle();
		b.putByte("activity_type", (byte) type);
		b.putByte("list_type", (byte) listType);
		b.putSerializable("tweet", tweetDetails);
		i.putExtras(b);
		return i;
	}

	/**
	 * Carries only the post id under "topicid". It pairs with activity type 2, where loadData
	 * fetches the post before anything is bound.
	 */
	public static Intent newTopicIntent(Context context, String tweetID, int type,
			int listType) {
		Intent i = new Intent(context, BlogDetailsActivity.class);
		Bundle b = new Bundle();
		b.putString("topicid", tweetID);
		b.putByte("activity_type", (byte) type);
		b.putByte("list_type", (byte) listType);
		i.putExtras(b);
		return i;
	}
	
	//取带边界的图片资源

	Drawable loadDrawable(int drawableId) {
		// Bounds are set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
		// draws nothing for a drawable whose bounds are empty.
		Drawable temp = getResources().getDrawable(drawableId);
		temp.setBounds(0, 0, temp.getMinimumWidth(), temp.getMinimumHeight());
		return temp;
	}
	
	/**
	 * 从"id&数量,"格式的字串中取某条微博的赞数量，找不到或不大于0时返回"0"
	 */
	private String findCountFor(String rawString, String substring) {
		String result = null;
		if (!TextUtils.isEmpty(rawString)) {
			String[] nums = rawString.split(",");
			for (int i = 0; i < nums.length; i++) {
				// Adding '&' to the prefix stops id "1" from matching the entry "12&3".
				if (nums[i].startsWith(substring + "&")) {
					result = nums[i].substring(nums[i].indexOf("&") + 1);
				}
			}
		}
		if (result == null || Integer.valueOf(result) <= 0)
			result = "0";
		return result;
	}
	
	// 向目标派发一个左Shift按键事件，出错时忽略
	private void sendShiftKey(KeyEvent.Callback w) {
		try {
			KeyEvent ke = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
			ke.dispatch(w);
		} catch (Exception e) {
		}
	}
	/**
	 * Ownership of a comment is decided by comparing nicknames, not user ids, against the current
	 * account. Root() also unlocks delete. Each option's listener receives the dialog so it can
	 * close it.
	 */
	void showCommentMenu(final Comment currentItem) {
		commentAuthorNickname = currentItem.mAuthorNickname;
		String name = CaiboApp.getInstance().getCurrentAccount().nickName;

		final Dialog dialog = com.zentarex.common.AppUtils.createDialog(appContext3,
				R.layout.weibo_item_dialog);
		final Window window = dialog.getWindow();

		TextView dataView = (TextView) window
				.findViewById(R.id.item_view_data);
		TextView commentView = (TextView) window.findViewById(R.id.item_comment);
		TextView copyView = (TextView) window.findViewById(R.id.item_copy);
		TextView cancelView = (TextView) window.findViewById(R.id.item_cacle);
		TextView deleteView = (TextView) window.findViewById(R.id.item_delete);
		View line = window.findViewById(R.id.line_delete);

		// The delete row and its divider line are shown or hidden together so no stray line is
		// left in the menu.
		if (Root() || commentAuthorNickname.equals(name)) {
			deleteView.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		} else {
			deleteView.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}

		dataView.setOnClickListener(new CommentUserClickListener(this, currentItem, dialog));

		commentView
				.setOnClickListener(new ReplyCommentClickListener(this, currentItem, dialog));

		copyView.setOnClickListener(new CopyCommentClickListener(this, currentItem, dialog));

		deleteView
				.setOnClickListener(new CommentDeleteClickListener(this, currentItem, dialog));

		cancelView.setOnClickListener(new DialogDismissClickListener(this, dialog));

	}

	/**
	 * The URL is turned into an image on an io thread by ImageFileLoader, and the result is
	 * delivered on the main thread to ImageLoadAction for the given view. Errors go to
	 * HideProgressErrorAction. The progress bar is reset to 0 and shown first, so it starts empty
	 * for each image.
	 */
	private void loadImage(String url, ImageView imageView) {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		Observable.just(url)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.map(new ImageFileLoader(this))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ImageLoadAction(this, url, imageView), new HideProgressErrorAction(this));
	}

	/**
	 * Keeps only Comment elements and skips anything else in the source list. It refills the
	 * existing list rather than assigning a new one, so the adapter keeps seeing the same
	 * instance.
	 */
	void setComments(ArrayList<?> youHuo) {
		comments.clear();
		for (int i = 0; i < youHuo.size(); i++)
			if (youHuo.get(i) instanceof Comment)
				comments.add((Comment) youHuo.get(i));
	}

	/**
	 * Type 4 offers only refresh, and type 5 adds delete. Any other type yields an empty sheet.
	 * onClick passes 5 only when the logged-in user wrote the post.
	 */
	private void showActionMenu(int type) {
		commentActionSheetData = new com.zentarex.control.MessageBoxModel();
		if (type == 4) {
			commentActionSheetData.addString(getString(R.string.blog_refresh));
		} else if (type == 5) {
			commentActionSheetData.addString(getString(R.string.blog_refresh));
			commentActionSheetData.addString(getString(R.string.deleteblog));
		}
		commentActionSheet = new com.zentarex.control.MessageBoxDialog(appContext3,
				commentActionSheetData, new DeleteBlogCallback(this));
		commentActionSheet.show();
	}

	/**
	 * Your own nickname opens MyDataActivity; any other nickname opens that person's page with
	 * mode 1. The nickname must not be null, since equals is called on it.
	 */
	final void openPersonalPage(String id, String nickname) {
		if (nickname.equals(CaiboApp.getInstance().getCurrentAccount().nickName))
			startActivity(new Intent(this, MyDataActivity.class));
		else {
			Intent intent = PersonalInformationActivity.createIntent(appContext3,
					id, nickname, 1);
			startActivity(intent);
		}
	}

	/**
	 * Returns an empty list when the query gives no cursor. The cursor is closed in finally even
	 * if readComment throws.
	 */
	@SuppressWarnings("rawtypes")
	final ArrayList loadCachedComments(String tweetID) {
		// Rows are read in cursor order. Each element is whatever readComment returns, so
		// setComments filters the result down to Comment objects.
		ArrayList<Object> result = new ArrayList<Object>();
		Cursor data = CaiboDatabase.getInstance().queryComments(appContext3, "99999999999999999", 6, tweetID);

		if (data != null) {
			try {
				int tempCount = data.getCount();
				for (int cnt = 0; cnt < tempCount; cnt++) {
					data.moveToPosition(cnt);
					result.add(CaiboDatabase.getInstance().readComment(data, null));
				}
			} finally {
				if (data != null)
					data.close();
			}
		}

		return result;
	}
	

	// 用新的"id&数量"替换本地保存的赞数量
	final void updateZanCount(String blogId, String newData) {
		String source = AppSettings.getString(appContext3, "zancount", "");

		if (source.contains(blogId)) {
			int substringStart = source.indexOf(blogId);
			String oldString = source.substring(substringStart,
					source.indexOf(",", substringStart));
			String replace = com.zentarex.common.util.StringUtils.replaceEntry(source, oldString, newData);
			Logger.debug("TimeLineAdapter", "replace=" + replace);
			AppSettings.setSettingString(appContext3, "zancount", replace);
		} else
			Logger.debug("TimeLineAdapter", "replace=NO Replace");
	}

	//初始化分享选项
	private void setupShareOptions() {
		cancelButton.setOnClickListener(new BlogReplyClickListener(this));
		if (weixinInstalled && (isCaipiao365() || isCaipiaoDaoJia())) {
			shareOption1Layout.getChildAt(0).setBackgroundResource(
					R.drawable.weibo_share_to_weixin_img);
			((TextView) (shareOption1Layout.getChildAt(1))).setText("微信朋友圈");
			shareOption2Layout.getChildAt(0).setBackgroundResource(
					R.drawable.weixin_friend);
			((TextView) (shareOption2Layout.getChildAt(1))).setText("微信好友");
			shareOption3Layout.getChildAt(0).setBackgroundResource(
					R.drawable.weibo_share_to_sina_img);
			((TextView) (shareOption3Layout.getChildAt(1))).setText("新浪微博");
			shareOption1Layout.setOnClickListener(new TestClickListener(this));
			shareOption2Layout.setOnClickListener(new BlogDetailsShareSessionClickListener(this));
			shareOption3Layout.setOnClickListener(new ShareTopicClickListener(this));
		} else {
			shareOption1Layout.getChildAt(0).setBackgroundResource(
					R.drawable.weibo_share_to_sina_img);
			((TextView) (shareOption1Layout.getChildAt(1))).setText("新浪微博");
			shareOption2Layout.getChildAt(0).setBackgroundResource(
					R.drawable.weibo_share_to_sina_img);
			((TextView) (shareOption2Layout.getChildAt(1))).setText("微信好友");
			shareOption2Layout.setClickable(false);
			shareOption3Layout.getChildAt(0).setBackgroundResource(
					R.drawable.weixin_friend);
			((TextView) (shareOption3Layout.getChildAt(1))).setText("微信朋友圈");
			shareOption3Layout.setClickable(false);
			shareOption1Layout.setOnClickListener(new ShareTopicClickListenerAlt(this));
		}
	}

	/**
	 * Must run before bindTweet, which calls lotteryIds.contains; onCreate calls it first.
	 */
	private void initCommentTypes() {
		lotteryIds = new ArrayList<String>();
		lotteryIds.add("300");
		lotteryIds.add("301");
		lotteryIds.add("302");
		lotteryIds.add("303");
		lotteryIds.add("201");
		lotteryIds.add("400");
		lotteryIds.add("200");
	}

	/**
	 * Registers with the WeChat API under Constants.APP_ID. weixinInstalled decides the share
	 * layout later in setupShareOptions.
	 */
	private void initWeixin() {
		//注册app到微信
		wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
		weixinUtil = new WeixinUtil(this, wxApi);
		weixinInstalled = WeixinUtil.checkExists(this);
	}

	/**
	 * The liked check wraps both sides in commas so only whole ids match. With "zanstate" "5,12,"
	 * and id "2", the string ",5,12," does not contain ",2,", so the post shows as not liked. The
	 * shown count comes from findCountFor and is also kept in zanCount for the like toggle.
	 */
	private void updateZanView() {
		// A zero or negative forward count is shown as "0".
		forwardCountText.setText(tweet.mZFCount > 0 ? String
				.valueOf(tweet.mZFCount) : "0");
		String praiseBlogId = AppSettings.getString(appContext3, "zanstate", "");
		String inRow = AppSettings.getString(appContext3, "zancount", "");
		String count = findCountFor(inRow, tweet.mTweetID);
		if (("," + praiseBlogId).contains("," + tweet.mTweetID + ",")) {

			zanIcon.setBackgroundResource(R.drawable.zan_selected);
			zanText.setTextColor(Color.RED);
		} else {

			zanIcon.setBackgroundResource(R.drawable.zan_normal);
			zanText.setTextColor(Color.parseColor("#FF919191"));
		}
		zanCountText.setText(count);
		zanCount = Integer.valueOf(count);
	}
	

	/**
	 * On the main tab, commentTab turns blue and its underline shows only when the post has a
	 * root. For posts without a root, bindTweet afterwards grays the tab and hides both
	 * underlines.
	 */
	final void updateTabState() {
		if (isRetweetView) {
			originalCommentTab.setChecked(true);
			commentTab.setChecked(false);

			originalCommentTab.setTextColor(getResources().getColor(
					R.color.bp_title_bg_blue));
			commentTab.setTextColor(getResources()
					.getColor(R.color.dk_gray));
			commentLine.setVisibility(View.INVISIBLE);
			originalCommentLine.setVisibility(View.VISIBLE);
		} else {
			commentTab.setChecked(true);
			originalCommentTab.setChecked(false);

			originalCommentTab.setTextColor(getResources()
					.getColor(R.color.dk_gray));
			if (tweet.isHaveRoot()) {
				commentTab.setTextColor(getResources().getColor(
						R.color.bp_title_bg_blue));
				commentLine.setVisibility(View.VISIBLE);
			}
			originalCommentLine.setVisibility(View.INVISIBLE);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initSharePopup() {
		LayoutInflater inflater = LayoutInflater.from(BlogDetailsActivity.this);
		View locationlayout = inflater.inflate(
				R.layout.blogdetailpopupwindow_layout, null);
		this.sharePopup = new PopupWindow(locationlayout,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		LinearLayout shareLayout = (LinearLayout) locationlayout
				.findViewById(R.id.blogdetail_pop_share);
		LinearLayout delLayout = (LinearLayout) locationlayout
				.findViewById(R.id.blogdetail_pop_del);
		shareLayout.setOnClickListener(this);
		delLayout.setOnClickListener(this);

		this.sharePopup.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.touzhurightbtnpopbg));

		this.sharePopup.setOutsideTouchable(true);
		this.sharePopup.setFocusable(true);

	}
	
	/**
	 * Called from the left image button and from the back key. Types 5 and 6 open another screen
	 * first; every case ends with finish.
	 */
	private void goBack() {
		switch (backType) {
		case 5:
			startActivity(TimeLineBlogListActivity.createIntent(this, TEST_ID, "系统消息", true));
			break;
		case 6:
			startActivity(MainTabActivity.newIntent(this, (byte) 33));
			break;
		}
		finish();
	}
	
	/**
	 * Re-requests the post itself by tweetId, the same request loadData sends for activity type 2,
	 * and switches back to the main tab. A -1 result ends the refresh indicator immediately.
	 */
	final void loadComments() {
        isRetweetView = false;
        isLoadingMore = false;
        tweetRequestId = RequestSender.getInstance().sendTextListenerG(tweetId, detailsHandler);
        if (tweetRequestId == -1) {
            commentListView.onRefreshComplete();
        }
	}

	/**
	 * Requests page + 1 with 20 items, for the root post's id when on the original-comments tab
	 * and for tweetId otherwise.
	 */
	protected void loadMoreComments() {
		isLoadingMore = true;
		RequestSender requestSender = RequestSender.getInstance();
		if (isRetweetView)
			commentRequestId = requestSender
					.sendTextIntPairAccountC2Alt(tweet.mRoot.mTweetID, rootCommentPage + 1, 20,
							detailsHandler);
		else
			commentRequestId = requestSender
					.sendTextIntPairAccountC2Alt(tweetId, commentPage + 1, 20,
							detailsHandler);
	}

	/**
	 * Resets both page counters and asks for page 1 of whichever tab is active. When no Tweet is
	 * bound yet, it falls back to loadComments to fetch the post first. On the root tab of a post
	 * without a root, it only shows a toast.
	 */
	protected void refreshComments() {
		isLoadingMore = false;
		RequestSender requestSender = RequestSender.getInstance();
		commentPage = 0;
		rootCommentPage = 0;
		if (tweet != null) {
			if (isRetweetView) {
				if (tweet.isHaveRoot())
					commentRequestId = requestSender
							.sendTextIntPairAccountC2Alt(tweet.mRoot.mTweetID, 1,
									20, detailsHandler);
				else
					Toast.makeText(this,
							R.string.blogdetail_isNotTransmit, Toast.LENGTH_LONG)
							.show();
			} else
				commentRequestId = requestSender.sendTextIntPairAccountC2Alt(
						tweetId, 1, 20, detailsHandler);
			if (commentRequestId == -1)
				commentListView.onRefreshComplete();
		} else
			loadComments();
	}

	/**
	 * The dialog is created once and reused. pendingAction is set before show so dialogCallback
	 * handles the reply as a cancel-favorite.
	 */
	public void showCancelFavoriteDialog() {

		if (confirmDialog == null)
			confirmDialog = new com.zentarex.control.MessageDialog(appContext3, dialogCallback);
		pendingAction = actionCancelFavorite;
		confirmDialog.setTitleText("提示");
		confirmDialog.setMessageText("确认取消收藏？");
		confirmDialog.show();
	}
	@Override
	public void NeedResend(int type, Message msg) {
	}


	@Override
	public void ResponseError(int type, Message msg, boolean isNew) {
	}

	@Override
	public void ResponseSuccess(int type, Message msg) {
	}
	
	/**
	 * Reads authorId, which bindTweet sets, so it must run after loadData. Logged-out users get no
	 * right button.
	 */
	public void initTitleBar() {
		setTitleLeftImageButton(R.drawable.title_btn_back, this);//左键
		setTitle(R.string.weibodetails);//标题
		if(isLogin()) {
			
			account = CaiboApp.getInstance().getCurrentAccount();//取登录账号
			isOwnTweet = account.userId.equals(authorId);
			if (!isOwnTweet) { //判断不是我的微博
				setTitleRightImageButton(R.drawable.share, this); //加右键
			} else {
				setTitleRightImageButton(R.drawable.actionmenu_more_bg, this); //加右键
			}
		}
	}
	//确认删除
	public void showDeleteConfirm(int blogType, String blogId,
			String forwardId) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage("是否删除？");
		builder.setNegativeButton("确定", new DeleteConfirmListener(this, blogType, blogId,
				forwardId));
		builder.setNeutralButton("取消", new CloseDialogListener(this));

		builder.show();
	}
	/**
	 * The prepared text goes to SmsShareDialogListener, which acts on it when OK is tapped.
	 */
	public void showSmsShareDialog(final String content) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(R.string.str_sms_share)
				.setMessage(R.string.sms_share_msg)
				.setPositiveButton(R.string.ok, new SmsShareDialogListener(this, content))
				.setNegativeButton(R.string.cancel, new ConfirmDialogListener(this)).show();
	}
	/** Id of the account whose timeline holds the system messages. */
	static final String TEST_ID = "1";

	/** Closes the share panel so the plain screen shows while the SMS app is open. */
	final void prepareBaseLayoutFor(BaseLayout layout) {
		shareLayout.setVisibility(View.GONE);
		shareShadow.setVisibility(View.GONE);
		shareShowing = false;
		layout.setVisibility(View.VISIBLE);
	}

	/** Asks once more before an admin delete; the password typed in the prompt goes with it. */
	final void showDeleteConfirmDialog(byte type, String password, String commentId) {
		// Type 1 asks to delete the user, type 2 asks to delete the post, and any other type asks
		// to delete a comment. So showDeleteConfirmDialog(stateComment, pw, id) shows "确定删除这篇博文？".
		// The null negative listener just closes the dialog.
		String message = type == stateRetweet ? "确定删除这个用户？" : type == stateComment ? "确定删除这篇博文？" : "确定删除这条评论？";
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("确定", new DeleteConfirmListener(this, type, password, commentId))
				.setNegativeButton("取消", null).show();
	}

	//密码确认对话框
	public void showPasswordDialog(final String tips, final byte type,
			final String id) {

		// The EditText itself, not its text, goes to PasswordDialogListener, so the password is
		// read when the button is tapped. The dialog has only that one button.
		final EditText inputText = new EditText(this);
		inputText.setHint("请输入登录密码");
		inputText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(inputText);
		builder.setMessage(tips);
		builder.setNegativeButton("确定", new PasswordDialogListener(this, inputText, type, id));

		builder.show();
	}
	
	
	//找控键
	public void initViews() {

		favoriteActionButton = (Button) findViewById(R.id.blogdetails_favorited); // 收藏/取消收藏
		shareToWeiboLayout = (RelativeLayout)findViewById(R.id.rel_share_to_weibo);
		cancelButton = (Button)findViewById(R.id.bt_cancle);
		shareOption1Layout = (LinearLayout)findViewById(R.id.wb_share_1_lin);
		shareLayout = (LinearLayout)findViewById(R.id.lin_share_to_weibo);
		shareOption2Layout = (LinearLayout)findViewById(R.id.wb_share_2_lin);
		shareOption3Layout = (LinearLayout)findViewById(R.id.wb_share_3_lin);
		shareShadow = (View)findViewById(R.id.share_anim_shadow);

		commentListView = (PullToRefreshListView) findViewById(R.id.comment_ListView);

		// The header is added to the inner ListView before the adapter is handed to
		// commentListHelper, and it scrolls with the comments.
		View header = layoutInflater.inflate(R.layout.blogdetails_head, null);
		((ListView) commentListView.getRefreshableView()).addHeaderView(header);

		commentAdapter = new CommentAdapter(appContext3, comments);
		commentListHelper = new com.zentarex.widget.LoadMoreFooterController((byte) 7, commentListView, commentAdapter,
				this.listViewCallback);
		// With auto-loading off, the footer controller waits for its callback instead of fetching
		// pages on scroll.
		commentListHelper.setAutoLoad(false);

		favoriteButton = (ImageView) header
				.findViewById(R.id.mBlogdetails_nextBtn);

		portraitLayout = (FrameLayout) header.findViewById(R.id.lyItemPortrait);
		portraitLayout.setOnClickListener(clickListener);
		userImage = (CircleImageView) header.findViewById(R.id.mUserImage);
		userVerifiedImage = (ImageView) header.findViewById(R.id.mUserImage_V);

		userInfoBar = (RelativeLayout) header
				.findViewById(R.id.RelativeLayout_blogdetails_userInfoBar);

		// admin controls
		adminUserButton = (Button) header.findViewById(R.id.guanliyuan_user);
		adminDeleteUserButton = (Button) header
				.findViewById(R.id.guanliyuan_deleteuser);
		adminDeleteBlogButton = (Button) header
				.findViewById(R.id.guanliyuan_deleteblog);

		usernameText = (TextView) header.findViewById(R.id.mUsernameText);
		contentText = (TextView) header.findViewById(R.id.mBlogContentText);
		timeText = (TextView) header.findViewById(R.id.mBlog_time_textView);
		sourceText = (TextView) header.findViewById(R.id.mBlog_source_textView);

		commentTab = (RadioButton) header.findViewById(R.id.mBlog_comment_btn);
		originalCommentTab = (RadioButton) header
				.findViewById(R.id.mBlog_original_comment_btn);
		originalCommentLine = (View) header
				.findViewById(R.id.mBlog_original_comment_line);
		commentLine = (View) header.findViewById(R.id.mBlog_comment_line);
		commentButton = (ImageButton) header
				.findViewById(R.id.ImageButton_comment);
		retweetButton = (ImageButton) header
				.findViewById(R.id.ImageButton_retweet);

		contentImage = (ImageView) header.findViewById(R.id.mBlogContentImage);
		progressBar = (ProgressBar) header.findViewById(R.id.progressBar);

		originalContentLayout = (LinearLayout) header
				.findViewById(R.id.LinearLayout_blogoriginalcontent);
		originalContentText = (TextView) header
				.findViewById(R.id.mOriginalBlogContentText);
		originalRetweetCountText = (TextView) header
				.findViewById(R.id.mOriginalBlog_retweet_numText);
		originalContentImage = (ImageView) header
				.findViewById(R.id.mOriginalBlogContentImage);
		originalCommentCountText = (TextView) header
				.findViewById(R.id.mOriginalBlog_comment_numText);

		zanCountText = (TextView) header.findViewById(R.id.detailzancout);
		forwardCountText = (TextView) header.findViewById(R.id.detailzfcount);
		zanIcon = (ImageView) findViewById(R.id.icon_dianzan);

		header.setOnLongClickListener(longClickListener);

		faxqLayout = (LinearLayout) findViewById(R.id.detail_faxq_ly);
		faxqText = (TextView) faxqLayout.findViewById(R.id.faxq_tv);
		faxqIcon = (ImageView) faxqLayout.findViewById(R.id.icon_faxq);

		originalFaxqLayout = (LinearLayout) findViewById(R.id.detail_faxq_ly_original);
		originalFaxqText = (TextView) originalFaxqLayout.findViewById(R.id.faxq_tv);
		originalFaxqIcon = (ImageView) originalFaxqLayout.findViewById(R.id.icon_faxq);

		commentActionButton = (Button) findViewById(R.id.blogdetails_comment);// 评论
		retweetLayout = (LinearLayout) findViewById(R.id.retweet_layout);// 转发

		commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		zanLayout = (LinearLayout) findViewById(R.id.dianzan_layout);//点赞

		retweetText = (TextView) findViewById(R.id.retweet);// 转发
		commentText = (TextView) findViewById(R.id.comment);// 评论
		zanText = (TextView) findViewById(R.id.dianzan);// 点赞
       
		// autoMode 1 shows the no-comment icon and disables the button; every other value restores
		// the normal icon and enables it.
		if (autoMode == 1) {
			commentActionButton.setCompoundDrawables(null,
			loadDrawable(R.drawable.weibo_nocomment), null, null);
			commentActionButton.setEnabled(false);
		} else {
			commentActionButton.setCompoundDrawables(null, loadDrawable(R.drawable.blogbottom_comment_bg), null, null);
			commentActionButton.setEnabled(true);
		}
		// Creates the popup early so the first tap on the right button can show it at once.
		initSharePopup();
		commentActionButton.setOnClickListener(this);
		retweetActionButton = (Button) findViewById(R.id.blogdetails_retweet); // 转发
		retweetActionButton.setOnClickListener(this);
		
		favoriteActionButton = (Button) findViewById(R.id.blogdetails_favorited); // 收藏/取消收藏
		favoriteActionButton.setOnClickListener(this);
		shareActionButton = (Button) findViewById(R.id.blogdetails_share); // 分享
		shareActionButton.setOnClickListener(this);

		deleteActionButton = (Button) findViewById(R.id.blogdetails_delete); // 删除
		deleteActionButton.setOnClickListener(this);
		// The context menu opened from this button is built in onCreateContextMenu, based on the
		// button's tag.
		registerForContextMenu(deleteActionButton);
		
		shareToWeiboLayout.setOnClickListener(this);
		shareShadow.setOnClickListener(this);
		retweetLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		zanLayout.setOnClickListener(this);
		
		favoriteButton.setOnClickListener(this);

	}
	//动画隐藏分享
	public void hideShareMenu(String type) {
		if(shareShowing) {
			shareLayout.clearAnimation(); 
			shareShowing = false;
			shareAnimation = AnimationUtils.loadAnimation(this, R.anim.share_bottom_out);
			shareAnimation.setAnimationListener(new ShareAnimationListener(this, type));
			shareLayout.startAnimation(shareAnimation);
		}		
	}

	public void showCopySuccessDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(R.string.str_copy)
				.setMessage(R.string.copy_success_msg)
				.setPositiveButton(R.string.ok, new NeutralDialogListener(this))
				.setNegativeButton(R.string.cancel, new CopySuccessCancelListener(this)).show();
	}

	/**
	 * Activity type 1 binds the extras Tweet, copies its comment counts, requests comment page 1
	 * with 20 items, and uses the pull-down refresh listener. Type 2 leaves tweet null, uses the
	 * pull-up listener and requests the post by tweetId. Any other type sends nothing.
	 */
	public void loadData() {
		account = CaiboApp.getInstance().getCurrentAccount();
		RequestSender rSender = RequestSender.getInstance();
		if (activityType == 1) {
			tweet = (Tweet) extras.getSerializable("tweet");
			tweetId = tweet.mTweetID;
			Logger.info("BlogDetails", "" + tweetId);
			commentCount = tweet.mPLCount;
			if (tweet.isHaveRoot())
				rootCommentCount = tweet.mRoot.mPLCount;
			bindTweet();
			commentRequestId = rSender.sendTextIntPairAccountC2Alt(tweetId, 1, 20,
					detailsHandler);
			commentListView.setOnRefreshListener(
					new BlogPullDownListener(this));
			initLogoWaitDialog(false);
		} else if (activityType == 2) {
			commentListView.setOnRefreshListener(
					new BlogPullUpListener(this));
			initLogoWaitDialog(true);
			rSender.sendTextListenerG(tweetId, detailsHandler);
		}
		
	}
	//动画下显分享
	public void showShareMenu() {
		if(!shareShowing) {
			shareLayout.clearAnimation(); 
			shareShowing = true;
			shareToWeiboLayout.setVisibility(View.VISIBLE);
			shareShadow.setVisibility(View.VISIBLE);
			shareAnimation = AnimationUtils.loadAnimation(this, R.anim.share_bottom_in);
			shareAnimation.setFillAfter(true);
			shareAnimation.setAnimationListener(new ShareInAnimationListener(this));
			shareLayout.startAnimation(shareAnimation);
		}
	}
	//画面模板绑定UI和数据

	public void bindTweet() {
		if (tweet != null)
		{
			authorId = tweet.mAuthorID;
			authorNickname = tweet.mAuthorNickname;
			tweetId = tweet.mTweetID;
			authorIsVip = tweet.mAuthorIsVip;
			ImageUtils.loadImage(appContext3, tweet.mAuthorHead, userImage,
					R.drawable.default_portrait,-1);
			if (authorIsVip.equals("1"))
				userVerifiedImage.setImageDrawable(getResources().getDrawable(
						R.drawable.default_portrait_v));

			isFavorited = AppSettings.getString(appContext3,
					"iscollection", "").contains(tweetId);
			if(isFavorited)
			favoriteButton.setBackgroundResource(R.drawable.attention_select);

			else 
			favoriteButton.setBackgroundResource(R.drawable.attention_normal);

			// Admin buttons become visible only when Root() is true and a user is logged in. Their
			// listeners are attached whenever Root() is true, and onResume later shows or hides
			// the buttons as login changes.
			if (Root()) {
				if(isLogin()) {
					adminUserButton.setVisibility(View.VISIBLE);
					adminDeleteUserButton.setVisibility(View.VISIBLE);
					adminDeleteBlogButton.setVisibility(View.VISIBLE);
				}
				
				adminUserButton.setOnClickListener(clickListener);
				adminDeleteUserButton.setOnClickListener(clickListener);
				adminDeleteBlogButton.setOnClickListener(clickListener);
			}
			userInfoBar.setOnClickListener(clickListener);
			usernameText
					.setTextColor(tweet.mAuthorIsVip.equals("2") ? Color.RED
							: Color.BLACK);
			usernameText.setText(tweet.mAuthorNickname);
			
			String mContent = tweet.mContent;
			SpannableString sp = com.zentarex.common.LinkifyHelper.buildLinkText(appContext3,mContent+" ");
			// Text that contains the scheme-detail link goes into the faxq layout and the plain
			// content view is hidden. Otherwise the reverse happens, so only one of the two is
			// visible at a time.
			if(mContent.toLowerCase().contains("http://lottery-app.example/faxq")){
				faxqLayout.setVisibility(View.VISIBLE);
				contentText.setVisibility(View.GONE);
				faxqText.setMovementMethod(new com.zentarex.common.ClickableMovementMethod(BlogDetailsActivity.this));//必须设置才可以点击
				faxqLayout.setClickable(false);
				faxqText.setText(sp);
			}else{
				contentText.setVisibility(View.VISIBLE);
				faxqLayout.setVisibility(View.GONE);
				contentText.setMovementMethod(new com.zentarex.common.ClickableMovementMethod(BlogDetailsActivity.this));//必须设置才可以点击
				contentText.setText(sp);
			}
			contentText.setOnLongClickListener(longClickListener);
			timeText.setText(tweet.mTimeformate);//设置时间

			commentTab.setVisibility(View.VISIBLE);
			commentTab.setText(getResources().getText(R.string.blogdetail_comment)+ " "+ tweet.mPLCount);
			commentTab.setOnClickListener(clickListener);
			originalCommentTab.setVisibility(View.VISIBLE);
			originalCommentTab.setOnClickListener(clickListener);
			commentButton.setVisibility(View.VISIBLE);
			retweetButton.setVisibility(View.VISIBLE);

			// image
			if (tweet.isHaveImage()) {
					loadImage(tweet.mAttach, contentImage);
			} else {
				contentImage.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
			}
			// Types 12 and 15 always replace the image with the scheme icon. Types 8, 9 and 10 do
			// so only when their lottery id is in lotteryIds. The icon opens ForwardClickListener
			// for this post and author.
			if (tweet.mTweetType == 12 || tweet.mTweetType == 15) {
				contentImage.setVisibility(View.VISIBLE);
				contentImage.setImageBitmap(null);
				contentImage.setBackgroundResource(R.drawable.showschemeicon);
				contentImage.setOnClickListener(new ForwardClickListener(this, tweet.mTweetID, tweet.mAuthorID));
			}
			if (tweet.mTweetType == 9 || tweet.mTweetType == 8 || tweet.mTweetType == 10) {
				if (lotteryIds.contains(tweet.mLotteryId)) {
					contentImage.setVisibility(View.VISIBLE);
					contentImage.setImageBitmap(null);
					contentImage.setBackgroundResource(R.drawable.showschemeicon);
					contentImage.setOnClickListener(new ForwardClickListener(
							this, tweet.mTweetID, tweet.mAuthorID));
				} 
			}

			// A root post is shown under the main post with its own text, counts, image and
			// comment tab. Without one, the root area and original-comment tab are hidden.
			if (tweet.isHaveRoot()) {
				originalContentLayout.setVisibility(View.VISIBLE);
				originalContentLayout.setOnClickListener(clickListener);// 转向被转发微博链接
				originalContentText.setOnClickListener(clickListener);
				// The deleted-post placeholder with an empty author is shown unchanged. Any other
				// root gets an author prefix, so author "abc" with content "hi" becomes "@abc:hi".
				if (tweet.mRoot.mContent.equals("抱歉，此微博已被删除。如需帮助，请联系客服。") 
						&& tweet.mRoot.mAuthorNickname.equals("")) {
					rootText = tweet.mRoot.mContent;
				} else {
					rootText = "@"+tweet.mRoot.mAuthorNickname+":"+tweet.mRoot.mContent;
				}
				
				SpannableString spupconent = com.zentarex.common.LinkifyHelper.buildLinkText(appContext3,rootText+" ");
				
				if(rootText.toLowerCase().contains("http://lottery-app.example/faxq")){
					originalFaxqLayout.setVisibility(View.VISIBLE);
					originalContentText.setVisibility(View.GONE);
					originalFaxqText.setMovementMethod(new com.zentarex.common.ClickableMovementMethod(BlogDetailsActivity.this));//必须设置才可以点击
					originalFaxqText.setText(spupconent);
				}else{
					originalContentText.setVisibility(View.VISIBLE);
					originalFaxqLayout.setVisibility(View.GONE);
					originalContentText.setMovementMethod(new com.zentarex.common.ClickableMovementMethod(BlogDetailsActivity.this));//必须设置才可以点击
					originalContentText.setText(spupconent);
				}
			
				originalCommentCountText.setText(String
						.valueOf(tweet.mRoot.mPLCount));
				originalCommentTab.setVisibility(View.VISIBLE);
				commentTab.setTextColor(getResources().getColor(
						R.color.bp_title_bg_blue));
				originalCommentTab
						.setText(getResources().getText(
								R.string.blogdetail_original_comment)
								+ " "
								+ tweet.mRoot.mPLCount);
				rootCommentCount = tweet.mRoot.mPLCount;
				originalRetweetCountText.setText(String
						.valueOf(tweet.mRoot.mZFCount));
				
				
				
				// The background is cleared before loading, so an earlier scheme icon does not
				// show behind the new image.
				if (tweet.mRoot.isHaveImage()) {
					originalContentImage.setVisibility(View.VISIBLE);
					originalContentImage.setBackgroundDrawable(null);
						loadImage(tweet.mRoot.mAttach, originalContentImage);
						originalContentImage.setOnClickListener(clickListener);
				} else
					originalContentImage.setVisibility(View.GONE);

				// The same scheme-icon rule as for the main post, applied with the root post's
				// type, lottery id, post id and author.
				if(tweet.mRoot.mTweetType==12||tweet.mRoot.mTweetType==15){
					originalContentImage.setVisibility(View.VISIBLE);
					originalContentImage.setImageBitmap(null);
					originalContentImage.setBackgroundResource(R.drawable.showschemeicon);
					originalContentImage.setOnClickListener(new ForwardClickListener(this, tweet.mRoot.mTweetID, tweet.mRoot.mAuthorID));
				}
				if(tweet.mRoot.mTweetType==9||tweet.mRoot.mTweetType==8||tweet.mRoot.mTweetType==10){							
					if (lotteryIds.contains(tweet.mRoot.mLotteryId)) {
						originalContentImage.setVisibility(View.VISIBLE);
						originalContentImage.setImageBitmap(null);
						originalContentImage.setBackgroundResource(R.drawable.showschemeicon);
						originalContentImage.setOnClickListener(new ForwardClickListener(this, tweet.mRoot.mTweetID, tweet.mRoot.mAuthorID));
					}
				}
				
				retweetLayout.setOnClickListener(this);// 转向被转发微博链接
				
			} else {
				originalCommentTab.setVisibility(View.GONE);
				originalContentLayout.setVisibility(View.GONE);
			}
		}
		// Runs for both branches, after the post fields are set, so the like state and tab
		// highlighting match the bound post.
		updateZanView();
		updateTabState();
		if (!tweet.isHaveRoot()) {
			commentTab.setTextColor(getResources()
					.getColor(R.color.dk_gray));
			commentLine.setVisibility(View.INVISIBLE);
			originalCommentLine.setVisibility(View.INVISIBLE);
		}

	}
	
	
	//转发或评论返回后刷新

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 19: // 转发或评论成功
				if (tweet.isHaveRoot()) {// 假如，父微博中存在"转载的微博"
					if (tweet.mRoot.mTweetID != null
							&& !tweet.mRoot.mTweetID.equals("")) {
						CaiboDatabase.getInstance().removeRecord(
								appContext3,
								"99999999999999999", 6, null,
								tweet.mRoot.mTweetID);
					}
				}
				loadComments();
				break;
			case 20:
				if (isRetweetView)
					refreshComments();
				else
					loadComments();
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mBlogdetails_nextBtn) { //收藏详情
			if (account != null) {
				if (tweet.mIsFav) {
					RequestSender.getInstance().sendTextItemJ(tweetId, detailsHandler);
					startLogoWaitDialog();
				}
				else {
					RequestSender.getInstance().sendTextItemI(tweetId, detailsHandler);
					startLogoWaitDialog(); //收藏
				}
			} else { 
				startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
			}
		} else if (v.equals(getLeftButton())) { //左键
			// The cached row for this post is removed under the user's id, or under the fixed id
			// string when no one is logged in, before the screen closes.
			Account account = CaiboApp.getInstance().getCurrentAccount();
			String userId = account != null ? account.userId
					: "99999999999999999";
			CaiboDatabase.getInstance().removeRecord(BlogDetailsActivity.this,
					userId, 6, null, tweetId);
			finish();
		} else if (v.equals(commentActionButton) || v.equals(commentLayout)) { //评论
			if(!isLogin()) {
				startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
			} else {
			MobclickAgent.onEvent(appContext3, "event_weibohudong_xiangqing_pinglun");// 友盟事件分析
			// Opens the composer prefilled with "@author " for this post; the result comes back as
			// request 19.
			Intent intent = SendblogActivity.getAtPersonalAndCommentIntent(
					BlogDetailsActivity.this, "@" + authorNickname + " ", tweetId);
			startActivityForResult(intent, 19);
			}
		} else if (v.equals(retweetActionButton) || v.equals(originalCommentTab) ||v.equals(retweetLayout)// 转发button
				) {
			if (!isLogin())
				startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
			else {
				MobclickAgent.onEvent(appContext3, "event_weibohudong_xiangqing_zhuanfa");
				if (tweet != null) {
					Intent intent;
					// For a post that is itself a retweet, the current post is chained into the
					// new text. Author "amy" with content "nice" gives " //@amy:nice", and both
					// the post id and root id are passed on.
					if (tweet.isHaveRoot()) {
						StringBuffer cont=new StringBuffer(" //@");
						cont.append(tweet.mAuthorNickname).append(":").append(tweet.mContent);
						intent = SendblogActivity.getForwarding(
								BlogDetailsActivity.this, cont.toString(), 
								authorNickname, tweet.mRoot.mAuthorNickname, 
								tweetId, tweet.mRoot.mTweetID);
					} else
						intent = SendblogActivity.getForwarding(
								BlogDetailsActivity.this, null, authorNickname, 
								null, tweetId, null);
					startActivityForResult(intent, 19);
				}

			}
		} else if (v.equals(favoriteActionButton)) { // 收藏
			if (!isLogin()) {
				startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
				
			} else {
				doMobClick(com.zentarex.common.ClickEventUtil.forView(v.getId()));
				if(tweet != null) {
				if(tweet.mIsFav)
					showCancelFavoriteDialog(); // 取消收藏
				else {
					RequestSender.getInstance().sendTextItemI(tweetId, detailsHandler);
					startLogoWaitDialog();
				}
				}
			}
		} else if (v.equals(shareActionButton)) { // 分享
			if (!isLogin()) {
				startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
			} else {
				showShareMenu();
				MobclickAgent.onEvent(appContext3, "event_weibohudong_xiangqing_fenxiang");// 友盟事件分析
			}
		} else if (v.equals(deleteActionButton)) { // 删除
			if (!isLogin())
				startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
			else {
				if (tweet != null) {
					doMobClick(com.zentarex.common.ClickEventUtil.forView(v
							.getId()));
					// Only the author of the post gets the sheet with delete in it.
					if (account.userId.equals(tweet.mAuthorID))
						showActionMenu(5);
					else
						showActionMenu(4);
				}
			}
		} else if (v.equals(getLeftImgButton())) {
			goBack();
		} else if(v.equals(getRightImgButton())) {
			// Other people's posts open the share panel directly; your own post toggles the popup
			// that offers share and delete.
			if (!isOwnTweet) {
				showShareMenu();
			} else {
			if (sharePopup == null) {
				initSharePopup();
			}
			if (sharePopup.isShowing()) {
				sharePopup.dismiss();
			} else {
				sharePopup.showAsDropDown(getRightImgButton());

			}
		}}
		else if(v.equals(zanLayout)) {
			// The like request is sent with the post's current praisestate. The count, icon and
			// settings then change at once, without waiting for the reply.
			if(account == null) {
				startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
			} else {
				RequestSender.getInstance().sendTextTripleE(detailsHandler, account.userId, tweetId, tweet.praisestate);//发送点赞请求
				String praiseblogId = AppSettings.getOptionalString(appContext3, "zanstate");//从配置文件中取得点赞的blogId
				if(!TextUtils.isEmpty(praiseblogId)) {
					// Unliking: zanCount 3 becomes 2, "12," is removed from "zanstate" and "12&3,"
					// from "zancount". The old entry is rebuilt as newCount + 1, because zanCount
					// has already been decremented.
					if (("," + praiseblogId).contains("," + tweetId + ",")) { 
						zanCountText.setText(--zanCount == 0 ? "0":""+zanCount);
						int newCount = zanCount;
						zanIcon.setBackgroundResource(R.drawable.zan_normal);
						com.zentarex.common.util.StringUtils.removeFromSetting(appContext3, tweetId+",", "zanstate");
						String oldCount = tweetId+"&"+(newCount+1)+",";
						com.zentarex.common.util.StringUtils.removeFromSetting(appContext3, oldCount, "zancount");
					} else {
						// Liking: zanCount 2 becomes 3, and "12," and "12&3," are appended to the
						// two settings.
						MobclickAgent.onEvent(appContext3, "event_weibohudong_xiangqing_zan");// 友盟点赞
						zanCountText.setText((""+(++zanCount)));
						zanIcon.setBackgroundResource(R.drawable.zan_selected);
						com.zentarex.common.util.StringUtils.appendToSetting(appContext3, tweetId+",", "zanstate");
						String newCountId = tweetId+"&"+zanCount+",";
						com.zentarex.common.util.StringUtils.appendToSetting(appContext3, newCountId, "zancount");
					}
				} else {
					// An empty "zanstate" means nothing is liked yet, so this is always a like.
					MobclickAgent.onEvent(appContext3, "event_weibohudong_xiangqing_zan");// 友盟点赞
					zanCountText.setText("" + (++zanCount));
					zanIcon.setBackgroundResource(R.drawable.zan_selected);
					com.zentarex.common.util.StringUtils.appendToSetting(appContext3, tweetId+",", "zanstate");
					String newCountId = tweetId+"&"+zanCount+",";
					com.zentarex.common.util.StringUtils.appendToSetting(appContext3, newCountId, "zancount");
				}
			}
		}else if (v.getId() == R.id.blogdetail_pop_del) {
			// Sends the delete request with the author id and post id, then closes the popup.
			RequestSender.getInstance().sendTextPairListenerF(authorId, tweetId, detailsHandler);
			sharePopup.dismiss();
		} else if (v.getId() == R.id.blogdetail_pop_share) {
			showShareMenu();
			sharePopup.dismiss();
		} else if(v.equals(getRightButton())) {
			startActivity(new Intent(BlogDetailsActivity.this, LoginActivity.class));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 9:
			startActivity(SendblogActivity.getReportBlog(this, account.userId,
					authorId, tweetId));
			break;
		case 12:
			refreshComments();
			startLogoWaitDialog();
			break;
		case 7:
			ClipboardManager cm1 = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
			String shareText;
			// The share text has four forms depending on image and root. With both, it holds the
			// message label and content, the original-post label and root content, the picture
			// label and attachment URL, and the source line, each separated by a newline.
			if(tweet.isHaveImage() && tweet.isHaveRoot()){
				shareText = getString(R.string.copyto_sms_msg)+tweet.mContent+"\n" +
						getString(R.string.copyto_sms_originalblog)+tweet.mRoot.mContent+
						"\n"+getString(R.string.copyto_sms_pictureurl)+tweet.mAttach+"\n" +
								getString(R.string.copyto_sms_source);
			} else if(!tweet.isHaveImage() && tweet.isHaveRoot()){
				shareText = getString(R.string.copyto_sms_msg)+tweet.mContent+"\n" +
				getString(R.string.copyto_sms_originalblog)+tweet.mRoot.mContent+
				"\n"+getString(R.string.copyto_sms_source);
		    } else if(tweet.isHaveImage() && !tweet.isHaveRoot()){
		    	shareText = getString(R.string.copyto_sms_msg)+tweet.mContent+"\n" +
		    	getString(R.string.copyto_sms_pictureurl)+tweet.mAttach+"\n" +
				getString(R.string.copyto_sms_source);
		    } else {
		    	shareText = getString(R.string.copyto_sms_msg)+tweet.mContent+"\n" +
		    	getString(R.string.copyto_sms_source);
		    }
			cm1.setText(shareText);
			showSmsShareDialog(shareText);
			break;
		case 8:
			ClipboardManager cm = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(tweet.mContent);
			showCopySuccessDialog();
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before initViews looks up views. appContext3 is assigned before
		// initViews builds the adapter. initCommentTypes runs before loadData binds the post, and
		// initTitleBar runs after loadData so authorId is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blogdetails); //主模板

		initCommentTypes();
		appContext3 = (this);
		extras = getIntent().getExtras();
		tweetId = extras.getString("topicid");
		activityType = extras.getByte("activity_type");
		backType = extras.getByte("backtype");
		listType = extras.getByte("list_type"); 
		isFavorited = extras.getBoolean("atten");
		autoMode = getIntent().getIntExtra("auto", 0);
		initWeixin();
		initViews();
		loadData();
	    initTitleBar();
		// Only back types 5 and 6 record a page visit, each with its own page code.
		if (backType == 5) {
			com.zentarex.common.AppUtils.recordPage(this, 28);
		} else if(backType == 6) {
			com.zentarex.common.AppUtils.recordPage(this, 31);
		}
		setupShareOptions();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Builds the menu shown for a long press on the delete button.
		if (v.getTag() == null || v == null || menu == null) {
			return;
		} else {
			// equals(4) autoboxes to Integer, so only an Integer tag of 4 selects the short menu
			// with refresh and cancel; any other tag also adds delete.
			boolean isRefresh = v.getTag().equals(4);
			menu.setHeaderTitle(getString(R.string.more));
			if (isRefresh) {
				menu.add(0, 12, 0, getString(R.string.blog_refresh));
				menu.add(0, 11, 0, getString(R.string.cancel));
			} else {
				menu.add(0, 12, 0, getString(R.string.blog_refresh));
				menu.add(0, 10, 0, getString(R.string.deleteblog));
				menu.add(0, 11, 0, getString(R.string.cancel));
			}
		}

	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		if (tweet != null && tweet.isHaveRoot()) {
			if (tweet.mRoot.mTweetID != null
					&& !tweet.mRoot.mTweetID.equals("")) {
				CaiboDatabase.getInstance().removeRecord(
						appContext3,
						"99999999999999999", 6, null,
						tweet.mRoot.mTweetID);
			}

		}
		if (comments != null) {
			comments.clear();
			comments = null;
		}
		com.sylevo.cp365.util.progress.ListenerRegistry.unregister(resultListener);
		CaiboDatabase.getInstance().removeRecord(appContext3,
				"99999999999999999", 6, null, tweetId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				goBack();
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (favoriteButton != null) {
			if(isLogin()) {
			if (adminDeleteBlogButton != null && Root()) {
				adminUserButton.setVisibility(View.VISIBLE);
				adminDeleteUserButton.setVisibility(View.VISIBLE);
				adminDeleteBlogButton.setVisibility(View.VISIBLE);
			}} else {
				if(adminDeleteBlogButton != null)  {
					adminUserButton.setVisibility(View.GONE);
					adminDeleteUserButton.setVisibility(View.GONE);
					adminDeleteBlogButton.setVisibility(View.GONE);
					}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (sharePopup != null && sharePopup.isShowing()) {
			sharePopup.dismiss();
			sharePopup = null;
		}
	}
}
