/*
 * One guide page that shows a drawable as its full background and can lead on to the home screen.
 * newInstance stores the drawable id and the toHome flag in the arguments. onCreate reads them
 * back, and onViewCreated binds the image and applies them.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;

public class GuideFragment extends Fragment {
    int resId;
    boolean toHome;

    /**
     * The values travel in arguments rather than fields, so they are still there when the system
     * recreates the fragment.
     */
    public static GuideFragment newInstance(int resId, boolean toHome) {
        Bundle args = new Bundle();
        GuideFragment fragment = new GuideFragment();
        args.putInt("RESID", resId);
        args.putBoolean("ISTOHOME", toHome);
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.guideitem_img)
    ImageView guide_img;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guideitem_layout, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both reads assume the fragment was made by newInstance; without arguments getArguments
        // returns null.
        resId = getArguments().getInt("RESID");
        toHome = getArguments().getBoolean("ISTOHOME");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        guide_img.setBackgroundResource(resId);
        // A click listener is attached only when toHome is set; on other pages the image does not
        // respond to taps.
        if (toHome)
            guide_img.setOnClickListener(new GuideClickListener(this));
    }

    /**
     * After starting HomeActivity it finishes the host activity, so pressing back from home does
     * not come back to the guide.
     */
    final void goToHome() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }
}
