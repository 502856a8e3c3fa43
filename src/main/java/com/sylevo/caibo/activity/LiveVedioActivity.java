/*
 * Plays a live video whose real address must first be fetched from liveUrl. startLoading shows the
 * loading view and starts LiveVedioUrlThread. The results come back as handler messages: 1 calls
 * play and 2 shows the retry controls, in both cases only while the screen is active. The
 * lifecycle methods pause and resume playback and track it in paused and playing. A gesture
 * detector on the video drives the full-screen and pause actions.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.sylevo.caibowin.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 视频直播：先从 liveUrl 读出真正的播放地址（LiveVedioUrlThread，地址在回复的第一对引号之间），再用
 * VideoView 播放。双击切换全屏，长按暂停 / 继续；播放出错时显示"重新播放"。
 */
public class LiveVedioActivity extends BaseActivity {

    Context context;
    /**
     * True between onResume and onPause; handler messages 1 and 2 are acted on only while it is
     * set.
     */
    boolean active;
    /** 取播放地址的页面 */
    String liveUrl;
    /** 实际播放的地址 */
    String playUrl;
    VideoView videoView;
    View loadingView;
    Button retryButton;
    TextView retryTip;
    AudioManager audioManager;
    GestureDetector gestureDetector;
    boolean fullScreen;
    /**
     * Set only when onPause paused a playing video, so that onResume resumes just that case.
     */
    boolean paused;
    boolean playing;
    boolean loading;
    /** 0 开始播放，1 地址已取到，2 取地址失败，3 播放出错 */
    final Handler handler = new PlayHandler(this);

    public static Intent createIntent(Context context, String liveUrl, String title) {
        Intent intent = new Intent(context, LiveVedioActivity.class);
        intent.putExtra("liveurl", liveUrl);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livevedio_layout);
        context = this;
        liveUrl = getIntent().getStringExtra("liveurl");
        String title = getIntent().getStringExtra("title");
        setTitle(title == null || title.length() == 0 ? "视频直播" : title);
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        videoView = (VideoView) findViewById(R.id.livevedio_videoview);
        loadingView = findViewById(R.id.livevedio_loading);
        retryButton = (Button) findViewById(R.id.livevedio_btn_retry);
        retryTip = (TextView) findViewById(R.id.livevedio_tv_retrytip);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Touches on the video reach LiveVedioGestureListener through the touch listener set
        // below.
        gestureDetector = new GestureDetector(this, new LiveVedioGestureListener(this));
        videoView.setOnPreparedListener(new LiveVedioPreparedListener(this));
        videoView.setOnErrorListener(new LiveVedioErrorListener(this));
        videoView.setOnCompletionListener(new LiveVedioCompletionListener(this));
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the detector's result, so touches it does not use stay unconsumed.
                return gestureDetector.onTouchEvent(event);
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts a LiveVedioCallback task instead of calling startLoading directly.
                new LiveVedioCallback(LiveVedioActivity.this).execute();
            }
        });
        startLoading(1);
    }

    /** 取播放地址（times 为第几次尝试），成功后开始播放 */
    void startLoading(int times) {
        // Hides any earlier retry controls and marks the screen as loading and not playing before
        // the fetch thread starts.
        retryButton.setVisibility(View.GONE);
        retryTip.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loading = true;
        playing = false;
        initLogoWaitDialog(true);
        new LiveVedioUrlThread(this).start();
    }

    /** 读完整个回复 */
    String readStream(InputStream in) throws IOException {
        // Lines are joined without separators, so any line breaks in the reply are gone before the
        // quotes are searched.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }

    void play() {
        // A missing or empty address is treated like a failed fetch: message 2 shows the retry
        // controls.
        if (playUrl == null || playUrl.length() == 0) {
            handler.sendEmptyMessage(2);
            return;
        }
        // Sets only the source and the focus; this method does not call start.
        videoView.setVideoURI(Uri.parse(playUrl));
        videoView.requestFocus();
    }

    void enterFullScreen() {
        // Full screen hides the status bar and the title bar and stretches the video over the
        // whole frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideTitleBar(true);
        videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    void exitFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideTitleBar(false);
        // In normal mode the video keeps the full width but uses its own height, centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        videoView.setLayoutParams(params);
    }

    private void hideTitleBar(boolean hide) {
        View title = findViewById(R.id.title_bar);
        // Layouts without a title bar are tolerated.
        if (title != null) {
            title.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // Resumes only when onPause paused the video and playback had started, then clears the
        // flag.
        if (paused && playing) {
            videoView.start();
            paused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        // Records a pause only when video was running, so a screen left before playback began does
        // not start playing on return.
        if (videoView.isPlaying()) {
            videoView.pause();
            paused = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class tears down.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }

    /** 在 LiveVedioHandler 之前处理"地址已取到"：开始播放 */
    static class PlayHandler extends LiveVedioHandler {
        PlayHandler(LiveVedioActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // The base handler runs first; this class adds the reactions to messages 1 and 2.
            super.handleMessage(message);
            // Ignored when the screen is not active, so a fetch that finishes in the background
            // neither plays nor shows retry.
            if (message.what == 1 && activity.active) {
                activity.play();
            } else if (message.what == 2 && activity.active) {
                // On failure, loading ends and the retry button and tip appear.
                activity.loadingView.setVisibility(View.GONE);
                activity.loading = false;
                activity.retryButton.setVisibility(View.VISIBLE);
                activity.retryTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
