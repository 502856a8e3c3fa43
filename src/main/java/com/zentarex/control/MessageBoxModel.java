/*
 * Holds dialog options as one mixed list of String and Spanned objects in insertion order; size
 * and getItems both read that list.
 */
package com.zentarex.control;

import android.text.Spanned;

import java.util.ArrayList;

public class MessageBoxModel {

	public ArrayList<String> stringItems;
	public ArrayList<Spanned> spannedItems;
	public ArrayList<Object> items;

	public MessageBoxModel() {
		stringItems = new ArrayList<String>();
		spannedItems = new ArrayList<Spanned>();
		items = new ArrayList<Object>();
	}

	public int size() {
		return items.size();
	}

	public void addSpanned(Spanned content) {
		items.add(content);
	}

	public void addString(String content) {
		items.add(content);
	}

	/**
	 * Returns the live list, so changes made through it alter the model.
	 */
	public ArrayList getItems() {
		return items;
	}

}
