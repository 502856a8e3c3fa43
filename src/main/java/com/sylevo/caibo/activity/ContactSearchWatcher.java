/*
 * Switches the contact list between a local keyword search and the full followed list as the text
 * changes. Non-empty text queries users by keyword and sets localHeader to "@" plus the text.
 * Empty text removes both footers and reloads all users. The searching flag makes sure the footers
 * are added once per search.
 */
package com.sylevo.caibo.activity;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.sylevo.caibo.database.CaiboDatabase;

class ContactSearchWatcher implements TextWatcher {

    final SearchContactActivity activity;
    /**
     * True while the footers are attached; it is reset when the text becomes empty.
     */
    boolean searching;

    ContactSearchWatcher(SearchContactActivity activity) {
        this.activity = activity;
        this.searching = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            if (!searching) {
                // 设置关注列表上次才加本地搜索和在线搜索结果
                activity.listController.setHasMore(false);
                ((ListView) activity.listView.getRefreshableView()).addFooterView(activity.localHeader);
                ((ListView) activity.listView.getRefreshableView()).addFooterView(activity.onlineHeader);
                searching = true;
            }
            // 更新搜索结果
            Cursor cursor = CaiboDatabase.getInstance().queryUsersByKeyword(activity, activity.userId, 7, s.toString());
            activity.adapter.changeCursor(cursor);
            activity.localHeader.setText("@" + s);
        } else {
            // 关注列表上还原，显示所有关注
            ((ListView) activity.listView.getRefreshableView()).removeFooterView(activity.localHeader);
            ((ListView) activity.listView.getRefreshableView()).removeFooterView(activity.onlineHeader);
            activity.listController.setHasMore(true);
            // 更新全部关注
            Cursor cursor = CaiboDatabase.getInstance().queryUsers(activity, activity.userId, 7);
            activity.adapter.changeCursor(cursor);
            searching = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
