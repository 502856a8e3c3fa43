/*
 * Handles app-detail task results for AppDetailActivity on top of MessageHandler. postResult
 * passes on results for tasks 356 and 357 only when they carry data, and passes on every other
 * task with its data set to null. handleMessage then closes the activity's wait dialog. For 356 it
 * shows the app info; for 357 it starts a download or shows a toast, depending on the returned
 * code. Every message is then handed to MessageHandler.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.db.App;
import com.sylevo.caibowin.R;

class AppDetailHandler extends MessageHandler
{
    final AppDetailActivity activity;
    
    AppDetailHandler(AppDetailActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void postResult(int type, int taskId, int curPage, Object data) {
        // A null result for task 356 or 357 is not passed on from here at all.
        switch (taskId) {
            case 356:
                if (data != null)
                    super.postResult(type,  taskId,  curPage,  data);
                break;
            case 357:
                if (data != null)
                    super.postResult(type,  taskId,  curPage,  data);
                break;
            default:
                super.postResult(type,  taskId,  curPage,  null);
            
        }
        
    }


    @Override
    public void handleMessage(Message msg) {
        activity.closeLogoWaitDialog();
        
        int item = msg.what;
        int taskId = msg.arg1;
        // Only what == 0 is acted on; other values still close the dialog and reach the
        // superclass.
        if (item == 0) {
            App app;
            switch (taskId) {
                case 356:
                    app = (App) msg.obj;
                    if (app != null) {
                        activity.showAppInfo(app);
                    }
                    
                    break;
                case 357:
                    app = (App) msg.obj;
                    String str;
                    // mCode is parsed as an integer. Codes 1 and 2 start a download, 3 and 4 show
                    // a message, and any other code does nothing.
                    switch (Integer.valueOf(app.mCode)) {
                        case 1:
                        case 2:
                            str = app.mAppPath;
                            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                                str = "http://" + str;
                            }
                            
                            activity.downloadService.startDownload(str, app.mMsg_code);
                            break;
                        case 3:
                            activity.showToast(activity.getResources().getString(R.string.application_not_exist));
                            break;
                        case 4:
                            activity.showToast(activity.getResources().getString(R.string.validate_fail));
                
                    }
            }
        }
        // Runs for every message, after the branches above.
        super.handleMessage(msg);
    }    
}
