/*
 * Routes a tap on a sales hall list item by its type: type 1 shows a not-yet-available toast, type
 * 2 sets hallMode to 3 and opens the item's group, and any other type logs an analytics click
 * event built from the item code and opens the item.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.core.list.HallListItem;
import com.zentarex.common.ClickEventUtil;

/**
 * 销售大厅点击事件处理
 */
class HallItemClickListener implements AdapterView.OnItemClickListener {

    final GCNewHallActivity activity;

    HallItemClickListener(GCNewHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final HallListItem item = (HallListItem) parent.getItemAtPosition(position);
        // A position with no item is ignored.
        if (item == null) {
            return;
        }
        if (item.getType() == 1) {
            activity.showToast("本玩法稍后上线，可到www.zgzcw.com（中国足彩网）购买。");
        } else if (item.getType() == 2) {
            activity.hallMode = 3;
            activity.openHallGroup(item.getCode());
        } else {
            activity.doMobClick(ClickEventUtil.buildEvent((byte) 52, item.getCode()));
            activity.openItem(item, false);
        }
    }

}
