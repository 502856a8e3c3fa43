/*
 * Feeds a ListView with the user's purchased schemes in one of three modes fixed at construction:
 * betting and asia rows come from BoughtBettingInfo entries, and figure rows come from
 * BoughtListInfo entries. getCount and getItem pick the list by mode. getView inflates or reuses a
 * row, keeps its child views in a holder stored as the view tag, then hands bindItem the one item
 * for the current mode. bindItem sets dots, the hit label, price, verified badge, level label and
 * avatar, so a recycled row keeps any view state that the current branch does not set.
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
import com.pridavio.expert.recommend.app.model.BoughtBettingInfo;
import com.pridavio.expert.recommend.app.model.BoughtListInfo;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购方案的ListView适配器
 */
public class BoughtSchemeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Selects which list backs the adapter, "betting", "figure" or "asia"; the constructor always
     * overwrites this default.
     */
    private String mode = "betting";
    /**
     * The constructor replaces all three lists with the caller's own references, so later changes
     * the caller makes to them show once the list redraws.
     */
    private List<BoughtBettingInfo.ResultEntity.DataEntity> bettingItems = new ArrayList<>();
    private List<BoughtBettingInfo.ResultEntity.DataEntity> asiaItems = new ArrayList<>();
    private List<BoughtListInfo.ResultEntity.DataEntity> figureItems = new ArrayList<>();
    /**
     * Scratch value shared across binds: each branch of bindItem writes it just before passing it
     * to LevelLabelStyler, so it only holds the last bound row's level.
     */
    private int starLevel;

    /**
     * Only the list matching mode is ever read, and mode must be non-null because getCount,
     * getItem and getView call mode.equals on it.
     */
    public BoughtSchemeAdapter(String mode, Context context, List<BoughtListInfo.ResultEntity.DataEntity> itemsFigire, List<BoughtBettingInfo.ResultEntity.DataEntity> itemsBetting,
                               List<BoughtBettingInfo.ResultEntity.DataEntity> itemsAsia) {
        this.context = context;
        this.mode = mode;
        this.bettingItems = itemsBetting;
        this.figureItems = itemsFigire;
        this.asiaItems = itemsAsia;
    }

    @Override
    public int getCount() {
        // Any mode other than betting or figure falls through to the asia list, so an unknown mode
        // counts asia items.
        if (mode.equals("betting")) {
            return bettingItems.size();
        } else {
            if ("figure".equals(mode)) {
                return figureItems.size();
            } else {
                return asiaItems.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Uses the same mode dispatch as getCount; a position outside the chosen list throws
        // IndexOutOfBoundsException.
        if (mode.equals("betting")) {
            return bettingItems.get(position);
        } else {
            if ("figure".equals(mode)) {
                return figureItems.get(position);
            } else {

                return asiaItems.get(position);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the slot and not the item when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertListViewHolder holder;
        // No row to recycle: inflate item_lottery_athletics_lv without attaching it, look up every
        // child once and keep them in the holder set as the tag, so reuse skips findViewById.
        if (convertView == null) {
            holder = new ExpertListViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_lottery_athletics_lv, parent, false);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.headVerified = (ImageView) convertView.findViewById(R.id.iv_v);//头像V
            holder.ivDot = (ImageView) convertView.findViewById(R.id.bought_iv_refund_betting);//竞彩红点
            holder.ivMedal = (ImageView) convertView.findViewById(R.id.competition_scheme_iv_asia);//亚赔
            holder.ivImage = (ImageView) convertView.findViewById(R.id.bought_iv_refund_numbers);//数字红点
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);//姓名
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_team_one);//HomeName
            holder.explainText = (TextView) convertView.findViewById(R.id.tv_vs);//vs
            holder.levelText = (TextView) convertView.findViewById(R.id.tv_team_two);//awayName
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_competition_time);//比赛时间、购买时间、开赛时间
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_competition_name);//赛事名称
            holder.moneyRed = (TextView) convertView.findViewById(R.id.tv_money_red);//红色钱
            holder.moneyGray = (TextView) convertView.findViewById(R.id.tv_money_gray);//灰色钱
            holder.hitText = (TextView) convertView.findViewById(R.id.tv_competition_state);
            holder.ivRefund = (ImageView) convertView.findViewById(R.id.iv_lv_item_recomment);
            holder.priceText = (TextView) convertView.findViewById(R.id.competition_scheme_lv_tv);
            convertView.setTag(holder);
        } else {
            holder = (ExpertListViewHolder) convertView.getTag();
        }
        // Passes the item in the argument slot for its mode and null in the other two, which
        // selects the matching branch in bindItem; a mode outside the three names binds nothing
        // and returns the row as it was.
        if (mode.equals("betting")) {
            bindItem(holder, bettingItems.get(position), null, null);
        } else if ("figure".equals(mode)) {
            bindItem(holder, null, figureItems.get(position), null);
        } else if ("asia".equals(mode)) {
            bindItem(holder, null, null, asiaItems.get(position));

        }
        return convertView;
    }

    /**
     * The first non-null item, checked in the order betting, figure, asia, decides how the shared
     * row layout is filled: betting and asia rows show home and away team with match time, and
     * figure rows show lottery name and issue with purchase time.
     */
    private void bindItem(ExpertListViewHolder holder, BoughtBettingInfo.ResultEntity.DataEntity itemBetting, BoughtListInfo.ResultEntity.DataEntity itemFigure, BoughtBettingInfo.ResultEntity.DataEntity itemAsia) {
        if (itemBetting != null) {
            holder.nameText.setText(itemBetting.getEXPERTS_NICK_NAME());
            holder.typeText.setText(itemBetting.getHOME_NAME());
            holder.levelText.setText(itemBetting.getAWAY_NAME());
            holder.timeText.setText("开赛时间 " + itemBetting.getMATCH_TIME());
            // FREE_STATUS 0 hides both dots and 1 shows only the betting dot; any other value
            // leaves both dots as the recycled row had them.
            if (itemBetting.getFREE_STATUS() == 0) {
                holder.ivDot.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.GONE);
            } else if (1 == itemBetting.getFREE_STATUS()) {
                holder.ivDot.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.GONE);
            }

            // Only CLOSE_STATUS 3 leads to a result label; every other value shows 未开 in the dark
            // text colour.
            if (!TextUtils.isEmpty(itemBetting.getCLOSE_STATUS() + "") && itemBetting.getCLOSE_STATUS() == 3) {
                // HIT_STATUS 1 gives a red 荐中; when FREE_STATUS is 1, HIT_STATUS 2 or 3 gives 已退款;
                // anything else gives 未中, so with FREE_STATUS 0 a HIT_STATUS of 2 shows 未中.
                if (itemBetting.getFREE_STATUS() == 0) {
                    if (itemBetting.getHIT_STATUS() == 1) {
                        holder.hitText.setText("荐中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        holder.hitText.setText("未中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == itemBetting.getFREE_STATUS()) {
                    if (itemBetting.getHIT_STATUS() == 1) {
                        holder.hitText.setText("荐中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == itemBetting.getHIT_STATUS() || 3 == itemBetting.getHIT_STATUS()) {
                        holder.hitText.setText("已退款");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        holder.hitText.setText("未中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                }
            } else {
                holder.hitText.setText("未开");
                holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            }
            // The refund image is hidden and the red price shown here, overriding whatever a
            // recycled row had.
            holder.ivRefund.setVisibility(View.GONE);
            holder.moneyRed.setVisibility(View.VISIBLE);
            String price = itemBetting.getAMOUNT() + "";
            // The amount is compared through its string form: a string of exactly "0" shows 免费,
            // otherwise that string followed by 元, for example "12" becomes 12元.
            holder.moneyRed.setText(price.equals("0") ? "免费" : itemBetting.getAMOUNT() + "元");
            if (TextUtils.isEmpty(itemBetting.getSOURCE() + "")) {
                holder.headVerified.setVisibility(View.GONE);
            } else {
                // The V badge on the avatar appears only when SOURCE equals 0.
                holder.headVerified.setVisibility(itemBetting.getSOURCE() == 0 ? View.VISIBLE : View.GONE);
            }
            // STAR is parsed as a decimal integer, with empty or null meaning level 0; a
            // non-numeric STAR makes Integer.parseInt throw NumberFormatException and the bind
            // fails.
            if (!TextUtils.isEmpty(itemBetting.getSTAR())) {
                starLevel = Integer.parseInt(itemBetting.getSTAR());
            } else {
                starLevel = Integer.parseInt("0");
            }
            // priceText is the view that receives the level label styling for the parsed star
            // level.
            LevelLabelStyler.apply(holder.priceText, context, starLevel);
            // Glide loads the avatar into headIcon, shows user_img_bg until it arrives, crops it,
            // passes it through CircleCropTransformation and caches with DiskCacheStrategy.ALL.
            com.bumptech.glide.Glide.with(context).load(itemBetting.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).centerCrop().transform(new CircleCropTransformation(context)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.headIcon);
        } else if (itemFigure != null) {
            holder.nameText.setText(itemFigure.getEXPERTS_NICK_NAME());
            // Maps LOTTEY_CLASS_CODE to a lottery name, a space and the issue, for example code
            // 002 with issue 105 gives 福彩3D 105; an unmapped code sets null text, and a null code
            // throws on equals.
            holder.typeText.setText(itemFigure.getLOTTEY_CLASS_CODE().equals("001") ? "双色球" + " " + itemFigure.getER_ISSUE() : itemFigure.getLOTTEY_CLASS_CODE().equals("002") ? "福彩3D" + " " + itemFigure.getER_ISSUE() : itemFigure.getLOTTEY_CLASS_CODE().equals("108") ? "排列三" + " " + itemFigure.getER_ISSUE() : itemFigure.getLOTTEY_CLASS_CODE().equals("113") ? "大乐透" + " " + itemFigure.getER_ISSUE() : null);
            // Figure rows hide the away-team and vs views; the other branches do not set their
            // visibility, and mode stays fixed for the adapter's life.
            holder.levelText.setVisibility(View.GONE);
            holder.explainText.setVisibility(View.GONE);
            holder.timeText.setText("购买时间" + " " + itemFigure.getCREATE_TIME());
            // For figure rows, FREE_STATUS 1 shows the number dot instead of the betting dot.
            if (itemFigure.getFREE_STATUS() == 0) {
                holder.ivImage.setVisibility(View.GONE);
                holder.ivDot.setVisibility(View.GONE);

            } else if (1 == itemFigure.getFREE_STATUS()) {
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.ivDot.setVisibility(View.GONE);

            }
            // CLOSE_STATUS 1 or 2 shows 未开 and 3 shows a result by the same hit rules as betting
            // rows; any other value leaves hitText and its colour as they were.
            if (itemFigure.getCLOSE_STATUS() == 1 || itemFigure.getCLOSE_STATUS() == 2) {
                holder.hitText.setText("未开");
                holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            } else if (itemFigure.getCLOSE_STATUS() == 3) {
                if (itemFigure.getFREE_STATUS() == 0) {
                    if (itemFigure.getHIT_STATUS() == 1) {
                        holder.hitText.setText("荐中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        holder.hitText.setText("未中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == itemFigure.getFREE_STATUS()) {
                    if (itemFigure.getHIT_STATUS() == 1) {
                        holder.hitText.setText("荐中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == itemFigure.getHIT_STATUS() || 3 == itemFigure.getHIT_STATUS()) {
                        holder.hitText.setText("已退款");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        holder.hitText.setText("未中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                }
            }
            holder.ivRefund.setVisibility(View.GONE);
            holder.moneyRed.setVisibility(View.VISIBLE);
            String price = itemFigure.getAMOUNT() + "";
            holder.moneyRed.setText(price.equals("0") ? "免费" : itemFigure.getAMOUNT() + "元");
            // Here SOURCE is a string, so the badge shows only for the text "0", and null or empty
            // hides it.
            if (TextUtils.isEmpty(itemFigure.getSOURCE())) {
                holder.headVerified.setVisibility(View.GONE);
            } else {
                holder.headVerified.setVisibility(itemFigure.getSOURCE().equals("0") ? View.VISIBLE : View.GONE);
            }
            if (!TextUtils.isEmpty(itemFigure.getSTAR())) {
                starLevel = Integer.parseInt(itemFigure.getSTAR());
            } else {
                starLevel = Integer.parseInt("0");
            }
            LevelLabelStyler.apply(holder.priceText, context, starLevel);
            com.bumptech.glide.Glide.with(context).load(itemFigure.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).centerCrop().transform(new CircleCropTransformation(context)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.headIcon);
        } else if (itemAsia != null) {
            holder.nameText.setText(itemAsia.getEXPERTS_NICK_NAME());
            holder.typeText.setText(itemAsia.getHOME_NAME());
            holder.levelText.setText(itemAsia.getAWAY_NAME());
            holder.timeText.setText("开赛时间 " + itemAsia.getMATCH_TIME());

            // The asia marker is made visible for asia rows; the betting and figure branches do
            // not set it.
            holder.ivMedal.setVisibility(View.VISIBLE);
            if (itemAsia.getFREE_STATUS() == 0) {
                holder.ivDot.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.GONE);
            } else if (1 == itemAsia.getFREE_STATUS()) {
                holder.ivDot.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.GONE);
            }
            // Same result rules as betting rows, plus ASIAN_RESULT_STATUS 4 showing 走盘 after the
            // hit and refund checks; for example FREE_STATUS 1, HIT_STATUS 2 and
            // ASIAN_RESULT_STATUS 4 shows 已退款 because the refund check comes first.
            if (!TextUtils.isEmpty(itemAsia.getCLOSE_STATUS() + "") && itemAsia.getCLOSE_STATUS() == 3) {
                if (itemAsia.getFREE_STATUS() == 0) {
                    if (itemAsia.getHIT_STATUS() == 1) {
                        holder.hitText.setText("荐中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (4 == itemAsia.getASIAN_RESULT_STATUS()) {
                        holder.hitText.setText("走盘");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        holder.hitText.setText("未中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == itemAsia.getFREE_STATUS()) {
                    if (itemAsia.getHIT_STATUS() == 1) {
                        holder.hitText.setText("荐中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == itemAsia.getHIT_STATUS() || 3 == itemAsia.getHIT_STATUS()) {
                        holder.hitText.setText("已退款");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else if (4 == itemAsia.getASIAN_RESULT_STATUS()) {
                        holder.hitText.setText("走盘");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        holder.hitText.setText("未中");
                        holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                }
            } else {
                holder.hitText.setText("未开");
                holder.hitText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            }
            holder.ivRefund.setVisibility(View.GONE);
            holder.moneyRed.setVisibility(View.VISIBLE);
            String price = itemAsia.getAMOUNT() + "";
            holder.moneyRed.setText(price.equals("0") ? "免费" : itemAsia.getAMOUNT() + "元");
            if (TextUtils.isEmpty(itemAsia.getSOURCE() + "")) {
                holder.headVerified.setVisibility(View.GONE);
            } else {
                holder.headVerified.setVisibility(itemAsia.getSOURCE() == 0 ? View.VISIBLE : View.GONE);
            }
            if (!TextUtils.isEmpty(itemAsia.getSTAR())) {
                starLevel = Integer.parseInt(itemAsia.getSTAR());
            } else {
                starLevel = Integer.parseInt("0");
            }
            LevelLabelStyler.apply(holder.priceText, context, starLevel);
            com.bumptech.glide.Glide.with(context).load(itemAsia.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).centerCrop().transform(new CircleCropTransformation(context)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.headIcon);

        }
    }
}
