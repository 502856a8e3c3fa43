/*
 * Adapts the activity's apkInfos list to list rows. The count and the items come straight from
 * that list. Each row shows the entry's appName and fileName, with a fixed green finish icon and a
 * fixed download-finished label.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class DownloadListAdapter extends BaseAdapter {
    final DownloadManageActivity activity;
    DownloadListAdapter(DownloadManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows apkInfos at the moment of each call; nothing is cached here.
        return activity.apkInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.apkInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so rows need no tag or
        // holder.
        View view = activity.layoutInflater.inflate(R.layout.download_item, null);
        ImageView finishSign = (ImageView) view.findViewById(R.id.finish_sign);
        TextView appName = (TextView) view.findViewById(R.id.download_app_name);
        TextView appFileName = (TextView) view.findViewById(R.id.file_name);
        TextView appState = (TextView) view.findViewById(R.id.file_state);
        // Every row gets the same icon and state text, whatever the entry.
        finishSign.setImageDrawable(activity.getResources().getDrawable(
                R.drawable.button_green));
        appName.setText(activity.apkInfos.get(position).appName);
        appFileName.setText(activity.apkInfos.get(position).fileName);
        appState.setText(activity.getResources().getText(R.string.application_download_finish));
        return view;

    }

}
