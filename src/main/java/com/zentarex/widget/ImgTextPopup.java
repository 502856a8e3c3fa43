/*
 * Drop-down popup that lists image-and-title items; choosing an item reports its title to a
 * SelectionListener. The constructor inflates the content from its layout and wires the list to
 * ImgTextAdapter and PopupItemClickListener. It also builds anchorClickListener, which toggles the
 * window at the given width.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

/*
 * PopupWindow采用图文组合的列表；
 */
public class ImgTextPopup extends PopupBase {
	Context context;
	
	SelectionListener listener;
	
	/*
	 * the width of the popup window;
	 */
	int width;
	LayoutInflater inflater;
	
	public ListView listView;
	ArrayList<ImgAndText> items;
	
	public android.view.View.OnClickListener anchorClickListener;

	public ImgTextPopup(Context context, ArrayList<ImgAndText> container,
			int width, SelectionListener listener) {
		super();
		anchorClickListener = new PopupAnchorClickListener(this);
		inflater = LayoutInflater.from(context);
		items = container;
		this.listener = listener;
		this.width = width;
		// The layout id must be set before initContent inflates it, and setupListView needs that
		// inflated content to find the list.
		setLayoutId(R.layout.control_pop_listview);
		initContent(context);
		setupListView(context);
		this.context = context;
	}

	private void setupListView(Context context) {
		listView = (ListView) this.contentView.findViewById(R.id.listView);
		listView.setBackgroundResource(R.drawable.touzhurightbtnpopbg);
		listView.setAdapter(new ImgTextAdapter(this, items));
		listView.setOnItemClickListener(new PopupItemClickListener(this));
	}

	/*
	 * Called when a Touch event is triggered;
	 */
	@Override
	protected void onPrepare(View view, Object value) {
		layoutPopup(view);
	}

}
