/*
 * Collects an address: it shows the user's mobile number, a door-number box and an address row
 * that opens a location picker, and a save button handled by a separate confirm listener. The pick
 * comes back in onActivityResult under request code 8888. That fills the longitude, the latitude,
 * a "lon,lat" string, the address text and the province, city and district. The province, city and
 * district getters return "" instead of null so callers can use them directly. showMessage and
 * showLocationFailedDialog open dialogs whose callbacks are separate classes that receive this
 * activity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.control.MessageDialog;

public class InsertAddressActivity extends BaseActivity implements
        View.OnClickListener {
	// 经纬度
	double longitude;
	double latitude;
	String locationText = "";

	/**
	 * Built by onActivityResult as longitude, a comma and latitude; it stays empty until a
	 * location is picked.
	 */
	String lonLat = "";
	String province="";
	String city="";
	String district="";
	
	EditText doorNumEdit;
	TextView phoneText;
	LinearLayout addressLayout;
	Button saveButton;
	TextView addressText;
	
	private String address;

	/**
	 * Returns true when either the GPS provider or the network provider is enabled; one of them is
	 * enough.
	 */
	public static final boolean isLocationEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsProvider = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkProvider = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (networkProvider || gpsProvider) {
			return true;
		}
		return false;
	}

	private void initViews() {
		setTitle("保存地址");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);

		phoneText = (TextView) findViewById(R.id.et_phone);
		doorNumEdit = (EditText) findViewById(R.id.et_doornum);
		addressLayout = (LinearLayout) findViewById(R.id.ll_address);
		addressText = (TextView) findViewById(R.id.address_tv);
		saveButton = (Button) findViewById(R.id.btn_save);

		phoneText.setText(getUserMobile());

		// Both listeners receive this activity, so they can read the fields and getters set here.
		addressLayout.setOnClickListener(new InsertAddressMapClickListener(this));
		saveButton.setOnClickListener(new InsertAddressConfirmClickListener(this));
	}


	@Override
	public void NeedResend(int retCode, Message msg) {

	}

	@Override
	public void ResponseError(int retCode, Message msg, boolean isTimeout) {

	}

	@Override
	public void ResponseSuccess(int retCode, Message msg) {
	}

	public String getProvince() {
		// Bundle.getString gives null for a missing key, so the getters turn null into "".
		if (province == null) {
			return "";
		}
		return province;
	}

	public void showMessage(String errorMessage) {
		new MessageDialog(appContext, 2,
				new InsertAddressAlertCallback(this), "提示", errorMessage)
				.show();
	}

	public String getCity() {
		if (city == null) {
			return "";
		}
		return city;
	}

	public String getDistrict() {
		if (district == null) {
			return "";
		}
		return district;
	}

	@Override
	public void onClick(View v) {

	}

	public void showLocationFailedDialog() {
		new MessageDialog(appContext, 2,
				new InsertAddressDialogCallback(this), "", "定位失败，请打开定位功能。")
				.show();
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insertaddress);
		initViews();
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8888 with RESULT_OK is handled, so a cancelled pick keeps the previous
        // values. The "Lon" and "Lan" keys hold longitude and latitude, and getDouble returns 0.0
        // when a key is missing.
        if(requestCode == 8888 && resultCode == RESULT_OK){
            longitude = data.getExtras().getDouble("Lon");
            latitude = data.getExtras().getDouble("Lan");
            lonLat = data.getExtras().getDouble("Lon") + "," + data.getExtras().getDouble("Lan");
            address=data.getExtras().getString("Address");
            addressText.setText(address);
            province=data.getExtras().getString("province");
            district=data.getExtras().getString("district");
            city = data.getExtras().getString("city");
        }
    }
}
