/*
 * Opens SchemeDetailsActivity for a tapped row of the new list in AlreadyReleasedFigrue, passing a
 * numeric lottery type derived from the row's class code and the row's order id as the scheme id.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ReleasedFigureItemClickListener implements AdapterView.OnItemClickListener{

    final AlreadyReleasedFigrue figrue;

    ReleasedFigureItemClickListener(AlreadyReleasedFigrue figrue){
        this.figrue = figrue;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        figrue.intent = new Intent(figrue.mContext , SchemeDetailsActivity.class);
        int lotType = 0;
        // The adapter position is reduced by one before reading newList; codes 001, 113, 002 and
        // 108 map to 1 through 4 in that order, so 113 gives 2, and any other code leaves lotType
        // 0.
        if(figrue.newList.get(position - 1).getLotteryClassCode().equals("001"))
            lotType = 1;
        else if(figrue.newList.get(position - 1).getLotteryClassCode().equals("113"))
            lotType = 2;
        else if(figrue.newList.get(position - 1).getLotteryClassCode().equals("002"))
            lotType = 3;
        else if(figrue.newList.get(position - 1).getLotteryClassCode().equals("108"))
            lotType = 4;
        figrue.intent.putExtra("lottery_type", lotType);
        figrue.intent.putExtra("scheme_id",figrue.newList.get(position - 1).getErAgintOrderId());
        figrue.startActivity(figrue.intent);
    }
}
