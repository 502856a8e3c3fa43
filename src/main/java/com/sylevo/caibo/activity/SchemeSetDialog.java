/*
 * Dialog that combines a single-choice list with a TapeEditView area and reports the user's choice
 * through DialogCallback action ids. The constructor stores every argument before calling
 * initView, which reads them. selectorCallback picks the mode: null gives a text area prefilled
 * with secrecyValue, one with a recording shows it for playback, and one without starts an upload
 * and adds no view until showSchemeSelector runs. OK sends action 6 and then 11, 12 or 13 by the
 * same modes; cancel sends 7. Both stop playback and dismiss.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.app.protocol.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.SingleChoiceView;
import com.zentarex.widget.TapeEditView;
import com.zentarex.widget.VoiceDialog;

import java.util.ArrayList;

public class SchemeSetDialog extends BaseDialog implements android.view.View.OnClickListener {

	private ArrayList<String> options;
	private int defaultIndex;
	private String title;
	SingleChoiceView singleChoiceView;
	Button okButton;
	Button cancelButton;
	TextView titleView;
	private int maxCount;
	/**
	 * Stays empty until the selector reports action 105 through SchemeSetDialogCallback. It is
	 * sent with action 6 when OK is pressed.
	 */
	String expertCode = "";
	private int schemeMode = 0;
	TapeEditView schemeSelector;
	private String schemeName = null;
	private String secrecyPassword;
	private String schemeId;
	LinearLayout xuanyanContainer;
	private int pageMode = 1;
	LayoutInflater inflater;
	private RequestSender betRequest;
	 /**
	  * Given to the TapeEditView so the selector's actions reach this dialog.
	  */
	 ActionCallback callback = new SchemeSetDialogCallback(this);
	 ProgressBar progressBar;
	 /**
	  * A null value selects the text mode; a non-null value selects the recording modes in
	  * initView and onClick.
	  */
	 private VoiceDialog selectorCallback = null;
	 public DialogCallback selectedListener;

	 private String secrecyValue="";
	 public SchemeSetDialog(Context context,
			 DialogCallback aSelectedListener,
			 ArrayList<String> aOptions,
			 String title,
			 int action,
			 int maxCount, 
			 int defaultIndex,
			 VoiceDialog selectorCallback,
			 String schemeName,
			 int schemeMode,
			 RequestSender betRequest, String secrecyValue) {
		 super(context);
		 this.selectedListener = aSelectedListener;
		 options = aOptions;
		 this.title = title;
		 this.defaultIndex = defaultIndex;
		 this.maxCount = maxCount;
		 this.selectorCallback  = selectorCallback;
		 this.schemeName = schemeName;
		 this.schemeMode = schemeMode;
		 this.betRequest = betRequest;
		 this.secrecyValue = secrecyValue;
		 inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 // Must run last, because it reads title, options, schemeName, schemeMode, secrecyValue
		 // and maxCount from the fields set above.
		 initView(action);
	 }
	 private void initView(int action) {
		 setCanceledOnTouchOutside(false);
		 setContentLayout(R.layout.schemesetdialog);
		 setContentView(getContentRoot());
		 setTitle(title);
		 singleChoiceView =(SingleChoiceView)findViewById(R.id.secrecy_singlechoice);
		 progressBar = (ProgressBar)findViewById(R.id.goodvoicewait);
		 cancelButton = (Button)findViewById(R.id.control_secrecydialog_cancel);
		 okButton = (Button)findViewById(R.id.control_secrecydialog_ok);
		 xuanyanContainer = (LinearLayout)findViewById(R.id.schemeset_lin_xuanyan);

		 // Created in every mode because onClick reads its text, file name and seconds, and stops
		 // its playback, whichever branch was taken.
		 schemeSelector = new TapeEditView(context, callback);
		 if(selectorCallback != null){
			 if(selectorCallback.hasRecording()){
				 progressBar.setVisibility(View.GONE);
				 schemeSelector.setState(3);
				 schemeSelector.setFileName(schemeName);
				 // schemeMode is passed in as the playback length in seconds.
				 schemeSelector.setSeconds(schemeMode);
				 xuanyanContainer.addView(schemeSelector.createView());
			 }else if(!selectorCallback.hasRecording()){
				 selectorCallback.uploadRecording();
				 selectorCallback.setPlayable(true);
				 
			 }

		 }else {

			 progressBar.setVisibility(View.GONE);
			 schemeSelector.setState(5);
			 View view = schemeSelector.createView();
			 schemeSelector.setEditText(secrecyValue);
			 xuanyanContainer.addView(view);
		 }



			 okButton.setOnClickListener(SchemeSetDialog.this);
			 cancelButton.setOnClickListener(SchemeSetDialog.this);
			 titleView = (TextView)findViewById(R.id.control_secrecydialog_title);
			 // Action 1 hides the cancel button; any other value shows it.
			 if(action == 1){
				 hideView(cancelButton);
			 }else {showView(cancelButton);}
			 // Options, maxCount, the listener and defaultIndex go straight to the choice view,
			 // which reports selections to selectedListener itself.
			 singleChoiceView.setup(context, options, maxCount, selectedListener, defaultIndex);
	 }  
	 /**
	  * Reads schemeName and schemeMode, so the setters must be called first. Each call appends
	  * another selector view to the container.
	  */
	 public void showSchemeSelector(){
		 progressBar.setVisibility(View.GONE);
		 schemeSelector.setState(3);
		 schemeSelector.setFileName(schemeName);
		 schemeSelector.setSeconds(schemeMode);
		 xuanyanContainer.addView(schemeSelector.createView());
	 }
	 public void setSchemeMode(int schemeMode) {
		 this.schemeMode = schemeMode;
	 }
	 public void setSchemeName(String schemeName) {
		 this.schemeName = schemeName;
	 }
	 public String getTitle() {
		 return title;
	 }

	 public void setSecrecyPassword(String secrecyPassword) {
		 this.secrecyPassword = secrecyPassword;
	 }
	 public void setSchemeId(String schemeId) {
		 this.schemeId = schemeId;
	 }
	 /**
	  * Only stores the string. The title view gets it when show runs, so a title set after
	  * construction still appears.
	  */
	 public void setTitle(String title) {
		 this.title = title;
	 }


	 public void onClick(View v) {
		 if(v.equals(okButton)){
			 // Action 6 always goes first, carrying the id, password, selector text and
			 // expertCode, before the mode-specific action below.
			 selectedListener.handleAction(6, 0, schemeId,secrecyPassword,schemeSelector.getText(),expertCode);
			 if(selectorCallback != null){
				 // With no recording, the upload uses type 3 whatever the length, followed by
				 // action 12.
				 if(!selectorCallback.hasRecording()){
					 schemeSelector.uploadRecording(betRequest, schemeId,(byte) 3,secrecyPassword,"");	
					 selectedListener.handleAction(12);
					 dismiss();
				 }else {
					 // Uploads only when the length is nonzero. Action 13 is reported either way
					 // with the file name and seconds.
					 if(schemeSelector.getSeconds()!= 0){
						 schemeSelector.uploadRecording(betRequest, schemeId,(byte) 2,secrecyPassword,"");
					 }	 
					 selectedListener.handleAction(13, schemeSelector.getFileName(),schemeSelector.getSeconds());
					 dismiss();
				 }
				 schemeSelector.stopPlaybackIfPlaying();

			 }else {
				 // In text mode, upload type 1 runs only for a nonzero length, and action 11 is
				 // always reported.
				 if(schemeSelector.getSeconds()!= 0){
					 schemeSelector.uploadRecording(betRequest, schemeId,(byte) 1,secrecyPassword,"");	
				 }
				 selectedListener.handleAction(11, schemeSelector.getFileName(),schemeSelector.getSeconds());
				 schemeSelector.stopPlaybackIfPlaying();
				 dismiss();
			 }

		 }else if(v.equals(cancelButton)){
			 if (selectedListener.handleAction(7, 0)) {}
			 schemeSelector.stopPlaybackIfPlaying();
			 dismiss();
		 }
	 }

	 /**
	  * The title text is written each time the dialog is shown, after the base class has shown it.
	  */
	 public void show() {
		 super.show();
		 titleView.setText(getTitle());
	 }

}
