package com.sylevo.caibowin;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's tab screens as the platform runs them. Robolectric's own shadows of TabActivity and TabHost keep
 * the tabs in a list and start no page, so a tab screen shows only its tab row. These shadows take their place
 * (robolectric.properties): TabActivity and TabHost run as the platform has them, and the screen's
 * LocalActivityManager starts each tab's page under Robolectric, as its other screens are started, and hands
 * the tab host the page's window.
 */
public final class RealTabs {
    private RealTabs() {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class TabPages {
        private final Map<String, ActivityController<? extends Activity>> pages =
                new LinkedHashMap<String, ActivityController<? extends Activity>>();
        private ActivityController<? extends Activity> current;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            ActivityController<? extends Activity> page = pages.get(id);
            if (page == null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                page = Robolectric.buildActivity(type, intent).create().start().postCreate(null);
                pages.put(id, page);
            }
            if (current != null && current != page) {
                current.pause();
            }
            current = page;
            page.resume().postResume();
            return page.get().getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current == null ? null : current.get();
        }

        @Implementation
        protected String getCurrentId() {
            for (Map.Entry<String, ActivityController<? extends Activity>> e : pages.entrySet()) {
                if (e.getValue() == current) {
                    return e.getKey();
                }
            }
            return null;
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> page = pages.get(id);
            return page == null ? null : page.get();
        }

        @Implementation
        protected void dispatchResume() {
            if (current != null) {
                current.resume();
            }
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            if (current != null) {
                current.pause();
            }
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            for (ActivityController<? extends Activity> page : pages.values()) {
                if (page == current) {
                    page.pause();
                }
                page.stop().destroy();
            }
            pages.clear();
            current = null;
        }
    }
}
