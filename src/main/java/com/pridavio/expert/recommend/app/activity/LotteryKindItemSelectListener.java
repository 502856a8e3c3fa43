/*
 * Handles a tap in the lottery-kind popup using the user's expert code string from UserSession.
 * Index 0 opens ReleaseAthleticsActivity. Indexes 1 to 4 switch the screen in place to a number
 * lottery: the code requests the issue, records the lottery code and type, resets the picker,
 * reloads the list and moves the popup icon. Users without a fitting code go to
 * ApplyForSpecialist.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.NumberPickPopup;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;

class LotteryKindItemSelectListener implements AdapterView.OnItemClickListener {
    final ReleaseNumberFirActivity activity;

    LotteryKindItemSelectListener(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserBaseInfo.UserInfo userInfo = UserSession.getUserInfo(activity.mContext);
        //第一项且今日已发布3次时只提示
        if(userInfo.getExpertCodeArray().length() > 3 && position == 0 && userInfo.getSource().equals("1")) {
            // This daily-limit guard applies only to source "1" users whose code string is longer
            // than three characters, tapping the first row, when today's count is exactly 3.
            if(Integer.valueOf(activity.sToday_publishNum).intValue() == 3) {
                ToastUtils.show(activity.mContext, R.string.str_toast_release_scheme_one);
                return;
            }
        }

        // An empty code string means no expert code at all. The application screen opens and the
        // popup stays open.
        if(TextUtils.isEmpty(userInfo.getExpertCodeArray())) { //无资格
            Intent intent = new Intent(activity.mContext, ApplyForSpecialist.class);
            activity.startActivity(intent);
        } else {
            // A code string of exactly "002" shifts positions by one. Position 0 then becomes
            // index 1, so positions 0 to 3 reach the 001, 113, 002 and 108 branches.
            int index = position;
            if(userInfo.getExpertCodeArray().equals("002")) { //专家
                index = position + 1;
            }

            if(index == 0 && userInfo.getExpertCodeArray().contains("001")) { //足彩
                Intent intent = new Intent(activity.mContext, ReleaseAthleticsActivity.class);
                activity.startActivity(intent);
            } else if(index == 1 && userInfo.getExpertCodeArray().contains("002")) { //发布双色球
                // The is_ flags are set by ReleaseSchemeCallback, true only when that kind's count
                // was "0". While a flag is false, the user gets a toast and the popup stays open.
                if(!activity.is_ssq) {
                    ToastUtils.show(activity.mContext, String.format(activity.res.getString(R.string.str_toast_release_scheme_is_not), activity.res.getString(R.string.str_ssq)));
                    return;
                }
                activity.getLotteryNumberIssue("001");
                activity.sLotteryCode = "001";
                activity.lottery_type = 1;
                NumberPickPopup.getInstance().reset();
                activity.initLvData();
                // Popup rows sit one below index because index 0 is the athletics entry, so index
                // 1 marks row 0.
                activity.popAdapter.setSelectedPosition(index - 1);
            } else if(index == 2 && userInfo.getExpertCodeArray().contains("002")) { //发布大乐透
                if(!activity.is_dlt) {
                    ToastUtils.show(activity.mContext, String.format(activity.res.getString(R.string.str_toast_release_scheme_is_not), activity.res.getString(R.string.str_dlt)));
                    return;
                }
                activity.getLotteryNumberIssue("113");
                activity.sLotteryCode = "113";
                activity.lottery_type = 2;
                NumberPickPopup.getInstance().reset();
                activity.initLvData();
                activity.popAdapter.setSelectedPosition(index - 1);
            } else if(index == 3 && userInfo.getExpertCodeArray().contains("002")) { //福彩3D
                if(!activity.is_fc3d) {
                    ToastUtils.show(activity.mContext, String.format(activity.res.getString(R.string.str_toast_release_scheme_is_not), activity.res.getString(R.string.str_fc3d)));
                    return;
                }
                activity.getLotteryNumberIssue("002");
                activity.sLotteryCode = "002";
                activity.lottery_type = 3;
                NumberPickPopup.getInstance().reset();
                activity.initLvData();
                activity.popAdapter.setSelectedPosition(index - 1);
            } else if(index == 4 && userInfo.getExpertCodeArray().contains("002")) { //排列3
                if(!activity.is_pl3) {
                    ToastUtils.show(activity.mContext, String.format(activity.res.getString(R.string.str_toast_release_scheme_is_not), activity.res.getString(R.string.str_pl3)));
                    return;
                }
                activity.getLotteryNumberIssue("108");
                activity.sLotteryCode = "108";
                activity.lottery_type = 4;
                NumberPickPopup.getInstance().reset();
                activity.initLvData();
                activity.popAdapter.setSelectedPosition(index - 1);
            } else {
                // Any index without a matching code, including one above 4, falls back to the
                // application screen.
                Intent intent = new Intent(activity.mContext, ApplyForSpecialist.class);
                activity.startActivity(intent);
            }

            // Runs after every branch past the empty-code check, including this fallback, but not
            // after the toast returns.
            activity.popupWindowLotteryKind.dismiss();
        }
    }
}
