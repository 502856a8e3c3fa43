/*
 * Lets the user rate one order's station: stars, tags picked from a resource list, comment text
 * and an anonymous flag, with the starting stars taken from the launching intent. The screen
 * builds one checkbox per tag, and getCommentTag later reads them back as a comma list. Any
 * successful server reply ends the screen with RESULT_OK, and callService offers to dial a phone
 * number through CommentCallDialogListener.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * Rates a betting station for one order: stars (with their label), tags, an optional comment of
 * at most 140 characters (empty sends the star label) and an anonymous switch.
 */
public class CommentActivity extends BaseActivity {
	/**
	 * One label per star count, read at index stars minus one, so five entries cover 1 to 5 stars.
	 */
	static final String[] ratingLabels = { "很差", "较差", "一般", "满意", "非常满意" };

	/**
	 * Holds the "recordid" extra, targetId holds "stationid" and subId holds "orderid".
	 */
	String typeId;
	String targetId;
	String subId;
	/**
	 * Starts as "0" before any anonymous choice is stored.
	 */
	String anonymousFlag = "0";

	RatingBar ratingBar;
	TextView ratingText;
	EditText commentEdit;
	CheckBox anonymousCheck;
	LinearLayout tagLayout;
	/**
	 * One box per entry of R.array.comment_tags, in array order; getCommentTag walks this list,
	 * not the layout.
	 */
	ArrayList<CheckBox> tagBoxes = new ArrayList<CheckBox>();
	Button submitButton;
	TextView serviceView;

	/** recordId: the bet record; stationId: the rated station; orderId: its order. */
	public static Intent createIntent(Context context, String recordId, String stationId, String orderId, float rating) {
		Intent intent = new Intent(context, CommentActivity.class);
		intent.putExtra("recordid", recordId);
		intent.putExtra("stationid", stationId);
		intent.putExtra("orderid", orderId);
		// Stored as a float; onCreate falls back to 5 stars when this extra is absent.
		intent.putExtra("rating", rating);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_layout);
		typeId = getIntent().getStringExtra("recordid");
		targetId = getIntent().getStringExtra("stationid");
		subId = getIntent().getStringExtra("orderid");
		setTitle("评价");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);

		ratingBar = (RatingBar) findViewById(R.id.comment_ratingbar);
		ratingText = (TextView) findViewById(R.id.comment_tv_rating);
		commentEdit = (EditText) findViewById(R.id.comment_et_content);
		anonymousCheck = (CheckBox) findViewById(R.id.comment_cb_anonymous);
		tagLayout = (LinearLayout) findViewById(R.id.comment_ll_tags);
		submitButton = (Button) findViewById(R.id.comment_btn_submit);
		serviceView = (TextView) findViewById(R.id.comment_tv_service);

		for (String tag : getResources().getStringArray(R.array.comment_tags)) {
			// The box is inflated without attaching, so the addView below adds it exactly once
			// while the same box is also kept in tagBoxes.
			CheckBox box = (CheckBox) layoutInflater.inflate(R.layout.comment_tag_checkbox, tagLayout, false);
			box.setText(tag);
			tagLayout.addView(box);
			tagBoxes.add(box);
		}
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		ratingBar.setRating(getIntent().getFloatExtra("rating", 5f));
		// The label is set here from the bar itself: the cast drops the half star and Math.max
		// lifts 0 to 1, e.g. 3.5 gives index 2 and 0 gives index 0.
		ratingText.setText(ratingLabels[Math.max((int) ratingBar.getRating(), 1) - 1]);
		submitButton.setOnClickListener(new CommentSubmitClickListener(this));
		serviceView.setOnClickListener(new CallServiceClickListener(this));
	}

	/** The checked tags, joined by ','. */
	final String getCommentTag() {
		StringBuilder tags = new StringBuilder();
		for (CheckBox box : tagBoxes) {
			if (box.isChecked()) {
				// The comma goes only before the second and later checked tags, e.g. first and
				// third checked gives "A,C"; none checked gives "".
				tags.append(tags.length() > 0 ? "," : "").append(box.getText());
			}
		}
		return tags.toString();
	}

	final void callService(String phone, String title) {
		// Item 0 is the call line and item 1 is cancel, which is the order
		// CommentCallDialogListener relies on.
		new AlertDialog.Builder(this).setTitle(title)
				.setItems(new String[] { "呼叫 " + phone, "取消" }, new CommentCallDialogListener(this, phone)).show();
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		// The request id is not checked, so any success reply closes the screen and reports
		// RESULT_OK to a caller waiting for a result.
		showToast("评价成功");
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}
}
