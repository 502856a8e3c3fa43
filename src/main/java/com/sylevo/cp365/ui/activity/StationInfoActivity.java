/*
 * Shows one betting station's profile, looked up by the username passed in through launch. From it
 * the user can call the owner, send a letter, open all comments, and toggle collect, default and
 * shield. Each onResume reloads the profile through dataManager on an io thread and delivers it on
 * the main thread to callback objects, and bindInfo fills the views. The button labels that
 * bindInfo writes are the state that onClick and doShield read back to choose add or cancel, so
 * until a bind has run they hold whatever the layout set. Collect, default and shield changes each
 * go out through dataManager with their own callback and error handler classes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.caibo.activity.AllCommentActivity;
import com.sylevo.caibo.activity.SendLetterActivity;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.StationHomeInfo;
import com.sylevo.horse.FlowLayout;
import com.zentarex.common.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StationInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Station username from the launch extras. It is passed with every station request and to the
     * letter and all-comments screens.
     */
    private String username;

    private TextView stationNickname;
    private TextView collectCountView;
    private TextView addressView;
    private TextView ticaiTypeView;
    private TextView fucaiTypeView;
    private TextView commentNickname;
    private TextView commentContent;
    private TextView commentTime;
    TextView stationTagView;
    LinearLayout newCommentLayout;
    RatingBar ratingBar;
    FlowLayout featureFlow;
    FlowLayout tagFlow;
    TextView callView;
    TextView letterView;
    LinearLayout collectLayout;
    LinearLayout defaultLayout;
    TextView  collectTv;
    TextView  defaultTv;
    TextView commentCountTv;
    RelativeLayout commentAllLayout;
    LinearLayout tagLayout;
    TextView leftTagView;
    TextView leftTag2View;

    LinearLayout fatherLayout;
    LinearLayout fatherLayout2;
    /**
     * Comment count text kept from the last bind for onClick.
     */
    String evaluationCount;

    /**
     * Copied from the last bound StationHomeInfo and null before the first bind. phone feeds the
     * call dialog, and merchantNo is sent with collect and default requests.
     */
    String merchantName;
    String merchantNo;
    String phone;

    /**
     * Set by StationInfoActivity$$ViewBinder rather than by initComponent.
     */
    @Bind(R.id.orderbottom_shield) TextView tv_shield;

    /**
     * Reads the current label. "屏蔽" asks for confirmation first, and StationTabListener handles
     * the answer. Any other label, such as the "已屏蔽" that bindInfo writes, calls setShield("1") at
     * once with no dialog.
     */
    @OnClick(R.id.orderbottom_shield)
    void doShield(TextView tv){
        if (tv.getText().toString().equals("屏蔽")) {
            showConfirmDialog("屏蔽后直接拒绝该店的抢约,该店主无法发送私信给您,如默认特派了该店则默认特派取消,是否确定屏蔽?", getString(R.string.common_tips), new StationTabListener(this));
        }else {
            setShield("1");
        }
    }

    /**
     * Start this screen through launch, which supplies the extras bundle read here. getString
     * falls back to "" when the key is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationinfo);
        username = getIntent().getExtras().getString("username", "");
        setTitle("投注站详情");
        initComponent();
    }

    /**
     * Reloads on every resume, not only after onCreate, so the page is fetched again after
     * returning from the letter or comment screens. An empty username only shows a toast and
     * leaves the views unbound.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(username)) {
            loadStationInfo();
        }else {
            showToast("用户名为空");
        }
    }

    /**
     * Must run after setContentView, or every lookup returns null. Call, letter, all-comments,
     * collect and default taps are all routed to onClick.
     */
    private void initComponent() {
        stationNickname   = (TextView) findViewById(R.id.station_nickname);
        collectCountView  = (TextView) findViewById(R.id.colletcount);
        addressView       = (TextView) findViewById(R.id.address);
        ticaiTypeView     = (TextView) findViewById(R.id.ticaitype);
        fucaiTypeView     = (TextView) findViewById(R.id.fucaitype);
        commentAllLayout  = (RelativeLayout) findViewById(R.id.comment_all);
        commentNickname   = (TextView) findViewById(R.id.nickname);
        commentContent    = (TextView) findViewById(R.id.comment);
        commentTime       = (TextView) findViewById(R.id.time);

        stationTagView    = (TextView)findViewById(R.id.station_tag);
        newCommentLayout  = (LinearLayout) findViewById(R.id.newcomment_ll);
        ratingBar         = (RatingBar) findViewById(R.id.ratingbar);
        featureFlow       = (FlowLayout) findViewById(R.id.feature_fl);
        tagFlow           = (FlowLayout) findViewById(R.id.tag_fl);
        callView          = (TextView) findViewById(R.id.betrecordinfo_img_call);
        letterView        = (TextView) findViewById(R.id.betrecordinfo_img_letter);
        collectLayout     = (LinearLayout) findViewById(R.id.orderbottom_collect);
        defaultLayout     = (LinearLayout) findViewById(R.id.orderbottom_default);
        collectTv         = (TextView) findViewById(R.id.orderbottom_collect_tv);
        defaultTv         = (TextView) findViewById(R.id.orderbottom_default_tv);
        commentCountTv    = (TextView) findViewById(R.id.comment_count_tv);

        tagLayout         = (LinearLayout) findViewById(R.id.tag_ll);

        leftTagView        = (TextView) findViewById(R.id.id_left);
        leftTag2View       = (TextView) findViewById(R.id.id_left2);

        fatherLayout       = (LinearLayout) findViewById(R.id.father_ll);
        fatherLayout2      = (LinearLayout) findViewById(R.id.father_ll_2);

        callView.setOnClickListener(this);
        letterView.setOnClickListener(this);
        commentAllLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
    }

    /**
     * Shows the loading view, then fetches on Schedulers.io() and delivers on the main thread, so
     * the callbacks may touch views. Success goes to StationHomeInfoCallback and errors to
     * StationHomeErrorHandler.
     */
    final void loadStationInfo() {
        showLoadingView();
        dataManager.getStationHomeInfo(username, getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StationHomeInfoCallback(this), new StationHomeErrorHandler(this, this));
    }

    /**
     * Fills every view from one StationHomeInfo. The blocks run in order and later ones override
     * earlier ones. For example, with isDefault "1" and shield "1", the default block writes
     * "取消默认", then the shield block rewrites it to "默认特派" and grays and disables both buttons.
     * Finally, isBind 1 grays and disables both whatever came before.
     */
    void bindInfo(StationHomeInfo result) {


        stationNickname.setText(result.getMerchant_name());
        merchantName = result.getMerchant_name();
        collectCountView.setText("收藏("+ result.getCollectCount() +")");
        addressView.setText(result.getAddress());

        phone = result.getPhone();
        merchantNo = result.getMerchant_no();

        // isCollect "1" shows "取消收藏" in the outlined style. onClick reads that label back and asks
        // for a cancel.
        if (result.getIsCollect().equals("1")) {
            collectTv.setText("取消收藏");
            collectTv.setTextColor(getResources().getColor(R.color.blue_elven));
            collectLayout.setBackgroundResource(R.drawable.orderbottom_blue_bg);
        }else {
            collectTv.setText("收藏");
            collectTv.setTextColor(getResources().getColor(R.color.white));
            collectLayout.setBackgroundResource(R.drawable.orderbottom_blue_sel);
        }
        // A default station locks the collect button by graying and disabling it. It is re-enabled
        // only in the else branch.
        if (result.getIsDefault().equals("1")) {
            defaultTv.setText("取消默认");
            collectLayout.setBackgroundResource(R.drawable.orderbottom_gray_bg);
            collectLayout.setEnabled(false);
            defaultTv.setTextColor(getResources().getColor(R.color.blue_elven));
            defaultLayout.setBackgroundResource(R.drawable.orderbottom_blue_bg);
        }else{
            defaultTv.setText("默认特派");
            collectLayout.setEnabled(true);
            defaultTv.setTextColor(getResources().getColor(R.color.white));
            defaultLayout.setBackgroundResource(R.drawable.orderbottom_blue_sel);
        }

        // Shield "0" keeps the default button usable. Any other value shows the shielded icon,
        // resets the default label and grays and disables both collect and default.
        if (result.getShield().equals("0")) {
            tv_shield.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_shield_nor,0,0);
            tv_shield.setText("屏蔽");
            defaultLayout.setEnabled(true);
        }else {
            tv_shield.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_shield_sel,0,0);
            tv_shield.setText("已屏蔽");
            defaultTv.setText("默认特派");
            collectLayout.setEnabled(false);
            defaultLayout.setEnabled(false);
            defaultTv.setTextColor(getResources().getColor(R.color.white));
            defaultLayout.setBackgroundResource(R.drawable.orderbottom_gray_bg);

            collectTv.setTextColor(getResources().getColor(R.color.white));
            collectLayout.setBackgroundResource(R.drawable.orderbottom_gray_bg);
        }
        // Runs last, so it wins over every state above: both buttons are disabled and grayed and
        // the shield button is hidden.
        if (result.getIsBind() == 1) {
            collectLayout.setClickable(false);
            collectLayout.setEnabled(false);
            collectLayout.setBackgroundResource(R.drawable.orderbottom_gray_bg);
            defaultLayout.setClickable(false);
            defaultLayout.setEnabled(false);
            defaultLayout.setBackgroundResource(R.drawable.orderbottom_gray_bg);
            tv_shield.setVisibility(View.GONE);
        }
        // Which single tag appears, if any, is decided by precedence in showStationTag.
        showStationTag(result);
        DecimalFormat df = new DecimalFormat("##");
        // A non-empty score shows the bar and an empty one hides it. A score that is not a number
        // makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(result.getAvgscore()) || "0".equals(result.getAvgscore())) {

            // The score is scaled by ten and rounded to a whole number by DecimalFormat
            // (half-even). For example, "4.36" becomes 43.6, which formats as "44", so ff is 44.
            int ff = Integer.parseInt(df.format(Double.valueOf(result.getAvgscore()) * 10));

            // A tenths digit of 5 to 9 becomes a half star and 0 to 4 is dropped. For example, ff
            // 44 gives rating 4.0 with 4 stars, and ff 47 gives 4.5 with 5 stars. numStars equals
            // the rating rounded up, so the bar never shows an empty star.
            float value = (float) (ff%10>=5 ? ff/10+0.5 : ff/10);
            ratingBar.setNumStars(ff%10>=5 ? ff/10+1 : ff/10);
            ratingBar.setRating(value);
            ratingBar.setVisibility(View.VISIBLE);
        }else{
            ratingBar.setVisibility(View.GONE);
        }

        // tT,fT
        StringBuffer ticaiBuffer = new StringBuffer();
        StringBuffer fucaiBuffer = new StringBuffer();
        // Names are joined with "、" between items and none after the last, so three entries give
        // "A、B、C". An empty list hides the left label and its whole row.
        if (result.getTList().size() > 0) {
            for (int i = 0; i < result.getTList().size(); i++) {
                ticaiBuffer.append(result.getTList().get(i).getLotteryinfo());
                if (result.getTList().size()-1 != i) {
                    ticaiBuffer.append("、");
                }
            }
            ticaiTypeView.setText(ticaiBuffer.toString());
            leftTag2View.setVisibility(View.VISIBLE);
        }else {
            leftTag2View.setVisibility(View.GONE);
            fatherLayout2.setVisibility(View.GONE);
        }
        // Same join for the second list, which drives fucaiTypeView, leftTagView and fatherLayout.
        if (result.getFList().size() > 0) {
            for (int i = 0; i < result.getFList().size(); i++) {
                fucaiBuffer.append(result.getFList().get(i).getLotteryinfo());
                if (result.getFList().size()-1 != i) {
                    fucaiBuffer.append("、");
                }
            }
            fucaiTypeView.setText(fucaiBuffer.toString());
            leftTagView.setVisibility(View.VISIBLE);
        }else {
            leftTagView.setVisibility(View.GONE);
            fatherLayout.setVisibility(View.GONE);
        }
        // feature
        featureFlow.removeAllViews();
        // The flow was emptied just above, so a repeated bind does not stack duplicate tags. The
        // feature string is split on commas by addTags.
        if (!TextUtils.isEmpty(result.getFeature())) {
            addTags(result.getFeature(), featureFlow);
            featureFlow.setVisibility(View.VISIBLE);
        }else {
            featureFlow.setVisibility(View.GONE);
        }
        // Appraise_Label
        // tag
        tagFlow.removeAllViews();
        // Cleared first for the same reason. The appraise labels and the error-ticket tag below
        // share this flow.
        if (result.getEvaluationRecently().getAppraise_Label().size() > 0) {
            addAppraiseTags(result.getEvaluationRecently().getAppraise_Label(), tagFlow);
            tagFlow.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
        }else {
            tagFlow.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        }
        // wrongticket
        if (result.getErrorTickeCount() > 0) {
            // Appended after the appraise labels, into tagFlow, which is shown even when there are
            // no labels. The text has no comma, so it becomes a single tag.
            addTagsWithLayout("出错票("+result.getErrorTickeCount()+")",  tagFlow, R.layout.commitorder_tag_text1);
            tagFlow.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
        }

        // new comment
        evaluationCount = result.getEvaluationRecently().getEvaluationCount();
        // evaluationCount is stored as a string and shown in parentheses, for example "(12)".
        commentCountTv.setText("("+ evaluationCount +")");

        // Only the first entry of the recent list is shown, and an empty list hides the whole
        // block.
        if (result.getEvaluationRecently().getRetList().size() > 0) {
            newCommentLayout.setVisibility(View.VISIBLE);
            commentNickname.setText(result.getEvaluationRecently().getRetList().get(0).getNickName());
            commentContent.setText(result.getEvaluationRecently().getRetList().get(0).getEvaluation());
            commentTime.setText(result.getEvaluationRecently().getRetList().get(0).getCreateTime());
        }else{
            newCommentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Splits on commas into one inflated tag per part. Text without a comma becomes a single tag,
     * and an empty string adds nothing. String.split drops trailing empty parts, so "a,b," gives
     * two tags, while "a,,b" gives three with an empty middle one. Inflating with the parent but
     * attachToRoot false gives each tag the flow's layout params and returns the TextView itself
     * for addView.
     */
    private void addTags(String tags, FlowLayout layout) {
        if (!StringUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                String[] tagArray = tags.split(",");
                for (int i = 0; i < tagArray.length; i++) {
                    TextView feature = (TextView) LayoutInflater.from(this).inflate(R.layout.commitorder_tag_text, layout, false);
                    feature.setText(tagArray[i]);
                    layout.addView(feature);
                    layout.requestLayout();
                }
            }else{
                TextView feature = (TextView) LayoutInflater.from(this).inflate(R.layout.commitorder_tag_text, layout, false);
                feature.setText(tags);
                layout.addView(feature);
                layout.requestLayout();
            }
        }
    }
    /**
     * Same splitting and inflating as addTags, but it inflates the layout resource passed in
     * instead of the fixed tag layout.
     */
    private void addTagsWithLayout(String tags, FlowLayout layout, @LayoutRes int layoutId) {
        if (!StringUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                String[] tagArray = tags.split(",");
                for (int i = 0; i < tagArray.length; i++) {
                    TextView feature = (TextView) LayoutInflater.from(this).inflate(layoutId, layout, false);
                    feature.setText(tagArray[i]);
                    layout.addView(feature);
                    layout.requestLayout();
                }
            }else{
                TextView feature = (TextView) LayoutInflater.from(this).inflate(layoutId, layout, false);
                feature.setText(tags);
                layout.addView(feature);
                layout.requestLayout();
            }
        }
    }
    /**
     * One tag per label, with the name followed by the count in parentheses, so a label with num 3
     * shows "name(3)". An empty list adds nothing.
     */
    private void addAppraiseTags(List<StationHomeInfo.EvaluationRecentlyEntity.AppraiseLabelEntity> appraiseLabelEntities, FlowLayout layout) {
        for (int i = 0; i < appraiseLabelEntities.size(); i++) {
            StationHomeInfo.EvaluationRecentlyEntity.AppraiseLabelEntity appraiseLabelEntity = appraiseLabelEntities.get(i);
            TextView feature = (TextView) LayoutInflater.from(this).inflate(R.layout.orderstation_tag_text, layout, false);
            feature.setText(appraiseLabelEntity.getLableName()+"("+appraiseLabelEntity.getNum()+")");
            layout.addView(feature);
            layout.requestLayout();
        }
    }
    /**
     * Shows at most one tag, by precedence. Signed type "3" gives "优秀", otherwise a default
     * station gives "默认", otherwise a collected one gives "收藏", and otherwise the tag is hidden.
     */
    private void showStationTag(StationHomeInfo result) {
        //3代表优秀投注站
        if (result.getSignedtype().equals("3")) {
            stationTagView.setVisibility(View.VISIBLE);
            stationTagView.setText("优秀");
        }else{
            if (result.getIsDefault().equals("1")) {
                stationTagView.setVisibility(View.VISIBLE);
                stationTagView.setText("默认");
            }else{
                if (result.getIsCollect().equals("1")) {
                    stationTagView.setVisibility(View.VISIBLE);
                    stationTagView.setText("收藏");
                }else {
                    stationTagView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The two list items are the number itself and "取消". StationInfoCallListener receives the
     * number and handles the chosen item. phone is null until a bind has run.
     */
    private void showCallDialog(final String number, String name) {
        final String[] arrays1 = {number, "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否要拨打"+name+"电话：");
        builder.setItems(arrays1, new StationInfoCallListener(this, number));
        builder.show();
    }

    /**
     * open 0 sends "add" and any other value sends "cancle". onClick derives open from the collect
     * label. Results go to CollectMerchantCallback and errors to CollectMerchantErrorHandler.
     */
    private void setCollect(int open) {

        String operation = "cancle";
        if (open == 0) {
            operation = "add";
        }
        dataManager.collectStation(operation, getUserName(), username, merchantNo, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectMerchantCallback(StationInfoActivity.this), new CollectMerchantErrorHandler(StationInfoActivity.this ,StationInfoActivity.this));
    }

      /**
       * Packs the username into the extras bundle that onCreate reads with getExtras().
       */
      public static void launch(Context context, String username){
        Intent intent = new Intent(context, StationInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The prefix "确定默认特派更改为" is 9 characters long, so the span from index 9 to the end colors only
     * the appended name red. Confirm goes to StationInfoUpdateListener and cancel to
     * StationInfoCancelListener.
     */
    void showDefaultDialog(Context context, String name, String title) {
        SpannableString ss = new SpannableString("确定默认特派更改为" + name);
        ss.setSpan(new ForegroundColorSpan(Color.RED), 9, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(ss);
        builder.setPositiveButton(R.string.common_confirm, new StationInfoUpdateListener(this))
               .setNegativeButton(R.string.common_cancle, new StationInfoCancelListener(this));
        builder.show();
    }

    /**
     * operation is "add" or "cancel" as chosen by onClick. Results go to DefaultOrderCallback and
     * errors to DefaultOrderErrorHandler.
     */
    final void setDefaultPrize(String operation) {

        dataManager.setDefaultStation(getUserName(), username, operation, merchantNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultOrderCallback(this), new DefaultOrderErrorHandler(this, this));
    }

    @Override
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {
            case R.id.betrecordinfo_img_call:
                showCallDialog(phone, "店主");
                break;
            case R.id.betrecordinfo_img_letter:
                intent = SendLetterActivity.createIntent(this, "", username, 2);
                startActivity(intent);
                break;
            case R.id.comment_all:
                // Opens all comments only when evaluationCount is neither empty nor "0". Otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(evaluationCount) && !"0".equals(evaluationCount)) {
                    intent = new Intent(this, AllCommentActivity.class);
                    intent.putExtra("m_username", username);
                    startActivity(intent);
                }
                break;
            // The collect label written by bindInfo is the state: "收藏" means add (open 0), and
            // anything else, such as "取消收藏", means cancel (open 1).
            case R.id.orderbottom_collect:
                int open = 0;
                if (!collectTv.getText().toString().equals("收藏")) {
                    open = 1;
                }
                setCollect(open);
                break;
            // Same rule for default: "默认特派" sends "add", and any other label, such as "取消默认",
            // sends "cancel".
            case R.id.orderbottom_default:
                String operation = "add";
                if (!defaultTv.getText().toString().equals("默认特派")) {
                    operation = "cancel";
                }
                setDefaultPrize(operation);
                break;
        }
    }

    /**
     * Shows a progress dialog, then sends the operation. ShieldMerchantCallback also receives the
     * operation, and errors go to StationInfoErrorHandler.
     */
    public void setShield(String opeartion) {
        showLoadingDialog("请稍候...");
        dataManager.shieldStation(getUserName(), username, opeartion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShieldMerchantCallback(this, opeartion), new StationInfoErrorHandler(this, this));
    }
}
