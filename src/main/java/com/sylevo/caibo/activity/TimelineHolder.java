package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.view.AutoScrollViewPager;
import com.zentarex.widget.CircleImageView;

/**
 * Views of one row of the shared timeline layout (tweet, comment, mail preview, question and
 * banner rows use parts of it), found once in TimeLineAdapter.newTimelineView.
 */
class TimelineHolder {
    CircleImageView avatarView;
    ImageView avatarImage;
    ImageView badgeImage;
    ImageView verifiedImage;
    ImageView vipImage;
    ImageView genderImage;
    ImageView sourceIcon;
    TextView imageText;
    TextView imageCountText;
    LinearLayout imageLayout;
    LinearLayout imageExtraLayout;
    ImageView imageIcon;
    ImageView imageIconExtra;
    LinearLayout contentLayout;
    LinearLayout shareLayout;
    LinearLayout shareExtraLayout;
    TextView shareText;
    ImageView shareIcon;
    LinearLayout quoteLayout;
    LinearLayout quoteExtraLayout;
    TextView quoteText;
    TextView quoteNameText;
    ImageView quoteIcon;
    ImageView quoteSideIcon;
    LinearLayout zanLayout;
    TextView zanText;
    ImageView zanIcon;
    LinearLayout pictureLayout;
    TextView pictureText;
    ImageView praiseIcon;
    RelativeLayout retweetLayout;
    TextView retweetText;
    LinearLayout commentLayout;
    TextView commentText;
    TextView commentCountText;
    TextView forwardText;
    TextView countText;
    TextView replyText;
    LinearLayout footerLayout;
    LinearLayout playLayout;
    ImageButton playButton;
    TextView playTitleText;
    TextView playTimeText;
    RelativeLayout pagerLayout;
    AutoScrollViewPager imagePager;
    TimeLineAdapter$ImageAdapter imageAdapter;
    LinearLayout galleryLayout;
    ImageView galleryIcon;
    Button button1;
    Button button2;
    Button button3;
    Button button4;
}
