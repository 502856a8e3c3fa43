package com.zentarex.widget;

public class VideoView extends android.view.SurfaceView {
}
