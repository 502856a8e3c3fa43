/*
 * Exchanges broadcasts with other SDK processes and listens for storage, connectivity and package
 * changes. The constructor registers for media mount and eject. init then fills the action table
 * and registers the custom actions plus package added, replaced and removed. The send methods look
 * up a broadcast type by numeric code, so they send nothing until init has filled the table.
 * destroy announces exit before clearing the table and unregistering, and each received intent
 * goes to a new ReceiverTask.
 */
package net.weldara.sdk.maincontrol.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import net.weldara.android.util.JsonSerializer;
import net.weldara.log.Logger;
import net.weldara.sdk.SdkCore;
import net.weldara.sdk.maincontrol.api.ControlCallback;
import net.weldara.sdk.maincontrol.api.TaskStore;
import net.weldara.sdk.maincontrol.model.BroadcastType;
import net.weldara.sdk.report.LogReporter;

import java.util.HashMap;
import java.util.List;

public class MainControlReceiver extends BroadcastReceiver implements TaskStore {
	Context context;
	ControlCallback listener;
	/**
	 * Keyed by action string; createIntent searches the numeric type field, not this key.
	 */
	HashMap<String, BroadcastType> actions = new HashMap<String, BroadcastType>(); 
	
	public MainControlReceiver(Context sctx) {
		context = sctx;
		registerFilters();
	}

	/**
	 * Scans the types in turn for a matching code; for example, key 13 finds the init action. It
	 * returns null when nothing matches, including while the table is empty before init or after
	 * destroy, and every caller logs that as a warning.
	 */
	private Intent createIntent(int key,String pkgName){
		BroadcastType type=null;
		if(actions!=null && !actions.isEmpty()){	
			for(BroadcastType t:actions.values()){
				//按key对应的类型查找
				if(key == t.type){
					type = t;
					break;
				}
			}
		}
		if(type==null)return null;
		Intent intent= new Intent(type.action);
		intent.putExtra("PackageName", pkgName);
		return intent;
	}
	private void registerFilters(){
		//SD卡监听
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media broadcasts carry a file: URI, so without this scheme the filter would not match
        // them.
        filter.addDataScheme("file");
        if(context!=null){
        	context.registerReceiver(this, filter);
        }
	}
	private IntentFilter[] buildFilters(){
		IntentFilter[] ft = new IntentFilter[2];
		IntentFilter filter = new IntentFilter();
		if(!actions.isEmpty()){
			for(BroadcastType key : actions.values()){
				filter.addAction(key.action);//添加过滤器  
			}
		}
		ft[0]= filter;
		IntentFilter filter2 = new IntentFilter();
        filter2.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter2.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter2.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI and need this scheme. They sit in a separate
        // filter because the custom actions carry no data and would not match a filter that names
        // a scheme.
        filter2.addDataScheme("package");
        ft[1]= filter2;
		return ft;
	}
	/**
	 * Fills the table with five types, codes 10 to 14; only connectivity is a system action,
	 * marked custom false.
	 */
	private void registerDefaultActions(){
		BroadcastType item;

		item = new BroadcastType();
		item.name="任务池新建";
		item.type=10;
		item.action="com.zerbra.sdk.taskpoolnew";
		item.custom=true;
		actions.put(item.action,item);
		
		//本SDK配置更新
		item = new BroadcastType();
		item.name="配置更新";
		item.type=11;
		item.action="com.zerbra.sdk.configupdate";
		item.custom=true;
		actions.put(item.action,item);
		
		//网络连通 
		item = new BroadcastType();
		item.name="网络连通";
		item.type=12;
		item.action=ConnectivityManager.CONNECTIVITY_ACTION;
		item.custom=false;
		actions.put(item.action,item);
        
        //本SDK初始化 停止 
        item = new BroadcastType();
		item.name="Sdk启动";
		item.type=13;
		item.action="com.zerbra.sdk.init";
		item.custom=true;
		actions.put(item.action,item);
        
      //Sdk工作区域更改
        item = new BroadcastType();
		item.name="Sdk工作区更改";
		item.action="com.zerbra.workspace.change";
		item.type=14;
		item.custom=true;
		actions.put(item.action,item);
	}
	@Override
	public void destroy() {
		listener = null;
		// The exit broadcast goes out before the table is cleared, since createIntent would return
		// null afterwards; it carries enabled false and exit true.
		sendInitBroadcast(context!=null?context.getPackageName():"",false,true);
		if(!actions.isEmpty())actions.clear();
		//广播解注册
		if(context!=null){
			context.unregisterReceiver(this);
		}
		context = null;
	}

