/*
 * Handles the confirm button of a dialog that shows three ResultListAdapter groups. When the
 * activity is not betting, the click only closes the dialog. Otherwise each shown item's value and
 * selected flag are copied back into option list 9 of the BallSelectionManager, with the three
 * groups laid end to end. The callback then gets action 1, and only after that is the dialog
 * dismissed. Option list 9 must therefore hold at least as many items as the three groups
 * together, in the same order.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.ResultListAdapter;

class BeiDanConfirmClickListener implements View.OnClickListener {
    
    final BeiDanActivity activity;
    final Dialog dialog;
    final ResultListAdapter firstGroup;
    final BallSelectionManager ticketList;
    final ResultListAdapter secondGroup;
    final ResultListAdapter thirdGroup;
    final ActionCallback callback;
    
    BeiDanConfirmClickListener(BeiDanActivity activity, Dialog dialog, ResultListAdapter firstGroup, BallSelectionManager ticket, ResultListAdapter secondGroup, ResultListAdapter thirdGroup, ActionCallback callback) {
        this.activity = activity; 
        this.dialog = dialog;
        this.firstGroup= firstGroup;
        this.ticketList = ticket;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.callback = callback;
    }
    
    @Override
    public void onClick(View v) {
        // Outside betting nothing is written back and the callback is not called.
        if (!activity.isBetting()) {
            dialog.dismiss();
        }else{
            // 三组的选项依次写回到列表9中对应的位置
            int index = 0;
            BallItem showItem;
            BallItem cacheItem;
            for (int i = 0; i < firstGroup.getItems().size(); i++) {
                showItem = (BallItem)firstGroup.getItems().get(i);
                // Shown and cached items are paired by position alone, so the cached list must
                // keep the same order as the dialog groups.
                cacheItem = (BallItem)ticketList.getOptionList(9).get(i + index);
                cacheItem.setValue(showItem.getValue());
                cacheItem.setSelected(showItem.isSelected());
            }
            
            // The offset moves past the first group. With groups of 3, 4 and 2 items, the second
            // group fills positions 3 to 6 and the third fills positions 7 and 8.
            index += firstGroup.getItems().size();
            for (int i = 0; i < secondGroup.getItems().size(); i++) {
                showItem = (BallItem)secondGroup.getItems().get(i);
                cacheItem = (BallItem)ticketList.getOptionList(9).get(i + index);
                cacheItem.setValue(showItem.getValue());
                cacheItem.setSelected(showItem.isSelected());
            }
            
            index += secondGroup.getItems().size();
            for (int i = 0; i < thirdGroup.getItems().size(); i++) {
                showItem = (BallItem)thirdGroup.getItems().get(i);
                cacheItem = (BallItem)ticketList.getOptionList(9).get(i + index);
                cacheItem.setValue(showItem.getValue());
                cacheItem.setSelected(showItem.isSelected());
            }
            
            // The callback runs after all three groups are copied, so it sees the updated option
            // list.
            callback.onAction(1, "");
            
            dialog.dismiss();
        }
    }
}
