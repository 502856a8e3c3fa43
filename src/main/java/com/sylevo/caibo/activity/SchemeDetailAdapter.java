/*
 * Lists the PKSchemeDetail entries of PKSchemeDetailActivity, one row per match. Each row shows
 * the league, team names, the result and three outcome cells for 3, 1 and 0. A cell shows its
 * digit only when the bet string contains that digit. It is painted red with white text only when
 * that digit also equals the result. The data lives in activity.schemes, which SchemeDetailHandler
 * fills.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.PKSchemeDetail;
import com.sylevo.caibowin.R;

class SchemeDetailAdapter extends BaseAdapter {
    final PKSchemeDetailActivity activity;

    SchemeDetailAdapter(PKSchemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getCount() {
        // Reads the activity's list on every call, so calling notifyDataSetChanged after appending
        // is enough to show new entries.
        return activity.schemes.size();
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public Object getItem(int position) {
        return activity.schemes.get(position);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        PKSchemeDetail itemInfo = (PKSchemeDetail) activity.schemes.get(position);
        // convertView is ignored and a fresh row is inflated on every call, so each row binds from
        // scratch.
        View view = activity.inflater.inflate(R.layout.pk_scheme_detail_item, null);
        TextView tvMatches = (TextView) view.findViewById(R.id.pk_schemedetail_list_item_matches);
        TextView tvHostName = (TextView) view.findViewById(R.id.pk_schemedetail_list_item_hostname);
        TextView tvGuestName = (TextView) view.findViewById(R.id.pk_schemedetail_list_item_guestname);
        TextView tvCaiguo = (TextView) view.findViewById(R.id.pk_schemedetail_list_item_caiguo);
        TextView tvBetThree = (TextView) view.findViewById(R.id.pk_schemedetail_list_item_betthree);
        TextView tvBetOne = (TextView) view.findViewById(R.id.pk_schemedetail_list_item_betone);
        TextView tvBetZero = (TextView) view.findViewById(R.id.pk_schemedetail_list_item_betzero);
        tvMatches.setText(itemInfo.mLeagueName);
        tvHostName.setText(itemInfo.mHostName);
        tvGuestName.setText(itemInfo.mGuestName);
        // caiguo is compared with equals below, so a null mCaiguo throws NullPointerException
        // whenever a cell's digit is present. mSingleMatchNumber must be non-null for contains.
        String caiguo = itemInfo.mCaiguo;
        tvCaiguo.setText(caiguo);
        String betNum = itemInfo.mSingleMatchNumber;
        // Example: with bet "31" and result "1", the 0 cell is blank on transparent. The 1 cell
        // shows "1" in white on red, and the 3 cell shows "3" in the normal name color.
        if (betNum.contains("0")) {
            tvBetZero.setText("0");
            if (caiguo.equals("0")) {
                tvBetZero.setBackgroundResource(R.color.pk_schemedetail_red);
                tvBetZero.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                tvBetZero.setBackgroundResource(R.color.trans);
                tvBetZero.setTextColor(activity.getResources().getColor(R.color.pkgame_name));
            }
        } else {
            // An outcome that was not bet has its text, background and color all reset, so the
            // cell looks empty.
            tvBetZero.setText("");
            tvBetZero.setBackgroundResource(R.color.trans);
            tvBetZero.setTextColor(activity.getResources().getColor(R.color.pkgame_name));
        }
        if (betNum.contains("1")) {
            tvBetOne.setText("1");
            if (caiguo.equals("1")) {
                tvBetOne.setBackgroundResource(R.color.pk_schemedetail_red);
                tvBetOne.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                tvBetOne.setBackgroundResource(R.color.trans);
                tvBetOne.setTextColor(activity.getResources().getColor(R.color.pkgame_name));
            }
        } else {
            tvBetOne.setText("");
            tvBetOne.setBackgroundResource(R.color.trans);
            tvBetOne.setTextColor(activity.getResources().getColor(R.color.pkgame_name));
        }
        // contains checks single characters anywhere in the string, so a bet of "310" shows all
        // three cells.
        if (betNum.contains("3")) {
            tvBetThree.setText("3");
            if (caiguo.equals("3")) {
                tvBetThree.setBackgroundResource(R.color.pk_schemedetail_red);
                tvBetThree.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                tvBetThree.setBackgroundResource(R.color.trans);
                tvBetThree.setTextColor(activity.getResources().getColor(R.color.pkgame_name));
            }
        } else {
            tvBetThree.setText("");
            tvBetThree.setBackgroundResource(R.color.trans);
            tvBetThree.setTextColor(activity.getResources().getColor(R.color.pkgame_name));
        }
        return view;
    }
}
