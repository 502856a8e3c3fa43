/*
 * Downloads an XML feed of match entries on a background thread and hands the parsed list to the
 * activity's setupMatchList on the main thread. Each item element becomes one MatchCenter whose
 * ID, Title, Photo and Lei children set its id, name, url and lei. Any failure is printed, and the
 * list built so far is returned, so the activity gets an empty or partial list instead of an
 * error.
 */
package com.sylevo.cp365.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylevo.cp365.caibodata.MatchCenter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class MatchCenterLoader extends AsyncTask<Void,Void,List<MatchCenter>>{
    final MatchCenterActivity activity;

    MatchCenterLoader(MatchCenterActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    protected List<MatchCenter> doInBackground(Void... params) {
        URL infoUrl;
        List<MatchCenter> centers = new ArrayList<MatchCenter>();
        HttpURLConnection httpConnection = null;
        try {
            infoUrl = new URL(com.sylevo.caibo.ServerConfig.host("http://www.matchfeed.example/sszx/ss.xml"));
            httpConnection = (HttpURLConnection) infoUrl.openConnection();
            // 5000 ms bounds only connecting; reading the body uses the connection's default read
            // timeout.
            httpConnection.setConnectTimeout(5000);
            httpConnection.setRequestMethod("GET");
            httpConnection.connect();
            InputStream inputStream = httpConnection.getInputStream();
            // A status other than HTTP_OK skips parsing, so the empty list is returned.
            if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // the feed needs no external entities
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException unsupported) {
                    // feature not supported by this parser
                }
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(inputStream);
                Element root = document.getDocumentElement();
                // getElementsByTagName searches all descendants, so item elements at any depth
                // under the root are collected, in document order.
                NodeList items = root.getElementsByTagName("item");
                for(int i = 0; i<items.getLength(); i++){
                    Node item = items.item(i);
                    NodeList properties = item.getChildNodes();
                    MatchCenter center = new MatchCenter();
                    // Child nodes include whitespace text nodes, whose names match none of the
                    // four tags; unknown tags are skipped the same way and leave those fields
                    // unset.
                    for(int j = 0; j<properties.getLength(); j++){
                        Node property = properties.item(j);
                        String nodeName = property.getNodeName();
                        if(nodeName.equals("ID")){
                            // getFirstChild is null for an empty element, and the resulting
                            // NullPointerException reaches the outer catch, keeping only the items
                            // added before it.
                            center.setId(property.getFirstChild().getNodeValue());
                        }else if(nodeName.equals("Title")){
                            center.setName(property.getFirstChild().getNodeValue());
                        }else if(nodeName.equals("Photo")){
                            center.setUrl(property.getFirstChild().getNodeValue());
                        }else if(nodeName.equals("Lei")){
                            center.setLei(property.getFirstChild().getNodeValue());
                        }
                    }
                    // An item is added even when none of its fields were set.
                    centers.add(center);
                    Log.i("MatchCenter", center.toString());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(httpConnection!=null){
                // disconnect runs on success and failure alike, as long as the connection was
                // opened.
                httpConnection.disconnect();
            }
        }
        return centers;
    }

    @Override
    protected void onPostExecute(List<MatchCenter> result) {
        // Runs on the main thread, so the activity can update its views directly with the list.
        activity.setupMatchList(result);
    }
}
