/*
 * Singleton dialog shown after a successful release, offering to go home later or publish again.
 * showDialog records the activity and mode, then adjusts the text and buttons from today's counts,
 * and ReleaseSuccessClickListener handles the buttons. In sports mode, checkPublishInfo sends the
 * request whose CheckPublishCallback writes bettingNum and asiaNum and reads releaseAgain. cancel
 * and window detachment clear the singleton, so the next getInstance builds a fresh dialog with
 * default views.
 */
package com.pridavio.expert.recommend.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import cache.disk.store.DataCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布成功弹框
 */
public class ReleaseSuccessDialog extends Dialog{

    /**
     * getInstance only uses its context argument while this is null.
     */
    private static ReleaseSuccessDialog instance = null;

    Activity activity = null;
    Resources resources = null;
    DataCache cacheManager = null;

    TextView contentText;
    View divider;
    Button laterButton, againButton;

    /**
     * Overwritten by CheckPublishCallback from the server response; showDialog's betNum and
     * asiaNum parameters are separate values.
     */
    int bettingNum = 0;
    int asiaNum = 0;
    int releaseMode = 0;
    /**
     * The type the next sports release should offer, "1" or "2", chosen in showDialog and passed
     * on as an intent extra; it keeps its previous value when no branch sets it.
     */
    String releaseAgain ="";

    private View.OnClickListener clickListener = new ReleaseSuccessClickListener(this);

    private ReleaseSuccessDialog(Context context, int themeResId){
        super(context, themeResId);
        resources = context.getResources();
        cacheManager = DataCache.get(context);
        View v = getLayoutInflater().inflate(R.layout.dia_release_scheme_success_later, null);
        setContentView(v);
        bindViews(v);
        bindListeners();
    }

    public static ReleaseSuccessDialog getInstance(Context context) {
        if(instance == null) {
            instance = new ReleaseSuccessDialog(context, R.style.style_dialog);
        }
        return instance;
    }

    private void bindViews(View view){
        contentText = (TextView) view.findViewById(R.id.tv_dia_content);
        laterButton  = (Button) view.findViewById(R.id.btn_dia_later_speak);
        againButton = (Button) view.findViewById(R.id.btn_dia_again_one);
        divider = view.findViewById(R.id.v_dia_divider);
    }

    private void bindListeners(){
        laterButton.setOnClickListener(clickListener);
        againButton.setOnClickListener(clickListener);
    }

    /**
     * 检测竞彩、亚盘发布次数
     */
    final void checkPublishInfo() {
        Map<String,Object> params = new HashMap<String,Object>();
        // Reads the user info through the activity set by showDialog, so showDialog must have run
        // first.
        params.put("expertsName", UserSession.getUserInfo(activity).getExpertsname() );
        params.put("expertsClassCode", UserSession.getUserInfo(activity).getExpertCodeArray());
        new ApiClient(activity).requestData("expertService,checkPublishInfo", params, new CheckPublishCallback(this));
    }

    // 弹框展示
    // 参数 - 当前activity、发布模式（0-六大竞技 / 非0-数字彩）、用户信息、当日数字彩发布次数、当日竞彩发布次数、当日亚盘发布次数、是否推荐过竞彩/亚盘
    public void showDialog(final Activity activity, int releaseMode, UserBaseInfo.UserInfo userInfo, int numTodayRelease, int betNum, int asiaNum, String isBetOrAsi) {
        this.activity = activity;
        this.releaseMode = releaseMode;

        if(releaseMode == 0) { // 六大竞技发布模式

            if (userInfo.getSource().equals("1")) {
                String todayReleaseNum = userInfo.getToday_release_num();
                Logger.info("成功弹框 发布次数----betNum= "+betNum+"，asiaNum= "+asiaNum+",betOrAsia= "+isBetOrAsi+"，缓存发布次数="+todayReleaseNum);
                // Five or more releases today hide the again button and divider and turn the later
                // button into a blue OK button.
                if (!TextUtils.isEmpty(todayReleaseNum) && Integer.valueOf(todayReleaseNum) >= 5){ //达到五次
                    ViewUtils.setVisible(divider, View.GONE);
                    ViewUtils.setVisible(againButton, View.GONE);
                    laterButton.setText(R.string.str_dia_btn_ok);
                    laterButton.setTextColor(resources.getColor(R.color.color_tv_blue));
                } else if ("1".equals(isBetOrAsi)) { // 推荐过竞彩
                    // Counts the release just made: with betNum 1 the total is 2 and another
                    // sports-betting release is offered, while with betNum 2 it reaches 3 and
                    // Asian handicap is offered instead.
                    if(betNum + 1 < 3) {
                        releaseAgain = "1";
                    } else {
                        releaseAgain = "2";
                        contentText.setText(R.string.str_release_betting_three);
                        againButton.setText("发布亚盘");
                    }
                } else if ("2".equals(isBetOrAsi)) { // 推荐过亚盘
                    // Same rule for Asian handicap: asiaNum 2 makes 3, so sports betting is
                    // offered with releaseAgain "1".
                    if(asiaNum + 1 < 3) {
                        releaseAgain = "2";
                    } else {
                        releaseAgain = "1";
                        contentText.setText(R.string.str_release_asia_three);
                        againButton.setText("发布竞彩");
                    }
                }
            } else if(userInfo.getSource().equals("0")) {
                contentText.setText(R.string.str_dia_release_scheme_latter_content_expert);
            }

        } else {

            Logger.info("数字彩发布成功弹框，已发次数 = " + numTodayRelease);


            contentText.setText(R.string.str_dia_release_scheme_latter_content_expert);


            // Numeric lottery mode hides the again button at four or more releases today.
            if( numTodayRelease >= 4) {
                ViewUtils.setVisible(divider, View.GONE);
                ViewUtils.setVisible(againButton, View.GONE);
                laterButton.setText(R.string.str_dia_btn_ok);
                laterButton.setTextColor(resources.getColor(R.color.color_tv_blue));
            }
        }
        instance.show();
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the singleton here means buttons hidden in one showDialog are not carried into
        // the next dialog.
        instance = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears only when this dialog is still the shared one, so a newer instance is not
        // dropped.
        if (instance == this) {
            instance = null;
        }
    }
}
