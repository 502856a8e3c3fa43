/*
 * Process-wide uncaught-exception handler, kept as one static instance. Install makes it the
 * thread default and remembers the handler it replaces. On a crash it stops ZebraService and
 * cancels all notifications if a context was installed. It writes the stack trace with its cause
 * chain to the log and to SdkCore's error reporter under code 1999. Then it passes the exception
 * to the previous handler, so the default crash behaviour still runs.
 */
package net.weldara.sdk.maincontrol.module;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

import net.weldara.log.Logger;
import net.weldara.sdk.SdkCore;
import net.weldara.sdk.maincontrol.ZebraService;

/**
 * 说明 : 异常控制器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    // 使用单例模式
    private static CrashHandler instance = new CrashHandler();
 
    public static CrashHandler getInstance() {
		return instance;
	}
    
    /**
     * 说明 处理错误的方法，用来上报错误信息
     * 
     * @param throwable 未捕获的异常
     * @return 异常为空时返回false
     */
    private boolean handleCrash(Throwable throwable) {
        if (context != null) {
            try {
				// The finally block makes notification cancelling run even if stopping the service
				// throws.
				context.stopService(new Intent(context, ZebraService.class));
			} catch (Exception e) {
				if (e != null) {
					e.printStackTrace();
				}
			} finally {
				try {
					NotificationManager notificationManager = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager.cancelAll();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        }
		
		if (throwable == null)
			return false;
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			throwable.printStackTrace(pw);
			Throwable cause = throwable.getCause();
			while (cause != null) {
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			pw.close();
			String result = sw.toString();
			Logger.getInstance().error("CrashHandler", result);
			// errors may still be null early in startup, so reporting is skipped rather than
			// throwing inside the crash path.
			if(SdkCore.getInstance().errors != null){
				SdkCore.getInstance().errors.reportError(1999, result);
			}
		} catch (Exception e) {
			if (e != null) {
				e.printStackTrace();
			}
		}
		return true;
    }
    
    /**
     * 说明 初始化，注册Context对象 
     * @param context
     */
    public void install(Context context) {
        this.context = context;
        // Skipping itself stops a second install from saving this handler as its own default,
        // which would make uncaughtException call itself forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleCrash(ex)) {

        }
        // With no saved previous handler, the exception stops here after reporting.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
