/*
 * Switches fragments in one container when a RadioGroup's checked button changes, pairing the
 * group's i-th child with the list's i-th fragment. The constructor adds the first fragment and
 * registers itself as the listener. Each later change shows the checked tab's fragment, adding it
 * on first use, and hides the rest.
 */
package com.pridavio.expert.recommend.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.ArrayList;

public class FragmentTabSwitcher implements RadioGroup.OnCheckedChangeListener {

    private ArrayList<Fragment> fragments;
    private int containerId;
    private FragmentManager fragmentManager;
    private RadioGroup radioGroup;

    /**
     * The list must hold at least as many fragments as the group has children, or the loop in
     * onCheckedChanged throws IndexOutOfBoundsException.
     */
    public FragmentTabSwitcher(ArrayList<Fragment> list, int containerId, FragmentManager manager, RadioGroup group) {
        this.fragments = list;
        this.containerId = containerId;
        this.fragmentManager = manager;
        this.radioGroup = group;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, list.get(0));
        transaction.commit();

        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each child gets its own transaction, committed in the same iteration. For three tabs
        // with the second checked, fragments 0 and 2 get onStop and are hidden, while fragment 1
        // gets onStart if already added and is shown.
        for (int i = 0; i < group.getChildCount(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (group.getChildAt(i).getId() == checkedId) {
                if (fragment.isAdded()) {
                    // hide and show do not call onStart or onStop themselves, so these direct
                    // calls are what deliver them.
                    fragment.onStart();
                    transaction.show(fragment);
                } else {
                    transaction.add(containerId, fragment);
                    transaction.show(fragments.get(i));
                }
            } else {
                fragment.onStop();
                transaction.hide(fragments.get(i));
            }

            transaction.commit();
        }
    }
}
