/*
 * Builds the no-network fragment from NoNetworkLayout in code. Its retry button is wired to
 * NetworkCheckClickListener, which rechecks connectivity and asks the host activity to swap the
 * main fragment back in.
 */
package net.weldara.sdk.flow.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import net.weldara.sdk.flow.view.layout.NoNetworkLayout;

public class FlowRechargeFragment extends Fragment{

    private NoNetworkLayout flowView;
    private TextView rechargeButton;
    private View.OnClickListener clickListener = new NetworkCheckClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        flowView = new NoNetworkLayout(getActivity());
        View view = flowView.getView();
        // The button is looked up by numeric id inside that layout, and the binding is redone each
        // time the view is recreated.
        rechargeButton = (TextView) view.findViewById(524824);
        rechargeButton.setOnClickListener(clickListener);
        return view;
    }

}
