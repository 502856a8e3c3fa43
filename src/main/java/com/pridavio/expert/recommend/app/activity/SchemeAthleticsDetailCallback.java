/*
 * Applies a plan detail reply to SchemeDetailsActivity. It stores the reply, plan and expert info
 * on the owner, decides the bet button's visibility and text, and then fills the expert header and
 * plan details. The button rule depends on owner.lotteryType, the plan's orderStatus (kept as
 * schemeType) and its closeStatus. It also uses today's publish counts from
 * IsReleaseSchemeCallback and, for the three package names checked, the plan's isLotteryVisible
 * flag.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SchemeAthleticsDetailInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ViewUtils;

class SchemeAthleticsDetailCallback implements DataCallback<SchemeAthleticsDetailInfo> {
    final SchemeDetailsActivity owner;

    SchemeAthleticsDetailCallback(SchemeDetailsActivity owner) {
        this.owner = owner;
    }

    public void handleAthleticsDetail(SchemeAthleticsDetailInfo detailInfo) {
        // The wait dialog closes even for a null reply, and a null reply otherwise changes
        // nothing.
        owner.closeLogoWaitDialog();
        if (detailInfo != null) {
            owner.detailInfo = detailInfo;
            owner.systemTime = detailInfo.getResult().getPlanInfo().getSystemtime();
            owner.expertInfo = detailInfo.getResult().getExpertInfo();
            owner.athleticsPlanInfo = detailInfo.getResult().getPlanInfo();
            owner.schemeType = owner.athleticsPlanInfo.getOrderStatus();
            owner.closeStatus = owner.athleticsPlanInfo.getCloseStatus();
            Logger.info("schemeType = " + owner.schemeType + ",closeStatus = " + owner.closeStatus);
            // For lotteryType 0, status "3" with closeStatus "1" shows the edit text only while
            // releaseNumBet is below 3. A count of 2 shows it; a count of 3 hides it.
            if (owner.lotteryType == 0) {
                if ("3".equals(owner. schemeType) && "1".equals(owner.closeStatus) && owner.releaseNumBet < 3) {
                    owner.betButton.setVisibility(View.VISIBLE);
                    owner.betButton
                            .setText(owner.getResources().getString(R.string.str_btn_to_edit_scheme_recommend));
                } else if ("2".equals(owner.schemeType) && "1".equals(owner.closeStatus)) {
                    if (owner.getString(R.string.str_packageName_win).equals(owner.getPackageName())
                            || owner.getString(R.string.str_packageName_forecast).equals(owner.getPackageName())
                            || owner.getString(R.string.str_packageName_know).equals(owner.getPackageName())) {
                        String isLotteryVisible = owner.athleticsPlanInfo.getIsLotteryVisible();
                        Logger.info("isLotteryVisible = " + isLotteryVisible);
                        // "0" hides the button, and so does an empty or null value. "1" shows it
                        // with the load text. Any other value leaves the button as it was.
                        if (!TextUtils.isEmpty(isLotteryVisible)) {
                            if ("0".equals(isLotteryVisible)) {
                                owner.betButton.setVisibility(View.GONE);
                            } else if ("1".equals(isLotteryVisible)) {
                                owner.betButton.setVisibility(View.VISIBLE);
                                owner.betButton.setText(owner.getResources()
                                        .getString(R.string.str_btn_to_scheme_load));
                            }
                        } else {
                            owner.betButton.setVisibility(View.GONE);
                        }
                    } else {
                        owner.betButton.setVisibility(View.VISIBLE);
                        owner.betButton.setText(owner.getResources()
                                .getString(R.string.str_btn_to_bet_scheme_recommend));
                    }
                } else {
                    owner.betButton.setVisibility(View.GONE);
                }
            } else if (owner.lotteryType == 5) {
                if ("3".equals(owner.schemeType) && "1".equals(owner.closeStatus) && owner.releaseNumAsia < 3) {
                    owner.betButton.setVisibility(View.VISIBLE);
                    owner.betButton
                            .setText(owner.getResources().getString(R.string.str_btn_to_edit_scheme_recommend));
                } else {
                    owner.betButton.setVisibility(View.GONE);
                }
            }
            owner.fillUserInfo(owner.expertInfo.getHeadPortrait(), owner.expertInfo.getExpertsNickName(), owner.expertInfo.getExpertsLevelValue(), owner.expertInfo.getSource());
            // Only the plan info from this reply is passed; the number-plan argument is null.
            owner.showPlanDetails(owner.lotteryType, owner.athleticsPlanInfo, null);
            // Runs after the branches above, so a closeStatus other than "1" hides the button
            // whatever they set. A null closeStatus also hides it.
            if (!"1".equals(owner.athleticsPlanInfo.getCloseStatus())) {
                ViewUtils.setVisible(owner.betButton, View.GONE);
            }
        }
    }

    @Override
    public void onFailed() {
        // A failed request only closes the dialog, and the button and details keep their previous
        // state.
        owner.closeLogoWaitDialog();
    }

    @Override
    public void onSuccess(SchemeAthleticsDetailInfo o) {
        SchemeAthleticsDetailInfo detailInfo = (SchemeAthleticsDetailInfo) o;
        handleAthleticsDetail(detailInfo);
    }
}