	@Override
	public void init(Context cxt,ControlCallback callback) {
		context = cxt;
		listener = callback;
		registerDefaultActions();
		if(context!=null){
			IntentFilter[] ds = this.buildFilters();
			if(ds!=null && ds.length>0){
				for(IntentFilter f:ds){
					if(f!=null){
						context.registerReceiver(this, f);//注册
					}
				}
			}
		}
	}
	
	@Override
	public void remove(String catalogName) {
		Intent intent = createIntent(11,catalogName);
		if(intent == null){
			Logger.getInstance().warn(MainControlReceiver.class.getSimpleName(),"SDK任务池新建发送广播时未找到广播类型");
		}else{
			if(context!=null){
				context.sendBroadcast(intent);
				Logger.getInstance().info(MainControlReceiver.class.getSimpleName(), String.format("向其它SDK发出任务池新建广播"));
			}
		}
	}

	@Override
	public void update(String catalogName, String key, String value) {
		try{
			Intent intent = createIntent(14,catalogName);
			if(intent == null){
				Logger.getInstance().warn(MainControlReceiver.class.getSimpleName(),"SDK发送工作区更改发送广播时未找到广播类型");
			}else{
				// Extras "0" and "1" carry the key and value of the workspace change.
				intent.putExtra("0",key);
				intent.putExtra("1",value);
				if(context!=null){
					Logger.getInstance().info(MainControlReceiver.class.getSimpleName(), String.format("向其它SDK发送工作区更改广播"));
					context.sendBroadcast(intent);
				}
			}
		}catch(Exception e){
			if (e != null)e.printStackTrace();
			if(SdkCore.getInstance().errors!=null)
				SdkCore.getInstance().errors.reportException(e);
		}
	}
	@Override
	public void saveTasks(String catalogName,List<ModuleGroup> configs) {
		Intent intent = createIntent(11,catalogName);
		if(intent == null){
			Logger.getInstance().warn(MainControlReceiver.class.getSimpleName(),"SDK配置更新发送广播时未找到广播类型");
		}else{
			String jsonStr = null;
			try {
				// A serialization failure is reported and leaves jsonStr null, which the empty
				// check below turns into a warning instead of a broadcast.
				jsonStr = JsonSerializer.getInstance().toJson(configs);
			} catch (Exception e) {
				LogReporter.getInstance().reportException(e);
			}
			if(TextUtils.isEmpty(jsonStr)){
				Logger.getInstance().warn(MainControlReceiver.class.getSimpleName(),"反序列化配置Json串为空");
			}else{
				intent.putExtra(String.valueOf(11),jsonStr);
				if(context!=null){
					Logger.getInstance().info(MainControlReceiver.class.getSimpleName(), String.format("向其它SDK发送配置更新广播"));
					context.sendBroadcast(intent);
				}
			}
		}
	}
	@Override
	public void setEnabled(String catalogName,boolean enab) {
		sendInitBroadcast(catalogName,enab,false);
	}
	void sendInitBroadcast(String catalogName,boolean enab,boolean isExit){
		Intent intent = createIntent(13,catalogName);
		if(intent == null){
			Logger.getInstance().warn(MainControlReceiver.class.getSimpleName(),"SDK初始化发送广播时未找到广播类型");
		}else{
			// Extra "13" holds the enabled flag and "14" whether this is an exit, so setEnabled
			// always sends exit false and destroy sends exit true.
			intent.putExtra(String.valueOf(13),enab);
			intent.putExtra(String.valueOf(14),isExit);
			
			if(context!=null){
				Logger.getInstance().info(MainControlReceiver.class.getSimpleName(), String.format("向其它SDK发送初始化广播"));
				context.sendBroadcast(intent);
			}
		}
	}
	
	@Override
	public void onReceive(Context ctx, Intent intent) {
		// A non-null intent is dropped while no callback is set, as before init or after destroy;
		// any other delivery is handed to a fresh ReceiverTask.
		if (listener == null && intent!=null)return;
		new ReceiverTask(this).execute(ctx,intent);
	}
}
