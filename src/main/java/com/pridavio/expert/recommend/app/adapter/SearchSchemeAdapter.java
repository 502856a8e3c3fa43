/*
 * Renders expert-scheme search results in a ListView, one SearchSpecialistScheme per row. getView
 * reuses or inflates item_search_betting, looks up its views through ViewHolderUtils, and sets the
 * refund and asia markers, level label, hit count, discounted and original price, verified badge
 * and avatar. EXPERTS_CLASS_CODE 001 then lays the row out as a match with teams, time and league,
 * and any other value lays it out as a number lottery with name, issue and deadline.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.List;

/**
 * 搜索方案适配器
 */
public class SearchSchemeAdapter extends BaseAdapter {
    /**
     * Public and read directly on each call, so callers may swap or edit it; null counts as empty
     * in getCount.
     */
    public List<SearchSpecialistScheme> schemes;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Leaves context, schemes and inflater null, and with schemes null getCount reports no rows.
     */
    public SearchSchemeAdapter() {
    }

    public SearchSchemeAdapter(Context context, List<SearchSpecialistScheme> schemes) {
        this.context = context;
        this.schemes = schemes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (null != schemes && !schemes.isEmpty()) {
            return schemes.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return schemes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = (convertView != null) ? convertView : inflater.inflate(R.layout.item_search_betting, parent, false);

        ImageView headIconView = ViewHolderUtils.findView(convertView, R.id.search_betting_lottery_head_icon);
        ImageView headVView = ViewHolderUtils.findView(convertView, R.id.search_betting_lottery_head_v);
        TextView nameView = ViewHolderUtils.findView(convertView, R.id.search_betting_lottery_name);//姓名
        TextView starView = ViewHolderUtils.findView(convertView, R.id.search_lv_tv);//等级
        TextView team1View = ViewHolderUtils.findView(convertView, R.id.search_betting_team_one);//HomeName
        TextView team2View = ViewHolderUtils.findView(convertView, R.id.search_betting_team_two);//awayName
        TextView vsView = ViewHolderUtils.findView(convertView, R.id.search_betting_vs);//vs
        TextView timeView = ViewHolderUtils.findView(convertView, R.id.search_betting_competition_time);//比赛时间
        TextView competitionView = ViewHolderUtils.findView(convertView, R.id.search_betting_competition_name);//赛事名称
        TextView moneyRedView = ViewHolderUtils.findView(convertView, R.id.search_betting_lottery_money_red);//红色钱
        TextView moneyGrayView = ViewHolderUtils.findView(convertView, R.id.search_betting_lottery_money_gray);//灰色钱
        TextView xzxView = ViewHolderUtils.findView(convertView, R.id.search_betting_lottery_xzx);//中几串几
        ImageView refundView = ViewHolderUtils.findView(convertView, R.id.iv_refund);
        ImageView asiaView = ViewHolderUtils.findView(convertView, R.id.search_iv_asia);//亚盘

        SearchSpecialistScheme scheme = schemes.get(position);
        String lotteryCode = scheme.getLOTTEY_CLASS_CODE();
        // FREE_STATUS 0 hides the refund icon and 1 shows it; other values keep the recycled row's
        // state.
        if (scheme.getFREE_STATUS() == 0) {
            refundView.setVisibility(View.GONE);
        } else if (1 == scheme.getFREE_STATUS()) {
            refundView.setVisibility(View.VISIBLE);
        }
        // Lottery code -201 hides the asia badge and 202 shows it; other codes leave it unchanged.
        if ("-201".equals(lotteryCode)) {
            asiaView.setVisibility(View.GONE);
        } else if ("202".equals(lotteryCode)) {
            asiaView.setVisibility(View.VISIBLE);
        }
        nameView.setText(scheme.getEXPERTS_NICK_NAME());

        // An empty or null STAR means level 0; a non-numeric value throws NumberFormatException
        // from Integer.valueOf.
        int starLevel = TextUtils.isEmpty(scheme.getSTAR()) ? 0 : Integer.valueOf(scheme.getSTAR());
        LevelLabelStyler.apply(starView, context, starLevel);
        // The hit-count text shows only when HIT_NUM and ALL_HIT_NUM are both non-empty and not
        // "0", as total then hits, for example ALL_HIT_NUM 5 and HIT_NUM 3 gives 5中3.
        if (TextUtils.isEmpty(scheme.getHIT_NUM()) || "0".equals(scheme.getHIT_NUM())) {
            xzxView.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(scheme.getALL_HIT_NUM()) || "0".equals(scheme.getALL_HIT_NUM())) {
                xzxView.setVisibility(View.GONE);
            } else {
                xzxView.setVisibility(View.VISIBLE);
                xzxView.setText(scheme.getALL_HIT_NUM() + "中" + scheme.getHIT_NUM());
            }
        }
        // PRICE 0 or DISCOUNT 0 is free; otherwise the red price is PRICE times DISCOUNT cast to
        // float with 元 appended, for example PRICE 20 and DISCOUNT 1 gives 20.0元.
        if (TextUtils.isEmpty(scheme.getPRICE() + "") || scheme.getPRICE() == 0 || 0 == scheme.getDISCOUNT()) {
            moneyRedView.setText("免费");
        } else {
            moneyRedView.setText(scheme.getPRICE() * scheme.getDISCOUNT() == 0 ? "免费" : (float) (scheme.getPRICE() * scheme.getDISCOUNT()) + "元");
        }
        // The struck-through original price appears only when DISCOUNT is not 1 and PRICE is not
        // 0.
        if (TextUtils.isEmpty(scheme.getDISCOUNT() + "")) {
            moneyGrayView.setVisibility(View.GONE);
        } else {
            if (1 == scheme.getDISCOUNT()) {
                moneyGrayView.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(scheme.getPRICE() + "") || scheme.getPRICE() == 0) {
                moneyGrayView.setVisibility(View.GONE);
            } else {
                moneyGrayView.setText(scheme.getPRICE() + "元");
                moneyGrayView.setVisibility(View.VISIBLE);
                ViewUtils.strikeThrough(moneyGrayView);
            }
        }
        // Runs after the price steps, so a free red price always hides the gray price whatever was
        // set above.
        if (moneyRedView.getText().toString().equals("免费")) {
            moneyGrayView.setVisibility(View.GONE);
        }
        // SOURCE is compared as the string "0", so null or any other text hides the V badge.
        if ("0".equals(scheme.getSOURCE())) {
            headVView.setVisibility(View.VISIBLE);
        } else {
            headVView.setVisibility(View.GONE);
        }

        // Loads the avatar through the circle transformation with the user_img_bg placeholder and
        // DiskCacheStrategy.ALL caching.
        com.bumptech.glide.Glide.with(context).load(scheme.getHEAD_PORTRAIT())
                .transform(new CircleCropTransformation(context))
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(headIconView);

        // EXPERTS_CLASS_CODE 001 means a match row with teams, vs and league name; every other
        // code means a number-lottery row with vs and league hidden.
        if ("001".equals(scheme.getEXPERTS_CLASS_CODE())) {
            vsView.setVisibility(View.VISIBLE);
            competitionView.setVisibility(View.VISIBLE);
            team1View.setText(scheme.getHOME_NAME());
            team2View.setText(scheme.getAWAY_NAME());
            // For -201 the time line is MATCHES_ID, two spaces, then MATCH_TIME.
            if ("-201".equals(lotteryCode)) {
                timeView.setText(scheme.getMATCHES_ID() + "  " + scheme.getMATCH_TIME());
            } else if ("202".equals(lotteryCode)) {
                // For 202 the time line comes only from MATCHES_ID, split after its first two
                // characters, for example AB123 becomes AB  123; two characters or fewer, or any
                // other lottery code, leave timeView as the recycled row had it.
                String matchTime = scheme.getMATCHES_ID();
                if (!TextUtils.isEmpty(matchTime) && matchTime.length() > 2) {
                    timeView.setText(matchTime.substring(0, 2) + "  " + matchTime.substring(2, matchTime.length()));
                }
            }
            competitionView.setText(scheme.getLEAGUE_NAME());
        } else {
            vsView.setVisibility(View.GONE);
            competitionView.setVisibility(View.GONE);
            // Unknown lottery codes leave the name empty; the issue gets 期 appended, so issue 105
            // shows 105期.
            String lotteryName = "";
            if ("001".equals(scheme.getLOTTEY_CLASS_CODE())) {
                lotteryName = "双色球";
            } else if ("113".equals(scheme.getLOTTEY_CLASS_CODE())) {
                lotteryName = "大乐透";
            } else if ("002".equals(scheme.getLOTTEY_CLASS_CODE())) {
                lotteryName = "3D";
            } else if ("108".equals(scheme.getLOTTEY_CLASS_CODE())) {
                lotteryName = "排列三";
            }
            team1View.setText(lotteryName);
            team2View.setText(scheme.getER_ISSUE() + "期");
            // A missing END_TIME still shows the 截止时间 label on its own.
            if (!TextUtils.isEmpty(scheme.getEND_TIME())) {
                timeView.setText("截止时间" + "  " + scheme.getEND_TIME());
            } else {
                timeView.setText("截止时间");
            }

        }

        return convertView;
    }


}
