/*
 * Lets the user pick a region. onCreate parses the raw city XML resource with SAX into CityInfo
 * entries and shows them in a ListView. Tapping a row opens a dialog listing that entry's city
 * names, and SetLocationDialogClickListener handles the choice.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.CityInfo;
import com.sylevo.caibowin.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * 设置地区
 */
public class SetLocationActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView cityList;
    List<CityInfo> cities = new ArrayList<CityInfo>();
    int pendingIndex, selectedIndex;
    private String[] cityNames;
    CityInfo selectedCity;
    
    /**
     * Static, so it works with any Context. The result starts empty and is replaced only after a
     * full parse, so any SAX, IO or parser-setup error returns an empty list, and the finally
     * block closes the stream in every case.
     */
    public static List<CityInfo> loadCities(Context context) {
    	List<CityInfo> result = new ArrayList<CityInfo>();
    	InputStream input = context.getResources().openRawResource(R.raw.city);
    	try {
    		CityXmlHandler handler = new CityXmlHandler();
    		SAXParserFactory factory = SAXParserFactory.newInstance();
    		factory.setNamespaceAware(true);
    		SAXParser parser = factory.newSAXParser();
    		parser.parse(input, handler);
    		result = handler.getCities();
    	} catch (SAXException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	} catch (ParserConfigurationException e) {
    		e.printStackTrace();
    	} finally {
    		try {
    			input.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	return result;
    }
    
    private void setupTitleBar() {
    	this.setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		this.setTitle(R.string.edit_location_setting);
		setTitleRightButton((byte) 2, -1, null);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.location);
        cities = loadCities(this);
        cityList = (ListView) findViewById(android.R.id.list);
        LocationAdapter adapter = new LocationAdapter(this, cities);
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(this);
		setupTitleBar();
    }
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    	selectedCity = cities.get(position);
    	// Stored 1-based: tapping row 0 sets selectedIndex to 1, while selectedCity holds the
    	// CityInfo at the 0-based position.
    	selectedIndex = position + 1;
    	cityNames = selectedCity.getCityNames();
	 new AlertDialog.Builder(this)
      .setItems(cityNames,
    	new SetLocationDialogClickListener(this)).show();
    }

	@Override
	public void ResponseSuccess(int requestId, Message resEvt) {
		
	}

	@Override
	public void ResponseError(int requestId, Message resEvt,
			boolean errorRncoder) {
		
	}

	@Override
	public void NeedResend(int requestId, Message resEvt) {
		
	}
}
