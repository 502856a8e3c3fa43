/*
 * A request bean holding text fields, a total, state and type bytes, and a list of BetItem, with
 * one setter and one getter per field. The constructor forwards handler, client info and offset to
 * RequestBean.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.lottery.model.BetItem;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

import java.util.ArrayList;

public class RecordListPacket extends RequestBean {
	String title;
	String subtitle;
	String content;
	/**
	 * setItems stores the caller's list reference and getItems returns that same reference, so a
	 * change made through either side shows in the other. The list is null until set.
	 */
	ArrayList<BetItem> items;
	String footer;
	int total;
	byte state;
	byte type;
	public RecordListPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setType(byte type) {
		this.type = type;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setItems(ArrayList<BetItem> items) {
		this.items = items;
	}
	public void setState(byte state) {
		this.state = state;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTitle() {
		return title;
	}
	public void setFooter(String footer) {
		this.footer = footer;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getContent() {
		return content;
	}
	public ArrayList<BetItem> getItems() {
		return items;
	}
	public String getFooter() {
		return footer;
	}
	public int getTotal() {
		return total;
	}
	public byte getType() {
		return type;
	}
	public byte getState() {
		return state;
	}
}
