/*
 * Handles the number picker's two buttons: cancel closes the popup, and confirm commits the balls
 * picked for the current lottery type and column. A commit records the column in that type's count
 * map and saves a comma-joined mark. It then passes the joinBalls text to the listener and the
 * column's text view, and closes.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.View;

import com.pridavio.expert.recommend.app.R;

import java.util.Map;

class PickerClickListener implements View.OnClickListener {
    final NumberPickPopup owner;

    PickerClickListener(NumberPickPopup owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            owner.dismissPopup();
        } else if (v.getId() == R.id.btn_sure) {
            Map<Integer, String> selectedBalls = owner.getBallMap(owner.currentType, owner.currentColumn);
            // A null map leaves the popup open and changes nothing.
            if (selectedBalls != null) {
                // The column is stored as both key and value, and only on its first confirm. FC3D
                // and PL3 share fcCountMap, and other types record nothing.
                switch (owner.currentType) {
                    case SSQ:
                        if (!owner.ssqCountMap.containsKey(owner.currentColumn)) {
                            owner.ssqCountMap.put(owner.currentColumn, owner.currentColumn);
                        }
                        break;
                    case DLT:
                        if (!owner.dltCountMap.containsKey(owner.currentColumn)) {
                            owner.dltCountMap.put(owner.currentColumn, owner.currentColumn);
                        }
                        break;
                    case FC3D:
                    case PL3:
                        if (!owner.fcCountMap.containsKey(owner.currentColumn)) {
                            owner.fcCountMap.put(owner.currentColumn, owner.currentColumn);
                        }
                        break;
                    default:
                        break;
                }

                // The mark is saved with comma separators, while the listener and the view receive
                // the joinBalls format.
                owner.saveMark(owner.currentType, owner.joinBallsWithSeparator(selectedBalls, ","), owner.currentColumn);
                String str = owner.joinBalls(selectedBalls);
                // The listener is optional, but selectedColumnView must be set or the next line
                // throws.
                if (owner.listener != null) {
                    owner.listener.onItemSelectedAt(str, owner.currentColumn);
                }
                owner.selectedColumnView.setText(str);
                owner.dismissPopup();
            }
        }

    }
}
