/*
 * Supplies the rows of the ServerFAQActivity message list, reading items by position from the
 * activity's live mails list. Each row view holds one layout for the current account's own
 * messages and one for the other side. getView shows one of them and hides the other by comparing
 * the message's sender with the current account. Own messages may carry text, an image or both. An
 * image is loaded through ImageUtils with a ServerFaqImageTransform and opens full size on tap
 * through ServerFaqImageClickListener.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;

class ServerFaqAdapter extends BaseAdapter {

    final ServerFAQActivity activity;

    ServerFaqAdapter(ServerFAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count is read from activity.mails on every call, so the adapter must be notified
        // whenever that list changes size.
        return activity.mails.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.mails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when messages are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServerFaqViewHolder viewHolder;
        // A row is inflated and its child views looked up only when there is no recycled view; the
        // holder kept in the tag spares later rows the lookups.
        if (convertView == null) {
            viewHolder = new ServerFaqViewHolder(activity);
            LayoutInflater layoutInflater = LayoutInflater.from(activity.getApplicationContext());
            convertView = layoutInflater.inflate(R.layout.serverdialog_item_layout_mbp, null);
            viewHolder.myContent = (TextView) convertView.findViewById(R.id.serverdialog_item_tv_mycontent);
            viewHolder.myTime = (TextView) convertView.findViewById(R.id.serverdialog_tv_mytime);
            viewHolder.serverContent = (TextView) convertView.findViewById(R.id.serverdialog_item_tv_servercontent);
            viewHolder.serverTime = (TextView) convertView.findViewById(R.id.serverdialog_tv_servertime);
            viewHolder.myLayout = (LinearLayout) convertView.findViewById(R.id.serverdialog_item_ll_mine);
            viewHolder.serverLayout = (LinearLayout) convertView.findViewById(R.id.serverdialog_item_ll_server);
            viewHolder.picLayout = (LinearLayout) convertView.findViewById(R.id.serverdialog_imgbtn_downloadimgll);
            viewHolder.picView = (ImageView) convertView.findViewById(R.id.serverdialog_imgbtn_downloadimg);
            viewHolder.myPicTime = (TextView) convertView.findViewById(R.id.serverdialog_tv_mytime_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ServerFaqViewHolder) convertView.getTag();
        }

        Mail mail;
        Account account;
        mail = activity.mails.get(position);
        account = CaiboApp.getInstance().getCurrentAccount();
        // Both mSenderId and the current account are dereferenced here, so neither may be null.
        if (mail.mSenderId.equals(account.userId)) {
            viewHolder.myLayout.setVisibility(View.VISIBLE);
            viewHolder.serverLayout.setVisibility(View.GONE);
            viewHolder.myTime.setText(mail.mTimeformate);
            // Empty text hides both the text bubble and its time, so an image-only message shows
            // just the picture, with its own time in myPicTime.
            if (StringUtils.isEmpty(mail.mContent)) {
                viewHolder.myContent.setVisibility(View.GONE);
                viewHolder.myTime.setVisibility(View.GONE);
            } else {
                viewHolder.myContent.setVisibility(View.VISIBLE);
                viewHolder.myTime.setVisibility(View.VISIBLE);
            }
            viewHolder.myContent.setText(mail.mContent);
            viewHolder.myPicTime.setText(mail.mTimeformate);
            // Every visibility is set in both branches because the row may be recycled from a
            // message of the other kind.
            if (StringUtils.isEmpty(mail.mImageUrl)) {
                viewHolder.picLayout.setVisibility(View.GONE);
                viewHolder.picView.setVisibility(View.GONE);
                viewHolder.myPicTime.setVisibility(View.GONE);
            } else {
                viewHolder.picLayout.setVisibility(View.VISIBLE);
                viewHolder.picView.setVisibility(View.VISIBLE);
                viewHolder.myPicTime.setVisibility(View.VISIBLE);

                ImageView imageView = viewHolder.picView;
                // The transform fits the downloaded bitmap to the ImageView's current size and
                // rounds its corners before it is shown.
                ImageUtils.loadImage(activity.context, mail.mImageUrl, imageView, -1, -1, new ServerFaqImageTransform(this, imageView));
                viewHolder.picView.setOnClickListener(new ServerFaqImageClickListener(this, mail));
            }
        } else {
            // Messages from the other side never show an image: the picture views are hidden and
            // only the server text and time are filled.
            viewHolder.picLayout.setVisibility(View.GONE);
            viewHolder.picView.setVisibility(View.GONE);
            viewHolder.myPicTime.setVisibility(View.GONE);
            viewHolder.myLayout.setVisibility(View.GONE);
            viewHolder.serverLayout.setVisibility(View.VISIBLE);
            viewHolder.serverContent.setText(mail.mContent);
            viewHolder.serverTime.setText(mail.mTimeformate);
        }
        return convertView;
    }
}
