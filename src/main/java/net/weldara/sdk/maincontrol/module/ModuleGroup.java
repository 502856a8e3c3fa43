package net.weldara.sdk.maincontrol.module;

import java.util.ArrayList;

public class ModuleGroup {

	private ArrayList<ModuleInfo> items;
	private String name;
	private String url;
	
	/**
	 * 
	 * 说明 : 获取模块名字 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * 说明 :设置模块的url地址
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 *
	 * 说明 : 设置组件
	 * @param items
	 */
	public void setItems(ArrayList<ModuleInfo> items) {
		this.items = items;
	}

	/**
	 * 
	 * 说明 : 获取模块基本数据
	 * @return
	 */
	public ArrayList<ModuleInfo> getItems() {
		return items;
	}

	/**
	 * 
	 * 说明 :设置名字
	 */
	public void setName(String name) {
		this.name = name;
	}
}
