/*
 * Receives the result of an image upload made from the apply-for-specialist screen. The response
 * text arrives in onError: a non-empty result is parsed as UploadPicData, and its url is written
 * into the shared params map. A transfer activity is then started for a result, carrying the url
 * and the paramter string. An empty result shows an upload-failure toast instead.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.pridavio.expert.recommend.app.model.UploadPicData;
import com.pridavio.expert.recommend.app.util.ResultCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

import java.util.Map;

class UploadResultCallback implements ResultCallback
{
    final ApplyForSpecialist activity;
    final Map params;
    final String paramter;

    UploadResultCallback(ApplyForSpecialist activity, Map map, String s)
    {
        this.activity = activity;
        params = map;
        paramter = s;
    }

    /**
     * Does nothing, so this path gives the user neither a toast nor navigation.
     */
    @Override
    public void onEmpty()
    {
    }

    @Override
    public void onError(String result)
    {
        if(!TextUtils.isEmpty(result))
        {
            UploadPicData data = (new GsonBuilder()).serializeNulls().create().fromJson(result, UploadPicData.class);
            // params is the map handed to the constructor, so the caller sees this url entry.
            params.put("url", data.getUrl());
            Intent authInfoIntent = null;
            try {
                // The target activity is resolved by name at runtime; if the class cannot be
                // loaded, the stack trace is printed and nothing is started.
                authInfoIntent = new Intent(activity, Class.forName("com.sylevo.caibo.activity.ExpertApplyTransActivity"));
                authInfoIntent.putExtra("url", data.getUrl());
                authInfoIntent.putExtra("paramter", paramter);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return;
            }

            activity.startActivityForResult(authInfoIntent, 0);
        } else
        {
            ToastUtils.show(activity.mContext, "图片上传失败！");
        }
    }
}
