/*
 * Fills each row of the number-lottery expert list: nickname, level label, lottery name and issue,
 * deadline, hit record, refund mark, verified badge, price and round avatar. A row view is
 * inflated only when none is recycled, and its child views are found through ViewHolderUtils on
 * each call. The price logic sets the red price first and then checks its text to decide whether
 * the struck-through original price may stay visible, so those steps must run in that order.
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
import com.pridavio.expert.recommend.app.model.SpecialistNumbers;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.List;

/**
 * 数字彩专家适配器
 */
public class SpecialistNumbersAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List<SpecialistNumbers> numbersList;
    private Context context;

    public SpecialistNumbersAdapter() {
    }

    public SpecialistNumbersAdapter(Context context, List<SpecialistNumbers> numbersList) {
        this.context = context;
        this.numbersList = numbersList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return numbersList != null && !numbersList.isEmpty() ? numbersList
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return numbersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_specialist_numbers_item, parent, false);
        }

        ImageView head_icon = (ImageView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_head_icon);
        ImageView head_v = (ImageView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_head_v);

        TextView tv_name = (TextView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_name);
        TextView tv_lv = (TextView) ViewHolderUtils.findView(convertView, R.id.number_lv_tv);
        TextView tv_type = (TextView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_type);
        TextView tv_runStatus = (TextView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_run_date);
        TextView tv_time = (TextView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_end_time);
        TextView tv_price_red = (TextView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_money_red);
        TextView tv_price_gray = (TextView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_money_gray);
        TextView tv_hit = (TextView) ViewHolderUtils.findView(convertView, R.id.numbers_lottery_xzx);
        ImageView iv_refund = (ImageView) ViewHolderUtils.findView(convertView, R.id.numbers_iv_refund);


        SpecialistNumbers data = numbersList.get(position);

        tv_name.setText(data.getEXPERTS_NICK_NAME());

        if (data.getFREE_STATUS() == 0) {// 0 表示不支持退款
            iv_refund.setVisibility(View.GONE);
        } else if (1 == data.getFREE_STATUS()) {// 1表示有退款
            iv_refund.setVisibility(View.VISIBLE);
        }

        // An empty star value counts as level 0 before parsing, so a missing level shows level 0
        // instead of reaching Integer.valueOf as empty text; unlike the search adapter, the value
        // is not trimmed.
        String strStar = TextUtils.isEmpty(data.getSTAR()) ? "0" : data.getSTAR();
        LevelLabelStyler.apply(tv_lv, context, Integer.valueOf(strStar).intValue());

        String strType = "";
        // Maps the lottery class code to its display name; an unknown code leaves the type label
        // empty.
        if ("001".equals(data.getLOTTEY_CLASS_CODE())) {
            strType = "双色球";
        } else if ("113".equals(data.getLOTTEY_CLASS_CODE())) {
            strType = "大乐透";
        } else if ("002".equals(data.getLOTTEY_CLASS_CODE())) {
            strType = "3D";
        } else if ("108".equals(data.getLOTTEY_CLASS_CODE())) {
            strType = "排列三";
        }

        tv_type.setText(strType);
        tv_runStatus.setText(data.getER_ISSUE() + "期");

        if (!TextUtils.isEmpty(data.getEND_TIME())) {
            tv_time.setText("截止时间  " + data.getEND_TIME());
        } else {
            tv_time.setText("截止时间");
        }


        // The hit record appears only when both counts are present and non-zero, e.g. ALL_HIT_NUM
        // "10" and HIT_NUM "7" show "10中7"; otherwise the label is hidden.
        if (TextUtils.isEmpty(data.getHIT_NUM()) || "0".equals(data.getHIT_NUM())) {
            tv_hit.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(data.getALL_HIT_NUM()) || "0".equals(data.getALL_HIT_NUM())) {
            tv_hit.setVisibility(View.GONE);
        } else {
            tv_hit.setVisibility(View.VISIBLE);
            tv_hit.setText(data.getALL_HIT_NUM() + "中" + data.getHIT_NUM());
        }


        // A zero price or a zero discount shows "免费"; otherwise the red price is price times
        // discount followed by "元", e.g. price 10 and discount 1 give the product 10 followed by
        // "元".
        if (!(TextUtils.isEmpty(data.getPRICE() + "")) && data.getPRICE() != 0 && data.getDISCOUNT() != 0) {
            if (data.getPRICE() * data.getDISCOUNT() == 0) {
                tv_price_red.setText("免费");
            } else {
                tv_price_red.setText(data.getPRICE() * data.getDISCOUNT() + "元");
            }
        } else {
            tv_price_red.setText("免费");
        }

        // The original price is shown struck through only when the discount is not 1 and the price
        // is non-zero; with a discount of 1 the red price already equals it, so the gray one is
        // hidden.
        if (!(TextUtils.isEmpty(data.getDISCOUNT() + "")) && 1 != data.getDISCOUNT()) {
            if (!(TextUtils.isEmpty(data.getPRICE() + "")) && data.getPRICE() != 0) {
                tv_price_gray.setText(data.getPRICE() + "元");
                tv_price_gray.setVisibility(View.VISIBLE);
                ViewUtils.strikeThrough(tv_price_gray);
            } else {
                tv_price_gray.setVisibility(View.GONE);
            }
        } else {
            tv_price_gray.setVisibility(View.GONE);
        }

        // This runs after both blocks because it reads the red text they set: whenever the item
        // shows as free, the gray price is hidden even if the block above showed it, e.g. with
        // price 10 and discount 0.
        if (tv_price_red.getText().toString().equals("免费")) {
            tv_price_gray.setVisibility(View.GONE);
        }

        // Here the source is compared directly with the string "0", so the verified badge shows
        // only on an exact match.
        if (("0").equals(data.getSOURCE())) {
            head_v.setVisibility(View.VISIBLE);
        } else {
            head_v.setVisibility(View.GONE);
        }

        // Glide loads the portrait asynchronously with a placeholder, a round crop and disk
        // caching of both the original and transformed images.
        com.bumptech.glide.Glide.with(context)
                .load(data.getHEAD_PORTRAIT())
                .transform(new CircleCropTransformation(context))
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(head_icon);

        return convertView;
    }

}
