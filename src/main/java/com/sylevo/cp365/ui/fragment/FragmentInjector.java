/*
 * Injection target that BaseFragment.onCreate gets from the host's component.
 */
package com.sylevo.cp365.ui.fragment;

public interface FragmentInjector {

    BaseFragment inject(BaseFragment fragment);
}
