/*
 * Shows a grid of experts, each cell with nickname and round avatar, and routes taps on either to
 * the expert's detail page. getView attaches new click listeners bound to this adapter and the
 * cell's current item, and those listeners read context and the class code from the adapter when
 * tapped. setClassCode should therefore be called before users tap, since it decides which detail
 * page opens.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SpecialistCustomize;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

import java.util.ArrayList;

/**
 * 专家定制页面 adapter
 */
public class SpecialistCustomizeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public ArrayList<SpecialistCustomize> customizes;
    /**
     * Package-private so the click listeners in this package can start activities with it.
     */
    Context context;

    /**
     * "001" sends taps to the professor page; anything else, including null, sends them to the
     * figure page.
     */
    private String classCode;

    public SpecialistCustomizeAdapter() {
    }

    public SpecialistCustomizeAdapter(Context context, ArrayList<SpecialistCustomize> customizes) {
        this.context = context;
        this.customizes = customizes;
        inflater = LayoutInflater.from(context);
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }


    @Override
    public int getCount() {
        return customizes != null && !customizes.isEmpty() ? customizes
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return customizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_specialist_customize_gridview_item, parent, false);
        }

        TextView name = (TextView) ViewHolderUtils.findView(convertView, R.id.specialist_customize_gridView_name);
        ImageView headIcon = (ImageView) ViewHolderUtils.findView(convertView, R.id.specialist_customize_gridView_img);
        ImageView attentionImg = (ImageView) ViewHolderUtils.findView(convertView, R.id.specialist_customize_attention_img);

        final SpecialistCustomize customize = customizes.get(position);

        name.setText(customize.getEXPERTS_NICK_NAME());

        com.bumptech.glide.Glide.with(context)
                .load(customize.getHEAD_PORTRAIT())
                .transform(new CircleCropTransformation(context))
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(headIcon);

        // Listeners are replaced on every bind, so a recycled cell always opens the item it now
        // shows, not the one it was first created for.
        headIcon.setOnClickListener(new CustomizeAvatarClickListener(this, customize));
        name.setOnClickListener(new CustomizeNameClickListener(this, customize));
        return convertView;
    }
}
