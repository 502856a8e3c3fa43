/*
 * Feeds a grid of expert cells, each with a portrait, a nickname, a VIP badge and a follow button.
 * The button's look depends on whether the cell's position is in checkedPositions. Button clicks
 * go through MoreAttentionItemClickListener to the ExpertSelectListener, and the network callbacks
 * then call addChecked or removeChecked, which redraw the grid. Marks are kept by position, not by
 * expert, so they stay on the same slots if the list's contents change.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.listener.ExpertSelectListener;
import com.pridavio.expert.recommend.app.model.MoreAttentionBean;
import com.pridavio.expert.recommend.app.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class MoreAttentionAdapter extends BaseAdapter {
    final MoreAttentionActivity activity;
    /**
     * Positions shown as followed. addChecked does not check membership, so a position can appear
     * more than once, and removeChecked removes one occurrence per call.
     */
    List<Integer> checkedPositions = new ArrayList<>();
    private LayoutInflater inflater;
    ExpertSelectListener listener;
    private List<MoreAttentionBean.ExpertInfo> experts;

    /**
     * The list is used as ExpertInfo items. Only the reference is stored, so later changes to that
     * list appear after notifyDataSetChanged.
     */
    public MoreAttentionAdapter(MoreAttentionActivity activity, List experts, ExpertSelectListener listener) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
        this.experts = experts;
    }

    /**
     * Does not call notifyDataSetChanged, so the grid keeps showing the old marks until something
     * else redraws it.
     */
    public void clearChecked() {
        checkedPositions.clear();
    }

    public void removeChecked(int position) {
        // indexOf boxes position and searches by value, while remove(index) removes by index. For
        // example, marks [3, 7] with position 7 give index 1, which removes the 7. An unmarked
        // position gives -1, so nothing changes and nothing is redrawn.
        int index = checkedPositions.indexOf(position);
        if (index >= 0 && index <= checkedPositions.size() - 1) {
            checkedPositions.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends every position and then redraws once. An empty array still triggers a redraw.
     */
    public void addChecked(int[] positions) {
        for (int position : positions) {
            checkedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return experts.size();
    }

    @Override
    public Object getItem(int position) {
        return experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertViewHolder holder = null;
        // A new cell is inflated and its holder stored as the tag. A recycled cell reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_more_attention_expert, parent, false);
            holder = new ExpertViewHolder(this);
            holder.headImage = (CircleImageView) convertView.findViewById(R.id.iv_expert_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_expert_name);
            holder.followText = (TextView) convertView.findViewById(R.id.tv_follow_expert);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);
            convertView.setTag(holder);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }
        // Both branches set colour, background and text, because a recycled cell may still show
        // the other state.
        if (checkedPositions.contains(position)) {
            holder.followText.setTextColor(activity.getResources().getColor(R.color.color_tv_white));
            holder.followText.setBackgroundResource(R.drawable.icon_bg_attention_selected);
            holder.followText.setText(R.string.str_have_focus);
        } else {
            holder.followText.setTextColor(activity.getResources().getColor(R.color.color_text_blue));
            holder.followText.setBackgroundResource(R.drawable.icon_bg_attention_unselected);
            holder.followText.setText(R.string.str_add_focus);
        }
        // A new listener is attached on each bind to capture this position. A listener kept on a
        // recycled cell would report the cell's old position.
        holder.followText.setOnClickListener(new MoreAttentionItemClickListener(this, position));
        MoreAttentionBean.ExpertInfo info = experts.get(position);
        // The constant is compared first, so a null SOURCE hides the badge. The badge shows only
        // when SOURCE equals "0".
        if ("0".equals(info.getSOURCE())) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        holder.nameText.setText(info.getEXPERTS_NICK_NAME());
        // A null or empty portrait URL falls back to a gray circle, which replaces any image a
        // recycled cell still shows.
        if (!TextUtils.isEmpty(info.getHEAD_PORTRAIT())) {
            Glide.with(activity.mContext).load(info.getHEAD_PORTRAIT()).into(holder.headImage);
        } else {
            holder.headImage.setImageResource(R.drawable.bg_circle_gray);
        }
        return convertView;
    }
}
