/*
 * Keeps the list of broadcast action names the program accepts. Adds and removes lock on that
 * list, so calls from different threads don't interleave. A name is stored at most once, and
 * removing a name that isn't there does nothing. It also holds a TaskPool listener until release
 * clears it.
 */
package net.weldara.sdk.maincontrol.module;

import android.content.Context;

import java.util.ArrayList;

import net.weldara.sdk.interfacelib.FlowTask;
import net.weldara.sdk.interfacelib.component.IActionRegistry;
import net.weldara.sdk.maincontrol.dispatch.api.TaskPool;

/**
 *  
 * 说明 :广播数据接收站，决定程序接受那些广播
 */
public class ActionRegistry implements FlowTask,IActionRegistry {
	
	Context context= null;
	ArrayList<String> actions = new ArrayList<String>();
	TaskPool listener = null;
	
	public ActionRegistry( Context context) {
		this.context = context;
	}

	/**
	 * 
	 * 说明:移除广播
	 * @param actionname
	 */
	public void removeAction(String actionname) {
		synchronized (actions) {
			if(!actions.isEmpty() && actions.contains(actionname))
			    actions.remove(actionname);
		}
	}
	
	/**
	 * 说明:添加广播，根据广播名称决定接受
	 * @param actionname
	 */
	public void addAction(String actionname) {
		synchronized (actions) {
			// The contains check keeps duplicates out, so one removeAction call drops a name
			// completely.
			if(!actions.contains(actionname))
			   actions.add(actionname);
		}
	}

	public void setListener(TaskPool listener) {
		this.listener = listener;
	}

	@Override
	public void release() {
		this.listener = null;
	}

}
