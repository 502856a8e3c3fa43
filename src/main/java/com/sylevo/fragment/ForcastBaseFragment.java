/*
 * Shared base for the forecast fragments: it caches resources, an inflater, a toast and a
 * main-looper handler in onCreate, and holds the listeners and callback the host attaches.
 * Subclasses get message codes through the abstract handlers and layout and scroll requests
 * through layoutPanels and setScrollY. One request listener per fragment is handed to outgoing
 * requests. The loading indicator and toasts are shown through the listener or cached toast when
 * one is set.
 */
package com.sylevo.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.Toast;

import com.sylevo.caibo.activity.MessageHandler;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StyledText;
import com.zentarex.widget.StickyScrollView;

public abstract class ForcastBaseFragment extends Fragment implements OnForcastActionListener {

	protected int scrollY;
	public StickyScrollView stickyScroll;
	public OnForcastActionListener parentListener;
	public OnForcastScrollListener loadingListener;
	public ActionCallback callback;
	/**
	 * Built in onCreate on the activity's main looper, so it is null before then.
	 */
	public Handler uiHandler;
	
	DisplayMetrics displayMetrics;
	Resources resources;
	LayoutInflater inflater;
	Toast toast;
	StyledText helper;
	float density;
	/**
	 * alive turns false in onDestroy; loaded starts false and is the flag that ensureLoaded
	 * implementations check.
	 */
	boolean alive = true;
	boolean loaded;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before getColor or any density-based sizing, since those read fields set here.
		this.initResources();
		inflater = LayoutInflater.from(getActivity());
		// A single toast is made once with empty text, then reused by showToast.
		if(toast == null) {
			toast = Toast.makeText(getActivity(), "", shortDuration);
		}
		uiHandler = new UiHandler(this, getActivity().getMainLooper());
	}
	
	/**
	 * getColor and every density-based size in subclasses read the fields set here.
	 */
	private void initResources() {
		displayMetrics = getResources().getDisplayMetrics();
		resources = getResources();
		helper = new StyledText();
		density = displayMetrics.density;
	}
	
	public abstract void ensureLoaded();

	public void setScrollY(int tempScrollY) {
		this.scrollY = tempScrollY;
	}
	
	public abstract void layoutPanels(int dataHeight, int readHeight);

	public abstract void handleMessage(int what, Message msg);

	public abstract void handleMessageFlagged(int flag, Message msg, boolean success);
	
	public abstract void handleOtherMessage(int what, Message msg);
	
	@Override
	public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX,
			int oldY, int e) {
	}

	public void setParentListener(OnForcastActionListener listener) {
		this.parentListener = listener;
	}

	public void setLoadingListener(OnForcastScrollListener listener) {
		this.loadingListener = listener;
	}

	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}
	public int getColor(int resId) {
		// Works only after onCreate, because resources is null until then.
		return resources.getColor(resId);
	}
	
	int longDuration = 2500;
	int shortDuration = 1500;
	
	public void showToast(String message) {
		if (toast != null) {
			// Reusing the one toast means a new message replaces the text of the current one
			// instead of queueing another toast.
			toast.setDuration(shortDuration);
			toast.setText(message);
			toast.show();
		}
	}
	
	public void startLoading() {
		// With no loading listener attached, both start and stop do nothing.
		if(loadingListener != null) {
			loadingListener.showLoading();
		}
	}
	
	public void stopLoading() {
		if(loadingListener != null) {
			loadingListener.hideLoading();
		}
	}
	
	/**
	 * Created together with the fragment, so every request from this fragment goes out with the
	 * same instance.
	 */
	private MessageHandler requestListener = new RequestListenerImpl(this);
	
	public MessageHandler getRequestListener() {
		return requestListener;
	}
	
	public String getFragmentName() {
		// Returns the runtime subclass name, for example
		// com.sylevo.fragment.ForcastAnalyseFragment.
		return this.getClass().getName();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		alive = false;
	}
}
