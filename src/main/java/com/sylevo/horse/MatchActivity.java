/*
 * Plays the draw animation for the numbers passed in the intent. onCreate gathers the horse views
 * from the track and messages MatchHandler; resetAnimations builds one translation animator per
 * horse, timed by its place in the draw, and starts a Timer that runs MatchTimerTask every 100 ms.
 * startCountAnimation stops that timer and fades the curtain view, and onDestroy cancels the timer
 * and clears the handler's queue.
 */
package com.sylevo.horse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibowin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * 开奖动画：幕布落下、"开奖"字样依次出现后，11匹马跑向终点，开出的号码按名次先到；全部到达后淡出并关闭
 */
public class MatchActivity extends BaseActivity {

    /** 11匹马跑完全程所用的最短时间，名次每后一位多500毫秒 */
    static final int RUN_DURATION = 6000;

    View kaijiangOne;
    View kaijiangTwo;
    View kaijiangTwoUp;
    HorizontalScrollView kaijiangThree;
    View horseView;
    /** 11匹马的图片 */
    ArrayList<View> kaijianganimOne = new ArrayList<View>();
    /** 每匹马一个位移动画 */
    ArrayList<ValueAnimator> animatorList = new ArrayList<ValueAnimator>();
    /** 每次刷新时记下的各马位置 */
    ArrayList<Float> xPositions = new ArrayList<Float>();
    /** 跟随领先马的镜头刷新计时器 */
    Timer kaijianganimThree;
    int curX;
    int nextX;
    int frameCount;
    /** 开出的号码，依名次排列 */
    String[] numbers;
    final MatchHandler handler = new MatchHandler(this);

    public static Intent newIntent(Context context, String[] numbers) {
        Intent intent = new Intent(context, MatchActivity.class);
        intent.putExtra("numbers", numbers);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horse_match_layout);
        // A missing extra becomes an empty array, so every horse is ranked as undrawn in track
        // order.
        numbers = getIntent().getStringArrayExtra("numbers");
        if (numbers == null) {
            numbers = new String[0];
        }
        kaijiangOne = findViewById(R.id.horse_match_kaijiang_one);
        kaijiangTwo = findViewById(R.id.horse_match_kaijiang_two);
        kaijiangTwoUp = findViewById(R.id.horse_match_curtain);
        kaijiangThree = (HorizontalScrollView) findViewById(R.id.horse_match_track_scroll);
        horseView = findViewById(R.id.horse_match_leader);
        LinearLayout track = (LinearLayout) findViewById(R.id.horse_match_track);
        for (int i = 0; i < track.getChildCount(); i++) {
            kaijianganimOne.add(track.getChildAt(i));
        }
        handler.sendEmptyMessage(1);
    }

    /** 按名次重建每匹马的位移动画并启动镜头计时器；开出的号码依次先到终点 */
    final void resetAnimations() {
        animatorList.clear();
        xPositions.clear();
        frameCount = 0;
        List<String> drawn = Arrays.asList(numbers);
        int undrawn = drawn.size();
        for (int i = 0; i < kaijianganimOne.size(); i++) {
            final View horse = kaijianganimOne.get(i);
            horse.setTranslationX(0);
            // Horse i is looked up as a two-digit number ("01", "02", ...); its index in numbers
            // is its place. Undrawn horses take the places after the drawn ones in track order.
            // Example: numbers {"05","02"}: the fifth horse gets place 0 and 6000 ms, the second
            // place 1 and 6500 ms, the first horse place 2 and 7000 ms.
            int place = drawn.indexOf(i + 1 < 10 ? "0" + (i + 1) : String.valueOf(i + 1));
            if (place < 0) {
                place = undrawn++;
            }
            // Every horse covers the same 0 to 1080 distance, so the shorter duration decides who
            // arrives first.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1080);
            animator.setDuration(RUN_DURATION + place * 500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    horse.setTranslationX((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new MatchCountAnimListener(this));
            animatorList.add(animator);
        }
        // Cancelling the old timer first keeps a repeated reset from leaving two timers running.
        if (kaijianganimThree != null) {
            kaijianganimThree.cancel();
        }
        kaijianganimThree = new Timer();
        // The task runs on the Timer's thread, first after 100 ms and then every 100 ms.
        kaijianganimThree.schedule(new MatchTimerTask(this), 100, 100);
    }

    /** 领先马的位置：已记录位置中的最大值 */
    final int computeX(List<Float> positions) {
        // Starting at 0 means an empty list, only nulls or only negative values give 0; the float
        // is truncated to whole pixels.
        float max = 0;
        for (Float x : positions) {
            if (x != null && x > max) {
                max = x;
            }
        }
        return (int) max;
    }

    /** 全部马到达后，幕布淡出并关闭页面 */
    final void startCountAnimation(MatchActivity activity) {
        // The timer is stopped and its field cleared before the fade, so it fires no more once the
        // race is over; onDestroy checks the same field.
        if (activity.kaijianganimThree != null) {
            activity.kaijianganimThree.cancel();
            activity.kaijianganimThree = null;
        }
        ObjectAnimator fade = ObjectAnimator.ofFloat(activity.kaijiangTwoUp, "alpha", 1, 0);
        fade.setDuration(500);
        fade.addListener(new MatchFadeOutListener(activity));
        fade.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (kaijianganimThree != null) {
            kaijianganimThree.cancel();
            kaijianganimThree = null;
        }
        // Clearing the handler's queue keeps MatchHandler messages from reaching the activity
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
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
}
