/*
 * Routes every click on the release screen of ReleaseAthleticsActivity. A selector row loads its
 * strings into the shared picker pv_left, records the open selector with setCurPvItem, shows the
 * picker and disables editing. Cancel only hides the picker, while confirm writes the choice back
 * with setTvContent and then resets or reloads the data that depends on it. The item codes are 0
 * league, 1 game, 2 price, 3 discount, 4 date, 5 play type and 6 kind, so a confirm acts on
 * whichever selector opened the picker last. The four Asian-handicap result buttons are kept as
 * one choice through the setAsia flags.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.PopupTip;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.util.Logger;

/**
 * 点击事件
 */
class ReleaseClickHandler implements View.OnClickListener {
    final ReleaseAthleticsActivity activity;

    ReleaseClickHandler(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The kind selector, which a confirm later handles as code 6.
        if (id == R.id.include_choose_lottery_kind) {
            // Users whose source is "1" may not open the kind picker once either release count
            // reaches 3, e.g. releaseBettingNum 3 shows the betting toast and leaves the picker
            // closed. Other users skip this cap.
            if ("1".equals(UserSession.getUserInfo(activity.mContext).getSource())) {
                if (activity.releaseBettingNum >= 3) {
                    ToastUtils.show(activity.mContext, R.string.str_release_betting);
                } else if (activity.releaseAsiaNmu >= 3) {
                    ToastUtils.show(activity.mContext, R.string.str_release_asia);
                } else {
                    // With no kinds loaded, the click does nothing.
                    if (activity.datas_kinds.size() != 0) {
                        activity.setCurPvItem(6);
                        activity.pv_left.setData(activity.datas_kinds);
                        ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
                        activity.isEditEnabled(false);
                    }
                }
            } else {
                if (activity.datas_kinds.size() != 0) {
                    activity.setCurPvItem(6);
                    activity.pv_left.setData(activity.datas_kinds);
                    ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
                    activity.isEditEnabled(false);
                }
            }

        } else if (id == R.id.include_choose_date) {
            // The date picker, code 4, opens only when dates are loaded.
            if (activity.datas_dates.size() != 0) {
                activity.setCurPvItem(4);
                activity.pv_left.setData(activity.datas_dates);
                ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
                activity.isEditEnabled(false);

            }

        } else if (id == R.id.include_choose_competition) {
            // A league can be chosen only after a date; the check is whether the date label's text
            // is empty.
            if (TextUtils.isEmpty(activity.tv_content_date.getText()
                    .toString())) {
                ToastUtils.show(activity.mContext, "请选择日期");
            } else {
                // The size test uses the model list datas_league while the picker shows
                // datas_sLeague. Confirming code 0 later indexes datas_league by picker position,
                // so the two lists are expected to line up.
                if (activity.datas_league.size() != 0) {
                    activity.setCurPvItem(0);
                    activity.pv_left.setData(activity.datas_sLeague);
                    ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
                    activity.isEditEnabled(false);
                }
            }

        } else if (id == R.id.include_choose_game) {
            // The toast appears only when curPvItem is -1 and match is empty; otherwise the game
            // picker opens if games are loaded.
            if (activity.curPvItem == -1
                    && TextUtils.isEmpty(activity.match)) {
                ToastUtils.show(activity.mContext,
                        R.string.str_toast_please_choose_league);
            } else {
                // The game picker loads datas_sGame and uses code 1.
                if (activity.datas_sGame.size() != 0) {
                    activity.pv_left.setData(activity.datas_sGame);
                    activity.setCurPvItem(1);
                    ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
                    activity.isEditEnabled(false);
                }
            }

        } else if (id == R.id.include_choose_plan_type) {
            // The plan-type and price pickers open without an emptiness check.
            activity.pv_left.setData(activity.datas_sPlan);
            activity.setCurPvItem(5);
            ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
            activity.isEditEnabled(false);
        } else if (id == R.id.include_choose_price) {
            activity.pv_left.setData(activity.datas_sPrice);
            activity.setCurPvItem(2);
            ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
            activity.isEditEnabled(false);
        } else if (id == R.id.include_choose_discount) {
            // The discount picker stays closed while the price label shows the free string.
            if (activity.tv_content_price.getText().toString()
                    .equals(activity.res.getString(R.string.str_free))) {
                ToastUtils.show(activity.mContext,
                        R.string.str_toast_price_free_discount_choose);
            } else {
                activity.pv_left.setData(activity.datas_sDiscount);
                activity.setCurPvItem(3);
                ViewUtils.setVisible(activity.include_pickerveiw, View.VISIBLE);
                activity.isEditEnabled(false);
            }
        } else if (id == R.id.tv_cancle) {
            // Cancel hides the picker without writing the selection back.
            ViewUtils.setVisible(activity.include_pickerveiw, View.GONE);
            activity.isEditEnabled(true);
        } else if (id == R.id.tv_sure) {
            // setTvContent runs first; the branches below then read label texts such as
            // tv_content_kind and tv_content_price to decide what to reset.
            activity.isEditEnabled(true);
            activity.setTvContent();
            ViewUtils.setVisible(activity.include_pickerveiw, View.GONE);
            // Code 6 means the lottery kind was confirmed; the branch taken depends on the kind
            // label's new text.
            if (activity.getCurPvItem() == 6) {// 竞彩种类

                // Changing the kind clears the chosen match and the date, league and game labels,
                // since those lists are reloaded for the new kind below.
                activity.curGameInfo = null;// 清空数据
                activity.tv_content_date.setText("");
                activity.tv_content_game.setText("");
                activity.tv_content_competition.setText("");
                // 根据竞彩种类Tab显示相应的View和隐藏对应的View
                if (activity.getString(R.string.str_betting_single).equals(
                        activity.tv_content_kind.getText().toString())) {
                    // 数字彩玩法View正常显示 亚盘线上投注布局隐藏
                    activity.include_choose_plan_type.setVisibility(View.VISIBLE);
                    // For the str_betting_single kind, the plan type and win/draw/lose boxes are
                    // shown and the Asian-handicap result block is hidden.
                    activity.include_playmethod_result.setVisibility(View.VISIBLE);
                    activity.include_result_asia.setVisibility(View.GONE);
                    // 第一次选择数字彩后需要设置日期、赛事、场次的监听
                    if (activity.source == "2" && activity.isItemClick) {
                        activity.include_choose_date
                                .setOnClickListener(activity.onClickListener);
                        activity.include_choose_competition
                                .setOnClickListener(activity.onClickListener);
                        activity.include_choose_game
                                .setOnClickListener(activity.onClickListener);
                    }
                    // 设置胜平负的text值
                    activity.ckbox_gameresult_win.setText("胜");
                    activity.ckbox_gameresult_deuce.setText("平");
                    activity.ckbox_gameresult_lost.setText("负");
                    // 将 胜平负的勾选事件取消
                    activity.ckbox_gameresult_win.setChecked(false);
                    activity.ckbox_gameresult_deuce.setChecked(false);
                    activity.ckbox_gameresult_lost.setChecked(false);
                    // 方案 推荐理由 编辑框默认无文字
                    activity.edit_scheme_title.setText("");
                    activity.edit_recommend_reason.setText("");
                    // 免费CheckBox默认不选中
                    activity.refundCheckBox.setChecked(false);
                    activity.freeStatus = "0";
                    // 设置价格的显示值
                    String price_text = activity.datas_sPrice.get(0);
                    if (!price_text.equals(activity.res
                            .getString(R.string.str_free))) {
                        price_text = String.format(activity.res
                                .getString(R.string.str_money_format), price_text);
                    }
                    activity.tv_content_price.setText(price_text);
                    // This read must stay above the line that sets datas_price to null.
                    activity.sPrice = activity.datas_price.get(0).getPrice();
                    activity.tv_content_discount.setText(activity
                            .getResources().getString(
                                    R.string.str_act_release_title_discount)
                            + activity.datas_sDiscount.get(0));
                    activity.sDiscount = activity.datas_discount.get(0)
                            .getDiscountCoeff();

                    // source "1" marks this kind and "2" the Asian handicap; getListPrice receives
                    // it so prices are requested for the new kind.
                    activity.source = "1";
                    /****更新数据****/
                    activity.datas_league = null;// 赛事
                    activity.datas_game = null;// 场次
                    activity.datas_price = null;// 价格

                    activity.datas_dates.clear();// 日期
                    activity.datas_sLeague.clear();// 赛事
                    activity.datas_sGame.clear();// 场次
                    activity.datas_sPrice.clear();// 价格
                    activity.leagueMap.clear();// 赛事集合
                    activity.getListDates();
                    activity.getListPrice(activity.source);
                } else if ("亚盘".equals(activity.tv_content_kind.getText().toString())) {
                    // The Asian-handicap kind mirrors the branch above, but it hides the plan type
                    // and result boxes, shows the Asian result block and leaves source as "2".
                    activity.include_choose_plan_type.setVisibility(View.GONE);
                    activity.include_playmethod_result.setVisibility(View.GONE);
                    activity.include_result_asia.setVisibility(View.VISIBLE);
                    // 选择亚盘后需要设置日期、赛事、场次的监听
                    if (activity.source == "1" && activity.isItemClick) {
                        activity.include_choose_date
                                .setOnClickListener(activity.onClickListener);
                        activity.include_choose_competition.setOnClickListener(activity.onClickListener);
                        activity.include_choose_game.setOnClickListener(activity.onClickListener);
                    }
                    // 设置亚盘线上投注结果Tab显示值
                    activity.asiaWinOneRb.setText("主");
                    activity.asiaLoseOneRb.setText("客");
                    activity.asiaWinTwoRb.setText("主");
                    activity.asiaLoseTwoRb.setText("客");

                    activity.asiaWayOneTv.setText(activity.getString(R.string.str_asia_result_way));
                    activity.asiaWayTwoTv.setText(activity.getString(R.string.str_asia_result_way));
                    // 设置亚盘线上投注Tab的结果默认显示
                    activity.setAsiaResultDefault(activity.asiaWinOneRb, activity.asiaLoseOneRb,
                            activity.asiaWinTwoRb, activity.asiaLoseTwoRb);
                    // 方案 推荐理由 编辑框默认无文字
                    activity.edit_scheme_title.setText("");
                    activity.edit_recommend_reason.setText("");
                    // 免费CheckBox默认不选中
                    activity.refundCheckBox.setChecked(false);
                    activity.freeStatus = "0";
                    // 设置价格的显示值
                    String price_text = activity.datas_sPrice.get(0);
                    if (price_text.equals(activity.res
                            .getString(R.string.str_free))) {
                    } else {
                        price_text = String.format(activity.res
                                .getString(R.string.str_money_format), price_text);
                    }
                    activity.tv_content_price.setText(price_text);
                    activity.sPrice = activity.datas_price.get(0).getPrice();
                    // 设置以第一个折扣为开始值
                    activity.tv_content_discount.setText(activity
                            .getResources().getString(
                                    R.string.str_act_release_title_discount)
                            + activity.datas_sDiscount.get(0));
                    activity.sDiscount = activity.datas_discount.get(0)
                            .getDiscountCoeff();
                    activity.source = "2";
                    /****更新数据****/
                    activity.datas_league = null;// 赛事
                    activity.datas_game = null;// 场次
                    activity.datas_price = null;// 价格

                    activity.datas_dates.clear();// 日期
                    activity.datas_sLeague.clear();// 赛事
                    activity.datas_sGame.clear();// 场次
                    activity.datas_sPrice.clear();// 价格
                    activity.leagueMap.clear();// 赛事集合
                    activity.getListDates();
                    activity.getListPrice(activity.source);
                }
            } else if (activity.getCurPvItem() == 4) {// 比赛日期
                // A new date clears the match and the league and game labels; getLeageByDate then
                // loads the leagues for curDate.
                activity.curGameInfo = null;// 清空数据
                activity.tv_content_competition.setText("");
                activity.tv_content_game.setText("");

                activity.getLeageByDate(activity.curDate);
            } else if (activity.getCurPvItem() == 5) {// 玩法
                activity.setPlanContent();
            } else if (activity.getCurPvItem() == 0) {// 赛事
                activity.curGameInfo = null;// 清空数据
                activity.tv_content_game.setText("");
                // The picker position indexes datas_league to get the league ID, and games are
                // requested for that league on curDate. The match and game label are cleared
                // first.
                activity.getListGame(
                        activity.datas_league.get(activity.pv_left.getSelected())
                                .getID(),
                        activity.curDate);
            } else if (activity.getCurPvItem() == 1) {// 场次
                if ("1".equals(activity.source)) { // 数字彩逻辑
                    // Play type follows the match flags. Whenever the win/draw/lose flag is 1,
                    // planType is 0 and supportSPF is true, whatever the handicap flag is.
                    // Otherwise planType is 1, supportSPF is false and handicap data is prepared
                    // from getRq, e.g. flags 0 and 1 give planType 1.
                    if (activity.curGameInfo.getSheng_PING_FU() == 1
                            && activity.curGameInfo.getRang_QIU() == 1) {
                        activity.planType = 0;
                        activity.supportSPF = true;
                    } else if (activity.curGameInfo.getSheng_PING_FU() == 1
                            && activity.curGameInfo.getRang_QIU() != 1) {
                        activity.supportSPF = true;
                        activity.planType = 0;
                    } else {
                        activity.supportSPF = false;
                        activity.planType = 1;
                        activity.initRQSPFData(activity.curGameInfo.getRq());
                    }

                    if (activity.planType == 0) {
                        activity.tv_content_plan_type.setText("当前玩法："
                                + activity.datas_sPlan.get(0));
                        // planType 0 shows the first plan string and loads the win/draw/lose odds
                        // from getSpf_SP.
                        activity.setGameResultNum(activity.curGameInfo.getSpf_SP());
                    } else if (activity.planType == 1) {
                        // The handicap play type needs a second plan string; with fewer entries,
                        // the label and odds stay unchanged.
                        if (activity.datas_sPlan.size() > 1) {
                            activity.tv_content_plan_type.setText("当前玩法："
                                    + activity.datas_sPlan.get(1));
                            activity.setGameResultNum(activity.curGameInfo
                                    .getRang_QIU_SP());
                        }
                    }

                } else if ("2".equals(activity.source)) { // 亚盘逻辑
                    // For the Asian handicap, the result buttons are built from the match's
                    // asian_sp and rq values.
                    Logger.info("亚盘赛果getRq = " + activity.curGameInfo.getRq());
                    Logger.info("亚盘赛果asian_sp = "
                            + activity.curGameInfo.getAsian_sp());
                    activity.initAsiaResult(activity.curGameInfo.getAsian_sp(),
                            activity.curGameInfo.getRq());
                }
            } else if (activity.getCurPvItem() == 2) {// 价格
                // Confirming the free price resets the discount to the first entry, with its name
                // in the label and its coefficient in sDiscount. Other prices keep the current
                // discount.
                if (activity.tv_content_price.getText().toString()
                        .equals(activity.res.getString(R.string.str_free))) {
                    activity.tv_content_discount.setText(activity.getResources()
                            .getString(R.string.str_act_release_title_discount)
                            + activity.datas_discount.get(0).getDiscountName());
                    activity.sDiscount = activity.datas_discount.get(0)
                            .getDiscountCoeff();
                }
            } else if (activity.getCurPvItem() == 3) {// 优惠折扣

            }

            // The submit button is re-evaluated after every confirm, whatever item was open.
            activity.isCanBtnClick();

        } else if (id == R.id.iv_toast) {
            PopupTip.getInstance().show(v);
            // After the popup is shown, a DelayedHandlerTask built with this handler runs on a new
            // thread.
            new Thread(new DelayedHandlerTask(this)).start();

        } else if (id == R.id.checkBox_asia_win_one) {
            // The four Asian-handicap result buttons act as one choice. The clicked button goes
            // first to setAsiaResultSelect with the other three after it, and exactly one of the
            // four flags is set true.
            activity.setAsiaResultSelect(activity.asiaWinOneRb, activity.asiaWinTwoRb,
                    activity.asiaLoseOneRb, activity.asiaLoseTwoRb);
            activity.setAsiaWinOne(true);
            activity.setAsiaLoseOne(false);
            activity.setAsiaWinTwo(false);
            activity.setAsiaLoseTwo(false);

        } else if (id == R.id.checkBox_asia_lose_one) {
            activity.setAsiaResultSelect(activity.asiaLoseOneRb, activity.asiaWinOneRb,
                    activity.asiaWinTwoRb, activity.asiaLoseTwoRb);
            activity.setAsiaWinOne(false);
            activity.setAsiaLoseOne(true);
            activity.setAsiaWinTwo(false);
            activity.setAsiaLoseTwo(false);

        } else if (id == R.id.checkBox_asia_win_two) {
            activity.setAsiaResultSelect(activity.asiaWinTwoRb, activity.asiaWinOneRb,
                    activity.asiaLoseOneRb, activity.asiaLoseTwoRb);
            activity.setAsiaWinOne(false);
            activity.setAsiaLoseOne(false);
            activity.setAsiaWinTwo(true);
            activity.setAsiaLoseTwo(false);

        } else if (id == R.id.checkBox_asia_lose_two) {
            activity.setAsiaResultSelect(activity.asiaLoseTwoRb, activity.asiaLoseOneRb,
                    activity.asiaWinOneRb, activity.asiaWinTwoRb);
            activity.setAsiaWinOne(false);
            activity.setAsiaLoseOne(false);
            activity.setAsiaWinTwo(false);
            activity.setAsiaLoseTwo(true);

        }
    }
}
