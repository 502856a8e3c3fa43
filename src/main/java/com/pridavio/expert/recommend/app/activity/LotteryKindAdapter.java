/*
 * Builds the rows of the lottery-kind popup list on ReleaseNumberFirActivity; each row has a label
 * and an icon. Row look depends on the selected position and on the release info. Both setters
 * call notifyDataSetChanged, so the visible rows are rebound. A kind whose publish flag is "1"
 * uses color_tv_black_26 with the icon hidden. Other kinds use color_tv_black_87 and show the icon
 * only on the selected row.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseListAdapter;
import com.pridavio.expert.recommend.app.model.IsReleaseSchemeInfo;

/**
 * 彩种选择Popupwindow适配器
 */
class LotteryKindAdapter extends BaseListAdapter {
    private final String sourceType;
    /**
     * The row index that shows the icon. It starts at 0, the first row.
     */
    private int selectedPosition;
    /**
     * Null until setReleaseInfo is called. While it is null, getView sets only the label, so
     * colour and icon keep the layout defaults or a recycled row's values.
     */
    private IsReleaseSchemeInfo.IsReleaseInfo releaseInfo = null;
    private Resources resources = null;
    final ReleaseNumberFirActivity activity;

    public LotteryKindAdapter(ReleaseNumberFirActivity activity,Context context) {
        super(context);
        this.activity=activity;
        this.sourceType = "1";
        this.selectedPosition = 0;
        this.resources = context.getResources();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public void setReleaseInfo(IsReleaseSchemeInfo.IsReleaseInfo info) {
        this.releaseInfo = info;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotteryKindViewHolder holder;
        // Views are inflated and looked up once per row view; a recycled row reuses the holder
        // stored in its tag.
        if(convertView == null) {
            holder = new LotteryKindViewHolder(this);
            convertView = this.inflater.inflate(R.layout.release_number_fir_pop_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.release_number_pop_item_iv);
            holder.label = (TextView) convertView.findViewById(R.id.release_number_pop_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (LotteryKindViewHolder) convertView.getTag();
        }

        String text = (String) this.getItem(position);
        if(this.releaseInfo != null) {
            // Matching is by label text against string resources, so a flag applies only when the
            // item equals that resource string exactly.
            if(text.equals(resources.getString(R.string.str_ssq)) && "1".equals(releaseInfo.getPublish_SHUANGSEQIU())
                    || text.equals(resources.getString(R.string.str_dlt)) && "1".equals(releaseInfo.getPublish_DALETOU())
                    || text.equals(this.resources.getString(R.string.str_fc3d)) && "1".equals(this.releaseInfo.getPublish_SanD())
                    || text.equals(this.resources.getString(R.string.str_pl3)) && "1".equals(this.releaseInfo.getPublish_PaiLieSan())) {
                holder.label.setTextColor(resources.getColor(R.color.color_tv_black_26));
                holder.icon.setVisibility(View.INVISIBLE);
            } else {
                holder.label.setTextColor(resources.getColor(R.color.color_tv_black_87));
                if(this.selectedPosition == position) {
                    holder.icon.setVisibility(View.VISIBLE);
                } else {
                    holder.icon.setVisibility(View.INVISIBLE);
                }
            }
        }

        holder.label.setText(text);
        return convertView;
    }
}
