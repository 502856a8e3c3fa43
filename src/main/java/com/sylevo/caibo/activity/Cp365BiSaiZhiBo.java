package com.sylevo.caibo.activity;

import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;

import android.os.Message;

public class Cp365BiSaiZhiBo extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    ArrayList<Object> dataMap;
    Object content;
    TextView contentView;
    Object videoUrl;
    TextView typeView;
    ListView listView;
}
