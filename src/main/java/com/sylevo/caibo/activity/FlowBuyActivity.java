/*
 * Mobile data top-up screen. The user types or picks a phone number, the matching contact name is
 * shown, and a plan list is filled from replies to RequestSender. Every onResume requests the
 * plans, and ResponseSuccess stores them for reply code 853 and refreshes the list adapter. A
 * picked contact comes back through onActivityResult, which fills the number field and runs
 * lookupContactName on it.
 */
package com.sylevo.caibo.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.FlowListItem;
import com.sylevo.caibo.model.FlowListResult;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

import java.util.List;

/**
 * 
 * 流量充值
 * 
 */
public class FlowBuyActivity extends BaseActivity {
        
    String sdkAppId2 = "";
    String sdkChannel = "";
    String sdkExtra = "";
    
    private ListView flowList;
    private TextView areaText;
    TextView nameText;
    List<FlowListItem> flowItems;
    private ImageView contactsButton;
    
    EditText phoneInput;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flowbuy_layout);
        // The SDK is initialised before initViews, so it is ready before the views and their
        // listeners exist.
        net.weldara.sdk.SdkCore
                .init(sdkAppId2, sdkChannel, sdkExtra, this);
        initViews();
        
    }
   
    private void initViews() {
      phoneInput = (EditText)findViewById(R.id.et_phone_number);
      // The watcher is attached before the field is prefilled below, so the prefill also triggers
      // it.
      phoneInput.addTextChangedListener(new FlowBuyPhoneWatcher(this));
      flowList = (ListView)findViewById(R.id.flowlist);      
      nameText = (TextView) findViewById(R.id.name);
      areaText = (TextView) findViewById(R.id.area);
      contactsButton = (ImageView) findViewById(R.id.mail_list);
      String userMobile = getUserMobile();
      // The field stays empty when there is no stored mobile.
      if(!StringUtils.isEmpty(userMobile)){
        phoneInput.setText(userMobile);
      }
      contactsButton.setOnClickListener(new FlowBuyContactPickListener(this));
    
      flowList.setAdapter(new FlowBuyAdapter(this));
      setTitle("流量充值");
      setTitleLeftImageButton(R.drawable.title_btn_back,
              titleRightClickListener);

    }
   

    
    @Override
    public void NeedResend(int what, Message msg) {
        
    }

    @Override
    public void ResponseError(int what, Message msg, boolean qiutan) {
        
    }

    @Override
    public void ResponseSuccess(int what, Message msg) {
        // Replies with any other code, or with no payload, leave the list unchanged.
        if((what == 853) && msg.obj!= null){
            // Replaces flowItems wholesale, then tells the adapter the data changed.
            flowItems = ((FlowListResult)msg.obj).items;
            ((android.widget.BaseAdapter) flowList.getAdapter()).notifyDataSetChanged();
        }
    }
    public void lookupContactName(String number) {
        // Uses the contacts phone-filter lookup, which matches stored numbers against the given
        // one.
        Uri uri = Uri.parse("content://com.android.contacts/data/phones/filter/"
                + number);
        Cursor cursor = this.getContentResolver().query(uri,
                new String[] { ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
        // On a match, the first row's display name is shown. With no match, a well-formed phone
        // number shows a not-in-contacts label and anything else gets an error toast.
        if (cursor.moveToFirst()) {
            nameText.setText((cursor.getString(0)));
        } else {
            if(StringUtils.isPhoneNumber(number)){
                nameText.setText("不在通讯录");
            }else{
                showToast("输入手机号码有误");
            }
        }
        // The cursor is closed on both paths.
        cursor.close();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Any request code is handled; only a successful result is read.
         if (resultCode == RESULT_OK) {
           ContentResolver reContentResolverol = getContentResolver();  
               Uri contactData = data.getData();  
               Cursor cursor = managedQuery(contactData, null, null, null, null);  
               // Assumes the picked contact row exists; its name and id are read from it.
               cursor.moveToFirst();   
               String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));  
               String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));  
               // Loads every phone number stored under that contact id.
               Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId },null);  
               // Each number overwrites the field in turn, so the last one stays. Setting the text
               // also fires the phone watcher, and lookupContactName may replace the name shown.
               while (phone.moveToNext()) {  
                   String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));  
                   nameText.setText((name));  
                   phoneInput.setText(usernumber);  
                   lookupContactName(usernumber);
               }  
               phone.close();
         }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the plan list is fetched again each time the screen returns.
        RequestSender.getInstance().sendGenericM(getHandler());
    }
}
