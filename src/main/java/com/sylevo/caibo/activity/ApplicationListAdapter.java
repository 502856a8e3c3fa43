/*
 * Feeds a list view from the activity's applications list, reading that list on every call, so the
 * adapter keeps no copy of its own. Each row is one of two kinds. A null entry or one named
 * "loadmore" becomes a loading footer. Any other entry becomes an app row with logo, name, remark
 * and reward fee. The footer path also stores its progress bar on the activity, hidden.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.db.App;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

class ApplicationListAdapter extends BaseAdapter {
    private final ApplicationListActivity activity;

    ApplicationListAdapter(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.applications.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.applications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        App item = this.activity.applications.get(position);
        // A null entry takes the footer branch too, so the app branch never dereferences a null
        // item.
        if ((item == null) || "loadmore".equals(item.mAppName)) {
			/* 加载更多条 */
            convertView = this.activity.layoutInflater.inflate(R.layout.foot_loading, null);
            // This field is overwritten each time a footer row is built, so it points at the most
            // recently inflated footer's bar.
            this.activity.footProgress = (ProgressBar) convertView.findViewById(R.id.foot_progress);
            this.activity.footProgress.setVisibility(View.GONE);
        } else {
			/* 应用说明 */
            convertView = this.activity.layoutInflater.inflate(R.layout.app_item, parent, false);
            ImageView logeImage = (ImageView) convertView.findViewById(R.id.appImgView);
            TextView appName = (TextView) convertView.findViewById(R.id.applicationName);
            TextView introduce = (TextView) convertView.findViewById(R.id.applicationIntroduce);
            TextView repFee = (TextView) convertView.findViewById(R.id.caibi);
            // Loads the logo from mLogeMidPath into the image view, passing the two -1 values and
            // null through unchanged.
            ImageUtils.loadImage(this.activity, item.mLogeMidPath, logeImage, -1, -1, null);
            appName.setText(item.mAppName);
            introduce.setText(item.mRemark);
            // Only the fee sits inside the red font tag, so after HTML parsing just the number is
            // red; a fee of 5 renders as 送5元彩金 with 5 in red.
            repFee.setText(Html.fromHtml("送<font color='red'>" + item.mRewardFee + "</font>元彩金"));
        }
        return convertView;
    }
}
