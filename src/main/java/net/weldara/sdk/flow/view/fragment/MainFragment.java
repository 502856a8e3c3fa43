package net.weldara.sdk.flow.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.weldara.sdk.flow.view.activity.FlowRechargeActivity;

/**
 * The loading page over the recharge page; each time it shows, the order page is asked for. It
 * is removed once the page has loaded or the server's message shows.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView loading = new TextView(getActivity());
        loading.setText("\u6b63\u5728\u52a0\u8f7d\u2026");
        loading.setGravity(Gravity.CENTER);
        loading.setBackgroundColor(Color.WHITE);
        return loading;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FlowRechargeActivity) {
            ((FlowRechargeActivity) getActivity()).requestOrderPage();
        }
    }
}
