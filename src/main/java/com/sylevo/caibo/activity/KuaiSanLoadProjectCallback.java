package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

/**
 * Any action, whatever its service code or arguments, hides the load project's header.
 */
class KuaiSanLoadProjectCallback implements ActionCallback {

    final KuaiSanLoadProject project;

    KuaiSanLoadProjectCallback(KuaiSanLoadProject project) {
        this.project = project;
    }

    @Override
    public void onAction(int serviceCode, Object... objects) {
        project.setProjectHeaderVisible(false);
    }

}
