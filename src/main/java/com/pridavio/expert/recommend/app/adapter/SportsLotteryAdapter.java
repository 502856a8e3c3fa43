/*
 * Binds sport-lottery plan rows from two item types, LeastMatchDetailInfo.PlanListInfo and
 * SpecialistBetting. Each type fills one shared set of strings (avatar, name, teams, time, level,
 * league, prices, hit record, source), and the code then writes them to the views. Rows cache
 * their views in a SportsLotteryViewHolder tag. The mode chosen at construction changes how
 * PlanListInfo times are written and whether the Asia badge shows.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseListAdapter;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.model.SpecialistBetting;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

public class SportsLotteryAdapter<T> extends BaseListAdapter<T> {
    /**
     * Mode "1" shows a match time and "2" shows the Asia badge. Any other string shows no
     * PlanListInfo time and leaves the badge visibility as it was.
     */
    private String mode = "1";  //"1" 显示比赛时间，"2" 显示 asia 图标

    public SportsLotteryAdapter(Context context) {
        super(context);
    }

    public SportsLotteryAdapter(Context context, String mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SportsLotteryViewHolder holder;
        if (convertView == null) {
            holder = new SportsLotteryViewHolder(this);
            convertView = inflater.inflate(R.layout.item_lottery_athletics_lv, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.schemeView = (TextView) convertView.findViewById(R.id.competition_scheme_lv_tv);
            holder.teamOneView = (TextView) convertView.findViewById(R.id.tv_team_one);
            holder.teamTwoView = (TextView) convertView.findViewById(R.id.tv_team_two);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_competition_time);
            holder.competitionView = (TextView) convertView.findViewById(R.id.tv_competition_name);
            holder.moneyRedView = (TextView) convertView.findViewById(R.id.tv_money_red);
            holder.moneyGrayView = (TextView) convertView.findViewById(R.id.tv_money_gray);
            holder.fiveView = (TextView) convertView.findViewById(R.id.tv_5z5);
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_competition_state);
            holder.vIcon = (ImageView) convertView.findViewById(R.id.iv_v);
            holder.refundBettingIcon = (ImageView) convertView.findViewById(R.id.bought_iv_refund_betting);
            holder.refundNumbersIcon = (ImageView) convertView.findViewById(R.id.bought_iv_refund_numbers);
            holder.asiaIcon = (ImageView) convertView.findViewById(R.id.competition_scheme_iv_asia);

            convertView.setTag(holder);
        } else {
            holder = (SportsLotteryViewHolder) convertView.getTag();
        }
        T t = getItem(position);


        // All fields start empty, so an item of any other type gives a row with blank text and the
        // hiding branches below.
        String iocnUrl = "", name = "", teamOne = "", teamTwo = "", time = "", levelTxt = "", scheme = "",competition = "",
                moneyRed = "", moneyGray = "", fiveZ = "";
        if (t instanceof LeastMatchDetailInfo.PlanListInfo) {
            LeastMatchDetailInfo.PlanListInfo planListInfo = (LeastMatchDetailInfo.PlanListInfo) t;


            // 根据 free_status 设置退款图标
            if (planListInfo.getFree_status() == 0) {
                holder.refundBettingIcon.setVisibility(View.GONE);
                holder.refundNumbersIcon.setVisibility(View.GONE);
            } else if (1 == planListInfo.getFree_status()) {
                holder.refundBettingIcon.setVisibility(View.VISIBLE);
                holder.refundNumbersIcon.setVisibility(View.GONE);
            }

            iocnUrl = planListInfo.getHeadPortrait();
            name = planListInfo.getExpertsNickName();
            teamOne = planListInfo.getHostNameSimply();
            teamTwo = planListInfo.getGuestNameSimply();

            // Mode "1" appends the match time as HH:mm to the CCId. Mode "2" inserts two spaces
            // after the first two characters when the id is longer than two, so "AB123" becomes
            // "AB  123".
            if ("1".equals(mode)) {
                time = planListInfo.getCCId() + " " + DateFormatUtil.formatDate(planListInfo.getMatchTime(), "HH:mm");
            } else if ("2".equals(mode)) {
                time = planListInfo.getCCId();
                if (!TextUtils.isEmpty(time) && time.length() > 2) {
                    time = time.substring(0, 2) + "  " + time.substring(2, time.length());
                }
            }
            String price = planListInfo.getPrice() ;
            String discount = planListInfo.getDiscount();

            // An empty price or "0", "0.0" or "0.00" is shown as free; the check compares strings,
            // so "0.000" would show as a price.
            if (!TextUtils.isEmpty(price) && !"0".equals(price) && !"0.0".equals(price) && !"0.00".equals(price)) {
                moneyRed = price + "元";
            } else {
                moneyRed = "免费";
            }

            // Discounts other than empty, "0", "0.0", "1" and "1.0" show the server's discounted
            // price in red and the full price in gray. For example, price "10" with discountPrice
            // "8.0" gives "8.0元" and "10元".
            if ((!TextUtils.isEmpty(discount) && !"0.0".equals(discount)  && !"0".equals(discount) && !"1".equals(discount)  && !"1.0".equals(discount) )){
                if (!TextUtils.isEmpty(price) && !"0".equals(price)) {
                    moneyRed = planListInfo.getDiscountPrice() + "元";
                    moneyGray = price + "元";
                }
            }

            // A discounted price of "0.0" overrides the result above, showing free and dropping
            // the gray price.
            if ("0.0".equals(planListInfo.getDiscountPrice())){
                moneyRed = "免费";
                moneyGray = "";
            }

            levelTxt = planListInfo.getExpertsLevelValue();
            competition = planListInfo.getLeagueNameSimply();
             // This needs a non-null hit-info object whose hit number is non-null. A hit number of
             // "0" hides the hit text.
             if (planListInfo.getExpertsLeastFiveHitInfo().getHitNum().equals("0")) {
                 fiveZ = "";
             } else {
                 fiveZ =  planListInfo.getExpertsLeastFiveHitInfo().getFiveInfo();
             }

            scheme = planListInfo.getSource();
        } else if (t instanceof SpecialistBetting) {
            SpecialistBetting specialistBetting = (SpecialistBetting) t;
            iocnUrl = specialistBetting.getHEAD_PORTRAIT();
            name = specialistBetting.getEXPERTS_NICK_NAME();
            teamOne = specialistBetting.getHOME_NAME();
            teamTwo = specialistBetting.getAWAY_NAME();
            time = specialistBetting.getMATCHES_ID() + "  " + specialistBetting.getMATCH_TIME();

            // Here the price is an int and the discount a double, so the checks compare numbers: a
            // price of 0 shows free.
            int price = specialistBetting.getPRICE();
            double discount = specialistBetting.getDISCOUNT();

            if (!TextUtils.isEmpty(price+"")&& (price != 0)){
                moneyRed = price + "元";
            } else {
                moneyRed = "免费";
            }

            // A discount of 0 or 1.0 keeps the full price. Other values multiply in double
            // arithmetic, so price 10 and discount 0.8 give "8.0元" red and "10元" gray.
            if (TextUtils.isEmpty(discount+"") || (discount == 0 || discount == 1.0)){
            } else {
                if (!TextUtils.isEmpty(price+"") && 0 != price){
                    moneyRed  = (discount*price) + "元";
                    moneyGray = price + "元";
                }
            }
            levelTxt = specialistBetting.getSTAR();
            competition = specialistBetting.getLEAGUE_NAME();
            // The hit text appears only when both counts are non-empty and not "0", so 5 and 3
            // give "5中3".
            if (!TextUtils.isEmpty(specialistBetting.getHIT_NUM()) && !"0".equals(specialistBetting.getHIT_NUM())) {
                if (!TextUtils.isEmpty(specialistBetting.getALL_HIT_NUM()) && !"0".equals(specialistBetting.getALL_HIT_NUM())) {
                    fiveZ = specialistBetting.getALL_HIT_NUM() + "中" + specialistBetting.getHIT_NUM();
                }
            }
            scheme = specialistBetting.getSOURCE();
        }



        com.bumptech.glide.Glide.with(context).load(iocnUrl)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)})
                .placeholder(R.drawable.user_img_bg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.icon);

        holder.nameView.setText(name);
        holder.teamOneView.setText(teamOne);
        holder.teamTwoView.setText(teamTwo);
        holder.timeView.setText(time);
        holder.moneyRedView.setText(moneyRed);

        // An empty level becomes 0. A non-digit level would make Integer.valueOf throw
        // NumberFormatException.
        int level = TextUtils.isEmpty(levelTxt) ? 0 : Integer.valueOf(levelTxt);
            LevelLabelStyler.apply(holder.schemeView,context,level);


        if (!TextUtils.isEmpty(competition)) {
            ViewUtils.setVisible(holder.competitionView, View.VISIBLE);
            holder.competitionView.setText(competition);
        } else {
            ViewUtils.setVisible(holder.competitionView, View.GONE);
        }

        // The gray price is set only in discounted cases and is drawn struck through; otherwise
        // its view is hidden.
        if (!TextUtils.isEmpty(moneyGray)) {
            ViewUtils.setVisible(holder.moneyGrayView, View.VISIBLE);
            holder.moneyGrayView.setText(moneyGray);
            ViewUtils.strikeThrough(holder.moneyGrayView);
        } else {
            ViewUtils.setVisible(holder.moneyGrayView, View.GONE);
        }
        if (!TextUtils.isEmpty(fiveZ)) {
            ViewUtils.setVisible(holder.fiveView, View.VISIBLE);
            holder.fiveView.setText(fiveZ);
        } else {
            ViewUtils.setVisible(holder.fiveView, View.GONE);
        }

        String stateStr = "";
        if (!TextUtils.isEmpty(stateStr)) {
            ViewUtils.setVisible(holder.stateView, View.VISIBLE);
            holder.stateView.setText(stateStr);
        } else {
            ViewUtils.setVisible(holder.stateView, View.GONE);
        }

        // A source of "0" shows the V badge, as in the other adapters.
        if ("0".equals(scheme)){
            ViewUtils.setVisible(holder.vIcon,View.VISIBLE);
        } else {
            ViewUtils.setVisible(holder.vIcon,View.GONE);
        }

        if ("1".equals(mode)){
            holder.asiaIcon.setVisibility(View.GONE);
        } else if ("2".equals(mode)){
            holder.asiaIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
