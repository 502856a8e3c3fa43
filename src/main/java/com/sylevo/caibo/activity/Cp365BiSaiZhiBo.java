/*
 * Loads live match programs by sending request 401 with a wait dialog and hands the reply to
 * programHandler. The play button passes videoUrl and content to playProgram, which opens
 * LiveVedioActivity only when an address is present. A resend request repeats the whole load, and
 * an error only closes the wait dialog.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sylevo.base.async.request.PendingRequest;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.Map;

/**
 * 比赛直播（视频）：请求 401 得到当前节目（"now"，第一项的介绍、播放地址、直播 / 录播）和节目单（"nonow"），
 * 回复由 LiveProgramHandler 显示；"观看"打开视频播放。
 */
public class Cp365BiSaiZhiBo extends BaseActivity implements View.OnClickListener {

    static final int PROGRAM_REQUEST = 401;

    /** 401 的回复："now" / "nonow" 两个 ArrayList<ShiPinInfo> */
    Map dataMap;
    /**
     * Starts as "" so a title is always passed to the player, even before any program is shown.
     */
    String content = "";
    String videoUrl;
    TextView contentView;
    TextView typeView;
    ExpandableListView listView;
    /**
     * Created once per screen and given to every 401 request, including resends.
     */
    final MessageHandler programHandler = new LiveProgramHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp365_bisai_zhibo);
        setTitle("比赛直播");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        contentView = (TextView) findViewById(R.id.bisaizhibo_tv_content);
        typeView = (TextView) findViewById(R.id.bisaizhibo_tv_type);
        listView = (ExpandableListView) findViewById(R.id.bisaizhibo_list);
        listView.setGroupIndicator(null);
        findViewById(R.id.bisaizhibo_btn_play).setOnClickListener(this);
        loadPrograms();
    }

    /** 请求节目单（401） */
    void loadPrograms() {
        initLogoWaitDialog(true);
        // Request 401 is sent with two empty string arguments; the reply goes to programHandler
        // rather than the ResponseSuccess callback.
        RequestSender.getInstance().sendPendingRequest(new PendingRequest(PROGRAM_REQUEST, "", "", programHandler));
    }

    /** 节目单里点了一个节目 */
    void playProgram(String url, String title) {
        // A null or empty address shows a toast and starts nothing, which is the case while
        // videoUrl is still unset.
        if (url == null || url.length() == 0) {
            showToast("暂无播放地址");
            return;
        }
        startActivity(LiveVedioActivity.createIntent(this, url, title));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bisaizhibo_btn_play) {
            playProgram(videoUrl, content);
        }
    }

    @Override
    public void NeedResend(int requestId, Message message) {
        // The wait dialog is opened again along with the repeated request.
        loadPrograms();
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
        closeLogoWaitDialog();
    }
}
