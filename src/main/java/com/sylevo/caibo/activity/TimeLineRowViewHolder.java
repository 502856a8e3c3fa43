/*
 * Groups references to a timeline row's child views so they can be filled without being looked up
 * again. It has no methods and no constructor logic, and every field stays null until other code
 * assigns it.
 */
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
 * Cached views for one timeline row, grouped by section: avatar badges, picture, image pager,
 * gallery, play, share, quote, and the footer with like, retweet and comment counts.
 */
class TimeLineRowViewHolder
{

    /**
     * Only these four avatar fields are public. Every other field is package-private, so code
     * outside com.sylevo.caibo.activity can reach just these four.
     */
    public ImageView avatarImage;
    public ImageView verifiedImage;
    public ImageView vipImage;
    public ImageView genderImage;

    ImageView badgeImage;

    CircleImageView avatarView;

    ImageView sourceIcon;

    LinearLayout contentLayout;

    LinearLayout pictureLayout;
    ImageView pictureIcon;
    TextView pictureText;

    LinearLayout imageLayout;
    TextView imageText;
    ImageView imageIcon;
    ImageView imageIconExtra;
    TextView imageCountText;
    LinearLayout imageExtraLayout;
    RelativeLayout pagerLayout;
    AutoScrollViewPager imagePager;
    TimeLineAdapter$ImageAdapter imageAdapter;

    LinearLayout galleryLayout;
    ImageView galleryIcon;

    LinearLayout playLayout;
    ImageButton playButton;
    TextView playTitleText;
    TextView playTimeText;

    LinearLayout shareLayout;
    LinearLayout shareExtraLayout;
    TextView shareText;
    ImageView shareIcon;

    LinearLayout quoteLayout;
    TextView quoteText;
    ImageView quoteIcon;
    TextView quoteNameText;
    ImageView quoteSideIcon;
    LinearLayout quoteExtraLayout;

    LinearLayout footerLayout;
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    
    LinearLayout zanLayout;
    TextView zanText;
    
    ImageView zanIcon;
    
    RelativeLayout retweetLayout;
    TextView retweetText;
    
    LinearLayout commentLayout;
    TextView commentText;
    
    /**
     * These four TextViews are separate fields from zanText, retweetText and commentText above, so
     * setting one group leaves the other untouched.
     */
    TextView replyText;
    TextView forwardText;
    TextView countText;
    TextView commentCountText;

}
