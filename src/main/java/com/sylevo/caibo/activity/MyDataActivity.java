/*
 * Shows the signed-in user's profile: nickname, avatar, fan, follow and post counts, plus links to
 * related screens. onCreate sends a request with the current userId and nickname, and initViews
 * sends a second one keyed by user name; both replies come back through this activity's handler
 * into ResponseSuccess, where id 114 carries the UserInfo that fills the views. Tapping the avatar
 * opens a dialog for camera or gallery. Either result (codes 100 and 101) is passed to
 * ClipHeadImgActivity under code 103, and the cropped file is then shown and uploaded on IO
 * threads. A push handler registered under key 9 drives the fans badge, and onDestroy unregisters
 * it.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.clipimg.util.ClipUtil;
import com.clipimg.util.PhotoUtil;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.CircleImageView;
import com.zentarex.widget.WithNewIconButton;

import java.io.File;

import rx.schedulers.Schedulers;

/**
 * 我的个人数据
 */
public class MyDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * App singleton captured when the activity is constructed; onClick reads its own local copy
     * instead.
     */
    CaiboApp app = CaiboApp.getInstance();
    /** 用户头像显示 */
    CircleImageView headerImage;
    LinearLayout fansLayout;
    LinearLayout attentionLayout;
    LinearLayout blogLayout;

    ImageView titleBackImage;
    TextView titleText;

    UserInfo userInfo;

    private TextView fansCountText;
    private TextView attentionCountText;

    TextView nicknameText;

    WithNewIconButton fansButton;

    public MessageHandler responseCallback = new MyDataHandler(this);
    private RelativeLayout lotteryLayout, collectionLayout, heMaiLayout;

    /**
     * Null until showPhotoDialog has run, as are the three dialog buttons below, so onClick's
     * identity checks against them are false before the dialog is first shown.
     */
    AlertDialog photoDialog;
    View viewOne;
    View viewTwo;

    private TextView blogNumText;

    private Button takePhotoButton;
    private Button galleryButton;
    private Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar and initViews, because both look up views in
        // it.
        setContentView(R.layout.mydata_newlayou);
        // The wait dialog set up here is closed in both ResponseSuccess and ResponseError.
        initLogoWaitDialog(true);

        String userId = app.getCurrentAccount().userId;
        String nickName = app.getCurrentAccount().nickName;

        // Same request that requestAccountInfo sends again after request code 888.
        RequestSender.getInstance().sendTextTripleTableI("android", userId, nickName, getHandler());
        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag holds the PushNumberHandler registered in initViews, so the same instance is
        // unregistered under key 9.
        CaiboApp.getInstance().unregisterHandler(9, (Handler) fansButton.getTag());
    }

    private void initTitleBar() {
        setTitleGone();
        // The layout's own back image and title text act as the title bar.
        titleBackImage = (ImageView) this.findViewById(R.id.mydata_titleback);
        titleBackImage.setOnClickListener(imageClickListener);
        titleText = (TextView) this.findViewById(R.id.mydata_title);
    }

    private void initViews() {
        nicknameText = (TextView) this.findViewById(R.id.nickname);

        headerImage = (CircleImageView) this.findViewById(R.id.user_header_image);
        headerImage.setOnClickListener(this);

        blogNumText = (TextView) this.findViewById(R.id.rl_myblog_num_tv);

        fansLayout = (LinearLayout) this.findViewById(R.id.fans);
        fansLayout.setOnClickListener(this);
        attentionLayout = (LinearLayout) this.findViewById(R.id.attention);
        attentionLayout.setOnClickListener(this);
        attentionCountText = (TextView) this.findViewById(R.id.attention_count);
        fansCountText = (TextView) this.findViewById(R.id.fans_count);

        blogLayout = (LinearLayout) this.findViewById(R.id.rl_myblog);
        blogLayout.setOnClickListener(this);

        collectionLayout = (RelativeLayout) this.findViewById(R.id.rl_mycollection);

        lotteryLayout = (RelativeLayout) this.findViewById(R.id.rl_mylottery);
        heMaiLayout = (RelativeLayout) this.findViewById(R.id.rl_myhemai);
        heMaiLayout.setOnClickListener(this);
        lotteryLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);

        fansButton = (WithNewIconButton) this.findViewById(R.id.fansWithNewIconBtn);
        PushNumberHandler pushHandler = new PushNumberHandler(this, fansButton);
        // Stored as the tag so onDestroy can unregister this exact handler.
        fansButton.setTag(pushHandler);
        CaiboApp.getInstance().registerHandler(9, pushHandler);
        // A count already pending under key 9 is shown at once rather than waiting for the next
        // push.
        if (app.getCounter(9) > 0)
            fansButton.setPushNumber(app.getCounter(9));

        // This request's reply, id 114, is what fills the counters, nickname and avatar.
        loadUserInfo();
    }

    final void requestAccountInfo() {
        Account loginUser = CaiboApp.getInstance().getCurrentAccount();
        String userId = loginUser.userId;
        String nickName = loginUser.nickName;

        RequestSender.getInstance().sendTextTripleTableI("android", userId, nickName, getHandler());
    }

    @Override
    public void ResponseError(int id, Message msg, boolean resend) {
        // Failures only close the wait dialog; the views keep whatever text they already had.
        closeLogoWaitDialog();
    }

    @Override
    public void NeedResend(int id, Message msg) {

    }

    @Override
    public void ResponseSuccess(int id, Message msg) {
        closeLogoWaitDialog();
        // Only id 114 updates views; any other id just closes the wait dialog.
        switch (id) {
            case 114:
            if (msg.obj != null) {
                userInfo = (UserInfo) msg.obj;
                // Concatenating with "" passes a String to setText, so an int count is shown as
                // text instead of being taken as a resource id.
                fansCountText.setText("" + userInfo.mFansNum);
                attentionCountText.setText("" + userInfo.mAttentionNum);
                blogNumText.setText("" + userInfo.mTweetNum);

                // A null nickname would display as the text "null", because Java string
                // concatenation renders null that way.
                this.nicknameText.setText("" + userInfo.mUser.mNickname);

                ImageUtils.loadImage(appContext,
                        userInfo.mUser.mHeadURL,
                        headerImage,
                        R.drawable.default_portrait,
                        -1);
            }
            break;
        }
    }

    public void loadUserInfo() {
        String userName = getUserName();
        RequestSender.getInstance().sendTextItemL(userName,
                getHandler());
    }

    public void showPhotoDialog() {
        // The dialog is shown first and its window content is replaced afterwards, then stretched
        // to fill the screen.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        photoDialog.getWindow().setAttributes(params);
        // Touching outside does not close it, so the user must pick a source or press cancel.
        photoDialog.setCanceledOnTouchOutside(false);
        viewOne = photoDialog.findViewById(R.id.view_one);
        viewTwo = photoDialog.findViewById(R.id.view_two);
        takePhotoButton = (Button) photoDialog.findViewById(R.id.takephoto);
        galleryButton = (Button) photoDialog.findViewById(R.id.gallery);
        cancelButton = (Button) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        galleryButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        viewOne.setVisibility(View.GONE);
        viewTwo.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 100:
                        // The camera writes to the fixed path from PhotoUtil; cropping starts only
                        // if that file now exists.
                        String url = PhotoUtil.getPhotoPath();
                        if (new File(url).exists()) {
                            Intent intent = new Intent(MyDataActivity.this, ClipHeadImgActivity.class);
                            intent.putExtra("PATH", url);
                            startActivityForResult(intent, 103);
                        }
                        break;
                    case 101:
                        if (data != null) {
                            String path = null;
                            Uri originalUri = data.getData();
                            // Reads the file path of the picked image; if the cursor has several
                            // rows the last one wins, and an empty path (or no DATA column) skips
                            // cropping.
                            Cursor cur = this.getContentResolver().query(originalUri, new String[]
                                    {MediaStore.Images.Media.DATA}, null, null, null);
                            int dataIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (dataIndex >= 0 && cur.moveToFirst()) {
                                do {
                                    path = cur.getString(dataIndex);
                                }
                                while (cur.moveToNext());
                            }
                            cur.close();
                            if (!StringUtils.isEmpty(path)) {
                                Intent intent = new Intent(MyDataActivity.this, ClipHeadImgActivity.class);
                                intent.putExtra("PATH", path);
                                startActivityForResult(intent, 103);
                            }
                        }
                        break;
                    case 103:
                        // Shows the cropped file locally first, then uploads it. Both subscribeOn
                        // and observeOn use the IO scheduler, so UploadPicAction and the error
                        // subscriber run off the main thread.
                        String clipUrl = ClipUtil.getClipPath();
                        if (new File(clipUrl).exists()) {
                            Glide.with(MyDataActivity.this).load(new File(clipUrl)).into(headerImage);
                            CaiboApp.getInstance().getRepository().uploadPic(clipUrl).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new UploadPicAction(MyDataActivity.this),
                                    new MyDataErrorSubscriber(MyDataActivity.this, MyDataActivity.this));
                        }
                        break;
                    case 888: //获取用户信息
                        requestAccountInfo();
                        break;
                }

        }
    }

    @Override
    public void onClick(View v) {
        CaiboApp app = CaiboApp.getInstance();
        String userId = app.getCurrentAccount().userId;
        String nickName = app.getCurrentAccount().nickName;
        String userName = getUserName();
        // Every click is logged, including the dialog buttons, before it is dispatched.
        doMobClick(ClickEventUtil.forView(v.getId()));

        // The dialog buttons' ids match none of these cases, so they fall to default and are
        // handled by the identity checks below.
        switch (v.getId()) {
            case R.id.user_header_image:
                showPhotoDialog();
                break;
            case R.id.rl_myblog:
                startActivity(TimeLineBlogListActivity.createIntent(this, userId, nickName));
                break;
            case R.id.attention:
                startActivity(FriendActivity.createAttentionIntent(this, userId, false));
                break;
            case R.id.fans:
                startActivity(FriendActivity.createFansIntent(this, userId));
                break;
            case R.id.rl_mylottery:
                startActivity(BetRecordActivity.newIntent(appContext, userName, nickName, false, userId, false));
                break;
            case R.id.rl_myhemai:
                startActivity(MyHeMaiActivity.createIntent(this, userName, nickName, false, userId));
                break;
            case R.id.rl_mycollection:
                startActivity(TimeLineFavListActivity.createIntent(this, userId, nickName));
                break;
            default:
                break;
        }

        // Each dialog button dismisses the dialog after acting; the photo result returns to
        // onActivityResult with code 100.
        if (v.equals(takePhotoButton)) {
            startActivityForResult(PhotoUtil.getTakePhotoIntent(), 100);
            photoDialog.dismiss();
        } else if (v.equals(galleryButton)) {
            // Picks from the MediaStore external images collection; the result returns with
            // request code 101.
            final Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent innerIntent = new Intent(Intent.ACTION_PICK, EXTERNAL_CONTENT_URI);
            startActivityForResult(innerIntent, 101);
            photoDialog.dismiss();
        } else if (v.equals(cancelButton)) {
            photoDialog.dismiss();
        }
    }
}
