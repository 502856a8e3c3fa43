/*
 * Base for full-screen dialogs. The constructor applies the BaseDialog style, sets the given
 * layout, sizes the window to the display, then calls initViews, initData and bindListeners in
 * that order. These hooks run inside super(), before any subclass field initializer or constructor
 * body, so subclass fields are still unset while they run.
 */
package com.pridavio.expert.recommend.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.pridavio.expert.recommend.app.R;

/**
 * 创建Dialog需要指定XML布局文件
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context, int layout) {
        super(context, R.style.BaseDialog);
        setupDialog(layout);
    }

    private void setupDialog(int layout) {
        // The content view must be set before the hooks run, so that findViewById in initViews can
        // resolve the layout's views.
        setContentView(layout);
        adjustWindowSize();
        initViews();
        initData();
        bindListeners();
    }

    private void adjustWindowSize() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindow().getWindowManager().getDefaultDisplay();

        // 为获取屏幕宽、高
        if ("Meizu".equals(Build.MANUFACTURER)) {
            // When Build.MANUFACTURER equals the checked string, the window is the display height
            // minus 100 pixels. Otherwise it takes the full height; multiplying by 1.0 and casting
            // back leaves the value unchanged.
            lp.height = (int) (d.getHeight() * 1.0) - 100;
        } else {
            lp.height = (int) (d.getHeight() * 1.0);
        }
        lp.width = (int) (d.getWidth() * 1.0); // 宽度设置全屏宽度
        dialogWindow.setAttributes(lp);
    }
    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void bindListeners();
}
