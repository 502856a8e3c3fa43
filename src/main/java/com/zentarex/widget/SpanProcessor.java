package com.zentarex.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji table: each entry is a key such as "[smile]" and its drawable. process puts the
 * drawable in place of every key in a text. The table starts empty.
 */
public class SpanProcessor {

	private static SpanProcessor instance;
	private final Context context;
	private final List<String> keys = new ArrayList<String>();
	private final List<Integer> resIds = new ArrayList<Integer>();

	private SpanProcessor(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public static synchronized SpanProcessor getInstance(Context context) {
		if (instance == null) {
			instance = new SpanProcessor(context);
		}
		return instance;
	}

	public int size() {
		return keys.size();
	}

	public String getKey(int position) {
		return keys.get(position);
	}

	public int getResId(int position) {
		return resIds.get(position);
	}

	public int getEmojiId(int position) {
		return getResId(position);
	}

	public void process(Spannable text) {
		String s = text.toString();
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			for (int at = s.indexOf(key); at >= 0; at = s.indexOf(key, at + key.length())) {
				text.setSpan(new ImageSpan(context, resIds.get(i)), at, at + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	public void processSpans(Spannable text) {
		process(text);
	}
}
