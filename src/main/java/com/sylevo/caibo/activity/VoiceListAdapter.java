/*
 * Binds the activity's voiceItems list to a ListView and reads that list directly, so the count
 * and rows always follow the activity's data. Each row caches its views in a
 * StrategyVoiceViewHolder when first inflated. Each bind sets the top button, head image, badge,
 * reward text, nickname, count and praise icon. It also attaches fresh click listeners for the top
 * button and the row body, each carrying the current item.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.VoiceItemBean;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

class VoiceListAdapter extends BaseAdapter {
    public VoiceListAdapter(StrategyVoiceListActivity activity) {
        voiceActivity = activity;
        inflater = LayoutInflater.from(voiceActivity.appContext);
    }
    @Override
    public int getCount() {
        return voiceActivity.voiceItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; VoiceItemClickListener reads voiceItems by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        StrategyVoiceViewHolder holder;
        final VoiceItemBean voiceBean = (VoiceItemBean) voiceActivity.voiceItems.get(position);

        if (view == null) {
            view = inflater.inflate(R.layout.voiceitem, null);
            holder = new StrategyVoiceViewHolder(voiceActivity);
            holder.iconView = (ImageView) view.findViewById(R.id.voiceitem_headimg);
            holder.badgeView = (ImageView) view.findViewById(R.id.voiceitem_headstatues);
            holder.arrowView = (ImageView) view.findViewById(R.id.voiceitem_img_logo);
            holder.thumbView = (ImageView) view.findViewById(R.id.voiceitem_img_rank); //暂时没使用

            holder.subtitleView = (TextView) view.findViewById(R.id.voiceitem_tv_bouns);
            holder.titleView = (TextView) view.findViewById(R.id.voiceitem_tv_nickname);
            holder.timeView = (TextView) view.findViewById(R.id.voiceitem_tv_upcount);
            holder.actionButton = (Button) view.findViewById(R.id.voiceitem_btn_roottop);
            holder.rootLayout = (RelativeLayout) view.findViewById(R.id.goodvoice_item_rela);

            view.setTag(holder);
        }

        holder = (StrategyVoiceViewHolder) view.getTag();
        
        // The top button shows only when Root() is true, and its label depends on whether the item
        // is already topped.
        if (voiceActivity.Root()) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(voiceBean.isHavetop() ? "取消置顶" : "置顶");
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled row acts on the item it now shows,
        // not the one it held before.
        holder.actionButton.setOnClickListener(new VoiceItemTopClickListener(this, voiceBean));

        ImageUtils.loadImage(voiceActivity.appContext, voiceBean.getImguserheadurl(), holder.iconView,
                R.drawable.default_portrait, -1);

        int iBadgeRes = voiceActivity.getBadgeRes(position);

        // getBadgeRes returns -1 for no badge, and that case clears any background left from a
        // recycled row.
        if (iBadgeRes != -1) {
            holder.badgeView.setBackgroundResource(iBadgeRes);
        } else {
            holder.badgeView.setBackgroundDrawable(null);
        }

        //设置奖励

        String note = "";

        // A reward that is null, empty or "0" gives an empty subtitle. Any other value is wrapped
        // in fixed text before and after the amount.
        if ((voiceBean.getBouns() != null) && !voiceBean.getBouns().equals("")
                && !voiceBean.getBouns().equals("0")) {
            holder.subtitleView.setText("奖励" + voiceBean.getBouns() + "元");
        } else {
            holder.subtitleView.setText(note);
        }

        String strNickname = voiceBean.getNickname();

        // Nicknames longer than 7 chars are cut to their first 7 plus "...", so "abcdefghij"
        // becomes "abcdefg...". The nickname must not be null.
        if (strNickname.length() > 7) {
            strNickname = strNickname.substring(0, 7) + "...";
        }

        holder.titleView.setText(strNickname);        
        holder.timeView.setText("" + voiceBean.getUpcount());
        // The count icon switches to its selected drawable when the item is already praised.
        holder.arrowView.setBackgroundResource(voiceBean.isHavePraise()?R.drawable.goodvoice_item_upcountlogoselected:R.drawable.goodvoice_item_upcountlogo);
        holder.rootLayout.setTag(position);
        holder.rootLayout.setOnClickListener(new VoiceItemPlayClickListener(this, voiceBean));
        
        return view;
    }

    LayoutInflater inflater;
  
    
    final StrategyVoiceListActivity voiceActivity;
}
