/*
 * Binds a list of LotteryResultItem draw results to rows of kaijiang_item_layout for a ListView.
 * The constructor builds two lookup tables keyed by lotteryId: iconMap holds row drawables and
 * pushStates holds push-toggle flags read from AppSettings. getView delegates to buildView, which
 * reuses rows through KaiJiangViewHolder and then picks one layout branch by lotteryId. That
 * branch switches sections on or off and hands drawNumbers to helper renderers for balls, football
 * results or poker cards. Because rows are recycled, each branch sets the visibility of the
 * sections it uses on every call.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.data.model.LotteryResultItem;
import com.zentarex.common.LotteryViewUtils;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KaiJiangAdapter extends BaseAdapter
{
    /**
     * Builds and parses the colored, sized markup used for the subtitle part of row names in the
     * 11选5, 时时彩 and 快3 branches.
     */
    StyledText textStyler = new StyledText();
    /**
     * Push-toggle flag per lotteryId, filled by loadPushStates; an id with no entry shows the
     * normal push icon.
     */
    Map<String, Boolean> pushStates = new HashMap();
    /**
     * Drawable resource per lotteryId for the row icon; an id missing here gets no icon.
     */
    Map<String, Integer> iconMap = new HashMap<String, Integer>();
    
    Context context;
    LayoutInflater inflater;
    /**
     * Used for scaledDensity when converting the 14sp subtitle size to pixels.
     */
    DisplayMetrics metrics;
    ArrayList<LotteryResultItem> items;
    
    /**
     * items is kept by reference. Push states are read once here, so later setting changes only
     * show up after loadPushStates is called again.
     */
    public KaiJiangAdapter(ArrayList<LotteryResultItem> items, Context context){
        this.items = items;
        this.context = context;
        metrics = context.getResources().getDisplayMetrics();
        inflater = LayoutInflater.from(context);
        loadPushStates();
        initIcons();
    }
    
    /**
     * Fills iconMap once, from the constructor; buildView looks up each row's lotteryId here.
     */
    private void initIcons(){
        iconMap.put("300", R.drawable.kaijiang_shengfucai);
        iconMap.put("303", R.drawable.kaijiang_jinqiucai);
        iconMap.put("302", R.drawable.kaijiang_banquanchang);
        iconMap.put("400", R.drawable.kaijiang_danchang);
        iconMap.put("200", R.drawable.kaijiang_jingcailanqiu);
        iconMap.put("201", R.drawable.kaijiang_jingcaizuqiu);
        iconMap.put("001", R.drawable.kaijiang_doublecolor);
        iconMap.put("002", R.drawable.kaijiang_fucai3d);
        iconMap.put("002", R.drawable.kaijiang_beijing3d);
        iconMap.put("003", R.drawable.kaijiang_qilecai);
        iconMap.put("010", R.drawable.kaijiang_liangbucai);
        iconMap.put("113", R.drawable.kaijiang_daletou);
        iconMap.put("110", R.drawable.kaijiang_qixingcai);
        iconMap.put("108", R.drawable.kaijiang_pailie3);
        iconMap.put("109", R.drawable.kaijiang_pailie5);
        iconMap.put("111", R.drawable.kaijiang_22xuan5);
        iconMap.put("107", R.drawable.kaijiang_jx11xuan5);
        iconMap.put("119", R.drawable.kaijiang_11xuan5);
        iconMap.put("006", R.drawable.kaijiang_shishicai);
        iconMap.put("014", R.drawable.kaijiang_cqshishicai);
        iconMap.put("016", R.drawable.kaijiang_kuaile8);
        iconMap.put("017", R.drawable.kaijiang_pk10);
        iconMap.put("011", R.drawable.happyten);
        iconMap.put("012", R.drawable.kaijiang_kuai3);
        iconMap.put("122", R.drawable.kaijiang_happypocker);
        iconMap.put("121", R.drawable.kaijiang_gd11x5);
        iconMap.put("013", R.drawable.kaijiang_jskuaisan);
        iconMap.put("019", R.drawable.kaijiang_hbkuaisan);
        iconMap.put("018", R.drawable.kaijiang_jlkuaisan);
    }
    
    /**
     * Builds or refreshes one row. A null convertView means a fresh inflate and a single lookup of
     * every child, stored as the view's tag. A recycled view gets its holder back from the tag, so
     * every field written below must be set again for each position, or it keeps the previous
     * row's state.
     */
    public View buildView(int position, View convertView, ViewGroup parent){
        KaiJiangViewHolder holder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.kaijiang_item_layout, parent, false);
            holder = new KaiJiangViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.kaijiang_img_icon);
            holder.name = (TextView) convertView.findViewById(R.id.kaijiang_tv_name);
            holder.issue = (TextView) convertView.findViewById(R.id.kaijiang_tv_issue);
            holder.pushText = (TextView) convertView.findViewById(R.id.push_tv);
            holder.issueSuffix = (TextView) convertView.findViewById(R.id.kaijiang_tv_issue1);
            holder.time = (TextView) convertView.findViewById(R.id.kaijiang_tv_time);
            holder.pushIcon = (ImageView) convertView.findViewById(R.id.kaijiang_item_img_ispush);
            holder.ballLeft = (LinearLayout) convertView.findViewById(R.id.kaijiang_ball_left);
            holder.ballRight = (LinearLayout) convertView.findViewById(R.id.kaijiang_ball_right);
            holder.pockerLayout = (LinearLayout) convertView.findViewById(R.id.kaijiang_ll_pocker);
            holder.pockerType = (TextView) convertView.findViewById(R.id.kaijiang_pocker_tv_type);
            holder.lightIcon = (ImageView) convertView.findViewById(R.id.kaijiangguangfang);
            holder.basketLightIcon = (ImageView) convertView.findViewById(R.id.kaijiangguangfang_lanqiu);
            holder.jingcaiLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiangjingcai_guangfang);
            holder.issueLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiang_fucaishijihao);
            holder.issueText = (TextView) convertView.findViewById(R.id.kaijiang_fucaishijihao_one);
            holder.sumLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiang_hezhi);
            holder.sumText = (TextView) convertView.findViewById(R.id.kaijiang_hezhinum);
            holder.bigSmallLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiang_daxiaodanshuang);
            holder.bigSmallLeft = (TextView) convertView.findViewById(R.id.kaijiang_daxiaodanshuangleft);
            holder.bigSmallRight = (TextView) convertView.findViewById(R.id.kaijiang_daxiaodanshuangright);
            holder.luckyBlue = (TextView) convertView.findViewById(R.id.kaijiang_luckyblue);
            holder.waitOpenLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiang_fucaiwaitforopennum);
            convertView.setTag(holder);
        } else {
            holder = (KaiJiangViewHolder) convertView.getTag();
        }
        
        // The selected icon appears only when pushStates holds true for this id; an absent entry
        // or false both give the normal icon.
        LotteryResultItem item = items.get(position);
        if (pushStates.containsKey(item.lotteryId)) {
            if (((Boolean) pushStates.get(item.lotteryId)).booleanValue()) {
                holder.pushIcon.setImageResource(R.drawable.kaijiang_push_selected);
            } else {
                holder.pushIcon.setImageResource(R.drawable.kaijiang_push_normal);
            }
        } else {
            holder.pushIcon.setImageResource(R.drawable.kaijiang_push_normal);
        }
        
        // The icon is cleared when no drawable is mapped or decoding returns null, so a recycled
        // row never keeps another lottery's icon.
        Bitmap iconBitmap = null;
        if (iconMap.containsKey(item.lotteryId)) {
            int itemIconId = ((Integer) iconMap.get(item.lotteryId)).intValue();
            iconBitmap = LotteryViewUtils.decodeBitmap(context, itemIconId);
        }
        if (iconBitmap != null)
            holder.icon.setImageBitmap(iconBitmap);
        else
            holder.icon.setImageDrawable(null);

        // The issue number is colored by wrapping it in a font tag and rendering it with
        // Html.fromHtml; the suffix 期 sits in its own view.
        String issueMarkup = "<font color='#13a3ff'>" + item.issueNumber + "</font>";
        holder.issue.setText(Html.fromHtml(issueMarkup));
        holder.issueSuffix.setText("期");
        holder.time.setText(item.drawTime);
        holder.pockerType.setVisibility(View.GONE);
        holder.name.setText(item.lotteryName);
        
        // Shared defaults for every row. pushText is hidden here and turned back on only by the
        // 200/201/400 branch below.
        holder.issueSuffix.setVisibility(View.VISIBLE);
        holder.issue.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.VISIBLE);
        holder.name.setVisibility(View.VISIBLE);
        holder.pushText.setVisibility(View.GONE);
        
        // Rows for ids 200, 201 and 400 show no balls: the jingcai section and pushText replace
        // them, and the push icon is hidden. Id 200 shows the basketball light icon; 201 and 400
        // show the other one.
        if (java.util.Arrays.asList("200", "201", "400").contains(item.lotteryId)) {
            holder.ballLeft.setVisibility(View.GONE);
            holder.ballRight.setVisibility(View.GONE);
            holder.pockerLayout.setVisibility(View.GONE);
            holder.jingcaiLayout.setVisibility(View.VISIBLE);
            holder.issueLayout.setVisibility(View.GONE);
            holder.waitOpenLayout.setVisibility(View.GONE);
            holder.sumLayout.setVisibility(View.GONE);
            holder.bigSmallLayout.setVisibility(View.GONE);
            holder.pushText.setVisibility(View.VISIBLE);
            holder.pushIcon.setVisibility(View.GONE);
            holder.luckyBlue.setVisibility(View.GONE);
            
            if (item.lotteryId.equals("200")) {
                holder.basketLightIcon.setVisibility(View.VISIBLE);
                holder.lightIcon.setVisibility(View.GONE);
            } else {
                holder.lightIcon.setVisibility(View.VISIBLE);
                holder.basketLightIcon.setVisibility(View.GONE);
            }
        } else if (item.lotteryId.equals("002")) {
            holder.ballLeft.setVisibility(View.VISIBLE);
            holder.ballRight.setVisibility(View.VISIBLE);
            holder.pockerLayout.setVisibility(View.GONE);
            holder.jingcaiLayout.setVisibility(View.GONE);
            holder.sumLayout.setVisibility(View.GONE);
            holder.bigSmallLayout.setVisibility(View.GONE);
            holder.pushIcon.setVisibility(View.VISIBLE);
            holder.luckyBlue.setVisibility(View.GONE);
            
            if (StringUtils.isEmpty(item.testNumbers)) {
                holder.issueLayout.setVisibility(View.GONE);
            } else {
                holder.issueLayout.setVisibility(View.VISIBLE);
                // Commas become spaces for display; for example, testNumbers "1,2,3" shows as "1 2
                // 3".
                String issueIndex = item.testNumbers.replace(",", " ");
                holder.issueText.setText(issueIndex);
                
            }
            
            // With no draw numbers yet, the wait-to-open section replaces the balls, and the
            // test-number row is hidden even if it was just filled.
            if (StringUtils.isEmpty(item.drawNumbers)) {
                holder.waitOpenLayout.setVisibility(View.VISIBLE);
                holder.ballLeft.setVisibility(View.GONE);
                holder.ballRight.setVisibility(View.GONE);
                holder.issueLayout.setVisibility(View.GONE);
                
            } else {
                holder.waitOpenLayout.setVisibility(View.GONE);
                com.zentarex.common.DateFormatter.showBallNumbers(item.drawNumbers, item.lotteryId, holder.ballLeft, holder.ballRight, 14);
            }
        } else if (item.lotteryId.equals("300") || item.lotteryId.equals("302") || item.lotteryId.equals("303")) {
            holder.ballLeft.setVisibility(View.VISIBLE);
            holder.ballRight.setVisibility(View.VISIBLE);
            holder.pockerLayout.setVisibility(View.GONE);
            holder.jingcaiLayout.setVisibility(View.GONE);
            holder.issueLayout.setVisibility(View.GONE);
            holder.waitOpenLayout.setVisibility(View.GONE);
            holder.sumLayout.setVisibility(View.GONE);
            holder.bigSmallLayout.setVisibility(View.GONE);
            holder.luckyBlue.setVisibility(View.GONE);
            holder.pushIcon.setVisibility(View.VISIBLE);
            com.zentarex.common.DateFormatter.showFootballNumbers(item.drawNumbers, holder.ballLeft, holder.ballRight, 14);
        } else {
            // Id 122 renders drawNumbers as poker cards, with showPokerCards also given
            // pockerType, and hides the push icon.
            if (item.lotteryId.equals("122")) {
                holder.ballLeft.setVisibility(View.GONE);
                holder.ballRight.setVisibility(View.GONE);
                holder.pockerLayout.setVisibility(View.VISIBLE);
                holder.jingcaiLayout.setVisibility(View.GONE);
                holder.issueLayout.setVisibility(View.GONE);
                holder.waitOpenLayout.setVisibility(View.GONE);
                holder.sumLayout.setVisibility(View.GONE);
                holder.bigSmallLayout.setVisibility(View.GONE);
                holder.luckyBlue.setVisibility(View.GONE);
                holder.pushIcon.setVisibility(View.GONE);
                LotteryViewUtils.showPokerCards(item.drawNumbers, holder.pockerLayout, holder.pockerType);
            } else {
                // Ids 012, 013, 018 and 019 fall through to the final else branch; every other id
                // continues through the checks below.
                if (!item.lotteryId.equals("012") && !item.lotteryId.equals("013") && !item.lotteryId.equals("018") && !item.lotteryId.equals("019")) {
                    // Ids 119, 121 and 107 replace the plain name with the 11选5 prefix followed by
                    // the styled subtitle.
                    if (item.lotteryId.equals("119") || item.lotteryId.equals("121") || item.lotteryId.equals("107")) {
                        holder.ballLeft.setVisibility(View.VISIBLE);
                        holder.ballRight.setVisibility(View.VISIBLE);
                        holder.pockerLayout.setVisibility(View.GONE);
                        holder.jingcaiLayout.setVisibility(View.GONE);
                        holder.issueLayout.setVisibility(View.GONE);
                        holder.waitOpenLayout.setVisibility(View.GONE);
                        holder.sumLayout.setVisibility(View.GONE);
                        holder.bigSmallLayout.setVisibility(View.GONE);
                        holder.pushIcon.setVisibility(View.GONE);
                        holder.luckyBlue.setVisibility(View.GONE);
                        
                        // buildMarkup gets the subtitle color and a 14sp size in pixels; with
                        // scaledDensity 3.0 that is 42, and the int cast drops any fraction.
                        holder.name.setText(textStyler.parse("11选5 " + textStyler.buildMarkup("#3d3d3d", (int) (14.0F * metrics.scaledDensity), item.subTitle)));
                        
                        com.zentarex.common.DateFormatter.showBallNumbers(item.drawNumbers, item.lotteryId, holder.ballLeft, holder.ballRight, 14);
                    } else {
                        int lotteryPlayType;
                        int tailNumber;
                        
                        // Ids 006 and 014 go to the else branch below; 011, 001 and all remaining
                        // ids are handled inside this block.
                        if (!item.lotteryId.equals("006") && !item.lotteryId.equals("014")) {
                            // Id 011 shows balls only, with the push icon hidden.
                            if (item.lotteryId.equals("011")) {
                                holder.ballLeft.setVisibility(View.VISIBLE);
                                holder.ballRight.setVisibility(View.VISIBLE);
                                holder.pockerLayout.setVisibility(View.GONE);
                                holder.jingcaiLayout.setVisibility(View.GONE);
                                holder.issueLayout.setVisibility(View.GONE);
                                holder.waitOpenLayout.setVisibility(View.GONE);
                                holder.bigSmallLayout.setVisibility(View.GONE);
                                holder.sumLayout.setVisibility(View.GONE);
                                holder.luckyBlue.setVisibility(View.GONE);
                                holder.pushIcon.setVisibility(View.GONE);
                                com.zentarex.common.DateFormatter.showBallNumbers(item.drawNumbers, item.lotteryId, holder.ballLeft, holder.ballRight, 14);
                            } else if (item.lotteryId.equals("001")) {
                                holder.ballLeft.setVisibility(View.VISIBLE);
                                holder.ballRight.setVisibility(View.VISIBLE);
                                holder.pockerLayout.setVisibility(View.GONE);
                                holder.jingcaiLayout.setVisibility(View.GONE);
                                holder.issueLayout.setVisibility(View.GONE);
                                holder.waitOpenLayout.setVisibility(View.GONE);
                                holder.bigSmallLayout.setVisibility(View.GONE);
                                holder.sumLayout.setVisibility(View.GONE);
                                
                                if (StringUtils.isEmpty(item.luckyBlue)) {
                                    holder.luckyBlue.setVisibility(View.GONE);
                                } else {
                                    holder.luckyBlue.setVisibility(View.VISIBLE);
                                    holder.luckyBlue.setText(item.luckyBlue);
                                }
                                
                                holder.pushIcon.setVisibility(View.VISIBLE);
                                com.zentarex.common.DateFormatter.showBallNumbers(item.drawNumbers, item.lotteryId, holder.ballLeft, holder.ballRight, 14);
                            } else {
                                holder.ballLeft.setVisibility(View.VISIBLE);
                                holder.ballRight.setVisibility(View.VISIBLE);
                                holder.pockerLayout.setVisibility(View.GONE);
                                holder.luckyBlue.setVisibility(View.GONE);
                                holder.jingcaiLayout.setVisibility(View.GONE);
                                holder.issueLayout.setVisibility(View.GONE);
                                holder.waitOpenLayout.setVisibility(View.GONE);
                                holder.bigSmallLayout.setVisibility(View.GONE);
                                holder.sumLayout.setVisibility(View.GONE);
                                holder.pushIcon.setVisibility(View.VISIBLE);
                                com.zentarex.common.DateFormatter.showBallNumbers(item.drawNumbers, item.lotteryId, holder.ballLeft, holder.ballRight, 14);
                            }
                        } else {
                            // Ids 006 and 014 show balls, a 时时彩 name prefix and two labels made by
                            // toBigSmallOddEven.
                            holder.ballLeft.setVisibility(View.VISIBLE);
                            holder.ballRight.setVisibility(View.VISIBLE);
                            holder.pockerLayout.setVisibility(View.GONE);
                            holder.jingcaiLayout.setVisibility(View.GONE);
                            holder.issueLayout.setVisibility(View.GONE);
                            holder.waitOpenLayout.setVisibility(View.GONE);
                            holder.sumLayout.setVisibility(View.GONE);
                            holder.pushIcon.setVisibility(View.GONE);
                            holder.luckyBlue.setVisibility(View.GONE);
                            
                            holder.name.setText(textStyler.parse("时时彩 " + textStyler.buildMarkup("#3d3d3d", (int) (14.0F * metrics.scaledDensity), item.subTitle)));
                            
                            com.zentarex.common.DateFormatter.showBallNumbers(item.drawNumbers, item.lotteryId, holder.ballLeft, holder.ballRight, 14);
                            // Needs at least five comma-separated numbers. For drawNumbers
                            // "1,2,3,4,5", the left label comes from 4 (index 3) and the right
                            // label from 5 (index 4); fewer numbers hide both labels.
                            String numbers[] = item.drawNumbers.split(",");
                            if (numbers.length >= 5) {
                                lotteryPlayType = Integer.parseInt(numbers[4]);
                                tailNumber = Integer.parseInt(numbers[3]);
                                holder.bigSmallLayout.setVisibility(View.VISIBLE);
                                holder.bigSmallLeft.setText(StringUtils.toBigSmallOddEven(tailNumber));
                                holder.bigSmallRight.setText(StringUtils.toBigSmallOddEven(lotteryPlayType));
                            } else {
                                holder.bigSmallLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Ids 012, 013, 018 and 019 show a 快3 name prefix, balls drawn through
                    // showBalls with its last argument false, and a sum label.
                    holder.ballLeft.setVisibility(View.VISIBLE);
                    holder.ballRight.setVisibility(View.VISIBLE);
                    holder.pockerLayout.setVisibility(View.GONE);
                    holder.jingcaiLayout.setVisibility(View.GONE);
                    holder.issueLayout.setVisibility(View.GONE);
                    holder.waitOpenLayout.setVisibility(View.GONE);
                    holder.bigSmallLayout.setVisibility(View.GONE);
                    holder.luckyBlue.setVisibility(View.GONE);
                    holder.pushIcon.setVisibility(View.GONE);
                    
                    holder.name.setText(textStyler.parse("快3 " + textStyler.buildMarkup("#3d3d3d", (int) (14.0F * metrics.scaledDensity), item.subTitle)));
                    
                    com.zentarex.common.DateFormatter.showBalls(item.drawNumbers, item.lotteryId, holder.ballLeft, holder.ballRight, 14, false);
                    
                    // sum of the first three numbers
                    String numbers[] = item.drawNumbers.split(",");
                    // p stays 0 when there are fewer than three numbers, and a sum of 0 hides the
                    // sum label; for "2,3,6" the label shows 11.
                    int p = 0;
                    if (numbers.length >= 3) {
                        p = Integer.parseInt(numbers[0])
                                + Integer.parseInt(numbers[1])
                                + Integer.parseInt(numbers[2]);
                    }
                    if (p == 0) {
                        holder.sumLayout.setVisibility(View.GONE);
                    } else {
                        holder.sumLayout.setVisibility(View.VISIBLE);
                        holder.sumText.setText(p + "");
                    }
                    
                }
            }
        }
        
        return convertView;
    }
    
    /**
     * Indexes items directly, so a position outside the list throws IndexOutOfBoundsException.
     */
    public LotteryResultItem getItemAt(int position) {
        return (LotteryResultItem) items.get(position);
    }
    
    /**
     * Rebuilds pushStates from scratch; clearing first drops entries left over from an earlier
     * call. With a current account each id reads its AppSettings flag, with 108/109 sharing one
     * key and 300/301 sharing another. With no account, only 001 defaults to true.
     */
    public void loadPushStates() {
        pushStates.clear();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            pushStates.put("001", Boolean.valueOf(AppSettings.getSettingBoolean(context, "ssqkj")));
            pushStates.put("002", Boolean.valueOf(AppSettings.getSettingBoolean(context, "sdkj")));
            pushStates.put("003", Boolean.valueOf(AppSettings.getSettingBoolean(context, "qlckj")));
            pushStates.put("110", Boolean.valueOf(AppSettings.getSettingBoolean(context, "qxckj")));
            pushStates.put("113", Boolean.valueOf(AppSettings.getSettingBoolean(context, "dltkj")));
            pushStates.put("108", Boolean.valueOf(AppSettings.getSettingBoolean(context, "pskj")));
            pushStates.put("109", Boolean.valueOf(AppSettings.getSettingBoolean(context, "pskj")));
            pushStates.put("111", Boolean.valueOf(AppSettings.getSettingBoolean(context, "eekj")));
            pushStates.put("300", Boolean.valueOf(AppSettings.getSettingBoolean(context, "zckj")));
            pushStates.put("301", Boolean.valueOf(AppSettings.getSettingBoolean(context, "zckj")));
            pushStates.put("303", Boolean.valueOf(AppSettings.getSettingBoolean(context, "scjqkj")));
            pushStates.put("302", Boolean.valueOf(AppSettings.getSettingBoolean(context, "lcbqckj")));
        } else {
            pushStates.put("001", Boolean.valueOf(true));
            pushStates.put("002", Boolean.valueOf(false));
            pushStates.put("003", Boolean.valueOf(false));
            pushStates.put("110", Boolean.valueOf(false));
            pushStates.put("113", Boolean.valueOf(false));
            pushStates.put("108", Boolean.valueOf(false));
            pushStates.put("109", Boolean.valueOf(false));
            pushStates.put("111", Boolean.valueOf(false));
            pushStates.put("300", Boolean.valueOf(false));
            pushStates.put("301", Boolean.valueOf(false));
            pushStates.put("303", Boolean.valueOf(false));
            pushStates.put("302", Boolean.valueOf(false));
        }
    }
    
    /**
     * Replaces the list reference; getCount and buildView read the new list from their next call
     * on.
     */
    public void setItems(ArrayList<LotteryResultItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The row id is just the position, so it stays with the slot rather than with a particular
     * item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }
}
