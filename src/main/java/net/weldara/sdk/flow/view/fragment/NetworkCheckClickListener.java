/*
 * Handles clicks on the no-network page's retry button.
 */
package net.weldara.sdk.flow.view.fragment;

import android.view.View;
import android.widget.Toast;

import net.weldara.android.util.NetworkUtils;
import net.weldara.sdk.flow.view.activity.FlowRechargeActivity;

class NetworkCheckClickListener implements View.OnClickListener {
    final FlowRechargeFragment fragment;

    NetworkCheckClickListener(final FlowRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Without a connection, it only shows a short toast saying the network is unavailable.
        // With one, and only when hosted by FlowRechargeActivity, it replaces the container's
        // fragment with the main fragment; any other host gets no action.
        if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            Toast.makeText(fragment.getActivity(), "网络不可用",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (fragment.getActivity() instanceof FlowRechargeActivity) {
                ((FlowRechargeActivity) fragment.getActivity())
                        .replaceMainFragment();
            }
        }
    }
}
