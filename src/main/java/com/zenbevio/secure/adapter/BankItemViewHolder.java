/*
 * Holds the views of one bank row, found once at inflation; itemView is kept so BankItemAdapter
 * can enable or disable the whole row.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.R;

class BankItemViewHolder {

    final BankItemAdapter adapter;

    public BankItemViewHolder(BankItemAdapter a, View view) {
        adapter = a;
        itemView = view;
        nameView = (TextView) view.findViewById(R.id.ll_bankcard_name);
        stateView = (TextView) view.findViewById(R.id.ll_bankcard_state);
        selectIcon = (ImageView) view.findViewById(R.id.ll_bankcard_select);
    }

    View itemView;

    TextView nameView;

    TextView stateView;

    ImageView selectIcon;
}
